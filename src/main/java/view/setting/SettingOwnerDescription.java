/*
 * Shows the company owner's profile as read-only text and images. On creation it binds the views,
 * wires the edit, close and help icons, registers the model key for each text view, and fetches
 * the company info from the server. A successful fetch stores the model in companyInfo and fills
 * the views, including the person-type label and the logo and stamp pictures. Those pictures are
 * decoded from base64 into temporary files that Picasso then loads. The edit icon opens
 * SettingOwnerDetailEdit with request code 100, and an OK result from it triggers a fresh fetch so
 * the page shows the saved values.
 */
package view.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.UUID;

import models.general.CompanyInfoModel;

import transformations.CircleTransformation;
import com.squareup.picasso.Callback;
import retrofit2.Call;
import retrofit2.Response;
import common.AppEnums;

public class SettingOwnerDescription extends SettingOwnerDescriptionBase {
    GeneralApi companyService;
    private AppCompatImageView helpImage;
    private AppCompatImageView closeImage;
    private AppCompatImageView editImage;
    private ImageView logoImage;
    private AppCompatImageView stampImage;
    private MaterialTextView nameText;
    private MaterialTextView mobileNumberText;
    private MaterialTextView noStampTitleText;
    private MaterialTextView storeNameText;
    private MaterialTextView addressText;
    private MaterialTextView postalCodeText;
    private MaterialTextView emailText;
    private MaterialTextView websiteText;
    private MaterialTextView nationalIdText;
    private MaterialTextView economicCodeText;
    private MaterialTextView personTypeText;
    private MaterialTextView summaryText;
    private MaterialTextView phoneText;
    /**
     * Set only by a successful fetch. loadLogoImage and loadStampImage read this field, not a
     * parameter, so they may run only after it has been assigned.
     */
    private CompanyInfoModel companyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_owner_description);
        bindViews();
        setClickListeners();
        setTag();
        loadCompanyInfo();
    }

    private void loadCompanyInfo() {
        companyService.getCompanyInfo().enqueue(new BaseApiCallback<CompanyInfoModel>() {
            @Override
            public void onSuccess(Call<CompanyInfoModel> call, Response<CompanyInfoModel> response) {
                // The field is assigned before showCompanyInfo runs, because the image loaders it
                // calls read companyInfo directly.
                SettingOwnerDescription.this.companyInfo = response.body();
                showCompanyInfo(SettingOwnerDescription.this.companyInfo);
            }

            // On failure the user is shown the error, and the views keep whatever they showed
            // before, which is empty on the first load.
            @Override
            public void onError(Call<CompanyInfoModel> call, Throwable t) {
                // Falls back to the generic operation-failed string when the throwable carries no
                // message.
                Toast.makeText(getApplicationContext(), t.getMessage() != null ? t.getMessage() : getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setClickListeners() {
        editImage.setOnClickListener(this::onEditClick);
        closeImage.setOnClickListener(this::onBackClick);
        helpImage.setOnClickListener(this::onHelpClick);
    }

    private void bindViews() {
        helpImage = findViewById(R.id.activity_setting_owner_description_img_help);
        closeImage = findViewById(R.id.activity_setting_owner_description_close_img);
        editImage = findViewById(R.id.activity_setting_owner_description_edit_img);

        logoImage = findViewById(R.id.activity_setting_owner_description_logo_img);
        stampImage = findViewById(R.id.activity_setting_owner_description_stamp_img);
        nameText = findViewById(R.id.activity_setting_owner_description_name_txt);
        mobileNumberText = findViewById(R.id.activity_setting_owner_description_mobile_number_txt);
        storeNameText = findViewById(R.id.activity_setting_owner_description_store_name_txt);
        personTypeText = findViewById(R.id.activity_setting_owner_description_person_type_txt);
        nationalIdText = findViewById(R.id.activity_setting_owner_description_national_id_txt);
        economicCodeText = findViewById(R.id.activity_setting_owner_description_economic_code_txt);
        phoneText = findViewById(R.id.activity_setting_owner_description_phone_number_txt);
        emailText = findViewById(R.id.activity_setting_owner_description_email_txt);
        websiteText = findViewById(R.id.activity_setting_owner_description_web_site_address_txt);
        addressText = findViewById(R.id.activity_setting_owner_description_address_txt);
        postalCodeText = findViewById(R.id.activity_setting_owner_description_postal_code_txt);
        summaryText = findViewById(R.id.activity_setting_owner_description_Summery_txt);

        noStampTitleText = findViewById(R.id.activity_setting_owner_description_no_stamp_title);
    }

    private void onEditClick(View view) {
        Intent intent = new Intent(SettingOwnerDescription.this, SettingOwnerDetailEdit.class);
        startActivityForResult(intent, 100);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void showCompanyInfo(CompanyInfoModel companyInfo) {
        setModelToView(companyInfo);
        // personTypeText is registered only through setViewModelTag in setTag, so its text is
        // written here. A true isReal shows R.string.real, and false shows R.string.legal.
        int personTypeStringId = companyInfo.isReal() ? R.string.real : R.string.legal;
        personTypeText.setText(getString(personTypeStringId));
        loadLogoImage();
        loadStampImage();
    }

    private void loadLogoImage() {
        // A non-null base64 logo is decoded and saved as a JPG in the temp folder under a fresh
        // random UUID name, so each load writes a new file. A null logo yields an empty Uri
        // instead.
        Uri logoUri = companyInfo.getFileImage() != null
                ? byteArrayToUri(ConvertUtils.getInstance().decodeBase64(companyInfo.getFileImage()),
                AppEnums.FileFormat.Jpg, UUID.randomUUID().toString(), AppEnums.PrintAction.Save, AppEnums.StorageFolder.Temp)
                : Uri.parse("");

        // The person icon tinted white is shown while Picasso loads the logo.
        Drawable placeholder = ViewHelper.getInstance()
                .tintDrawable(getBaseContext(), getDrawable(R.drawable.person), R.color.white);

        // CircleTransformation crops the loaded logo to a circle. On failure, applyPadding is
        // called on logoImage with false.
        com.squareup.picasso.Picasso.get().load(logoUri).transform(new CircleTransformation()).placeholder(placeholder).into(logoImage, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                ViewHelper.getInstance().applyPadding(logoImage, false);
            }
        });
    }

    private void loadStampImage() {
        // The stamp is always saved as a PNG under the fixed name company. When a stamp exists,
        // the no-stamp title is hidden; when it is null, the title shows next to the default stamp
        // drawable.
        if (companyInfo.getStamp64() != null) {
            Uri stampUri = byteArrayToUri(ConvertUtils.getInstance().decodeBase64(companyInfo.getStamp64()),
                    AppEnums.FileFormat.Png, "company", AppEnums.PrintAction.Save, AppEnums.StorageFolder.Temp);
            noStampTitleText.setVisibility(View.GONE);
            com.squareup.picasso.Picasso.get().load(stampUri).into(stampImage, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    ViewHelper.getInstance().applyPadding(stampImage, false);
                }
            });
        } else {
            noStampTitleText.setVisibility(View.VISIBLE);
            stampImage.setImageResource(R.drawable.stamp);
        }
    }

    @Keep
    private void setTag() {
        setViewModelText(nameText, "OwnerName");
        setViewModelTag(nameText, "OwnerName");
        setViewModelText(mobileNumberText, "MobileNo");
        setViewModelTag(storeNameText, "Name");
        setViewModelText(storeNameText, "Name");
        setViewModelText(nationalIdText, "NationalCode");
        setViewModelText(economicCodeText, "EconomicCode");
        setViewModelText(phoneText, "Tel");
        setViewModelText(addressText, "Address");
        setViewModelText(postalCodeText, "PostalCode");
        setViewModelText(emailText, "Email");
        setViewModelText(websiteText, "URL");
        setViewModelText(websiteText, "URL");
        setViewModelTag(personTypeText, "IsReal");
        setViewModelText(summaryText, "Summery");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches onEditClick. A cancelled edit returns a result other than
        // RESULT_OK, so the data already on screen stays without a refetch.
        if (resultCode == RESULT_OK && requestCode == 100) {
            data.getBooleanExtra("updated", true);
            loadCompanyInfo();
        }
    }
}
