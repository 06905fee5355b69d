/*
 * Takes a server address, normalizes it, saves it as the server and base URL, and checks it with
 * isValidUrl through a freshly built API. If the address is accepted, the screen closes, returning
 * RESULT_OK only to non-cloud callers, such as login's request 5445. If it is rejected or the
 * request fails, the previous address is restored and an error is shown. isCloudUser starts as
 * true and changes only when the intent carries extras.
 */
package view.register;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.helpers.InputValidator;
import app.helpers.TextHelper;
import app.service.ApiServiceFactory;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import constants.StaticManagerCloud;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import utils.AppHelper;
import settings.SettingsStore;
import helper.ToastHelper;

@AndroidEntryPoint
public class RegisterServerAddressUrlActivity extends RegisterServerAddressUrlHiltBase {

    @Inject GeneralApi generalApi;
    @Inject SettingsStore settings;

    private TextInputEditText urlEdit;
    private TextInputLayout   urlLayout;
    private MaterialTextView  submitButton;
    private MaterialTextView  backButton;
    private MaterialTextView  defaultUrlView;
    private AppCompatImageView errorImage;
    private AppCompatImageView helpImage;

    /**
     * The server address saved before the current attempt, restored if the new one fails.
     */
    private String  previousUrl = "";
    private int     errorTapCount = 0;
    /**
     * When extras exist, this is read from "IsCloudUser". Bundle.getBoolean gives false if that
     * key is missing.
     */
    private Boolean isCloudUser   = Boolean.TRUE;

    private void saveServerUrl() {
        showWait(true);
        AppHelper.hideKeyboard(this);
        // The trimmed text passes through toEnglishDigits before isUrl checks it. Empty text gives
        // link_empty, and any other rejected text gives link_missed.
        String url = TextHelper.getInstance().toEnglishDigits(Objects.requireNonNull(urlEdit.getText()).toString().trim());
        if (!InputValidator.getInstance().isUrl(url)) {
            urlLayout.setErrorEnabled(true);
            urlLayout.setError(getString(url.isEmpty() ? R.string.link_empty : R.string.link_missed));
            showWait(false);
            return;
        }

        if (!url.endsWith("/")) url += "/";
        // Keep the old address so it can be restored if the new one fails
        previousUrl = settings.getServerUrl();
        // The new address is saved and set as the base URL before the check, and the isValidUrl
        // request is then sent through the rebuilt generalApi.
        settings.setServerUrl(url);
        StaticManagerCloud.baseUrl = url;
        generalApi = new ApiServiceFactory().generalApi();

        generalApi.isValidUrl().enqueue(new BaseApiCallback<>(this) {
            @Override public void onSuccess(
                Call<Boolean> call,
                Response<Boolean> response
            ) {
                // A cloud caller gets no result, and the screen just finishes.
                if (response.body()) {
                    if (!isCloudUser) setResult(RESULT_OK);
                    finish();
                } else {
                    urlLayout.setErrorEnabled(true);
                    urlLayout.setError(getString(R.string.invalid_link));
                    // The server URL goes back to previousUrl, while the base URL is read from
                    // settings.getBaseUrl.
                    settings.setServerUrl(previousUrl);
                StaticManagerCloud.baseUrl = settings.getBaseUrl();
                }
            }

            @Override public void onError(
                Call<Boolean> call,
                Throwable error
            ) {
                urlLayout.setErrorEnabled(true);
                urlLayout.setError(getString(R.string.invalid_link));
                settings.setServerUrl(previousUrl);
                StaticManagerCloud.baseUrl = settings.getBaseUrl();
            }
        });
    }

    private void bindClickListeners(){
        var activity = this;
        helpImage.setOnClickListener(view -> activity.onHelpClicked(view));

        // Cloud users see their saved address. Non-cloud users start with an empty field.
        urlEdit.setText(isCloudUser ? settings.getServerUrl() : "");
        urlLayout.setEndIconOnClickListener(view -> activity.onEndIconClicked(view));

        submitButton.setOnClickListener(view -> activity.onSubmitClicked(view));
        backButton.setOnClickListener(view -> activity.onBackClicked(view));
        defaultUrlView.setOnClickListener(view -> activity.onDefaultUrlClicked(view));
        errorImage.setOnClickListener(view -> activity.onErrorImageClicked(view));
        helpImage.setOnClickListener(view -> activity.onHelpIconClicked(view));
    }

    private void bindViews(){
        urlEdit = findViewById(R.id.enter_server_url_edt);
        urlLayout = findViewById(R.id.enter_server_url_lay);
        submitButton = findViewById(R.id.enterServerUrl_btnSubmit);
        backButton = findViewById(R.id.enterServerUrl_btnReturnBack);
        defaultUrlView = findViewById(R.id.enter_server_auto_gheyas_view);
        errorImage = findViewById(R.id.enter_server_url_show_error_img);
        helpImage = findViewById(R.id.activity_enter_server_url_img_help);
    }

    private void onHelpClicked(View view) {
        getHelpList();
    }

    private void onEndIconClicked(View view) {
        saveServerUrl();
    }

    private void onBackClicked(View view){ onBackPressed(); }

    private void onSubmitClicked(View view){ saveServerUrl(); }

    /**
     * Only fills the field, and nothing is saved until the user submits.
     */
    private void onDefaultUrlClicked(View view){ urlEdit.setText("https://www.vendor.example/web"); }

    // Shows the last system error after ten taps
    private void onErrorImageClicked(View view){
        errorTapCount++;
        // The count goes back to zero after the toast, so each further ten taps show the error
        // again.
        if (errorTapCount == 10) {
            ToastHelper.show(this,getString(R.string.last_system_error), settings.getLastSystemError());
            errorTapCount = 0;
        }
    }

    private void onHelpIconClicked(View view){ getHelpList(); }

    private void readIntentExtras(){
        // Any extras at all also hide the default address shortcut.
        if (getIntent().getExtras() != null) {
            isCloudUser = getIntent().getExtras().getBoolean("IsCloudUser");
            defaultUrlView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindViews must run before readIntentExtras, which hides defaultUrlView, and before
        // bindClickListeners, which uses isCloudUser to fill the field.
        setContentView(R.layout.activity_enter_server_url);
        super.onCreate(savedInstanceState);
        bindViews();
        readIntentExtras();
        bindClickListeners();
    }
}
