/*
 * Shows the customer list loaded from the server. The user can search it, filter it, load more
 * rows by scrolling to the bottom, and either open a customer's details or, when the screen was
 * started to pick a customer, send the chosen customer back to the caller. Every step shares the
 * `customers` list: loadCustomers replaces it, loadPage appends to it, and searchRunnable and
 * bindCustomers read from it. Whatever is bound first passes through applyFilter, which uses the
 * filter returned by the filter screen. Paging continues while firstRc is greater than
 * loadedCount.
 */
package view.definition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import adapters.CustomerAdapter;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import app.binding.ActivityDefinitionCustomerListBinding;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import date.CurrentDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.ItemModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.ExportReportFileModel;
import models.general.ExportReportReqModel;
import models.general.MenuModel;
import models.report.ReportParamDetailModel;
import models.report.ReportParamModel;
import models.report.ReportParamReqModel;
import models.report.ReportParamTypeModel;
import models.report.ReportParamValueModel;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.ConvertUtils;
import app.helpers.ListFilter;
import app.helpers.MimeUtils;
import app.helpers.TextHelper;

import common.AppEnums;
import settings.SettingsStore;

public class DefinitionCustomerListActivity extends CustomerListActivityBase {
    private ActivityDefinitionCustomerListBinding binding;
    /**
     * The full set of loaded rows and the source for both search and filter; the list shown on
     * screen is built from it on each bind.
     */
    private List<CustomerModel> customers = new ArrayList<>();
    /**
     * Total rows received since the last loadCustomers call, first response plus every page.
     * onScrollChanged compares it with firstRc to decide whether another page is requested.
     */
    private int loadedCount = 0;
    /**
     * The last page number requested. It is raised before each loadPage call and lowered again if
     * that request fails, so the next scroll asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Blocks a second page request while one is in flight. onScrollChanged sets it, and both
     * loadPage callbacks clear it.
     */
    private boolean isLoadingPage = false;
    /**
     * The __RC value of the first row of the first response, or 0 when that response is empty. A
     * value of 0 stops paging at once, because loadedCount can never be below it.
     */
    private long firstRc = 0;
    private boolean fromFactor = false;
    /**
     * Sent as the request type only in picking mode; it is -1 when the launching intent has no
     * "customerType" extra.
     */
    private Integer customerType;
    /**
     * Posts searchRunnable with a delay so that typing is debounced.
     */
    private final Handler handler = new Handler();

    /**
     * Reads the search box, converts its digits to English digits, matches the text against five
     * customer fields and binds the matches. It runs after the typing delay, or directly after a
     * page arrives while the search bar is visible.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {

            List<String> searchTags = Arrays.asList("Name", "Code", "MobileNo", "NationalCode", "EconomicCode");
            List<CustomerModel> searchedList = ListFilter.getInstance().filterByKeywords(
                    customers,
                    searchTags,
                    TextHelper.getInstance().toEnglishDigits(TextHelper.getInstance().getEditTextValue(binding.edtSearch)));

            bindCustomers(searchedList);
        }
    };

    GeneralApi api;
    SettingsStore settingsStore;

    /**
     * Applies the current filter, then builds a new adapter and layout manager on each call
     * instead of updating the existing adapter.
     */
    private void bindCustomers(List<CustomerModel> customers) {
        // Reassigns only the parameter, so the `customers` field keeps every loaded row.
        customers = applyFilter(customers);
        CustomerAdapter customerAdapter = new CustomerAdapter(customers, this::onCustomerClick);
        binding.recyclerCustomerList.setLayoutManager(new RtlGridLayoutManager(this, 1));
        binding.recyclerCustomerList.setAdapter(customerAdapter);
    }

    private ActivityResultLauncher<Intent> resultLauncher;

    private ActivityResultLauncher<Intent> filterLauncher;

    /**
     * Set by the filter screen; null until a filter is applied.
     */
    private CustomerModel customerFilter;

