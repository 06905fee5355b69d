/*
 * Collects cash payment articles for settling a factor. The remaining and total prices arrive as
 * intent extras and are shown. Each valid entry becomes a TrsDocumentArticleViewModel built from
 * the amount, receipt number and the cash desk picked from a list fetched via TreasuryService. All
 * entries go into one list, which is returned as the "trsDocumentArticleModel" result extra. The
 * register button returns the list and closes, while register-new keeps the screen open, lowers
 * the shown remainder and clears the inputs. Back also returns the list with RESULT_OK.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.ShopFactorCashPaymentBinding;
import app.database.SaleDocumentHelper;
import app.helpers.ConvertUtils;
import app.service.BaseApiCallback;
import app.service.TreasuryService;

import com.example.fullmodulelist.FullModuleListFragment;

import retrofit2.Call;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.TrsDocumentArticleViewModel;
import models.general.FilterModel;
import models.treasury.CashDeskModel;

import common.AppEnums;
import common.NumberFormatWatcher;

public class ShopFactorCashPayment extends HiltActivityBaseB {

    /**
     * remainPrice comes from the "SETTLEMENT_REMAIN_PRICE" extra; savedAmount is the sum of
     * amounts added through onSaveClick.
     */
    private long remainPrice;
    private long totalPrice;
    private long savedAmount;

    private ShopFactorCashPaymentBinding binding;
    /**
     * Grows with every add and is never cleared, so each result carries every article entered so
     * far.
     */
    private final List<TrsDocumentArticleViewModel> articles = new ArrayList<>();

    TreasuryService cashDeskService;

    private boolean validateAmount() {

        // Rejects only text that is exactly "0". checkField then checks both the amount and the
        // cash desk fields.
        if (getText(binding.amountInput).equals("0")) {

            binding.amountLayout.setErrorEnabled(true);
            binding.amountLayout.setError(getString(R.string.fill_amount));
            return false;
        }

        List<EditText> list = new ArrayList<>();
        list.add(binding.amountInput);
        list.add(binding.cashDeskInput);

        return checkField(list, binding.mainScroll);
    }

    private void addArticle(boolean isSaveClicked) {

        // The amount is parsed from its comma-formatted text, and the cash desk code is read from
        // the tag the picker put on the field.
        TrsDocumentArticleViewModel model = SaleDocumentHelper.createTrsArticle(null,
                getText(binding.receiptNumberInput),
                AppEnums.PaymentType.Cash,
                ConvertUtils.getInstance().parseCommaLong(getText(binding.amountInput)),
                (Long) binding.cashDeskInput.getTag());

        model.setCashDeskName(getText(binding.cashDeskInput));

        articles.add(model);

        // Inputs are cleared only on register-new, because plain register closes the screen.
        if (isSaveClicked) {

            resetView(binding.amountInput);
            resetView(binding.cashDeskInput);
            resetView(binding.receiptNumberInput);
        }
    }

    private void setupBuyLabels() {

        // For buy factors the labels switch to payment wording; otherwise the layout's labels
        // stay.
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyFactor)) {

            binding.cashDeskLayout.setHint(getString(R.string.cash_desk_pay_name));
            binding.titleText.setText(getString(R.string.cash_pay));
            binding.amountLayout.setHint(getString(R.string.payment_amount));
        }
    }

    private void showCashDeskPicker(View view) {

        FilterModel requestModel = new FilterModel();
        // Requests every cash desk with an always-true condition, sorted by Code descending, with
        // page number -1.
        requestModel.setCondition("where 1=1");
        requestModel.setSort("Code Desc");
        requestModel.setPageNo(-1);

        cashDeskService.getCashDeskList(requestModel).enqueue(new BaseApiCallback<>(this) {

            private void setCashDeskTag(Object object) {

                CashDeskModel model = (CashDeskModel) object;
                binding.cashDeskInput.setTag(model.getCode());
            }

            // Fills the field's text and tag with the first desk of type shop. When none is found,
            // setFirstListToCombo fills it instead.
            private void pickDefaultCashDesk(View view, List<CashDeskModel> list) {

                boolean found = false;

                for (CashDeskModel item: list) {

                    if (item.getCashDeskType().equals(AppEnums.CashDeskTypeItem.shop)) {

                        ((EditText) view).setText(item.getName());
                        view.setTag(item.getCode());

                        found = true;
                        break;
                    }
                }

                if (!found) {

                    setFirstListToCombo(view, list);
                }
            }

            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {

                List<CashDeskModel> cashDeskModels = response.body();

                // Default selection applies only to the Invoicing sale system; the picker list is
                // shown in every case.
                if (StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.Invoicing)) {

                    pickDefaultCashDesk(view, cashDeskModels);
                }

                FullModuleListFragment<CashDeskModel> listFragment1 = new FullModuleListFragment<>(cashDeskModels);
                listFragment1.setTitle(getString(R.string.cash_desk_list))
                        .setTargetView(view)
                        .setSearchEnabled(true).setClickable(true)
                        .setPickListener(this::setCashDeskTag).setForceFab(false)
                        .show(getSupportFragmentManager(), this.getClass().getName());
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable t) {

            }
        });
    }

    private void setListeners() {

        binding.closeImage.setOnClickListener(this::onHelpClick);
        // The remainder label falls back to the total when remainPrice is not positive. The amount
        // field is still prefilled with remainPrice.
        binding.remainAmountText.setText(ConvertUtils.getInstance().formatNumber(remainPrice > 0 ? remainPrice : totalPrice));
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.amountInput.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
        binding.payableAmountText.setText(ConvertUtils.getInstance().formatNumber(totalPrice));
        binding.cashDeskInput.setOnClickListener(this::showCashDeskPicker);

        // One watcher formats digits with separators and a second passes the Editable to
        // formatNumber after each change.
        binding.amountInput.addTextChangedListener(new NumberFormatWatcher(binding.amountInput));//Formatter
        binding.amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ConvertUtils.getInstance().formatNumber(editable);
            }
        });
        binding.amountInput.setSelectAllOnFocus(true);

        binding.registerButton.setOnClickListener(this::onAddClick);
        binding.registerNewFactorButton.setOnClickListener(this::onSaveClick);
        binding.remainAmountText.setOnClickListener(this::onResetRemainClick);
    }

    private void onHelpClick(View view) {

        getHelpList();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onAddClick(View view) {

        if (validateAmount()) {

            addArticle(false);
            // Returns all articles and finishes.
            returnResult(false);
        }
    }

    private void onSaveClick(View view) {

        if (validateAmount()) {

            // updateRemain must run before addArticle(true), because that call clears the amount
            // field it reads.
            updateRemain();
            addArticle(true);
            returnResult(true);
        }
    }

    private void onResetRemainClick(View view) {

        // Restores the original remainPrice, not the remainder lowered by updateRemain.
        binding.amountInput.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
    }

    private void readExtras() {

        remainPrice = getIntent().getExtras().getLong("SETTLEMENT_REMAIN_PRICE");
        totalPrice = getIntent().getExtras().getLong("SETTLEMENT_TOTAL_PRICE");
    }

    private void returnResult(boolean isSaveClicked) {

        Intent intent = new Intent();
        intent.putExtra("trsDocumentArticleModel", (Serializable) articles);

        setResult(RESULT_OK, intent);

        // Register-new keeps the activity open, so later entries can still be added to the same
        // result.
        if (!isSaveClicked) {
            finish();
        }
    }

    private void updateRemain() {

        long amount = ConvertUtils.getInstance().parseCommaLong(getText(binding.amountInput));
        // Remain = remainPrice − savedAmount − amount. For example, with remainPrice 1,000,000, a
        // first save of 300,000 shows 700,000. A second save of 200,000 then shows 1,000,000 −
        // 300,000 − 200,000 = 500,000.
        long remain = ConvertUtils.getInstance().parseCommaLong(String.valueOf(remainPrice)) -
                savedAmount - amount;
        savedAmount += amount;

        binding.remainAmountText.setText(ConvertUtils.getInstance().formatNumber(remain));
    }

    @Override
    public void onBackPressed() {

        // super is not called; returnResult(false) finishes the activity after setting the result.
        returnResult(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopFactorCashPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras must be read before setListeners, which displays remainPrice and totalPrice.
        readExtras();
        setListeners();
        setupBuyLabels();
    }
}
