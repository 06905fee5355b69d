/*
 * Confirms a return against an existing sale document. It takes the document from the intent, asks
 * the server to price the items marked for return, lists the priced rows and totals their net
 * prices. It then saves a new document that carries the returned articles plus payment rows.
 * Payment is either a single cash row for the whole total on the chosen cash desk, or the rows
 * returned by the settlement screen; both go through submitArticles into buildSaleDocument and
 * insertFactor. After saving it either exports a PDF report or opens a completion screen, and it
 * finishes with RESULT_OK when that screen returns OK. The cash desk list and the next factor
 * number load asynchronously in onCreate.
 */
package view.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.ReturnProductVerifyAdapter;
import app.database.SaleDocumentHelper;
import app.service.BaseApiCallback;
import app.service.ShopService;
import app.service.TreasuryService;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import datepicker.DatePickerHelper;
import utils.CalendarUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import models.general.ExportReportFileModel;
import models.general.ExportReportReqModel;
import models.general.FilterModel;
import models.report.ReportParamValueModel;
import models.shop.CalculateFactorPriceReqModel;
import models.shop.CalculatedFactorPriceModel;
import models.shop.CalculatedFactorPriceViewModel;
import models.shop.DocumentTypeCodeModel;
import models.shop.SaleDocumentArticleModel;
import models.shop.SaleDocumentHeaderModel;
import models.shop.SaleDocumentModel;
import models.shop.ShopSaveResultModel;
import models.shop.TrsDocumentArticleModel;
import models.treasury.CashDeskModel;
import retrofit2.Call;
import retrofit2.Response;
import common.AppEnums;
import helper.ToastHelper;

/**
 * The binding helpers setViewModelText, setViewToModel and setModelToView, and the report export
 * getExportReport, come from ShopReturnFactorVerifyBase.
 */
public class ShopReturnFactorVerifyActivity extends ShopReturnFactorVerifyBase {

    private AppCompatImageView backImage;
    private RecyclerView productRecycler;
    private LinearLayoutCompat addProductLayout;
    private MaterialTextView cashPaymentView, settlementView;
    ShopService factorApi;
    TreasuryService cashDeskApi;
    private TextInputLayout cashLayout;
    private TextInputEditText cashEdit, dateEdit, timeEdit, codeEdit;
    private AppEnums.DocumentType documentTypeParent;
    private AppEnums.SaleSystem saleSystemParent;
    /**
     * posMode selects between savePosModeArticles and saveViaPos in submitArticles; when false,
     * picking a desk clears the shared edited-price list.
     */
    private boolean posMode = false;
    /**
     * Sum of the net prices from the calculateFactorPrice response. It starts at 0 and only grows,
     * so a cash payment or settlement opened before that response arrives uses 0.
     */
    long totalPrice;
    /**
     * The original sale document from the intent; each of its articles carries the return count
     * and return unit price chosen for it.
     */
    private SaleDocumentModel factorModel;

