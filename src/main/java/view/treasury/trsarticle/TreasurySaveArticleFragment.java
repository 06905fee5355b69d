/*
 * Shows the article list of one treasury pay/receive document and saves the document. Arguments
 * supply the operation type, an optional existing document and a date. An article's type decides
 * which type-specific editor to open, and that editor returns the finished article through this
 * screen's SavedStateHandle, where observeResult hands it to the ViewModel and clears the key.
 * ViewModel LiveData drive the list, the total, toasts, the snackbar, the error dialog and the
 * closing after a save, while a back callback pops this screen itself.
 */
package view.treasury.trsarticle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import adapter.ArticleAdapter;

import app.binding.FragmentTreasurySaveArticleBinding;

import datepicker.DatePickerHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.helpers.ConvertUtils;
import app.helpers.TextHelper;

import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.PayReceiveHeaderViewModel;
import models.PayReceiveViewModel;
import models.treasury.TrsPayReceiveResult;
import models.treasury.trs_model.TrsArticleTypeListModel;

import androidx.navigation.Navigation;

import tools.Common;

import ui.MenuHelper;

import common.AppEnums;
import common.AppEnums.OperationType;
import common.AppEnums.PaymentType;
import utils.CalendarUtil;

import view.treasury.TreasuryMainActivity;

import viewmodel.treasury.TreasurySaveTrsArticleViewModel;

public class TreasurySaveArticleFragment extends SaveArticleHiltBase {

    private FragmentTreasurySaveArticleBinding binding;
    private TreasurySaveTrsArticleViewModel viewModel;
    private TreasuryMainActivity activity;
    /**
     * Supplies today's date when neither an existing document nor a date argument provides one.
     */
    private final CalendarUtil helper = new CalendarUtil();

    /**
     * The observers use the fragment as owner because this runs from onCreate, before the view
     * exists.
     */
    @SuppressLint({"ShowToast", "SetTextI18n"})
    private void observeViewModel() {
        viewModel.getNewArticle().observe(this, this::onNavigateRequested);
        viewModel.getSaveResult().observe(this, this::onSaveResult);
        viewModel.getArticleTypeList().observe(this, this::showArticleList);
        viewModel.getTotalPrice().observe(this, this::showTotalAmount);
        viewModel.getWarning().observe(this, this::showToast);
        viewModel.getSnackbar().observe(this, this::showItemDeletedSnackbar);
        viewModel.getErrorMessage().observe(this, this::showErrorDialog);
    }

    /**
     * With no arguments the operation type falls back to 0, while a bundle lacking the key yields
     * -1; either value then goes to findOperationType for the note. An existing document sets
     * cleared, takes its header date (or the date argument when that is null) and loads its
     * articles. Otherwise the date field gets the date argument or, failing that, the current
     * date.
     */
    private void readArguments() {
        viewModel.operationType = getArguments() != null ? getArguments().getInt("TRS_OPERATION_TYPE", -1) : 0;
        viewModel.payReceive = getArguments() != null ? (PayReceiveViewModel) getArguments().getSerializable("PAY_RECEIVE_ARTICLE_MODEL") : null;
        String date = getArguments() != null ? getArguments().getString("DATE") : null;

        viewModel.note = AppEnums.findOperationType(viewModel.operationType).getTitle();
        viewModel.getTrsTypeItems();
        if(viewModel.payReceive==null) {
            binding.firstEditText.setText(date==null?helper.getCurrentDate():date);
        }else{
            viewModel.cleared = true;
            PayReceiveHeaderViewModel header = viewModel.payReceive.getHeader();
            binding.firstEditText.setText(header.getDateLocal() != null ? header.getDateLocal(): date);
            viewModel.setArticles(viewModel.payReceive.getArticles());
        }
    }

    /**
     * The date picker is attached to firstEditText, the field whose text onDateFieldClicked later
     * saves.
     */
    private void setupClickListeners() {

        DatePickerHelper.getInstance().attach(activity.getFragmentManager(), binding.firstEditText, null,false);

        binding.thirdText.setOnClickListener(this::onDateFieldClicked);
        binding.secondLayout.setOnClickListener(this::showToFormDialog);
        binding.secondImageView.setOnClickListener(this::showHelpMenu);
        binding.firstImageView.setOnClickListener(this::onBackClicked);
    }


    /**
     * Reads viewModel.note, so it must run after readArguments has set it.
     */
    @SuppressLint("SetTextI18n")
    private void setupViews() {
        MenuHelper menuHelper = new MenuHelper((ViewGroup) binding.getRoot());
        menuHelper.bind(getViewLifecycleOwner(), viewModel.getSaving());

        binding.footerText.setText(viewModel.note);
        binding.secondText.setText(getString(R.string.pay_rec_document) + getString(R.string.space) + viewModel.note);
    }

    /**
     * Tapping thirdText saves the whole document, using the current text of firstEditText as its
     * date.
     */
    private void onDateFieldClicked(View view) {
        viewModel.saveDocument(TextHelper.getInstance().getEditTextValue(binding.firstEditText));
    }

    private void onToFormItemSelected(Object Trs_MoeinGardan) {
        viewModel.createArticle((ItemModel) Trs_MoeinGardan);
    }

