/*
 * Shows the shop's sale factors in a list and lets the user filter, delete, copy, view, print or
 * share them. The fragment keeps the loaded rows, the active chips and the filter request as
 * shared state. The filter screen returns a new request and chip list, and chips can be closed one
 * at a time. Each reload chooses the unfiltered or the filtered server query depending on whether
 * any chip is left. Every query replaces the rows and rebuilds the adapter, whose callbacks lead
 * to details, delete, print, share and copy. Print and share fetch report types, then save or
 * share the picked one as a PDF after a storage permission request.
 */
package view.shop;

import app.adapters.SaleDocumentAdapter;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;
import com.example.fullmodulelist.FullModuleListFragment;
import app.binding.FactorListManagementBinding;
import date.CurrentDateTime;
import common.AppEnums;
import app.helpers.ConvertUtils;
import app.helpers.MimeUtils;
import app.helpers.ReflectionMapper;
import permission.PermissionCallback;
import retrofit2.Call;
import retrofit2.Response;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.general.ResultModel;
import models.report.ReportPrintFactorModel;
import models.shop.DeleteDocumentReqModel;
import models.shop.GetSaleFactorReqModel;
import models.shop.SaleDocumentDetailModel;
import helper.ToastHelper;

@AndroidEntryPoint
public class ShopFactorListManagementFragment extends ShopFactorListManagementFragmentBase {
    private FactorListManagementBinding binding;

    @Inject
    ShopService factorApi;

    @Inject
    GeneralApi reportApi;

    private ActivityResultLauncher<Intent> filterLauncher;
    private ActivityResultLauncher<Intent> copyLauncher;

    /**
     * Set in onCreate and passed to the callbacks that take an activity; the cast requires the
     * host to be ShopMainActivity.
     */
    private ShopMainActivity mainActivity;

    /**
     * Rows of the last successful load; each load clears and refills this same list before handing
     * it to a new adapter.
     */
    private final List<SaleDocumentDetailModel> factors = new ArrayList<>();
    /**
     * Active chips. The same list object is handed to showFilterChips, so closing a chip also
     * removes it here, and an empty list makes reloadFactors use the unfiltered query.
     */
    private List<ItemModel> filters = new ArrayList<>();

    /**
     * Request for the active filter; loadFilteredFactors and removeFilterChip change it in place.
     */
    private GetSaleFactorReqModel filterRequest = new GetSaleFactorReqModel();

    /**
     * Adapter share callback; the row passes the factor code as a Long.
     */
    private void onShareClicked(Object o) {
        printFactor((Long) o, AppEnums.PrintAction.Share);
    }

    private void onCopyClicked(Object o) {
        openRegisterCopy((SaleDocumentDetailModel) o);
    }

