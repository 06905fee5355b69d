/*
 * Shows one treasury pay/receive document and lets the user edit, delete or get help for it.
 * onCreate grabs the host TreasuryMainActivity and registers back handling, and onCreateView
 * inflates the binding. onViewCreated then reads the PAY_RECEIVE argument, wires click listeners
 * and fetches the full document by its code through TreasuryService. When the fetch returns, the
 * header is drawn and the articles are split by trsType into four lists shown as cash, POS, cheque
 * and income sections. The popup menu's choices lead to the save screen, a confirmed delete call,
 * or the activity's help list.
 */
package view.treasury.trsarticle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.PayReceiveArticleAdapter;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.TreasuryArticleDetailsBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.AppEnums;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.PayReceiveDetailsModel;
import models.PayReceiveHeaderViewModel;
import models.PayReceiveViewModel;
import models.general.ResultModel;
import models.shop.DeleteTrsDocumentReqModel;

import androidx.navigation.Navigation;

import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import tools.Common;

import view.treasury.TreasuryMainActivity;
import helper.ToastHelper;

public class TreasuryTrsArticleDetailsFragment extends TrsArticleDetailsHiltBase {

    /**
     * Used both for fetching the document and for deleting it; it must be injected before
     * onViewCreated triggers the fetch.
     */
    @Inject
    TreasuryService api;

    private TreasuryArticleDetailsBinding binding;

    /**
     * Set in onCreate by casting getActivity(), so this fragment only works inside
     * TreasuryMainActivity, otherwise ClassCastException.
     */
    private TreasuryMainActivity activity;
    /**
     * Comes from the arguments; it supplies the code to fetch and delete, the from text and the
     * operation code that shapes the popup menu.
     */
    private PayReceiveDetailsModel payReceiveDetails;
    private PayReceiveHeaderViewModel payReceiveHeader;
    /**
     * Stays null until the fetch succeeds; openSaveArticleScreen reads it, so editing needs a
     * finished load.
     */
    private PayReceiveViewModel payReceive;
    /**
     * bindHeaderToView reads the first element, so the fetched document must contain at least one
     * article or an IndexOutOfBoundsException follows.
     */
    private List<PayReceiveArticleViewModel> articles;

    // Articles grouped by their treasury type code
    private final List<PayReceiveArticleViewModel> trsTypeZeroArticle = new ArrayList<>();
    private final List<PayReceiveArticleViewModel> trsTypeTwoArticle = new ArrayList<>();
    private final List<PayReceiveArticleViewModel> trsTypeOneArticle = new ArrayList<>();
    private final List<PayReceiveArticleViewModel> trsTypeFourArticle = new ArrayList<>();

    /**
     * Starts false, meaning the extra detail rows begin collapsed; only toggleExtraRows flips it.
     */
    private boolean ExpandClicked = false;

