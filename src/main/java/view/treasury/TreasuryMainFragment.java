/*
 * Shows one day's treasury transactions, picked on a week calendar, with a horizontal bar of
 * per-type totals that filters the list. onViewCreated binds the views, reads the calendar's date
 * into the static selectedDate, wires the listeners and calls loadTransactions. Its callback
 * rebuilds both the list (showTransactions) and the type bar (showTypeGroups).
 * groupByOperationType builds its totals through the shared currentGroup field, which the count
 * methods change, so calls to it must not overlap. The add button opens a bottom sheet whose
 * choice navigates to the payment or receipt entry screen with the selected date. A RESULT_OK for
 * the edit, payment or receipt request code reloads the day.
 */
package view.treasury;

import app.adapters.PayReceiveAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import component.RtlGridLayoutManager;
import component.weekView.CalendarView;

import constants.StaticManagerCloud;

import app.binding.PayReceiveFragmentBinding;

import common.AppEnums;

import app.api.FactorTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import models.PayReceiveDetailsModel;
import models.general.BottomSheetModel;
import models.general.MenuModel;
import models.treasury.PayReceiveReqModel;
import models.treasury.TrsFilterModel;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import app.model.RecordState;

import viewmodel.PayReceiveTrsViewModel;
import helper.ToastHelper;

public class TreasuryMainFragment extends HiltMainFragmentBase  {

    private PayReceiveFragmentBinding binding;
    PayReceiveTrsViewModel viewModel;
    /**
     * Static, so the value outlives this instance and is shared by every instance of the fragment.
     * It is set from the week calendar, used as both ends of the list request, and passed as the
     * DATE argument to the entry screen.
     */
    public static String selectedDate;
    /**
     * Accumulator that countReceive, countPayment and countOther write into. groupByOperationType
     * replaces it with a fresh instance before each of the three groups, so after that call it
     * holds the Other group.
     */
    private RecordState currentGroup = new RecordState();
    TreasuryService api;
    private TreasuryMainActivity activity;
    private AppCompatImageView helpButton;
    private AppCompatImageView backButton;
    private LinearLayoutCompat allTypesLayout;
    private LinearLayoutCompat weekLayout;
    private LinearLayoutCompat mainLayout;
    private LinearLayout emptyLayout;
    private MaterialTextView numberText;
    private RecyclerView transactionRecycler;
    private RecyclerView typeRecycler;
    private FloatingActionButton addButton;
    private CalendarView weekCalendar;
    /**
     * The last loaded day's list, replaced rather than changed on each load. The all-types row
     * shows it again after a type filter.
     */
    private List<PayReceiveDetailsModel> transactions = new ArrayList<>();
    private final int mainRequestCode = 52806;
    private final int articleRequestCode = 28056;
    /**
     * onActivityResult reloads only for the payment, edit and receipt codes. navigateToTrsMenu
     * passes the payment or receipt code to the entry screen under "request".
     */
    private final int paymentRequestCode= 200;
    private final int editRequestCode= 400;
    private final int receiptRequestCode= 201;

    private void resetNavigationState(){
        androidx.navigation.Navigation.findNavController(binding.getRoot()).getCurrentBackStackEntry().getSavedStateHandle();
    }

