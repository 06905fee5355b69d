/*
 * Verifies a mobile number by SMS, then registers a web user and opens TicketPanel. The phone
 * field is prefilled from the logged-in user's mobile. Accept validates the number and calls
 * sendVerificationSms, which creates or reuses a five-digit code, sends it through SystemApi and,
 * on success, switches the screen to the code step. That switch rebinds the accept button to
 * verifyCode, which compares the typed code with the stored one and calls registerUser; a
 * successful registration saves the response through SettingsStore and starts TicketPanel.
 * mobileNo, verificationCode and randomNumberModel carry state across these steps.
 */
package view.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.SettingRegisterUserTicketPanelBinding;

import app.service.BaseApiCallback;
import app.service.SystemApi;

import constants.StaticManagerCloud;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Random;

import models.RandomNumberModel;
import models.SmsModelReq;
import models.WebUser;
import models.WebUserModel;

import app.helpers.InputValidator;
import app.helpers.TextHelper;
import app.helpers.TimeCalculator;
import app.helpers.UuidCodec;

import retrofit2.Call;
import retrofit2.Response;

import utils.CalendarUtil;
import settings.SettingsStore;

public class SettingRegisterUserTicketPanel extends SettingRegisterUserTicketPanelBase {
    private SettingRegisterUserTicketPanelBinding binding;

    private Context context;
    private TextInputEditText codeEdit;
    private MaterialButton acceptButton;
    private MaterialButton cancelButton;
    private AppCompatImageView helpImage;

    /**
     * The last issued code with its phone number and expiry; it stays null until the first send.
     */
    private RandomNumberModel randomNumberModel;
    private String mobileNo = "";
    /**
     * The code the user must type back; sendVerificationSms sets it before the code step can be
     * shown.
     */
    private String verificationCode;
    private TextInputLayout codeLayout;
    SystemApi api;
    SettingsStore sessionStore;


    private void setupListeners() {
        helpImage.setOnClickListener(this::onHelpClick);
        binding.phoneNumberInput.setText(!StaticManagerCloud.loginInfoModel.getMobileNo().isEmpty() ? StaticManagerCloud.loginInfoModel.getMobileNo() : "");
        cancelButton.setOnClickListener(this::onCancelClick);
        acceptButton.setOnClickListener(this::onAcceptClick);
    }

