/*
 * Confirms a saved shop factor by showing its number, serial, prices and summary, and offers
 * printing, sharing, adding a summary or starting a new factor. onCreate registers the result
 * launcher, reads the saved result and the caller's class name, fills the views, then asks the
 * server whether to print automatically. Print and share both fetch the sale report list, let the
 * user pick one, fetch that report for this factor as a Base64 PDF and hand the bytes to
 * openShareSave. The more-info screen returns an updated result and summary, which are bound
 * again. Closing reports IS_NEW_FACTOR so the caller knows whether to begin a new factor.
 */
package view.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import dtos.ConfigArrayModel;

import app.binding.ShopFactorDoneBinding;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import com.example.fullmodulelist.FullModuleListFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import models.report.ReportPrintFactorModel;
import models.setting.ConfigParamModel;
import models.shop.ShopSaveResultModel;
import date.CurrentDateTime;
import app.helpers.ConvertUtils;
import app.helpers.MimeUtils;
import retrofit2.Call;
import retrofit2.Response;
import common.AppEnums;

public class ShopFactorDone extends HiltActivityBaseD {

    private ShopFactorDoneBinding binding;
    /**
     * Read from the intent at start and replaced by the more-info result; its code is used for
     * every print request.
     */
    private ShopSaveResultModel saveResult;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Class name of the caller. It is compared with ShopReturnFactorVerifyActivity to hide the
     * new-factor action and to keep the edited price list, so it must not be null.
     */
    private String previousClass;
    /**
     * Null until the more-info screen returns one; bindData shows a placeholder string while it is
     * null.
     */
    private String summery;
    GeneralApi factorService;
    ShopService reportService;

