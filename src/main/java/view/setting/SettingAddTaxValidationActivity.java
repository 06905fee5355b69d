/*
 * Edits one tax/toll entry and returns it to the screen that opened this one. onCreate finds the
 * views, wires the help, close and save buttons and a date picker on the start-date field, and
 * tags each field with the model property it maps to. It then reads the extras and fills the
 * fields when an existing entry was passed. On save, the base class reads the tagged fields into a
 * new TaxDetailModel, the passed entry's code is copied over, and the result goes back with
 * RESULT_OK together with the new-entry flag.
 */
package view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import datepicker.DatePickerHelper;
import models.setting.TaxDetailModel;

import tools.Common;

public class SettingAddTaxValidationActivity extends BaseActivity {

    /**
     * Views
     */
    private TextInputEditText fromDateEdit
            , taxEdit
            , tollEdit;

    private MaterialTextView saveText;
    private ImageView closeImage;
    private AppCompatImageView helpImage;

    /**
     * Models
     */
    private TaxDetailModel taxDetail;

    /**
     * Params
     */
    private boolean isNewTax;


    /**
     * Only index 0, the single help entry built in onHelpClick, does anything; any other index is
     * ignored.
     */
    private void onHelpPopupSelected(Object itemPos) {
        switch ((int) itemPos) {
            case 0:
                getHelpList();
                break;
        }
    }

    private void onHelpClick(View view) {
        List<String> lst = new ArrayList<>();
        lst.add(getString(R.string.help));

        // itemPos arrives as an Object and is cast to int in onHelpPopupSelected.
        Common.get().popUpItemCreate(helpImage, lst, itemPos -> {
            onHelpPopupSelected(itemPos);
        });
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void onSaveClick(View view) {
        // Reads the fields tagged in initTag into a new model instead of editing taxDetail in
        // place.
        TaxDetailModel result = (TaxDetailModel) setViewToModel(TaxDetailModel.class);

        // Keeps the code of the entry being edited so the caller can match the result to it; for a
        // new entry taxDetail is null and no code is copied.
        if (taxDetail != null)
            result.setCodeSl_Tax(taxDetail.getCodeSl_Tax());

        Intent returnIntent = new Intent();
        // The same two extra keys are read on start, so the caller sends and receives the entry
        // and flag under matching names.
        returnIntent.putExtra("TAX_TOLL_VALUE", result);
        returnIntent.putExtra("IS_NEW_TAX_DETAILS", isNewTax);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void readIntentExtras() {
        // getExtras() is dereferenced directly, so the screen must be started with extras that
        // carry at least the new-entry flag.
        isNewTax = getIntent().getExtras().getBoolean("IS_NEW_TAX_DETAILS");
        if (getIntent().getExtras().getSerializable("TAX_TOLL_VALUE") != null) {
            taxDetail = (TaxDetailModel) getIntent().getExtras().getSerializable("TAX_TOLL_VALUE");
            // Relies on the tags set in initTag to know which field gets which property, which is
            // why onCreate calls initTag first.
            setModelToView(taxDetail);
        }
    }

    @Keep
    private void initTag() {
        // Each tag value names the model property that setModelToView and setViewToModel map to
        // this field.
        setViewModelText(fromDateEdit, "FromDateLocal");

        setViewModelText(taxEdit, "TaxValue");

        setViewModelText(tollEdit, "TollValue");
    }

    private void bindListeners() {
        helpImage.setOnClickListener(this::onHelpClick);

        closeImage.setOnClickListener(this::onCloseClick);

        saveText.setOnClickListener(this::onSaveClick);

        // Opens a date picker when the start-date field is used.
        DatePickerHelper.getInstance().attach(getFragmentManager(), fromDateEdit, null, false);
    }

    private void findViews() {

        fromDateEdit = findViewById(R.id.setting_add_tax_valid_edt);

        taxEdit = findViewById(R.id.setting_add_tax_edt);

        tollEdit = findViewById(R.id.setting_add_toll_edt);

        saveText = findViewById(R.id.setting_add_tax_save_txt);

        closeImage = findViewById(R.id.setting_add_tax_close_img);

        helpImage = findViewById(R.id.activity_add_tax_validation_img_help);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the base class's closeActivity, and the close button routes here as
        // well.
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tax_validation);

        findViews();
        bindListeners();
        initTag();
        // Views must be found before listeners and tags are attached, and tags must be set before
        // the extras are copied into the views.
        readIntentExtras();
    }
}
