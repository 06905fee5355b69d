package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import common.AppEnums;
import constants.StaticManagerCloud;
import language.Language;
import models.StringPair;
import models.general.RecentActivityModel;

/**
 * The app's stored settings: one SharedPreferences file of the application context. The DI
 * component makes one instance and hands it to every screen.
 */
public class SettingsStore {

    /** How many recent-activity shortcuts are kept, newest first. */
    private static final int RECENT_ACTIVITY_LIMIT = 8;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SettingsStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cloud_settings", Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        return preferences.getString(key, "");
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // Server address: a user-given address is local mode; without one the app is a cloud user
    // whose address is looked up (dynamic) and saved as the web address.
    public String getServerUrl() {
        return getString("server_url");
    }

    public void setServerUrl(String url) {
        putString("server_url", url);
    }

    public boolean isCloudUser() {
        return getServerUrl().isEmpty();
    }

    /**
     * Cloud mode drops any user-given server address; local mode keeps the address that
     * RegisterServerAddressUrlActivity has just stored with setServerUrl.
     */
    public void setCloudMode(boolean cloud) {
        if (cloud)
            setServerUrl("");
    }

    public boolean isDynamicAddress() {
        return isCloudUser();
    }

    public void saveWebAddress(String address) {
        putString("web_address", address);
    }

    /**
     * The address of a lookup of the server's address: the vendor's own, or the same path on the
     * lookup host that this setting names (empty for the vendor's).
     */
    public String getAddressLookupUrl(AppEnums.ServerAddress address) {
        String host = getString("address_lookup_host");
        if (host.isEmpty())
            return address.getAddress();
        return host.replaceAll("/+$", "") + android.net.Uri.parse(address.getAddress()).getPath();
    }

    /**
     * The API address until a look-up has given one: the lookup host that this setting names, or
     * the vendor's (when the setting is empty).
     */
    public String getDefaultApiAddress(String vendorAddress) {
        String host = getString("address_lookup_host");
        return host.isEmpty() ? vendorAddress : host.replaceAll("/+$", "") + "/";
    }

    public void setAddressLookupHost(String host) {
        putString("address_lookup_host", host);
    }

    public String getBaseUrl() {
        return isCloudUser() ? getString("web_address") : getServerUrl();
    }

    // Device registration by mobile number and SMS code.
    public boolean isRegistered() {
        return preferences.getBoolean("registered", false);
    }

    public void setRegistered(boolean registered) {
        putBoolean("registered", registered);
    }

    public String getPhoneNumber() {
        return getString("mobile");
    }

    public void setMobile(String mobile) {
        putString("mobile", mobile);
    }

    public String getSmsCode() {
        return getString("sms_code");
    }

    public void setSmsCode(String smsCode) {
        putString("sms_code", smsCode);
    }

    public String getDeviceId() {
        String id = getString("device_id");
        if (id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString();
            putString("device_id", id);
        }
        return id;
    }

    // The company database chosen for this device.
    public String getLockSerial() {
        return getString("lock_serial");
    }

    public void setLockSerial(String lockSerial) {
        putString("lock_serial", lockSerial);
    }

    public void setNameTarafH(String name) {
        putString("name_taraf_h", name);
    }

    public void setEtebarTa(String etebarTa) {
        putString("etebar_ta", etebarTa);
    }

    public boolean isCreditEnabled() {
        return !getString("etebar_ta").isEmpty();
    }

    // Log-in state.
    public void setLoggedIn(boolean loggedIn) {
        putBoolean("logged_in", loggedIn);
    }

    public void setLoggedOut(boolean loggedOut) {
        putBoolean("logged_in", !loggedOut);
    }

    public String getSessionId() {
        return getString("session_id");
    }

    public void setSessionId(String sessionId) {
        putString("session_id", sessionId);
    }

    public void setUserCode(String userCode) {
        putString("user_code", userCode);
    }

    /** Whether the logged-in user may manage other users. */
    public Boolean getSettings() {
        return StaticManagerCloud.loginInfoModel.isAdminUser();
    }

