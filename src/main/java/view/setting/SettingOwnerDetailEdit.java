/*
 * Edits the company owner's profile and posts the changes to the server. On creation it binds
 * views, wires clicks, registers a model key for each field and fetches the current company info,
 * closing the screen if that fetch fails. The fetched model fills the fields and the person-type
 * toggle, and its base64 images are decoded into logoBitmap and stampBitmap. Those two fields also
 * take any newly picked pictures. Saving validates the input, builds a model from the views plus
 * both bitmaps re-encoded to base64 and the person type, posts it, and on a true result returns
 * RESULT_OK with an updated extra. Deleting a saved stamp posts an update at once with the stamp
 * set to null.
 */
package view.setting;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.helpers.BitmapUtils;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import models.general.CompanyInfoModel;
import models.general.ResultModel;

import permission.ImagePickCallback;

import tools.Common;

import retrofit2.Call;
import retrofit2.Response;
import helper.ToastHelper;

public class SettingOwnerDetailEdit extends SettingOwnerDetailEditBase {
    GeneralApi companyService;
    private AppCompatImageView moreImage;
    private MaterialTextView realTypeText;
    private MaterialTextView legalTypeText;
    private MaterialTextView mobileNoText;
    private MaterialTextView ownerNameText;
    private MaterialTextView saveText;
    private TextInputEditText shopNameEdit;
    private TextInputEditText nationalCodeEdit;
    private TextInputEditText economicCodeEdit;
    private TextInputEditText phoneEdit;
    private TextInputEditText emailEdit;
    private TextInputEditText websiteEdit;
    private TextInputEditText postalCodeEdit;
    private TextInputEditText addressEdit;
    private TextInputEditText summaryEdit;
    private AppCompatImageView closeImage;
    private ImageView ownerImage;
    private ScrollView scrollView;
    private TextInputLayout postalCodeLayout;
    private TextInputLayout nationalCodeLayout;
    private AppCompatImageView logoImage;
    private LinearLayout logoLayout;
    private LinearLayoutCompat buttonLayout;
    private LinearLayoutCompat addLogoLayout;
    private AppCompatImageView deleteStampImage;
    private MaterialButton deleteLogoButton;
    /**
     * Shown in ownerImage and sent as the model's FileImage. A null value means no image is sent.
     */
    private Bitmap logoBitmap;
    /**
     * Shown in the view named logoImage and sent as Stamp64. It is cleared by both stamp-delete
     * paths, so a later save sends no stamp.
     */
    private Bitmap stampBitmap;
    private CompanyInfoModel companyInfo;
    /**
     * Defaults to real until selectPersonType runs, either from the loaded model or from a toggle
     * click. submitForm and deleteStampOnServer copy this value into the model.
     */
    boolean isRealPerson = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_add_app_owner_detail);
        bindViews();
        setClickListeners();
        setTag();
        loadCompanyInfo();
    }

    private void setClickListeners() {
        moreImage.setOnClickListener(this::onMoreClick);
        realTypeText.setOnClickListener(this::onRealTypeClick);
        legalTypeText.setOnClickListener(this::onLegalTypeClick);
        ownerImage.setOnClickListener(this::onPickOwnerImage);
        closeImage.setOnClickListener(this::onBackClick);
        saveText.setOnClickListener(this::onSaveClick);
        addLogoLayout.setOnClickListener(this::onPickStampImage);
        deleteStampImage.setOnClickListener(this::onDeleteStampClick);
        deleteLogoButton.setOnClickListener(this::onDeleteLogoClick);
    }

    private void bindViews() {
        moreImage = findViewById(R.id.activity_setting_add_app_owner_detail_img_more);
        realTypeText = findViewById(R.id.activity_setting_owner_detail_type_real_txt);
        legalTypeText = findViewById(R.id.activity_setting_owner_detail_type_legal_txt);
        mobileNoText = findViewById(R.id.activity_setting_owner_detail_mobile_no_txt);
        ownerNameText = findViewById(R.id.activity_setting_owner_detail_owner_name_txt);
        saveText = findViewById(R.id.activity_setting_owner_detail_save_txt);
        shopNameEdit = findViewById(R.id.activity_setting_owner_detail_shop_name_edt);
        nationalCodeEdit = findViewById(R.id.activity_setting_owner_detail_national_code_edt);
        nationalCodeLayout = findViewById(R.id.activity_setting_owner_detail_national_code_lay);
        economicCodeEdit = findViewById(R.id.activity_setting_owner_detail_economy_edt);
        phoneEdit = findViewById(R.id.activity_setting_owner_detail_phone_edt);
        emailEdit = findViewById(R.id.activity_setting_owner_detail_email_edt);
        websiteEdit = findViewById(R.id.activity_setting_owner_detail_web_site_address_edt);
        addressEdit = findViewById(R.id.activity_setting_owner_detail_address_edt);
        postalCodeEdit = findViewById(R.id.activity_setting_owner_detail_postal_code_edt);
        summaryEdit = findViewById(R.id.activity_setting_owner_detail_description_edt);
        closeImage = findViewById(R.id.activity_setting_owner_detail_close_img);
        ownerImage = findViewById(R.id.activity_setting_owner_detail_owner_img);
        postalCodeLayout = findViewById(R.id.activity_setting_owner_detail_postal_code_lay);
        scrollView = findViewById(R.id.activity_setting_owner_detail_scroll);
        logoImage = findViewById(R.id.activity_setting_owner_detail_logo_img);
        logoLayout = findViewById(R.id.activity_setting_owner_detail_logo_lin);
        buttonLayout = findViewById(R.id.activity_setting_owner_detail_btn_lin);
        deleteLogoButton = findViewById(R.id.activity_setting_owner_detail_delete_logo_btn);
        addLogoLayout = findViewById(R.id.activity_setting_owner_detail_add_logo_lin);
        deleteStampImage = findViewById(R.id.activity_setting_owner_detail_delete_stamp_img);
    }

    private void onMoreClick(View view) {
        List<String> helpItem = new ArrayList<>();
        helpItem.add(getString(R.string.help));
        // The popup has a single entry, help, at index 0.
        Common.get().popUpItemCreate(moreImage, helpItem, this::onHelpMenuItemSelected);
    }

    private void onHelpMenuItemSelected(Object item) {
        // The callback passes the chosen entry's index as an Object; the int cast expects an
        // Integer, and only index 0 exists.
        if (((int) item) == 0) {
            getHelpList();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void selectPersonType(boolean isReal) {
        if (isReal) {
            realTypeText.setBackground(getResources().getDrawable(R.drawable.shape_button_clicked_right));
            legalTypeText.setBackground(getResources().getDrawable(R.drawable.shape_button_not_clicked_left));
            realTypeText.setTextColor(getResources().getColor(R.color.white));
            nationalCodeLayout.setHint(getString(R.string.national_code));
            legalTypeText.setTextColor(getResources().getColor(R.color.black));
        } else {
            realTypeText.setBackground(getResources().getDrawable(R.drawable.shape_button_not_clicked_right));
            legalTypeText.setBackground(getResources().getDrawable(R.drawable.shape_button_clicked_left));
            nationalCodeLayout.setHint(getString(R.string.national_id));
            realTypeText.setTextColor(getResources().getColor(R.color.black));
            legalTypeText.setTextColor(getResources().getColor(R.color.white));
        }
        isRealPerson = isReal;
    }

    private void onRealTypeClick(View view) {
        selectPersonType(true);
    }

    private void onLegalTypeClick(View view) {
        selectPersonType(false);
    }

    private void onPickOwnerImage(View view) {
        choosePicture(new ImagePickCallback() {
            @Override
            public void onImagePicked(Bitmap bitmap) {
                // Only the local bitmap and the preview change here; nothing reaches the server
                // until the user saves.
                logoBitmap = bitmap;
                unPaddedView(ownerImage);
                ownerImage.setImageDrawable(getRoundedBitmap(bitmap));
            }

            @Override
            public void onFailure() {
                Toast.makeText(SettingOwnerDetailEdit.this,
                        getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSaveClick(View view) {
        if (validateInputs()) {
            submitForm();
        }
    }

    private boolean validateInputs() {
        // isValid starts from the base class's shop-name check, and the postal-code check still
        // runs when that check fails, so both errors can appear together.
        boolean isValid = checkField(shopNameEdit, scrollView);
        // An empty postal code passes, any length from 1 to 9 fails, and 10 or more passes. For
        // example, "12345" has length 5 and is not empty, so it shows the error; "" and
        // "1234567890" both pass.
        if (!(postalCodeEdit.getText().toString().length() >= 10) && !(postalCodeEdit.getText().toString().isEmpty())) {
            postalCodeLayout.setErrorEnabled(true);
            postalCodeLayout.setError(getString(R.string.invalid_postal_code_number));
            postalCodeLayout.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    private void submitForm() {
        // setViewToModel reads every view registered in setTag back into a new CompanyInfoModel.
        // The images and person type are not part of that mapping, so they are set separately
        // below.
        CompanyInfoModel companyInfoModel = (CompanyInfoModel) setViewToModel(CompanyInfoModel.class);
        if (logoBitmap != null) {
            companyInfoModel.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(logoBitmap));
        } else {
            companyInfoModel.setFileImage(null);
        }
        if (stampBitmap != null) {
            companyInfoModel.setStamp64(BitmapUtils.getInstance().encodeBitmapToBase64(stampBitmap));
        } else {
            companyInfoModel.setStamp64(null);
        }
        companyInfoModel.setReal(isRealPerson);
        updateCompanyInfo(companyInfoModel);
    }

    private void onPickStampImage(View view) {
        choosePicture(new ImagePickCallback() {
            @Override
            public void onImagePicked(Bitmap bitmap) {
                // Calling updateImageVisibility with true and false shows the picked stamp with
                // the button row and hides the delete icon that belongs to a saved stamp.
                updateImageVisibility(true, false);
                stampBitmap = bitmap;
                unPaddedView(logoImage);
                logoImage.setImageDrawable(getRoundedBitmap(bitmap));
            }

            @Override
            public void onFailure() {
                Toast.makeText(SettingOwnerDetailEdit.this, getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirm deletes the stamp on the server. The cancel button has a null listener, so it only
     * dismisses the dialog.
     */
    private void onDeleteStampClick(View view) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.warning_delete_stamp_picture))
                .setPositiveButton(getString(R.string.confirm), this::onDeleteStampConfirmed)
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void onDeleteStampConfirmed(DialogInterface dialog, int which) {
        deleteStampOnServer();
    }

    private void deleteStampOnServer() {
        // The current field values and logo are posted with the stamp set to null. stampBitmap is
        // cleared before the response arrives, so even if the request fails, a later save sends no
        // stamp.
        CompanyInfoModel companyInfoModel = (CompanyInfoModel) setViewToModel(CompanyInfoModel.class);
        companyInfoModel.setStamp64(null);
        companyInfoModel.setFileImage(logoBitmap == null ? null : BitmapUtils.getInstance().encodeBitmapToBase64(logoBitmap));
        companyInfoModel.setReal(isRealPerson);
        stampBitmap = null;
        companyService.updateCompanyInfo(companyInfoModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // A body whose result is false leaves the stamp area as it was, even though
                // stampBitmap is already null.
                if (response.body().isResult()) {
                    updateImageVisibility(false, false);
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    /**
     * Discards the picked stamp. stampBitmap is cleared, so a following save sends no stamp.
     */
    private void onDeleteLogoClick(View view) {
        stampBitmap = null;
        updateImageVisibility(false, false);
    }

    private void loadCompanyInfo() {
        // A failed fetch shows the message and closes the screen, so editing never starts without
        // loaded data.
        companyService.getCompanyInfo().enqueue(new BaseApiCallback<CompanyInfoModel>(this) {
            @Override
            public void onSuccess(Call<CompanyInfoModel> call, Response<CompanyInfoModel> response) {
                companyInfo = response.body();
                // logoBitmap changes only when the server sends a logo; otherwise it keeps its
                // current value.
                if (companyInfo.getFileImage() != null) {
                    logoBitmap = BitmapUtils.getInstance().decodeBase64ToBitmap(companyInfo.getFileImage());
                }
                showCompanyInfo(companyInfo);
            }

            @Override
            public void onError(Call<CompanyInfoModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
                finish();
            }
        });
    }

    private void showCompanyInfo(CompanyInfoModel companyInfo) {
        setModelToView(companyInfo);
        companyInfo.getStamp64();
        // Runs after setModelToView so the toggle, the national code hint and isRealPerson all
        // follow the loaded isReal value.
        selectPersonType(companyInfo.isReal());
        showLogoImage();
        showStampImage();
    }

    private void showLogoImage() {
        if (logoBitmap != null) {
            unPaddedView(ownerImage);
            ownerImage.setImageDrawable(getRoundedBitmap(logoBitmap));
        }
    }

    private void showStampImage() {
        // The saved stamp is decoded into stampBitmap so an unchanged stamp is re-sent on the next
        // save. It is shown in the saved state: the delete icon is visible and the button row is
        // hidden.
        if (companyInfo.getStamp64() != null) {
            stampBitmap = BitmapUtils.getInstance().decodeBase64ToBitmap(companyInfo.getStamp64());
            updateImageVisibility(true, true);
            unPaddedView(logoImage);
            logoImage.setImageDrawable(getRoundedBitmap(stampBitmap));
        }
    }

    /**
     * Three states result. With hasLogo false, only the add layout shows. With true and true, the
     * stamp shows with its delete icon, as after loading. With true and false, the stamp shows
     * with the button row, as after picking a new one.
     */
    private void updateImageVisibility(boolean hasLogo, boolean accept) {
        if (hasLogo) {
            addLogoLayout.setVisibility(View.GONE);
            logoLayout.setVisibility(View.VISIBLE);
            if (accept) {
                deleteStampImage.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            } else {
                buttonLayout.setVisibility(View.VISIBLE);
                deleteStampImage.setVisibility(View.GONE);
            }
        } else {
            logoLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            addLogoLayout.setVisibility(View.VISIBLE);
            deleteStampImage.setVisibility(View.GONE);
        }
    }

    private void updateCompanyInfo(CompanyInfoModel companyInfoModel) {
        companyService.updateCompanyInfo(companyInfoModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // On a true result, RESULT_OK with updated=true is set and the screen finishes;
                // SettingOwnerDescription refetches on that result for request code 100. A false
                // result leaves this screen open with no message.
                if (response.body().isResult()) {
                    Intent intent = new Intent();
                    intent.putExtra("updated", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    @Keep
    private void setTag() {
        setViewModelText(ownerNameText, "OwnerName");
        setViewModelText(mobileNoText, "MobileNo");
        setViewModelText(shopNameEdit, "Name");
        setViewModelText(nationalCodeEdit, "NationalCode");
        setViewModelText(economicCodeEdit, "EconomicCode");
        setViewModelText(phoneEdit, "Tel");
        setViewModelText(websiteEdit, "URL");
        setViewModelText(summaryEdit, "Summery");
        setViewModelText(emailEdit, "Email");
        setViewModelText(addressEdit, "Address");
        setViewModelText(postalCodeEdit, "PostalCode");
    }
}