    /**
     * Builds a new adapter on each load from the three groups. The click lambda captures this
     * load's list and one filterList shared by all its clicks. So a type click filters the day
     * that was loaded when the bar was built, and each click clears and refills the same list.
     */
    private void showTypeGroups(List<PayReceiveDetailsModel> list) {
        List<RecordState> groupList = groupByOperationType(list);
        List<PayReceiveDetailsModel> filterList = new ArrayList<>();
        RecyclerView.Adapter adapter = new FactorTypeAdapter(groupList, (Object itemModel) -> {
            RecordState model = (RecordState) itemModel;
               filterByType(  filterList,  list,  model);
        }
        );
        typeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        typeRecycler.setNestedScrollingEnabled(true);
        typeRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores in StaticManagerCloud.selectedMenu the first permitted menu whose ID equals the sheet
     * item's id (1 or 2 from buildOperationTypeItems). With no match, the previous selection stays
     * in place.
     */
    private void selectMenuFromSheet(BottomSheetModel selected) {
        for (MenuModel menuModel : StaticManagerCloud.mainPermission) {
            if (menuModel.getID() == selected.getId()) {
                StaticManagerCloud.selectedMenu = menuModel;
                break;
            }
        }
    }

    /**
     * Always returns exactly three groups, in the order Receive, Payment, Other. Each item is
     * sorted by classifyTransaction, then each non-empty bucket is folded into a new currentGroup:
     * the count is the number of items and the timestamp field holds the sum of their prices.
     * Example: receipts priced 100 and 50 give a Receive group with count 2 and total 150. An
     * empty bucket still yields a group, with only its code set and count and total at
     * RecordState's defaults.
     */
    private List<RecordState> groupByOperationType(List<PayReceiveDetailsModel> list){
        List<PayReceiveDetailsModel> typeReceiveTrsList = new ArrayList<>();
        List<PayReceiveDetailsModel> typePaymentTrsList = new ArrayList<>();
        List<PayReceiveDetailsModel> typeOtherTrsList = new ArrayList<>();
        ArrayList<RecordState> currentGroups = new ArrayList<>();

        list.stream().forEach(item ->
                classifyTransaction(
                        typeReceiveTrsList,
                        typePaymentTrsList,
                        typeOtherTrsList,
                        item
                )
        );
        if (typeReceiveTrsList.size()>0){
            currentGroup = new RecordState();
            typeReceiveTrsList.stream().forEach(this ::countReceive);
        }
        else {
            currentGroup = new RecordState();
            currentGroup.setCode(AppEnums.OperationType.Receive.getCode());
        }
        currentGroups.add(currentGroup);

        if (typePaymentTrsList.size()>0){
            currentGroup = new RecordState();
            typePaymentTrsList.stream().forEach(this ::countPayment);
        }
        else {
            currentGroup = new RecordState();
            currentGroup.setCode(AppEnums.OperationType.Payment.getCode());
        }
        currentGroups.add(currentGroup);

        // A non-empty Other bucket ends with code -1 (set by countOther), while an empty one gets
        // OperationType.Other's code.
        if (typeOtherTrsList.size()>0){
            currentGroup = new RecordState();
            typeOtherTrsList.stream().forEach(this ::countOther);
        }
        else {
            currentGroup = new RecordState();
            currentGroup.setCode(AppEnums.OperationType.Other.getCode());
        }
        currentGroups.add(currentGroup);
        return currentGroups;
    }

    /**
     * The ids 1 (payment) and 2 (receipt) are the values onOperationTypeSelected switches on, so
     * the two places must change together.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
   private List<BottomSheetModel> buildOperationTypeItems() {
       List<BottomSheetModel> menuItems = new ArrayList<>();

       BottomSheetModel payment = new BottomSheetModel();
       payment.setDrawable(getResources().getDrawable(R.drawable.pay));
       payment.setBody(getString(R.string.payment));
       payment.setId(1L);
       payment.setBackColor(R.color.md_red_700);
       menuItems.add(payment);

       BottomSheetModel receipt = new BottomSheetModel();
       receipt.setDrawable(getResources().getDrawable(R.drawable.received));
       receipt.setBody(getString(R.string.receipt));
       receipt.setId(2L);
       receipt.setBackColor(R.color.md_teal_700);
       menuItems.add(receipt);
       return menuItems;
   }

    /**
     * From and to are both selectedDate, so the request covers one day. Operation types are passed
     * as the comma-separated string "1,2". On error the list is cleared and the error shown, so
     * the screen never shows another day's transactions.
     */
    private void loadTransactions() {
        PayReceiveReqModel reqModel = new PayReceiveReqModel();
        TrsFilterModel filterModel = new TrsFilterModel();
        reqModel.setTrsOperationType("1,2");
        reqModel.setFromCode(-1L);
        reqModel.setToCode(-1L);
        reqModel.setPageNo(-1);
        reqModel.setSort("Code Desc");
        reqModel.setFromDate(selectedDate);
        reqModel.setToDate(selectedDate);
        reqModel.setFilter("");
        reqModel.setMySelf(true);
        reqModel.setShowOnlyTrs(true);
        api.getPayReceivedList(reqModel).enqueue(new BaseApiCallback<>() {
            @Override
            public void onSuccess(retrofit2.Call<List<PayReceiveDetailsModel>> call,
                                  retrofit2.Response<List<PayReceiveDetailsModel>> response) {
                // The body replaces transactions and feeds both the list and the type bar, so the
                // count shown and the type totals come from the same data.
                transactions = response.body();
                if (transactions.size()>=0) {
                    showTransactions(transactions);
                    showTypeGroups(transactions);
                }
            }
            @Override
            public void onError(retrofit2.Call<List<PayReceiveDetailsModel>> call, Throwable t) {
                transactions = new ArrayList<>();
                showTransactions(transactions);
                showTypeGroups(transactions);
                ToastHelper.show(getContext(), t.getMessage());
            }
        });
    }

   /**
    * Must run after bindViews, since every listener is set on a field that bindViews fills.
    */
   private void bindClickListeners() {

        helpButton.setOnClickListener(this::onHelpClick);
        backButton.setOnClickListener(this::onBackClick);
        weekCalendar.setWeekViewCallback(this::onWeekSelected);
        addButton.setOnClickListener(this::onAddClick);
        allTypesLayout.setOnClickListener(this::onAllTypesClick);
        transactionRecycler.setOnScrollChangeListener(this::onScrolled);
    }


  /**
   * Finds views through getView(), which is non-null only once the view exists, so this is called
   * from onViewCreated.
   */
  private void bindViews() {
      helpButton = (AppCompatImageView) getView().findViewById(R.id.pay_receive_fragment_img_help);
      backButton = (AppCompatImageView) getView().findViewById(R.id.pay_receive_fragment_img_back);
      addButton = (FloatingActionButton) getView().findViewById(R.id.pay_receive_main_fab);
      weekCalendar = (CalendarView) getView().findViewById(R.id.activity_main_transact_linearWeek);
      weekLayout = (LinearLayoutCompat) getView().findViewById(R.id.activity_main_treasury_weekLinear);
      transactionRecycler = (RecyclerView) getView().findViewById(R.id.activity_main_pay_receive_recycle);
      mainLayout = (LinearLayoutCompat) getView().findViewById(R.id.activity_main_main_lin);
      numberText = (MaterialTextView) getView().findViewById(R.id.activity_main_pay_receive_number);
      emptyLayout = (LinearLayout) getView().findViewById(R.id.shop_main_fragment_empty_linear);
      typeRecycler = (RecyclerView) getView().findViewById(R.id.activity_main_pay_receive_type_recycler);
      allTypesLayout = (LinearLayoutCompat) getView().findViewById(R.id.activity_main_pay_receive_all_trs_type_lin);
    }

    /**
     * Passes the whole transaction as a Serializable under PAY_RECEIVE and hides the host
     * activity's bottom navigation.
     */
    private void openTransactionDetails(PayReceiveDetailsModel transaction) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAY_RECEIVE", transaction);
        androidx.navigation.Navigation.findNavController(binding.getRoot()).
                navigate(R.id.action_trs_main_fragment_to_trs_article_details_fragment, bundle);
        activity.binding.bottomNav.setVisibility(View.GONE);
    }



