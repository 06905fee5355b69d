/*
 * Shows the payment rows recorded for one cash-desk close. The rows are fetched from ShopService
 * using the "CashDeskCode" and "typePayment" intent extras. The "reqCode" extra decides whether
 * the rows are shown with the POS adapter or the cheque adapter, and which title appears. An empty
 * reply finishes the screen with result code 1, and a failed call finishes it with
 * RESULT_CANCELED.
 */
package view.shop;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.CashDeskPosDetailsAdapter;
import app.adapters.PaymentAdapter;
import app.service.BaseApiCallback;
import app.service.ShopService;
import component.RtlGridLayoutManager;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import models.shop.DataRizSanadReqModel;
import models.shop.PaymentRizSanadModel;

import common.AppEnums;

public class ShopCashDeskCloseDetailsActivity extends ShopCashDeskCloseDetailsBase {

    private MaterialTextView titleView;
    private AppCompatImageView backImage;
    private RecyclerView recyclerView;
    private int requestCode;
    /**
     * These two codes are compared with the "reqCode" extra; any other value loads nothing and
     * leaves the title unset.
     */
    private int posRequestCode = 36455;
    private int chequeRequestCode = 35474;
    /**
     * This total is never reset, so each successful load adds its bank rows on top of earlier
     * ones.
     */
    long bankTotal;
    ShopService apiService;


    /**
     * Adds getMablagh of every row whose payment type equals the Bank code. For example, rows of
     * bank 1000, cash 500 and bank 250 raise bankTotal by 1250.
     */
    private void sumBankPayments(List<PaymentRizSanadModel> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCodeNoeePardakht() == AppEnums.PaymentType.Bank.getCode()) {
                bankTotal += items.get(i).getMablagh();
            }
        }
    }

    private void showCheques(List<PaymentRizSanadModel> paymentRizSanadModels) {

        PaymentAdapter itemsAdapter = new PaymentAdapter(this, paymentRizSanadModels);

        // A one-column RTL grid, so rows stack as a single vertical list.
        final RecyclerView.LayoutManager mLayoutManager = new RtlGridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.setAdapter(itemsAdapter);
    }

    private void showPos(List<PaymentRizSanadModel> paymentRizSanadModels) {

        CashDeskPosDetailsAdapter itemsAdapter = new CashDeskPosDetailsAdapter(this, paymentRizSanadModels);

        final RecyclerView.LayoutManager mLayoutManager = new RtlGridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.setAdapter(itemsAdapter);
    }

    private void setListeners() {
        backImage.setOnClickListener(this::onBackClicked);
    }

    private void bindViews() {
        titleView = findViewById(R.id.full_page_recycler_title_view);
        recyclerView = findViewById(R.id.full_page_recycler);
        backImage = findViewById(R.id.full_page_recycler_back_img);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void loadPayments(int type) {

        DataRizSanadReqModel requestModel = new DataRizSanadReqModel();
        // Assumes the starting intent carries extras with a long "CashDeskCode"; a missing key
        // yields 0.
        requestModel.setCode(getIntent().getExtras().getLong("CashDeskCode"));
        requestModel.setTypePayment(type);
        apiService.getDataRizSanad(requestModel).enqueue(new BaseApiCallback<>() {

            @Override
            public void onSuccess(Call<List<PaymentRizSanadModel>> call, Response<List<PaymentRizSanadModel>> response) {

                List<PaymentRizSanadModel> items = response.body();
                // Assumes a non-null body; only a non-empty list is displayed.
                if (!items.isEmpty()) {
                    if (requestCode == chequeRequestCode) {
                        showCheques(items);
                    } else if (requestCode == posRequestCode) {
                        showPos(items);
                    }
                    // The bank sum runs after display, whichever adapter was chosen.
                    sumBankPayments(items);
                } else {
                    // Result code 1, the value of RESULT_FIRST_USER, tells the caller there was
                    // nothing to show.
                    setResult(1);
                    finish();
                }
            }

            @Override
            public void onError(Call<List<PaymentRizSanadModel>> call, Throwable t) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void setupTitle() {
        // requestCode must be stored before loadPayments, because the async callback compares it
        // to choose the adapter.
        requestCode = getIntent().getExtras().getInt("reqCode");
        if (requestCode == posRequestCode) {
            loadPayments(getIntent().getExtras().getInt("typePayment"));
            titleView.setText(getResources().getString(R.string.pos_list));
        } else if (requestCode == chequeRequestCode) {
            loadPayments(getIntent().getExtras().getInt("typePayment"));
            titleView.setText(getResources().getString(R.string.cheque_list));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, and bindViews must run after it so that
        // findViewById finds the views.
        setContentView(R.layout.shop_cash_desk_close_details);
        super.onCreate(savedInstanceState);
        bindViews();
        setListeners();
        setupTitle();
    }
}
