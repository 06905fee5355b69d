/*
 * Runs a password- and SMS-gated reset of the server database, then logs in again and optionally
 * continues into a restore. The screen moves through stages by switching layout visibility. First,
 * the checkbox enables the confirm button, which requests the company mobile number and reveals
 * the input panel. Next, the first accept checks the password and sends a five-digit code, and the
 * second accept compares the typed code and shows the final panel. Last, the final accept calls
 * restoreDatabase, logs in twice and either returns OK or opens the restore progress screen.
 * generatedCode and mobileNo are shared across these handlers, so the stages depend on running in
 * that order.
 */
package view.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.helpers.TextHelper;
import app.helpers.UuidCodec;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.SystemApi;

import constants.StaticManagerCloud;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import models.SmsModelReq;
import models.UserModel;
import models.general.CompanyInfoModel;
import models.general.LoginInfoModel;

import view.register.RegisterLoginActivity;

import retrofit2.Call;
import retrofit2.Response;

import utils.CalendarUtil;

public class SettingResetFactory extends SettingResetFactoryBase {
    private RelativeLayout inputRelLayout;
    private AppCompatImageView closeImage;
    private AppCompatImageView helpImage;
    private MaterialButton confirmButton;
    private MaterialCheckBox confirmCheckBox;
    private MaterialButton inputAcceptButton;
    private MaterialButton inputCancelButton;
    private LinearLayoutCompat finalLayout;
    private MaterialButton finalAcceptButton;
    private LinearLayoutCompat confirmLayout;
    private LinearLayoutCompat inputRetryLayout;
    private LinearLayoutCompat numberLayout;
    private MaterialTextView inputText;
    private MaterialTextView numberText;
    private MaterialTextView number2Text;
    private MaterialTextView timerText;
    private MaterialTextView titleText;
    private TextInputEditText inputEdit;
    SystemApi smsApi;
    /**
     * Reassigned by sendVerificationCode on every accept press while the number panel is hidden,
     * before the password is compared, and read by both later accept handlers.
     */
    private String generatedCode;
    GeneralApi userApi;
    /**
     * Filled in by the company info response when it arrives; if it is still null when the code is
     * sent, the number from StaticManagerCloud.loginInfoModel is used instead.
     */
    private String mobileNo;


    /**
     * Dereferences the view fields, so it must run after bindViews, as onCreate does.
     */
    private void bindListeners() {
        helpImage.setOnClickListener(this::onHelpClick);
        closeImage.setOnClickListener(this::onCloseClick);
        confirmCheckBox.setOnCheckedChangeListener(this::onConfirmChecked);
        confirmButton.setOnClickListener(this::onRequestCompanyInfo);
        inputCancelButton.setOnClickListener(this::onCancelClick);
        inputAcceptButton.setOnClickListener(this::onAcceptInputClick);
        finalAcceptButton.setOnClickListener(this::onFinalAcceptClick);
    }

    private void bindViews() {
        inputAcceptButton = findViewById(R.id.setting_reset_factory_input_accept_btn);
        inputCancelButton = findViewById(R.id.setting_reset_factory_input_cancel_btn);
        confirmButton = findViewById(R.id.setting_reset_factory_confirm_btn);
        finalAcceptButton = findViewById(R.id.setting_reset_factory_final_accept_btn);
        confirmCheckBox = findViewById(R.id.setting_reset_factory_confirm_chk);
        inputEdit = findViewById(R.id.setting_reset_factory_input_edt);
        closeImage = findViewById(R.id.setting_reset_factory_close_img);
        helpImage =
                findViewById(R.id.activity_setting_reset_factory_img_help);
        confirmLayout = findViewById(R.id.setting_reset_factory_confirm_lin);
        finalLayout = findViewById(R.id.setting_reset_factory_final_lin);
        inputRetryLayout = findViewById(R.id.setting_reset_factory_input_retry_lin);
        numberLayout = findViewById(R.id.setting_reset_factory_number_lin);
        inputRelLayout = findViewById(R.id.setting_reset_factory_input_rel);
        inputText = findViewById(R.id.setting_reset_factory_input_txt);
        numberText = findViewById(R.id.setting_reset_factory_number_txt);
        number2Text = findViewById(R.id.setting_reset_factory_number2_txt);
        timerText = findViewById(R.id.setting_reset_factory_input_timer_txt);
        titleText = findViewById(R.id.activity_setting_reset_factory_title_txt);
    }

