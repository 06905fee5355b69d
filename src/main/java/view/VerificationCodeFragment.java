package view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import com.gheyas.cloud.R;

import app.binding.VerificationCodeBinding;

import app.helpers.TextHelper;

import models.CloudUser;
import models.UserLockSerial;

import t0.x_2;

import ui.MenuHelper;

import common.AppEnums;
import utils.AppHelper;

import view.register.RegisterChooseDatabaseActivity;
import view.register.RegisterLoginActivity;

import viewmodel.VerificationCodeFragmentViewModel;

public class VerificationCodeFragment extends InjectableBaseFragment {

    private VerificationCodeBinding binding;
    private VerificationByPhoneChangePassActivity activity;
    private VerificationCodeFragmentViewModel viewModel;
    private String verificationCode;

    @Override
    public View n0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VerificationCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void j0(Bundle savedInstanceState) {
        super.j0(savedInstanceState);
        activity = (VerificationByPhoneChangePassActivity) g();
        viewModel = new ViewModelProvider(this).get(VerificationCodeFragmentViewModel.class);
        viewModel.setMobile(VerificationCodeFragmentArgs.fromBundle(k()).getPhoneNumber());
        verificationCode = VerificationCodeFragmentArgs.fromBundle(k()).getRandomNumber();
    }

    @Override
    public void I0(View view, Bundle savedInstanceState) {
        super.I0(view, savedInstanceState);
        populateView();
        setupClickListeners();
        observeViewModel();
    }

    private void populateView() {
        viewModel.setFlowType(activity.verifyMode);

        String[] mobileParts = viewModel.splitMobileNumber(viewModel.getMobile());
        binding.mobileNumber1Text.setText(mobileParts[0]);
        binding.mobileNumber2Text.setText(mobileParts[1]);

        if (activity.verifyMode == AppEnums.VerifyMode.ChangePassword) {
            binding.lockSerialText.setVisibility(View.VISIBLE);
            String lockSerial = activity.userSettings.getLockSerialPrefix() + activity.userSettings.getLockSerialSuffix();
            binding.lockSerialText.setText(lockSerial);
        }

        binding.verifyCodeInput.requestFocus();
        new MenuHelper((ViewGroup) activity.getRootView())
                .observe(R(), viewModel.getLoading());
        viewModel.startResendTimer();
    }

    private void setupClickListeners() {
        binding.submitCodeButton.setOnClickListener(this::onConfirmClicked);
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void observeViewModel() {
        viewModel.getTimerText().f(R(), this::showPhone);
        viewModel.getTimerFinished().f(R(), this::showWaitDialog);
        viewModel.getErrorMessage().f(R(), this::showToast);
        viewModel.getLockMessage().f(R(), this::openChooseDatabase);
        viewModel.getVerified().f(R(), this::navigateToEnterPassword);
        viewModel.getRegistrationDone().f(R(), this::onLoginRequested);
        viewModel.getLockSerialLive().f(R(), this::onLockSerialChanged);
    }

    private void onConfirmClicked(View view) {
        if (!TextHelper.getInstance().getEditTextValue(binding.verifyCodeInput).trim().isEmpty()) {
            if (TextHelper.getInstance().getEditTextValue(binding.verifyCodeInput).equals(verificationCode)) {
                viewModel.cancelResendTimer();
                viewModel.requestVerificationCode();
                AppHelper.openMainScreen(activity);
            } else {
                binding.verifyCodeErrorText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onBackClicked(View view) {
        x_2.c(binding.getRoot()).T();
    }

    private void onChooseUserResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            CloudUser model = (CloudUser) result.getData().getExtras().getSerializable("chosenCloudUser");
            activity.userSettings.setCloudMode(true);
            viewModel.searchUserAccount(model);
        }
    }

    private void onLoginRequested(Boolean accountSaved) {
        B1(new Intent(activity, RegisterLoginActivity.class));
        activity.finish();
    }

    private void onLockSerialChanged(UserLockSerial serial) {
        activity.lockSerial = serial;
    }

    private void showPhone(String mobile) {
        binding.timerText.setText(mobile);
    }

    private void onWaitConfirmed(DialogInterface dialog, int which) {
        viewModel.cancelResendTimer();
        viewModel.startResendTimer();
    }

    private void onWaitCancelled(DialogInterface dialog, int which) {
        x_2.c(binding.getRoot()).T();
    }

    private void showWaitDialog(Boolean currentCount) {
        if (currentCount) {
            binding.countTimerLayout.setVisibility(View.VISIBLE);
            new m2.b_2(activity)
                    .q(N(R.string.wait))
                    .B("آیا نیاز به زمان بیشتری دارید؟")
                    .G(R.string.confirm, (DialogInterface dialog, int which) -> VerificationCodeFragment.this.onWaitConfirmed(dialog, which))
                    .k(N(R.string.resend), (DialogInterface dialog, int which) -> VerificationCodeFragment.this.onWaitCancelled(dialog, which))
                    .s();
        } else {
            binding.countTimerLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private void openChooseDatabase(String mobile) {
        Intent intent = new Intent(activity, RegisterChooseDatabaseActivity.class);
        intent.putExtra("PHONE_NUMBER", mobile);
        serverLauncher.launch(intent);
    }

    private void navigateToEnterPassword(Boolean isVerified) {
        if (isVerified) {
            x_2.c(binding.getRoot())
                    .L(R.id.action_verifyCodeFragment_to_enterPasswordFragment);
        }
    }

    private final ActivityResultLauncher<Intent> serverLauncher = j1(new i.c_2(), this::onChooseUserResult);
}
