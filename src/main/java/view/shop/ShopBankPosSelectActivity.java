/*
 * Lets the user choose a bank account when the document is a buy invoice, or a POS terminal
 * otherwise, and enter a tracking code. At startup the treasury service is asked for the account
 * list so a default entry can be preselected. Tapping the dropdown loads the list again and shows
 * it in a searchable list fragment. That fragment's clear action opens a screen to define a new
 * account, and the list is reloaded when that screen returns RESULT_OK. If the service returns an
 * empty list, the screen closes with noBankResultCode. Otherwise OK returns the chosen code,
 * tracking code and name, or opens the POS app.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import settings.SettingsStore;

import app.database.SaleDocumentHelper;

import java.util.List;
import java.util.Objects;

import models.BankModel;
import models.ComboItem;
import models.ItemModel;
import models.treasury.BankReq;

import retrofit2.Call;
import retrofit2.Response;

import pos.PosHelper;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import view.treasury.TreasuryBankAccountDetailActivity;
import view.treasury.TreasuryDefinePosDetailActivity;

import app.helpers.ConvertUtils;
import app.helpers.ReflectionMapper;

public class ShopBankPosSelectActivity extends ShopBankPosSelectBase {

    private LinearLayout okLayout;
    private AppCompatImageView closeButton;

    private MaterialTextView totalPriceView;
    private TextInputEditText dropdownEdit;
    private TextInputLayout dropdownLayout;
    private TextInputEditText trackingCodeEdit;

    private AppCompatImageView logoView;
    private MaterialTextView titleView;

    private LinearLayoutCompat roundLayout;

    /**
     * Read from the "totalPrice" extra and only displayed in the toolbar.
     */
    private long totalPrice;

    // Result code returned when no bank or POS is defined
    private int noBankResultCode = 5645;

    TreasuryService api;

    SettingsStore settings;

    /**
     * With no stored default code, the code picks a bank whose name contains a fixed marker
     * string. Otherwise it picks the bank whose code, as a string, equals the stored default. The
     * loops do not break, so the last match wins. When nothing matches, the dropdown keeps its
     * current text and tag.
     */
    private void selectDefaultBank(List<BankModel> banks) {
        if (settings.getDefaultBankCode().equals("")) {
            for (int i = 0; i < banks.size(); i++) {
                if (banks.get(i).getName().contains("KS8223")) {
                    dropdownEdit.setText(banks.get(i).getName());
                    dropdownEdit.setTag(banks.get(i).getCode());
                }
            }
        } else {
            for (int i = 0; i < banks.size(); i++) {
                if (settings.getDefaultBankCode().equals(String.valueOf(banks.get(i).getCode()))) {
                    dropdownEdit.setText(banks.get(i).getName());
                    dropdownEdit.setTag(banks.get(i).getCode());
                }
            }
        }
    }

    private void loadBanks(boolean showDropdown, View anchor) {
        // The request carries the buy or sale mode, so the list holds bank accounts or POS
        // terminals to match the title set in applyModeUi.
        api.getBankAccountList(new BankReq(SaleDocumentHelper.isBuyFactor()))
                .enqueue(new BaseApiCallback<List<BankModel>>(this) {
                    @Override
                    public void onError(Call<List<BankModel>> call, Throwable t) {
                    }

                    @Override
                    public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                        // The code assumes a non-null body; an empty list means nothing is defined
                        // for this mode.
                        List<BankModel> list = response.body();
                        if (list.isEmpty()) {
                            setResult(noBankResultCode);
                            finish();
                        } else {
                            // The default is applied on every load, so opening the dropdown again
                            // resets the field to the default before the list appears.
                            selectDefaultBank(list);
                            if (showDropdown) {
                                showBankDropdown(list, anchor);
                            }
                        }
                    }
                });
    }

    private void bindListeners() {
        // Appending "" turns the long into a String before it is formatted.
        totalPriceView.setText(ConvertUtils.getInstance().formatNumber(totalPrice + ""));
        dropdownEdit.setOnClickListener(this::onDropdownClick);
        okLayout.setOnClickListener(this::onOkClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void findViews() {
        totalPriceView = findViewById(R.id.shop_pos_toolbar_total_price_gheyasview);
        dropdownEdit = findViewById(R.id.shop_pos_select_dropdown_edt);
        dropdownLayout = findViewById(R.id.shop_pos_select_dropdown_lay);
        trackingCodeEdit = findViewById(R.id.shop_pos_tracking_code_edt);
        okLayout = findViewById(R.id.shop_pos_ok_linear);
        closeButton = findViewById(R.id.shop_pos_close);
        roundLayout = findViewById(R.id.shop_pos_round_Linear);
        titleView = findViewById(R.id.shop_pos_title_txt);
        logoView = findViewById(R.id.shop_bank_pos_logo_img);
    }

    private void onDropdownClick(View view) {
        loadBanks(true, view);
    }

    private void onOkClick(View view) {
        submitResult();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * The request code depends on the mode, and onActivityResult accepts both codes to reload the
     * list after an account is added.
     */
    private void openAddAccount() {
        Intent intent;
        int requestCode;
        if (SaleDocumentHelper.isBuyFactor()) {
            intent = new Intent(this, TreasuryBankAccountDetailActivity.class);
            requestCode = 1813;
        } else {
            intent = new Intent(this, TreasuryDefinePosDetailActivity.class);
            requestCode = 1713;
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only buy mode changes the title, logo and hint; sale mode keeps the layout's own text. The
     * round layout is hidden in both modes.
     */
    private void applyModeUi() {
        if (SaleDocumentHelper.isBuyFactor()) {
            titleView.setText(getString(R.string.withdraw_bank_account));
            logoView.setImageResource(R.drawable.bank);
            dropdownLayout.setHint(getString(R.string.choose_bank));
        }
        roundLayout.setVisibility(View.GONE);
    }

    private void showBankDropdown(List<BankModel> banks, View anchor) {
        // The bank models are mapped to ItemModel so the generic list fragment can show them with
        // search turned on.
        List<ItemModel> items = ReflectionMapper.getInstance().convertList(banks, ItemModel.class);
        new FullModuleListFragment<>(items)
                .setTitle(getResources().getString(SaleDocumentHelper.isBuyFactor() ? R.string.bank_select : R.string.pos_select))
                .setTargetView(anchor)
                .setSearchEnabled(true)
                .setClickable(true)
                .setClearListener(this::openAddAccount)
                .show(getSupportFragmentManager(), getClass().getName());
    }

    private void submitResult() {
        if (validateSelection()) {
            Intent intent = new Intent();
            // The tag holds the selected code; validateSelection has already made sure it is not
            // empty, and it must parse as a long.
            intent.putExtra("bankCode", Long.parseLong(dropdownEdit.getTag().toString()));
            intent.putExtra("trackingCode", "" + trackingCodeEdit.getText());
            intent.putExtra("bankName", getText(dropdownEdit));

            String currentPos = PosHelper.getPosName();
            // If the chosen name contains the current POS name, the code opens the POS app and
            // sets no result, and this screen stays open.
            if (getText(dropdownEdit).contains(currentPos)) {
                PosHelper.open(this);
            } else {
                if (PosHelper.isPosActive()) {
                    PosHelper.open(this);
                }
                setResult(RESULT_OK, intent);
                onBackPressed();
            }

        }
    }

    private void readIntentExtras() {
        // The code throws when the activity was started without extras. A missing totalPrice key
        // reads as 0.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());

        totalPrice = bundle.getLong("totalPrice");
    }

    private boolean validateSelection() {
        // Without a tagged selection, checkField decides on the dropdown field. Once a tag is set,
        // the selection counts as valid whatever the text shows.
        if (dropdownEdit.getTag() == null || dropdownEdit.getTag().toString().equals("")) {
            return checkField(dropdownEdit, null);
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // After a new account or POS is defined, the list is reloaded and shown at once,
            // anchored to the dropdown.
            if (requestCode == 1713 || requestCode == 1813) {
                loadBanks(true, dropdownEdit);
            } else if (requestCode == 35485) {
                ComboItem comboItem = (ComboItem) data.getSerializableExtra("ITEM");
                dropdownEdit.setText(comboItem.getName());
                dropdownEdit.setTag(comboItem.getCode());
                settings.setDefaultBankCode(String.valueOf(comboItem.getCode()));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout, reads the extras before bindListeners shows totalPrice, finds the views
        // before listeners are bound, and then loads banks without opening the dropdown.
        setContentView(R.layout.activity_shop_bank_pos);
        super.onCreate(savedInstanceState);
        readIntentExtras();
        findViews();
        bindListeners();
        loadBanks(false, null);
        applyModeUi();
    }
}
