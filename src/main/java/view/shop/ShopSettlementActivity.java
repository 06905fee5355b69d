/*
 * Runs the settlement screen, where an invoice total is split among cash, POS/bank, cheque and
 * debt payments before the result goes back to the calling screen. Payment rows live in
 * selectedArticles. partitionArticlesByType sorts them into per-type lists and totals,
 * recalculateTotals derives the paid and remaining amounts, and refreshRecyclerViews rebuilds each
 * list view; several paths run these three in that order. Child payment screens return through two
 * result launchers, which either append articles or add a debt payment part. Removals offer a
 * snackbar undo, and a server-enabled rounding switch can lower the shown remainder.
 */
package view.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FactorPaymentTypeAdapter;
import app.binding.ShopSettlementBinding;
import app.database.SaleDocumentHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.TreasuryService;

import com.gheyas.cloud.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import constants.StaticManagerCloud;

import dtos.ConfigArrayModel;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.helpers.ConvertUtils;
import app.helpers.ReflectionMapper;

import retrofit2.Call;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.TrsDocumentArticleViewModel;
import models.setting.ConfigParamModel;
import models.shop.FactorPaymentModel;
import models.shop.TrsDocumentArticleModel;

import common.AppEnums;

public class ShopSettlementActivity extends ShopSettlementBase {
    GeneralApi settlementApi;
    TreasuryService factorRepository;
    ShopSettlementBinding binding;

    private Context context;
    /**
     * totalPrice comes from the intent and stays fixed. remainPrice and paidTotal are derived by
     * recalculateTotals, though rounding and non-update start-up also overwrite remainPrice.
     */
    private long totalPrice, remainPrice, paidTotal;
    /**
     * Stays null until the rounding config call succeeds. While it is null, turning the rounding
     * switch on only shows a warning.
     */
    private Long roundingLimit;

    /**
     * The next four lists are rebuilt from selectedArticles by partitionArticlesByType. Each one
     * feeds one RecyclerView section.
     */
    private final List<TrsDocumentArticleViewModel> cashArticles = new ArrayList<>();
    private final List<TrsDocumentArticleViewModel> bankArticles = new ArrayList<>();
    private final List<TrsDocumentArticleViewModel> chequeArticles = new ArrayList<>();
    private final List<TrsDocumentArticleViewModel> debtArticles = new ArrayList<>();
    /**
     * Holds at most one synthetic debt row showing the unpaid remainder. It is used only when no
     * payment parts exist.
     */
    private final List<TrsDocumentArticleViewModel> debtPlaceholderArticles = new ArrayList<>();
    private List<FactorPaymentModel> paymentParts = new ArrayList<>();
    /**
     * Display models built by addDisplayModel in cash, bank, cheque order. submitArticles returns
     * this list as the screen's result.
     */
    private final List<TrsDocumentArticleViewModel> resultArticles = new ArrayList<>();

    private ActivityResultLauncher<Intent> undoRemovalLauncher;
    /**
     * Holds the last removed article for the undo action. The snackbar callback nulls it once that
     * snackbar is dismissed.
     */
    private List<TrsDocumentArticleViewModel> removedArticles = new ArrayList<>();
    private ActivityResultLauncher<Intent> debtLauncher;
    /**
     * After loadFromIntent this refers to the same list object as
     * StaticManagerCloud.trsDocumentArticleViewModels. Adding, removing or clearing here changes
     * that shared list too.
     */
    private List<TrsDocumentArticleViewModel> selectedArticles = new ArrayList<>();

    /**
     * These are running sums per payment kind. partitionArticlesByType resets them to zero and
     * recomputes them, and removeArticleOfType also subtracts from them directly.
     */
    private long cashTotal = 0, bankTotal = 0, chequeTotal = 0, paymentPartsTotal = 0;
    boolean isUpdateMode = false;

    /**
     * Undo action: puts the removed article back into selectedArticles and rebuilds the lists,
     * totals and views from scratch.
     */
    private void restoreRemovedArticles(View v) {
        selectedArticles.addAll(removedArticles);
        partitionArticlesByType();
        recalculateTotals();
        refreshRecyclerViews();
    }

