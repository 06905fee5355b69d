/*
 * Shows a no-internet screen. try_Click sets RESULT_OK and closes once AppHelper reports a
 * network; otherwise it shows a toast and stays open. Back closes without setting a result, so the
 * caller gets RESULT_CANCELED.
 */
package view.general;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import com.gheyas.cloud.R;

import utils.AppHelper;
import helper.ToastHelper;

public class InternetErrorActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internet_error);


        TextView txt = findViewById(R.id.internet_error_text2);
        TextView btn = findViewById(R.id.internet_error_try);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Public with a View parameter, the signature an onClick handler needs.
     */
    public void try_Click(View sender) {
        if (AppHelper.getInstance().isNetworkAvailable(getBaseContext())) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastHelper.show(this,getString(R.string.no_internet_connection));
        }
    }
}