    /**
     * The lint suppression covers the default-locale String.format used to pad the code.
     */
    @SuppressLint("DefaultLocale")
    private void sendVerificationCode() {
        // Casts the field's grandparent, so the layout must nest the edit field inside a
        // TextInputLayout at exactly that depth or the cast throws.
        TextInputLayout passwordLayout = (TextInputLayout) inputEdit.getParent().getParent();
        passwordLayout.setErrorEnabled(true);
        SecureRandom rnd = new SecureRandom();
        // nextInt(99999) yields 0 to 99998, and %05d left-pads with zeros, so 427 becomes "00427"
        // and the code is always five characters.
        generatedCode = String.format("%05d", rnd.nextInt(99999));
        generatedCode =
                TextHelper.getInstance().toEnglishDigits(generatedCode);
        String message =
                generatedCode + " " + "\n" + " " + "کد فعال سازی شما در " + getString(R.string.app_name) + " " + "می باشد.";
        // On a password match the panel switches to code-entry mode; making numberLayout visible
        // is what makes the next accept press compare codes instead of calling this method again.
        if (inputEdit.getText().toString().equals(StaticManagerCloud.userModel.getPassword())) {
            passwordLayout.setErrorEnabled(false);
            passwordLayout.setHint(getString(R.string.input_received_code));
            numberLayout.setVisibility(View.VISIBLE);
            inputText.setText(R.string.input_received_code_details);
            titleText.setText(R.string.validation_code);
            numberText.setVisibility(View.VISIBLE);
            if (mobileNo == null)
                mobileNo = StaticManagerCloud.loginInfoModel.getMobileNo();
            // Shows only two slices of the number, taken by splitMobileNo, which is called once
            // per text view.
            numberText.setText(splitMobileNo(mobileNo).get(0));
            number2Text.setText(splitMobileNo(mobileNo).get(1));
            SmsModelReq reqModel = new SmsModelReq();
            // The request key is generated from the current date string through UuidCodec.
            String keySeed = new CalendarUtil().getCurrentDate();
            String key = UuidCodec.getInstance().generateId(keySeed);
            reqModel.setKey(key);
            reqModel.setMobileNo(mobileNo);
            reqModel.setMessage(message);
            reqModel.setPattern("ResetFactoryDatabase");
            // The SMS pattern receives the app name, the lock serial and the code, in that order.
            reqModel.setParameter(new String[]{getString(R.string.app_name),
                    StaticManagerCloud.loginInfoModel.getLockSerial(), generatedCode});
            Call<String> sendSms = smsApi.sendSms(reqModel);
            sendSms.enqueue(new BaseApiCallback<String>() {
                @Override
                public void onSuccess(Call<String> call, Response<String> response) {
                    // Clears the typed password and switches the field to numeric input so the
                    // user can enter the received code in the same box.
                    inputEdit.setText("");
                    inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    TextInputLayout layout = (TextInputLayout) inputEdit.getParent().getParent();
                    layout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
                }

                @Override
                public void onError(Call<String> call, Throwable error) {
                    // The panel was already switched to code-entry mode before the request, so it
                    // stays in that mode after a failure too.
                    Toast.makeText(SettingResetFactory.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // numberLayout stays hidden here, so the next accept press runs the password check
            // again with a new code.
            passwordLayout.setError(getString(R.string.incorrect_password));
            passwordLayout.setErrorEnabled(true);
        }


    }

    private void onHelpClick(View v) {
        getHelpList();
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void onConfirmChecked(CompoundButton compoundButton, boolean isChecked) {
        confirmButton.setEnabled(isChecked);
    }

    /**
     * The request runs in the background while the input panel is shown at once, so mobileNo may
     * still be null when the user submits the password.
     */
    private void onRequestCompanyInfo(View v) {
            Call<CompanyInfoModel> call = userApi.getCompanyInfo();
            call.enqueue(new BaseApiCallback<CompanyInfoModel>() {
                @Override
                public void onSuccess(Call<CompanyInfoModel> call, Response<CompanyInfoModel> response) {
                    CompanyInfoModel model = response.body();
                    mobileNo = model.getMobileNo();
                }

                @Override
                public void onError(Call<CompanyInfoModel> call, Throwable error) {
                    Toast.makeText(SettingResetFactory.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        confirmLayout.setVisibility(View.GONE);
        inputRelLayout.setVisibility(View.VISIBLE);
    }

    private void onCancelClick(View v) {
        finish();
    }

    /**
     * Dispatches by stage: with the number panel visible it compares codes, otherwise it checks
     * the password. A code that doesn't match does nothing and shows no message.
     */
    private void onAcceptInputClick(View v) {
        if (numberLayout.getVisibility() == View.VISIBLE) {
            if (inputEdit.getText().toString().equals(generatedCode)) {
                inputRelLayout.setVisibility(View.GONE);
                finalLayout.setVisibility(View.VISIBLE);
            }
        } else
            sendVerificationCode();
    }

    /**
     * inputRelLayout is only hidden, so the field still holds the code typed in the previous stage
     * and this comparison repeats that check.
     */
    private void onFinalAcceptClick(View v) {
        if (generatedCode.equals(inputEdit.getText().toString())) {

            Call<Boolean> call = userApi.restoreDatabase();
            call.enqueue(new BaseApiCallback<Boolean>() {
                @Override
                public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                    Boolean isReset = response.body();
                    // On a true result it logs in with the stored user model and replaces
                    // StaticManagerCloud.loginInfoModel with the new response body.
                    if (isReset) {
                        Call<LoginInfoModel> loginCall = userApi.loginUser(StaticManagerCloud.userModel);
                        loginCall.enqueue(new BaseApiCallback<LoginInfoModel>(SettingResetFactory.this) {
                            @Override
                            public void onSuccess(Call<LoginInfoModel> loginCall, Response<LoginInfoModel> loginResponse) {
                                StaticManagerCloud.loginInfoModel = loginResponse.body();
                                new MaterialAlertDialogBuilder(SettingResetFactory.this)
                                        .setMessage(R.string.database_reset_successfully)
                                        .setTitle(R.string.success)
                                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                            // On confirm it logs in a second time with a user
                                            // built by getLoginUser from the stored name and
                                            // password.
                                            UserModel userModel =
                                                    getLoginUser(StaticManagerCloud.userModel.getUser(),
                                                            StaticManagerCloud.userModel.getPassword());
                                            Call<LoginInfoModel> reloginCall =
                                                    userApi.loginUser(userModel);
                                            reloginCall.enqueue(new BaseApiCallback<LoginInfoModel>(SettingResetFactory.this) {
                                                @Override
                                                public void onSuccess(Call<LoginInfoModel> loginCall, Response<LoginInfoModel> loginResponse) {
                                                    // With no pending restore selection, or when not
                                                    // started for a result, it just reports OK and
                                                    // closes. Otherwise it hands the selection to the
                                                    // progress screen under request code 548.
                                                    if (StaticManagerCloud.selectedRestore == null || getCallingActivity() == null) {
                                                        setResult(Activity.RESULT_OK);
                                                        finish();
                                                        return;
                                                    }
                                                    Intent intent = new Intent(SettingResetFactory.this,
                                                            SettingRestoreProgressActivity.class);
                                                    intent.putExtra("SELECTED_RESTORE_MODEL",
                                                            StaticManagerCloud.selectedRestore);
                                                    startActivityForResult(intent, 548);
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }

                                                @Override
                                                public void onError(Call<LoginInfoModel> loginCall, Throwable error) {
                                                    // If the second login fails, the user is sent to the
                                                    // register/login screen instead.
                                                    Intent intent = new Intent(SettingResetFactory.this, RegisterLoginActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });

                                        }).show();
                            }

                            @Override
                            public void onError(Call<LoginInfoModel> call, Throwable error) {

                            }
                        });

                    } else {
                        // The server answered false, so only a toast is shown and the final panel
                        // stays up.
                        Toast.makeText(SettingResetFactory.this, getString(R.string.operation_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Call<Boolean> call, Throwable error) {
                        Toast.makeText(SettingResetFactory.this, error.getMessage(),
                                Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            // A code that doesn't match reuses the incorrect-password text.
            Toast.makeText(this, getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the first four characters and the characters at indices 8 to 10. For example,
     * "09121234567" gives "0912" and "567". Input shorter than 11 characters throws
     * StringIndexOutOfBoundsException.
     */
    private List<String> splitMobileNo(String mobileNo) {
        List<String> mobileNoList = new ArrayList<>();
        String valueOne = mobileNo.substring(0, 4);
        String valueTwo = mobileNo.substring(8, 11);
        mobileNoList.add(valueOne);
        mobileNoList.add(valueTwo);
        return mobileNoList;
    }

    /**
     * An OK result for request 2344 or 548 (the cases fall through together) is passed back to the
     * caller and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2344:
                case 548: {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Views must be bound before listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_reset_factory);
        bindViews();
        bindListeners();
    }
}
