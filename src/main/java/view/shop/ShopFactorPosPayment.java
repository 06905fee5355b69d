/*
 * Collects one or more bank or POS payment lines for a sale or purchase document and returns them
 * to the calling screen as the activity result. The calling intent supplies the total and
 * remaining settlement amounts and whether the screen was opened from settlement. The global
 * selected menu decides between a purchase flow (bank withdrawal with commission) and a sale flow
 * (POS). Picking an account fills the name field and stores the account code in its tag, which
 * addArticle later reads as the article's bank code. Every accepted entry is appended to one list,
 * and each result sent back carries the whole list so far.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.binding.ActivityShopFactorPosPaymentBinding;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import common.AppEnums;
import common.NumberFormatWatcher;

import constants.StaticManagerCloud;

import app.database.SaleDocumentHelper;

import app.helpers.ConvertUtils;
import app.helpers.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.BankModel;
import models.TrsDocumentArticleViewModel;
import models.shop.TrsDocumentArticleModel;
import models.treasury.BankReq;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import view.treasury.TreasuryBankAccountDetailActivity;
import view.treasury.TreasuryDefinePosDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ShopFactorPosPayment extends ShopFactorPosPaymentActivityBase {

    /**
     * Both amounts come from intent extras. The remaining amount pre-fills the amount field and is
     * what the remaining-price label resets to; the total is forced into the amount field when the
     * screen is not opened from settlement.
     */
    private long settlementTotalPrice;
    private long settlementRemainPrice;

    private ActivityShopFactorPosPaymentBinding binding;
    /**
     * readIntentExtras overwrites this with the extra, which Bundle.getBoolean reads as false when
     * the key is absent, so the initial true does not survive creation.
     */
    private boolean fromSettlement = true;

    TreasuryService bankService;
    /**
     * Accumulates every accepted article across button presses on this screen and is never
     * cleared, so each returned result holds all entries added since creation.
     */
    private final List<TrsDocumentArticleModel> trsDocumentArticles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityShopFactorPosPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Must run before setupViews, which displays and pre-fills the amounts read here.
        readIntentExtras();

        setupViews();

        // Runs last so that, outside settlement, the total it writes replaces the remaining amount
        // setupViews just put in the field.
        updateFactorTypeUi();
    }

    private boolean isInputValid() {
        // A literal "0" is rejected with a specific error before the generic required-field check;
        // any other input, including an empty field, is left to checkField.
        if (getText(binding.edtAmount).equals("0")) {
            binding.layAmount.setErrorEnabled(true);
            binding.layAmount.setError(getString(R.string.fill_amount));
            return false;
        }

        final List<EditText> items = new ArrayList<>();
        items.add(binding.edtAmount);
        items.add(binding.edtPosName);

        return checkField(items, binding.mainScroll);
    }

    private void addArticle(boolean clear) {
        // The name field's tag holds the account code set by a picker, so the cast expects an
        // account to have been picked. The amount is parsed back from its comma-grouped display
        // text, e.g. "250,000" becomes 250000.
        final TrsDocumentArticleViewModel trsDocumentArticleModel = SaleDocumentHelper.createTrsArticle(
                (Long) binding.edtPosName.getTag(),
                getText(binding.edtTracingCode),
                AppEnums.PaymentType.Bank,
                ConvertUtils.getInstance().parseCommaLong(getText(binding.edtAmount)),
                null
        );

        trsDocumentArticleModel.setBankName(getText(binding.edtPosName));

        // Commission applies only to purchase documents, where updateFactorTypeUi makes the
        // commission field visible.
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyFactor)) {
            trsDocumentArticleModel.setCommission(ConvertUtils.getInstance().parseCommaLong(TextHelper.getInstance().getEditTextValue(binding.edtCommission)));
        }

        trsDocumentArticles.add(trsDocumentArticleModel);

        // Clearing lets the user enter another payment while the screen stays open.
        if (clear) {
            resetView(binding.edtAmount);
            resetView(binding.edtPosName);
            resetView(binding.edtTracingCode);
        }
    }

    private void openBankList(View targetView) {
        // The true flag marks this as the bank account request; openPosList sends the same call
        // with false and shows the result in the same kind of list fragment.
        final BankReq bankReq = new BankReq(true);
        bankService.getBankAccountList(bankReq)
                .enqueue(new BaseApiCallback<List<BankModel>>(this) {
                    @Override
                    public void onSuccess(Call<List<BankModel>> apiCall, Response<List<BankModel>> response) {
                        List<BankModel> list = response.body();
                        final FullModuleListFragment<BankModel> fragment = new FullModuleListFragment<>(list);
                        // The clear listener opens the screen for defining a new bank account, and
                        // picking a row writes its name and code into the name field.
                        fragment.setTitle(getString(R.string.bank_list))
                                .setForceFab(true)
                                .setTargetView(targetView)
                                .setSearchEnabled(true)
                                .setClickable(true)
                                .setClearListener(this::openBankAccountDetail)
                                .setPickListener(x -> applyBankSelection(x))
                                .show(getSupportFragmentManager(), getClass().getName());
                    }

                    private void applyBankSelection(Object o) {
                        final BankModel s = (BankModel) o;
                        binding.edtPosName.setText(s.getName());
                        binding.edtPosName.setTag(Long.valueOf(s.getCode()));
                    }

                    private void openBankAccountDetail() {
                        final Intent intent = new Intent(ShopFactorPosPayment.this, TreasuryBankAccountDetailActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call<List<BankModel>> apiCall, Throwable error) {

                    }
                });

    }

    private void openPosList(View targetView) {
        // The false flag asks for POS terminals instead of bank accounts; the clear listener here
        // opens the POS definition screen.
        final BankReq bankReq = new BankReq(false);
        bankService.getBankAccountList(bankReq)
                .enqueue(new BaseApiCallback<List<BankModel>>(this) {
                    @Override
                    public void onSuccess(Call<List<BankModel>> apiCall, Response<List<BankModel>> response) {
                        List<BankModel> list = response.body();
                        final FullModuleListFragment<BankModel> fragment = new FullModuleListFragment<>(list);
                        fragment.setTitle(getString(R.string.pos_list))
                                .setForceFab(true)
                                .setSearchEnabled(true)
                                .setClickable(true)
                                .setTargetView(targetView)
                                .setClearListener(this::openPosSaveScreen)
                                .setPickListener(x -> applyPosSelection(x))
                                .show(getSupportFragmentManager(), getClass().getName());
                    }

                    private void applyPosSelection(Object o) {
                        final BankModel s = (BankModel) o;
                        binding.edtPosName.setTag(Long.valueOf(s.getCode()));
                        binding.edtPosName.setText(s.getName());
                    }

                    private void openPosSaveScreen() {
                        final Intent intent = new Intent(ShopFactorPosPayment.this, TreasuryDefinePosDetailActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call<List<BankModel>> apiCall, Throwable error) {

                    }
                });

    }

    private void setupViews() {
        binding.txtRemainPrice.setText(ConvertUtils.getInstance().formatNumber(settlementRemainPrice));
        binding.txtTotalPrice.setText(ConvertUtils.getInstance().formatNumber(settlementTotalPrice));
        binding.edtAmount.addTextChangedListener(new NumberFormatWatcher(binding.edtAmount));
        binding.edtCommission.addTextChangedListener(new NumberFormatWatcher(binding.edtCommission));

        // This watcher formats the editable again on every change, in addition to the
        // NumberFormatWatcher attached above.
        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ConvertUtils.getInstance().formatNumber(s);
            }
        });

        binding.edtPosName.setOnClickListener(this::onBankSelectClick);
        // btnRegister adds the entry and closes the screen with the result, while btnRegisterNew
        // adds it, clears the fields and keeps the screen open for the next entry.
        binding.btnRegister.setOnClickListener(this::onAddArticleClick);
        binding.btnRegisterNew.setOnClickListener(this::onFinishClick);
        binding.imgClose.setOnClickListener(this::onBackClick);
        // Tapping the remaining-price label puts the remaining amount captured at creation back
        // into the amount field.
        binding.txtRemainPrice.setOnClickListener(this::onResetClick);
        binding.edtAmount.setSelectAllOnFocus(true);

        // Defaults the amount to the full remaining balance.
        binding.edtAmount.setText(ConvertUtils.getInstance().formatNumber(settlementRemainPrice));

        binding.imgHelp.setOnClickListener(this::onHelpClick);
    }

    private void onBankSelectClick(View v) {
        // Purchases pick from bank accounts, sales from POS terminals.
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyFactor)) {
            openBankList(v);
        } else {
            openPosList(v);
        }
    }

    private void onAddArticleClick(View v) {
        if (isInputValid()) {
            addArticle(false);
            returnResult(false);
        }
    }

    private void onFinishClick(View v) {
        if (isInputValid()) {
            // Must come before addArticle(true), which clears the amount field this subtraction
            // reads.
            updateRemainPrice();
            addArticle(true);
            // Sets the result with the list so far but does not finish, so several entries can be
            // returned in one visit.
            returnResult(true);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Uses the amount captured at creation, not the label, so subtractions made by onFinishClick
     * are not reflected. With 1,000,000 remaining and a 400,000 entry, the label shows 600,000 but
     * reset restores 1,000,000.
     */
    private void onResetClick(View v) {
        binding.edtAmount.setText(ConvertUtils.getInstance().formatNumber(settlementRemainPrice));
    }

    private void onHelpClick(View v) {
        getHelpList();
    }

    private void updateFactorTypeUi() {
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyFactor)) {
            binding.imgPaymentType.setImageResource(R.drawable.bank);
            binding.txtTitle.setText(getString(R.string.withdraw_bank_account));
            binding.layPosName.setHint(getString(R.string.bank_select));
            binding.layAmount.setHint(getString(R.string.payment_amount));
            binding.layCommission.setVisibility(View.VISIBLE);
        }

        // Outside settlement a single entry for the full total is expected: the amount is locked,
        // and the keep-open button and the remaining-price display are hidden.
        if (!fromSettlement) {
            binding.btnRegisterNew.setVisibility(View.GONE);
            binding.edtAmount.setText(String.valueOf(settlementTotalPrice));
            binding.layAmount.setEnabled(false);
            binding.txtRemainPrice.setVisibility(View.GONE);
            binding.txtRemainPriceTitle.setVisibility(View.GONE);
        }
    }

    private void readIntentExtras() {
        this.settlementRemainPrice = getIntent().getExtras().getLong("SETTLEMENT_REMAIN_PRICE");
        this.settlementTotalPrice = getIntent().getExtras().getLong("SETTLEMENT_TOTAL_PRICE");
        this.fromSettlement = getIntent().getExtras().getBoolean("fromSettlement");
    }

    private void returnResult(boolean closeDialog) {
        final Intent intent = new Intent();
        // The list is an ArrayList, which is Serializable; each call replaces any earlier result
        // with the full list.
        intent.putExtra("trsDocumentArticleModel", (Serializable) trsDocumentArticles);
        setResult(RESULT_OK, intent);

        // Only a false argument closes the screen; true keeps it open after the result is set.
        if (!closeDialog) finish();
    }

    private void updateRemainPrice() {
        // Reads the current label rather than the stored field, so repeated entries keep
        // subtracting. For example, 1,000,000 minus 400,000 gives 600,000, and a further 100,000
        // gives 500,000. Nothing stops the value from going negative when the amount exceeds the
        // remainder.
        final long remainPrice = ConvertUtils.getInstance().parseCommaLong(binding.txtRemainPrice.getText().toString()) - ConvertUtils.getInstance().parseCommaLong(getText(binding.edtAmount));
        this.binding.txtRemainPrice.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
    }
}