    /**
     * Offers the list returned by getTrsTypeItems; a pick creates an article, and the newArticle
     * LiveData then routes it through navigateByType.
     */
    private void showToFormDialog(View view) {

        String title = viewModel.note + getString(R.string.space) + getString(R.string.to_form);
        new FullModuleListFragment<ItemModel>(viewModel.getTrsTypeItems())
                .setTitle(title)
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onToFormItemSelected)
                .show(activity.getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Only id 0, the single entry added by showHelpMenu, opens the help list; any other id is
     * ignored.
     */
    private void onHelpMenuSelected(Object item) {
        int selectedId = (Integer) item;
        if (selectedId == 0) {
            activity.getHelpList();
        }
    }

    private void showHelpMenu(View view) {

        List<String> itemModels = new ArrayList<>();
        itemModels.add(getString(R.string.help));

        Common.get().popUpItemCreate(binding.secondImageView, itemModels, this::onHelpMenuSelected);
    }

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

    /**
     * Reopens a tapped article in the editor that matches its type.
     */
    private void onArticleClicked(Object item) {
        PayReceiveArticleViewModel payReceiveArticle = (PayReceiveArticleViewModel) item;

        navigateByType(payReceiveArticle.getTrsType(), payReceiveArticle);
    }

    private void onArticleDeleteRequested(Object item) {
        viewModel.removeArticle((PayReceiveArticleViewModel) item);
    }

    /**
     * Removing the key after adding the article keeps the same result from reaching addArticle
     * again, for example when the observer subscribes anew on a recreated view.
     */
    private void onArticleSaved(PayReceiveArticleViewModel res) {
        viewModel.addArticle(res);
        Navigation.findNavController(binding.getRoot())
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .remove("PAY_RECEIVE_ARTICLE_MODEL");
    }

    /**
     * The Snackbar passed in is never shown. A new one is built on the root view for 5000 ms, with
     * a polite live region so that accessibility services announce it.
     */
    private void showItemDeletedSnackbar(Snackbar snack) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.item_deleted), 5000);
        View snackbarView = snackbar.getView();
        ViewCompat.setAccessibilityLiveRegion(snackbarView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        snackbar.setActionTextColor(getResources().getColor(R.color.snack_action));
        snackbar.show();
    }

    private void showErrorDialog(String error) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(getString(R.string.error_saving_data))
                .setMessage(error)
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                })
                .show();
    }

    private void onNavigateRequested(PayReceiveArticleViewModel newArticle) {
        navigateByType(newArticle.getTrsType(), newArticle);
    }

    /**
     * The result object is not read; success is reported to the host with RESULT_OK before going
     * back.
     */
    private void onSaveResult(TrsPayReceiveResult result) {
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }

    /**
     * A zero total hides the line and leaves its previous text unchanged. Any other value shows
     * the total label, the separator and the number formatted by ConvertUtils.
     */
    private void showTotalAmount(Long price) {
        if (price != 0) {
            binding.firstText.setText(
                    getString(R.string.total_amount) +
                            getString(R.string.two_points) +
                            ConvertUtils.getInstance().formatNumber(price)
            );
        }
        binding.firstText.setVisibility(price == 0 ? View.GONE : View.VISIBLE);
    }

    private void showToast(String toast) {
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * A new adapter is built on each emission. Item taps reopen an article, and delete taps remove
     * it through the ViewModel.
     */
    private void showArticleList(TrsArticleTypeListModel articleTypes) {
        ArticleAdapter adapter = new ArticleAdapter(
                articleTypes,
                this::onArticleClicked,
                this::onArticleDeleteRequested
        );

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Listens, under the view lifecycle, on this screen's own back stack entry for the key that
     * the type editors write before popping.
     */
    private void observeResult() {

        Navigation.findNavController(binding.getRoot())
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .<PayReceiveArticleViewModel>getLiveData("PAY_RECEIVE_ARTICLE_MODEL")
                .observe(getViewLifecycleOwner(), this::onArticleSaved);

    }

    /**
     * Here viewModel is the article parameter, shadowing the field. Cash, bank and cheque open
     * their editors for any operation, income only for Receive and cost only for Payment. Any
     * other combination navigates nowhere; for example, type Income with operation Payment matches
     * no branch, so tapping such an article does nothing.
     */
    private void navigateByType(int type, PayReceiveArticleViewModel viewModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAY_RECEIVE_ARTICLE_MODEL", viewModel);
        bundle.putInt("TRS_OPERATION_TYPE", viewModel.getTrsOperationType());

        if (PaymentType.Cash.getValue() == type) {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_save_trs_article_to_trs_cash_type, bundle);
        } else if (PaymentType.Bank.getValue() == type) {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_save_trs_article_to_trs_bank_type, bundle);
        } else if (PaymentType.Cheque.getValue() == type) {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_save_trs_article_to_trs_cheque_type, bundle);
        } else if (PaymentType.Income.getValue() == type && viewModel.getTrsOperationType()== OperationType.Receive.getValue()) {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_save_trs_article_to_trs_Income_type, bundle);
        } else if (PaymentType.Cost.getValue() == type && viewModel.getTrsOperationType()== OperationType.Payment.getValue()) {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_save_trs_article_to_trs_cost_type, bundle);
        }
    }

    /**
     * readArguments fills the ViewModel fields that setupViews reads, so it has to come first.
     * observeResult runs last, once the view and its NavController are in place.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        readArguments();

        setupViews();

        setupClickListeners();

        observeResult();
    }

    /**
     * The back callback is registered with this fragment as owner, so it is active only while the
     * fragment is. It shows the bottom navigation again only when no existing document was loaded,
     * then pops this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TreasuryMainActivity) getActivity();
        viewModel = new ViewModelProvider(this).get(TreasurySaveTrsArticleViewModel.class);
        observeViewModel();
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                if (!viewModel.cleared) {
                    activity.binding.bottomNav.setVisibility(View.VISIBLE);
                }
                Navigation.findNavController(binding.getRoot()).popBackStack();
            }
        };

        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }


    /**
     * The layout is data-bound: it receives the view lifecycle owner and the ViewModel, which must
     * already exist from onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTreasurySaveArticleBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
