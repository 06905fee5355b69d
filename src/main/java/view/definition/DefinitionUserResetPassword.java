/*
 * Sets a new password for a user handed over in the intent under L_USER_MODEL. Saving first checks
 * that both password fields are filled. confirmPasswordChange then compares them and asks for
 * confirmation, and only the confirm button calls resetPassword. resetPassword sends the whole
 * user through updateUser with the new password and only the checked roles. On success it returns
 * the same model with RESULT_OK before finishing.
 */
package view.definition;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gheyas.cloud.R;

import app.binding.ActivityDefinitionUserResetPasswordBinding;
import app.helpers.TextHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import models.CheckedModel;
import models.accounting.LUsersModel;
import models.general.ResultModel;

import tools.Common;

import retrofit2.Call;
import retrofit2.Response;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DefinitionUserResetPassword extends UserResetPasswordActivityBase {
    GeneralApi userApi;
    private ActivityDefinitionUserResetPasswordBinding binding;

    /**
     * The activity itself, kept for building dialogs and toasts inside the API callbacks.
     */
    private Context context;
    /**
     * Model received from the intent. resetPassword changes its roles and password in place and
     * sends it back as the result.
     */
    private LUsersModel user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDefinitionUserResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        user = (LUsersModel) getIntent().getSerializableExtra("L_USER_MODEL");
        bindClickListeners();
    }

    /**
     * اعتبار سنجی داده ورودی کاربر
     *
     * @return bool
     */
    private boolean validateInputs() {
        // Both password fields are required here; the length and match checks come later, in
        // confirmPasswordChange.
        List<EditText> fields = new ArrayList<>();
        fields.add(binding.edtPassword);
        fields.add(binding.edtRepeatPassword);

        return checkField(fields, null);
    }

    /**
     * بررسی درستی اطلاعات و نمایش dialog اعلان نتیجه
     */
    private void confirmPasswordChange() {
        // Both values pass through trim and TextHelper.toEnglishDigits before any check.
        String pass = TextHelper.getInstance().toEnglishDigits(getText(binding.edtPassword).trim());
        String repeatedPass = TextHelper.getInstance().toEnglishDigits(getText(binding.edtRepeatPassword).trim());

        AlertDialog.Builder builder;
        // Length is counted after trimming: "  abc " gives 3 and is rejected, while "abcd" passes.
        if (pass.length() < 4) {
            builder = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.warning)
                    .setMessage(getString(R.string.password_need_minimum_4_character)).
                    setPositiveButton(getString(R.string.confirm), DefinitionUserResetPassword::onDismissDialog);
        } else if (pass.equals(repeatedPass)) {
            // The length check runs first, so "abc" against "xyz" shows the minimum-length
            // warning, not the mismatch error. Only a matching pair reaches this dialog, whose
            // confirm button runs resetPassword.
            builder = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.are_you_sure_to_change_password)
                    .setPositiveButton(R.string.confirm, this::onPasswordConfirm)
                    .setNegativeButton(R.string.cancel, null);
        } else {
            builder = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.error)
                    .setMessage(R.string.password_and_repeat_must_equal)
                    .setPositiveButton(R.string.realized, null);
        }
        builder.show();
    }

    private void bindClickListeners() {
        binding.txtSave.setOnClickListener(this::onSaveClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
        binding.imgMore.setOnClickListener(this::showHelpMenu);
    }

    private void onPasswordConfirm(DialogInterface dialog, int which) {
        resetPassword();
    }

    private void onSaveClick(View v) {
        if (validateInputs()) {
            confirmPasswordChange();
        }
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void showHelpMenu(View v) {
        List mlist = new ArrayList<>();
        mlist.add(getString(R.string.help));
        // The popup lists only the help entry, which onHelpMenuSelected receives as position 0.
        Common.get().popUpItemCreate(binding.imgMore, mlist, this::onHelpMenuSelected);
    }

    private void onHelpMenuSelected(Object item) {
        int position = (int) item;
        if (position == 0) {
            getHelpList();
        }
    }

    /**
     * Does nothing; the warning dialog closes on its own when the button is pressed.
     */
    private static void onDismissDialog(DialogInterface dialog, int option) {
    }

    /**
     * تغییر رمز عبور کاربر
     */
    private void resetPassword() {
        String pass = getText(binding.edtPassword);
        // Unchecked roles are dropped before sending. A user with role A checked and role B
        // unchecked is sent with [A].
        List<CheckedModel> userRole = user.getUserRoleList().stream().filter(CheckedModel::isChecked).collect(Collectors.toList());
        user.setUserRoleList(userRole);
        user.setPassWord(pass);
        // The callback gets this activity. On failure the error message appears in a dialog rather
        // than a toast.
        userApi.updateUser(user).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel resultModel = response.body();
                if (resultModel.isResult()) {
                    Toast.makeText(context, getString(R.string.password_changed), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    // The caller receives the same user object, now holding the new password and
                    // the filtered roles.
                    intent.putExtra("L_USER_MODEL", user);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(context, resultModel.getErrorMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                new MaterialAlertDialogBuilder(context)
                        .setMessage(t.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }
        });


    }
}
