package view.general;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the small screens shown as dialogs (Confirm, FingerPrintActivity). They need no
 * injected service, so unlike BaseActivity this is a plain AppCompatActivity; it only applies the
 * app font set up with ViewPump at start-up, like every other screen.
 */
public abstract class BaseDialogActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
