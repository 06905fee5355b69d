/*
 * Checks the app lock, LockActivity, which the home screen starts with the "activity" extra set to
 * "Index" when the security setting is on. Tests cover storing the first PIN, rejecting a wrong
 * one, unlocking through the fingerprint screen FingerPrintActivity, no lock with the setting off,
 * and a lock that stays shut when started without that extra. Keys are pressed by searching the
 * window for a clickable TextView bearing the digit, and started activities are read from
 * Robolectric's shadow records.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import settings.SettingsStore;
import stubs.AndroidKeyStore;
import support.App;
import view.general.FingerPrintActivity;
import view.general.LockActivity;
import view.general.MainCloudActivity;

/** The app lock: with the security setting on, the home screen opens behind a 4-digit PIN. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockTest {

    /** Taps the PIN pad's keys, as a user would. */
    private static void type(LockActivity lock, String digits) {
        // Digits are clicked one at a time in order; a digit with no matching key makes key return
        // null and the click throws a NullPointerException.
        for (char c : digits.toCharArray())
            key(lock.getWindow().getDecorView(), String.valueOf(c)).performClick();
    }

    /**
     * Searches depth first and returns the first match in child order; requiring isClickable skips
     * labels that merely show the same digit.
     */
    private static View key(View v, String digit) {
        if (v instanceof TextView && digit.equals(((TextView) v).getText().toString()) && v.isClickable())
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), digit);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The lock is built from the exact intent the home screen started, so it receives the "Index"
     * extra; a lock built without it stays shut, as the last test shows.
     */
    private static LockActivity lockFromHome(SettingsStore settings) {
        settings.setShowFirstLogin(false);
        Robolectric.buildActivity(MainCloudActivity.class).setup();
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Index", started.getStringExtra("activity"));
        return Robolectric.buildActivity(LockActivity.class, started).setup().get();
    }

    @Test
    public void theFirstPinIsKeptAndThenOpensTheHomeScreenOnlyWhenTyped() throws Exception {
        SettingsStore settings = Behind.login();
        settings.setSecurityEnabled(true);
        // An empty PIN means none is set yet, so the first four digits typed become the PIN and
        // unlock at once.
        settings.setLockPin("");

        LockActivity first = lockFromHome(settings);
        type(first, "2580");
        assertTrue("the first PIN unlocks", first.isFinishing());
        assertEquals("2580", settings.getLockPin());

        LockActivity again = lockFromHome(settings);
        type(again, "1234");
        assertFalse("a wrong PIN keeps the lock", again.isFinishing());
        assertEquals(again.getString(R.string.incorrect_password),
                ((TextView) again.findViewById(R.id.lock_txtEnter)).getText().toString());
        // After a wrong PIN the message changes and the typed digits are cleared, so the next four
        // digits start a fresh attempt.
        assertEquals("", ((TextView) again.findViewById(R.id.lock_txtPass)).getText().toString());
        type(again, "2580");
        assertTrue(again.isFinishing());
        assertEquals("2580", settings.getLockPin());
    }

    @Test
    public void aFingerprintOpensTheLockToo() throws Exception {
        // The keystore is installed before login and before the lock is built, so it is already in
        // place when the fingerprint screen starts.
        AndroidKeyStore.install();
        SettingsStore settings = Behind.login();
        settings.setSecurityEnabled(true);
        settings.setLockPin("1111");
        settings.setBiometricEnabled(true);
        Application app = RuntimeEnvironment.getApplication();
        // Detected hardware, one enrolled finger and the granted permission are set together; the
        // test then expects the lock to start FingerPrintActivity for a result.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        LockActivity lock = lockFromHome(settings);
        App.Child<FingerPrintActivity> dialog = fingerprintDialog(lock);
        sensor.authenticationFails();
        Behind.layout(dialog.activity, "fingerprint-not-recognised");
        assertEquals(dialog.activity.getString(R.string.biometric_authentication_failed),
                ((TextView) dialog.activity.findViewById(R.id.finger_print_activity_errorText)).getText().toString());
        // After the failed read, the key button is clicked and deliver hands the dialog's result
        // back to the lock, which must remain open.
        dialog.activity.findViewById(R.id.finger_print_activity_key).performClick();
        dialog.deliver();
        assertFalse("a finger not recognised leaves the lock shut", lock.isFinishing());
        type(lock, "1111");
        assertTrue("the PIN pad still opens it", lock.isFinishing());

        LockActivity again = lockFromHome(settings);
        App.Child<FingerPrintActivity> recognised = fingerprintDialog(again);
        // A successful read followed by deliver is enough on its own to finish the lock, without
        // any PIN typed.
        sensor.authenticationSucceeds();
        recognised.deliver();
        assertTrue(again.isFinishing());
    }

    /**
     * The fingerprint screen is built from the intent the lock started for a result, and App.Child
     * ties it to the lock so its result can be delivered back.
     */
    private static App.Child<FingerPrintActivity> fingerprintDialog(LockActivity lock) {
        ShadowActivity.IntentForResult asked = shadowOf(lock).getNextStartedActivityForResult();
        assertEquals(FingerPrintActivity.class.getName(), asked.intent.getComponent().getClassName());
        return new App.Child<>(lock, asked.intent, Robolectric.buildActivity(FingerPrintActivity.class, asked.intent).setup().get());
    }

    @Test
    public void withoutTheSecuritySettingThereIsNoLock() throws Exception {
        SettingsStore settings = Behind.login();
        settings.setSecurityEnabled(false);
        settings.setShowFirstLogin(false);
        Robolectric.buildActivity(MainCloudActivity.class).setup();
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Nothing started, or a start of some other screen, both pass; only a start of the lock
        // fails.
        assertTrue(started == null || !LockActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void aLockNotOpenedByTheHomeScreenStaysShut() throws Exception {
        SettingsStore settings = Behind.login();
        settings.setLockPin("4321");
        // The intent carries no "activity" extra and the security setting is not switched on, so
        // even the stored PIN typed correctly leaves the lock unfinished.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, new Intent()).setup().get();
        type(lock, "4321");
        assertFalse(lock.isFinishing());
    }
}