    /**
     * Adds one item to currentGroup: the code is copied from the item, the count goes up by one
     * and the price is added to the timestamp field, which serves as the running total.
     */
    private void countReceive(PayReceiveDetailsModel item) {
        currentGroup.setCode((int) item.getTrsOperationCode());
        currentGroup.setCount(currentGroup.getCount() + 1);
        currentGroup.setTimestamp(currentGroup.getTimestamp() + item.getPrice());
    }

    /**
     * Same fold as countReceive, applied to the payment bucket.
     */
    private void countPayment(PayReceiveDetailsModel item) {
        currentGroup.setCode((int) item.getTrsOperationCode());
        currentGroup.setCount(currentGroup.getCount() + 1);
        currentGroup.setTimestamp(currentGroup.getTimestamp() + item.getPrice());
    }

    /**
     * Same fold as the other two, but the code is fixed at -1, since items in this bucket can
     * carry different codes.
     */
    private void countOther(PayReceiveDetailsModel item) {
        currentGroup.setCode(-1);
        currentGroup.setCount(currentGroup.getCount() + 1);
        currentGroup.setTimestamp(currentGroup.getTimestamp() + item.getPrice());
    }

   /**
    * Anything whose code is neither Receive nor Payment goes to otherTransactions.
    */
   private static void classifyTransaction(List<PayReceiveDetailsModel> receiveTransactions,
                                           List<PayReceiveDetailsModel> paymentTransactions,
                                           List<PayReceiveDetailsModel> otherTransactions,
                                           PayReceiveDetailsModel trsModel) {
        if (trsModel.getTrsOperationCode() == AppEnums.OperationType.Receive.getCode()) {
            receiveTransactions.add(trsModel);
        } else if (trsModel.getTrsOperationCode() == AppEnums.OperationType.Payment.getCode()) {
            paymentTransactions.add(trsModel);
        } else {
            otherTransactions.add(trsModel);
        }
    }

