/*
 * Shows a yes/no dialog whose title and optional message come from the launching intent, and
 * reports the choice back to the caller as an activity result. Confirm returns RESULT_OK with the
 * caller's own intent, and cancel returns RESULT_CANCELED with no data. Both then call
 * onBackPressed to close.
 */
package view.general;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import app.helpers.DisplayHelper;

public class Confirm extends BaseDialogActivity {

    private void onConfirmClick(View view) {
        // Passing back the launching intent returns whatever extras the caller put in to its
        // onActivityResult.
        setResult(RESULT_OK, getIntent());
        onBackPressed();
    }

    private void onCancelClick(View view) {
        setResult(RESULT_CANCELED);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.delete_confirm);

        // GET DATA FROM CALLER
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        // Defaults to true when the caller sets no flag, so only an explicit false stops the
        // dialog closing on an outside touch.
        boolean isCancelable = getIntent().getBooleanExtra("IS_DIALOG_CANCELABLE", true);

        TextView txtMessage = findViewById(R.id.delete_confirm_txtMessage);
        TextView txtTitle = findViewById(R.id.delete_confirm_txtTitle);
        MaterialTextView btnOK = findViewById(R.id.delete_confirm_OK);
        MaterialTextView btnCancel = findViewById(R.id.delete_confirm_NO);

        txtTitle.setText(title);
        // A null message leaves the layout's own text in place.
        if (message != null) {
            txtMessage.setText(message);
        }
        int width = DisplayHelper.getInstance().getWidth(this) / 3;
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!isCancelable) {
            setFinishOnTouchOutside(false);
        }

        btnOK.setOnClickListener(this::onConfirmClick);
        btnCancel.setOnClickListener(this::onCancelClick);
    }
}
