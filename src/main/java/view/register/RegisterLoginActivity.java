/*
 * Runs the login screen, taking credentials from the two text fields or from stored biometric
 * credentials, sending them with generalApi.loginUser and routing the result. Before the request,
 * login sends users with no server address to RegisterServerAddressUrlActivity and cloud users
 * with no lock serial to RegisterChooseDatabaseActivity. The address screen and the forced
 * password change screen report back through onActivityResult, which calls login again. A
 * successful login saves the user code and session id, loads menu permissions and then, through
 * checkLoginPermission, may offer biometric activation before MainCloudActivity opens. State is
 * shared through static fields of StaticManagerCloud and the injected SettingsStore.
 */
package view.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.TooltipCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.binding.LoginBinding;
import app.service.ApiServiceFactory;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import constants.StaticManagerCloud;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import javax.inject.Inject;

import models.LockSerialParamModel;
import models.StringPair;
import models.general.LoginInfoModel;
import models.general.MenuModel;
import models.unused.refund.OnlineUserModel;
import permission.PermissionCallback;
import view.VerificationByPhoneChangePassActivity;
import view.general.MainCloudActivity;
import retrofit2.Call;
import retrofit2.Response;
import utils.AppConstants;
import common.AppEnums;
import utils.AppHelper;
import settings.SettingsStore;

@AndroidEntryPoint
public class RegisterLoginActivity extends RegisterLoginHiltBase {

    /**
     * Persistent store read and written here for the cloud flag, lock serial, session id, saved
     * user name and biometric settings.
     */
    @Inject
    SettingsStore settings;
    /**
     * Injected API, replaced with a fresh instance after each successful login.
     */
    @Inject
    GeneralApi    generalApi;

    private LoginBinding binding;

    /**
     * Password from the latest login attempt, kept so the forced password change screen can
     * receive it.
     */
    private String password;

    /**
     * Either answer leads to goToMainCloud. Yes saves userPass as the biometric credentials that
     * login(true) later replays, and No turns biometric login off and stores an empty pair.
     */
    private void askActivateFingerPrint(StringPair userPass) {
        var activity = this;
        new MaterialAlertDialogBuilder(this)
            .setTitle(R.string.finger_print_active)
            .setMessage(R.string.active_finger_print_req)
            .setNegativeButton(R.string.no, this::onNoFingerPrintClicked)
            .setPositiveButton(R.string.yes, (dialogInterface, i) -> activity.onYesFingerPrintClicked(userPass, dialogInterface, i))
            .create().show();
    }

    /**
     * Runs only after a login that has not expired. The menu list is stored as
     * StaticManagerCloud.userPermissions even when it is null or empty, but checkLoginPermission
     * runs only when the list has at least one entry. An empty list leaves the user on this screen
     * with no message.
     */
    private void checkUserPermissions(StringPair userPass) {
        generalApi.createBpmsMenu()
                  .enqueue(new BaseApiCallback<>() {

                      @Override
                      public void onSuccess(
                          Call<List<MenuModel>> call,
                          Response<List<MenuModel>> response
                      ) {
                          var                    menuModels = response.body();
                          StaticManagerCloud.userPermissions = menuModels;
                          if (menuModels != null && !menuModels.isEmpty()) {
                              checkLoginPermission(userPass);
                          }
                      }

                      @Override
                      public void onError(
                          Call<List<MenuModel>> call,
                          Throwable error
                      ) {
                          // A failed menu request shows its message on the password layout.
                          binding.layPassword.setError(error.getMessage());
                          binding.layPassword.setVisibility(View.VISIBLE);
                      }
                  });
    }

    /**
     * Only for cloud users. The answer is stored in StaticManagerCloud.isLightVersion. Errors are
     * ignored, so the flag keeps its earlier value. The request runs in parallel with
     * checkUserPermissions, so there is no fixed order between the two.
     */
    private void checkLightVersion() {
        if (settings.isCloudUser()) {
            generalApi.checkSystemAccess(AppConstants.LIGHT_VERSION)
                      .enqueue(new BaseApiCallback<>() {
                          @Override
                          public void onSuccess(
                              Call<Boolean> call, Response<Boolean> response
                          ) {


                              var boo = response.body();
                              StaticManagerCloud.isLightVersion = boo;

                          }

                          @Override
                          public void onError(Call<Boolean> call, Throwable error) {

                          }
                      });
        }
    }

