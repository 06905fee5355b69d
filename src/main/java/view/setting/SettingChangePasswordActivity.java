/*
 * Lets the signed-in user change their password and manage a stored profile picture and signature
 * image from one screen. onCreate binds the views, wires the click handlers and fetches the user
 * record, and that record decides which image panels start in the stored state. Saving the
 * password runs the emptiness check, then the local password checks, and only then the server
 * call. The picture and the signature each move between three panel states: an add option, a
 * picked-but-unsaved image with save and cancel, and a stored image with delete. Each pick or
 * server reply switches the state through setPictureVisibility or setSignatureVisibility. Several
 * successful server replies raise the changed flag, and only the close button reads it.
 */
package view.setting;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import images.ImageUrlBuilder;
import permission.ImagePickCallback;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;
import models.ItemModel;
import models.accounting.LUsersModel;
import models.general.ChangeUserImageReqModel;
import models.general.ResultModel;
import models.general.UserSingImageModel;
import models.setting.ChangeUserPasswordReqModel;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.BitmapUtils;
import app.helpers.ViewHelper;
import helper.ToastHelper;

/**
 * Relies on checkField, choosePicture, unPaddedView, getRoundedBitmap and getHelpList, none of
 * which is declared in this class, so they come through the superclass SettingChangePasswordBase.
 */
