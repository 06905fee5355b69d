package fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gheyas.cloud.R;

/**
 * Listens to the fingerprint sensor for the fingerprint dialog (FingerPrintActivity). A matching
 * finger closes the dialog with RESULT_OK; a failed or unreadable touch is shown in the dialog's
 * error text and the sensor keeps listening until stopListening.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    private final Context context;
    private CancellationSignal cancellationSignal;

    public FingerprintAuthenticator(Context context) {
        this.context = context;
    }

    public void startListening(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED)
            return;
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Cancelling through stopListening also ends here; that is not an error to show.
        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED)
            showError(errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        showError(context.getString(R.string.biometric_authentication_failed));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    private void showError(CharSequence message) {
        if (context instanceof Activity) {
            TextView errorText = ((Activity) context).findViewById(R.id.finger_print_activity_errorText);
            if (errorText != null)
                errorText.setText(message);
        }
    }
}
