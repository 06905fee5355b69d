package barcode;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a barcode scan in a scanner app through the ZXing scan intent and reads its result.
 * The result arrives in the activity's onActivityResult under REQUEST_CODE.
 */
public class BarcodeScanner {
    public static final int REQUEST_CODE = 0x0000c0de;
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final String EXTRA_RESULT = "SCAN_RESULT";
    private static final String EXTRA_RESULT_FORMAT = "SCAN_RESULT_FORMAT";

    private final Activity activity;
    private String prompt;

    public BarcodeScanner(Activity activity) {
        this.activity = activity;
    }

    /**
     * Text the scanner shows while scanning.
     */
    public BarcodeScanner setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    /**
     * Opens the scanner. Throws ActivityNotFoundException when no scanner app is installed.
     */
    public void initiateScan() {
        Intent intent = new Intent(SCAN_ACTION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (prompt != null)
            intent.putExtra("PROMPT_MESSAGE", prompt);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The scan result, or null when the request code is not the scan's. A cancelled scan gives a
     * result whose contents are null.
     */
    public static ScanResult parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE)
            return null;
        if (resultCode == Activity.RESULT_OK && data != null)
            return new ScanResult(data.getStringExtra(EXTRA_RESULT), data.getStringExtra(EXTRA_RESULT_FORMAT));
        return new ScanResult(null, null);
    }
}
