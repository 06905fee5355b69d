/*
 * Final screen of the flow, where the user enters and repeats a new password. On submit, both
 * inputs must be non-empty and equal. In ForceChangePassword mode, a change-password request
 * carrying the host's current password is sent, and on success the new password is returned to the
 * caller as the activity result. In every other mode, a forgotten-password request carrying the
 * host's lock serial is sent, and the activity closes after a toast. Error messages from either
 * call appear in the warning text.
 */
package view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.service.BaseApiCallback;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.FragmentEnterPasswordBinding;

import app.helpers.TextHelper;

import models.accounting.LUsersModel;
import models.general.ChangeForgetPassword;
import models.general.ResultModel;
import models.setting.ChangeUserPasswordReqModel;

import androidx.navigation.Navigation;

import common.AppEnums;

import retrofit2.Call;
import retrofit2.Response;

public class VerificationEnterPasswordFragment extends Fragment {

    private FragmentEnterPasswordBinding binding;
    private VerificationByPhoneChangePassActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnterPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host supplies verifyMode, currentPassword, lockSerial and apiService, so this
        // fragment must run inside VerificationByPhoneChangePassActivity.
        activity = (VerificationByPhoneChangePassActivity) requireActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateForceChangeVisibility();
        setupClickListeners();
    }

    private void updateForceChangeVisibility() {
        // The notice appears only in ForceChangePassword mode; otherwise GONE also removes the
        // space it would take.
        binding.forceChangePasswordText.setVisibility(
                activity.verifyMode == AppEnums.VerifyMode.ForceChangePassword ? View.VISIBLE : View.GONE);
    }

    private void setupClickListeners() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
        binding.btnReturnBack.setOnClickListener(this::onBackClicked);
    }

    private void onSubmitClicked(View view) {
        // Hiding the warning at each submit clears a stale message, including on the
        // forgotten-password path when the lock serial check fails first.
        binding.passwordWarningTextView.setVisibility(View.INVISIBLE);
        // Every mode other than ForceChangePassword, including a null mode, takes the
        // forgotten-password path.
        if (activity.verifyMode == AppEnums.VerifyMode.ForceChangePassword) {
            submitForceChangePassword();
        } else {
            submitForgetPassword();
        }
    }

    private void onBackClicked(View view) {
        // Uses an explicit action back to the number screen rather than popping the back stack.
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.action_enterPasswordFragment_to_inputNumberFragment);
    }

    private boolean validatePasswords() {
        binding.passwordWarningTextView.setVisibility(View.INVISIBLE);
        String password = TextHelper.getInstance().getEnglishDigitText(binding.passwordInput);
        String repeat = TextHelper.getInstance().getEnglishDigitText(binding.repeatPasswordInput);
        // The empty check comes first, so a blank repeat field shows the enter-password message
        // rather than the mismatch one. For example, "1234" and "1235" give the mismatch message.
        if (password.isEmpty() || repeat.isEmpty()) {
            showError(getString(R.string.you_should_enter_password));
            return false;
        }
        if (!password.equals(repeat)) {
            showError(getString(R.string.password_and_repeat_must_equal));
            return false;
        }
        return true;
    }

    private void submitForceChangePassword() {
        if (!validatePasswords()) {
            return;
        }
        ChangeUserPasswordReqModel req = new ChangeUserPasswordReqModel();
        // currentPassword comes from the host's CurrentPassword intent extra and is null if that
        // extra was absent.
        req.setCurrentPassword(activity.currentPassword);
        req.setNewPassword(TextHelper.getInstance().getEnglishDigitText(binding.passwordInput));
        req.setConfirmNewPassword(TextHelper.getInstance().getEnglishDigitText(binding.repeatPasswordInput));
        activity.apiService.changeUserPassword(req).enqueue(new BaseApiCallback<Boolean>(activity) {
            @Override
            public void onError(Call<Boolean> call, Throwable throwable) {
                showError(throwable.getMessage());
            }

            @Override
            public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                // ChangeUserPassword also clears the user's FourceChangePass flag.
                if (!Boolean.TRUE.equals(response.body())) {
                    // A false or missing body leaves the screen open without any message.
                    return;
                }
                // The caller receives the new password in the newPassword extra together with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("newPassword", TextHelper
                        .getInstance().getEnglishDigitText(binding.passwordInput));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    private void submitForgetPassword() {
        // This check runs before the inputs are validated, so a missing serial reports the lock
        // error even when the passwords are also invalid.
        if (activity.lockSerial == null) {
            Toast.makeText(activity, getString(R.string.couldnt_find_your_lock), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!validatePasswords()) {
            return;
        }

        ChangeForgetPassword request = new ChangeForgetPassword();
        request.setForgetListUser(activity.lockSerial);
        request.setPassword(TextHelper.getInstance().getEnglishDigitText(binding.passwordInput));

        activity.apiService.changeForgetPassword(request).enqueue(new BaseApiCallback<Boolean>(activity) {
            @Override
            public void onError(Call<Boolean> call, Throwable throwable) {
                showError(throwable.getMessage());
            }

            @Override
            public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                // Only a true body closes the activity; any other body keeps the user here without
                // a message.
                if (Boolean.TRUE.equals(response.body())) {
                    Toast.makeText(activity, getString(R.string.password_changed), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            }
        });
    }

    private void showError(String message) {
        binding.passwordWarningTextView.setText(message);
        binding.passwordWarningTextView.setVisibility(View.VISIBLE);
    }
}
