/*
 * Lists the existing sale or buy factors that a refund can be raised against, and lets the user
 * pick one. onCreate registers the copy launcher, wires the listeners, styles the header from
 * StaticManagerCloud.selectedMenu and calls loadFactors. loadFactors keeps its result in factors
 * and shows it through showFactors, and the search box re-filters factors after a delay. Adapter
 * callbacks lead to one of five actions: opening the product list for a return, copying a factor
 * into the register screen, showing or sharing a printed PDF, or deleting. A successful copy or
 * delete reloads the list, while an OK result from the product list finishes this screen.
 */
package view.shop;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.adapters.SaleDocumentAdapter;
import app.binding.ReturnFactorListBinding;
import app.helpers.ListFilter;
import app.helpers.ReflectionMapper;
import app.helpers.TextHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import models.general.ResultModel;
import models.report.ReportPrintFactorModel;
import models.shop.DeleteDocumentReqModel;
import models.shop.GetSaleFactorReqModel;
import models.shop.SaleDocumentDetailModel;

import common.AppEnums;
import settings.SettingsStore;

import retrofit2.Call;
import retrofit2.Response;

import date.CurrentDateTime;

import androidx.activity.result.contract.ActivityResultContracts;

import permission.PermissionCallback;

import com.example.fullmodulelist.FullModuleListFragment;

import app.helpers.ConvertUtils;
import app.helpers.MimeUtils;
import helper.ToastHelper;

public class ShopReturnFactorListActivity extends ShopReturnFactorListBase {
    /**
     * These services and settings are not assigned in this class, yet setupHeader and loadFactors
     * use them at once, so they must be set before onCreate runs.
     */
    ShopService factorService;
    GeneralApi reportService;
    SettingsStore tutorialState;
    private ReturnFactorListBinding binding;
    private ActivityResultLauncher<Intent> factorLauncher;