    private void onHelpClick(View view) {
        getBaseActivity().getHelpList();
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * Only views that carry a tag are treated as day cells. For these, the calendar's current date
     * becomes selectedDate and that day is reloaded.
     */
    private void onWeekSelected(View dayView) {

        if (dayView.getTag() != null) {
            selectedDate = weekCalendar.getCurrentDateTenDigits();
            loadTransactions();

        }
    }

    /**
     * Records the matching menu first. Then sheet id 1 maps to a payment and 2 to a receipt, each
     * with its request code; any other id returns without navigating.
     */
    private void onOperationTypeSelected(Object item) {

        int requestCode;
        int trsType;
        BottomSheetModel bottomSheetModel = (BottomSheetModel) item;
        selectMenuFromSheet(bottomSheetModel);
        switch ((int) bottomSheetModel.getId()) {
            case 1:
                trsType = AppEnums.OperationType.Payment.getCode();
                requestCode = paymentRequestCode;
                break;
            case 2:
                trsType = AppEnums.OperationType.Receive.getCode();
                requestCode = receiptRequestCode;
                break;
            default:
                return;
        }
        navigateToTrsMenu(trsType, requestCode);
    }

    /**
     * Shows the operation-type sheet through the host BaseActivity; the chosen item comes back in
     * onOperationTypeSelected.
     */
    private void onAddClick(View view) {
        BottomSheetModel bottomSheetModelTitle = new BottomSheetModel();
        bottomSheetModelTitle.setBackColor( R.color.md_blue_700);
            ((BaseActivity) getActivity()).showBottomSheet(
        getString(R.string.operation_type),
            buildOperationTypeItems(),
                    false,
                    this::onOperationTypeSelected
        );
    }

    /**
     * Restores the full day's list after a type filter. The row that triggers this is visible only
     * while the shown list is empty (see showTransactions).
     */
    private void onAllTypesClick(View view) {
        showTransactions(transactions);
    }

    /**
     * The arguments follow View.OnScrollChangeListener: i1 is the new scrollY and i3 the old one.
     * Scrolling down (for example 120 after 80) hides the add button; scrolling up or not moving
     * vertically shows it.
     */
    private void onScrolled(View view, int i, int i1, int i2, int i3) {
        if (i1 > i3) {
            addButton.hide();
        } else {
            addButton.show();
        }
    }

    private void onTransactionClick(Object item) {
         PayReceiveDetailsModel  selected = (PayReceiveDetailsModel) item;
        openTransactionDetails(selected);
    }

    /**
     * Clears the shared filterList and refills it with the non-null items whose operation code
     * equals the code of the clicked group's state, then shows it. The source list itself is not
     * changed.
     */
    private void filterByType(List<PayReceiveDetailsModel> filterList, List<PayReceiveDetailsModel> list, RecordState model) {

        filterList.clear();

        list.stream()
                .filter(t -> t != null)
                .filter(t -> t.getTrsOperationCode() == model.getState().getCode())  // Condition to filter
                .forEach(trsModel -> filterList.add(trsModel));  // Action for matching items
        showTransactions(filterList);

    }
    /**
     * Reads from weekCalendar, so it must run after bindViews.
     */
    private void initSelectedDate() {
        selectedDate = weekCalendar.getCurrentDateTenDigits();
    }

    /**
     * A non-empty list shows the recycler, sets the count text and hides the all-types row. An
     * empty list shows the empty layout and the all-types row, so the user can return to the full
     * day. A new adapter is built each time, and its refresh callback reloads the selected day.
     */
    private void showTransactions(List<PayReceiveDetailsModel> list) {
        if (list.size() > 0) {
            mainLayout.setVisibility(LinearLayout.VISIBLE);
            emptyLayout.setVisibility(LinearLayout.GONE);
            transactionRecycler.setVisibility(LinearLayout.VISIBLE);
            allTypesLayout.setVisibility(View.GONE);
            numberText.setText(String.valueOf(list.size()));

            RecyclerView.Adapter adapter = new  PayReceiveAdapter(  viewModel, list, (Object item) -> {
                PayReceiveDetailsModel transaction = (PayReceiveDetailsModel) item;
               onTransactionClick(transaction);
            }, () -> {
                loadTransactions();
            });

            transactionRecycler.setLayoutManager(new RtlGridLayoutManager(context, 1));
            transactionRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            mainLayout.setVisibility(LinearLayout.GONE);
            emptyLayout.setVisibility(LinearLayout.VISIBLE);
            allTypesLayout.setVisibility(View.VISIBLE);
            transactionRecycler.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * Order matters here: views are bound before the date is read from the calendar and before
     * listeners are set. The load comes after both, because its callback writes to the bound
     * views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        initSelectedDate();
        bindClickListeners();
        loadTransactions();
        resetNavigationState();
    }

    /**
     * Always clears the wait indicator and shows the week row. Only RESULT_OK for the edit,
     * payment or receipt code reloads the day; any other combination changes nothing else.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getBaseActivity().showWait(false);
        weekLayout.setVisibility(View.VISIBLE);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case editRequestCode:
                    case paymentRequestCode:
                    case receiptRequestCode:
                        loadTransactions();
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
            default:
                break;
        }
    }

    /**
     * Passes the operation type, the selected date and the request code as navigation arguments,
     * then hides the bottom navigation.
     */
    protected void navigateToTrsMenu(int operationType ,int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("TRS_OPERATION_TYPE",operationType);
        bundle.putString("DATE",selectedDate);
        bundle.putInt("request",requestCode);
        androidx.navigation.Navigation.findNavController(binding.getRoot())
                .navigate(R.id.action_treasury_menu_transact_tab_to_nav_trs,
                        bundle);
        activity.binding.bottomNav.setVisibility(View.GONE);
    }

    /**
     * The host must be a TreasuryMainActivity, or the cast fails. Its binding is used later to
     * hide the bottom navigation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TreasuryMainActivity) getActivity();
    }

    /**
     * The view model is scoped to this fragment and handed to each list adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(PayReceiveTrsViewModel.class);
        binding = PayReceiveFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
