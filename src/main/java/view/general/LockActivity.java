/*
 * PIN lock screen. Each digit key appends to input and adds a dot to passTextView, and at the
 * fourth digit the entry is either saved as the first PIN or compared with the stored one. A match
 * calls exitIfIndexCaller, which leaves only when the intent's "activity" extra is "Index". A
 * fingerprint result with RESULT_OK unlocks in the same way, and back goes to the home screen and
 * locks the app.
 */
package view.general;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import utils.AppHelper;
import settings.SettingsStore;

public class LockActivity extends LockHiltBase {


    /**
     * Not assigned in this class; it must be set before onCreate reads the PIN from it.
     */
    SettingsStore settings;

    private String password;
    private MaterialTextView passTextView;
    private MaterialTextView enterTextView;

    /**
     * Digits typed so far, at most four; cleared after a wrong PIN.
     */
    private String input = "";
    /**
     * Matches the FingerPrintActivity result in onActivityResult to the request made in onCreate.
     */
    private final int requestCode = 6855;

    public void BackKey_Click(View view) {
        String pass = passTextView.getText().toString();
        if (pass.length() > 0) {
            // Each digit adds the two characters "● ", so removing two drops one dot: "● ● "
            // becomes "● " while input loses its last digit.
            passTextView.setText(pass.substring(0, pass.length() - 2));
            input = input.substring(0, input.length() - 1);
        }
    }

    @SuppressLint("NewApi")
    public void Key_Click(View sender) {
        String password = passTextView.getText().toString();
        // Eight characters is four dots, so at most four digits are accepted: after three digits
        // the text has six characters and a fourth is still taken.
        if (password.length() < 8) {
            input += ((MaterialTextView) sender).getText();
            passTextView.setText(passTextView.getText().toString() + "● ");
            enterTextView.setText(getString(R.string.enter_password));

            if (input.length() == 4 && this.password.isEmpty()) {
                // No PIN yet: the first four digits entered become it.
                settings.setLockPin(input);
                this.password = input;
                exitIfIndexCaller();
            } else if (input.length() == 4) {
                if (input.equals(this.password)) {
                    exitIfIndexCaller();
                } else {
                    ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
                    input = "";
                    passTextView.setText("");
                    enterTextView.setText(getString(R.string.incorrect_password));
                }
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful fingerprint result unlocks; a cancelled one leaves the PIN pad in use.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            exitIfIndexCaller();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close this screen; it opens the home screen as a new task and then locks
        // the app.
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppHelper.lockApp(this.getBaseContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lock);
        super.onCreate(savedInstanceState);

        this.passTextView = findViewById(R.id.lock_txtPass);
        this.enterTextView = findViewById(R.id.lock_txtEnter);
        // The stored PIN is read once here and compared in Key_Click.
        this.password = settings.getLockPin();

        // FingerPrintActivity relies on API 23 fingerprint classes, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && settings.isFingerprintEnabled()) {
            Intent intent = new Intent(this, FingerPrintActivity.class);
            startActivityForResult(intent, this.requestCode);
        }

    }

    public void exitIfIndexCaller() {
        String activity = getIntent().getStringExtra("activity");
        if ("Index".equals(activity)) {
            // super.onBackPressed skips this class's override, which would open the home screen
            // instead of closing this one.
            super.onBackPressed();
        }
    }


}
