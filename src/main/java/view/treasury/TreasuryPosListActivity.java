/*
 * Lists bank accounts and lets the user add, edit, delete or pick one. loadBanks requests every
 * account and, on success, builds an adapter. Its edit action opens TreasuryPosSaveActivity, its
 * delete action opens a Confirm screen carrying the bank, and an item click returns the bank as
 * RESULT_OK and closes the activity. The add button also opens TreasuryPosSaveActivity. Any
 * RESULT_OK from a started activity reloads the list.
 */
package view.treasury;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bank.BankAdapter;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import component.gheyas.GheyasBarNoAction;

import java.util.List;

import listeners.BankItemListener;

import models.BankModel;
import models.treasury.BankReq;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import toolbar.GheyasBar;

import view.general.Confirm;

public class TreasuryPosListActivity extends TreasuryPosListActivityBase  {

    private final int deleteRequestCode = 5145;
    private final int editRequestCode = 8548;
    private RecyclerView recyclerView;
    TreasuryService api;

    /**
     * The condition "where 1=1" places no restriction. The adapter and its listeners are rebuilt
     * on each load, and an error leaves the current list as it was.
     */
    private void loadBanks() {
      BankReq reqModel = new  BankReq(false);
        reqModel.setCondition("where 1=1");
        reqModel.setSort("Code Desc");
        reqModel.setPageNo(-1);
        api.getBankAccountList(reqModel).enqueue(new BaseApiCallback<>(this) {
            @Override
            public void onSuccess(retrofit2.Call<List<BankModel>> call,
                                  retrofit2.Response<List<BankModel>> response) {
                List <BankModel> banks = response.body();
                BankAdapter adapter = new BankAdapter(
                        banks,
                        getBaseContext(),
                        false,
                        true
                );
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(adapter);
                adapter.setBankItemListener(new BankItemListener() {
                    @Override
                    public void onEditClick(View v) {
                        // Each row carries its BankModel as the view tag; edit sends that bank's
                        // code under ID.
                        BankModel model = (BankModel) v.getTag();
                        Intent intent = new Intent(getBaseContext(), TreasuryPosSaveActivity.class);
                        intent.putExtra("ID", model.getCode());
                        startActivityForResult(intent, editRequestCode);
                    }

                    @Override
                    public void onDeleteClick(View v) {
                        BankModel model = (BankModel) v.getTag();
                        String title = getString(R.string.remove_bank);
                        String message = getString(R.string.do_you_want_delete_bank);
                        Intent intent = new Intent(getBaseContext(), Confirm.class);
                        intent.putExtra("title", title);
                        intent.putExtra("message", message);
                        intent.putExtra("ITEM", model);
                        startActivityForResult(intent, deleteRequestCode);
                    }
                });

                adapter.setOnItemClickListener(v -> {
                   selectBank(v);
                });
            }

            // Returns the tapped bank under ITEM with RESULT_OK, then closes through onBackPressed
            // so the caller receives it.
            private void selectBank(View v) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ITEM", (BankModel) v.getTag());
                setResult(Activity.RESULT_OK, returnIntent);
                onBackPressed();
            }

            @Override
            public void onError(retrofit2.Call<List<BankModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Starts the save screen without an ID under the edit code, so adding and editing share the
     * same reload path.
     */
    private void onAddClick(View view) {
        startActivityForResult(new Intent(this, TreasuryPosSaveActivity.class), editRequestCode);
    }

    /**
     * Reloads on any RESULT_OK, whatever the request code; for a delete, the confirmed bank is
     * also read from ITEM.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                BankModel bankModel;
                if (requestCode == deleteRequestCode) {
                    bankModel = (BankModel) data.getSerializableExtra("ITEM");
                }
                loadBanks();
                break;
            case Activity.RESULT_CANCELED:
            default:
                break;
        }
    }

    /**
     * The layout is set and recyclerView found before loadBanks, whose callback fills
     * recyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pos_list);

        super.onCreate(savedInstanceState);

        GheyasBar titleBar = (GheyasBarNoAction) findViewById(R.id.gheyas_bar);
        FloatingActionButton addButton = findViewById(R.id.pos_define_add_fab);
        recyclerView = findViewById(R.id.pos_list_recycler_view);

        titleBar.setText(getString(R.string.poses));

        addButton.setOnClickListener(this::onAddClick);

        loadBanks();
    }
}
