/*
 * Lets the user add a summary to a saved sale factor. On create it loads the factor by the value
 * passed as FactorNumber and keeps the document and its header. Register writes the summary into
 * that header and sends the document with an empty article list to updateFactor. On success it
 * returns the new save result and the summary to the caller.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.service.BaseApiCallback;
import app.service.ShopService;

import java.util.ArrayList;

import models.shop.DocumentReqModel;
import models.shop.SaleDocumentHeaderModel;
import models.shop.SaleDocumentModel;
import models.shop.ShopSaveResultModel;
import models.shop.TrsDocumentArticleModel;
import retrofit2.Call;
import retrofit2.Response;

public class ShopFactorDoneMoreInfo extends HiltActivityBaseE {

    ShopService factorService;
    private TextInputLayout summeryLayout;
    private TextInputEditText summeryInput;
    private AppCompatImageView closeButton;
    private MaterialTextView registerButton;
    private SaleDocumentModel saleDocument;
    private SaleDocumentHeaderModel saleHeader;
    private long factorNumber;

    /**
     * Starting with empty models means saveFactor has objects to fill if register is tapped before
     * the load returns; the request then sends an empty document with only the summary set.
     */
    public ShopFactorDoneMoreInfo() {
        saleDocument = new SaleDocumentModel();
        saleHeader = new SaleDocumentHeaderModel();
    }

    private void setupListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        registerButton.setOnClickListener(this::onRegisterClick);
    }

    private void bindViews() {
        summeryLayout = findViewById(R.id.activity_shop_factor_done_more_info_summery_lay);
        summeryInput = findViewById(R.id.activity_shop_factor_done_more_info_summery_edt);
        closeButton = findViewById(R.id.activity_shop_factor_done_more_info_img_close);
        registerButton = findViewById(R.id.activity_shop_factor_done_more_info_register_txt);
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void onRegisterClick(View view) {
        saveFactor();
    }

    /**
     * When this activity loaded, then load factor information by API and save in a local model for using
     * when send factor for saving
     */
    private void loadFactor() {
        // Defaults to -1 when the extra is missing.
        factorNumber = getIntent().getLongExtra("FactorNumber", -1);

        DocumentReqModel requestModel = new DocumentReqModel(factorNumber, true, false);
        factorService.getFactor(requestModel).enqueue(new BaseApiCallback<SaleDocumentModel>() {
            @Override
            public void onSuccess(Call<SaleDocumentModel> call, Response<SaleDocumentModel> result) {
                saleDocument = result.body();
                saleHeader = saleDocument.getHeader();
            }

            @Override
            public void onError(Call<SaleDocumentModel> call, Throwable thr) {
                // A failed load disables register and shows a toast, so the empty models cannot be
                // sent after that.
                registerButton.setEnabled(false);
                Toast.makeText(ShopFactorDoneMoreInfo.this, getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void saveFactor() {
        ArrayList<TrsDocumentArticleModel> modelList = new ArrayList<>();
        saleHeader.setSummery(summeryInput.getText().toString());
        saleDocument.setHeader(saleHeader);
        // The document is sent with an empty article list, whatever articles the loaded factor
        // had.
        saleDocument.setTrsArtikles(modelList);

        factorService.updateFactor(saleDocument).enqueue(new BaseApiCallback<ShopSaveResultModel>() {
            @Override
            public void onSuccess(Call<ShopSaveResultModel> call, Response<ShopSaveResultModel> result) {
                // update save result model
                ShopSaveResultModel modifiedSaveResult = result.body();
                Intent intent = new Intent();
                intent.putExtra("shopResultModel", modifiedSaveResult);
                // The summary is read from the input again when the reply arrives, not taken from
                // the value that was sent.
                intent.putExtra("summery", summeryInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Call<ShopSaveResultModel> call, Throwable thr) {
                Toast.makeText(ShopFactorDoneMoreInfo.this, getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_factor_done_more_info);
        loadFactor();
        bindViews();
        setupListeners();
    }
}