    private void findViews() {
        codeEdit = findViewById(R.id.setting_register_user_ticket_panel_input_code_edt);
        codeLayout = findViewById(R.id.setting_register_user_ticket_panel_input_code_lay);
        acceptButton = findViewById(R.id.setting_register_user_ticket_panel_accept_btn);
        cancelButton = findViewById(R.id.setting_register_user_ticket_panel_cancel_btn);
        helpImage = findViewById(R.id.activity_setting_register_user_ticket_panel_img_help);
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void onCancelClick(View view) {

        onBackPressed();
    }

    /**
     * A blank or invalid number shows an error on the phone field and sends nothing.
     */
    private void onAcceptClick(View view) {
        if (getText(binding.phoneNumberInput).trim().isEmpty()
                || !InputValidator.getInstance().isValidMobile(getText(binding.phoneNumberInput)))

        {
            binding.phoneNumberInput.setEnabled(true);
            binding.phoneNumberInput.setError(getString(R.string.error_bad_mobile));
        } else {
            sendVerificationSms();

        }
    }

    private void onVerifyClick(View view) {
        verifyCode();
    }

    /**
     * Only VerifyCode changes the screen in showStep; the other values are never acted on.
     */
    private enum RegisterStep {EnterPhone, Waiting, VerifyCode}

    /**
     * The request key comes from UuidCodec applied to a timestamp string, the same way as for the
     * SMS request. On success the response body is stored before TicketPanel starts, and this
     * activity is not finished, so going back returns here.
     */
    private void registerUser(WebUser webUserModel) {
        WebUserModel model = new WebUserModel();
        model.setCustomer(webUserModel);
        String uuId = new CalendarUtil().getTimestamp();


        model.setKey(UuidCodec.getInstance().generateId(uuId));

        api.saveWebUser(model).enqueue(new BaseApiCallback<String>(this) {
            @Override
            public void onError(Call<String> call, Throwable throwable) {
                Toast.makeText(SettingRegisterUserTicketPanel.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String item = response.body();
                sessionStore.saveWebUserResult(item);
                Intent intent = new Intent(SettingRegisterUserTicketPanel.this, TicketPanel.class);
                startActivity(intent);
            }
        });

    }

    @SuppressLint("DefaultLocale")
    private void sendVerificationSms() {
        // mobileNo and phoneNumber hold the same normalised text; mobileNo is kept in a field for
        // registerUser, while phoneNumber is used locally for the reuse check and the request.
        mobileNo = TextHelper.getInstance().toEnglishDigits(getText(binding.phoneNumberInput));
        String phoneNumber = TextHelper.getInstance().toEnglishDigits(getText(binding.phoneNumberInput));
        Random random = new SecureRandom();

        // Reuse the previous code while it is still valid for the same number
        if (randomNumberModel != null
                && randomNumberModel.getPhoneNumber().equals(phoneNumber)
                && !Calendar.getInstance().getTime().after(randomNumberModel.getValidTime())) {
            verificationCode = randomNumberModel.getRandomNumber();
        } else {
            // nextInt(99999) gives 0 to 99998, padded to five digits, so 42 becomes 00042. With
            // the default locale the formatted digits need not be ASCII, which is why the result
            // is passed through toEnglishDigits.
            verificationCode = String.format("%05d", random.nextInt(99999));
            verificationCode = TextHelper.getInstance().toEnglishDigits(verificationCode);
            RandomNumberModel newModel = new RandomNumberModel();
            newModel.setRandomNumber(verificationCode);
            newModel.setValidTime(TimeCalculator.getInstance().getDateAfter(0, 3, 0));
            newModel.setPhoneNumber(phoneNumber);
            randomNumberModel = newModel;

        }
        Snackbar.make(getRootView(), getString(R.string.sending_sms), Snackbar.LENGTH_LONG).show();


        SmsModelReq smsModelReq = new SmsModelReq();

        String uuId = new CalendarUtil().getTimestamp();
        smsModelReq.setKey(UuidCodec.getInstance().generateId(uuId));


        smsModelReq.setMobileNo(phoneNumber);
        smsModelReq.setMessage(buildSmsText());
        // The request carries both the full text from buildSmsText and a Verify pattern whose two
        // parameters are the app name and the code.
        smsModelReq.setPattern("Verify");
        String[] s = {getString(R.string.app_name), verificationCode};
        smsModelReq.setParameter(s);
        api.sendSms(smsModelReq).enqueue(new BaseApiCallback<String>(this) {
            @Override
            public void onError(Call<String> call, Throwable throwable) {
                Toast.makeText(SettingRegisterUserTicketPanel.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                // Only a successful send moves on to code entry; an error keeps the phone step, so
                // the user can tap accept again.
                showStep(RegisterStep.VerifyCode);
            }
        });

    }

    /**
     * Rebinding the accept button means later taps verify the code instead of sending another SMS.
     */
    private void showStep(RegisterStep step) {
        if (step == RegisterStep.VerifyCode) {
            binding.phoneNumberLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            acceptButton.setOnClickListener(this::onVerifyClick);
        }
    }

    /**
     * Runs three checks in order: empty input, fewer than five characters after digit
     * normalisation, then an exact match with verificationCode. Each failure shows its own toast
     * and skips registration. Example: typing 00042 against a stored 00042 passes all three and
     * registers.
     */
    private void verifyCode() {
        String enteredCode;
        boolean hasError = false;

        if ((getText(codeEdit).isEmpty())) {
            Toast.makeText(context, getString(R.string.validation_code), Toast.LENGTH_LONG).show();
            hasError = true;
        } else {
            enteredCode = getText(codeEdit);
            enteredCode = TextHelper.getInstance().toEnglishDigits(enteredCode);
            if (enteredCode.length() >= 5) {
                if (!enteredCode.equals(verificationCode)) {
                    Toast.makeText(context, getString(R.string.invalid_code), Toast.LENGTH_SHORT).show();
                    hasError = true;
                }
            } else {
                Toast.makeText(context, getString(R.string.validation_code_five), Toast.LENGTH_LONG).show();
                hasError = true;
            }
        }
        if (!hasError) {
            // mobileNo, the number the code was sent to, is passed in two positions of the WebUser
            // constructor, alongside the login user name.
            registerUser(new WebUser(StaticManagerCloud.loginInfoModel.getUserName(),
                    mobileNo,
                    getString(R.string.fake_password),
                    mobileNo));
        }
    }

    /**
     * The code leads the message, followed by a newline and fixed text that includes the app name.
     */
    private String buildSmsText() {
        return verificationCode + " " + '\n' + " کد فعال سازی شما در "
                + getString(R.string.app_name) + " می باشد.";
    }


    /**
     * context must be set before verifyCode runs, since its toasts use it; findViews comes before
     * setupListeners because the listeners attach to the views it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingRegisterUserTicketPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        findViews();
        setupListeners();

    }
}