    private void readArguments() {
        // Throws NullPointerException if the fragment was opened without arguments; the key must
        // match the one the caller used.
        payReceiveDetails = (PayReceiveDetailsModel) getArguments().getSerializable("PAY_RECEIVE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments come first because loadPayReceive reads payReceiveDetails; listeners only need
        // the binding, which onCreateView set earlier.
        readArguments();
        setClickListeners();
        loadPayReceive();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TreasuryMainActivity) getActivity();

        // The true argument enables the callback at once. Registering with this fragment as owner
        // ties it to the fragment's lifecycle, so it stops intercepting back presses when the
        // fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                activity.binding.bottomNav.setVisibility(View.VISIBLE);
                Navigation.findNavController(binding.getRoot()).popBackStack();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here because the fragment manager adds the returned root
        // itself.
        binding = TreasuryArticleDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void loadPayReceive() {
        ItemModel item = new ItemModel();
        item.setCode(payReceiveDetails.getCode());
        api.getPayReceive(item)
                .enqueue(new BaseApiCallback<PayReceiveViewModel>(activity) {
                    @Override
                    public void onSuccess(Call<PayReceiveViewModel> call, Response<PayReceiveViewModel> response) {
                        // The reply can arrive after the fragment has been removed; returning
                        // early keeps getResources and the binding from being used while detached.
                        if (!isAdded()) return;
                        payReceive = response.body();
                        payReceiveHeader = payReceive.getHeader();
                        articles = payReceive.getArticles();
                        activity.setModelToView(payReceiveHeader);
                        activity.setModelToView(articles);
                        // Header first, then the sections; both read the articles field just
                        // assigned above.
                        bindHeaderToView();
                        refreshArticleLists();
                    }

                    @Override
                    public void onError(Call<PayReceiveViewModel> call, Throwable t) {
                    }
                });
    }

    private void refreshArticleLists() {
        // Clearing first matters because onArticleClick calls this again, and without it every
        // article would be added a second time. Each forEach pass keeps one code, so for trsType
        // values [0, 2, 0, 5] the zero list gets two items, the two list gets one, and the 5 lands
        // in no list.
        trsTypeZeroArticle.clear();
        trsTypeFourArticle.clear();
        trsTypeOneArticle.clear();
        trsTypeTwoArticle.clear();
        articles.forEach(this::addTrsTypeZeroArticle);
        articles.forEach(this::addTrsTypeOneArticle);
        articles.forEach(this::addTrsTypeTwoArticle);
        articles.forEach(this::addTrsTypeFourArticle);
        bindArticleLists();
    }

    private void bindHeaderToView() {
        // Summed as a long over all articles regardless of type; prices 1500 and 2500 display as
        // 4000.
        long totalPrice = 0;
        for (PayReceiveArticleViewModel article : articles) {
            totalPrice += article.getPrice();
        }
        binding.documentExporter.setText(String.valueOf(payReceiveHeader.getUserNameInsert()));
        binding.documentDesc.setText(payReceiveHeader.getSummery());
        binding.documentPrice.setText(String.valueOf(totalPrice));
        binding.documentCode.setText(String.valueOf(payReceiveHeader.getCode()));
        binding.currencyType.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        // The document type comes from the first article alone, so all articles are assumed to
        // share one operation type.
        binding.documentType.setText(AppEnums.getOperationType(articles.get(0).getTrsOperationType()).getTitle());
        binding.documentFrom.setText(payReceiveDetails.getFrom());
        // Operation code 1 gets the received icon and teal tint, code 2 gets the pay icon and red
        // tint, and any other code gets a neutral icon and blue tint.
        if (AppEnums.getOperationType(articles.get(0).getTrsOperationType()).getCode() == 1) {
            binding.documentTypeImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.received));
            binding.docTypeBackLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.md_teal_700)));
            binding.coinImage.setColorFilter(getResources().getColor(R.color.md_teal_700));
            binding.dateImage.setColorFilter(getResources().getColor(R.color.md_teal_700));
            binding.documentPrice.setTextColor(getResources().getColor(R.color.md_teal_700));
            binding.currencyType.setTextColor(getResources().getColor(R.color.md_teal_700));
            binding.documentDate.setTextColor(getResources().getColor(R.color.md_teal_700));
        } else if (AppEnums.getOperationType(articles.get(0).getTrsOperationType()).getCode() == 2) {
            binding.documentTypeImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.pay));
            binding.docTypeBackLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.md_red_700)));
            binding.coinImage.setColorFilter(getResources().getColor(R.color.md_red_700));
            binding.dateImage.setColorFilter(getResources().getColor(R.color.md_red_700));
            binding.documentPrice.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.md_red_700)));
            binding.currencyType.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.md_red_700)));
            // Only the pay branch renames the income section title to cost; whether that section
            // is shown is decided later in bindArticleLists.
            binding.incomeDetailTitle.setText(R.string.cost);
            binding.documentDate.setTextColor(getResources().getColor(R.color.md_red_700));
        } else {
            binding.documentTypeImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.more_horiz));
            binding.docTypeBackLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.md_blue_700)));
            binding.coinImage.setColorFilter(getResources().getColor(R.color.md_blue_700));
            binding.dateImage.setColorFilter(getResources().getColor(R.color.md_blue_700));
            binding.documentPrice.setTextColor(getResources().getColor(R.color.md_blue_700));
            binding.currencyType.setTextColor(getResources().getColor(R.color.md_blue_700));
            binding.documentDate.setTextColor(getResources().getColor(R.color.md_blue_700));
        }
        binding.documentDate.setText(payReceiveHeader.getDateLocal());
    }

    private void bindArticleLists() {
        // Each of the four sections is shown only when its list has items, and it gets a fresh
        // layout manager and adapter each time this runs; empty sections are hidden entirely.
        if (!trsTypeZeroArticle.isEmpty()) {
            binding.cashDetailTitle.setVisibility(View.VISIBLE);
            binding.cashDetailCard.setVisibility(View.VISIBLE);
            binding.cashPaymentRecycler.setLayoutManager(new LinearLayoutManager(binding.cashPaymentRecycler.getContext()));
            PayReceiveArticleAdapter cashArticleListAdapter = new PayReceiveArticleAdapter(trsTypeZeroArticle, null, this::onArticleClick, false);
            binding.cashPaymentRecycler.setAdapter(cashArticleListAdapter);
        } else {
            binding.cashDetailTitle.setVisibility(View.GONE);
            binding.cashDetailCard.setVisibility(View.GONE);
        }
        if (!trsTypeTwoArticle.isEmpty()) {
            binding.chequeDetailTitle.setVisibility(View.VISIBLE);
            binding.chequeDetailCard.setVisibility(View.VISIBLE);
            binding.chequePaymentRecycler.setLayoutManager(new LinearLayoutManager(binding.chequePaymentRecycler.getContext()));
            PayReceiveArticleAdapter chequeArticleListAdapter = new PayReceiveArticleAdapter(trsTypeTwoArticle, null, this::onArticleClick, false);
            binding.chequePaymentRecycler.setAdapter(chequeArticleListAdapter);
        } else {
            binding.chequeDetailTitle.setVisibility(View.GONE);
            binding.chequeDetailCard.setVisibility(View.GONE);
        }
        if (!trsTypeOneArticle.isEmpty()) {
            binding.posDetailTitle.setVisibility(View.VISIBLE);
            binding.posDetailCard.setVisibility(View.VISIBLE);
            binding.posPaymentRecycler.setLayoutManager(new LinearLayoutManager(binding.posPaymentRecycler.getContext()));
            PayReceiveArticleAdapter posArticleListAdapter = new PayReceiveArticleAdapter(trsTypeOneArticle, null, this::onArticleClick, false);
            binding.posPaymentRecycler.setAdapter(posArticleListAdapter);
        } else {
            binding.posDetailTitle.setVisibility(View.GONE);
            binding.posDetailCard.setVisibility(View.GONE);
        }
        if (!trsTypeFourArticle.isEmpty()) {
            binding.incomeDetailTitle.setVisibility(View.VISIBLE);
            binding.incomeDetailCard.setVisibility(View.VISIBLE);
            binding.incomeRecycler.setLayoutManager(new LinearLayoutManager(binding.incomeRecycler.getContext()));
            PayReceiveArticleAdapter incomeArticleListAdapter = new PayReceiveArticleAdapter(trsTypeFourArticle, null, this::onArticleClick, false);
            binding.incomeRecycler.setAdapter(incomeArticleListAdapter);
        } else {
            binding.incomeDetailTitle.setVisibility(View.GONE);
            binding.incomeDetailCard.setVisibility(View.GONE);
        }
    }
    private void setClickListeners() {
        binding.moreDetailImage.setOnClickListener(this::onExpandClick);
        binding.closeImage.setOnClickListener(this::onBackClick);
        binding.moreImage.setOnClickListener(this::showPopupMenu);
    }

    private void onArticleClick(Object item) {
        // Every click rebuilds all four lists and replaces all adapters from the current articles.
        PayReceiveArticleViewModel article = (PayReceiveArticleViewModel) item;
        refreshArticleLists();
    }

    private void onBackClick(View view) {
        // The OK result is set on the activity before backing out. onBackPressed then goes through
        // the dispatcher, so the callback from onCreate restores the bottom bar and pops this
        // screen.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }

    private void showPopupMenu(View view) {

        List<String> list = new ArrayList<>();
        // Edit and delete are offered only for operation codes 1 and 2, giving [edit, delete,
        // help]; any other code gives just [help].
        if (payReceiveDetails.getTrsOperationCode() == 1 || payReceiveDetails.getTrsOperationCode() == 2) {
            list.add(getString(R.string.edit));
            list.add(getString(R.string.delete));
        }
        list.add(getString(R.string.help));

        Common.get().popUpItemCreate(binding.moreImage, list, item -> onPopupItemSelected(item));
    }

    private void onPopupItemSelected(Object item) {
        // The item is expected to be the tapped row's Integer index. When the menu held only help,
        // index 0 is remapped to 2: code 3 with a tap at 0 ends in getHelpList.
        int selectedItem = ((Integer) item).intValue();
        if (payReceiveDetails.getTrsOperationCode() != 1 && payReceiveDetails.getTrsOperationCode() != 2)
            selectedItem = 2;
        switch (selectedItem) {
            case 0:
                openSaveArticleScreen();
                break;

            case 1:
                showDeleteConfirmation();
                break;

            case 2:
                activity.getHelpList();
                break;

        }
    }

    private void openSaveArticleScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAY_RECEIVE_ARTICLE_MODEL", payReceive);
        // An operation type of 1 on the first article maps to the Receive code; every other value
        // maps to Payment.
        Integer operationTypeCode = payReceive.getArticles().get(0).getTrsOperationType() == 1 ? AppEnums.OperationType.Receive.getCode() : AppEnums.OperationType.Payment.getCode();
        bundle.putInt("TRS_OPERATION_TYPE", operationTypeCode);
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.action_trs_details_to_trs_save_article_fragment, bundle);
    }

    private void showDeleteConfirmation() {
        // The delete request carries a single-element list holding this document's code.
        List<Long> payReceiveCodes = new ArrayList<>();
        payReceiveCodes.add(payReceiveDetails.getCode());
        DeleteTrsDocumentReqModel deleteModel = new DeleteTrsDocumentReqModel(payReceiveCodes);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(getString(R.string.delete_trs_document))
                .setMessage(getString(R.string.confirm_delete_trs_document))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> deleteDocument(deleteModel, dialog, which))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> onCancelDelete(dialog, which))
                .create()
                .show();
    }

    private void deleteDocument(DeleteTrsDocumentReqModel DeleteModel, DialogInterface dialog, int which) {
        api.deletePayReceive(DeleteModel)
                .enqueue(new BaseApiCallback<ResultModel>(activity) {
                    @Override
                    public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                        ResultModel resultModel = response.body();
                        // Any successful reply leads back out of the screen, whatever the returned
                        // ResultModel holds; on failure a toast shows the throwable's message and
                        // the screen stays.
                        activity.onBackPressed();
                    }

                    @Override
                    public void onError(Call<ResultModel> call, Throwable t) {
                        ToastHelper.show(getContext(), t.getMessage());
                    }
                });
    }

    private static void onCancelDelete(DialogInterface dialog, int which) {

    }

    private void onExpandClick(View view) {
        toggleExtraRows();
    }

    /**
     * Flips the flag and keeps arrow and visibility in step: a down arrow means the detail layout
     * is hidden, an up arrow means it is visible.
     */
    private void toggleExtraRows() {
        if (ExpandClicked) {
            ExpandClicked = false;
            binding.moreDetailImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.arrow_down));
            binding.moreDetailLayout.setVisibility(View.GONE);
        } else {
            ExpandClicked = true;
            binding.moreDetailImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.arrow_up));
            binding.moreDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One helper per code; refreshArticleLists runs each helper over the full list, so an article
     * joins at most one list.
     */
    private void addTrsTypeZeroArticle(PayReceiveArticleViewModel article) {
        if (article.getTrsType() == 0) {
            trsTypeZeroArticle.add(article);
        }
    }

    private void addTrsTypeOneArticle(PayReceiveArticleViewModel article) {
        if (article.getTrsType() == 1) {
            trsTypeOneArticle.add(article);
        }
    }

    private void addTrsTypeTwoArticle(PayReceiveArticleViewModel article) {
        if (article.getTrsType() == 2) {
            trsTypeTwoArticle.add(article);
        }
    }

    private void addTrsTypeFourArticle(PayReceiveArticleViewModel article) {
        if (article.getTrsType() == 4) {
            trsTypeFourArticle.add(article);
        }
    }
}
