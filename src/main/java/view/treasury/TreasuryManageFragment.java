/*
 * Lists treasury transactions of all operation types, narrowed by a filter chosen on a separate
 * filter screen. onViewCreated wires the buttons, starts observing TRS_FILTER_MODEL on the current
 * back-stack entry and loads the unfiltered list. A filter arriving there is stored in
 * savedPayReceiveFilterModel and turned by SanadFilterUtils into a condition string and a row of
 * removable chips, then the list reloads. Closing a chip clears the matching field of the stored
 * filter by reflection, rebuilds the condition and reloads. loadCount tags each request so that
 * late answers to older ones are ignored.
 */
package view.treasury;

import app.adapters.PayReceiveAdapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gheyas.cloud.R;
import com.google.android.material.chip.Chip;

import component.RtlGridLayoutManager;

import app.binding.PaymentReceiptManagementBinding;

import app.filter.SanadFilterUtils;

import app.helpers.FontPaths;

import app.helpers.ReflectionMapper;
import app.helpers.TextHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.PayReceiveDetailsModel;
import models.PayReceiveFilterModel;
import models.treasury.PayReceiveReqModel;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import viewmodel.PayReceiveTrsViewModel;
import helper.ToastHelper;

public class TreasuryManageFragment extends HiltBaseFragment {

    private PaymentReceiptManagementBinding binding;
    PayReceiveTrsViewModel viewModel;
    TreasuryService api;
    private TreasuryMainActivity activity;
    /**
     * Filter text sent with the list request; while null, no filter is set on the request.
     */
    private String condition = null;
    /** Counts list requests, so that only the answer to the latest one is shown. */
    private int loadCount;
    private PayReceiveFilterModel savedPayReceiveFilterModel = new PayReceiveFilterModel();

    /**
     * Replaces all chips with one per item, each labelled with the item's id. The group is made
     * visible only when at least one chip is added, so an empty list leaves its visibility
     * unchanged.
     */
    private void showFilterChips(List<ItemModel> list) {

        binding.chipGroup.removeAllViews();
        for (ItemModel item : list) {
            Chip chip = new Chip(context);
            chip.setText(item.getId());
            chip.setChipIconTintResource(R.color.md_blue_grey_400);
            chip.setCloseIconVisible(true);
            chip.setCloseIconTintResource(R.color.gray);
            chip.setOnCloseIconClickListener(v -> onChipClosed(list, item, v));
            Typeface tf = TextHelper.getInstance().getTypeface(context, FontPaths.DEFAULT_FONT);
            chip.setTypeface(tf);
            binding.chipGroup.setVisibility(View.VISIBLE);
            binding.scrollChipGroup.setVisibility(View.VISIBLE);
            binding.chipGroup.addView(chip);
        }
    }

    /**
     * Requests operation type "-1" with showOnlyTrs false, unlike the one-day screen. Dates come
     * from the stored filter, with an empty string for a null date. With no stored filter, no
     * dates are set at all.
     */
    private void loadFilteredTransactions() {
        PayReceiveReqModel reqModel = new PayReceiveReqModel();
        reqModel.setTrsOperationType("-1");
        reqModel.setFromCode(-1L);
        reqModel.setToCode(-1L);
        reqModel.setPageNo(-1);
        reqModel.setShowOnlyTrs(false);
        reqModel.setSort("Code Desc");
        if (savedPayReceiveFilterModel != null) {
            reqModel.setFromDate(
                    savedPayReceiveFilterModel.getSanadDateAz()!= null?savedPayReceiveFilterModel.getSanadDateAz():""
            );
            reqModel.setToDate(
                    savedPayReceiveFilterModel.getSanadDateTa()!= null?
                            savedPayReceiveFilterModel.getSanadDateTa():""
            );
        }
        if (condition != null) {
            reqModel.setFilter(condition);
        }
        // Example: requests 1 and 2 are sent in a row. If answer 1 arrives after answer 2, then
        // load 1 differs from loadCount 2 and that answer is dropped.
        final int load = ++loadCount;
        api.getPayReceivedList(reqModel).enqueue(new BaseApiCallback<>(activity) {
            @Override
            public void onSuccess(retrofit2.Call<List<PayReceiveDetailsModel>> call,
                                  retrofit2.Response<List<PayReceiveDetailsModel>> response) {
                if (load != loadCount)
                    return;
                List<PayReceiveDetailsModel> receiveDetailsModelList = response.body();
                showTransactionList(receiveDetailsModelList);

            }

            @Override
            public void onError(retrofit2.Call<List<PayReceiveDetailsModel>> call, Throwable t) {
                if (load != loadCount)
                    return;
                showTransactionList(new ArrayList<>());
                ToastHelper.show(getContext(), t.getMessage());
            }
        });
    }

   private void bindClickListeners() {
       binding.imgHelp.setOnClickListener(this ::onHelpClick);
       binding.imgFilter.setOnClickListener(this ::openFilter);
       binding.imgClose.setOnClickListener(this ::onBackClick);
    }


