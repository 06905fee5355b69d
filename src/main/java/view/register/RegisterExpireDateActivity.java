/*
 * Shows today's date, the saved lock serial and the account's expiry or low-credit status, with a
 * button that opens a renewal page for that lock serial. It reads the "HaveCredit" and
 * "ExpireDate" extras and takes the rest from StaticManagerCloud.loginInfoModel, so that model
 * must already be set when this screen opens. onCreate binds views before reading the extras and
 * filling the views in.
 */
package view.register;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import date.CurrentDateTime;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import constants.StaticManagerCloud;

import settings.SettingsStore;

public class RegisterExpireDateActivity extends RegisterExpireDateHiltBase {

    SettingsStore settings;

    private boolean hasCredit;
    private String expireDate;
    private AppCompatImageView helpImage;
    private MaterialTextView dayText;
    private MaterialTextView dayWeekText;
    private MaterialTextView monthText;
    private MaterialTextView yearText;
    private MaterialTextView creditDateText;
    private MaterialTextView expireDecText;
    private MaterialTextView lockSerialText;
    private MaterialButton extendButton;

    private void readIntentExtras() {
        // When credit remains, the expiry-date extra is not read. expireDate then stays null, and
        // the date shown comes from loginInfoModel.
        this.hasCredit = getIntent().getBooleanExtra("HaveCredit", false);
        if (!this.hasCredit)
            this.expireDate = getIntent().getStringExtra("ExpireDate");
    }

    private void bindData() {
        helpImage.setOnClickListener(this::onHelpClicked);
        if (hasCredit) {
            // This text is always overwritten below, where the final expiry message is chosen.
            expireDecText.setText(getString(R.string.credit_running_out));
        }
        CurrentDateTime currentDateTime = new CurrentDateTime();
        dayText.setText(String.valueOf(currentDateTime.getDay()));
        dayWeekText.setText(currentDateTime.getDayOfWeekName());
        monthText.setText(currentDateTime.getMonthName());
        yearText.setText(String.valueOf(currentDateTime.getYear()));
        lockSerialText.setText(settings.getLockSerial());
        // The local expiry date from the login result takes precedence. The intent's date is used
        // only when that value is null.
        creditDateText.setText(StaticManagerCloud.loginInfoModel.getExpireDateLocal() == null ? expireDate : StaticManagerCloud.loginInfoModel.getExpireDateLocal());
        // The countdown message needs both the HaveCredit flag and a positive day count. For
        // example, HaveCredit with 5 remaining days shows the will-expire text, then 5, then the
        // remained text. Zero days, or a false flag, shows the expired text instead.
        expireDecText.setText((hasCredit && StaticManagerCloud.loginInfoModel.getRemainedExpireDays() > 0) ?
                (getString(R.string.credit_will_expire) + StaticManagerCloud.loginInfoModel.getRemainedExpireDays() + "  " + getString(R.string.credit_remained)) :
                getString(R.string.credit_expired));
        extendButton.setOnClickListener(this::onExtendClicked);
    }

    private void bindViews() {
        helpImage = (AppCompatImageView) findViewById(R.id.activity_register_expire_date_img_help);
        dayText = (MaterialTextView) findViewById(R.id.activity_register_expire_date_day_txt);
        dayWeekText = (MaterialTextView) findViewById(R.id.activity_register_expire_date_day_week_img);
        monthText = (MaterialTextView) findViewById(R.id.activity_register_expire_date_month_img);
        yearText = (MaterialTextView) findViewById(R.id.activity_register_expire_date_year_img);
        creditDateText = (MaterialTextView) findViewById(R.id.activity_register_expire_date_credit_date_txt);
        lockSerialText = (MaterialTextView) findViewById(R.id.activity_register_expire_date_lock_serial_txt);
        expireDecText = (MaterialTextView) findViewById(R.id.activity_register_expire_date_expire_dec_txt);
        extendButton = (MaterialButton) findViewById(R.id.activity_register_expire_date_btn);
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    private void onExtendClicked(View v) {
        // The saved lock serial is appended as a query parameter, so the renewal page opens for
        // this account.
        openUrl("https://www.cloudvendor.example/cloud/extendsetting?lockSerial=" + settings.getLockSerial());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_expire_date);
        // Views must be bound before bindData writes to them and attaches its listeners.
        bindViews();
        readIntentExtras();
        bindData();
    }
}
