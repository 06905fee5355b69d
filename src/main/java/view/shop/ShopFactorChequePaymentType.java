/*
 * Collects one cheque payment for a shop factor and returns the articles entered so far to the
 * calling screen. onCreate reads the prices and the buy-factor flag first, because the listener
 * setup, the view layout and the field-to-property mapping all branch on that flag. In buy mode
 * the bank field picks a cheque book, the cheque number comes from that book's server list, and
 * there is no cash desk. Otherwise a bank and a cash desk are picked from server lists and the
 * number is typed. Saving validates the inputs, builds an article from them plus articleViewModel,
 * appends it to articles and returns the whole list.
 */
package view.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import constants.StaticManagerCloud;

import app.binding.ShopFactorChequePaymentTypeBinding;
import app.service.BaseApiCallback;
import app.service.TreasuryService;

import com.example.fullmodulelist.FullModuleListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import datepicker.DatePickerHelper;
import models.BankModel;
import models.ItemModel;
import models.TrsDocumentArticleViewModel;
import models.general.FilterModel;
import models.shop.TrsDocumentArticleModel;
import models.treasury.CashDeskModel;
import models.treasury.ChequeBookModel;
import app.helpers.ConvertUtils;
import app.helpers.ReflectionMapper;
import app.helpers.TextHelper;
import retrofit2.Call;
import retrofit2.Response;
import common.AppEnums;
import common.NumberFormatWatcher;

public class ShopFactorChequePaymentType extends HiltActivityBaseC {

    private ShopFactorChequePaymentTypeBinding chequeBinding;
    /**
     * remainPrice is the amount still unpaid. It seeds the amount field and is lowered by each
     * save-and-new, while totalPrice is only displayed.
     */
    private long remainPrice, totalPrice;
    TreasuryService treasuryService;
    /**
     * Holds picks that are not typed into the inputs: the cheque book code and name, and the bank
     * name and code fetched for that book. saveArticle passes it to copyFields together with the
     * model built from the views.
     */
    private final TrsDocumentArticleViewModel articleViewModel = new TrsDocumentArticleViewModel();
    private boolean isBuyFactor = false; //for cheque payment
    /**
     * Grows with every save on this screen and is never cleared, so each returned intent carries
     * every article entered so far, not just the latest one.
     */
    private final List<TrsDocumentArticleModel> articles = new ArrayList<>();

    private boolean validateInput() {

        // Compares the raw text with the exact string "0", so only that text is caught here; empty
        // fields are left to checkField below.
        if (getText(chequeBinding.amountInput).equals("0")) {
            chequeBinding.amountLayout.setErrorEnabled(true);
            chequeBinding.amountLayout.setError(getString(R.string.fill_amount));
            return false;
        }

        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(chequeBinding.amountInput);
        editTextList.add(chequeBinding.chequeBankInput);
        editTextList.add(chequeBinding.chequeNumberInput);
        editTextList.add(chequeBinding.dueDateInput);

        // The cash desk is required only outside buy mode, matching setupViews, which hides it in
        // buy mode.
        if (!isBuyFactor)
            editTextList.add(chequeBinding.cashDeskNameInput);

        return checkField(editTextList, chequeBinding.mainScroll);
    }

    /**
     * Runs when a cheque book is picked in buy mode. The cash desk and cheque codes are reset to
     * -1 on every pick. The cheque number layout is enabled because numbers can now be listed for
     * this book's code.
     */
    private void fillChequeBook(Object object) {
        ChequeBookModel chequeBook = (ChequeBookModel) object;
        articleViewModel.setChequeBookCode(chequeBook.getCode());
        articleViewModel.setChequeBookName(chequeBook.getName());
        articleViewModel.setBankCode(chequeBook.getBankCode());
        articleViewModel.setCashDeskCode(-1L);
        articleViewModel.setChequeCode(-1L);

        //enabled layout
        chequeBinding.chequeNumberLayout.setEnabled(true);

        ItemModel bankItem = new ItemModel();
        bankItem.setCode(chequeBook.getBankCode());
        // The bank name arrives later and overwrites bankCode with the server's value. A save made
        // before the reply, or after a failed call, whose error is ignored, keeps the book's bank
        // code and no fetched bank name.
        treasuryService.getBankAccount(bankItem).enqueue(new BaseApiCallback<BankModel>(this) {
            @Override
            public void onSuccess(Call<BankModel> call, Response<BankModel> result) {
                BankModel bank = result.body();
                articleViewModel.setChequeBankName(bank.getName());
                articleViewModel.setBankCode(bank.getCode());
            }

            @Override
            public void onError(Call<BankModel> call, Throwable thr) {
            }
        });
    }

