/*
 * Shows the signed-in user's sale documents (factors) for one day picked on a week strip, and
 * opens the screens that create, copy, edit, print, share or delete them. Start-up runs
 * registerFactorLauncher, setListeners and resetYearView, in that order; resetYearView leads to
 * updateYearView, which positions the week strip and calls loadTodayFactors. Server results go to
 * showFactors, which rebuilds the list. On a full load it also rebuilds the type chips and keeps a
 * copy in saleDocumentDetails, which filterFactorsByType later reads, so filtering needs one
 * successful load first. Shared state lives in StaticManagerCloud: loginInfoModel holds year dates
 * and access flags, mainPermission the menus, and selectedMenu, posOpenCloseInfoModel and
 * needUpdateFactor are also read or written here.
 */
package view.shop;

import app.adapters.SaleDocumentAdapter;
import app.binding.ShopMainFragmentBinding;
import app.factor.adapters.FactorTypeAdapter;
import app.helpers.ConvertUtils;
import app.helpers.MimeUtils;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.SelectionDialog;

import com.example.fullmodulelist.FullModuleListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import models.general.BottomSheetModel;
import models.general.CodeModel;
import models.general.FilterModel;
import models.general.LoginInfoModel;
import models.general.MenuModel;
import models.general.ResultModel;
import models.general.YearModel;
import models.report.ReportPrintFactorModel;
import models.shop.DeleteDocumentReqModel;
import models.shop.FactorTypeModel;
import models.shop.GetSaleFactorReqModel;
import models.shop.PosOpenCloseInfoModel;
import models.shop.SaleDocumentDetailModel;
import models.shop.SaleDocumentModel;
import models.shop.SaleDocumentReqModel;

import date.CurrentDateTime;

import permission.PermissionCallback;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

import java.util.ArrayList;
import java.util.List;
import helper.ToastHelper;

/**
 * Uses the inherited `context` and getBaseActivity() for dialogs, waits, permissions and file
 * sharing; every server call goes through shopApi or reportApi with callbacks that run after the
 * request finishes.
 */
public class ShopMainReportFragment extends ShopMainReportFragmentBase {

    private ShopMainFragmentBinding binding;
    ShopService shopApi;
    GeneralApi reportApi;
    /**
     * Snapshot of the day's full, unfiltered list, written only by showFactors when setToListItems
     * is true; it stays null until the first load succeeds.
     */
    private List<SaleDocumentDetailModel> saleDocumentDetails;
    /**
     * Replaced on every showFactors call, so onFactorTypeSelected must read its item count only
     * after filtering has rebuilt it.
     */
    private SaleDocumentAdapter saleDocumentAdapter;
    SaleDocumentModel saleDocument = new SaleDocumentModel();
    /**
     * Day taken from the week strip at each load; used as both ends of the date range, passed to
     * register screens and compared with today to decide whether the empty message shows.
     */
    private String selectedDate;
    /**
     * Launches the copy screen; its result arrives in onFactorResult, not in onActivityResult.
     */
    private ActivityResultLauncher<Intent> factorLauncher;
    private ShopMainActivity mainActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ShopMainActivity, otherwise this cast throws ClassCastException; the
        // reference is later used as the callback host for the print request.
        mainActivity = (ShopMainActivity) getActivity();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = ShopMainFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Registered before listeners are wired, so factorLauncher exists by the time a copy
        // action can be tapped.
        registerFactorLauncher();

        setListeners();

