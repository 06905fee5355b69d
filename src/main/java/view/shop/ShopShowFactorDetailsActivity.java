/*
 * Shows one saved sale or buy document: its header fields, price totals and article list, taken
 * from a view model that loads it. The document detail arrives as an intent extra; onCreate stores
 * it, asks the view model to load the document, and loadFactor binds the loaded result when the
 * live data emits. From a header icon and a popup menu, the user can print or share a PDF, chosen
 * from a server-side list of print layouts, delete the document, or open it for editing. Returning
 * from the edit screen reloads the document.
 */
package view.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelProvider;

import common.AppEnums;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import app.helpers.ConvertUtils;
import app.helpers.MimeUtils;
import app.helpers.ViewHelper;
import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;
import date.CurrentDateTime;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.ShopFactorDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import models.general.ResultModel;
import models.report.ReportPrintFactorModel;
import models.shop.DeleteDocumentReqModel;
import models.shop.SaleDocumentArticleModel;
import models.shop.SaleDocumentDetailModel;
import models.shop.SaleDocumentModel;

import tools.Common;

import viewmodel.ShopReportFactorViewModel;
import helper.ToastHelper;

/**
 * Hosts the factor detail screen; its view model must be set up before the intent extras are read.
 */
public class ShopShowFactorDetailsActivity extends HiltActivityBaseA {
    ShopService apiService;

    private ShopReportFactorViewModel viewModel;
    private ShopFactorDetailsBinding binding;
    private boolean expanded = false;
    private boolean amountExpanded = false;
    private SaleDocumentDetailModel factorDetail;
    private ActivityResultLauncher<Intent> editFactorLauncher;

    GeneralApi reportService;

