/*
 * Screen that checks the code the user types against the code passed in the navigation arguments.
 * onCreate puts the phone number into the ViewModel and keeps the expected code in a field.
 * onViewCreated fills the views, starts the ViewModel's resend timer and observes its LiveData. A
 * matching code stops the timer and asks the ViewModel to proceed. The ViewModel's outputs then
 * drive navigation to the password screen, a database-choice activity whose result feeds
 * searchUserAccount, a jump to the login activity, or updates to the host's lock serial.
 */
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.gheyas.cloud.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.binding.VerificationCodeBinding;

import app.helpers.TextHelper;

import models.CloudUser;
import models.UserLockSerial;

import androidx.navigation.Navigation;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VerificationCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails unless the host is VerificationByPhoneChangePassActivity, which holds the
        // verifyMode and userSettings read later.
        activity = (VerificationByPhoneChangePassActivity) requireActivity();
        viewModel = new ViewModelProvider(this).get(VerificationCodeFragmentViewModel.class);
        viewModel.setMobile(VerificationCodeFragmentArgs.fromBundle(getArguments()).getPhoneNumber());
        // The expected code lives only in this field and is compared as a string, so the trimmed
        // input must match it exactly.
        verificationCode = VerificationCodeFragmentArgs.fromBundle(getArguments()).getRandomNumber();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateView();
        setupClickListeners();
        observeViewModel();
    }

    private void populateView() {
        viewModel.setFlowType(activity.verifyMode);

        // Both indices are read, so splitMobileNumber must return at least two parts.
        String[] mobileParts = viewModel.splitMobileNumber(viewModel.getMobile());
        binding.mobileNumber1Text.setText(mobileParts[0]);
        binding.mobileNumber2Text.setText(mobileParts[1]);

        // The stored lock serial is shown only in ChangePassword mode; in other modes the view
        // keeps the visibility set in its layout.
        if (activity.verifyMode == AppEnums.VerifyMode.ChangePassword) {
            binding.lockSerialText.setVisibility(View.VISIBLE);
            String lockSerial = activity.userSettings.getLockSerial();
            binding.lockSerialText.setText(lockSerial);
        }

        binding.verifyCodeInput.requestFocus();
        // The menu helper is bound to the ViewModel's loading flag for the lifetime of this view.
        new MenuHelper((ViewGroup) activity.getRootView())
                .bind(getViewLifecycleOwner(), viewModel.getLoading());
        viewModel.startResendTimer();
    }

    private void setupClickListeners() {
        binding.submitCodeButton.setOnClickListener(this::onConfirmClicked);
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void observeViewModel() {
        viewModel.getTimerText().observe(getViewLifecycleOwner(), this::showPhone);
        viewModel.getTimerFinished().observe(getViewLifecycleOwner(), this::showWaitDialog);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.getLockMessage().observe(getViewLifecycleOwner(), this::openChooseDatabase);
        viewModel.getVerified().observe(getViewLifecycleOwner(), this::navigateToEnterPassword);
        viewModel.getRegistrationDone().observe(getViewLifecycleOwner(), this::onLoginRequested);
        viewModel.getLockSerialLive().observe(getViewLifecycleOwner(), this::onLockSerialChanged);
    }

    private void onConfirmClicked(View view) {
        // Empty input does nothing and a mismatch reveals the error text. For example, if the
        // expected code is 48213, typing " 48213 " passes after trimming.
        if (!TextHelper.getInstance().getEditTextValue(binding.verifyCodeInput).trim().isEmpty()) {
            if (TextHelper.getInstance().getEditTextValue(binding.verifyCodeInput).trim().equals(verificationCode)) {
                viewModel.cancelResendTimer();
                viewModel.requestVerificationCode();
            } else {
                binding.verifyCodeErrorText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onBackClicked(View view) {
        Navigation.findNavController(binding.getRoot()).popBackStack();
    }

    private void onChooseUserResult(ActivityResult result) {
        // Only an OK result is handled: cloud mode is switched on before the chosen user's account
        // is searched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            CloudUser model = (CloudUser) result.getData().getExtras().getSerializable("chosenCloudUser");
            activity.userSettings.setCloudMode(true);
            viewModel.searchUserAccount(model);
        }
    }

    private void onLoginRequested(Boolean accountSaved) {
        // Finishing the host ends the verification flow once the login activity is opened.
        startActivity(new Intent(activity, RegisterLoginActivity.class));
        activity.finish();
    }

    private void onLockSerialChanged(UserLockSerial serial) {
        // The serial stored on the host is the one the enter-password screen later sends with a
        // forgotten-password request.
        activity.lockSerial = serial;
    }

    /**
     * Receives the ViewModel's timer text and shows it in the timer view.
     */
    private void showPhone(String mobile) {
        binding.timerText.setText(mobile);
    }

    /**
     * Confirming the wait dialog cancels the running countdown and starts a fresh one on this
     * screen.
     */
    private void onWaitConfirmed(DialogInterface dialog, int which) {
        viewModel.cancelResendTimer();
        viewModel.startResendTimer();
    }

    /**
     * The dialog's resend button pops back to the number screen, where a new SMS can be requested.
     */
    private void onWaitCancelled(DialogInterface dialog, int which) {
        Navigation.findNavController(binding.getRoot()).popBackStack();
    }

    private void showWaitDialog(Boolean currentCount) {
        // True means the countdown ended, so the timer row is shown and a dialog offers to wait or
        // resend. False hides the row but keeps its space.
        if (currentCount) {
            binding.countTimerLayout.setVisibility(View.VISIBLE);
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(getString(R.string.wait))
                    .setMessage("آیا نیاز به زمان بیشتری دارید؟")
                    .setPositiveButton(R.string.confirm, (DialogInterface dialog, int which) -> VerificationCodeFragment.this.onWaitConfirmed(dialog, which))
                    .setNegativeButton(getString(R.string.resend), (DialogInterface dialog, int which) -> VerificationCodeFragment.this.onWaitCancelled(dialog, which))
                    .show();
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
        // The result comes back to onChooseUserResult through serverLauncher.
        serverLauncher.launch(intent);
    }

    private void navigateToEnterPassword(Boolean isVerified) {
        // Only true navigates; false leaves the user on this screen.
        if (isVerified) {
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_verifyCodeFragment_to_enterPasswordFragment);
        }
    }

    /**
     * The launcher is registered in a field initializer so it exists before the fragment is
     * created, as the result API requires.
     */
    private final ActivityResultLauncher<Intent> serverLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onChooseUserResult);
}