public class SettingChangePasswordActivity extends SettingChangePasswordBase {
    private TextInputEditText previousPasswordEdit;
    private TextInputEditText newPasswordEdit;
    private TextInputEditText repeatNewPasswordEdit;
    private TextInputLayout previousPasswordLayout;
    private TextInputLayout newPasswordLayout;
    private TextInputLayout repeatNewPasswordLayout;
    private MaterialButton saveButton;
    private MaterialButton cancelButton;
    private AppCompatImageView closeButton;
    private AppCompatImageView helpButton;
    private ScrollView mainScroll;
    private AppCompatImageView profileImage;
    private LinearLayoutCompat addProfilePictureLayout;
    private LinearLayoutCompat addSignatureLayout;
    private LinearLayout profilePictureLayout;
    private LinearLayout signatureLayout;
    private AppCompatImageView signatureImage;
    private MaterialButton savePictureButton;
    private MaterialButton cancelPictureButton;
    private MaterialButton saveSignatureButton;
    private MaterialButton cancelSignatureButton;
    private LinearLayoutCompat addPictureButtonLayout;
    private LinearLayoutCompat addSignatureButtonLayout;
    /**
     * Each holds the last image the user picked until it is uploaded. A later pick replaces it,
     * and cancelling does not clear it.
     */
    private Bitmap profileBitmap;
    private Bitmap signatureBitmap;
    /**
     * Stays null until loadUser gets a successful reply.
     */
    private LUsersModel user;
    private AppCompatImageView deletePictureButton;
    private AppCompatImageView deleteSignatureButton;
    GeneralApi api;
    /**
     * Only onCloseClick reads this flag, to decide whether the caller receives RESULT_OK.
     */
    private boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViews, because findViewById can only resolve
        // views from it. The listeners need those views bound, and loadData runs last because its
        // reply updates the image panels.
        setContentView(R.layout.activity_setting_change_password);
        findViews();
        setClickListeners();
        loadData();
    }

    /**
     * Sends all three fields, the repeat included, to the server. The local checks in onSaveClick
     * have already passed by the time this runs.
     */
    private void changePassword() {
        String previousPassword = previousPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String repeatNewPassword = repeatNewPasswordEdit.getText().toString();

        ChangeUserPasswordReqModel model = new ChangeUserPasswordReqModel();
        model.setCurrentPassword(previousPassword);
        model.setNewPassword(newPassword);
        model.setConfirmNewPassword(repeatNewPassword);

        api.changeUserPassword(model).enqueue(new BaseApiCallback<Boolean>(this) {
            @Override
            public void onError(Call<Boolean> call, Throwable t) {
                // The dialog shows the throwable's message. Its button has no listener, so it only
                // dismisses and the form keeps its input.
                new MaterialAlertDialogBuilder(SettingChangePasswordActivity.this)
                        .setMessage(t.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }

            @Override
            public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                new MaterialAlertDialogBuilder(SettingChangePasswordActivity.this)
                        .setMessage(getString(R.string.password_changed))
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                            // Confirming the success dialog closes the screen without calling
                            // setResult.
                            finish();
                        })
                        .show();
                // Runs as soon as the dialog is shown, not when the user confirms it.
                changed = true;
            }
        });
    }

    /**
     * Gathers the three password fields and hands them to the inherited checkField together with
     * the scroll view. onSaveClick stops if this returns false.
     */
    private boolean validateFieldsNotEmpty() {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(previousPasswordEdit);
        editTexts.add(newPasswordEdit);
        editTexts.add(repeatNewPasswordEdit);
        return checkField(editTexts, mainScroll);
    }

    /**
     * Runs every check on its own, so all failing fields show their errors at once. Only a wrong
     * current password or a mismatched repeat makes the result false.
     */
    private boolean validatePasswords() {
        boolean isValid = true;
        String previousPassword = previousPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String repeatNewPassword = repeatNewPasswordEdit.getText().toString();

        // only shows a warning, does not block saving
        if (newPassword.length() < 3) {
            // Example: a new password of length 2 shows this error but still lets the save go
            // ahead. A password of length 3 shows no error here.
            newPasswordLayout.setError(getString(R.string.password_need_minimum_4_character));
            newPasswordLayout.setErrorEnabled(true);
        }

        // The typed value is compared with String.equals against the password held in
        // StaticManagerCloud.userModel, so case and spacing must match exactly.
        if (!previousPassword.equals(StaticManagerCloud.userModel.getPassword())) {
            previousPasswordLayout.setErrorEnabled(true);
            previousPasswordLayout.setError(getString(R.string.error_current_password));
            isValid = false;
        }
        // Example: "abcd" and "abce" set the same error on both new-password layouts and make the
        // result false.
        if (!newPassword.equals(repeatNewPassword)) {
            newPasswordLayout.setError(getString(R.string.error_new_password));
            newPasswordLayout.setErrorEnabled(true);
            repeatNewPasswordLayout.setError(getString(R.string.error_new_password));
            repeatNewPasswordLayout.setErrorEnabled(true);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Sends the picture endpoint a request whose image is null. On success the panel goes back to
     * the add state.
     */
    private void deleteProfilePicture() {
        ChangeUserImageReqModel reqModel = new ChangeUserImageReqModel();
        reqModel.setFileImage(null);
        api.saveUserImage(reqModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                Toast.makeText(SettingChangePasswordActivity.this, getString(R.string.user_profile_picture_changed_successfully),
                        Toast.LENGTH_LONG).show();
                changed = true;
                setPictureVisibility(false, false);
            }
        });

    }

    /**
     * Mirrors deleteProfilePicture: saveUserSign receives a null image, and on success the
     * signature panel goes back to the add state.
     */
    private void deleteSignature() {
        UserSingImageModel reqModel = new UserSingImageModel();
        reqModel.setFileImage(null);
        api.saveUserSign(reqModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                Toast.makeText(SettingChangePasswordActivity.this, getString(R.string.user_signature_picture_changed_successfully),
                        Toast.LENGTH_LONG).show();
                changed = true;
                setSignatureVisibility(false, false);
            }
        });

    }

    private void loadUser() {
        String userCode = StaticManagerCloud.loginInfoModel.getUserCode();
        ItemModel model = new ItemModel();
        // Long.valueOf throws NumberFormatException if the stored user code is null or not a whole
        // number.
        model.setCode(Long.valueOf(userCode));

        api.getUser(model).enqueue(new BaseApiCallback<LUsersModel>(this) {
            // An error is ignored, so user stays null and no image is loaded.
            @Override
            public void onError(Call<LUsersModel> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<LUsersModel> call, Response<LUsersModel> response) {
                user = response.body();
                // Only loadUserImages decides the starting panel states for the picture and the
                // signature.
                loadUserImages(user);
            }
        });
    }

    private void setClickListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        // Cancel only empties the three text fields. It does not close the screen or clear error
        // messages.
        cancelButton.setOnClickListener(this::clearFields);
        saveButton.setOnClickListener(this::onSaveClick);
        addProfilePictureLayout.setOnClickListener(this::onProfilePictureClick);
        addSignatureLayout.setOnClickListener(this::onSignatureClick);

        cancelSignatureButton.setOnClickListener(this::onCancelSignatureClick);
        cancelPictureButton.setOnClickListener(this::onCancelPictureClick);
        savePictureButton.setOnClickListener(this::onSavePictureClick);
        saveSignatureButton.setOnClickListener(this::onSaveSignatureClick);
        deleteSignatureButton.setOnClickListener(this::onDeleteSignatureClick);
        deletePictureButton.setOnClickListener(this::onDeleteProfilePictureClick);
        helpButton.setOnClickListener(this::onHelpClick);
    }

    private void findViews() {
        helpButton = findViewById(R.id.activity_setting_change_password_img_help);
        closeButton = findViewById(R.id.activity_setting_chang_password_close_img);
        previousPasswordEdit = findViewById(R.id.activity_setting_change_previous_password_edt);
        newPasswordEdit = findViewById(R.id.activity_setting_change_new_password_edt);
        repeatNewPasswordEdit = findViewById(R.id.activity_setting_change_repeat_new_password_edt);
        previousPasswordLayout = findViewById(R.id.activity_setting_change_previous_password_lay);
        newPasswordLayout = findViewById(R.id.activity_setting_change_new_password_lay);
        repeatNewPasswordLayout = findViewById(R.id.activity_setting_change_repeat_new_password_lay);
        saveButton = findViewById(R.id.activity_setting_chang_password_save_btn);
        cancelButton = findViewById(R.id.activity_setting_chang_password_cancel_btn);
        mainScroll = findViewById(R.id.activity_setting_change_password_main_scroll);
        profileImage = findViewById(R.id.user_profile_picture);
        addProfilePictureLayout = findViewById(R.id.add_profile_picture_lin);
        profilePictureLayout = findViewById(R.id.user_picture_lin);
        addPictureButtonLayout = findViewById(R.id.add_profile_picture_btn_lin);
        savePictureButton = findViewById(R.id.activity_setting_add_profile_picture_save_txt);
        cancelPictureButton = findViewById(R.id.activity_setting_add_profile_picture_cancel_txt);
        addSignatureLayout = findViewById(R.id.activity_setting_add_signature_picture_lin);
        signatureLayout = findViewById(R.id.activity_setting_signature_picture_lin);
        signatureImage = findViewById(R.id.activity_setting_signature_picture_img);
        addSignatureButtonLayout = findViewById(R.id.activity_setting_add_signature_btn);
        saveSignatureButton = findViewById(R.id.activity_setting_add_signature_save_txt);
        cancelSignatureButton = findViewById(R.id.activity_setting_cancel_signature_save_txt);
        deleteSignatureButton = findViewById(R.id.activity_setting_delete_signature_img);
        deletePictureButton = findViewById(R.id.activity_setting_delete_user_picture_img);
    }

    private void onCloseClick(View view) {
        // Without setResult here the caller gets the activity's default result, RESULT_CANCELED.
        if (changed)
            setResult(RESULT_OK);
        onBackPressed();
    }

    private void clearFields(View view) {
        previousPasswordEdit.getText().clear();
        newPasswordEdit.getText().clear();
        repeatNewPasswordEdit.getText().clear();
    }

    private void onDeleteSignatureClick(View view) {
        // Only the positive button starts the delete. The negative button has no listener and just
        // dismisses the dialog.
        new MaterialAlertDialogBuilder(this).setTitle(R.string.warning).setMessage(R.string.warning_delete_signature)
                .setPositiveButton(R.string.confirm, (dialog, which) -> confirmDeleteSignature(dialog, which))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void confirmDeleteProfilePicture(DialogInterface dialog, int which) {
        deleteProfilePicture();
    }

    private void onDeleteProfilePictureClick(View view) {
        new MaterialAlertDialogBuilder(this).setTitle(R.string.warning).setMessage(R.string.warning_delete_user_picture)
                .setPositiveButton(R.string.confirm, (dialog, which) -> confirmDeleteProfilePicture(dialog, which))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    /**
     * The emptiness check runs first, so the password rules never judge blank fields. The server
     * call happens only when both checks return true.
     */
    private void onSaveClick(View view) {
        if (!validateFieldsNotEmpty())
            return;
        if (!validatePasswords())
            return;
        changePassword();
    }

    private void onProfilePictureClick(View view) {
        // On a successful pick the panel switches to the picked-but-unsaved state, so save and
        // cancel appear. The bitmap is kept for uploadProfilePicture.
        choosePicture(new ImagePickCallback() {
            @Override
            public void onImagePicked(Bitmap bitmap) {
                setPictureVisibility(true, false);
                profileBitmap = bitmap;
                unPaddedView(profileImage);
                profileImage.setImageDrawable(getRoundedBitmap(profileBitmap));
            }

            @Override
            public void onFailure() {
                Toast.makeText(SettingChangePasswordActivity.this, getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onSignatureClick(View view) {
        // Works like onProfilePictureClick for the signature: the picked bitmap is kept in
        // signatureBitmap until uploadSignature sends it.
        choosePicture(new ImagePickCallback() {
            @Override
            public void onImagePicked(Bitmap bitmap) {
                setSignatureVisibility(true, false);
                signatureBitmap = bitmap;
                unPaddedView(signatureImage);
                signatureImage.setImageDrawable(getRoundedBitmap(signatureBitmap));
            }

            @Override
            public void onFailure() {
                Toast.makeText(SettingChangePasswordActivity.this, getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onCancelSignatureClick(View view) {
        // Puts the panel back in the add state without sending anything to the server.
        setSignatureVisibility(false, false);
    }

    private void onCancelPictureClick(View view) {
        // Puts the panel back in the add state without sending anything to the server.
        setPictureVisibility(false, false);
    }

    private void onSavePictureClick(View view) {
        uploadProfilePicture();
    }

    private void onSaveSignatureClick(View view) {
        uploadSignature();
    }

    private void confirmDeleteSignature(DialogInterface dialog, int which) {
        deleteSignature();
    }

    private void loadData() {
        loadUser();
    }

    /**
     * The picture flag and the sign flag decide whether each panel opens in the stored state with
     * delete. Both images load through Picasso with a circle transform and the same tinted person
     * placeholder. Both callbacks do nothing on success or on error.
     */
    private void loadUserImages(LUsersModel user) {
        // random query parameter keeps the image from being served from cache
        String profileImageUrl = ImageUrlBuilder.getInstance().buildUrl(user.getUserCode(), true)
                + "?v=" + Math.random();
        // A white-tinted person drawable, built once and used as the placeholder for both loads.
        Drawable tintedPersonImage = ViewHelper.getInstance().tintDrawable(getBaseContext(), getDrawable(R.drawable.person), R.color.white);
        if (user.isHasPicThumb()) {
            setPictureVisibility(true, true);
            Picasso.get().load(profileImageUrl)
                    .transform(new CircleTransformation())
                    .placeholder(tintedPersonImage)
                    .into(profileImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        }

        if (user.isHasSign()) {
            setSignatureVisibility(true, true);
            // Uses the same builder as the profile image with the extra path "Images/Sign/", plus
            // the same random suffix.
            String signatureImageUrl = ImageUrlBuilder.getInstance().buildUrl(user.getUserCode(), true, "Images/Sign/") +
                    "?v=" + Math.random();
            Picasso.get().load(signatureImageUrl)
                    .transform(new CircleTransformation())
                    .placeholder(tintedPersonImage)
                    .into(signatureImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        }
    }

    // reload: the picture is already stored, so offer delete instead of save/cancel
    private void setPictureVisibility(boolean visible, boolean reload) {
        // With visible and reload, the panel shows a stored image with delete. With visible alone,
        // it shows a freshly picked image with save and cancel. When not visible, only the add
        // option shows.
        if (visible) {
            addProfilePictureLayout.setVisibility(View.GONE);
            profilePictureLayout.setVisibility(View.VISIBLE);
            if (reload) {
                deletePictureButton.setVisibility(View.VISIBLE);
                addPictureButtonLayout.setVisibility(View.GONE);
            } else {
                deletePictureButton.setVisibility(View.GONE);
                addPictureButtonLayout.setVisibility(View.VISIBLE);
            }

        } else {
            profilePictureLayout.setVisibility(View.GONE);
            addPictureButtonLayout.setVisibility(View.GONE);
            deletePictureButton.setVisibility(View.GONE);
            addProfilePictureLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same three states as setPictureVisibility, applied to the signature views.
     */
    private void setSignatureVisibility(boolean visible, boolean reload) {
        if (visible) {
            addSignatureLayout.setVisibility(View.GONE);
            signatureLayout.setVisibility(View.VISIBLE);
            if (reload) {
                deleteSignatureButton.setVisibility(View.VISIBLE);
                addSignatureButtonLayout.setVisibility(View.GONE);
            } else {
                deleteSignatureButton.setVisibility(View.GONE);
                addSignatureButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            signatureLayout.setVisibility(View.GONE);
            addSignatureButtonLayout.setVisibility(View.GONE);
            deleteSignatureButton.setVisibility(View.GONE);
            addSignatureLayout.setVisibility(View.VISIBLE);
        }
    }

    private void uploadProfilePicture() {
        ChangeUserImageReqModel reqModel = new ChangeUserImageReqModel();
        // The request carries profileBitmap encoded as a Base64 string by BitmapUtils.
        reqModel.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(profileBitmap));
        api.saveUserImage(reqModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                Toast.makeText(SettingChangePasswordActivity.this, getString(R.string.user_profile_picture_changed_successfully),
                        Toast.LENGTH_LONG).show();
                changed = true;
                // After a successful upload the panel moves to the stored state, so delete
                // replaces save and cancel.
                setPictureVisibility(true, true);
            }
        });


    }

    private void uploadSignature() {
        UserSingImageModel reqModel = new UserSingImageModel();
        // Encodes signatureBitmap as Base64 for saveUserSign, like the profile upload.
        reqModel.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(signatureBitmap));
        api.saveUserSign(reqModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                Toast.makeText(SettingChangePasswordActivity.this, getString(R.string.user_signature_picture_changed_successfully),
                        Toast.LENGTH_LONG).show();
                // A successful upload moves the signature panel to the stored state with delete.
                setSignatureVisibility(true, true);
            }
        });

    }
}