    public boolean isSaveUserName() {
        return preferences.getBoolean("save_user_name", false);
    }

    public void setSaveUserName(boolean save) {
        putBoolean("save_user_name", save);
    }

    public String getSavedUserName() {
        return getString("saved_user_name");
    }

    public void setSavedUserName(String userName) {
        putString("saved_user_name", userName);
    }

    public boolean isFirstLogin() {
        return preferences.getBoolean("first_login", true);
    }

    public boolean needsFirstLogin() {
        return isFirstLogin();
    }

    public void setShowFirstLogin(boolean show) {
        putBoolean("first_login", show);
    }

    // Fingerprint log-in and the app lock.
    public boolean isBiometricEnabled() {
        return preferences.getBoolean("biometric", false);
    }

    public boolean isFingerprintEnabled() {
        return isBiometricEnabled();
    }

    public void setBiometricEnabled(Boolean enabled) {
        putBoolean("biometric", enabled);
    }

    public StringPair getBiometricCredentials() {
        StringPair credentials = new StringPair();
        credentials.setFirst(getString("biometric_user"));
        credentials.setSecond(getString("biometric_password"));
        return credentials;
    }

    public void setBiometricCredentials(StringPair credentials) {
        // An empty pair (first null) clears the stored credentials.
        preferences.edit().putString("biometric_user", credentials.getFirst())
                .putString("biometric_password", credentials.getSecond()).apply();
    }

    public boolean isSecurityEnabled() {
        return preferences.getBoolean("security", false);
    }

    public void setSecurityEnabled(boolean enabled) {
        putBoolean("security", enabled);
    }

    /** The app lock's 4-digit PIN; empty until the lock screen sets it. */
    public String getLockPin() {
        return getString("lock_pin");
    }

    public void setLockPin(String pin) {
        putString("lock_pin", pin);
    }

    // Help tips, shown once per screen until turned off.
    public boolean isHelpEnabled(String className) {
        return preferences.getBoolean("help_" + className, true);
    }

    public void setHelpEnabled(String className, boolean enabled) {
        putBoolean("help_" + className, enabled);
    }

    // The vendor's web user (tickets and invitations).
    public void setWebUserId(String webUserId) {
        putString("web_user_id", webUserId);
    }

    /** The user of the vendor's ticket panel. */
    public String getUserId() {
        return getTicketUserId();
    }

    public String getTicketUserId() {
        return preferences.getString("ticket_user_id", null);
    }

    public void saveWebUserResult(String result) {
        putString("ticket_user_id", result);
    }

    public boolean isCloudInviteEnabled() {
        return isCloudUser() && !getString("web_user_id").isEmpty();
    }

    // Look and language.
    public void setLanguage(Language language) {
        putString("language", language.name());
    }

    public String getFontPath() {
        return StaticManagerCloud.selectedFont;
    }

    public String getLastSystemError() {
        return getString("last_system_error");
    }

    // Defaults of the shop screens.
    public String getDefaultBankCode() {
        return getString("default_bank_code");
    }

    public void setDefaultBankCode(String code) {
        putString("default_bank_code", code);
    }

    public String getPosCode() {
        return getString("pos_code");
    }

    public void setPosCode(String code) {
        putString("pos_code", code);
    }

    // Recent activities shown on the home screen.
    public List<RecentActivityModel> getRecentActivities() {
        List<RecentActivityModel> list = gson.fromJson(preferences.getString("recent_activities", "[]"),
                new TypeToken<List<RecentActivityModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void addRecentActivity(RecentActivityModel activity) {
        List<RecentActivityModel> list = getRecentActivities();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (activity.getClassName().equals(list.get(i).getClassName())
                    && Objects.equals(activity.getParameters(), list.get(i).getParameters()))
                list.remove(i);
        }
        list.add(0, activity);
        while (list.size() > RECENT_ACTIVITY_LIMIT)
            list.remove(list.size() - 1);
        putString("recent_activities", gson.toJson(list));
    }
}
