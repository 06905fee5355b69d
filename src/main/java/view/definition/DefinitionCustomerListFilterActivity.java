/*
 * Collects a customer list filter and returns it as a CustomerModel extra named "customerFilter".
 * The filter holds a group picked from a server list, one account-status radio choice and four
 * role checkboxes. onCreate finds the views, wires the listeners and builds the radio buttons.
 * When Apply is tapped, buildFilter reads every widget into `filter` and the screen finishes with
 * RESULT_OK.
 */
package view.definition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.general.CustomerGroupModel;
import models.general.CustomerModel;
import models.general.DynamicViewId;
import models.general.FilterModel;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

public class DefinitionCustomerListFilterActivity extends CustomerListFilterActivityBase {
    private TextInputEditText groupEdit;
    private RadioGroup radioGroup;
    private MaterialCheckBox customerCheck;
    private MaterialCheckBox supplierCheck;
    private MaterialCheckBox staffCheck;
    private MaterialCheckBox mediatorCheck;
    private AppCompatImageView closeButton, helpButton;
    private MaterialButton applyButton;
    /**
     * The radio views in creation order; the first one is checked so that a choice always exists.
     */
    private List<DynamicViewId> radioItems;
    /**
     * Label text of the checked radio button, set both by onRadioChecked and by buildFilter.
     */
    private String selectedType;
    /**
     * A single instance whose fields buildFilter overwrites. The account status changes only when
     * mapAccountStatus recognises the label.
     */
    private CustomerModel filter = new CustomerModel();
    GeneralApi api;

    /**
     * The group code comes from the tag that pickCustomerGroup sets. With no tag it is 0, which
     * the list screen treats as any group.
     */
    private void buildFilter() {
        filter.setCustomerGroupCode(groupEdit.getTag() == null ? 0L : (Long) groupEdit.getTag());
        filter.setCustomerGroupName(groupEdit.getText().toString());

        // Finds the checked radio button and maps its label to an account status code.
        for (DynamicViewId radioButton : radioItems) {
            if (((MaterialRadioButton) radioButton.getChildView()).isChecked()) {
                selectedType = ((MaterialRadioButton) radioButton.getChildView()).getText().toString();
                mapAccountStatus();
            }
        }
        filter.setCustomer(customerCheck.isChecked());
        filter.setSupplier(supplierCheck.isChecked());
        filter.setPersonnel(staffCheck.isChecked());
        filter.setMarketer(mediatorCheck.isChecked());
    }

    /**
     * Creates one radio button for each AccountStatus whose code is below 4, labelled with the
     * status name.
     */
    private void populateRadioGroup() {
        radioItems = new ArrayList<>();

        for (AppEnums.AccountStatus status : AppEnums.AccountStatus.values()) {
            if (status.getCode() < 4) {
                ItemModel simpleModel = new ItemModel();
                simpleModel.setCode((long) status.getCode());
                simpleModel.setName(status.getName());

                createDynamicView(radioItems, AppEnums.CtrlType.RadioGroup, radioGroup, simpleModel.getName(), null, false, this::onRadioChecked);
                ((MaterialRadioButton) radioItems.get(0).getChildView()).setChecked(true);
            }
        }
    }

    /**
     * Compares the label text with three fixed labels and stores 0, 1 or 2. Any other label leaves
     * the account status unchanged.
     */
    private void mapAccountStatus() {
        switch (selectedType) {
            case "همه":
                filter.setAccountStatus(0L);
                break;
            case "بستانکار":
                filter.setAccountStatus(1L);
                break;
            case "بدهکار":
                filter.setAccountStatus(2L);
                break;
        }
    }

    /**
     * Loads the customer groups sorted by Name and shows them in a searchable picker. The picked
     * group's name goes into the field and its code into the field's tag, which buildFilter reads.
     * On error no picker is shown.
     */
    private void pickCustomerGroup(View v) {
        FilterModel filterModel = new FilterModel();
        filterModel.setSort("Name");
        api.getCustomerGroupList(filterModel).enqueue(new BaseApiCallback<List<CustomerGroupModel>>(this) {
            @Override
            public void onError(Call<List<CustomerGroupModel>> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<CustomerGroupModel>> call, Response<List<CustomerGroupModel>> response) {
                List<CustomerGroupModel> groups = response.body();
                new FullModuleListFragment<>(groups)
                        .setTitle(getString(R.string.account_party_list))
                        .setTargetView(v)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(item -> {
                            CustomerGroupModel group = (CustomerGroupModel) item;
                            groupEdit.setText(group.getName());
                            groupEdit.setTag(group.getCode());
                        })
                        .show(getSupportFragmentManager(), getClass().getName());
            }
        });
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        helpButton.setOnClickListener(this::onFilterHelpClick);
        groupEdit.setOnClickListener(this::pickCustomerGroup);
        applyButton.setOnClickListener(this::onApplyClick);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.activity_definition_customer_list_filer_close_img);
        helpButton = findViewById(R.id.activity_definition_customer_filter_list_help_img);
        applyButton = findViewById(R.id.activity_definition_customer_list_filter_apply_filter_btn);
        groupEdit = findViewById(R.id.activity_definition_customer_list_filer_group_edt);
        radioGroup = findViewById(R.id.activity_definition_customer_list_filter_radio_group);
        customerCheck = findViewById(R.id.activity_definition_customer_list_filer_customer_chk);
        supplierCheck = findViewById(R.id.activity_definition_customer_list_filer_supplier_chk);
        staffCheck = findViewById(R.id.activity_definition_customer_list_filer_staff_chk);
        mediatorCheck = findViewById(R.id.activity_definition_customer_list_filer_mediator_chk);
    }

    private void onRadioChecked(View v) {
        selectedType = ((MaterialRadioButton) v).getText().toString();
    }

    private void onCloseClick(View v) {
        closeActivity();
    }

    private void onFilterHelpClick(View v) {
        getHelpList();
    }

    /**
     * buildFilter must run first so the returned model reflects the current widget states.
     */
    private void onApplyClick(View v) {
        buildFilter();
        // The list screen applies the returned filter to the customers it shows.
        setResult(RESULT_OK, new Intent().putExtra("customerFilter", filter));
        finish();
    }

    /**
     * bindViews must run before bindListeners and populateRadioGroup, which both use the fields it
     * fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_definition_customer_list_filter);
        bindViews();
        bindListeners();
        populateRadioGroup();
    }
}