        // Triggers the first load of the day's factors through updateYearView.
        resetYearView();


    }

    private void setListeners() {

        // Every date change on the week strip reports here and reloads the list for the new day.
        binding.linWeek.setWeekViewCallback(this::onWeekViewCallback);

        binding.imgHelp.setOnClickListener(this::onHelpClicked);

        binding.btnAddFactor.setOnClickListener(this::onFabAddClicked);

        binding.imageAddFactor.setOnClickListener(this::onNewFactorClicked);

        binding.linChangeYear.setOnClickListener(this::onChangeYearClicked);

        binding.imgBack.setOnClickListener(this::onBackClicked);

        binding.txtShowAllFactor.setOnClickListener(this::onAllFactorTypesClicked);

        // The list grows to its full height inside the page's scroll view, which is what scrolls.
        binding.getRoot().getChildAt(0).setOnScrollChangeListener(this::onListScrolled);

    }

    /**
     * A null view is ignored and no request is sent; any other view reloads using the date the
     * strip now shows.
     */
    private void onWeekViewCallback(View view) {
        if (view != null)
            loadTodayFactors();

    }

    private void onHelpClicked(View view) {
        getBaseActivity().getHelpList();
    }

    private void onFabAddClicked(View view) {
        showBottomSheetMenu();
    }

    private void onNewFactorClicked(View view) {
        showBottomSheetMenu();
    }

    private void onBackClicked(View view) {
        getBaseActivity().finish();
    }

    /**
     * A throwaway type with parent `all` makes filterFactorsByType show the whole saved list
     * again.
     */
    private void onAllFactorTypesClicked(View view) {
        FactorTypeModel allFactorType = new FactorTypeModel();
        allFactorType.setDocumentTypeParent(AppEnums.DocumentType.all);
        filterFactorsByType(allFactorType);
    }

    // Hides the add button while scrolling down and shows it again otherwise
    private void onListScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton fab = binding.btnAddFactor;
        // Compares the new and old vertical offsets: going from 120 to 180 hides the button; going
        // from 180 to 120, or staying level, shows it.
        if (scrollY > oldScrollY) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    /**
     * selectMainMenu must run first, because everything below reads
     * StaticManagerCloud.selectedMenu; if no menu matches the picked id, the previously selected
     * menu is used.
     */
    private void onBottomSheetItemSelected(Object value) {
        selectMainMenu((BottomSheetModel) value);

        Class className;
        Intent intent;
        AppEnums.DocumentType documentTypeParent = StaticManagerCloud.selectedMenu.getDocumentTypeParent();
        AppEnums.DocumentType saleRefund = AppEnums.DocumentType.SaleRefund;

        // Both refund kinds open the return list; the extra is true only for sale refunds, so a
        // buy refund sends false.
        if (documentTypeParent.equals(saleRefund) || StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyRefund)) {
            className = ShopReturnFactorListActivity.class;
            intent = new Intent(getContext(), className);
            intent.putExtra("IS_SALE_REFUND", StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(saleRefund));
            startActivityForResult(intent, 1579);
        } else {
            String msg;
            // For every type except PreFactor both store and cash-desk access are needed; a
            // PreFactor needs only store access. For example, store access without cash-desk
            // access gives the cash-desk warning, the reverse gives the store warning, and having
            // neither gives the combined warning.
            if (StaticManagerCloud.selectedMenu.getDocumentTypeParent() != AppEnums.DocumentType.PreFactor) {
                if (!StaticManagerCloud.loginInfoModel.isAccessStore() && !StaticManagerCloud.loginInfoModel.isAccessCashDesk()) {

                    msg = getString(com.gheyas.cloud.R.string.warning_store_cash_desc_access_message);
                } else if (StaticManagerCloud.loginInfoModel.isAccessStore()) {
                    if (!StaticManagerCloud.loginInfoModel.isAccessCashDesk()) {

                        msg = getString(com.gheyas.cloud.R.string.warning_cash_desc_access_message);
                    } else {
                        msg = "";
                    }
                } else {

                    msg = getString(com.gheyas.cloud.R.string.warning_store_message);
                }
            } else {
                if (StaticManagerCloud.loginInfoModel.isAccessStore()) {

                    msg = "";
                } else {

                    msg = getString(com.gheyas.cloud.R.string.warning_store_message);
                }
            }

            // An empty message means the access checks passed; any other text is shown in a
            // warning dialog and nothing is opened.
            if (!msg.isEmpty()) {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(getString(com.gheyas.cloud.R.string.warning))
                        .setMessage(msg)
                        .setPositiveButton(getString(com.gheyas.cloud.R.string.confirm), null)
                        .show();
            } else {
                // Store sales must first confirm an open cash desk; every other sale system opens
                // the register screen directly for the selected day.
                if (StaticManagerCloud.selectedMenu.getSaleSystemParent() == AppEnums.SaleSystem.SaleStore) {
                    checkPosAndOpenFactor();
                } else {
                    className = ShopFactorRegisterActivity.class;
                    intent = new Intent(getActivity(), className);
                    intent.putExtra("SELECTED_DATE", selectedDate);
                    startActivityForResult(intent, 4189);
                }
            }

        }
    }

    private static void onFactorResult(ActivityResult result) {


    }

    private void onShowFactorClicked(Object arg) {
        printOrShareFactor((Long) arg, AppEnums.PrintAction.Show);
    }

    private void onShareFactorClicked(Object arg) {
        printOrShareFactor((Long) arg, AppEnums.PrintAction.Share);
    }

    private void onCopyFactorClicked(Object arg) {
        openCopyFactor((SaleDocumentDetailModel) arg);
    }

    private void onEditFactorClicked(Object arg) {
        openEditFactor((SaleDocumentDetailModel) arg);
    }

    private void onDeleteFactorClicked(Object arg) {
        confirmDeleteFactor((Long) arg);
    }


    /**
     * Only the positive button deletes; cancelling just closes the dialog.
     */
    private void confirmDeleteFactor(long factorId) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(com.gheyas.cloud.R.string.delete_factor))
                .setMessage(context.getString(com.gheyas.cloud.R.string.delete_factor_message))
                .setPositiveButton(context.getString(com.gheyas.cloud.R.string.confirm), (dialog, which) -> deleteFactor(factorId, dialog, which))
                .setNegativeButton(context.getString(com.gheyas.cloud.R.string.cancel), (dialog, which) -> onDeleteCancelled(dialog, which))
                .create()
                .show();
    }

    /**
     * The delete request takes a list of ids, so the single id is wrapped in a one-item list.
     */
    private void deleteFactor(long factorId, DialogInterface dialog, int which) {
        List<Long> listId = new ArrayList<>();
        listId.add(factorId);
        DeleteDocumentReqModel request = new DeleteDocumentReqModel(listId);
        shopApi.deleteFactor(request).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // The list reloads only when the server reports success; a false result leaves the
                // list as it was, with no message.
                if (response.body().isResult()) {
                    loadTodayFactors();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                // A failed request shows the error text in a toast and does not reload.
                ToastHelper.show(getContext(), error.getMessage());
            }
        });
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {


    }

    /**
     * Reads the saved snapshot and calls showFactors with false, so the chips and the snapshot
     * stay as they are. For example, a snapshot of five factors, two of them SaleFactor, shows two
     * items when SaleFactor is picked.
     */
    private void filterFactorsByType(FactorTypeModel factorType) {
        if (factorType.getDocumentTypeParent().equals(AppEnums.DocumentType.all)) {
            showFactors(saleDocumentDetails, false);
        } else {
            List<SaleDocumentDetailModel> filteredList = new ArrayList<>();
            for (SaleDocumentDetailModel model : saleDocumentDetails) {
                if (factorType.getDocumentTypeParent().equals(model.getFactorTypeParent())) {
                    filteredList.add(model);
                }
            }
            showFactors(filteredList, false);
        }
    }

    /**
     * Produces one entry per distinct document parent in mainPermission, in first-seen order. For
     * each entry it adds one to the count and the factor's totalPrice to the sum for every
     * matching factor. Example: menus SaleFactor, SaleFactor, PreFactor and two SaleFactor factors
     * of 100 and 250 give two entries; SaleFactor gains 2 in count and 350 in price, and PreFactor
     * gains nothing.
     */
    private List<FactorTypeModel> buildFactorTypes(List<SaleDocumentDetailModel> factors) {
        ArrayList<FactorTypeModel> factorTypes = new ArrayList<>();
        for (MenuModel menu : StaticManagerCloud.mainPermission) {
            // Skips menus whose parent type already has an entry, so repeated menu types are
            // counted once.
            if (!containsFactorType(factorTypes, menu)) {
                FactorTypeModel factorType = new FactorTypeModel();
                factorType.setDocumentTypeParent(menu.getDocumentTypeParent());
                for (SaleDocumentDetailModel factor : factors) {
                    if (factor.getFactorTypeParent().equals(menu.getDocumentTypeParent())) {
                        factorType.setCount(factorType.getCount() + 1);
                        factorType.setTotalPrice(factorType.getTotalPrice() + factor.getTotalPrice());
                    }
                }
                factorType.getCount();
                factorType.getTotalPrice();
                factorTypes.add(factorType);
            }
        }
        return factorTypes;
    }

    /**
     * Puts the same title on both the type label and its help text; a type not listed in the
     * switch leaves both texts unchanged.
     */
    private void setFactorTypeTitle(FactorTypeModel factorType) {
        int titleResId = 0;
        switch (factorType.getDocumentTypeParent()) {
            case all:
                titleResId = com.gheyas.cloud.R.string.factor_type_sample;
                binding.txtFactorType.setText(titleResId);
                binding.txtFactorTypeHelp.setText(titleResId);
                break;
            case PreFactor:
                titleResId = com.gheyas.cloud.R.string.pre_factor;
                binding.txtFactorType.setText(titleResId);
                binding.txtFactorTypeHelp.setText(titleResId);
                break;
            case SaleRefund:
                titleResId = com.gheyas.cloud.R.string.sale_refund;
                binding.txtFactorType.setText(titleResId);
                binding.txtFactorTypeHelp.setText(titleResId);
                break;
            case BuyFactor:
                titleResId = com.gheyas.cloud.R.string.buy_factor;
                binding.txtFactorType.setText(titleResId);
                binding.txtFactorTypeHelp.setText(titleResId);
                break;
            case SaleFactor:
                titleResId = com.gheyas.cloud.R.string.sail_factor;
                binding.txtFactorType.setText(titleResId);
                binding.txtFactorTypeHelp.setText(titleResId);
                break;
            case BuyRefund:
                titleResId = com.gheyas.cloud.R.string.buy_refund;
                binding.txtFactorType.setText(titleResId);
                binding.txtFactorTypeHelp.setText(titleResId);
                break;
            default:
                break;
        }
    }


    /**
     * Linear scan that matches only on document parent type; it stops at the first match.
     */
    private boolean containsFactorType(ArrayList<FactorTypeModel> factorTypes, MenuModel subMenu) {
        boolean exists = false;
        for (FactorTypeModel factorType : factorTypes) {
            if (subMenu.getDocumentTypeParent()
                    .equals(factorType.getDocumentTypeParent())) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    private void openCopyFactor(SaleDocumentDetailModel saleDocument) {
        // The copy screen gets the full detail model plus the COPY_FACTOR flag.
        Intent intent = new Intent(context, ShopFactorRegisterActivity.class);
        intent.putExtra("DOCUMENT_DETAIL_MODEL", saleDocument);
        intent.putExtra("COPY_FACTOR", true);
        factorLauncher.launch(intent);
    }

    private void openEditFactor(SaleDocumentDetailModel saleDocument) {
        // Documents from the store sale system cannot be edited here; a toast explains this and
        // nothing opens.
        if (saleDocument.getSaleSystem() == AppEnums.SaleSystem.SaleStore) {
            Toast.makeText(context, com.gheyas.cloud.R.string.sale_factor_details_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, ShopShowFactorDetailsActivity.class);
        intent.putExtra("DOCUMENT_DETAIL_MODEL", saleDocument);
        intent.putExtra("EDIT_FACTOR", true);
        // The result of this screen comes back through onActivityResult, which reloads when
        // needUpdateFactor is set.
        startActivityForResult(intent, 54565);
    }

    /**
     * Builds one item per mainPermission entry in order, without merging repeated types as
     * buildFactorTypes does; each item carries the menu ID, which is how selectMainMenu finds the
     * menu again.
     */
    private List<BottomSheetModel> buildBottomSheetItems() {
        List<BottomSheetModel> bottomSheetItems = new ArrayList<>();
        for (MenuModel menu : StaticManagerCloud.mainPermission) {
            BottomSheetModel bottomSheetItem = new BottomSheetModel();
            bottomSheetItem.setDrawable(getResources().getDrawable(menu.getDocumentTypeParent().getIconRes()));
            bottomSheetItem.setBody(menu.getCaption());
            bottomSheetItem.setId(menu.getID());
            bottomSheetItem.setBackColor(menu.getDocumentTypeParent().getBackColor());
            bottomSheetItems.add(bottomSheetItem);
        }
        return bottomSheetItems;
    }

    private void registerFactorLauncher() {
        factorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFactorResult(result));
    }

    /**
     * Builds a one-day query: from and to are both the selected day, all parent types, only the
     * user's own documents (mySelf), sorted by FactorSerial descending, with page number -1. Each
     * call fills a fresh list, so earlier results are never mixed in.
     */
    public void loadTodayFactors() {
        List<SaleDocumentDetailModel> factors = new ArrayList<>();

        SaleDocumentReqModel document = new SaleDocumentReqModel();


        // selectedDate is refreshed here before the request, so later screens and the today check
        // use the day that was actually loaded.
        selectedDate = binding.linWeek.getCurrentDateTenDigits();
        document.setDocumentMode(AppEnums.SaleMode.SaleSystem);
        GetSaleFactorReqModel store = new GetSaleFactorReqModel();
        store.setSaleSystemCode(null);
        store.setDocumentTypeParentCode(AppEnums.DocumentType.all);
        store.setDocumentTypeCode(null);
        store.setShopCashDeskCode(null);
        store.setFromDate(selectedDate);
        store.setToDate(selectedDate);
        store.setPageNo(-1);
        store.setMySelf(true);
        store.setSort("FactorSerial desc");
        shopApi.getSaleFactorList(store).enqueue(new BaseApiCallback<List<SaleDocumentDetailModel>>() {
            @Override
            public void onSuccess(Call<List<SaleDocumentDetailModel>> call, Response<List<SaleDocumentDetailModel>> response) {
                // Shown with setToListItems true, so the type chips and the saved snapshot are
                // rebuilt from this response.
                factors.addAll(response.body());
                showFactors(factors, true);
            }

            @Override
            public void onError(Call<List<SaleDocumentDetailModel>> call, Throwable error) {

            }
        });
    }

    public void setupFactorTypeList(List<SaleDocumentDetailModel> factors) {
        if (factors != null) {
            // The chips are rebuilt from this load's factors; choosing one filters the saved
            // snapshot through onFactorTypeSelected.
            RecyclerView.Adapter factorTypeAdapter = new FactorTypeAdapter(buildFactorTypes(factors), arg -> onFactorTypeSelected(factors, arg));
            // Horizontal row of type chips.
            binding.recyclerFactorType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.recyclerFactorType.setNestedScrollingEnabled(true);
            binding.recyclerFactorType.setAdapter(factorTypeAdapter);
            factorTypeAdapter.notifyDataSetChanged();
        }
    }

    private void onFactorTypeSelected(List factors, Object arg) {
        FactorTypeModel factorType = (FactorTypeModel) arg;
        filterFactorsByType(factorType);
        // The title is the `list` string, then the `space` string, then the type's own title.
        String title = getString(com.gheyas.cloud.R.string.list) + getString(com.gheyas.cloud.R.string.space) + factorType.getDocumentTypeParent().getTitle();
        setFactorTypeTitle(factorType);
        binding.txtFactorListTitle.setText(title);
        // Read after filterFactorsByType has replaced the adapter, so the number matches the
        // filtered list; an empty filter gives 0.
        int count = saleDocumentAdapter.getItemCount();
        binding.txtFactorNumber.setText(String.valueOf(count));
    }


    /**
     * Creates a new adapter each time. Edit and copy receive the detail model, while delete, show
     * and share receive a Long id, which is what the handler casts expect. An empty but non-null
     * list still gets an adapter.
     */
    public void setupFactorList(List<SaleDocumentDetailModel> factors) {
        if (factors != null) {
            saleDocumentAdapter = new SaleDocumentAdapter(
                    factors,
                    arg -> onEditFactorClicked(arg),
                    arg -> onDeleteFactorClicked(arg),
                    arg -> onShowFactorClicked(arg),
                    arg -> onShareFactorClicked(arg),
                    arg -> onCopyFactorClicked(arg),
                    false
            );
            // A one-column RTL grid acts as a vertical list.
            binding.recyclerTransact.setLayoutManager(new RtlGridLayoutManager(context, 1));
            binding.recyclerTransact.setNestedScrollingEnabled(true);
            binding.recyclerTransact.setAdapter(saleDocumentAdapter);
        }
    }

    private void resetYearView() {
        // Edited product prices are cleared whenever the view resets to the year's state.
        StaticManagerCloud.productPriceEditedModels.clear();
        binding.txtYear.setText(StaticManagerCloud.loginInfoModel.getCurrentYearName());
        // The list title stays hidden until showFactors finds at least one factor.
        binding.txtFactorListTitle.setVisibility(View.GONE);
        updateYearView();
    }

    private void updateYearView() {
        int selectedFromDate, currentDate, selectedToDate;
        // Dates in yyyy/MM/dd form become yyyyMMdd integers, so comparing the numbers gives the
        // same order as comparing the dates.
        selectedFromDate = Integer.parseInt(StaticManagerCloud.loginInfoModel.getCurrentYearToDate().replace("/", ""));
        currentDate = Integer.parseInt(CurrentDateTime.getInstance().getCurrentDate().replace("/", ""));
        // A past fiscal year opens at its first day, the current one at today
        if (selectedFromDate < currentDate) {
            String header = StaticManagerCloud.loginInfoModel.getCurrentYearName();
            binding.txtYear.setText(header);
            selectedToDate=Integer.parseInt(StaticManagerCloud.loginInfoModel.getCurrentYearFromDate().replace("/", ""));
            // Splits the eight-digit value into year (0–4), month (4–6) and day (6–8); a value
            // with fewer than eight digits makes substring throw.
            binding.linWeek.setDate(Integer.parseInt(String.valueOf(selectedToDate).substring(0, 4)), Integer.parseInt(String.valueOf(selectedToDate).substring(4, 6)), Integer.parseInt(String.valueOf(selectedToDate).substring(6, 8)), false);
        } else {
            String header = StaticManagerCloud.loginInfoModel.getCurrentYearName();
            binding.txtYear.setText(header);
            binding.linWeek.setToday();

        }

        // Loads the factors for whichever day the strip now shows.
        loadTodayFactors();
    }

    private void onChangeYearClicked(View view) {
        // Only active years are offered; a null body opens the selection dialog with an empty
        // list.
        reportApi.getYearList(new FilterModel()).enqueue(new BaseApiCallback<List<YearModel>>(getActivity()) {

            @Override
            public void onSuccess(Call<List<YearModel>> call, Response<List<YearModel>> response) {
                List<YearModel> temp = response.body();
                List<YearModel> yearList = new ArrayList<>();
                if (temp != null) {
                    for (YearModel year : temp) {
                        if (year.isActive()) {
                            yearList.add(year);
                        }
                    }
                }
                String title = getString(com.gheyas.cloud.R.string.choose_current_year);
                SelectionDialog.getInstance().show(getContext(), yearList, null, title, arg -> changeYearSelected(arg));
            }

            @Override
            public void onError(Call<List<YearModel>> call, Throwable error) {

            }
        });
    }

    private void changeYearSelected(Object o) {
        YearModel year = (YearModel) o;
        // The server answers with fresh login info for the chosen year, and that replaces the
        // shared loginInfoModel before the view is updated from it.
        reportApi.changeYear(new CodeModel(year.getCode())).enqueue(new BaseApiCallback<LoginInfoModel>() {
            @Override
            public void onSuccess(Call<LoginInfoModel> call, Response<LoginInfoModel> response) {
                StaticManagerCloud.loginInfoModel = (response.body());
                updateYearView();
                loadTodayFactors();
                Toast.makeText(getContext(), getString(com.gheyas.cloud.R.string.change_year_accept), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call<LoginInfoModel> call, Throwable error) {

            }
        });
    }

    /**
     * Always hides the wait indicator first; a null list changes nothing else. A non-empty list
     * shows the list, its title, the count and the show-all link; an empty one hides them and
     * shows the empty title instead.
     */
    private void showFactors(List<SaleDocumentDetailModel> factors, boolean setToListItems) {
        getBaseActivity().showWait(false);
        if (factors != null) {
            if (factors.size() > 0) {
                binding.txtEmptyTitle.setVisibility(View.GONE);
                binding.txtFactorType.setVisibility(View.GONE);
                binding.linEmptyMessage.setVisibility(View.GONE);
                binding.recyclerTransact.setVisibility(View.VISIBLE);
                binding.txtFactorListTitle.setVisibility(View.VISIBLE);
                binding.txtShowAllFactor.setVisibility(View.VISIBLE);
                int count = factors.size();
                binding.txtFactorNumber.setText(String.valueOf(count));
                binding.txtFactorNumberTitle.setVisibility(View.VISIBLE);
                binding.txtFactorNumber.setVisibility(View.VISIBLE);
            } else {
                binding.txtFactorType.setVisibility(View.VISIBLE);
                binding.recyclerTransact.setVisibility(View.GONE);
                binding.txtEmptyTitle.setVisibility(View.VISIBLE);
                binding.txtFactorListTitle.setVisibility(View.GONE);
                binding.txtShowAllFactor.setVisibility(View.GONE);
                binding.txtFactorNumberTitle.setVisibility(View.GONE);
                binding.txtFactorNumber.setVisibility(View.GONE);
                // The empty-list message appears only when the loaded day equals the current date;
                // on other days it stays hidden.
                if (!selectedDate.equals((new CurrentDateTime()).getCurrentDate())) {
                    binding.linEmptyMessage.setVisibility(View.GONE);
                } else {
                    binding.linEmptyMessage.setVisibility(View.VISIBLE);
                }
            }
            // Only full loads pass true; the snapshot is a new ArrayList, so it stays separate
            // from the list handed to the adapter.
            if (setToListItems) {
                setupFactorTypeList(factors);
                saleDocumentDetails=(new ArrayList<>(factors));
            }
            setupFactorList(factors);
        }
    }

    public void checkPosAndOpenFactor() {
        shopApi.isOpenCashDesk().enqueue(new BaseApiCallback<PosOpenCloseInfoModel>() {
            @Override
            public void onSuccess(Call<PosOpenCloseInfoModel> call, Response<PosOpenCloseInfoModel> response) {
                // The cash-desk state is stored globally before any screen opens.
                StaticManagerCloud.posOpenCloseInfoModel = (response.body());
                Intent intent;
                String value;
                String key;
                // Without an open cash desk the user has to open one first
                if (StaticManagerCloud.posOpenCloseInfoModel.getPosOpenClose() == null) {
                    intent = new Intent(context, ShopOpenCashDeskActivity.class);
                    value = ShopMainReportFragment.class.getName();
                    key = "from";
                } else {
                    if (StaticManagerCloud.loginInfoModel.isAccessCashDesk()) {
                        // a tablet-sized screen (smallest width 600dp or more) sells on the tablet counter sale
                        intent = new Intent(getActivity(), getResources().getConfiguration().smallestScreenWidthDp >= 600 ? ShopFactorRegisterTabletActivity.class : ShopFactorRegisterActivity.class);
                        value = selectedDate;
                        key = "SELECTED_DATE";
                    } else {
                        // Users with an open desk but no cash-desk access get no screen and no
                        // message.
                        return;
                    }
                }
                // Both paths share the extra insertion and the request code; the key and value
                // differ by path.
                intent.putExtra(key, value);
                startActivityForResult(intent, 4189);
            }

            @Override
            public void onError(Call<PosOpenCloseInfoModel> call, Throwable error) {

            }
        });
    }

    /**
     * Fetches the available print templates and shows them in a searchable picker; the chosen
     * template, the factor id and the action go on to printOrShareSelected.
     */
    private void printOrShareFactor(Long factorId,
                                    final AppEnums.PrintAction printAction) {
        shopApi.getSaleReportList().enqueue(new BaseApiCallback<List<ReportPrintFactorModel>>(getActivity()) {

            @Override
            public void onSuccess(Call<List<ReportPrintFactorModel>> call, Response<List<ReportPrintFactorModel>> response) {
                List<ReportPrintFactorModel> printFactors = response.body();
                String printTitle = context.getString(com.gheyas.cloud.R.string.print_typ);
                (new FullModuleListFragment<>(printFactors))
                        .setTitle(printTitle)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setPickListener(arg -> printOrShareSelected(factorId, printAction, arg))
                        .setForceFab(false)
                        .show(getBaseActivity().getSupportFragmentManager(), ShopMainReportFragment.this.getClass().getName());
            }

            @Override
            public void onError(Call<List<ReportPrintFactorModel>> call, Throwable error) {

            }
        });
    }

    private void printOrShareSelected(Long factorId, AppEnums.PrintAction printAction, Object obj) {
        ReportPrintFactorModel printFactor = (ReportPrintFactorModel) obj;
        // The picked template's code is moved to reportId, and code then carries the factor id, so
        // the same model describes both template and document in one request.
        printFactor.setReportId(printFactor.getCode());
        printFactor.setCode(factorId.toString());
        reportApi.getFactorPrint(printFactor).enqueue(new BaseApiCallback<String>(mainActivity) {

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String bytes64 = response.body();
                // The body is Base64 text and is decoded into the PDF bytes.
                byte[] bytes = ConvertUtils.getInstance().decodeBase64(bytes64);
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Storage read and write permissions are requested before the file is saved; when
                // they are denied, nothing happens.
                getBaseActivity().permissionReq(permissions, new PermissionCallback() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public <T> void onGranted() {
                        // Empty output is skipped. Otherwise the file is named after the current
                        // date-time, sanitised, saved as PDF in the temp folder, and then shown or
                        // shared according to printAction.
                        if (bytes.length > 0) {
                            String fileName = (new CurrentDateTime()).getDateTime();
                            getBaseActivity().openShareSave(bytes, AppEnums.FileFormat.Pdf, MimeUtils.getInstance().sanitizeFileName(fileName), printAction,AppEnums.StorageFolder.Temp);
                        }
                    }
                });
            }

            @Override
            public void onError(Call<String> call, Throwable error) {

            }
        });
    }

    /**
     * Ignores the request and result codes; any returning screen triggers a full reset and reload
     * whenever StaticManagerCloud.needUpdateFactor is set, and the flag is not cleared here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (StaticManagerCloud.needUpdateFactor) {
            resetYearView();
        }
    }

    private void selectMainMenu(BottomSheetModel value) {
        // Takes the first menu whose ID equals the picked item's id; with no match, selectedMenu
        // keeps its previous value.
        for (MenuModel menu : StaticManagerCloud.mainPermission) {
            if (menu.getID() == value.getId()) {
                StaticManagerCloud.selectedMenu = menu;
                break;
            }
        }
    }

    private void showBottomSheetMenu() {
        // Edited product prices are cleared before each new transaction is chosen; the picked item
        // goes to onBottomSheetItemSelected.
        StaticManagerCloud.productPriceEditedModels.clear();
        ((ShopMainActivity) getActivity())
                .showBottomSheet("تراکنش", buildBottomSheetItems(), false, value -> onBottomSheetItemSelected(value));
    }
}