    /**
     * Reads the inputs into a fresh view model and passes it with articleViewModel to
     * ReflectionMapper.copyFields. The returned object is tagged as a cheque payment and appended
     * to articles. With isSaveAndReg the inputs are cleared for the next cheque, but
     * articleViewModel is not, so a cheque book picked earlier stays in effect.
     */
    private void saveArticle(boolean isSaveAndReg) {

        //set view to model
        TrsDocumentArticleViewModel article = (TrsDocumentArticleViewModel) setViewToModel(TrsDocumentArticleViewModel.class);

        //cast models to TrsDocumentArticleModel
        TrsDocumentArticleModel savedModel = (TrsDocumentArticleViewModel) ReflectionMapper.getInstance().copyFields(articleViewModel, article);

        //add global info
        savedModel.setTrsType(AppEnums.PaymentType.Cheque.getValue());
        savedModel.setTrsOperationType(AppEnums.OperationType.Payment.getValue());

        //add to list
        articles.add(savedModel);

        //reset view
        if (isSaveAndReg) {
            resetView(chequeBinding.amountInput);
            resetView(chequeBinding.dueDateInput);
            resetView(chequeBinding.phoneNumberInput);
            resetView(chequeBinding.summeryInput);
            resetView(chequeBinding.cashDeskNameInput);
            resetView(chequeBinding.chequeBankInput);
            resetView(chequeBinding.chequeNumberInput);
        }
    }

    /**
     * get and show bank list
     *
     * @param view view node
     */
    private void showBankList(View view) {
        // Opens a searchable picker over the server's bank list. The picked bank's code goes into
        // the target view's tag and its name into its text, which initTag maps to BankCode and
        // ChequeBookName outside buy mode.
        treasuryService.getBankList().enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> result) {
                List<ItemModel> bankList = result.body();
                FullModuleListFragment<ItemModel> fullModuleListFragment = new FullModuleListFragment<>(bankList);

                fullModuleListFragment
                        .setTitle(getString(R.string.bank_list))
                        .setTargetView(view)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setForceFab(false)
                        .setPickListener(object -> {
                            bindItem(view, object);
                        })
                        .show(getSupportFragmentManager(), this.getClass().getName());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable thr) {

            }

