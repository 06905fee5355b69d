/*
 * Shows a fingerprint prompt dialog and ties it to a key held in the Android key store. Each
 * resume checks for hardware, the USE_FINGERPRINT permission and enrolled fingerprints, and if any
 * is missing it sets RESULT_CANCELED and closes. Otherwise createKey generates an AES key under
 * "generatedKey" that needs user authentication, initCipher loads it into an encrypting cipher,
 * and the cipher is wrapped in a CryptoObject for a FingerprintAuthenticator to listen with.
 * createKey sets the keyStore field that initCipher reads, so it must run first. onStop stops and
 * drops the authenticator.
 */
package view.general;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import fingerprint.FingerprintAuthenticator;

@SuppressLint("NewApi")
public class FingerPrintActivity extends BaseDialogActivity {

    /**
     * Authenticator from the latest successful resume; null before the first one and after onStop.
     */
    private FingerprintAuthenticator fingerprintAuth;
    /**
     * Set by initCipher and wrapped in the CryptoObject passed to the authenticator.
     */
    private Cipher cipher;

    /**
     * Set in createKey and read in initCipher; null until createKey has run.
     */
    private KeyStore keyStore;
    private MaterialTextView errorText;
    private ImageView iconImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.finger_print_dialog);
        // Touching outside does not dismiss the dialog; only the two buttons or back close it.
        setFinishOnTouchOutside(false);

        final MaterialTextView desc = findViewById(R.id.finger_print_activity_desc);
        final MaterialTextView cancel = findViewById(R.id.finger_print_activity_cancel);
        final MaterialTextView key = findViewById(R.id.finger_print_activity_key);
        errorText = findViewById(R.id.finger_print_activity_errorText);
        iconImage = findViewById(R.id.finger_print_activity_icon);

        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes just this dialog, returning to the screen that opened it.
                onBackPressed();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and those below it in the task sharing its
                // affinity, so cancel leaves the whole flow rather than returning to the caller.
                finishAffinity();
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onResume() {
        super.onResume();
        //Check finger print hardware
        KeyguardManager keyguardManager =
                (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager =
                (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        // Resets the error text and icon at each resume before listening starts again.
        errorText.setText("");
        iconImage.setImageResource(R.drawable.fingerprint);

        // Each failed check sets RESULT_CANCELED before closing, so a caller waiting on a result
        // sees no success.
        if (!fingerprintManager.isHardwareDetected()) {
            setResult(RESULT_CANCELED);
            onBackPressed();

        } else {
            // Checks whether the fingerprint permission is granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                setResult(RESULT_CANCELED);
                onBackPressed();

            } else {
                // Check whether at least one fingerprint is registered

                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    setResult(RESULT_CANCELED);
                    onBackPressed();
                } else {
                    // Create the key

                    createKey();

                    // Initialize the cipher with the key
                    if (initCipher()) {
                        //If the cipher is initialized successfully, then create a CryptoObject instance

                        FingerprintManager.CryptoObject cryptoObject =
                                new FingerprintManager.CryptoObject(cipher);

                        // A new authenticator is built on each resume. One still listening from
                        // an earlier resume is stopped first.
                        if (fingerprintAuth != null) {
                            fingerprintAuth.stopListening();
                        }
                        // Reached only when initCipher succeeds; when it returns false no
                        // authenticator starts and the dialog stays open with no result set.
                        fingerprintAuth = new FingerprintAuthenticator(this);
                        fingerprintAuth.startListening(fingerprintManager, cryptoObject);
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onResume may have closed before creating an authenticator, hence the null check;
        // clearing the field afterwards stops the next resume from stopping it a second time.
        if (fingerprintAuth != null) {
            fingerprintAuth.stopListening();
            fingerprintAuth = null;
        }
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initializes it for encryption with the "generatedKey" key
     * from keyStore, so createKey must have set keyStore first. It returns false only on
     * KeyPermanentlyInvalidatedException, which the key store raises for a key that can no longer
     * be used. Every other failure is rethrown as a RuntimeException.
     */
    @TargetApi(Build.VERSION_CODES.M)
    //Initialize the cipher using the Cipher.init () method during operation to encrypt with the key
    @SuppressLint("InlinedApi")
    public boolean initCipher() {

        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // load(null) prepares the Android key store, which takes no input stream.
            keyStore.load(null);
            // The alias must match KEY_NAME in createKey; the Android key store takes no key
            // password, hence null.
            SecretKey key = (SecretKey) keyStore.getKey("generatedKey", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            //Return true if the cipher has been initialized successfully
            return true;


        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Gets the Android key store and an AES key generator backed by it, then generates a key under
     * "generatedKey" for encryption and decryption. It runs on every resume that gets past the
     * three checks.
     */
    @SuppressLint({"TrulyRandom", "InlinedApi"})
    @TargetApi(Build.VERSION_CODES.M)
    protected void createKey() {
        // Alias of the key in the Android key store
        final String KEY_NAME = "generatedKey";
        KeyGenerator keyGenerator;
        try {
            // A failure here is only printed, leaving keyStore as it was.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            throw new RuntimeException(
                    "Failed to get KeyGenerator instance", e);
        }


        try {
            keyStore.load(null);
            // Requiring user authentication means the key can be used only through an
            // authenticated operation such as the fingerprint CryptoObject; the CBC mode and PKCS7
            // padding must match the transformation in initCipher, or the init there fails.
            keyGenerator.init(new

                    KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

}