    /**
     * Sends the chosen print layout to the report service, which returns the PDF as a Base64
     * string. The bytes are passed on to openShareSave as a PDF in the temp folder with the
     * requested print action.
     */
    private void sharePdf(ReportPrintFactorModel selected, AppEnums.PrintAction action) {
        Call<String> call = reportService.getFactorPrint(selected);
        call.enqueue(new BaseApiCallback<String>(this){
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                byte[] rawBytes = ConvertUtils.getInstance().decodeBase64(response.body());
                // An empty decoded body produces no file and no message.
                if (rawBytes.length > 0) {
                    // The file name is built from the current date and time, then sanitized for
                    // use as a file name.
                    String fileName = new CurrentDateTime().getDateTime();
                    openShareSave(rawBytes, AppEnums.FileFormat.Pdf, MimeUtils.getInstance().sanitizeFileName(fileName), action, AppEnums.StorageFolder.Temp);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the print layouts available for sale reports and lets the user pick one; the action
     * (show or share) is carried through to sharePdf unchanged.
     */
    private void fetchPrintFactors(AppEnums.PrintAction action) {
        Call<List<ReportPrintFactorModel>> call = apiService.getSaleReportList();
        call.enqueue(new BaseApiCallback<List<ReportPrintFactorModel>>(){
            @Override
            public void onSuccess(Call<List<ReportPrintFactorModel>> call, Response<List<ReportPrintFactorModel>> response){
                List<ReportPrintFactorModel> models = response.body();
                showPrintTypePicker(models, action);
            }

            @Override
            public void onError(Call<List<ReportPrintFactorModel>> call, Throwable t){

            }
        });

    }

    /**
     * Fills header views from the header model, fixes currency formatting, then prepares each
     * article for the two-line list.
     */
    private void bindFactor(SaleDocumentModel factorDetailModel) {
        setModelToView(factorDetailModel.getHeader());
        correctCurrencies();

        // Each article's id is overwritten with a display string: the formatted price, a space and
        // the base currency name. The name is copied from productName.
        for (SaleDocumentArticleModel product : factorDetailModel.getArtikles()) {
            product.setName(product.getProductName());
            String currency = ConvertUtils.getInstance().formatNumber(product.getPrice()) + getString(R.string.space) + StaticManagerCloud.loginInfoModel.getBaseCurrencyName();
            product.setId(currency);
        }
        createTwoLineListRecycler(factorDetailModel.getArtikles(), null, binding.recyclerProduct, false, ContextCompat.getDrawable(getApplicationContext(), R.drawable.product), false, true, null, null);
    }

 

    /**
     * The observer binds the document each time the view model publishes it, including after an
     * edit reloads it.
     */
    private void loadFactor() {
        viewModel.getSaleDocumentLive().observe(this, factor -> {
            bindFactor(factor);
        });

        String symbol = StaticManagerCloud.loginInfoModel.getBaseCurrencyName();
        binding.txtHeaderPayablePriceCurrencyName.setText(symbol);
        binding.txtTotalPriceCurrencyName.setText(symbol);
        binding.txtPayablePriceCurrencyName.setText(symbol);
        binding.txtDiscountCurrencyName.setText(symbol);
        binding.txtTaxCurrencyName.setText(symbol);

        // The commission row and its currency label appear only when the document type is a buy
        // factor.
        if (viewModel.factorDetail.getFactorTypeParent().getValue() == AppEnums.DocumentType.BuyFactor.getValue()) {
            binding.linCommission.setVisibility(View.VISIBLE);
            binding.txtCurrency.setText(symbol);
        }
        refreshFactorStyle();
    }

    /**
     * Pairs each header view with a field name as a string; txtFactorExporter and txtSummery are
     * registered both as text and as tag.
     */
    @Keep
    private void initTag() {
        setViewModelText(binding.txtHeaderCode, "FactorNumber");
        setViewModelText(binding.txtName, "FactorTypeName");
        setViewModelText(binding.txtHeaderTime, "FactorTime");
        setViewModelText(binding.txtHeaderDate, "FactorDatePersian");
        setViewModelText(binding.txtPayablePrice, "SumNetPrice");
        setViewModelText(binding.txtHeaderPayablePrice, "SumNetPrice");
        setViewModelText(binding.txtTotalPrice, "SumPrice");
        setViewModelText(binding.txtDiscount, "SumDiscount");
        setViewModelText(binding.txtTax, "SumValueAdded");
        setViewModelText(binding.txtHeaderCustomerName, "CustomerFullName");
        setViewModelTag(binding.imgFactorHeaderType, "FactorPicture");
        setViewModelTag(binding.txtFactorExporter, "UserNameInsertDocument");
        setViewModelText(binding.txtFactorExporter, "UserNameInsertDocument");
        setViewModelTag(binding.txtSummery, "Summery");
        setViewModelText(binding.txtSummery, "Summery");
    }

    /**
     * Applies currency formatting to the five price views after the header values are set.
     */
    private void correctCurrencies() {
        correctCurrency(binding.txtHeaderPayablePrice);
        correctCurrency(binding.txtPayablePrice);
        correctCurrency(binding.txtTotalPrice);
        correctCurrency(binding.txtTax);
        correctCurrency(binding.txtDiscount);
    }

    /**
     * Any result from the edit screen, including a cancel, triggers a reload of the document.
     */
    private void onEditResult(androidx.activity.result.ActivityResult result) {
        viewModel.loadFactor();

    }

    /**
     * Refund menus (buy or sale refund) open the return product list; every other type opens the
     * factor register screen.
     */
    private void openEditFactor() {
        Intent intent;
        //Pas dege barai bargashti
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent() == AppEnums.DocumentType.BuyRefund
                || StaticManagerCloud.selectedMenu.getDocumentTypeParent() == AppEnums.DocumentType.SaleRefund) {
            intent = new Intent(this, ShopReturnFactorProductListActivity.class);
        } else {
            intent = new Intent(this, ShopFactorRegisterActivity.class);
        }
        // The edit screen gets the same detail model this screen received, flagged as an edit.
        intent.putExtra("DOCUMENT_DETAIL_MODEL", factorDetail);
        intent.putExtra("EDIT_FACTOR", true);
        editFactorLauncher.launch(intent);
    }

    /**
     * The header icon and the tint of its background come from the document type's icon and
     * colour.
     */
    private void refreshFactorStyle() {
        ViewHelper.getInstance().applyPadding(binding.imgFactorHeaderType, false);
        int factorIcon = viewModel.factorDetail.getFactorTypeParent().getIcon();
        int factorColor = viewModel.factorDetail.getFactorTypeParent().getColor();

        Drawable icBackground = ViewHelper.getInstance().tintDrawable(getBaseContext(), binding.linFactorTypeBackground.getBackground(), factorColor);

        binding.imgFactorHeaderType.setImageDrawable(ContextCompat.getDrawable(this,factorIcon));
        binding.linFactorTypeBackground.setBackground(icBackground);
    }

    /**
     * Sends the single document serial as a one-item delete request. Only a result of true sets
     * RESULT_OK and closes the screen; network errors show their message as a toast.
     */
    private void deleteFactor() {
        showWait(true);
        List<Long> data = new ArrayList<>();
        data.add(Long.valueOf(viewModel.factorDetail.getFactorSerial()));
        DeleteDocumentReqModel model = new DeleteDocumentReqModel(data);

        Call<ResultModel> call = apiService.deleteFactor(model);
        call.enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                if (response.body().isResult()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    //region UI click
    private void onBackClick(View view) {
        finish();
    }

    private void onPrintClick(View view) {
        fetchPrintFactors(AppEnums.PrintAction.Show);
    }

    /**
     * Positions match the order of items built in onMoreClick: 0 shares a PDF, 1 deletes, 2 opens
     * help.
     */
    private void onMoreMenuSelected(Object item) {
        int position = (int) item;
        switch (position) {
            case 0:
                fetchPrintFactors(AppEnums.PrintAction.Share);
                break;
            case 1:
                deleteFactor();
                break;
            case 2:
                getHelpList();
                break;
        }
    }

    private void onMoreClick(View view) {
        List<String> menu = new ArrayList<>();
        menu.add(getString(R.string.share));
        menu.add(getString(R.string.delete));
        menu.add(getString(R.string.help));
        Common.get().popUpItemCreate(view, menu, item -> onMoreMenuSelected(item));
    }

    private void onEditClick(View view) {
        openEditFactor();
    }

    private void onSummaryToggleClick(View view) {
        toggleSummary();
    }

    private void onDetailsToggleClick(View view) {
        toggleDetails();
    }

    /**
     * Scrolling down or staying put slides the detail card down by its own height. Scrolling up
     * moves it to the scroll offset and collapses the amount details, resetting amountExpanded so
     * the next tap expands them.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY >= oldScrollY) {
            binding.moreDetailCard.animate().translationY(binding.moreDetailCard.getHeight()).setDuration(600);
        } else if (scrollY < oldScrollY) {
            binding.moreDetailCard.animate().translationY(scrollY).setDuration(600).start();
            amountExpanded = false;
            binding.imgMoreAmountDetail.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.arrow_down));
            binding.linAmountDetail.setVisibility(View.GONE);
            binding.imgDivider.setVisibility(View.GONE);
        }

    }
    //endregion


    private void showPrintTypePicker(List<ReportPrintFactorModel> models, AppEnums.PrintAction action) {
        String title = getString(R.string.print_typ);

        FullModuleListFragment<ReportPrintFactorModel> fragment = new FullModuleListFragment<>(models);
        fragment.setTitle(title)
                .setClickable(true)
                .setSearchEnabled(true)
                .setPickListener(item -> onPrintTypeSelected(action, item))
                .setForceFab(false)
                .show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    /**
     * The layout's code is moved into reportId, and code is reused for this document's serial, so
     * one model identifies both layout and document.
     */
    private void onPrintTypeSelected(AppEnums.PrintAction action, Object item) {
        ReportPrintFactorModel selected = (ReportPrintFactorModel) item;
        selected.setReportId(selected.getCode());
        selected.setCode(String.valueOf(factorDetail.getFactorSerial()));
        sharePdf(selected, action);
    }

    /**
     * Uses its own expanded flag, separate from the one toggleDetails uses, so each tap acts on its
     * own section.
     */
    private void toggleSummary() {
        if (expanded) {
            expanded = false;
            binding.imgMoreDetail.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.arrow_down));
            binding.linMoreDetail.setVisibility(View.GONE);
        } else {
            expanded = true;
            binding.imgMoreDetail.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.arrow_up));
            binding.linMoreDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapsing also hides the divider; the flag is separate from the one used by toggleSummary.
     */
    private void toggleDetails() {
        if (amountExpanded) {
            amountExpanded = false;
            binding.imgMoreAmountDetail.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.arrow_down));
            binding.linAmountDetail.setVisibility(View.GONE);
            binding.imgDivider.setVisibility(View.GONE);
        } else {
            amountExpanded = true;
            binding.imgMoreAmountDetail.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.arrow_up));
            binding.linAmountDetail.setVisibility(View.VISIBLE);
            binding.imgDivider.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        binding.imgClose.setOnClickListener(this::onBackClick);
        binding.imgPdf.setOnClickListener(this::onPrintClick);
        binding.imgMore.setOnClickListener(this::onMoreClick);
        binding.imgEdit.setOnClickListener(this::onEditClick);
        binding.imgMoreDetail.setOnClickListener(this::onSummaryToggleClick);
        binding.imgMoreAmountDetail.setOnClickListener(this::onDetailsToggleClick);
        // The cast selects the View listener overload for the method reference.
        binding.mainScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    /**
     * The same extra is stored on both the view model and this activity; openEditFactor and
     * onPrintTypeSelected use the activity copy. withPrices is the inverse of EDIT_FACTOR, so a
     * missing flag, which defaults to true, gives false.
     */
    private void readIntentExtras(){
        viewModel.factorDetail = (SaleDocumentDetailModel) getIntent().getExtras().getSerializable("DOCUMENT_DETAIL_MODEL");
        factorDetail = (SaleDocumentDetailModel) getIntent().getExtras().getSerializable("DOCUMENT_DETAIL_MODEL");
        viewModel.withPrices = !getIntent().getBooleanExtra("EDIT_FACTOR", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the binding must exist before listeners and tags are set; the view model
        // must exist before readIntentExtras writes to it; and loadFactor reads factorDetail, so
        // the extras come first.
        super.onCreate(savedInstanceState);
        binding = ShopFactorDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        editFactorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
        viewModel = new ViewModelProvider(this).get(ShopReportFactorViewModel.class);

        setClickListeners();
        initTag();
        readIntentExtras();
        viewModel.loadFactor();
        loadFactor();
    }

    @Override
    protected void onDestroy() {
        // Drops the reference to the view model when the activity is destroyed.
        super.onDestroy();
        viewModel = null;
    }
}