    /**
     * Reused buffer of articles with a positive return count; buildSaleDocument clears it before
     * refilling, so repeated saves don't duplicate rows.
     */
    List<SaleDocumentArticleModel> returnedArticles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_return_factor_verify);
        super.onCreate(savedInstanceState);
        // These menu values are read once here; buildSaleDocument uses saleSystemParent to choose
        // whether POS session data or menu data fills the header.
        saleSystemParent = StaticManagerCloud.selectedMenu.getSaleSystemParent();
        documentTypeParent = StaticManagerCloud.selectedMenu.getDocumentTypeParent();
        // bindViews must run before setupListeners and the loaders, which all touch the bound
        // views.
        bindViews();
        setupListeners();
        loadSaleDocument();
        hideCashLayout();
        // With disablePicker true, a desk is filled in without showing the list, so cashEdit gets
        // the tag that addCashPayment and openSettlement parse.
        loadCashDesks(cashEdit, true);
        loadDocumentTypeCode();
    }

    private void bindViews() {
        backImage = findViewById(R.id.shop_factor_product_back_img);
        productRecycler = findViewById(R.id.shop_factor_product_recycler);
        cashPaymentView = findViewById(R.id.shop_return_factor_accept_cash_payment_view);
        settlementView = findViewById(R.id.shop_factor_accept_settlement_view);
        addProductLayout = findViewById(R.id.activity_shop_return_factor_add_product_lin);
        cashLayout = findViewById(R.id.activity_shop_return_factor_cash_lay);
        cashEdit = findViewById(R.id.activity_shop_return_factor_cash_edt);
        dateEdit = findViewById(R.id.activity_shop_return_factor_edit_date_edt);
        timeEdit = findViewById(R.id.activity_shop_return_factor_edit_time_edt);
        codeEdit = findViewById(R.id.activity_shop_return_factor_code_edt);
    }

    private void setupListeners() {
        cashPaymentView.setOnClickListener(this::onAcceptCashClick);
        addProductLayout.setOnClickListener(this::onCancelClick);
        backImage.setOnClickListener(this::onBackClick);
        settlementView.setOnClickListener(this::onSettlementClick);
        cashEdit.setOnClickListener(this::onCashEditClick);
        timeEdit.setText(new CalendarUtil().getCurrentTime());
        DatePickerHelper.getInstance().attach(getFragmentManager(), dateEdit, null, false);
        // buildSaleDocument reads the header's number, date and time through these bindings.
        setViewModelText(codeEdit, "FactorNumber");
        setViewModelText(dateEdit, "FactorDatePersian");
        setViewModelText(timeEdit, "FactorTime");
    }
    private void hideCashLayout(){
        // In Invoicing the cash-desk field is hidden, though loadCashDesks still chooses a desk
        // automatically for it.
        if(StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.Invoicing)){
            cashLayout.setVisibility(View.GONE);
        }
    }

    private void loadSaleDocument() {
        // The caller must pass a SaleDocumentModel under SALE_DOCUMENT_VIEW_MODEL; the pricing
        // request below depends on its articles and factor serial.
        factorModel = (SaleDocumentModel) getIntent().getExtras().getSerializable("SALE_DOCUMENT_VIEW_MODEL");
        setModelToView(factorModel.getHeader());
        loadFactorPrices();
        String pCurrentDateTime = new CalendarUtil().getCurrentDate();
        // This is set after setModelToView, so the current date is what the field shows whatever
        // the header held.
        dateEdit.setText(pCurrentDateTime);
    }
    // With disablePicker a cash desk is chosen automatically, otherwise the cash desk list is shown
    private void loadCashDesks(View contextView, boolean disablePicker) {
        // The where 1=1 condition filters nothing, so every desk is requested, sorted by code
        // descending.
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);
        cashDeskApi.getCashDeskList(filterModel).enqueue(new BaseApiCallback<List<CashDeskModel>>(this) {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                List<CashDeskModel> cashDeskModels = response.body();
                if (disablePicker) {
                    // Invoicing prefers a shop-type desk; other sale systems take the first entry
                    // through setFirstListToCombo.
                    if (StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.Invoicing)) {
                        selectShopCashDesk(contextView, cashDeskModels);
                    } else {
                        setFirstListToCombo(contextView, cashDeskModels);
                    }
                } else {
                    // A manual pick opens a searchable list fragment aimed at the tapped cash
                    // field.
                    new FullModuleListFragment(cashDeskModels)
                            .setTitle(getString(R.string.cash_desk_list))
                            .setTargetView(contextView)
                            .setSearchEnabled(true).
                            setClickable(true)
                            .setPickListener(o -> {
                                // Outside posMode, changing the desk discards any entries in the
                                // shared productPriceEditedModels list.
                                if (!posMode) {
                                    StaticManagerCloud.productPriceEditedModels.clear();
                                }
                            }).show(getSupportFragmentManager(), getClass().getName());
                }
            }

            private void selectShopCashDesk(View contextView, List<CashDeskModel> cashDeskModels) {
                // The loop stops at the first desk of type shop, storing its name as text and its
                // code as a Long tag; if none match, the first-entry fallback is used.
                boolean found = false;
                for (CashDeskModel model : cashDeskModels) {
                    if (model.getCashDeskType().equals(AppEnums.CashDeskTypeItem.shop)) {
                        ((EditText) contextView).setText(model.getName());
                        contextView.setTag(Long.valueOf(model.getCode()));
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    setFirstListToCombo(contextView, cashDeskModels);
                }
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable pThrowable) {

            }
        });
    }
    private void loadDocumentTypeCode() {
        BaseApiCallback<Long> baseApiCallback = new BaseApiCallback<Long>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Call<Long> call, Response<Long> response) {
                // The server's maximum factor number for the menu's document type becomes the
                // shown code, which the FactorNumber binding later carries into the saved header.
                codeEdit.setText(response.body().toString());
            }

            @Override
            public void onError(Call<Long> call, Throwable pThrowable) {

            }
        };
        factorApi.getMaxFactorNumber(new DocumentTypeCodeModel(StaticManagerCloud.selectedMenu.getDocumentTypeCode())).enqueue(baseApiCallback);
    }
    private void submitArticles(List<TrsDocumentArticleModel> articles) {
        // Both payment paths, cash and settlement, end here with their treasury rows.
        if (posMode) {
            savePosModeArticles(articles);
        } else {
            saveViaPos(articles);
        }
    }
    private SaleDocumentModel buildSaleDocument(List<TrsDocumentArticleModel> articles) {
        // The header is rebuilt from the bound views and then filled by sale system. SaleStore
        // takes store, POS system and document type from the open POS session. Other systems take
        // document type and sale system from the menu, and customer and store from the original
        // header.
        SaleDocumentHeaderModel headerModel = (SaleDocumentHeaderModel) setViewToModel(SaleDocumentHeaderModel.class);
        if (saleSystemParent.equals(AppEnums.SaleSystem.SaleStore)) {
            headerModel.setStoreCode(StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar());
            headerModel.setPosSystemCode(StaticManagerCloud.posOpenCloseInfoModel.getCode());
            headerModel.setDocumentType(StaticManagerCloud.posOpenCloseInfoModel.getCodeSanadSale());
        } else {
            headerModel.setDocumentType(StaticManagerCloud.selectedMenu.getDocumentTypeCode());
            headerModel.setSaleSystemCode(StaticManagerCloud.selectedMenu.getSaleSystemCode());
            headerModel.setCustomerDesc(factorModel.getHeader().getCustomerDesc());
            headerModel.setCustomerCode(factorModel.getHeader().getCustomerCode());
            headerModel.setStoreCode(factorModel.getHeader().getStoreCode());
        }
        returnedArticles.clear();
        for (SaleDocumentArticleModel article:factorModel.getArtikles()){
            // Only rows with a positive return count are sent, and each is changed in place. For
            // example, return count 2 at return unit price 15000 gives sumPrice 30000 and amount
            // 2, and articleBaseCode links the row to the original row's code.
            if(article.getReturnCount() > 0){
                article.setSumPrice(article.getReturnCount() * article.getReturnFi());
                article.setAmount(article.getReturnCount());
                article.setArticleBaseCode(article.getCode());
                returnedArticles.add(article);
            }
        }
        // This local shadows the field, so the field keeps the original document while a new
        // document is built and returned.
        SaleDocumentModel factorModel = new SaleDocumentModel();
        factorModel.setTrsArtikles(articles);
        factorModel.setHeader(headerModel);
        factorModel.setRoundValue(-1L);
        factorModel.setArtikles(returnedArticles);
        return factorModel;
    }
    private void saveViaPos(List<TrsDocumentArticleModel> articles) {
        SaleDocumentModel saleDocumentModel = buildSaleDocument(articles);
        // The save result drives onFactorSaved; a failure shows the throwable's message as a
        // toast.
        factorApi.insertFactor(saleDocumentModel).enqueue(new BaseApiCallback<ShopSaveResultModel>(ShopReturnFactorVerifyActivity.this) {
            @Override
            public void onSuccess(Call<ShopSaveResultModel> call, Response<ShopSaveResultModel> response) {
                ShopSaveResultModel shopSaveResultModel = response.body();
                onFactorSaved(shopSaveResultModel);
            }

            @Override
            public void onError(Call<ShopSaveResultModel> call, Throwable pThrowable) {
                ToastHelper.show(getBaseContext(), pThrowable.getMessage());
            }
        });
    }

    private void savePosModeArticles(List<TrsDocumentArticleModel> articles) {
    }


    private void loadFactorPrices() {
        CalculateFactorPriceReqModel model = new CalculateFactorPriceReqModel();
        // Uses the same filter as buildSaleDocument: only rows with a return count above 0, priced
        // at their return unit price.
        model.setReturnProduct(buildReturnProducts());
        model.setFactorSerial(factorModel.getHeader().getFactorSerial());
        // The response rows feed both the list and totalPrice; on error nothing is shown and
        // totalPrice keeps its value.
        factorApi.calculateFactorPrice(model).enqueue(new BaseApiCallback<List<CalculatedFactorPriceViewModel>>(ShopReturnFactorVerifyActivity.this) {
            @Override
            public void onSuccess(Call<List<CalculatedFactorPriceViewModel>> call, Response<List<CalculatedFactorPriceViewModel>> response) {
                List<CalculatedFactorPriceViewModel> calculatedFactorPrices = response.body();
                showPriceList(calculatedFactorPrices);
                // sumNetPrices adds to the existing total without resetting it; loadFactorPrices
                // runs once, from onCreate.
                sumNetPrices(calculatedFactorPrices);
            }

            @Override
            public void onError(Call<List<CalculatedFactorPriceViewModel>> call, Throwable pThrowable) {

            }
        });
    }
    private List<CalculatedFactorPriceModel> buildReturnProducts(){
        // An empty list is returned when no article has a return count above 0.
        List<CalculatedFactorPriceModel> calculatedFactorPriceModels = new ArrayList<>();
        for(SaleDocumentArticleModel article : factorModel.getArtikles()){
            if(article.getReturnCount() > 0L){
                CalculatedFactorPriceModel calculatedFactorPriceModel = new CalculatedFactorPriceModel();
                calculatedFactorPriceModel.setPrice(article.getReturnFi());
                calculatedFactorPriceModel.setAmount(article.getReturnCount());
                calculatedFactorPriceModel.setArticleCode(article.getCode());
                calculatedFactorPriceModels.add(calculatedFactorPriceModel);
            }
        }
        return calculatedFactorPriceModels;
    }

    private void sumNetPrices(List<CalculatedFactorPriceViewModel> calculatedFactorPriceViewModels) {
        // For example, rows with net prices 10000 and 5000 raise totalPrice from 0 to 15000.
        calculatedFactorPriceViewModels.forEach(calculatedFactorPriceViewModel -> {
            addNetPrice(calculatedFactorPriceViewModel);
        });
    }

    private void addNetPrice(CalculatedFactorPriceViewModel calculatedFactorPriceViewModel){
        totalPrice = totalPrice +  calculatedFactorPriceViewModel.getNetPrice();
    }
    private void showPriceList(List<CalculatedFactorPriceViewModel> calculatedFactorPriceViewModels) {
        ReturnProductVerifyAdapter adapter = new ReturnProductVerifyAdapter(calculatedFactorPriceViewModels);
        // Rows are laid out in a single column with right-to-left ordering.
        productRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        productRecycler.setNestedScrollingEnabled(true);
        productRecycler.setAdapter(adapter);
    }

    private void addCashPayment() {
        List<TrsDocumentArticleModel> trsDocumentArticleModels = new ArrayList<>();
        // cashEdit must carry a desk code tag, set through loadCashDesks; the whole totalPrice is
        // paid as a single cash row on that desk.
        Long cashDesk = Long.parseLong(cashEdit.getTag().toString());
        TrsDocumentArticleModel trsDocumentArticleModel = SaleDocumentHelper.createTrsArticle(null, null, AppEnums.PaymentType.Cash, totalPrice, cashDesk);
        trsDocumentArticleModels.add(trsDocumentArticleModel);
        submitArticles(trsDocumentArticleModels);
    }

    private void onFactorSaved(ShopSaveResultModel pShopSaveResultModel) {
        Toast.makeText(this, getString(R.string.factor_saved_successfully), Toast.LENGTH_LONG).show();
        StaticManagerCloud.needUpdateFactor = true;
        // The report parameters hold the saved document code and year; the export runs only when
        // the save result asks for printing.
        ExportReportReqModel pExportReportReqModel = new ExportReportReqModel("11446", buildReportParams(pShopSaveResultModel));
        if (pShopSaveResultModel.getPrint()) {
            exportReport(pExportReportReqModel);
        }else {
            // Without printing, ShopFactorDone opens with the save result and this class name;
            // onActivityResult finishes this screen when it returns OK under either completion
            // request code.
            Intent intent = new Intent(this, ShopFactorDone.class);
            intent.putExtra("SHOP_SAVE_RESULT_MODEL", pShopSaveResultModel);
            intent.putExtra("PREVIOUS_CLASS", getClass().getName());
            startActivityForResult(intent , pShopSaveResultModel.getPrint() ? 35489 : 3654);
        }
    }
    private void exportReport(ExportReportReqModel pExportReportReqModel) {
        // The report is exported as a PDF named sell_factor with the Show print action.
        getExportReport(pExportReportReqModel, new ExportReportFileModel(AppEnums.FileFormat.Pdf, "sell_factor", AppEnums.PrintAction.Show));
    }
    private List<ReportParamValueModel> buildReportParams(ShopSaveResultModel pShopSaveResultModel) {
        List<ReportParamValueModel> valueModels = new ArrayList<>();
        ReportParamValueModel firstParam = new ReportParamValueModel();
        // InSt carries the saved document code as a text parameter, and salmali carries the
        // current year as a combo parameter.
        firstParam.setName("InSt");
        firstParam.setValue(String.valueOf(pShopSaveResultModel.getCode()));
        firstParam.setCtrlType(AppEnums.CtrlType.Text.getCode());
        valueModels.add(firstParam);

        ReportParamValueModel secondParam = new ReportParamValueModel();
        secondParam.setName("salmali");
        secondParam.setValue(String.valueOf(pShopSaveResultModel.getCurrentYear()));
        secondParam.setCtrlType(AppEnums.CtrlType.Combo.getCode());
        valueModels.add(secondParam);
        return valueModels;
    }


    private void onAcceptCashClick(View view) {
        // The cash payment is built only after the user confirms; cancel closes the dialog and
        // does nothing else.
        new MaterialAlertDialogBuilder(this).setTitle(getString(R.string.accept_return_list))
                .setMessage(R.string.return_factor_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    addCashPayment();
                }).show();
    }


    /**
     * The add-product area finishes the screen, the same as the back button.
     */
    private void onCancelClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSettlementClick(View view) {
        openSettlement();
    }

    private void onCashEditClick(View view) {
        // Tapping the cash field opens the full desk list instead of picking one automatically.
        loadCashDesks(view, false);
    }

    private void openSettlement() {
        // The settlement screen receives the desk code and the full total, and its payment rows
        // are read back as POS_LIST under request code 2684.
        Long cashDesk = Long.parseLong(cashEdit.getTag().toString());
        Intent intent = new Intent(this, ShopSettlementActivity.class);
        intent.putExtra("cashDesk", cashDesk);
        intent.putExtra("SETTLEMENT_TOTAL_PRICE", totalPrice);
        startActivityForResult(intent, 2684);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which leaves the screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2684:
                    // Settlement rows are saved the same way as the single cash row.
                    List<TrsDocumentArticleModel> articles = (List<TrsDocumentArticleModel>) data.getExtras().getSerializable("POS_LIST");
                    submitArticles(articles);
                    break;
                case 3654:
                // Both completion request codes end this screen and report success to its caller.
                case 35489:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
