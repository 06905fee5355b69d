/*
 * Shows the totals of a shop cash desk session and, while the desk is open, lets the user enter a
 * counted amount, pick a treasury box and send a close request. onCreate reads a
 * PosOpenCloseAnswerModel from the intent extras, binds the views, seeds posSum and chequeSum from
 * the model, then calls updateState, which draws either the closed or the open view and then
 * refills the shared labels. cashSum, posSum and chequeSum are the shared running figures: the
 * card amount watcher rewrites cashSum, and results from ShopCashDeskCloseDetailsActivity replace
 * posSum or chequeSum, each followed by another updateState. Confirm validates the inputs and
 * posts closePos; on success the screen returns RESULT_OK and finishes.
 */
package view.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.helpers.ConvertUtils;
import app.service.BaseApiCallback;
import app.service.ShopService;
import app.service.TreasuryService;

import constants.StaticManagerCloud;

import date.CurrentDateTime;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;
import common.NumberFormatWatcher;
import helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import models.ComboItem;
import models.general.FilterModel;
import models.general.ResultModel;
import models.shop.ClosePosReqModel;
import models.shop.PosOpenCloseAnswerModel;
import models.treasury.CashDeskModel;

public class ShopCashDeskCloseActivity extends ShopCashDeskCloseBase {

    /**
     * getTotalAmount adds these three figures. cashSum starts at 0 and changes only in the card
     * amount watcher. posSum and chequeSum are first set from the model in initFields and are
     * later replaced by details-screen results.
     */
    private long cashSum = 0, posSum, chequeSum;
    /**
     * These three codes tell results apart in onActivityResult. The pos and cheque codes are also
     * sent to the details screen as the "reqCode" extra.
     */
    private int posRequestCode = 36455;
    private int chequeRequestCode = 35474;
    private int itemRequestCode = 45538;
    private AppCompatImageView backImageView;
    private MaterialTextView storeView, idView, nameView, inventoryView, inventoryCurrencyView, timeView, totalExpectedView, totalExpectedCurrencyView, differenceView, differenceCurrencyView,
            openDateView, calculatedAmountView, calculatedCurrencyView, totalCountView, cashCountView, cashCountItemView,
            cardExpectedAmountView, cardExpectedCurrencyView, cardCalculatedView, cardDifferenceView, cardDifferenceCurrencyView,
            posAmountView, chequeAmountView, posCountView, posCountItemView, chequeCountView, chequeCountItemView, settingTitleView, okView, cancelView;
    private AppCompatImageView lockImageView;
    private TextInputEditText treasuryBoxInput, cardAmountInput,dateInput;
    private TextInputLayout treasuryBoxLayout, cardAmountLayout,dateLayout;
    private CardView settingCardView;
    private LinearLayout initialBalanceLayout, salesDocLayout, referenceDocLayout;
    private LinearLayoutCompat cardDifferenceLayout;
    private ImageView initialBalanceLogoView, salesDocLogoView, referenceDocLogoView;
    private MaterialTextView initialBalanceTitleView, initialBalanceAmountView, salesDocTitleView, salesDocAmountView, referenceDocTitleView, referenceDocAmountView,
            dateErrorView,treasuryErrorView,cardAmountErrorView,posTitleView,chequeTitleView;
    private ScrollView scrollView;
    // Data
    private PosOpenCloseAnswerModel cashDeskDetails;

    TreasuryService treasuryService;
    ShopService closeService;
    /**
     * The boolean comes from the inherited checkField, which gets the treasury box and card amount
     * fields plus the scroll view. onConfirmClick calls submitClose only when it returns true.
     */
    private boolean validateInputs(){

        List<EditText> etList=new ArrayList<>();
        etList.add(treasuryBoxInput);
        etList.add(cardAmountInput);
        return checkField(etList,scrollView);
    }
    /**
     * The state-specific method runs first and fillValues second. They write to different views,
     * so neither overwrites the other. fillValues only hides count rows and never shows them
     * again, so a row hidden on the first pass stays hidden on later refreshes.
     */
    private void updateState() {
        if (cashDeskDetails.isClosed()) {
            showClosedState();
        } else {
            showOpenState();
        }
        fillValues();
    }

