/*
 * Screen for creating or editing a customer group. The name, summary and code fields are linked to
 * CustomerGroupModel properties through the base class's tag mechanism, and Save sends the
 * resulting model to the insert or update endpoint. onCreate sets the layout, then binds views,
 * tags them, loads any model passed in the intent extras (which switches to edit mode and shows a
 * locked code field), and wires the click handlers. A true server result closes the screen with
 * RESULT_OK; a false result or a network error shows an alert dialog instead.
 */
package view.definition;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import java.util.ArrayList;
import java.util.List;

import models.general.CustomerGroupModel;
import models.general.ResultModel;

import tools.Common;

import retrofit2.Call;
import retrofit2.Response;

public class DefinitionAddCharacterGroupActivity extends AddCharacterGroupActivityBase {

    private TextInputEditText nameEditText;
    private TextInputEditText summaryEditText;
    private MaterialTextView saveText;
    private AppCompatImageView closeImage;
    private AppCompatImageView moreImage;
    private TextInputLayout idLayout;
    private TextInputEditText codeEditText;
    GeneralApi apiService;

    /**
     * Set only in loadCustomerGroup; it decides whether Save calls the update or the insert
     * endpoint.
     */
    private boolean isEditMode = false;


    private void bindViews() {
        nameEditText = (TextInputEditText) findViewById(R.id.add_character_group_define_name_edt);
        summaryEditText = (TextInputEditText) findViewById(R.id.add_character_group_define_summary_edt);
        saveText = (MaterialTextView) findViewById(R.id.add_character_group_define_save_txt);
        closeImage = (AppCompatImageView) findViewById(R.id.add_character_group_define_close_img);
        idLayout = (TextInputLayout) findViewById(R.id.add_character_group_define_id_lay);
        codeEditText = (TextInputEditText) findViewById(R.id.add_character_group_define_id_edt);
        moreImage = (AppCompatImageView) findViewById(R.id.activity_definition_customer_group_img_more);
    }

    private void bindClickListeners() {
        closeImage.setOnClickListener(this::onCloseClicked);
        saveText.setOnClickListener(this::onSaveClicked);
        moreImage.setOnClickListener(this::onMoreClicked);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        if (validateInput()) {

            // The model is built from the fields tagged in initTag at the moment Save is pressed.
            CustomerGroupModel customerGroupModel = (CustomerGroupModel) setViewToModel(CustomerGroupModel.class);

            if (isEditMode) {

                updateCustomerGroup(customerGroupModel);

            } else {
                createCustomerGroup(customerGroupModel);

            }

        }
    }

    private void onMoreClicked(View v) {
        List<String> popMenuList = new ArrayList<>();
        popMenuList.add(getString(R.string.help));
        // The callback receives the chosen item as an Object; onHelpItemSelected casts it to an
        // int index.
        Common.get().popUpItemCreate(moreImage, popMenuList, this::onHelpItemSelected);
    }

    private void onHelpItemSelected(Object responseHelp) {
        // Index 0 is the single entry, the help item, and it loads the help list.
        if ((int) responseHelp == 0) {
            getHelpList();
        }
    }

    private void loadCustomerGroup() {
        // Edit mode is entered whenever the intent carries any extras; the model stored under
        // "customerGroupModel" fills the fields.
        if (getIntent().getExtras() != null) {

            CustomerGroupModel customerGroupModel = (CustomerGroupModel) getIntent().getExtras().getSerializable("customerGroupModel");

            setModelToView(customerGroupModel);
            // The code field is shown but disabled, so the identifier of an existing group cannot
            // be edited.
            idLayout.setVisibility(View.VISIBLE);
            idLayout.setEnabled(false);
            isEditMode = true;


        }

    }

    private void createCustomerGroup(CustomerGroupModel customerGroupModel) {

        apiService.insertCustomerGroup(customerGroupModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {

                // A false result leaves the screen open with an error dialog, so the user can
                // correct the input and save again.
                if (response.body().isResult()) {

                    setResult(RESULT_OK);
                    finish();
                } else {

                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(DefinitionAddCharacterGroupActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(R.string.camera_error_message)
                            .create()
                            .show();
                }


            }

            @Override
            public void onError(Call<ResultModel> apiCall, Throwable t) {
                // Network or call failures show the throwable's localized message.
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(DefinitionAddCharacterGroupActivity.this)
                        .setTitle(R.string.error)
                        .setMessage(t.getLocalizedMessage())
                        .create()
                        .show();
            }
        });

    }

    private void updateCustomerGroup(CustomerGroupModel customerGroupModel) {
        apiService.updateCustomerGroup(customerGroupModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {

                if (response.body().isResult()) {

                    setResult(RESULT_OK);
                    finish();
                } else {

                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(DefinitionAddCharacterGroupActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(R.string.camera_error_message)
                            .create()
                            .show();
                }


            }

            @Override
            public void onError(Call<ResultModel> apiCall, Throwable t) {
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(DefinitionAddCharacterGroupActivity.this)
                        .setTitle(R.string.error)
                        .setMessage(t.getLocalizedMessage())
                        .create()
                        .show();
            }
        });
    }

    @Keep
    private void initTag() {
        // Each string is the model property that setViewToModel and setModelToView use for this
        // field, so it must match the model's property name exactly as written.
        setViewModelText(codeEditText, "Code");
        setViewModelText(nameEditText, "Name");
        setViewModelText(summaryEditText, "Summery");

    }

    private boolean validateInput() {

        // Only the name is checked; the summary and code may be left empty.
        return checkField(nameEditText, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and views are bound only after both calls, so
        // findViewById in bindViews sees the inflated layout.
        setContentView(R.layout.activity_definition_add_customer_group);
        super.onCreate(savedInstanceState);
        bindViews();
        initTag();
        // Runs after initTag, so the fields already carry their tags when setModelToView fills
        // them.
        loadCustomerGroup();
        bindClickListeners();

    }
}
