/*
 * Form for entering or editing a POS account. onCreate reads the "ID" extra, binds the views and
 * the click handler, and maps fields to model properties. When an ID was given, it fetches that
 * record with getBankAccount and fills the form through setModelToViews. Tapping the account name
 * field fetches bank accounts and opens a SelectionDialog on that field. onActivityResult can also
 * fill the field from a returned ComboItem.
 */
package view.treasury;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Keep;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;

import component.gheyas.GheyasBarNoSearch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import dialog.SelectionDialog;
import app.service.BaseApiCallback;
import app.service.TreasuryService;
import models.BankModel;
import models.ComboItem;
import models.ItemModel;
import models.treasury.BankReq;
import helper.ToastHelper;

public class TreasuryPosSaveActivity extends TreasuryPosSaveActivityBase {

    private TextInputEditText accountNameEdit;
    private TextInputEditText posNameEdit;
    private TextInputEditText descEdit;
    private GheyasBarNoSearch gheyasBar;
    private ScrollView mainScroll;

    /**
     * Package-private so TreasuryPosSaveServiceInjector can set it. It must be set before onCreate
     * reaches bindListeners, which makes the first call through it.
     */
    TreasuryService apiService;

    /**
     * Request code that onActivityResult matches before copying a picked item into the account
     * field.
     */
    private final int requestCodePosSelect = 823;
    /**
     * Holds -1 when the intent has no "ID" extra, which means a new record; any other value is the
     * code to load.
     */
    private long posCode;


    /**
     * Maps views to model property names. The account field shows "Name" and keeps "Code" in its
     * tag, and the description field shows "Summery".
     */
    @Keep
    private void initTag() {
        setViewModelText(accountNameEdit, "Name");
        setViewModelTag(accountNameEdit, "Code");
        setViewModelText(descEdit, "Summery");

    }

    private void bindListeners() {
        accountNameEdit.setOnClickListener(this::showBankPicker);

        // The pos type list response is not used.
        apiService.getPosTypeList().enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ComboItem> posTypeList = new ArrayList<ComboItem>();
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {

            }
        });

    }

    /**
     * Must run before bindListeners and initTag, which use these fields.
     */
    private void bindViews() {
        accountNameEdit = findViewById(R.id.activity_pos_save_accountName_edt);
        posNameEdit = findViewById(R.id.activity_pos_save_pos_name_edt);
        gheyasBar = findViewById(R.id.gheyas_bar);
        descEdit = findViewById(R.id.activity_pos_save_desc_edt);


        mainScroll = findViewById(R.id.activity_pos_save_main_scroll);
    }

    private void loadPos() {
        ItemModel req = new ItemModel();
        req.setCode(posCode);
        // The stored posCode goes out as the request's code. Success passes the body to
        // setModelToViews, and failure shows the error and closes the screen.
        apiService.getBankAccount(req).enqueue(new BaseApiCallback<BankModel>(this) {
            @Override
            public void onSuccess(Call<BankModel> call, Response<BankModel> response) {
                BankModel model = response.body();
                setModelToViews(model);
            }

            @Override
            public void onError(Call<BankModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
                finish();
            }
        });
    }



    /**
     * v is the clicked account field. The cast to TextInputEditText holds because only
     * accountNameEdit registers this handler. The dialog is titled with the bank_list string.
     */
    private void showBankPicker(View v) {
        apiService.getBankAccountList(new BankReq(true)).enqueue(new BaseApiCallback<List<BankModel>>(this) {
            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                List<BankModel> bankList = response.body();
                SelectionDialog.getInstance().show(TreasuryPosSaveActivity.this, bankList, (TextInputEditText) v, getResources().getString(R.string.bank_list));
            }

            @Override
            public void onError(Call<List<BankModel>> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ComboItem item = null;
            if (data != null)
                item = (ComboItem) data.getExtras().get("ITEM");
            // The code goes to the tag and the name to the text, matching the "Code" and "Name"
            // bindings set in initTag.
            if (requestCode == requestCodePosSelect) {
                accountNameEdit.setTag(item.getCode());
                accountNameEdit.setText(item.getName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_pos_save);
        super.onCreate(savedInstanceState);

        posCode = getIntent().getLongExtra("ID", -1);


        bindViews();
        bindListeners();
        initTag();
        gheyasBar.setText(getString(R.string.register_pos_account));

        // Only an existing record is fetched; a new one skips the request.
        if (posCode != -1) {
            loadPos();
        }


    }


}
