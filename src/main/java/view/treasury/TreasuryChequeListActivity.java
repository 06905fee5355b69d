/*
 * Shows the cheque list from TreasuryService and lets the user add, edit, delete or pick a cheque.
 * Each load builds a new ChequeAdapter over the server result. Add and edit open
 * TreasuryChequeSaveActivity, and delete goes through the Confirm screen. The request codes tell
 * onActivityResult which of these came back, while tapping a row returns that cheque to the caller
 * instead.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChequeAdapter;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import component.gheyas.GheyasBarNoAction;

import helper.ToastHelper;

import java.util.List;

import javax.inject.Inject;

import listeners.BankItemListener;

import models.general.FilterModel;
import models.treasury.TrsChequeModel;

import toolbar.GheyasBar;

import view.general.Confirm;

import retrofit2.Call;
import retrofit2.Response;

public class TreasuryChequeListActivity extends HiltChequeListActivity {
    private RecyclerView chequesList;
    @Inject TreasuryService api;

    private void onAddClick(View v) {
        Intent intent = new Intent(TreasuryChequeListActivity.this, TreasuryChequeSaveActivity.class);
        startActivityForResult(intent, REQUEST_ADD_CHEQUE);
    }

    /**
     * Asks for the full list in descending code order. The adapter and layout manager are rebuilt
     * on every call, so a reload replaces the old rows instead of adding to them.
     */
    private void loadCheques() {
        FilterModel filter = new FilterModel();
        filter.setSort("Code Desc");
        filter.setCondition("where 1=1");
        filter.setPageNo(-1);

        api.getChequeList(filter).enqueue(new BaseApiCallback<List<TrsChequeModel>>(this) {
            @Override
            public void onError(Call<List<TrsChequeModel>> call, Throwable throwable) {
            }

            @Override
            public void onSuccess(Call<List<TrsChequeModel>> call, Response<List<TrsChequeModel>> response) {
                List<TrsChequeModel> models = response.body();
                ChequeAdapter adp = new ChequeAdapter(models, getBaseContext());
                chequesList.setLayoutManager(new LinearLayoutManager(chequesList.getContext()));
                chequesList.setAdapter(adp);
                adp.setItemActionListener(new BankItemListener() {
                    @Override
                    public void onEditClick(View v) {
                        // Each row carries its TrsChequeModel as the view tag. Only the code is
                        // passed on, under ID, and the save screen loads the rest itself.
                        TrsChequeModel model = (TrsChequeModel) v.getTag();
                        Intent intent = new Intent(getApplicationContext(), TreasuryChequeSaveActivity.class);
                        intent.putExtra("ID", model.getCode());
                        startActivityForResult(intent, REQUEST_EDIT_CHEQUE);
                    }

                    @Override
                    public void onDeleteClick(View v) {
                        TrsChequeModel model = (TrsChequeModel) v.getTag();
                        Intent intent = new Intent(getApplicationContext(), Confirm.class);
                        intent.putExtra("title", getString(R.string.delete_cheque));
                        intent.putExtra("message", getString(R.string.confirm_delete_cheque));
                        // The model goes to Confirm and is read back from the result data under
                        // the same ITEM key, so Confirm's result has to carry it for the delete to
                        // know which cheque to remove.
                        intent.putExtra("ITEM", model);
                        startActivityForResult(intent, REQUEST_DELETE_CHEQUE);
                    }
                });
                // A plain row tap ends this screen with the chosen cheque under ITEM, so the list
                // also works as a picker.
                adp.setOnItemClickListener(u -> {
                    Intent mIntent = new Intent();
                    TrsChequeModel currentCheque = ((TrsChequeModel) u.getTag());
                    mIntent.putExtra("ITEM", currentCheque);
                    setResult(RESULT_OK, mIntent);
                    onBackPressed();
                });
            }
        });
    }

    /**
     * These codes only need to differ from each other so that onActivityResult can tell the three
     * flows apart.
     */
    private final int REQUEST_DELETE_CHEQUE = 1010;
    private final int REQUEST_ADD_CHEQUE = 2149;
    private final int REQUEST_EDIT_CHEQUE = 200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK from add, edit or delete reloads the list. For delete, the reload starts
        // once the server has answered the delete request.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DELETE_CHEQUE) {
                TrsChequeModel model = (TrsChequeModel) data.getSerializableExtra("ITEM");
                // Whether the server answers true or false, a successful call ends by reloading
                // the list, so the rows match the server.
                api.deleteCheque(model.getCode()).enqueue(new BaseApiCallback<Boolean>(this) {
                    @Override
                    public void onError(Call<Boolean> call, Throwable throwable) {
                        ToastHelper.show(getBaseContext(), throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                        Boolean result = response.body();
                        if (result) {
                            ToastHelper.showMessage(getBaseContext(), getString(R.string.removed_successfully));
                        } else {
                            ToastHelper.showMessage(getBaseContext(), getString(R.string.not_saved));
                        }
                        loadCheques();
                    }
                });
            } else
            loadCheques();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cheque_list);
        super.onCreate(savedInstanceState);

        GheyasBar gheyasBar = (GheyasBarNoAction) findViewById(R.id.gheyas_bar);
        FloatingActionButton addBtn = findViewById(R.id.chequebook_list_add_fab);
        chequesList = findViewById(R.id.chequebook_list_recycler_view);

        gheyasBar.setText(getString(R.string.checkbooks));
        addBtn.setOnClickListener(this::onAddClick);

        // The first load happens here; later loads come only from onActivityResult.
        loadCheques();
    }
}
