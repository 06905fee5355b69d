/*
 * Defines or edits a POS entry stored as a BankModel. A BankModel passed in under the PosCode
 * extra switches the screen to edit mode and fills the views; without it, a new entry is created.
 * On save, the required fields are checked and the views become a BankModel through the property
 * tags from initTag. Then updateBankAccount or insertBankAccount is called, and success ends the
 * screen with RESULT_OK and the code under PosCode. A bank picker fills the bank field, and the
 * more menu opens help.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import com.example.fullmodulelist.FullModuleListFragment;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.BankModel;
import models.general.ResultModel;
import models.treasury.BankReq;

import tools.Common;

import app.helpers.ReflectionMapper;

import retrofit2.Call;
import retrofit2.Response;
import helper.ToastHelper;

public class TreasuryDefinePosDetailActivity extends HiltDefinePosDetailActivity {
    // view binding
    private AppCompatImageView moreImg, closeImg;
    private MaterialTextView saveText;
    private TextInputEditText bankNameEdt, posNameEdt, summaryEdt;
    @Inject TreasuryService api;

    /**
     * Holds the model from the extras; whether to edit is decided by isEditMode.
     */
    private BankModel bank;
    private boolean isEditMode = false;

    /**
     * A null bank gives RESULT_OK with no data. Otherwise the caller gets the code under PosCode
     * as a plain value, while loadExtras reads a whole BankModel under that same key.
     */
    private void finishWithResult(BankModel bank) {
        if (bank != null) {
            Intent intent = new Intent();
            intent.putExtra("PosCode", bank.getCode());
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Bank and POS name are required; the summary may stay empty.
     */
    private boolean validateFields() {
        List<EditText> fields = new ArrayList<>();
        fields.add(bankNameEdt);
        fields.add(posNameEdt);
        return checkField(fields, null);
    }

    private void savePos() {
        // Built from the views through the tags set in initTag, so the code comes from the Code
        // tag mapped to the POS name field.
        BankModel model = (BankModel) setViewToModel(BankModel.class);

        // The server calls are asynchronous, so the result set below is what the caller sees if
        // the user leaves before the answer arrives. A later success replaces it through
        // finishWithResult.
        if (isEditMode) {
            updatePos(model);
            // cancelled until the update succeeds
            Intent intent = new Intent();
            intent.putExtra("PosCode", model.getCode());
            setResult(RESULT_CANCELED, intent);
        } else {
            createPos(model);
            // cancelled until the insert succeeds
            Intent intent = new Intent();
            intent.putExtra("PosCode", model.getCode());
            setResult(RESULT_CANCELED, intent);
        }
    }

    private void showBankPicker() {
        // Requests the full list sorted by Code Desc. A failed request does nothing, so the picker
        // simply does not open.
        BankReq req = new BankReq(true);
        req.setCondition("where 1=1");
        req.setSort("Code Desc");
        req.setPageNo(-1);
        api.getBankAccountList(req).enqueue(new BaseApiCallback<List<BankModel>>(this) {
            @Override
            public void onError(Call<List<BankModel>> call, Throwable throwable) { }

            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                List<BankModel> bankList = response.body();
                FullModuleListFragment fr = new FullModuleListFragment<>(bankList);
                fr.setTitle(getString(R.string.banks))
                        .setSearchQuery(getString(R.string.search))
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(value -> {
                            // The picked item is converted back into a BankModel. Its name is
                            // shown and its code goes into the tag, which initTag maps to
                            // ParentCode when saving.
                            BankModel model = ReflectionMapper.getInstance().convertObject(value, BankModel.class);
                            bankNameEdt.setText(model.getName());
                            bankNameEdt.setTag(model.getCode());
                        })
                        .show(getSupportFragmentManager(), TreasuryDefinePosDetailActivity.class.getSimpleName());
            }
        });
    }

    private void bindListeners() {
        moreImg.setOnClickListener(this::showMoreMenu);
        bankNameEdt.setOnClickListener(this::onBankNameClick);
        saveText.setOnClickListener(this::onSaveClick);
        closeImg.setOnClickListener(this::onCloseClick);
    }

    private void bindViews() {
        moreImg = findViewById(R.id.activity_define_pos_img_more);
        closeImg = findViewById(R.id.activity_define_pos_close_img);
        saveText = findViewById(R.id.activity_define_pos_save_txt);
        bankNameEdt = findViewById(R.id.activity_define_pos_bank_name_edt);
        posNameEdt = findViewById(R.id.activity_define_pos_name_edt);
        summaryEdt = findViewById(R.id.activity_define_pos_summery_edt);
    }

    private void createPos(BankModel model) {
        api.insertBankAccount(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable throwable) {
                ToastHelper.show(getBaseContext(), throwable.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel result = response.body();
                // Only a true result flag ends the screen; a false one leaves it open with no
                // message.
                if (result.isResult()) {
                    finishWithResult(model);
                }
            }
        });
    }

    private void onHelpMenuSelected(Object arg) {
        // arg is the index of the chosen menu item. With Help as the single entry, 0 is the only
        // value that does anything.
        int code = (int) arg;
        if (code == 0) {
            getHelpList();
        }
    }

    private void showMoreMenu(View v) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.help));
        Common.get().popUpItemCreate(moreImg, items, this::onHelpMenuSelected);
    }

    private void onBankNameClick(View v) {
        showBankPicker();
    }

    private void onSaveClick(View v) {
        if (validateFields()) {
            savePos();
        }
    }

    private void onCloseClick(View v) {
        closeActivity();
    }

    private void loadExtras() {
        // A BankModel extra means edit mode. If it is absent, the screen starts a new entry with
        // empty fields.
        BankModel bank = (BankModel) getIntent().getSerializableExtra("PosCode");
        this.bank = bank;
        if (bank != null) {
            isEditMode = true;
            setModelToView(bank);
        }
    }

    private void updatePos(BankModel model) {
        api.updateBankAccount(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable throwable) {
                ToastHelper.show(getBaseContext(), throwable.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // Finishes as soon as the call succeeds; the ResultModel body is not read here.
                finishWithResult(model);
            }
        });
    }

    private void initTag() {
        // The bank field's text maps to TafsilName and its tag to ParentCode, so the code stored
        // by the picker is saved as the parent code.
        setViewModelText(bankNameEdt, "TafsilName");
        setViewModelTag(bankNameEdt, "ParentCode");

        setViewModelText(posNameEdt, "Name");
        setViewModelTag(posNameEdt, "Code");

        setViewModelText(summaryEdt, "Summery");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound, given listeners and tagged before loadExtras, so in edit mode
        // setModelToView has every view and mapping in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasury_define_pos_list);
        bindViews();
        bindListeners();
        initTag();
        loadExtras();
    }
}