    private void loadFromIntent() {
        totalPrice = getIntent().getExtras().getLong("SETTLEMENT_TOTAL_PRICE");
        remainPrice = getIntent().getExtras().getLong("SETTLEMENT_REMAIN_PRICE");
        isUpdateMode = getIntent().getBooleanExtra("IsUpdateMode", false);
        // The cast is unchecked. paymentParts must be non-null here, because later loops and add
        // calls use it without a null check.
        paymentParts = (List<FactorPaymentModel>) getIntent().getSerializableExtra("SETTLEMENT_PAYMENT_PART");
        selectedArticles = StaticManagerCloud.trsDocumentArticleViewModels;

        // In update mode, existing articles are sorted and shown. Otherwise the shared list is
        // emptied, so every new settlement starts with no payments.
        if (isUpdateMode) {
            if (selectedArticles.size() > 0) {
                partitionArticlesByType();
                recalculateTotals();
                refreshRecyclerViews();
            }
        } else {
            selectedArticles.clear();
            // Setting this to zero makes updateTotalsView show the full total as the remaining
            // amount.
            remainPrice = 0;
        }

        updateTotalsView();
    }

    private void showRemovedSnackbar(View view) {
        Snackbar snackbar = Snackbar.make(view, "آیتم مورد نظر حذف شد", 5000);
        ViewCompat.setImportantForAccessibility(snackbar.getView(), 1);
        // Captures the removal shown by this snackbar. A later removal replaces removedArticles,
        // so dismissing an older snackbar must not null the newer one.
        final List<TrsDocumentArticleViewModel> shownRemoval = removedArticles;
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                if (removedArticles == shownRemoval) {
                    removedArticles = null;
                }
            }
        });
        // Undo is offered only while the snackbar is visible, which is five seconds unless it is
        // dismissed earlier.
        snackbar.setAction(getString(R.string.undo), v -> restoreRemovedArticles(v)).setActionTextColor(getResources().getColor(R.color.snack_action));
        snackbar.show();
    }

    /**
     * Sends the articles and payment parts back to the caller under fixed extra keys. The result
     * is set before onBackPressed closes the screen, so the caller receives RESULT_OK.
     */
    private void returnResultAndExit(List<TrsDocumentArticleViewModel> finalArticles) {
        Intent result = new Intent();
        result.putExtra("POS_LIST", (Serializable) finalArticles);
        result.putExtra("SETTLEMENT_PAYMENT_PART", (Serializable) paymentParts);
        setResult(Activity.RESULT_OK, result);
        onBackPressed();
    }

    private void recalculateTotals() {
        // Computes remaining as total minus all payments. Example: total 1,000,000 with cash
        // 300,000, bank 200,000, no cheque and parts 100,000 gives paid 600,000 and remaining
        // 400,000. This can go negative if payments exceed the total.
        remainPrice = totalPrice - (cashTotal + bankTotal + chequeTotal + paymentPartsTotal);
        paidTotal = cashTotal + bankTotal + chequeTotal + paymentPartsTotal;
        binding.txtRemainAmount.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
    }

    /**
     * Called only for a debt part returned with RESULT_OK. It updates the running sum and redraws
     * without repartitioning the articles.
     */
    private void addPaymentPart(FactorPaymentModel part) {
        paymentParts.add(part);
        paymentPartsTotal = (long) (paymentPartsTotal + part.getAmount());
        recalculateTotals();
        refreshRecyclerViews();
    }

    private void registerResultLaunchers() {
        // Both launchers are registered in onCreate, before the activity starts, as the Activity
        // Result API requires. The first serves the cash, POS and cheque screens; the second
        // serves debt registration.
        undoRemovalLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onArticleResult(result));
        debtLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPaymentResult(result));
    }

    /**
     * Rebuilds every derived list and per-type total from selectedArticles and paymentParts.
     * debtArticles is only cleared here. remainPrice is not updated here, so callers follow with
     * recalculateTotals.
     */
    private void partitionArticlesByType() {
        cashArticles.clear();
        bankArticles.clear();
        chequeArticles.clear();
        debtArticles.clear();
        resultArticles.clear();
        cashTotal = 0;
        bankTotal = 0;
        chequeTotal = 0;
        paymentPartsTotal = 0;
        for (FactorPaymentModel part : paymentParts) {
            paymentPartsTotal = (long) (paymentPartsTotal + part.getAmount());
        }
        // Three separate passes keep resultArticles grouped: first all cash rows, then bank, then
        // cheque, each in its original order.
        selectedArticles.stream().forEach(article -> sortCashArticle(article));
        selectedArticles.stream().forEach(article -> sortBankArticle(article));
        selectedArticles.stream().forEach(article -> sortChequeArticle(article));
    }

    /**
     * Converts one article into the model returned to the caller. Cash gets -1 as the bank code,
     * bank gets -1 as the cash desk code and keeps its commission, and a null tracking code
     * becomes an empty string. Type 2 is copied field by field, and any other type is left out of
     * resultArticles.
     */
    private void addDisplayModel(TrsDocumentArticleModel article) {
        TrsDocumentArticleViewModel viewModel = null;
        switch (article.getTrsType()) {
            case 0: {
                viewModel = SaleDocumentHelper.createTrsArticle(-1l, article.getTrackingCode() != null ? article.getTrackingCode() : "", AppEnums.PaymentType.Cash, article.getPrice(), article.getCashDeskCode());
                break;
            }
            case 1: {
                viewModel = SaleDocumentHelper.createTrsArticle(article.getBankCode(), article.getTrackingCode() != null ? article.getTrackingCode() : "", AppEnums.PaymentType.Bank, article.getPrice(), -1l);
                viewModel.setCommission(article.getCommission());
                break;
            }
            case 2: {
                viewModel = (TrsDocumentArticleViewModel) ReflectionMapper.getInstance().copyFields(article, new TrsDocumentArticleViewModel());
                break;
            }
            default: {
                return;
            }
        }

        resultArticles.add(viewModel);
    }

    private void updateTotalsView() {
        binding.txtTotalPrice.setText(ConvertUtils.getInstance().formatNumber(totalPrice + ""));

        // In update mode the computed remainder is shown. Otherwise the remainder was just zeroed,
        // so the total is shown as still owed.
        binding.txtRemainAmount.setText(ConvertUtils.getInstance().formatNumber(isUpdateMode ? remainPrice : remainPrice > 0 ? remainPrice + "" : totalPrice + ""));

        // The app bar, confirm button and status bar colours follow the document type of the
        // currently selected menu.
        binding.appBar.setBackgroundResource(StaticManagerCloud.selectedMenu.getDocumentTypeParent().getColorRes());
        binding.linRegisterOk.setBackgroundColor(getResources().getColor(StaticManagerCloud.selectedMenu.getDocumentTypeParent().getColorRes()));

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(StaticManagerCloud.selectedMenu.getDocumentTypeParent().getStatusBarColorRes()));


        // For purchase invoices and purchase refunds the add buttons are relabelled, since money
        // is paid out rather than received.
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyFactor) || StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyRefund)) {
            binding.txtAddCash.setText(getString(R.string.cash_pay));
            binding.txtAddBank.setText(getString(R.string.withdraw_bank_account));
            binding.txtAddCheque.setText(getString(R.string.cheque_pay));
            binding.txtAddBankTitle.setText(getString(R.string.bank));
        }
    }

    /**
     * Stores the article for undo, drops it from selectedArticles and subtracts its price from the
     * matching total. A type outside cash, bank and cheque returns early with nothing removed, no
     * snackbar and no redraw. The later partition recomputes the same totals from the shortened
     * list.
     */
    private void removeArticleOfType(TrsDocumentArticleViewModel article, int type, View v) {
        removedArticles = new ArrayList<>();
        removedArticles.add(article);
        if (type == AppEnums.PaymentType.Cash.getValue()) {
            selectedArticles.remove(article);
            cashTotal -= article.getPrice();
        } else if (type == AppEnums.PaymentType.Bank.getValue()) {
            selectedArticles.remove(article);
            bankTotal -= article.getPrice();
        } else if (type == AppEnums.PaymentType.Cheque.getValue()) {
            selectedArticles.remove(article);
            chequeTotal -= article.getPrice();
        } else {
            return;
        }
        recalculateTotals();
        partitionArticlesByType();

        showRemovedSnackbar(v);
        refreshRecyclerViews();
    }

    /**
     * Types 0, 1, 2 and 5 are passed on to removal, where only the cash, bank and cheque values
     * lead to a change. Any other type is ignored.
     */
    private void onArticleClicked(TrsDocumentArticleViewModel viewModel, View view) {
        switch (viewModel.getTrsType()) {
            case 0:
                removeArticleOfType(viewModel, 0, view);
                break;
            case 1:
                removeArticleOfType(viewModel, 1, view);
                break;
            case 2:
                removeArticleOfType(viewModel, 2, view);
                break;
            case 5:
                removeArticleOfType(viewModel, 5, view);
                break;
        }
    }

    /**
     * Every call creates new layout managers and adapters for each visible section. Empty sections
     * are hidden.
     */
    private void refreshRecyclerViews() {

        RecyclerView.Adapter<?> adapter;

        // Cash Payments
        if (!cashArticles.isEmpty()) {
            binding.recyclerCashPayment.setVisibility(View.VISIBLE);
            binding.recyclerCashPayment.setLayoutManager(new LinearLayoutManager(binding.recyclerCashPayment.getContext()));
            adapter = new FactorPaymentTypeAdapter(cashArticles, paymentParts, false, (item, view) -> onCashItemClicked(item, view));
            binding.recyclerCashPayment.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.recyclerCashPayment.setVisibility(View.GONE);
        }

        // POS / Bank Payments
        if (!bankArticles.isEmpty()) {
            binding.recyclerPosPayment.setVisibility(View.VISIBLE);
            binding.recyclerPosPayment.setLayoutManager(new LinearLayoutManager(binding.recyclerPosPayment.getContext()));
            adapter = new FactorPaymentTypeAdapter(bankArticles, paymentParts, false, (item1, view) -> onBankItemClicked(item1, view));
            binding.recyclerPosPayment.setAdapter(adapter);

        } else {
            binding.recyclerPosPayment.setVisibility(View.GONE);
        }

        // Cheque Payments
        if (!chequeArticles.isEmpty()) {
            binding.recyclerChequePayment.setVisibility(View.VISIBLE);
            binding.recyclerChequePayment.setLayoutManager(new LinearLayoutManager(binding.recyclerChequePayment.getContext()));
            adapter = new FactorPaymentTypeAdapter(chequeArticles, paymentParts, false, (item1, view) -> onChequeItemClicked(item1, view));
            binding.recyclerChequePayment.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.recyclerChequePayment.setVisibility(View.GONE);
        }

        // Debt / Remaining
        if (!paymentParts.isEmpty()) {
            binding.recyclerDebt.setVisibility(View.VISIBLE);
            binding.recyclerDebt.setLayoutManager(new LinearLayoutManager(binding.recyclerDebt.getContext()));
            adapter = new FactorPaymentTypeAdapter(debtArticles, paymentParts, true, (item1, view) -> onPaymentItemClicked(item1, view));
        } else if (remainPrice > 0) {
            // Example: with a remainder of 400,000, the placeholder row has price 400,000, the
            // same value as text in TelEtc, and the Debt type value.
            TrsDocumentArticleViewModel remainderArticle = new TrsDocumentArticleViewModel();
            remainderArticle.setPrice(remainPrice);
            remainderArticle.setTelEtc(String.valueOf(remainPrice));
            remainderArticle.setTrsType(AppEnums.PaymentType.Debt.getValue());
            debtPlaceholderArticles.clear();
            debtPlaceholderArticles.add(remainderArticle);
            binding.recyclerDebt.setVisibility(View.VISIBLE);
            binding.recyclerDebt.setLayoutManager(new LinearLayoutManager(binding.recyclerDebt.getContext()));
            adapter = new FactorPaymentTypeAdapter(debtPlaceholderArticles, paymentParts, true, (item1, view) -> onDebtItemClicked(item1, view));

        } else {
            debtArticles.clear();
            binding.recyclerDebt.setVisibility(View.GONE);
            // Returning here skips setAdapter, so the hidden list keeps whatever adapter it had
            // before.
            return;
        }
        binding.recyclerDebt.setAdapter(adapter);
    }

    /**
     * Asks the server for the rounding limit and whether rounding is allowed. If the call fails,
     * the rounding row stays hidden and roundingLimit stays null.
     */
    private void loadRoundingConfig() {
        List<String> configs = new ArrayList<>();
        configs.add("RoundingLimit");
        configs.add("AllowRoundingLimit");
        ConfigArrayModel argument = new ConfigArrayModel(configs);
        Call<List<ConfigParamModel>> call = settlementApi.getConfigArray(argument);
        call.enqueue(new BaseApiCallback<List<ConfigParamModel>>(this) {
            @Override
            public void onError(Call<List<ConfigParamModel>> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<ConfigParamModel>> call, Response<List<ConfigParamModel>> response) {
                List<ConfigParamModel> data = response.body();
                // Reads the results by position, so the response must keep the request order:
                // index 1 holds the allow flag and index 0 holds the limit.
                if (data.get(1).getValue().equals(AppEnums.BoolValue.True.getValue())) {
                    binding.linRounding.setVisibility(View.VISIBLE);
                }
                // Thousands separators are stripped before parsing, so "50,000" becomes 50000. A
                // value that is still not numeric makes parseLong throw.
                roundingLimit = Long.parseLong(data.get(0).getValue().replace(",", ""));
            }
        });
    }

    private void bindClickListeners() {
        binding.imgHelp.setOnClickListener(view -> showHelp(view));
        binding.imgClose.setOnClickListener(v -> showExitDialog(v));
        binding.linRegisterOk.setOnClickListener(v -> submitArticles(v));
        binding.linAddCash.setOnClickListener(v -> openCashPayment(v));
        binding.linAddPos.setOnClickListener(v -> openPosPayment(v));
        binding.linAddCheque.setOnClickListener(v -> openChequePayment(v));
        binding.linAddDebt.setOnClickListener(v -> openDebtRegistration(v));
        binding.switchRounding.setOnClickListener(v -> applyRoundingLimit(v));
    }

    /**
     * Starts a cash, POS or cheque payment screen and collects its articles through
     * onArticleResult.
     */
    private void openPaymentScreen(Class<?> cls) {
        Intent intent = null;
        try {
            intent = new Intent(this, Class.forName(cls.getName()));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Passes the remainder once anything has been paid, otherwise the full total. Example:
        // with total 1,000,000 and nothing paid, 1,000,000 is sent even if remainPrice is still
        // zero.
        intent.putExtra("SETTLEMENT_REMAIN_PRICE", paidTotal > 0 ? remainPrice : totalPrice);
        intent.putExtra("SETTLEMENT_TOTAL_PRICE", totalPrice);
        intent.putExtra("fromSettlement", true);
        undoRemovalLauncher.launch(intent);
    }

    /**
     * Accepts any result that carries data, whatever the result code. The returned articles are
     * appended and everything is rebuilt.
     */
    private void onArticleResult(ActivityResult result) {
        if (result.getData() != null) {
            List<TrsDocumentArticleViewModel> receivedModels = (List<TrsDocumentArticleViewModel>) result.getData().getSerializableExtra("trsDocumentArticleModel");
            selectedArticles.addAll(receivedModels);
            partitionArticlesByType();
            recalculateTotals();
            refreshRecyclerViews();
        }
    }

    private void onPaymentResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Only RESULT_OK is handled, and in that case the data must contain a
            // FactorPaymentModel under this key.
            addPaymentPart((FactorPaymentModel) result.getData().getSerializableExtra("FACTOR_PAYMENT_PART"));
        }
    }

    /**
     * The three sort methods each match one type code (0 cash, 1 bank, 2 cheque), add the price to
     * that type's total and register a display model. Example: cash rows of 100,000 and 50,000
     * give cashTotal 150,000.
     */
    private void sortCashArticle(TrsDocumentArticleViewModel article) {
        if (article.getTrsType() == 0) {
            cashArticles.add(article);
            cashTotal += article.getPrice();
            addDisplayModel(article);
        }
    }

    private void sortBankArticle(TrsDocumentArticleViewModel article) {
        if (article.getTrsType() == 1) {
            bankArticles.add(article);
            bankTotal += article.getPrice();
            addDisplayModel(article);
        }
    }

    private void sortChequeArticle(TrsDocumentArticleViewModel article) {
        if (article.getTrsType() == 2) {
            chequeArticles.add(article);
            chequeTotal += article.getPrice();
            addDisplayModel(article);
        }
    }

    /**
     * The five click handlers only cast the item and pass it to onArticleClicked. All removal
     * logic is decided by the item's type, not by the list it came from.
     */
    private void onCashItemClicked(Object item, View view) {
        onArticleClicked((TrsDocumentArticleViewModel) item, view);
    }

    private void onBankItemClicked(Object item, View view) {
        onArticleClicked((TrsDocumentArticleViewModel) item, view);
    }

    private void onChequeItemClicked(Object item, View view) {
        onArticleClicked((TrsDocumentArticleViewModel) item, view);
    }

    private void onPaymentItemClicked(Object item, View view) {
        onArticleClicked((TrsDocumentArticleViewModel) item, view);
    }

    private void onDebtItemClicked(Object item, View view) {
        onArticleClicked((TrsDocumentArticleViewModel) item, view);

    }

    private void openDebtRegistration(View view) {
        Intent intent = new Intent(this, ActivityShopDebtRegistration.class);
        // Uses the same remainder-or-total rule as openPaymentScreen. Its RESULT_OK result becomes
        // a payment part rather than an article.
        intent.putExtra("SETTLEMENT_REMAIN_PRICE", paidTotal > 0 ? remainPrice : totalPrice);
        intent.putExtra("SETTLEMENT_TOTAL_PRICE", totalPrice);
        intent.putExtra("fromSettlement", true);
        debtLauncher.launch(intent);
    }

    private void applyRoundingLimit(View v) {
        // Rounding applies only when the remainder exceeds the configured limit. Example: remain
        // 1,250,000 with limit 50,000 becomes 1,200,000. Otherwise a warning is shown and the
        // switch is forced off. Turning the switch off shows the remainder without rounding.
        if (!binding.switchRounding.isChecked()) {
            // Recomputing from the stored totals undoes any rounding. Any later recalculateTotals
            // call, such as after adding a payment, also replaces a rounded remainder, while the
            // switch stays checked.
            recalculateTotals();
        } else if (roundingLimit != null && remainPrice > 0 && remainPrice > roundingLimit) {
            binding.switchRounding.setChecked(true);
            remainPrice -= roundingLimit;
            binding.txtRemainAmount.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
        } else {
            new MaterialAlertDialogBuilder(context).setTitle(getString(R.string.warning)).setMessage(R.string.round_limit_warning).setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            }).show();
            binding.switchRounding.setChecked(false);
        }
    }

    /**
     * The help list is loaded by getHelpList from the base class.
     */
    private void showHelp(View v) {
        getHelpList();
    }

    /**
     * Confirming leaves without setResult, so the caller gets a cancelled result and no payment
     * data.
     */
    private void showExitDialog(View v) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.exit))
                .setMessage(getString(R.string.back_with_out_save_data))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> onBackPressed())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                })
                .show();
    }

    /**
     * Returns the display models built by the last partition. In a new settlement with no payments
     * added, this list is empty.
     */
    private void submitArticles(View v) {
        returnResultAndExit(resultArticles);
    }

    private void openCashPayment(View view) {
        openPaymentScreen(ShopFactorCashPayment.class);
    }

    private void openPosPayment(View view) {
        openPaymentScreen(ShopFactorPosPayment.class);
    }

    private void openChequePayment(View view) {
        openPaymentScreen(ShopFactorChequePaymentType.class);
    }

    /**
     * Binding comes first because loadFromIntent and the config callback write to its views.
     * Launchers are registered before the activity starts, and context is set before the rounding
     * dialog can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = ShopSettlementActivity.this;
        registerResultLaunchers();
        bindClickListeners();
        loadFromIntent();
        loadRoundingConfig();
    }
}
