/*
 * Lets the user edit the sale-factor filter and returns it to the list screen. It reads the
 * current chips and request from the launching intent and refills its fields from them. The user
 * can pick a customer and a sale document type from server lists and enter two dates. Picked codes
 * are kept in each field's tag and the shown text in the field itself. The apply handler reads
 * only these views, builds a new request and chip list, and returns them with RESULT_OK under the
 * same two extra keys it read from.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gheyas.cloud.R;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;
import com.example.fullmodulelist.FullModuleListFragment;
import app.binding.ShopFactorFilterBinding;
import datepicker.DatePickerHelper;
import common.AppEnums;
import app.helpers.ReflectionMapper;
import app.helpers.TextHelper;
import retrofit2.Call;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.shop.DocumentTypeListReqModel;
import models.shop.GetSaleFactorReqModel;

public class ShopFactorFilterActivity extends HiltActivityBaseF {

    private ShopFactorFilterBinding binding;

    @Inject
    ShopService documentTypeApi;

    @Inject
    GeneralApi customerApi;

    /**
     * Filled from the launching intent in restoreFilters; the apply handler builds a new request
     * rather than changing this one.
     */
    private GetSaleFactorReqModel requestModel = new GetSaleFactorReqModel();
    /**
     * Chips received from the caller: each item's name selects the field to restore, its id holds
     * the shown text and its code the picked code.
     */
    private List<ItemModel> filterItems = new ArrayList<>();

    /**
     * Empties the four inputs and drops the customer and type codes kept in the tags, so a later
     * apply sends no filter for them.
     */
    private void clearFields() {
        binding.edtCustomer.setText("");
        binding.edtCustomer.setTag(null);
        binding.edtFactorType.setText("");
        binding.edtFactorType.setTag(null);
        binding.edtFromDate.setText("");
        binding.edtToDate.setText("");
    }

    /**
     * Opens a searchable list of the loaded customers; the picker is bound to the customer field
     * and hands the chosen row to onCustomerPicked.
     */
    private void showCustomerPicker(List<CustomerModel> customers) {
        new FullModuleListFragment<>(customers)
                .setTitle(getString(R.string.customer))
                .setTargetView(binding.edtCustomer)
                .setSearchEnabled(true)
                .setPickListener(o -> onCustomerPicked(o))
                .show(getSupportFragmentManager(), "ShopFactorRegisterActivity");
    }

    /**
     * Fetches customers of every type sorted by name on each tap of the customer field, then opens
     * the picker with the response body; nothing is cached between taps.
     */
    private void loadCustomers() {
        CustomerReq customerReq = new CustomerReq();
        customerReq.setType(AppEnums.CustomerType.All.getValue());
        customerReq.setSort("Name");
        customerApi.getCustomerList(customerReq).enqueue(new BaseApiCallback<List<CustomerModel>>(this) {
            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                List<CustomerModel> body = response.body();
                showCustomerPicker(body);
            }

            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Loads only document types of the SaleDocument category and shows them in a searchable picker
     * tied to the tapped view; the picked type's name becomes the field text and its code the
     * field tag.
     */
    private void showDocumentTypePicker(View view) {
        DocumentTypeListReqModel typeListReqModel = new DocumentTypeListReqModel(AppEnums.DocumentCategory.SaleDocument.getValue());
        documentTypeApi.getDocumentTypeLiteList(typeListReqModel).enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> body = response.body();
                new FullModuleListFragment<>(body)
                        .setTitle(getString(R.string.factor_type))
                        .setTargetView(view)
                        .setPickListener(o -> onTypePicked(o))
                        .setSearchEnabled(true)
                        .show(getSupportFragmentManager(), getClass().toString());
            }

            private void onTypePicked(Object o) {
                binding.edtFactorType.setText(((ItemModel) o).getName());
                binding.edtFactorType.setTag(((ItemModel) o).getCode());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Connects the two date fields to the shared date picker and each button to its handler; it
     * must run after the binding is inflated.
     */
    private void setupListeners() {
        DatePickerHelper.getInstance().attach(getFragmentManager(), binding.edtFromDate, null, false);
        DatePickerHelper.getInstance().attach(getFragmentManager(), binding.edtToDate, null, false);
        binding.imgClose.setOnClickListener(v -> onBackClicked(v));
        binding.edtCustomer.setOnClickListener(v -> onCustomerFieldClicked(v));
        binding.edtFactorType.setOnClickListener(v -> showDocumentTypePicker(v));
        binding.txtApplyFilter.setOnClickListener(v -> onSearchClicked(v));
        binding.imgHelp.setOnClickListener(v -> onHelpClicked(v));
        binding.txtRemoveFilter.setOnClickListener(v -> onClearClicked(v));
    }

    /**
     * Maps the picked row to CustomerModel through ReflectionMapper, then stores the code in the
     * tag, which onSearchClicked turns into the customer filter, and the name as display text.
     */
    private void onCustomerPicked(Object o) {
        CustomerModel customer = ReflectionMapper.getInstance().convertObject(o, CustomerModel.class);
        binding.edtCustomer.setTag(customer.getCode());
        binding.edtCustomer.setText(customer.getName());
    }

    private void onBackClicked(View v) {
        this.onBackPressed();
    }

    private void onCustomerFieldClicked(View v) {
        loadCustomers();
    }

    /**
     * Turns the current field state into a request and a chip list, returns both to the caller and
     * closes. Empty fields add nothing, so applying with every field cleared returns an empty
     * request and an empty list.
     */
    private void onSearchClicked(View v) {
        Intent data = new Intent();

        // Build the request and the list of filter chips returned to the caller
        GetSaleFactorReqModel m = new GetSaleFactorReqModel();
        List<ItemModel> filters = new ArrayList<>();

        if (binding.edtCustomer.getTag() != null) {
            m.setCustomerCode(Integer.valueOf(binding.edtCustomer.getTag().toString()));
            ItemModel customerItem = new ItemModel();

            // Each chip name equals a request field name, because the list screen clears the
            // request field with that name when the chip is closed, and restoreFilters switches on
            // the same names.
            customerItem.setName("CustomerCode");
            customerItem.setCode((Long) binding.edtCustomer.getTag());
            // The id carries the displayed customer name, which is used as the chip label and to
            // refill the field next time.
            customerItem.setId(TextHelper.getInstance().getEditTextValue(binding.edtCustomer));
            filters.add(customerItem);
        }

        if (binding.edtFactorType.getTag() != null) {
            m.setDocumentTypeCode(Integer.valueOf(binding.edtFactorType.getTag().toString()));
            ItemModel factorItem = new ItemModel();

            factorItem.setName("DocumentTypeCode");
            factorItem.setCode((Long) binding.edtFactorType.getTag());
            factorItem.setId(TextHelper.getInstance().getEditTextValue(binding.edtFactorType));
            filters.add(factorItem);
        }

        // Dates are sent as the text the date picker wrote into the field; an empty field means no
        // bound on that side.
        if (!TextHelper.getInstance().getEditTextValue(binding.edtFromDate).isEmpty()) {
            m.setFromDate(TextHelper.getInstance().getEditTextValue(binding.edtFromDate));

            ItemModel fromDateItem = new ItemModel();
            fromDateItem.setName("FromDate");
            fromDateItem.setId(TextHelper.getInstance().getEditTextValue(binding.edtFromDate));
            filters.add(fromDateItem);
        }
        if (!TextHelper.getInstance().getEditTextValue(binding.edtToDate).isEmpty()) {
            m.setToDate(TextHelper.getInstance().getEditTextValue(binding.edtToDate));

            ItemModel toDateItem = new ItemModel();
            toDateItem.setName("ToDate");
            toDateItem.setId(TextHelper.getInstance().getEditTextValue(binding.edtToDate));
            filters.add(toDateItem);
        }

        // These are the same keys the list screen reads in its result handler and sends when it
        // opens this screen.
        data.putExtra("FACTOR_REQ_MODEL", m);
        data.putExtra("FACTOR_FILTER_LIST", (Serializable) filters);

        setResult(RESULT_OK, data);
        finish();
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    /**
     * Only the chip list and the views are reset; the result is still built from the views when
     * apply is tapped.
     */
    private void onClearClicked(View v) {
        filterItems.clear();
        clearFields();
    }

    /**
     * Refills the inputs from the caller's chips by matching each item's name, and ignores unknown
     * names. For example, an item named FromDate whose id holds a date puts that date text into
     * the from-date field.
     */
    private void restoreFilters() {
        filterItems = (List<ItemModel>) getIntent().getSerializableExtra("FACTOR_FILTER_LIST");
        requestModel = (GetSaleFactorReqModel) getIntent().getSerializableExtra("FACTOR_REQ_MODEL");

        for (ItemModel item : filterItems) {
            switch (item.getName()) {
                case "CustomerCode":
                    binding.edtCustomer.setText(item.getId());
                    binding.edtCustomer.setTag(item.getCode());
                    break;
                case "DocumentTypeCode":
                    binding.edtFactorType.setText(item.getId());
                    binding.edtFactorType.setTag(item.getCode());
                    break;
                case "FromDate":
                    binding.edtFromDate.setText(item.getId());
                    break;
                case "ToDate":
                    binding.edtToDate.setText(item.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The binding is inflated and set first, because restoreFilters and setupListeners both write
     * to its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShopFactorFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        restoreFilters();
        setupListeners();
    }
}