    private void openTransactionDetails(PayReceiveDetailsModel transaction) {
        activity.binding.bottomNav.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAY_RECEIVE", transaction);
        androidx.navigation.Navigation.findNavController(binding.getRoot()).navigate(R.id.action_management_tab_to_trs_Trs_article_details_fragment, bundle);
    }

   /**
    * Removes the chip view, then finds the item by identity, drops it from the list and sets to
    * null the stored filter's field whose name equals the item's name. The condition rebuilt from
    * the filter then leaves that criterion out. An IllegalAccessException is only printed, and
    * that field stays set.
    */
   private void onChipClosed(List<ItemModel> chipList, ItemModel selectedItem, View chipView) {
        ViewGroup parent = (ViewGroup) chipView.getParent();
        parent.removeView(chipView);
       for (int i = 0; i < chipList.size(); i++) {
           if (chipList.get(i) == selectedItem) {
               chipList.remove(selectedItem);
               for (Field f : ReflectionMapper.getInstance().getAllFieldsOfObject(savedPayReceiveFilterModel)) {
                   if (f.getName().equals(selectedItem.getName())) {
                       try {
                           f.setAccessible(true);
                           f.set(savedPayReceiveFilterModel, null);
                       } catch (IllegalAccessException ex) {
                           ex.printStackTrace();
                       }
                   }
               }
               condition = "";
               condition = SanadFilterUtils.buildFilterQuery(savedPayReceiveFilterModel);
               loadFilteredTransactions();
           }
       }
       // Once the last chip is gone, the chip row and its scroll container are hidden.
       if (chipList.size() == 0) {
           binding.chipGroup.setVisibility(View.GONE);
           binding.scrollChipGroup.setVisibility(View.GONE);
       }
    }

    private void onHelpClick(View view) {
        getBaseActivity().getHelpList();
    }

    /**
     * Hands the current filter to the filter screen under FilterQuery and hides the bottom
     * navigation; observeFilter watches TRS_FILTER_MODEL for a new filter.
     */
    private void openFilter(View view) {
        Bundle b = new Bundle();
        b.putSerializable("FilterQuery", savedPayReceiveFilterModel);
        androidx.navigation.Navigation.findNavController(binding.getRoot()).navigate(R.id.action_management_tab_to_trs_filter_trs_article, b);
        activity.binding.bottomNav.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        getBaseActivity().onBackPressed();
    }

    private void onTransactionClick(Object item) {
        PayReceiveDetailsModel  selected = (PayReceiveDetailsModel) item;
        openTransactionDetails(selected);
    }

    /**
     * A null filter replaces the stored one with null and leaves the chips and the list as they
     * are. The bottom navigation is shown in every case.
     */
    private void applyFilter(PayReceiveFilterModel filterModel) {

        savedPayReceiveFilterModel = filterModel;
        if (filterModel != null) {
            condition = SanadFilterUtils.buildFilterQuery(savedPayReceiveFilterModel);
            List<ItemModel> chipList = SanadFilterUtils.buildFilterItems(savedPayReceiveFilterModel);
            showFilterChips(chipList);
            loadFilteredTransactions();
        }
        activity.binding.bottomNav.setVisibility(View.VISIBLE);
    }
    /**
     * The adapter's refresh callback reruns the same filtered request.
     */
    private void showTransactionList(List<PayReceiveDetailsModel> payReceiveDetailsModelList) {
        if (!payReceiveDetailsModelList.isEmpty()) {
            PayReceiveAdapter adapter = new PayReceiveAdapter(
                    viewModel, payReceiveDetailsModelList,
                    (Object item) -> {
                        PayReceiveDetailsModel  selected = (PayReceiveDetailsModel) item;
                        onTransactionClick(selected);
                    },
                    () -> loadFilteredTransactions()
            );
            binding.recyclerTrsArticle.setLayoutManager(new RtlGridLayoutManager(context, 1));
            binding.recyclerTrsArticle.setAdapter(adapter);
            binding.linNotFound.setVisibility(View.GONE);
            binding.recyclerTrsArticle.setVisibility(View.VISIBLE);
        } else {
            binding.linNotFound.setVisibility(View.VISIBLE);
            binding.recyclerTrsArticle.setVisibility(View.GONE);
        }
    }

    /**
     * Tied to the view lifecycle, so observing stops when the view is destroyed; onViewCreated
     * sets it up before the first load.
     */
    private void observeFilter(){
        androidx.navigation.Navigation.findNavController(binding.getRoot()).getCurrentBackStackEntry().getSavedStateHandle().getLiveData("TRS_FILTER_MODEL").observe(getViewLifecycleOwner(), response -> {
            PayReceiveFilterModel filterModel = (PayReceiveFilterModel) response;
            applyFilter(filterModel);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        observeFilter();
        loadFilteredTransactions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TreasuryMainActivity) getActivity();
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(PayReceiveTrsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PaymentReceiptManagementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
