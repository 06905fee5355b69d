/*
 * Host activity for the phone verification and password-change flow. onCreate copies the mode,
 * lock serial, login info and current password from intent extras into fields. It then inflates
 * the layout whose fragments read these fields and the injected services through this activity.
 */
package view;

import android.os.Bundle;

import com.gheyas.cloud.R;

import app.service.GeneralApi;
import app.service.SystemApi;

import models.UserLockSerial;
import models.general.LoginInfoModel;

import common.AppEnums;
import settings.SettingsStore;

public class VerificationByPhoneChangePassActivity extends InjectableBaseActivity {

    protected AppEnums.VerifyMode verifyMode;
    public UserLockSerial lockSerial;
    public LoginInfoModel loginInfo;
    public String currentPassword;

    protected GeneralApi apiService;
    protected SettingsStore userSettings;
    SystemApi smsService;

    private void loadIntentExtras() {
        // Any extra that is absent leaves its field null; a null verifyMode matches none of the
        // modes the fragments test for.
        verifyMode = (AppEnums.VerifyMode) getIntent().getSerializableExtra("VERIFY_MODE");
        lockSerial = (UserLockSerial) getIntent().getSerializableExtra("ForgetListUser");
        loginInfo = (LoginInfoModel) getIntent().getSerializableExtra("UserModel");
        currentPassword = getIntent().getStringExtra("CurrentPassword");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the fragments of the layout read the mode as they are created
        loadIntentExtras();
        setContentView(R.layout.activity_verification_by_phone_change_pass);
    }
}