    /**
     * Holds the full server result and is the only list the search filters over; it stays null
     * until the first load succeeds.
     */
    private List<SaleDocumentDetailModel> factors;
    /**
     * Built from factors by ReflectionMapper.convertList after each load and shown as the first
     * list; search results do not replace it.
     */
    private List<SaleDocumentDetailModel> filteredFactors;
    /**
     * Delays searching while the user types: afterTextChanged cancels the pending searchRunnable
     * and posts it again, so typing "abc" quickly runs one filter for "abc" after searchDelay
     * rather than three.
     */
    private final Handler searchHandler = new Handler();
    // Filters the loaded factors by serial and customer name with the current search text
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Keywords are matched against these two model properties, and toEnglishDigits lets a
            // serial typed in localized digits match the stored one.
            List<String> predicates = Arrays.asList(new String[]{"FactorSerial", "CustomerName"});
            List<SaleDocumentDetailModel> searched = ListFilter.getInstance().filterByKeywords(factors, predicates,
                    TextHelper.getInstance().toEnglishDigits(getText(binding.edtSearch)));
            showFactors(searched);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 169 is the request code of the product list / return verify flow
        if ((resultCode == RESULT_OK) && (requestCode == 169)) {
            // The product list returns OK only after its verify page succeeded, so the whole
            // return flow closes back past this list.
            finish();
        }
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReturnFactorListBinding inflate = ReturnFactorListBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // The launcher is registered inside onCreate because registerForActivityResult must be
        // called before the activity is started.
        registerResultLauncher();
        setupListeners();
        setupHeader();
        // Runs last so that the binding, listeners and header are all in place when the
        // asynchronous result arrives.
        loadFactors();
    }

    private void registerResultLauncher() {
        this.factorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onRegisterResult(result));
    }

    private void setupHeader() {
        // The help card keeps showing until its close button calls onTutorialDismissed, which
        // stores the flag under this class name.
        if (this.tutorialState.isHelpEnabled(getClass().getName())) {
            this.binding.shopFactorListHelpComponent.setCardColor(R.color.md_blue_50).setCardStrokeColor(R.color.md_blue_700).setMessage(getString(R.string.please_select_factor)).setOnCloseListener(new View.OnClickListener() { 
                @Override 
                public final void onClick(View view) {
                    ShopReturnFactorListActivity.this.onTutorialDismissed(view);
                }
            }).show();
        }
        // The search hint depends on which refund menu opened the screen; any other document type
        // keeps the layout's default hint.
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.SaleRefund)) {
            this.binding.laySearch.setHint(getString(R.string.search__sale_refund_factor));
        } else if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyRefund)) {
            this.binding.laySearch.setHint(getString(R.string.search_buy_refund_factor));
        }
        this.binding.mainToolbar.setBackgroundResource(StaticManagerCloud.selectedMenu.getDocumentTypeParent().getColorRes());
        this.binding.txtTitle.setText(StaticManagerCloud.selectedMenu.getDocumentTypeParent().getTitleRes());
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getResources().getColor(StaticManagerCloud.selectedMenu.getDocumentTypeParent().getStatusBarColorRes()));
    }

    private void setupListeners() {
        this.binding.imgSearch.setOnClickListener(new View.OnClickListener() { 
            @Override
            public final void onClick(View view) {
                ShopReturnFactorListActivity.this.onClickSearch(view);
            }
        });
        this.binding.edtSearch.addTextChangedListener(new TextWatcher() { 
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ShopReturnFactorListActivity.this.searchHandler.removeCallbacks(ShopReturnFactorListActivity.this.searchRunnable);
                ShopReturnFactorListActivity.this.searchHandler.postDelayed(ShopReturnFactorListActivity.this.searchRunnable, StaticManagerCloud.searchDelay.longValue());
            }
        });
        ((TextInputLayout) this.binding.edtSearch.getParent().getParent()).setStartIconOnClickListener(new View.OnClickListener() { 
            @Override
            public final void onClick(View view) {
                ShopReturnFactorListActivity.this.onClickevClose(view);
            }
        });
        this.binding.imgBack.setOnClickListener(new View.OnClickListener() { 
            @Override
            public final void onClick(View view) {
                ShopReturnFactorListActivity.this.onClickevBack(view);
            }
        });
        // Hiding the search box also reloads from the server, so the unfiltered list comes back
        // instead of the last search result.
        this.binding.laySearch.setStartIconOnClickListener(new View.OnClickListener() { 
            @Override
            public final void onClick(View view) {
                ShopReturnFactorListActivity.this.onClickevCloseSearch(view);
            }
        });
    }

    private void loadFactors() {
        GetSaleFactorReqModel requestVm = new GetSaleFactorReqModel();
        requestVm.setSaleSystemCode(null);
        // Refunds are raised against the original documents: SaleRefund loads SaleFactor
        // documents, BuyRefund loads BuyFactor documents, and any other parent falls back to all.
        AppEnums.DocumentType factorRefundTypeDocumentParent = AppEnums.DocumentType.all;
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.SaleRefund)) {
            factorRefundTypeDocumentParent = AppEnums.DocumentType.SaleFactor;
        } else if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyRefund)) {
            factorRefundTypeDocumentParent = AppEnums.DocumentType.BuyFactor;
        }
        requestVm.setDocumentTypeParentCode(factorRefundTypeDocumentParent);
        requestVm.setDocumentTypeCode(null);
        requestVm.setShopCashDeskCode(null);
        requestVm.setPageNo(-1);
        // Highest serial first.
        requestVm.setSort("FactorSerial desc");
        this.factorService.getSaleFactorList(requestVm).enqueue(new BaseApiCallback<List<SaleDocumentDetailModel>>(this) {
            @Override
            public void onSuccess(Call<List<SaleDocumentDetailModel>> call, Response<List<SaleDocumentDetailModel>> response) {
                // factors keeps the raw list for later searches, while the converted list is the
                // one handed to showFactors.
                ShopReturnFactorListActivity.this.factors = response.body();
                ShopReturnFactorListActivity.this.filteredFactors = ReflectionMapper.getInstance().convertList(ShopReturnFactorListActivity.this.factors, SaleDocumentDetailModel.class);
                ShopReturnFactorListActivity.this.showFactors(ShopReturnFactorListActivity.this.filteredFactors);
            }

            @Override
            public void onError(Call<List<SaleDocumentDetailModel>> call, Throwable error) {

            }
        });
    }

    /**
     * An empty list swaps relMainList for the NoItem error view. Otherwise a new adapter is built
     * on every call, which is how both loading and searching refresh the rows. The null check is
     * on the field factors rather than on the parameter, so nothing is drawn before the first load
     * succeeds.
     */
    private void showFactors(List<SaleDocumentDetailModel> factors) {
        if (factors.isEmpty()) {
            showErrorDialog(AppEnums.ErrorKind.NoItem, this.binding.relMainList, null);
        } else {
            hideError(this.binding.relMainList);
            List<SaleDocumentDetailModel> list = this.factors;
            if (list != null) {
                // The adapter passes models to the products and copy callbacks and Long codes to
                // the delete, show and share callbacks. The casts in those handlers depend on
                // this.
                SaleDocumentAdapter factorsAdapter = new SaleDocumentAdapter(factors, this::onProductsClick, this::onDeleteClick, this::onShowClick, this::onShareClick, this::onCopyClick, true);
                this.binding.recyclerFactor.setLayoutManager(new RtlGridLayoutManager(this, 1));
                this.binding.recyclerFactor.setNestedScrollingEnabled(true);
                this.binding.recyclerFactor.setAdapter(factorsAdapter);
            }
        }
    }

    private void onProductsClick(Object varVm) {
        openProductList((SaleDocumentDetailModel) varVm);
    }

    private void onDeleteClick(Object varVm) {
        showDeleteConfirm((Long) varVm);
    }

    private void onShowClick(Object varVm) {
        printFactor((Long) varVm, AppEnums.PrintAction.Show);
    }

    private void onShareClick(Object varVm) {
        printFactor((Long) varVm, AppEnums.PrintAction.Share);
    }

    private void onCopyClick(Object varVm) {
        openFactorRegister((SaleDocumentDetailModel) varVm);
    }

    /**
     * Asks the server for the available print layouts and lets the user pick one in a searchable
     * FullModuleListFragment. The choice is then passed, with the factor code and the action, to
     * printOrShareFactor.
     */
    private void printFactor(Long code, AppEnums.PrintAction action) {
        this.factorService.getSaleReportList().enqueue(new BaseApiCallback<List<ReportPrintFactorModel>>(this) {
            private void printSelected(Long factorId, AppEnums.PrintAction printAction, Object item) {
                printOrShareFactor((ReportPrintFactorModel) item, factorId, printAction);
            }

            @Override
            public void onSuccess(Call<List<ReportPrintFactorModel>> call, Response<List<ReportPrintFactorModel>> response) {
                List<ReportPrintFactorModel> factors = response.body();
                new FullModuleListFragment<>(factors).setTitle(getString(R.string.print_typ)).setClickable(true).setSearchEnabled(true).setPickListener(item -> {printSelected(code, action, item);}).setForceFab(false).show(getSupportFragmentManager(), ShopReturnFactorListActivity.this.getClass().getName());
            }

            @Override
            public void onError(Call<List<ReportPrintFactorModel>> call, Throwable error) {

            }
        });

    }

    /**
     * The picked layout item is reused as the request. Its own code moves to reportId before code
     * is overwritten with the document serial, so these two lines must stay in this order. The
     * reply is a Base64 string that is decoded to PDF bytes.
     */
    private void printOrShareFactor(ReportPrintFactorModel item, Long documentSerial, AppEnums.PrintAction action) {

        item.setReportId(item.getCode());
        item.setCode(documentSerial.toString());
        reportService.getFactorPrint(item).enqueue(new BaseApiCallback<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String pdfStr = response.body();
                byte[] pdfBytes = ConvertUtils.getInstance().decodeBase64(pdfStr);
                // Storage permissions are requested on each print. Only once they are granted is a
                // non-empty PDF written to the temp folder and then shown or shared according to
                // action.
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionReq(permissionList, new PermissionCallback() {
                    @Override
                    public <T> void onGranted() {
                        if (pdfBytes.length > 0) {
                            // The file name comes from the current date and time and is passed
                            // through sanitizeFileName before use.
                            String bFileName = new CurrentDateTime().getDateTime();
                            bFileName = MimeUtils.getInstance().sanitizeFileName(bFileName);
                            openShareSave(pdfBytes, AppEnums.FileFormat.Pdf, bFileName, action, AppEnums.StorageFolder.Temp);
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }

            @Override
            public void onError(Call<String> call, Throwable error) {

            }
        });
    }

    /**
     * Uses request code 169 with the older result API, so onActivityResult sees the outcome rather
     * than factorLauncher.
     */
    private void openProductList(SaleDocumentDetailModel factor) {

        Intent intent3 = new Intent(ShopReturnFactorListActivity.this, ShopReturnFactorProductListActivity.class);
        intent3.putExtra("DOCUMENT_DETAIL_MODEL", factor);
        startActivityForResult(intent3, 169);
    }

    /**
     * Opens the register screen in copy mode with the chosen factor; its result reaches
     * onRegisterResult through factorLauncher.
     */
    private void openFactorRegister(SaleDocumentDetailModel factor) {

        Intent registerIntent = new Intent(ShopReturnFactorListActivity.this, ShopFactorRegisterActivity.class);

        registerIntent.putExtra("DOCUMENT_DETAIL_MODEL", factor);
        registerIntent.putExtra("COPY_FACTOR", true);
        factorLauncher.launch(registerIntent);

    }

    // Reloads the list after a copied factor was registered
    private void onRegisterResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK, so a cancelled register leaves the list unchanged.
        if (result.getResultCode() == -1) {
            loadFactors();
        }
    }

    private void onClickevClose(View view) {
        closeActivity();
    }

    private void onClickevBack(View view) {
        onBackPressed();
    }

    private void onClickSearch(View view) {
        // Only reveals the search box; filtering starts when the text changes.
        this.binding.laySearch.setVisibility(0);
    }

    private void onClickevCloseSearch(View view) {
        this.binding.laySearch.setVisibility(View.GONE);
        loadFactors();
    }

    private void onTutorialDismissed(View view) {
        this.tutorialState.setHelpEnabled(getClass().getName(), false);
    }

    /**
     * The positive button deletes documentSerial. The negative handler is empty, so that button
     * just closes the dialog.
     */
    private void showDeleteConfirm(long documentSerial) {
        new MaterialAlertDialogBuilder(this).setTitle(getString(R.string.delete_factor)).setMessage(getString(R.string.delete_factor_message)).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ShopReturnFactorListActivity.this.deleteFactor(documentSerial, dialogInterface, i);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ShopReturnFactorListActivity.onCancelDelete(dialogInterface, i);
            }
        }).create().show();
    }

    private static void onCancelDelete(DialogInterface dialogInterface, int i) {
    }

    private void deleteFactor(long recordCode, DialogInterface dialogInterface, int i) {
        // The request takes a list, so the single code is wrapped; for example, code 42 is sent as
        // [42].
        List<Long> documentSerialList = new ArrayList<>();
        documentSerialList.add(recordCode);
        DeleteDocumentReqModel deleteDocumentReqModel = new DeleteDocumentReqModel(documentSerialList);
        this.factorService.deleteFactor(deleteDocumentReqModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // The list reloads only when the server reports isResult true, and a false result
                // leaves it as it is.
                if (response.body().isResult()) {
                    loadFactors();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                // Network or parse failures are shown to the user as a toast with the error
                // message.
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }
}