            //binding item
            private static void bindItem(View nodeView, Object object) {
                // The casts rely on onChequeBankClick passing chequeBankInput, a
                // TextInputEditText, and on the list holding ItemModel entries.
                TextInputEditText editText = (TextInputEditText) nodeView;
                ItemModel bankInfo = (ItemModel) object;
                editText.setTag(bankInfo.getCode());
                editText.setText(bankInfo.getName());
            }
        });
    }

    /**
     * get and show cash desk list
     *
     * @param view view node
     */
    private void showCashDeskList(View view) {
        // Same filter as the cheque-book list: the condition matches every row, with the highest
        // code first and page number -1.
        FilterModel filter = new FilterModel();
        filter.setCondition("where 1=1");
        filter.setSort("Code Desc");
        filter.setPageNo(-1);

        treasuryService.getCashDeskList(filter).enqueue(new BaseApiCallback<List<CashDeskModel>>(this) {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> result) {
                List<CashDeskModel> cashDeskList = result.body();
                FullModuleListFragment<CashDeskModel> fullModuleListFragment = new FullModuleListFragment<>(cashDeskList);

                fullModuleListFragment
                        .setTitle(getString(R.string.cash_desk_list))
                        .setForceFab(false)
                        .setTargetView(view)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setPickListener(object -> {
                            bindCashDesk(object);
                        })
                        .show(getSupportFragmentManager(), this.getClass().getName());
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable thr) {

            }

            //binding item
            private void bindCashDesk(Object object) {
                CashDeskModel cashDesk = (CashDeskModel) object;
                // The code goes into the tag, which initTag maps to CashDeskCode, and the name
                // into the text, which it maps to CashDeskName.
                chequeBinding.cashDeskNameInput.setTag(cashDesk.getCode());
                chequeBinding.cashDeskNameInput.setText(cashDesk.getName());
            }
        });
    }

    /**
     * get and show cheque books
     *
     * @param nodeView node edit view
     */
    private void showChequeBookList(View nodeView) {
        FilterModel filter = new FilterModel();
        filter.setCondition("where 1=1");
        filter.setPageNo(-1);
        filter.setSort("Code Desc");
        // Picking a book runs fillChequeBook, which also enables the cheque number field.
        treasuryService.getChequeBookList(filter).enqueue(new BaseApiCallback<List<ChequeBookModel>>(this) {
            @Override
            public void onSuccess(Call<List<ChequeBookModel>> call, Response<List<ChequeBookModel>> result) {
                List<ChequeBookModel> bookList = result.body();
                FullModuleListFragment<ChequeBookModel> fullModuleListFragment = new FullModuleListFragment<>(bookList);

                fullModuleListFragment
                        .setTitle(getString(R.string.cheque_books))
                        .setTargetView(nodeView)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(object -> {
                            selectBook(object);
                        })
                        .show(getSupportFragmentManager(), this.getClass().getName());
            }

            @Override
            public void onError(Call<List<ChequeBookModel>> call, Throwable thr) {

            }

            //select cheque book
            private void selectBook(Object object) {
                fillChequeBook(object);
            }
        });
    }

    /**
     * get and show cheque book numbers ( cheque sheet numbers)
     *
     * @param nodeView node edit view
     */
    private void showChequeNumberList(View nodeView) {
        ItemModel requestModel = new ItemModel();
        // Uses the book code stored by fillChequeBook, so a book must be picked before the number
        // list means anything.
        requestModel.setCode(articleViewModel.getChequeBookCode());
        treasuryService.getChequeNumbers(requestModel).enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> result) {
                List<ItemModel> numberList = result.body();
                FullModuleListFragment<ItemModel> fullModuleListFragment = new FullModuleListFragment<>(numberList);

                fullModuleListFragment
                        .setTitle(articleViewModel.getChequeBookName())
                        .setTargetView(nodeView)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setPickListener(object -> {
                            selectNumber(object);
                        })
                        .show(getSupportFragmentManager(), this.getClass().getName());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable thr) {

            }

            //select cheque sheet number and save
            private void selectNumber(Object selectedNumber) {
                ItemModel chequeBook = (ItemModel) selectedNumber;
                // The number's code becomes the input text, which initTag maps to TrackingCode in
                // buy mode.
                chequeBinding.chequeNumberInput.setText(String.valueOf(chequeBook.getCode()));
            }
        });
    }

    /**
     * Expects readIntentExtras to have run, because the price texts, the initial amount and the
     * cheque-number click handler depend on the values it sets.
     */
    private void setupListeners() {
        chequeBinding.closeImage.setOnClickListener(this::onHelpClick);
        chequeBinding.closeButton.setOnClickListener(this::onBackClick);

        // prices
        chequeBinding.totalPriceText.setText(ConvertUtils.getInstance().formatNumber(totalPrice));
        chequeBinding.remainPriceText.setText(ConvertUtils.getInstance().formatNumber(remainPrice));

        // date picker
        DatePickerHelper datePicker = DatePickerHelper.getInstance();
        datePicker.attach(getFragmentManager(), chequeBinding.dueDateInput, null, false);

        // number formatting
        chequeBinding.amountInput.addTextChangedListener(new NumberFormatWatcher(chequeBinding.amountInput));
        chequeBinding.amountInput.addTextChangedListener(new TextWatcher() {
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

        chequeBinding.registerButton.setOnClickListener(this::onSaveClick);
        chequeBinding.registerNewButton.setOnClickListener(this::onSaveAndNewClick);

        // cash desk
        chequeBinding.cashDeskNameInput.setOnClickListener(this::showCashDeskList);

        // cheque bank
        chequeBinding.chequeBankInput.setOnClickListener(this::onChequeBankClick);
        // Outside buy mode the cheque number is typed, so no list is attached to it.
        if (isBuyFactor)
            chequeBinding.chequeNumberInput.setOnClickListener(this::showChequeNumberList);

        // default settings
        chequeBinding.amountInput.setSelectAllOnFocus(true);
        // Tapping the remaining amount refills the amount field with it, for example after
        // save-and-new has cleared the field.
        chequeBinding.remainPriceText.setOnClickListener(this::onResetPriceClick);

        // The amount starts at the full remaining amount, so a single save pays off the rest
        // unless the user edits it.
        chequeBinding.amountInput.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSaveClick(View view) {
        // Saves one article and finishes. remainPrice is left unchanged because the screen closes.
        if (validateInput()) {
            saveArticle(false);
            returnResult(false);
        }
    }

    private void onSaveAndNewClick(View view) {
        if (validateInput()) {
            // updateRemainingAmount must run before saveArticle(true), because saveArticle clears
            // amountInput. Example: a remaining amount of 1,000,000 with 250,000 entered shows
            // 750,000, which the reset tap then fills in.
            updateRemainingAmount();
            saveArticle(true);
            returnResult(true);
        }
    }

    private void onChequeBankClick(View view) {
        // In buy mode this field picks a cheque book; otherwise it picks a bank.
        if (isBuyFactor)
            showChequeBookList(view);
        else
            showBankList(view);
    }

    private void onResetPriceClick(View view) {
        chequeBinding.amountInput.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
    }

    private void setupViews() {
        // Only buy mode changes the layout; the other mode keeps the inflated defaults.
        if (isBuyFactor) {
            chequeBinding.titleText.setText(getString(R.string.cheque_pay));

            // hide cash desk
            chequeBinding.cashDeskNameLayout.setVisibility(View.GONE);

            // cheque book
            chequeBinding.chequeBankLayout.setHint(getString(R.string.cheque_book));

            // cheque number
            chequeBinding.chequeNumberLayout.setHint(getString(R.string.to_cheque_number));
            chequeBinding.chequeNumberLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            chequeBinding.chequeNumberLayout.setEndIconDrawable(R.drawable.arrow_drop_down);
            // Turns the cheque number into a dropdown that cannot be typed into; its value comes
            // only from showChequeNumberList.
            chequeBinding.chequeNumberInput.setFocusableInTouchMode(false);
            chequeBinding.chequeNumberInput.setFocusable(false);
            chequeBinding.chequeNumberInput.setCursorVisible(false);
            chequeBinding.chequeNumberInput.setClickable(true);

            // enable cheque number layout if cheque bank layout is not empty
            boolean isBankSelected = !TextHelper.getInstance().getEditTextValue(chequeBinding.chequeBankInput).equals("");
            chequeBinding.chequeNumberLayout.setEnabled(isBankSelected);
        }
    }

    private void readIntentExtras() {
        // getExtras() must not be null. A missing key yields 0 for these longs.
        remainPrice = getIntent().getExtras().getLong("SETTLEMENT_REMAIN_PRICE");
        totalPrice = getIntent().getExtras().getLong("SETTLEMENT_TOTAL_PRICE");

        // Buy mode comes from the shared selected menu, not from the intent, so that menu must be
        // set before this screen opens.
        if (StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyFactor))
            isBuyFactor = true;
    }

    private void returnResult(boolean isSaveAndNew) {
        Intent returnIntent = new Intent();
        // The list is cast to Serializable for the extra, so every element type must be
        // serializable.
        returnIntent.putExtra("trsDocumentArticleModel", (Serializable) articles);
        setResult(Activity.RESULT_OK, returnIntent);
        // With save-and-new the result is set but the screen stays open. Each later setResult
        // replaces it, and because articles keeps growing, the last one holds every article.
        if (!isSaveAndNew)
            finish();
    }

    private void updateRemainingAmount() {
        long originalRemaining = ConvertUtils.getInstance().parseCommaLong(String.valueOf(remainPrice));
        long entered = ConvertUtils.getInstance().parseCommaLong(getText(chequeBinding.amountInput));
        // The difference is not clamped, so entering more than the remainder gives a negative
        // remaining amount.
        long newRemaining = originalRemaining - entered;
        remainPrice = newRemaining;
        chequeBinding.remainPriceText.setText(ConvertUtils.getInstance().formatNumber(newRemaining));
    }

    /**
     * Binds each input's text or tag to a model property name. The modes differ in the bank
     * field's tag, which is ChequeBookCode in buy mode and BankCode otherwise. Only the non-buy
     * mode binds the cash desk.
     */
    private void initTag() {
        if (isBuyFactor) {
            setViewModelText(chequeBinding.chequeBankInput, "ChequeBookName");
            setViewModelTag(chequeBinding.chequeBankInput, "ChequeBookCode");
            setViewModelText(chequeBinding.phoneNumberInput, "TelEtc");
            setViewModelText(chequeBinding.summeryInput, "Summery");
            setViewModelText(chequeBinding.dueDateInput, "TrackingDate");
            setViewModelText(chequeBinding.chequeNumberInput, "TrackingCode");
            setViewModelText(chequeBinding.amountInput, "Price");
        } else {
            setViewModelText(chequeBinding.amountInput, "Price");
            setViewModelText(chequeBinding.cashDeskNameInput, "CashDeskName");
            setViewModelTag(chequeBinding.cashDeskNameInput, "CashDeskCode");
            setViewModelText(chequeBinding.chequeBankInput, "ChequeBookName");
            setViewModelTag(chequeBinding.chequeBankInput, "BankCode");
            setViewModelText(chequeBinding.chequeNumberInput, "TrackingCode");
            setViewModelText(chequeBinding.dueDateInput, "TrackingDate");
            setViewModelText(chequeBinding.summeryInput, "Summery");
            setViewModelText(chequeBinding.phoneNumberInput, "TelEtc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chequeBinding = ShopFactorChequePaymentTypeBinding.inflate(getLayoutInflater());
        setContentView(chequeBinding.getRoot());
        readIntentExtras();
        setupListeners();
        setupViews();
        initTag();
    }
}