    /**
     * Fetches the available print report types and shows them in a searchable picker. On a pick,
     * it hands the type, the factor code and the action (Show or Share) to sendReport.
     */
    private void printFactor(Long code, AppEnums.PrintAction print) {
        factorApi.getSaleReportList().enqueue(new BaseApiCallback<List<ReportPrintFactorModel>>(mainActivity) {
            @Override
            public void onSuccess(Call<List<ReportPrintFactorModel>> call, Response<List<ReportPrintFactorModel>> response) {
                List<ReportPrintFactorModel> body = response.body();

                String title = ShopFactorListManagementFragment.this.context.getString(R.string.print_typ);

                new FullModuleListFragment<>(body)
                        .setTitle(title)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setPickListener(o -> onPrintTypePicked(code, print, o))
                        .setForceFab(false)
                        .show(ShopFactorListManagementFragment.this.getBaseActivity().getSupportFragmentManager(),
                                ShopFactorListManagementFragment.this.getClass().getName());
            }

            private void onPrintTypePicked(Long code, AppEnums.PrintAction print, Object o) {
                ReportPrintFactorModel reportTypeObj = (ReportPrintFactorModel) o;
                sendReport(reportTypeObj, code, print);
            }

            @Override
            public void onError(Call<List<ReportPrintFactorModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Unfiltered query covering all document types, with page number -1 and newest serial first.
     * The result replaces factors and refreshes the empty view before the list is rebuilt.
     */
    private void loadFactors() {
        GetSaleFactorReqModel req = new GetSaleFactorReqModel();
        req.setSaleSystemCode(null);
        req.setDocumentTypeParentCode(AppEnums.DocumentType.all);
        req.setDocumentTypeCode(null);
        req.setShopCashDeskCode(null);
        req.setPageNo(-1);
        req.setSort("FactorSerial desc");

        factorApi.getSaleFactorList(req).enqueue(new BaseApiCallback<List<SaleDocumentDetailModel>>(mainActivity) {
            @Override
            public void onSuccess(Call<List<SaleDocumentDetailModel>> call, Response<List<SaleDocumentDetailModel>> response) {
                List<SaleDocumentDetailModel> body = response.body();
                factors.clear();
                factors.addAll(body);
                updateEmptyState();
                showFactors(factors);
            }

            @Override
            public void onError(Call<List<SaleDocumentDetailModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Sets the same paging, sort and scope as loadFactors on the given request but keeps the
     * customer, type and date fields set by the filter. The passed object itself is changed.
     */
    private void loadFilteredFactors(GetSaleFactorReqModel request) {
        request.setDocumentTypeParentCode(AppEnums.DocumentType.all);
        request.setSaleSystemCode(null);
        request.setShopCashDeskCode(null);
        request.setPageNo(-1);
        request.setSort("FactorSerial desc");


        factorApi.getSaleFactorList(request).enqueue(new BaseApiCallback<List<SaleDocumentDetailModel>>() {
            @Override
            public void onSuccess(Call<List<SaleDocumentDetailModel>> call, Response<List<SaleDocumentDetailModel>> response) {
                List<SaleDocumentDetailModel> body = response.body();
                factors.clear();
                factors.addAll(body);
                updateEmptyState();
                showFactors(factors);
            }

            @Override
            public void onError(Call<List<SaleDocumentDetailModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Rebuilds the chip row from scratch with one closable chip per filter, labelled with the item
     * id. The row and its scroll container are made visible only when at least one chip is added.
     */
    private void showFilterChips(List<ItemModel> filters, GetSaleFactorReqModel request) {
        binding.chipGroup.removeAllViews();

        for (ItemModel item : filters) {
            Chip chip = new Chip(context);

            chip.setText(item.getId());
            chip.setChipIconTintResource(R.color.md_blue_grey_400);
            chip.setCloseIconVisible(true);
            chip.setCloseIconTintResource(R.color.gray);
            chip.setOnCloseIconClickListener(v -> removeFilterChip(filters, item, request, v));
            chip.setTypeface(Typeface.createFromAsset(context.getAssets(), StaticManagerCloud.selectedFont));
            binding.chipGroup.setVisibility(View.VISIBLE);
            binding.scrollChipGroup.setVisibility(View.VISIBLE);
            binding.chipGroup.addView(chip);
        }
    }

    /**
     * Opens the register screen in copy mode with the selected row; a RESULT_OK from it reloads
     * the list through onRegisterResult.
     */
    private void openRegisterCopy(SaleDocumentDetailModel model) {
        Intent intent = new Intent(context, ShopFactorRegisterActivity.class);
        intent.putExtra("DOCUMENT_DETAIL_MODEL", model);
        intent.putExtra("COPY_FACTOR", true);
        copyLauncher.launch(intent);
    }

    /**
     * Both launchers are created here, before the listeners and adapter callbacks that launch them
     * are set.
     */
    private void registerLaunchers() {
        filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFilterResult(result));

        copyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onRegisterResult(result));
    }

    /**
     * Asks for confirmation; only the positive button sends the delete.
     */
    private void confirmDelete(long code) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.delete_factor))
                .setMessage(context.getString(R.string.delete_factor_message))
                .setPositiveButton(context.getString(R.string.confirm), (dialogInterface, i) -> {
                    deleteFactor(code, dialogInterface, i);
                })
                .setNegativeButton(context.getString(R.string.cancel), (dialogInterface, i) -> {
                    onCancelDelete(dialogInterface, i);
                })
                .create().show();
    }

    /**
     * The picked type's code moves into reportId and code is overwritten with the factor code as
     * text, so one model object carries both to getFactorPrint.
     */
    private void sendReport(ReportPrintFactorModel model, Long code, AppEnums.PrintAction action) {
        model.setReportId(model.getCode());
        model.setCode(code.toString());
        reportApi.getFactorPrint(model).enqueue(new BaseApiCallback<String>(mainActivity) {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String base64 = response.body();
                // The response body is base64 text of the report; the decoded bytes are saved as a
                // PDF.
                byte[] decodedBytes = ConvertUtils.getInstance().decodeBase64(base64);

                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                ShopFactorListManagementFragment.this.getBaseActivity().permissionReq(permissions, new PermissionCallback() {
                    @Override
                    public <T> void onGranted() {
                        // An empty decode produces no file and no share.
                        if (decodedBytes.length > 0) {
                            CurrentDateTime currentDateTime = new CurrentDateTime();
                            // The file name comes from the current date and time and is sanitized
                            // before use.
                            String fileName = currentDateTime.getDateTime();
                            ShopFactorListManagementFragment.this.getBaseActivity().openShareSave(decodedBytes, AppEnums.FileFormat.Pdf, MimeUtils.getInstance().sanitizeFileName(fileName), action, AppEnums.StorageFolder.Temp);
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }

            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }

    private void setupListeners() {
        binding.imgBack.setOnClickListener(v -> onBackClicked(v));
        binding.imgFilter.setOnClickListener(v -> onFilterClicked(v));
        binding.imgHelp.setOnClickListener(v -> onHelpClicked(v));
    }

    /**
     * Shows the recycler when there are rows, and the not-found image and text when there are
     * none.
     */
    private void updateEmptyState() {
        binding.recyclerFactor.setVisibility(factors.size() == 0 ? View.GONE : View.VISIBLE);
        binding.imgNotFound.setVisibility(factors.size() == 0 ? View.VISIBLE : View.GONE);
        binding.txtNotFound.setVisibility(factors.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Factors from the SaleStore sale system get a toast instead of a details screen.
     */
    private void openDetails(SaleDocumentDetailModel code) {
        if (code.getSaleSystem() == AppEnums.SaleSystem.SaleStore) {
            Toast.makeText(context, R.string.sale_factor_details_error, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, ShopShowFactorDetailsActivity.class);
            intent.putExtra("DOCUMENT_DETAIL_MODEL", code);
            startActivity(intent);
        }
    }

    /**
     * Removes the closed chip view, drops the matching item (found by reference) from the list,
     * clears the request field named like it, then reloads. For example, closing the CustomerCode
     * chip of [CustomerCode, FromDate] sets the request's CustomerCode field to null and queries
     * again with only the from-date bound.
     */
    private void removeFilterChip(List<ItemModel> filters, ItemModel filterReq, GetSaleFactorReqModel requestReq, View view) {
        ((ViewGroup) view.getParent()).removeView(view);
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i) == filterReq) {
                filters.remove(filterReq);
                // Clear the request field whose name matches the removed filter
                List<Field> fields = ReflectionMapper.getInstance().getAllFieldsOfObject(requestReq);
                for (Field field : fields) {
                    // The match is exact and case-sensitive, so chip names must equal the
                    // request's field names as declared.
                    if (field.getName().equals(filterReq.getName())) {
                        try {
                            field.setAccessible(true);
                            field.set(requestReq, null);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
                loadFilteredFactors(requestReq);
            }
        }

        // With no chips left the row is hidden, and reloadFactors then falls back to the
        // unfiltered query.
        if (filters.size() == 0) {
            binding.chipGroup.setVisibility(View.GONE);
            binding.scrollChipGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Adopts the request and chip list returned by the filter screen as the active filter,
     * replacing the earlier ones, then queries and redraws the chips. A cancelled result or a
     * missing intent leaves the current filter as it is.
     */
    private void onFilterResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                filterRequest = (GetSaleFactorReqModel) result.getData().getSerializableExtra("FACTOR_REQ_MODEL");
                filters = (List<ItemModel>) result.getData().getSerializableExtra("FACTOR_FILTER_LIST");

                loadFilteredFactors(filterRequest);
                showFilterChips(filters, filterRequest);
            }
        }

    }

    private void onRegisterResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            reloadFactors();
        }
    }

    /** Loads the list again, under the active filter when there is one. */
    private void reloadFactors() {
        if (filters.isEmpty()) {
            loadFactors();
        } else {
            loadFilteredFactors(filterRequest);
        }
    }

    /**
     * Sends a delete request for one code and reloads, keeping the active filter, only when the
     * server reports success. Call errors show their message in a toast.
     */
    private void deleteFactor(long code, DialogInterface dialogInterface, int i) {
        List<Long> codes = new ArrayList<>();
        codes.add(code);

        DeleteDocumentReqModel req = new DeleteDocumentReqModel(codes);

        factorApi.deleteFactor(req).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel body = response.body();
                if (body.isResult()) {
                    reloadFactors();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getContext(), t.getMessage());
            }
        });
    }

    private static void onCancelDelete(DialogInterface dialogInterface, int i) {

    }

    private void onBackClicked(View v) {
        getBaseActivity().onBackPressed();
    }

    /**
     * Passes the active request and chips so the filter screen can prefill its fields.
     */
    private void onFilterClicked(View v) {
        Intent i = new Intent(getActivity(), ShopFactorFilterActivity.class);
        i.putExtra("FACTOR_REQ_MODEL", filterRequest);
        i.putExtra("FACTOR_FILTER_LIST", (Serializable) filters);
        filterLauncher.launch(i);
    }

    private void onHelpClicked(View view) {
        getBaseActivity().getHelpList();
    }

    private void onDetailsClicked(Object o) {
        SaleDocumentDetailModel model = (SaleDocumentDetailModel) o;
        openDetails(model);
    }

    /**
     * The delete callback receives the factor code, unboxed to long.
     */
    private void onDeleteClicked(Object o) {
        confirmDelete((long) o);
    }

    private void onPrintClicked(Object o) {
        printFactor((Long) o, AppEnums.PrintAction.Show);
    }

    /**
     * Builds a new adapter over the list on every call, with callbacks for details, delete, print,
     * share and copy in that order, a false flag and a one-column RtlGridLayoutManager. A null
     * list leaves the current adapter in place.
     */
    public void showFactors(List<SaleDocumentDetailModel> factors) {
        if (factors != null) {
            RecyclerView.Adapter adapter = new SaleDocumentAdapter(factors
                    , o -> onDetailsClicked(o)
                    , o -> onDeleteClicked(o)
                    , o -> onPrintClicked(o)
                    , o -> onShareClicked(o)
                    , o -> onCopyClicked(o)
                    , false);

            binding.recyclerFactor.setLayoutManager(new RtlGridLayoutManager(context, 1));
            binding.recyclerFactor.setNestedScrollingEnabled(true);
            binding.recyclerFactor.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FactorListManagementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Launchers are registered before setupListeners and the first load, either of which can
        // lead to launching them.
        registerLaunchers();

        setupListeners();
        loadFactors();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because callbacks in this fragment pass it as the host activity.
        mainActivity = (ShopMainActivity) getActivity();
    }
}
