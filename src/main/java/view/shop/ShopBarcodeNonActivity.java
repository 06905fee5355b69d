/*
 * Scans a barcode with the camera and returns the contents to the caller under "SCANNED_BARCODE".
 * The scan starts only after camera permission is confirmed or granted. A denial returns result
 * code 1, and a scan with no contents closes without setting a result.
 */
package view.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import barcode.BarcodeScanner;
import barcode.ScanResult;

import base.BaseActivity;

import com.gheyas.cloud.R;

public class ShopBarcodeNonActivity extends BaseActivity {

    private void checkCameraPermission() {
        hideKeyboard();
        // If permission is missing, request code 123 is sent, and onRequestPermissionsResult
        // starts the scanner or gives up.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
        } else {
            startScanner();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is null, the activity finishes without setResult, so the caller gets
        // RESULT_CANCELED.
        if (data != null) {
            final ScanResult scanResult = BarcodeScanner.parseResult(requestCode, resultCode, data);
            if (scanResult == null || scanResult.getContents() == null) { finish(); return; }
            // The incoming result intent is reused as the reply, with the scanned contents added
            // to it.
            data.putExtra("SCANNED_BARCODE", scanResult.getContents());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_barcode_n);
        super.onCreate(savedInstanceState);
        checkCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // An empty grantResults array, which comes from an interrupted request, is handled as
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else {
                setResult(1);
                finish();
            }
        }
    }

    public void startScanner() {
        // Failures while starting the scanner are only logged, and the activity then stays open
        // with no scan.
        try {
            BarcodeScanner barcodeScanner = new BarcodeScanner(this);
            barcodeScanner.setPrompt("");
            barcodeScanner.initiateScan();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }
}
