/*
 * Opens a cash desk for a chosen store. The user picks a store from a server-loaded list, enters
 * an opening amount and an optional description, and submits. After a successful open, the desk's
 * open/close state is fetched again and stored in the shared static holder before the screen
 * closes. The "from" extra read at creation decides what happens next: the cash desk document list
 * gets RESULT_OK, or, when started from the main report, the invoice entry screen is launched, in
 * its tablet form at a smallest width of 600dp or more.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import constants.StaticManagerCloud;

import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.ShopService;
import common.NumberFormatWatcher;

import java.util.ArrayList;
import java.util.List;

import models.ComboItem;
import models.general.ResultModel;
import models.shop.GetStoreParamModel;
import models.shop.OpenCashDeskModel;
import models.shop.PosOpenCloseInfoModel;
import models.shop.StoreModel;
import helper.ToastHelper;

public class ShopOpenCashDeskActivity extends ShopOpenCashDeskActivityBase {
    private TextInputEditText storeCodeEdt;
    private TextInputLayout storeLayout;
    private TextInputEditText priceEdt;
    private TextInputLayout inventoryLayout;
    private TextInputEditText descriptionEdt;
    private MaterialTextView submitButton;
    private AppCompatImageView closeImage;
    private String source;
    private ScrollView scrollView;
    ShopService api;
    /**
     * Compared in onActivityResult; only a result carrying this code and RESULT_OK fills the store
     * field.
     */
    private int requestCode = 25487;

    private void bindListeners() {
        priceEdt.addTextChangedListener(new NumberFormatWatcher(priceEdt));
        closeImage.setOnClickListener(this::onCloseClick);
        // The store field is filled from a picker rather than by typing, so a click on it loads
        // the store list.
        storeCodeEdt.setOnClickListener(this::onStoreClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void bindViews() {
        storeCodeEdt =  findViewById(R.id.StoreCode);
        storeLayout =  findViewById(R.id.open_cash_desk_store_layout);
        priceEdt =  findViewById(R.id.Price);
        inventoryLayout =  findViewById(R.id.open_cash_desk_inventory_layout);
        descriptionEdt =  findViewById(R.id.Description);
        submitButton =  findViewById(R.id.open_cashDesk_btnSubmit);
        closeImage =  findViewById(R.id.open_cash_desk_close_img);
        scrollView =  findViewById(R.id.shop_open_cash_desk_main_scroll);
    }

    /**
     * Only the store and the price are required; the description may stay empty.
     */
    private boolean validateFields(){
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(this.storeCodeEdt);
        editTexts.add(this.priceEdt);
        return checkField(editTexts, scrollView);
    }

    private void onCloseClick(View v){
         finish();
    }

    private void onStoreClick(View v){
         showStorePicker(v);
    }

    private void onSubmitClick(View v){
         submit();
    }

    private void submit() {
        if (validateFields()) {
            // The request is built from the views registered in setTag. On success the screen does
            // not close here; closing happens only after loadPosInfo has refreshed the desk state.
            OpenCashDeskModel viewModel = (OpenCashDeskModel) setViewToModel(OpenCashDeskModel.class);
                api.openCashDesk(viewModel).enqueue(new BaseApiCallback<ResultModel>(this) {
                    @Override
                    public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    loadPosInfo();

                    }

                    @Override
                    public void onError(Call<ResultModel> call, Throwable t) {
                        // On failure the throwable's message is shown and the form stays open with
                        // its values, so it can be submitted again.
                        ToastHelper.show(getBaseContext(), t.getMessage());
                    }
                });
        }
    }

    // Class name of the screen that opened this one
    private void readIntentSource(){
        // The value is compared against fragment class names, and only inside loadPosInfo's
        // callback, which runs after a submit.
        source = getIntent().getExtras().getString("from");
    }

    private void loadPosInfo() {
        api.isOpenCashDesk().enqueue(new BaseApiCallback<PosOpenCloseInfoModel>() {
            @Override
            public void onSuccess(Call<PosOpenCloseInfoModel> call, Response<PosOpenCloseInfoModel> response) {
                // The refreshed state is stored before routing, so the screen reached next sees
                // the desk as open.
                StaticManagerCloud.posOpenCloseInfoModel = response.body();
                // Any source other than the two known fragment names closes the screen without
                // setting a result or starting anything.
                if (source.equals(ShopCashDeskDocFragment.class.getName())) {
                    setResult(RESULT_OK);
                } else if (source.equals(ShopMainReportFragment.class.getName())) {
                    // The screen is chosen by smallest width: a 600dp tablet gets the tablet
                    // register activity, and a 411dp phone gets the phone one.
                    Intent intent = new Intent(getApplicationContext(), getResources().getConfiguration().smallestScreenWidthDp >= 600 ? ShopFactorRegisterTabletActivity.class : ShopFactorRegisterActivity.class);
                    startActivity(intent);
                }
                // This runs for every source once the state has loaded; if the state request
                // fails, nothing happens and the screen stays open.
                finish();
            }

            @Override
            public void onError(Call<PosOpenCloseInfoModel> call, Throwable t) {
            }
        });
    }

    private void setTag() {
        // The store is registered by its tag, which holds the numeric code set in
        // onActivityResult, while price and description are registered by their text.
        setViewModelTag(storeCodeEdt, "StoreCode");
        setViewModelText(priceEdt, "Price");
        setViewModelText(descriptionEdt, "Description");
    }

    private void showStorePicker(View targetView){
        // Requests page 1 with credit type 0. The result is shown in a searchable, clickable
        // full-list picker bound to the tapped field and titled with the select-store string.
        GetStoreParamModel paramModel = new GetStoreParamModel();
        paramModel.setPageNo(1);
        paramModel.setCreditType(0);
        api.getStoreList(paramModel).enqueue(new BaseApiCallback<List<StoreModel>>(this) {
            @Override
            public void onSuccess(Call<List<StoreModel>> call, Response<List<StoreModel>> response) {
                List<StoreModel> listModels = response.body();
                new FullModuleListFragment<StoreModel>(listModels).setTitle(getResources().getString(R.string.select_store))
                        .setTargetView(targetView).setSearchEnabled(true).setClickable(true)
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<StoreModel>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name of the picked item is shown in the field, and its code is stored as a Long tag,
        // which is the value setTag registered for "StoreCode".
        ComboItem comboItem = (ComboItem) data.getSerializableExtra("ITEM");
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                storeCodeEdt.setText(comboItem.getName());
                storeCodeEdt.setTag(Long.valueOf(comboItem.getCode()));

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content is set, then views are bound, listeners attached and model keys registered.
        // bindListeners and setTag must follow bindViews because they use the bound fields.
        setContentView(R.layout.activity_shop_open_cash_desk);
        super.onCreate(savedInstanceState);
        bindViews();
        bindListeners();
        setTag();
        readIntentSource();
    }
}
