package view;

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

import t0.x_2;

import common.AppEnums;

import w9.b_2;
import w9.u_2;

public class VerificationEnterPasswordFragment extends Fragment {

    private FragmentEnterPasswordBinding binding;
    private VerificationByPhoneChangePassActivity activity;

    @Override
    public View n0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnterPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void j0(Bundle savedInstanceState) {
        super.j0(savedInstanceState);
        activity = (VerificationByPhoneChangePassActivity) g();
    }

    @Override
    public void I0(View view, Bundle savedInstanceState) {
        super.I0(view, savedInstanceState);
        updateForceChangeVisibility();
        setupClickListeners();
    }

    private void updateForceChangeVisibility() {
        binding.forceChangePasswordText.setVisibility(
                activity.verifyMode == AppEnums.VerifyMode.ForceChangePassword ? View.VISIBLE : View.GONE);
    }

    private void setupClickListeners() {
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.returnBackButton.setOnClickListener(this::onBackClicked);
    }

    private void onSubmitClicked(View view) {
        binding.passwordErrorText.setVisibility(View.INVISIBLE);
        if (activity.verifyMode == AppEnums.VerifyMode.ForceChangePassword) {
            submitForceChangePassword();
        } else {
            submitForgetPassword();
        }
    }

    private void onBackClicked(View view) {
        x_2.c(binding.getRoot())
                .L(R.id.action_enterPasswordFragment_to_inputNumberFragment);
    }

    private boolean validatePasswords() {
        binding.passwordErrorText.setVisibility(View.INVISIBLE);
        String password = TextHelper.getInstance().getEnglishDigitText(binding.passwordInput);
        String repeat = TextHelper.getInstance().getEnglishDigitText(binding.passwordRepeatInput);
        if (password.isEmpty() || repeat.isEmpty()) {
            showError(N(R.string.you_should_enter_password));
            return false;
        }
        if (!password.equals(repeat)) {
            showError(N(R.string.password_and_repeat_must_equal));
            return false;
        }
        return true;
    }

    private void submitForceChangePassword() {
        ChangeUserPasswordReqModel req = new ChangeUserPasswordReqModel();
        req.setCurrentPassword(activity.currentPassword);
        req.setNewPassword(TextHelper.getInstance().getEnglishDigitText(binding.passwordInput));
        req.setConfirmNewPassword(TextHelper.getInstance().getEnglishDigitText(binding.passwordInput));
        activity.apiService.changeUserPassword(req).o(new BaseApiCallback<Boolean>(activity) {
            @Override
            public void onError(b_2<Boolean> call, Throwable throwable) {
            }

            @Override
            public void onSuccess(b_2<Boolean> call, u_2<Boolean> response) {
                LUsersModel userModel = new LUsersModel();
                userModel.setUserCode(Long.parseLong(StaticManagerCloud.loginInfoModel.getUserCode()));
                userModel.setUserName(StaticManagerCloud.loginInfoModel.getUserName());
                userModel.setFourceChangePass(false);
                activity.apiService.updateUser(userModel).o(new BaseApiCallback<ResultModel>(activity) {
                    @Override
                    public void onError(b_2<ResultModel> call, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(b_2<ResultModel> call, u_2<ResultModel> response) {
                        Intent intent = new Intent();
                        intent.putExtra("newPassword", TextHelper
                                .getInstance().getEditTextValue(binding.passwordInput));
                    }
                });
            }
        });
    }

    private void submitForgetPassword() {
        if (activity.lockSerial == null) {
            Toast.makeText(activity, N(R.string.couldnt_find_your_lock), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!validatePasswords()) {
            return;
        }

        ChangeForgetPassword request = new ChangeForgetPassword();
        request.setForgetListUser(activity.lockSerial);
        request.setPassword(TextHelper.getInstance().getEnglishDigitText(binding.passwordInput));

        activity.apiService.changeForgetPassword(request).o(new BaseApiCallback<Boolean>(activity) {
            @Override
            public void onError(b_2<Boolean> call, Throwable throwable) {
                showError(throwable.getMessage());
            }

            @Override
            public void onSuccess(b_2<Boolean> call, u_2<Boolean> response) {
                if (Boolean.TRUE.equals(response.a())) {
                    Toast.makeText(activity, N(R.string.password_changed), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            }
        });
    }

    private void showError(String message) {
        binding.passwordErrorText.setText(message);
        binding.passwordErrorText.setVisibility(View.VISIBLE);
    }
}