    /**
     * The message needs at least two colon-separated fields, and three when the flag is not "1".
     * For example, with "OnlineUserOverLimit:0:abc", if "abc" equals this device's id, the old
     * session is logged out and login is retried. Otherwise a fixed limit message appears. A flag
     * of "1" goes to checkOnlineUsers instead.
     */
    private void handleOnlineUserLimit(String msg) {
        // The message is split by ':' into a prefix, a flag and an identifier
        String[] res = msg.split(":");
        if (res[1].equals("1"))
            checkOnlineUsers(msg);
        else {
            if (res[2].equals(settings.getDeviceId()))
                logoutOldSession();
            else {
                binding.layPassword.setError("تعداد کاربر آنلاین بیش از حد مجاز بامدیریت سیستم تماس بگیرید");
                binding.layPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * checkField receives the scroll view with both fields, and its result decides whether
     * onLoginClicked goes on to the internet check.
     */
    private boolean isInputValid() {
        List<EditText> fields = new ArrayList<>();
        fields.add(binding.edtUserName);
        fields.add(binding.edtPassword);
        return checkField(fields, binding.scrollMain);
    }

    /**
     * Only a successful prompt leads to login(true), which reads the stored credentials instead of
     * the fields. onDenied has an empty body here, so a denial ends after the toast that
     * authenticateWithBiometric shows.
     */
    private void loginWithBiometric() {
        authenticateWithBiometric(new PermissionCallback() {
            @Override
            public void onDenied() {
            }

            @Override
            public <T> void onGranted() {login(true);}
        });
    }

    /**
     * A flag of "1" means the full online list is shown. Any other flag keeps only the entries
     * whose user name equals the typed user name.
     */
    private void checkOnlineUsers(String msg) {
        boolean allShowOnlineUser = msg.split(":")[1].equals("1");
        var     lockSerialParamModel  = new LockSerialParamModel();
        lockSerialParamModel.setLockSerial(settings.getLockSerial());
        generalApi.getOnlineUser(lockSerialParamModel)
            .enqueue(new BaseApiCallback<>(this) {

                // Reads the user name field when the response arrives, not when the request was
                // sent.
                private boolean containsUser(OnlineUserModel item) {
                    return item.getUserName().equals(binding.edtUserName.getText().toString());
                }

                @Override
                public void onSuccess(
                    Call<List<OnlineUserModel>> call,
                    Response<List<OnlineUserModel>> response
                ) {
                    var onlineUsers = response.body();
                    if (!allShowOnlineUser) onlineUsers = onlineUsers.stream().filter(this::containsUser).collect(Collectors.toList());
                    // If no users remain after filtering, the limit message is shown and the list
                    // screen does not open.
                    if (onlineUsers == null || onlineUsers.size() == 0) {
                        binding.layPassword.setError("تعداد کاربر آنلاین بیش از حد مجاز بامدیریت سیستم تماس بگیرید");
                        binding.layPassword.setErrorEnabled(true);
                    } else {
                        // The list screen receives the online users and the current login model.
                        // This screen then finishes.
                        var intent = new Intent(RegisterLoginActivity.this, OnlineUserListActivity.class);
                        intent.putExtra("onlineUser", (Serializable) onlineUsers);
                        intent.putExtra("USerModel", StaticManagerCloud.userModel);
                        RegisterLoginActivity.this.startActivity(intent);
                        RegisterLoginActivity.this.finish();
                    }
                }

                @Override
                public void onError(
                    Call<List<OnlineUserModel>> call,
                    Throwable error
                ) {
                }
            });
    }

    /**
     * The branch order matters. A non-cloud user with an empty base URL is sent to pick an address
     * first, using request 5445. A cloud user without a lock serial is sent to choose a database,
     * with no result expected. Only otherwise is the login request sent.
     */
    private void login(boolean loginWithBiometric) {
        if (!settings.isCloudUser() && StaticManagerCloud.baseUrl.isEmpty()) {
            var intent = new Intent(this, RegisterServerAddressUrlActivity.class);
            intent.putExtra("IsCloudUser", false);
            startActivityForResult(intent, 5445);
        } else if ((settings.getLockSerial() == null || settings.getLockSerial().isEmpty())
            && settings.isCloudUser()) {
            startActivity(new Intent(this, RegisterChooseDatabaseActivity.class).putExtra("PHONE_NUMBER", settings.getPhoneNumber()));
        } else {
            String     userName, password;
            StringPair userPass;
            // Both paths store the password in this.password and build userPass.
            // checkLoginPermission compares userPass with the stored biometric pair and may save
            // it.
            if (loginWithBiometric) {
                userPass = settings.getBiometricCredentials();
                userName = userPass.getFirst();
                password = userPass.getSecond();
                this.password = password;

            } else {
                userName = binding.edtUserName.getText().toString();
                password = binding.edtPassword.getText().toString();
                this.password = password;
                userPass = new StringPair();
                userPass.setFirst(userName);
                userPass.setSecond(password);
            }

            // The request model is kept in a static field so that later screens, such as the
            // online user list, can read it.
            StaticManagerCloud.userModel = getLoginUser(userName, password);

            generalApi.loginUser(StaticManagerCloud.userModel)
                .enqueue(new BaseApiCallback<>(this) {

                    @Override
                    public void onSuccess(
                        Call<LoginInfoModel> call,
                        Response<LoginInfoModel> response
                    ) {
                        // The user code and session id are saved first, and only then is
                        // generalApi replaced with a new instance.
                        StaticManagerCloud.loginInfoModel = response.body();
                        settings.setUserCode(StaticManagerCloud.loginInfoModel.getUserCode());
                        settings.setSessionId(StaticManagerCloud.loginInfoModel.getSessionId());
                        generalApi = new ApiServiceFactory().generalApi();

                        // For an expired account, the expire screen opens and the permission and
                        // light-version checks are skipped. This screen stays open.
                        if (StaticManagerCloud.loginInfoModel.isExpiredDate()) {
                            Intent intent = new Intent(RegisterLoginActivity.this, RegisterExpireDateActivity.class);
                            RegisterLoginActivity.this.startActivity(intent);
                        } else {
                            checkLightVersion();
                            checkUserPermissions(userPass);
                        }


                    }

                    @Override
                    public void onError(
                        Call<LoginInfoModel> call,
                        Throwable error
                    ) {
                        // Errors are routed by message prefix: "OnlineUserOverLimit" goes to
                        // handleOnlineUserLimit with the whole message, and "ForceChangePassword"
                        // opens the change screen. Any other message appears on the password
                        // layout.
                        String msgError = error.getMessage();
                        if (msgError.startsWith("OnlineUserOverLimit")) {
                            handleOnlineUserLimit(msgError);
                        } else if (msgError.startsWith("ForceChangePassword")) {
                            // "ForceChangePassword:<SessionId>": a session that may only change the password
                            if (msgError.split(":").length > 1)
                                StaticManagerCloud.loginInfoModel.setSessionId(msgError.split(":")[1]);
                            // This uses request 9513. On RESULT_OK, onActivityResult puts the new
                            // password in the field and calls login(false) again.
                            var intent = new Intent(RegisterLoginActivity.this, VerificationByPhoneChangePassActivity.class);
                            intent.putExtra("VERIFY_MODE", AppEnums.VerifyMode.ForceChangePassword);
                            intent.putExtra("UserModel", (Serializable) StaticManagerCloud.loginInfoModel);
                            intent.putExtra("CurrentPassword", RegisterLoginActivity.this.password);
                            RegisterLoginActivity.this.startActivityForResult(intent, 9513);
                        } else {
                            binding.layPassword.setError(msgError);
                            binding.layPassword.setVisibility(View.VISIBLE);
                        }

                    }
                });
        }
    }

    private void checkBiometricAvailability() {
        BiometricManager.from(this).canAuthenticate();
    }

    private void bindClickListeners() {
        var activity = this;
        binding.imgHelp.setOnClickListener(view -> activity.onHelpClicked(view));
        binding.btnSetting.setOnClickListener(view -> activity.onSettingClicked(view));
        binding.btnForgetPassword.setOnClickListener(view -> activity.onForgetPasswordClicked(view));
        binding.btnLogin.setOnClickListener(view -> activity.onLoginClicked(view));
        binding.btnBiometric.setOnClickListener(view -> activity.onBiometricClicked(view));
        binding.chbSaveUserName.setOnCheckedChangeListener((buttonView, isChecked) -> activity.onSaveUserNameChanged(buttonView, isChecked));
    }

    /**
     * The biometric button is shown only when biometric login was enabled through the activation
     * dialog.
     */
    private void setupViews() {
        TooltipCompat.setTooltipText(binding.btnSetting, getResources().getString(R.string.login_setting));
        int dBio = settings.isBiometricEnabled() ? View.VISIBLE : View.GONE;
        binding.btnBiometric.setVisibility(dBio);
    }

    /**
     * The logged-out flag is cleared, and this screen finishes so that Back does not return to
     * login.
     */
    private void goToMainCloud() {
        settings.setLoggedOut(false);
        startActivity(new Intent(getApplicationContext(), MainCloudActivity.class));
        finish();
    }

    private void onNoFingerPrintClicked(DialogInterface dialogInterface, int i) {
        settings.setBiometricEnabled(Boolean.FALSE);
        settings.setBiometricCredentials(new StringPair());
        goToMainCloud();
    }

    private void onYesFingerPrintClicked(StringPair userPass, DialogInterface dialogInterface, int i) {
        settings.setBiometricEnabled(Boolean.TRUE);
        settings.setBiometricCredentials(userPass);
        goToMainCloud();
    }

    private void onHelpClicked(View view) {
        getHelpList();
    }

    private void onSettingClicked(View view) {
        startActivity(new Intent(this, RegisterLoginSettingActivity.class));
    }

    private void onForgetPasswordClicked(View view) {
        var intent = new Intent(this, VerificationByPhoneChangePassActivity.class);
        intent.putExtra("VERIFY_MODE", AppEnums.VerifyMode.ForgetPassword);
        startActivity(intent);
    }

    private void loginAfterCheck() {
        login(false);
    }

    /**
     * After validation, checkInternet calls loginAfterCheck, which means login(false) reads the
     * typed fields.
     */
    private void onLoginClicked(View view) {

        AppHelper.hideKeyboard(this);
        if (isInputValid()) checkInternet(this::loginAfterCheck);
    }

    private void onBiometricClicked(View view) {
        loginWithBiometric();
    }

    /**
     * Saves the name that is typed at the moment the box is toggled, or an empty string when it is
     * unchecked. Later edits are not saved here. loadSavedValues refills the field from this
     * value.
     */
    private void onSaveUserNameChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setSaveUserName(isChecked);
        settings.setSavedUserName(isChecked ? getText(binding.edtUserName) : "");
    }

    /**
     * Runs at startup and repeats the lock-serial redirect that login applies for cloud users.
     */
    private void loadSavedValues() {
        if ((settings.getLockSerial() == null || settings.getLockSerial().isEmpty())
            && settings.isCloudUser()) {
            var intent = new Intent(this, RegisterChooseDatabaseActivity.class);
            intent.putExtra("PHONE_NUMBER", settings.getPhoneNumber());
            startActivity(intent);
        }
        binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.edtUserName.setClickable(false);

        // Inserts a dot before the last digit of the version code
        Integer versionCode = AppHelper.getVersionCode(getBaseContext());
        // For example, version code 123 is shown as "12.3", and a single-digit code 5 is shown as
        // ".5".
        String  versionName = versionCode.toString().substring(0, versionCode.toString().length() - 1) + "."
            + versionCode.toString().substring(versionCode.toString().length() - 1);
        binding.txtAppVersion.setText(versionName);

        binding.chbSaveUserName.setChecked(settings.isSaveUserName());
        binding.edtUserName.setText(settings.getSavedUserName());
    }

    /**
     * Sends logout through a separate API instance whose Token header is the stored session id
     * followed by ":". On success, login(false) retries with the typed fields. On failure, the
     * limit message is shown.
     */
    private void logoutOldSession() {
        var headerPare = Collections.singletonList(new Pair<>("Token", settings.getSessionId() + ":"));
        new ApiServiceFactory()
            .generalApiWithHeaders(headerPare)
            .logout()
            .enqueue(new BaseApiCallback<>() {
                @Override
                public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                    login(false);
                }

                @Override
                public void onError(Call<Boolean> call, Throwable error) {
                    binding.layPassword.setError("تعداد کاربر آنلاین بیش از حد مجاز بامدیریت سیستم تماس بگیرید");
                    binding.layPassword.setVisibility(View.VISIBLE);
                }
            });
    }

    /**
     * The first login always offers activation. With biometric login on, activation is offered
     * again only when the credentials just used differ from the stored pair, for example after a
     * password change. Every other case goes straight to the main screen.
     */
    private void checkLoginPermission(StringPair userPass) {
        boolean isFirstLogin = settings.isFirstLogin();
        boolean isUsingBiometric = settings.isBiometricEnabled();

        if (isFirstLogin) {
            askActivateFingerPrint(userPass);
        } else if (isUsingBiometric) {
            var savedUserPass = settings.getBiometricCredentials();
            if (savedUserPass.getFirst().equals(userPass.getFirst()) && savedUserPass.getSecond().equals(userPass.getSecond())) {
                goToMainCloud();
            } else
                askActivateFingerPrint(userPass);
        } else
            goToMainCloud();

    }

    @Keep
    private void initTag() {
        // The fields are linked to the keys "UserName" and "Password" through setViewModelText.
        setViewModelText(binding.edtUserName, "UserName");
        setViewModelText(binding.edtPassword, "Password");
    }

    /**
     * Compares the error code with each BiometricError code in turn, and the first match picks the
     * string. A code that matches none gives biometric_not_found.
     */
    public String getBiometricErrorText(int errorCode) {
        return getResources().getString(errorCode == AppEnums.BiometricError.Disabled.getCode() ? R.string.biometric_disable
            : (errorCode == AppEnums.BiometricError.Negative.getCode() ? R.string.biometric_negative
            : (errorCode == AppEnums.BiometricError.NoBiometric.getCode() ? R.string.biometric_no_biometric
            : (errorCode == AppEnums.BiometricError.NoDeviceCredential.getCode() ? R.string.biometric_no_device_credential
            : (errorCode == AppEnums.BiometricError.NoSpace.getCode() ? R.string.biometric_no_space
            : (errorCode == AppEnums.BiometricError.SecurityUpdateRequired.getCode() ? R.string.biometric_security_update_required
            : (errorCode == AppEnums.BiometricError.TimeOut.getCode() ? R.string.biometric_time_out
            : (errorCode == AppEnums.BiometricError.UnableToProcess.getCode() ? R.string.biometric_unable_process
            : (errorCode == AppEnums.BiometricError.UserCanceled.getCode() ? R.string.biometric_user_canceled
            : (errorCode == AppEnums.BiometricError.ErrorVendor.getCode() ? R.string.biometric_error_vendor
            : R.string.biometric_not_found))))))))));
    }

    /**
     * Callbacks run on the main thread through the main executor. BiometricPrompt calls
     * onAuthenticationFailed for each rejected attempt while the prompt stays open, so onDenied
     * can run several times before any final result.
     */
    public void authenticateWithBiometric(PermissionCallback callback) {
        Executor         executor     = ContextCompat.getMainExecutor(this);
        final BiometricPrompt prompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Toast.makeText(getBaseContext(), getBiometricErrorText(errorCode), Toast.LENGTH_SHORT).show();
                callback.onDenied();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                callback.onGranted();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getBaseContext(), getString(R.string.biometric_authentication_failed), Toast.LENGTH_SHORT).show();
                callback.onDenied();
            }
        });
        // PromptInfo.Builder requires negative button text when device credentials are not
        // allowed, and build throws without it.
        prompt.authenticate(
            new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.bio_secure_login))
                .setSubtitle(getString(R.string.log_in_biometric))
                .setNegativeButtonText(getString(R.string.cancel))
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. 5445 comes from the address screen and 9513 from the forced
        // password change.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5445 :
                    login(false);
                    break;
                case 9513 :
                    binding.edtPassword.setText(data.getStringExtra("newPassword"));
                    login(false);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set before super.onCreate. The setup steps after it all use
        // the binding, and the listeners are attached last.
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setupViews();
        initTag();
        loadSavedValues();
        bindClickListeners();
        checkBiometricAvailability();
    }
}