    private void setupListeners(){

        // Both titles open the same details screen and differ only in payment type and request
        // code. fillValues hides a title when its count is 0 or -1, so a hidden title cannot be
        // tapped.
        posTitleView.setOnClickListener(this::openPosDetails);
        chequeTitleView.setOnClickListener(this::openChequeDetails);

        // The formatting watcher is added before the summing watcher. The summing watcher reads
        // the text with parseCommaLong, so it accepts comma-grouped input such as "1,500".
        cardAmountInput.addTextChangedListener(new NumberFormatWatcher(cardAmountInput));
        cardAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets cashSum to zero. The refresh still runs so the views
                // match cashSum.
                if (!s.toString().equals(""))
                    cashSum = ConvertUtils.getInstance().parseCommaLong(s.toString());
                else
                    cashSum = 0;
                // Example: typing "1,500" with posSum 200 and chequeSum 300 sets cashSum to 1500,
                // and the open state then shows a calculated amount of 2000.
                updateState();


            }
        });

        // Tapping the treasury field loads the cash desk list from the server instead of opening a
        // keyboard entry.
        treasuryBoxInput.setOnClickListener(this::showTreasuryBoxList);

        okView.setOnClickListener(this::onConfirmClick);

        cancelView.setOnClickListener(this::onCancelClick);

        backImageView.setOnClickListener(this::onBackClick);

        // Copying the expected amount into the card input fires both watchers, so cashSum and the
        // differences are recomputed as if the user had typed it.
        cardExpectedAmountView.setOnClickListener(this::fillCashAmount);
    }

    /**
     * Must run before initFields and updateState, because both read these fields straight away.
     */
    private void bindViews() {


        backImageView = findViewById(R.id.fragment_cash_desk_close_back_img);
        idView = findViewById(R.id.cash_desk_close_id_view);
        lockImageView = findViewById(R.id.cash_desk_lock_img);
        nameView = findViewById(R.id.cash_desk_close_name_view);
        inventoryView = findViewById(R.id.cash_desk_close_inventory_view);
        inventoryCurrencyView = findViewById(R.id.cash_desk_close_inventory_currency_name_view);
        timeView = findViewById(R.id.cash_desk_close_time_view);
        totalExpectedView = findViewById(R.id.total_cash_desk_expected);
        totalExpectedCurrencyView = findViewById(R.id.total_cash_desk_expected_currency_name_txt);
        differenceView = findViewById(R.id.fragment_cash_desk_discord);
        differenceCurrencyView = findViewById(R.id.fragment_cash_desk_currency_name_discord_txt);
        openDateView = findViewById(R.id.cash_desk_open_date);
        calculatedAmountView = findViewById(R.id.fragment_cash_desk_calculated_amount_view);
        calculatedCurrencyView = findViewById(R.id.cash_desk_calculated_amount_currency_name_txt);
        totalCountView = findViewById(R.id.cash_desk_close_total_count_view);
        cashCountView = findViewById(R.id.cash_desk_close_cash_count_view);
        cashCountItemView = findViewById(R.id.cash_desk_close_cash_count_item_view);
        cardExpectedAmountView = findViewById(R.id.cash_desk_close_card_expected_amount_view);
        cardExpectedCurrencyView = findViewById(R.id.cash_desk_close_card_expected_amount_currency_name_txt);
        cardCalculatedView = findViewById(R.id.cash_desk_close_card_amount_calculated_view);
        cardDifferenceView = findViewById(R.id.cash_desk_close_card_discord_view);
        cardDifferenceCurrencyView = findViewById(R.id.cash_desk_close_card_discord_currency_name_txt);
        cardAmountInput = findViewById(R.id.cash_desk_close_card_amount_show_edt);
        cardAmountLayout = findViewById(R.id.cash_desk_close_card_amount_show_lay);
        posAmountView = findViewById(R.id.shop_cash_close_details_pos_amount_view);
        chequeAmountView = findViewById(R.id.shop_cash_close_details_cheque_amount_view);
        posCountView = findViewById(R.id.cash_desk_close_card_pos_count_view);
        posCountItemView = findViewById(R.id.cash_desk_close_card_pos_count_item_view);
        treasuryBoxInput = findViewById(R.id.product_define_grp_lay);
        treasuryBoxLayout = findViewById(R.id.cash_desk_close_Treasury_box_lay);
        cardDifferenceLayout = findViewById(R.id.cash_desk_close_card_discord_linear);
        settingCardView = findViewById(R.id.cash_desk_close_setting_card);
        settingTitleView = findViewById(R.id.cash_desk_close_setting_title_txt);
        okView = findViewById(R.id.cash_desk_close_ok_view);
        cancelView = findViewById(R.id.cash_desk_close_cancel_view);

        dateInput = findViewById(R.id.cash_desk_close_date_edt);
        dateLayout = findViewById(R.id.cash_desk_close_date_lay);

        storeView = findViewById(R.id.cash_desk_close_store_view);

        dateErrorView = findViewById(R.id.cash_desk_close_date_error_view);
        treasuryErrorView = findViewById(R.id.cash_desk_close_Treasury_box_error_view);
        cardAmountErrorView = findViewById(R.id.cash_desk_close_card_amount_show_error_txt);

        posTitleView = findViewById(R.id.cash_dec_close_pos_show_title);
        chequeTitleView = findViewById(R.id.cash_dec_close_cheque_show_title);

        chequeCountView = findViewById(R.id.cash_desk_close_card_cheque_count_view);
        chequeCountItemView = findViewById(R.id.cash_desk_close_card_cheque_count_item_view);

        // The three summary rows reuse one layout with the same child ids. Each lookup is
        // therefore scoped to its own container view rather than to the activity.
        View initialBalanceLayoutView = findViewById(R.id.cash_desk_close_initial_balance_horizontal);
        initialBalanceLayout = initialBalanceLayoutView.findViewById(R.id.close_horizontal_full_linear);
        initialBalanceLogoView = initialBalanceLayoutView.findViewById(R.id.close_horizontal_logo_circle);
        initialBalanceTitleView = initialBalanceLayoutView.findViewById(R.id.close_horizontal_title_view);
        initialBalanceAmountView = initialBalanceLayoutView.findViewById(R.id.close_horizontal_amount_view);

        View salesDocLayoutView = findViewById(R.id.cash_desk_sales_doc_balance_horizontal);
        salesDocLayout = salesDocLayoutView.findViewById(R.id.close_horizontal_full_linear);
        salesDocLogoView = salesDocLayoutView.findViewById(R.id.close_horizontal_logo_circle);
        salesDocTitleView = salesDocLayoutView.findViewById(R.id.close_horizontal_title_view);
        salesDocAmountView = salesDocLayoutView.findViewById(R.id.close_horizontal_amount_view);

        View referenceDocLayoutView = findViewById(R.id.cash_desk_sales_reference_doc_balance_horizontal);
        referenceDocLayout = referenceDocLayoutView.findViewById(R.id.close_horizontal_full_linear);
        referenceDocLogoView = referenceDocLayoutView.findViewById(R.id.close_horizontal_logo_circle);
        referenceDocTitleView = referenceDocLayoutView.findViewById(R.id.close_horizontal_title_view);
        referenceDocAmountView = referenceDocLayoutView.findViewById(R.id.close_horizontal_amount_view);

        scrollView=findViewById(R.id.shop_cash_desc_close_scroll);
    }

    /**
     * Sends the Bank payment type, the request code and the desk code. onActivityResult reads
     * "totalPosAmount" from the result under posRequestCode.
     */
    private void openPosDetails(View v) {
        Intent posIntent=new Intent(this, ShopCashDeskCloseDetailsActivity.class);
        posIntent.putExtra("typePayment", AppEnums.PaymentType.Bank.getValue());
        posIntent.putExtra("reqCode", posRequestCode);
        posIntent.putExtra("CashDeskCode", cashDeskDetails.getCode());
        startActivityForResult(posIntent, posRequestCode);
    }

    /**
     * Same screen as the pos details, with the Cheque payment type. The total comes back as
     * "totalChequeAmount" under chequeRequestCode.
     */
    private void openChequeDetails(View v) {
        Intent chequeIntent=new Intent(this, ShopCashDeskCloseDetailsActivity.class);
        chequeIntent.putExtra("typePayment",AppEnums.PaymentType.Cheque.getValue());
        chequeIntent.putExtra("reqCode", chequeRequestCode);
        chequeIntent.putExtra("CashDeskCode", cashDeskDetails.getCode());

        startActivityForResult(chequeIntent, chequeRequestCode);
    }

    /**
     * Asks for every cash desk in one request, with the fixed condition "where 1=1" sorted by
     * descending code. On success the response body goes to a searchable list fragment bound to
     * treasuryBoxInput. submitClose later parses this field's tag as a long, so the chosen item
     * must leave a numeric tag on the field.
     */
    private void showTreasuryBoxList(View v) {
        FilterModel model = new FilterModel();
        model.setCondition("where 1=1");
        model.setSort("Code Desc");
        model.setPageNo(-1);
        treasuryService.getCashDeskList(model)
                .enqueue(new BaseApiCallback<List<CashDeskModel>>(this) {
            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                List<CashDeskModel> treasuryItems=response.body();
                FullModuleListFragment <CashDeskModel> treasuryFrg=new FullModuleListFragment<>(treasuryItems);
                treasuryFrg.setTitle(getResources().getString(R.string.select_treasury_box)).setTargetView(treasuryBoxInput)
                        .setSearchEnabled(true).setClickable(true).show(getSupportFragmentManager(),getClass().getName());
            }
        });
    }

    /**
     * When the desk is already closed the button is relabelled as print, but this handler does
     * nothing for a closed desk.
     */
    private void onConfirmClick(View v) {
        if (!cashDeskDetails.isClosed()) {
            if (validateInputs())
                submitClose();
        }
    }

    /**
     * Cancel only closes an open desk's screen. Back always finishes, whatever the state.
     */
    private void onCancelClick(View v) {
        if (!cashDeskDetails.isClosed()) {
            finish();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void fillCashAmount(View v) {
        cardAmountInput.setText(((MaterialTextView) v).getText().toString());
    }

    /**
     * Precondition: treasuryBoxInput's tag must hold a number. A missing tag makes toString throw,
     * and a non-numeric one makes Long.valueOf throw.
     */
    private void submitClose() {
        ClosePosReqModel req = new ClosePosReqModel();
        req.setTreasuryCashDeskCode(Long.valueOf(treasuryBoxInput.getTag().toString()));
        req.setShopCashDeskCode(cashDeskDetails.getCode());
        // The cash sum is parsed again from the field text rather than taken from cashSum. Both
        // come from the same parseCommaLong call on the same text, so they agree.
        req.setCashSum(ConvertUtils.getInstance().parseCommaLong(Objects.requireNonNull(cardAmountInput.getText()).toString()));
        // The finish date is sent as the raw text of dateInput. initFields pre-fills it with the
        // current date.
        req.setFinishDate(dateInput.getText().toString());
        closeService.closePos(req)
                .enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                // Only the throwable's message is shown; the screen stays open so the user can try
                // again.
                ToastHelper.show(getBaseContext(), t.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // RESULT_OK lets the screen that started this activity know the close succeeded
                // before this screen finishes.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Example: cashSum 1500 + posSum 200 + chequeSum 300 = 2000. Both open-state difference labels
     * subtract this total from the expected amount.
     */
    private long getTotalAmount() {
        return cashSum + posSum + chequeSum;
    }

    /**
     * A closed desk hides the inputs and the settings card and shows the figures stored on the
     * model, not the live sums.
     */
    private void showClosedState() {
        setLockStyle(R.color.orange_lock, R.drawable.lock);
        cardAmountLayout.setVisibility(View.GONE);
        cardCalculatedView.setVisibility(View.GONE);
        cardDifferenceLayout.setVisibility(View.GONE);
        settingCardView.setVisibility(View.GONE);
        settingTitleView.setVisibility(View.GONE);
        String closeDate =cashDeskDetails.getFinishDatePersian();
        String space = getResources().getString(R.string.space);
        String closeTime = cashDeskDetails.getTimeFinishDate();
        okView.setText(getResources().getString(R.string.print_spec));
        cancelView.setText(getResources().getString(R.string.return_closed_box));
        // Card difference = NaghdFrosh + StartBalance − Naghd_Inclose. For example 800 + 200 − 900
        // gives 100. The first two terms are the same ones summed into cardExpectedAmountView.
        cardDifferenceView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getNaghdFrosh() + cashDeskDetails.getStartBalance() - cashDeskDetails.getNaghd_Inclose()));
        differenceView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getEkhtelaf()));


        // The calculated amount adds the stored Naghd_Inclose to the model's pos and cheque
        // totals.
        calculatedAmountView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getNaghd_Inclose() + cashDeskDetails.getVarizFrosh()
                + cashDeskDetails.getChequFrosh()));
    }

    /**
     * Seeding posSum and chequeSum from the model lets the first open-state totals include them
     * before any details screen returns. All six currency labels take the base currency name from
     * the static login info.
     */
    private void initFields() {
        posSum = cashDeskDetails.getVarizFrosh();
        chequeSum = cashDeskDetails.getChequFrosh();
        dateInput.setText(CurrentDateTime.getInstance().getCurrentDate());
        inventoryCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        differenceCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        cardExpectedCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        cardDifferenceCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        totalExpectedCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        calculatedCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
    }

    /**
     * The drawable is replaced, and the existing background is tinted with SRC_ATOP and set back
     * on the view. The lock colour therefore follows the state on each refresh.
     */
    private void setLockStyle(int color, int drawableRes) {
        lockImageView.setImageResource(drawableRes);
        Drawable background = lockImageView.getBackground();
        background.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
        lockImageView.setBackgroundDrawable(background);
    }

    /**
     * Open-state difference = MoredeEntezar − getTotalAmount(). For example 2500 − 2000 shows 500,
     * and a total above the expected amount shows a negative number. Both difference views get
     * this same value.
     */
    private void showOpenState() {
        setLockStyle(R.color.green_lock, R.drawable.ic_lock_open);
        cardCalculatedView.setVisibility(View.GONE);
        cardDifferenceView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getMoredeEntezar() - getTotalAmount()));
        differenceView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getMoredeEntezar() - getTotalAmount()));
        calculatedAmountView.setText(ConvertUtils.getInstance().formatNumber(getTotalAmount()));
    }

    /**
     * A value of -1 on the model is shown as "0" where the code checks for it. A count of 0 or -1
     * hides that count row instead of showing it.
     */
    private void fillValues() {
        storeView.setText(cashDeskDetails.getNameAnbar());
        idView.setText(String.valueOf(cashDeskDetails.getCode()));
        nameView.setText(String.valueOf(cashDeskDetails.getUserName()));
        inventoryView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getMoredeEntezar()));
        openDateView.setText(String.valueOf(cashDeskDetails.getStartDatePersian()));
        timeView.setText(String.valueOf(cashDeskDetails.getTimeStartDate()));


        // getCountFrosh of -1 shows "0". Any other value, including 0, is shown as it is.
        totalCountView.setText(cashDeskDetails.getCountFrosh() == -1 ? "0" : String.valueOf(cashDeskDetails.getCountFrosh()));

        // The count views are hidden only in the else branch and are never made visible again
        // here.
        if (cashDeskDetails.getCountNaghdFrosh() != 0 && cashDeskDetails.getCountNaghdFrosh() != -1)
            cashCountView.setText(String.valueOf(cashDeskDetails.getCountNaghdFrosh()));
        else {
            cashCountView.setVisibility(View.GONE);
            cashCountItemView.setVisibility(View.GONE);
        }
        // Expected card amount = NaghdFrosh + StartBalance, for example 800 + 200 = 1000. Tapping
        // this view copies that text into the card input through fillCashAmount.
        cardExpectedAmountView.setText(
                ConvertUtils.getInstance().formatNumber(cashDeskDetails.getNaghdFrosh() + cashDeskDetails.getStartBalance()));

        if (cashDeskDetails.getCountVarizFrosh() != 0 && cashDeskDetails.getCountVarizFrosh() != -1)
            posCountView.setText(String.valueOf(cashDeskDetails.getCountVarizFrosh()));
        else {
            posCountView.setVisibility(View.GONE);
            posCountItemView.setVisibility(View.GONE);
            posTitleView.setVisibility(View.GONE);
        }
        // A pos total of exactly 0 shows the no-item message instead of a formatted number.
        posAmountView.setText(cashDeskDetails.getVarizFrosh()==0? getResources().getString(R.string.no_item_pos_show):
                ConvertUtils.getInstance().formatNumber(cashDeskDetails.getVarizFrosh()));
        if (cashDeskDetails.getCountChequFrosh() != 0 && cashDeskDetails.getCountChequFrosh() != -1)
            chequeCountView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getCountChequFrosh()));
        else {
            chequeCountView.setVisibility(View.GONE);
            chequeCountItemView.setVisibility(View.GONE);
            chequeTitleView.setVisibility(View.GONE);
        }
        // As with pos, a cheque total of 0 shows the no-item message.
        chequeAmountView.setText(cashDeskDetails.getChequFrosh()==0? getResources().getString(R.string.no_item_cheque_show):
                ConvertUtils.getInstance().formatNumber(cashDeskDetails.getChequFrosh()));

        initialBalanceLayout.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_300));
        initialBalanceLogoView.setImageDrawable(getResources().getDrawable(R.drawable.ic_openningcash));
        initialBalanceTitleView.setText(getResources().getString(R.string.initial_balance));
        // A start balance of -1 is shown as "0"; any other value is formatted.
        initialBalanceAmountView.setText(cashDeskDetails.getStartBalance() == -1 ? "0" :
                ConvertUtils.getInstance().formatNumber(cashDeskDetails.getStartBalance()));

        salesDocLayout.setBackgroundColor(getResources().getColor(R.color.factor_cell));
        salesDocLogoView.setImageDrawable(getResources().getDrawable(R.drawable.factor_buy_padding));
        salesDocTitleView.setText(getResources().getString(R.string.sales_doc));
        salesDocAmountView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getSumFrosh() == -1 ?
                "0" : cashDeskDetails.getSumFrosh()));

        referenceDocLayout.setBackgroundColor(getResources().getColor(R.color.red_guardsman_red));
        referenceDocLogoView.setImageDrawable(getResources().getDrawable(R.drawable.factor_return_padding));
        referenceDocTitleView.setText(getResources().getString(R.string.return_sales_doc));
        referenceDocAmountView.setText(cashDeskDetails.getSumRetFrosh() != -1 ?
                ConvertUtils.getInstance().formatNumber(cashDeskDetails.getSumRetFrosh()) : "0");

        // Shows the same MoredeEntezar value as inventoryView; the open-state differences are
        // measured against it.
        totalExpectedView.setText(ConvertUtils.getInstance().formatNumber(cashDeskDetails.getMoredeEntezar()));
        openDateView.setText(String.valueOf(cashDeskDetails.getStartDatePersian()));

    }


    /**
     * Only RESULT_OK results change state. A pos or cheque result replaces its sum and refreshes
     * the screen, and an item result fills the treasury field's text and tag that submitClose
     * reads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == chequeRequestCode) {
                // The returned total replaces chequeSum rather than adding to it, so reopening the
                // details screen does not count anything twice.
                chequeSum = data.getExtras().getLong("totalChequeAmount");
                updateState();
            }
            if (requestCode == posRequestCode) {
                posSum = data.getExtras().getLong("totalPosAmount");
                updateState();
            }
            if (requestCode==itemRequestCode){
                ComboItem item = (ComboItem) data.getSerializableExtra("ITEM");
                treasuryBoxInput.setText(item.getName());
                treasuryBoxInput.setTag(Long.valueOf(item.getCode()));
            }
        }else if (resultCode==1){

            if (requestCode == posRequestCode)
                ToastHelper.show(ShopCashDeskCloseActivity.this, getResources().getString(R.string.no_item_pos_show));
            else if (requestCode == chequeRequestCode)
                ToastHelper.show(ShopCashDeskCloseActivity.this, getResources().getString(R.string.no_item_cheque_show));
        }
    }

    /**
     * The order matters. The model must be read before anything renders, views must be bound
     * before initFields and updateState use them, and listeners are attached last so that setup
     * text changes do not fire the card amount watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.shop_cash_desc_close_activity);
        super.onCreate(savedInstanceState);

        //Get Data
        cashDeskDetails = (PosOpenCloseAnswerModel)
                getIntent().getExtras().getSerializable("cashDeskDetails");

        // Get views
        bindViews();

        // Init fields
        initFields();

        // Update state
        updateState();

        // Event listener
        setupListeners();
    }
}