    /**
     * print or share as pdf file
     */
    private void shareFactorPdf(AppEnums.PrintAction printAction, ReportPrintFactorModel item) {

        // The reply is a Base64 string. An empty decoded array opens nothing, and errors are
        // ignored. The file name is the current date-time after sanitizing.
        factorService.getFactorPrint(item).enqueue(new BaseApiCallback<String>(this) {
            @Override
            public void onSuccess(Call<String> call, Response<String> result) {
                String receivedPdf = result.body();
                byte[] bytes = ConvertUtils.getInstance().decodeBase64(receivedPdf);
                if (bytes.length > 0) {
                    String time = new CurrentDateTime().getDateTime();
                    String fileName = MimeUtils.getInstance().sanitizeFileName(time); // set default name
                    //open file
                    openShareSave(bytes, AppEnums.FileFormat.Pdf, fileName, printAction, AppEnums.StorageFolder.Temp);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable thr) {
            }
        });
    }

    private void registerResultLauncher() {
        // registerForActivityResult must be called before the activity is started, which is why
        // onCreate calls this first.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMoreInfoResult);
    }

    private void setupListeners() {
        // actions
        binding.imgClose.setOnClickListener(this::onDoneClick);
        binding.txtShow.setOnClickListener(this::onShowClick);
        binding.txtShare.setOnClickListener(this::onShareClick);
        binding.txtNewFactor.setOnClickListener(this::onNewFactorClick);
        binding.linAddDetail.setOnClickListener(this::onMoreInfoClick);
    }

    private void onMoreInfoResult(ActivityResult result) {
        // A result without data leaves the current values. Otherwise both values are replaced,
        // then bindData and formatCurrencyFields run in that order, because formatting works on
        // the texts bindData writes.
        if (result.getData() != null) {
            summery = result.getData().getStringExtra("summery");
            saveResult = (ShopSaveResultModel) result.getData().getSerializableExtra("shopResultModel");
            bindData();
            formatCurrencyFields();
        }
    }

    private void onDoneClick(View view) {
        //set static variable
        StaticManagerCloud.needUpdateFactor = true;
        // Edited prices are cleared unless the caller was the return-factor verify screen.
        if (!previousClass.equals(ShopReturnFactorVerifyActivity.class.getName()))
            StaticManagerCloud.productPriceEditedModels.clear();

        // Prepare the return intent
        Intent resultIntent = new Intent();
        resultIntent.putExtra("IS_NEW_FACTOR", false); // Indicate that the user clicked "Done"
        setResult(Activity.RESULT_OK, resultIntent);
        finish(); // Close this activity
    }

    private void onShowClick(View view) {
        loadPrintReports(AppEnums.PrintAction.Show);
    }

    private void onShareClick(View view) {
        loadPrintReports(AppEnums.PrintAction.Share);
    }

    private void onNewFactorClick(View view) {
        //set static variable
        if (!previousClass.equals(ShopReturnFactorVerifyActivity.class.getName()))
            StaticManagerCloud.productPriceEditedModels.clear();

        // Create an intent to return to the previous activity
        Intent resultIntent = new Intent();
        resultIntent.putExtra("IS_NEW_FACTOR", true); // Indicate that the user clicked "New Factor"
        setResult(Activity.RESULT_OK, resultIntent);
        finish(); // Close the current activity
    }

    private void onMoreInfoClick(View view) {
        Intent intent = new Intent(this, ShopFactorDoneMoreInfo.class);
        // Passes the saved code, which is shown as the serial, not getFactorNumber, under the
        // FactorNumber key.
        intent.putExtra("FactorNumber", saveResult.getCode());
        resultLauncher.launch(intent);
    }

    /**
     * For selecting report type and print or share pdf after save a sale factor
     *
     * @param printAction print and share
     * @param item        report item
     */
    private void onPrintReportSelected(AppEnums.PrintAction printAction, Object item) {
        // The picked item's code is the report id, so it moves to reportId and code is replaced by
        // the factor code. Example: report code "7" and factor code 1234 become reportId "7" and
        // code "1234".
        ReportPrintFactorModel report = (ReportPrintFactorModel) item;
        report.setReportId(report.getCode());
        report.setCode(String.valueOf(saveResult.getCode()));
        shareFactorPdf(printAction, report);
    }

    /**
     * Binding data
     */
    private void bindData() {
        binding.txtFactorNumber.setText(String.valueOf(saveResult.getFactorNumber()));
        binding.txtFactorPrice.setText(ConvertUtils.getInstance().formatNumber(saveResult.getFactorPrice()));
        binding.txtFactorNetPrice.setText(ConvertUtils.getInstance().formatNumber(saveResult.getSumNetPrice()));
        binding.txtPaidPrice.setText(ConvertUtils.getInstance().formatNumber(saveResult.getPaidPrice()));
        binding.txtFactorSerial.setText(String.valueOf(saveResult.getCode()));
        if (summery == null) {
            binding.txtSummery.setText(getString(R.string.fill_empty_four));
        } else
            binding.txtSummery.setText(summery);

        // A return factor coming from the verify screen cannot start a new factor from here.
        if (previousClass.equals(ShopReturnFactorVerifyActivity.class.getName()))
            binding.txtNewFactor.setVisibility(View.GONE);
    }

    /**
     * Print a sale factor report after save that sets in settings
     */
    private void printAfterSave() {
        // Fetches the print-after-save flag and the default report id in one call.
        List<String> configNames = new ArrayList<>();
        configNames.add("PrintAfterSave");
        configNames.add("DefultreportPrintAfterSave");

        ConfigArrayModel configArrayModel = new ConfigArrayModel(configNames);
        factorService.getConfigArray(configArrayModel).enqueue(new BaseApiCallback<List<ConfigParamModel>>(this) {
            @Override
            public void onSuccess(Call<List<ConfigParamModel>> call, Response<List<ConfigParamModel>> result) {
                List<ConfigParamModel> configParamModels = result.body();
                // The indexes follow the order of configNames: 0 is the on/off flag (True means
                // print) and 1 is the report id. Both entries must be present in the response.
                if (configParamModels.get(0).getValue().equals(AppEnums.BoolValue.True.getValue())) {
                    String reportId = configParamModels.get(1).getValue();

                    ReportPrintFactorModel reportModel = new ReportPrintFactorModel();
                    reportModel.setCode(String.valueOf(saveResult.getCode()));
                    reportModel.setReportId(reportId);

                    // Inside the nested callback the outer activity is named explicitly. This path
                    // always opens the PDF with the Show action.
                    factorService.getFactorPrint(reportModel).enqueue(new BaseApiCallback<String>(ShopFactorDone.this) {
                        @Override
                        public void onSuccess(Call<String> call, Response<String> result) {
                            String receivedPdf = result.body();
                            byte[] bytes = ConvertUtils.getInstance().decodeBase64(receivedPdf);
                            if (bytes.length > 0) {
                                String time = new CurrentDateTime().getDateTime();
                                String fileName = MimeUtils.getInstance().sanitizeFileName(time); // set default name
                                //open file
                                openShareSave(bytes, AppEnums.FileFormat.Pdf, fileName, AppEnums.PrintAction.Show, AppEnums.StorageFolder.Temp);
                            }
                        }

                        @Override
                        public void onError(Call<String> call, Throwable thr) {
                        }
                    });
                }
            }

            @Override
            public void onError(Call<List<ConfigParamModel>> call, Throwable thr) {
            }
        });
    }

    /**
     * Get sale print reports and send to showPrintReportList()
     *
     * @param printAction print and share
     */
    private void loadPrintReports(AppEnums.PrintAction printAction) {
        reportService.getSaleReportList().enqueue(new BaseApiCallback<List<ReportPrintFactorModel>>(this) {
            @Override
            public void onSuccess(Call<List<ReportPrintFactorModel>> call, Response<List<ReportPrintFactorModel>> result) {
                List<ReportPrintFactorModel> reportPrintFactorModelList = result.body();
                showPrintReportList(reportPrintFactorModelList, printAction);
            }

            @Override
            public void onError(Call<List<ReportPrintFactorModel>> call, Throwable thr) {
            }
        });
    }

    private void readIntentExtras() {
        // getExtras() must not be null. bindData, the more-info launch and every print path need
        // saveResult.
        saveResult = (ShopSaveResultModel) getIntent().getExtras().getSerializable("SHOP_SAVE_RESULT_MODEL");
        previousClass = getIntent().getExtras().getString("PREVIOUS_CLASS");
    }

    /**
     * Get a list of sale print reports then show them for selection
     *
     * @param reportList  list of ReportPrintFactorModel
     * @param printAction print and share
     */
    private void showPrintReportList(List<ReportPrintFactorModel> reportList, AppEnums.PrintAction printAction) {
        String title = getString(R.string.print_typ);
        FullModuleListFragment<ReportPrintFactorModel> fullModuleListFragment = new FullModuleListFragment<>(reportList);

        fullModuleListFragment
                .setTitle(title)
                .setClickable(true)
                .setSearchEnabled(true)
                .setPickListener(item -> onPrintReportSelected(printAction, item))
                .setForceFab(false)
                .show(getSupportFragmentManager(), "ShopFactorDone");
    }

    private void formatCurrencyFields() {
        // Runs after every bindData because bindData rewrites these texts; the net price text is
        // not passed through correctCurrency.
        correctCurrency(binding.txtFactorPrice);
        correctCurrency(binding.txtPaidPrice);
    }

    // OVERRIDES
    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with no data, so the caller gets no IS_NEW_FACTOR extra and
        // neither static field is touched.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopFactorDoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        registerResultLauncher();
        readIntentExtras();
        setupListeners();
        bindData();
        formatCurrencyFields();
        //print after save
        printAfterSave();
    }
}