    /**
     * Must run during onCreate, because AndroidX requires registerForActivityResult to be called
     * before the activity is started.
     */
    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCustomerResult);
        filterLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onFilterResult);
    }

    /**
     * A cancelled filter screen, or one that returns no data, leaves the previous filter in place.
     * Otherwise the whole loaded list is bound again through the new filter.
     */
    private void onFilterResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            customerFilter = (CustomerModel) result.getData().getSerializableExtra("customerFilter");
            bindCustomers(customers);
        }
    }

    /**
     * Keeps the customers that match the filter: the group when one was picked (code not 0), the
     * balance (1 creditor: credit above 0; 2 debtor: debit above 0 and no credit, as the list rows
     * show it) and, when any role is ticked, at least one of the ticked roles.
     */
    private List<CustomerModel> applyFilter(List<CustomerModel> source) {
        // With no filter applied, the input list is returned unchanged.
        if (customerFilter == null || source == null)
            return source;
        // When no role box is ticked, the role test below is skipped, so customers of every role
        // pass.
        boolean anyRole = customerFilter.isCustomer() || customerFilter.isSupplier()
                || customerFilter.isPersonnel() || customerFilter.isMarketer();
        List<CustomerModel> filtered = new ArrayList<>();
        for (CustomerModel customer : source) {
            // A group code of 0 means any group. For example, a filter group of 5 drops a customer
            // in group 7.
            if (customerFilter.getCustomerGroupCode() != 0
                    && customer.getCustomerGroupCode() != customerFilter.getCustomerGroupCode())
                continue;
            if (customerFilter.getAccountStatus() == AppEnums.AccountStatus.Creditor.getCode()
                    && customer.getCredit() <= 0)
                continue;
            if (customerFilter.getAccountStatus() == AppEnums.AccountStatus.Debtor.getCode()
                    && (customer.getCredit() > 0 || customer.getDebit() <= 0))
                continue;
            // For example, if the filter ticks supplier and marketer, a customer who is only
            // personnel is dropped, while a customer who is both customer and marketer is kept.
            if (anyRole && !(customerFilter.isCustomer() && customer.isCustomer()
                    || customerFilter.isSupplier() && customer.isSupplier()
                    || customerFilter.isPersonnel() && customer.isPersonnel()
                    || customerFilter.isMarketer() && customer.isMarketer()))
                continue;
            filtered.add(customer);
        }
        return filtered;
    }

    /**
     * Requests one page with the same type and sort as loadCustomers. The page's size is added to
     * loadedCount, and its rows are added to the list that is shown and searched.
     */
    private void loadPage(int pageNo) {
        CustomerReq customerReq = new CustomerReq();
        customerReq.setType(fromFactor ? customerType : AppEnums.CustomerType.All.getCode());
        customerReq.setPageNo(pageNo);
        customerReq.setSort("Name");
        api.getCustomerList(customerReq).enqueue(new BaseApiCallback<List<CustomerModel>>(this) {
            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {
                TextHelper.getInstance().logError(t);
                // Lowered because the failed page was never added. The next scroll to the bottom
                // therefore requests the same page number again.
                DefinitionCustomerListActivity.this.pageNo--;
                isLoadingPage = false;
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                List<CustomerModel> customerModels = response.body();
                // For example, with firstRc 120 and 50 rows from the first load, a 50-row page
                // brings loadedCount to 100. That is still below 120, so another scroll can
                // request page 3.
                loadedCount += customerModels.size();
                customers.addAll(customerModels);
                isLoadingPage = false;
                binding.progressBar.setVisibility(View.GONE);

                // While the search bar is open, the search is rerun so the new rows appear only if
                // they match the search text.
                if (binding.laySearch.getVisibility() == View.VISIBLE)
                    searchRunnable.run();
                else
                    bindCustomers(customers);
            }
        });
    }

    /**
     * Resets paging and requests the first rows again. Unlike loadPage, it sets no page number on
     * the request.
     */
    private void loadCustomers() {
        customers.clear();
        loadedCount = 0;
        pageNo = 1;
        CustomerReq customerReq = new CustomerReq();
        customerReq.setType(fromFactor ? customerType : AppEnums.CustomerType.All.getCode());
        customerReq.setSort("Name");
        api.getCustomerList(customerReq).enqueue(new BaseApiCallback<List<CustomerModel>>(this) {
            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {
                TextHelper.getInstance().logError(t);
            }

            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                // Replaces the list object with the response body; later pages are appended to
                // this list.
                customers = response.body();
                if (customers != null) {
                    // firstRc and loadedCount are set only from a non-null body, so a null body
                    // leaves paging at 0 and 0.
                    firstRc = customers.size() > 0 ? customers.get(0).get__RC() : 0;
                    loadedCount += customers.size();

                    bindCustomers(customers);
                }
            }
        });
    }

    /**
     * Asks the server for the full record using only the code, then returns it under
     * "selectedCustomer" and closes the screen. On error nothing happens and the screen stays
     * open.
     */
    private void returnSelectedCustomer(Object customerObj) {
        CustomerModel customerModel = new CustomerModel();
        CustomerModel selectedCustomer = (CustomerModel) customerObj;
        customerModel.setCode(selectedCustomer.getCode());
        api.getCustomer(customerModel).enqueue(new BaseApiCallback<CustomerModel>(this) {
            @Override
            public void onError(Call<CustomerModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<CustomerModel> call, Response<CustomerModel> response) {
                CustomerModel customer = response.body();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("selectedCustomer", customer);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    private void bindListeners() {
        binding.btnAddCustomer.setOnClickListener(this::onAddClick);
        binding.imgHelp.setOnClickListener(this::onHelpClick);
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.imgSearch.setOnClickListener(this::onSearchClick);
        binding.imgFilter.setOnClickListener(this::onFilterClick);
        binding.laySearch.setStartIconOnClickListener(this::onSearchClearClick);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels any pending search first, so only the last change within
                // StaticManagerCloud.searchDelay triggers a search.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, StaticManagerCloud.searchDelay);
            }
        });
        binding.imgReportPdf.setOnClickListener(this::onReportClick);
    }

    private void setupScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(this::onScrollChanged);
    }

    /**
     * For each permission entry whose GhId contains the General_Customer_Definition name, an
     * action with id "btnReport" hides the report button. Other action ids are ignored.
     */
    private void applyPermissions() {

        for (MenuModel menuModel : StaticManagerCloud.userPermissions) {

            if (menuModel.getGhId().contains(AppEnums.TreasuryPermission.General_Customer_Definition.getName())) {

                if (menuModel.getPermissionAction() != null) {

                    for (ItemModel itemModel : menuModel.getPermissionAction()) {

                        switch (itemModel.getId()) {

                            case "btnReport":
                                binding.imgReportPdf.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Started through resultLauncher so that a RESULT_OK return reaches onCustomerResult.
     */
    private void openCustomerDetail(Object customerObj) {
        CustomerModel selectedCustomer = (CustomerModel) customerObj;
        Intent intent = new Intent(this, DefinitionShowCustomerActivity.class);
        intent.putExtra("CustomerCode", selectedCustomer.getCode());
        resultLauncher.launch(intent);
    }

    /**
     * In picking mode a tap returns the customer to the caller; otherwise it opens the detail
     * screen.
     */
    private void onCustomerClick(Object customerObj) {
        if (fromFactor)
            returnSelectedCustomer(customerObj);
        else
            openCustomerDetail(customerObj);
    }

    /**
     * The add screen and the detail screen share this callback. In picking mode with data, the
     * returned "CustomerCode" (0 when missing) is fetched and sent back to the caller. In every
     * other RESULT_OK case the list is reloaded from the server.
     */
    private void onCustomerResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() == null || !fromFactor)
                loadCustomers(); //refresh customers
            else {
                CustomerModel selectedCustomer = new CustomerModel();
                selectedCustomer.setCode(result.getData().getLongExtra("CustomerCode", 0));
                returnSelectedCustomer(selectedCustomer);
            }
        }
    }

    private void onAddClick(View v) {
        Intent intent = new Intent(this, DefinitionCharacterEditActivity.class);
        resultLauncher.launch(intent);
    }

    private void onHelpClick(View v) {
        getHelpList();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSearchClick(View v) {
        binding.laySearch.setVisibility(View.VISIBLE);
        focusView(binding.edtSearch);
    }

    private void onFilterClick(View v) {
        filterLauncher.launch(new Intent(this, DefinitionCustomerListFilterActivity.class));
    }

    /**
     * Hides the search bar and reloads from the server, which also resets paging.
     */
    private void onSearchClearClick(View v) {
        binding.laySearch.setVisibility(View.GONE);
        loadCustomers();
    }

    /**
     * Fetches the parameters of the "FormTarafhasab" report and passes them to exportReport. On
     * error nothing happens.
     */
    private void onReportClick(View v) {
        final ReportParamReqModel[] reportParamReqModel = {new ReportParamReqModel("FormTarafhasab")};
        api.getReportParams(reportParamReqModel[0]).enqueue(new BaseApiCallback<ReportParamModel>(this) {
            @Override
            public void onError(Call<ReportParamModel> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<ReportParamModel> call, Response<ReportParamModel> response) {
                ReportParamModel params = response.body();
                exportReport(params);
            }
        });
    }

    private void stopScroll() {
        binding.nestedScrollView.stopNestedScroll();
    }

    /**
     * Hides the add button while scrolling down and shows it while scrolling up. Reaching the
     * bottom requests the next page.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton fab = binding.btnAddCustomer;

        if (scrollY > oldScrollY) {
            // Scrolling down
            fab.hide();
        } else {
            // Scrolling up
            fab.show();
        }

        // Reached the bottom while the server still has more records than loaded
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && firstRc > loadedCount && !isLoadingPage) {
            isLoadingPage = true;
            pageNo += 1;
            // Stops the scroll after 300 ms so the view does not keep flinging while the page
            // loads.
            binding.nestedScrollView.postDelayed(this::stopScroll, 300);
            binding.progressBar.setVisibility(View.VISIBLE);
            loadPage(pageNo);
            binding.btnAddCustomer.hide();
        }
    }

    /**
     * Expects the launching intent to carry extras, since getExtras() is dereferenced directly.
     */
    private void readIntentExtras() {
        fromFactor = getIntent().getExtras().getBoolean("fromFactorRegister", false);
        customerType = getIntent().getExtras().getInt(
                "customerType",
                -1);
    }

    /**
     * Picks the report type whose code equals "11327"; if none matches, the code stays empty.
     * Every parameter receives the current year from the login info as its value.
     */
    public void exportReport(ReportParamModel reportParamModel) {

        List<ReportParamValueModel> reportParamValueModels = new ArrayList<>();
        String reportTypeCode = "";

        for (ReportParamTypeModel reportParamType : reportParamModel.getReportTypes()) {

            if (reportParamType.getCode().equals("11327"))
                reportTypeCode = reportParamType.getCode();
        }

        for (ReportParamDetailModel reportParameter : reportParamModel.getParameters()) {

            ReportParamValueModel reportParamValueModel = new ReportParamValueModel();
            reportParamValueModel.setValue(String.valueOf(StaticManagerCloud.loginInfoModel.getCurrentYear()));
            reportParamValueModel.setCtrlType(reportParameter.getCtrlType().value);
            reportParamValueModel.setName(reportParameter.getName());
            reportParamValueModels.add(reportParamValueModel);
        }

        CurrentDateTime currentDateTime = new CurrentDateTime();
        // The file is named from the current date and time, after passing it through
        // sanitizeFileName.
        String fileName = currentDateTime.getDateTime();
        ExportReportFileModel exportModel = new ExportReportFileModel(AppEnums.FileFormat.Pdf, MimeUtils.getInstance().sanitizeFileName(fileName), AppEnums.PrintAction.Show);

        ExportReportReqModel exportReportReqModel = new ExportReportReqModel(reportTypeCode, reportParamValueModels);
        api.getExportedReport(exportReportReqModel).enqueue(new BaseApiCallback<String>(this) {
            @Override
            public void onError(Call<String> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String responseBody = response.body();
                // The server returns the report as a Base64 string. An empty decoded result shows
                // an error dialog; any other result is opened as a PDF with the Show action from
                // the Temp folder.
                byte[] byteArray = ConvertUtils.getInstance().decodeBase64(responseBody);         //converting reportFile to bytes

                if (byteArray.length > 0) {

                    openShareSave(byteArray, exportModel.getFileFormat(), exportModel.getFileName(), exportModel.getFileAction(), AppEnums.StorageFolder.Temp);
                } else
                    new MaterialAlertDialogBuilder(DefinitionCustomerListActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(R.string.process_problem)
                            .show();
            }
        });
    }

    /**
     * readIntentExtras must run before loadCustomers, because the request type depends on
     * fromFactor and customerType. Permissions are applied after the view is inflated, since they
     * hide views from the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDefinitionCustomerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        registerResultLauncher();
        applyPermissions();
        bindListeners();
        readIntentExtras();
        loadCustomers();
        setupScrollListener();
    }
}
