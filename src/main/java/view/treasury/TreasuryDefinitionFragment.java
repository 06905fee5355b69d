/*
 * Presents a permission-filtered menu of treasury definition kinds and opens the screen or list
 * behind the one tapped. onTypeSelected matches each row's DefinitionKind code to an action. Bank
 * accounts, POS entries and cash desks are fetched through TreasuryService and shown in a
 * FullModuleListFragment dialog. The bank and POS dialogs are kept in fields, so when a detail
 * screen started from them returns, onActivityResult refetches and re-renders the same dialog
 * instead of showing a new one.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import app.database.ItemFactory;
import app.service.BaseApiCallback;
import app.service.TreasuryService;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.BankModel;
import models.ItemModel;
import models.general.FilterModel;
import models.treasury.BankReq;
import models.treasury.CashDeskModel;

public class TreasuryDefinitionFragment extends HiltFragmentBase {

    private AppCompatImageView helpButton;
    private AppCompatImageView backButton;

    private RecyclerView recycler;

    /**
     * Set only by the first, non-update open; a later openBanks(true) or openPoses(true)
     * re-renders whichever dialog these hold.
     */
    private FullModuleListFragment banksList;
    private FullModuleListFragment posesList;

    @Inject
    TreasuryService bankService;

    /**
     * The cast assumes the host is a BaseActivity, whose shared two-line list builder draws the
     * rows into recycler and routes each tap to onTypeSelected.
     */
    private void setupList() {
        List<ItemModel> items = buildTypeItems();
        ((BaseActivity) getActivity()).createTwoLineListRecycler(items, null, recycler, true, null, false, false, null, selected -> onTypeSelected(selected));
    }

    /**
     * Bank, POS and cheque-book rows appear only when ItemFactory grants the matching treasury
     * permission, while cash desks and the cheque list are added unconditionally, so the menu has
     * two to five rows in this fixed order. Each row's code is its DefinitionKind code, the value
     * onTypeSelected compares.
     */
    private List<ItemModel> buildTypeItems() {
        List<ItemModel> items = new ArrayList<>();
        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.TRs_Pay_Receive_Bank_Account.getValue()))
            items.add(ItemFactory.getInstance().buildItem(DefinitionKind.BankAccount.getCode3(), getString(R.string.define_bank), getString(R.string.define_bank_description)));
        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.TRs_Pay_Receive_Pos.getValue()))
            items.add(ItemFactory.getInstance().buildItem(DefinitionKind.Pos.getCode3(), getString(R.string.define_pos), getString(R.string.define_your_pos)));
        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.TRs_Cheque_Book.getValue()))
            items.add(ItemFactory.getInstance().buildItem(DefinitionKind.ChequeBook.getCode3(), getString(R.string.cheque_books), getString(R.string.define_cheque_books)));
        items.add(ItemFactory.getInstance().buildItem(DefinitionKind.CashDesk.getCode3(), getString(R.string.cash_desks), getString(R.string.define_cash_desks)));
        items.add(ItemFactory.getInstance().buildItem(DefinitionKind.Cheques.getCode3(), getString(R.string.cheque_list), getString(R.string.define_cheque_list)));
        return items;
    }

    private void openBanks(boolean update){
        BankReq req = new BankReq(true);
        req.setCondition("where 1=1");
        req.setSort("Code Desc");
        req.setPageNo(-1);
        bankService.getBankAccountList(req).enqueue(new BaseApiCallback<List<BankModel>>() {
            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                // The reply arrives asynchronously; if the fragment was detached meanwhile,
                // getString and getActivity below would have no host, so the result is dropped.
                if (!isAdded()) return;
                List items = response.body();
                // Only a first open builds the dialog; a refresh reuses banksList, so
                // openBanks(true) depends on an earlier openBanks(false) having set it.
                if (!update)
                    banksList = new FullModuleListFragment<>(items);
                // Listeners are reattached on every reply so that a pick is looked up in the
                // freshly loaded items rather than an older list.
                banksList.setTitle(getString(R.string.banks))
                        .setSearchQuery(getString(R.string.search))
                        .setSearchEnabled(false)
                        .setPickListener(pick -> openMatchingBank(items, pick))
                        .setClearListener(() -> openNewBank());

                if (update) banksList.setItems(items).render();
                else banksList.show(getActivity().getSupportFragmentManager(), "TreasuryDefinitionFragment");
            }

            @Override
            public void onError(Call<List<BankModel>> call, Throwable t) {

            }

            // Finds the loaded entry whose code, compared as strings, equals the picked one's and
            // opens its detail screen with that entry as the BankCode extra; it stops at the first
            // match and opens nothing when none matches. Request code 1231 makes onActivityResult
            // reload this list.
            private void openMatchingBank(List items, Object pick) {
                for (int i = 0; i < items.size(); i++)
                    if (String.valueOf(((BankModel) items.get(i)).getCode()).equals(String.valueOf((((BankModel) pick).getCode())))) {
                        Intent intent = new Intent(getActivity(), TreasuryShowBankAccountDetail.class);
                        intent.putExtra("BankCode", (Serializable) items.get(i));
                        startActivityForResult(intent, 1231);
                        break;
                    }
            }

            // Opens an empty bank account screen; its request code 1213 also reloads the bank list
            // on return.
            private void openNewBank() {
                Intent intent = new Intent(TreasuryDefinitionFragment.this.context, TreasuryBankAccountDetailActivity.class);
                startActivityForResult(intent, 1213);
            }
        });
    }

    private void openPoses(boolean update){
        // Mirrors openBanks for POS entries through the same list call, sending a bare
        // BankReq(false) with no condition, sort or page set, and storing the dialog in posesList.
        bankService.getBankAccountList(new BankReq(false)).enqueue(new BaseApiCallback<List<BankModel>>() {
            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                if (!isAdded()) return;
                List items = response.body();
                if (!update)
                    posesList = new FullModuleListFragment<>(items);
                posesList.setTitle(getString(R.string.poses))
                        .setSearchQuery(getString(R.string.search))
                        .setSearchEnabled(false)
                        .setPickListener(pick -> openMatchingPos(items, pick))
                        .setClearListener(() -> openNewPos());
                if (update) posesList.setItems(items).render();
                else posesList.show(getActivity().getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<BankModel>> call, Throwable t) {

            }

            // Same string-compared code lookup as for banks, passing the match as the PosCode
            // extra; request code 1234 reloads the POS list on return.
            private void openMatchingPos(List items, Object pick) {
                for (int i = 0; i < items.size(); i++)
                    if (String.valueOf(((BankModel) items.get(i)).getCode()).equals(String.valueOf((((BankModel) pick).getCode())))) {
                        Intent intent = new Intent(getActivity(), TreasuryShowPosDetail.class);
                        intent.putExtra("PosCode", (Serializable) items.get(i));
                        startActivityForResult(intent, 1234);
                        break;
                    }

            }

            // Request code 1513 sends the result to the POS branch of onActivityResult, so the
            // list reloads after defining a new POS.
            private void openNewPos() {
                Intent intent = new Intent(getActivity(), TreasuryDefinePosDetailActivity.class);
                startActivityForResult(intent, 1513);
            }
        });
    }

    /** The cash desks; a pick opens the desk to edit. */
    private void openCashDesks() {
        // Unlike the bank and POS lists, this dialog is built anew on each tap, not stored, has
        // search on, and starts the edit screen without a result, so an edit does not reload it.
        FilterModel filter = new FilterModel();
        filter.setCondition("where 1=1");
        filter.setPageNo(-1);
        bankService.getCashDeskList(filter).enqueue(new BaseApiCallback<List<CashDeskModel>>() {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                if (!isAdded()) return;
                new FullModuleListFragment<>(response.body())
                        .setTitle(getString(R.string.cash_desks))
                        .setSearchEnabled(true)
                        .setPickListener(pick -> startActivity(new Intent(getActivity(), TreasuryCashDeskSaveActivity.class)
                                .putExtra("ID", ((CashDeskModel) pick).getCode())))
                        .show(getActivity().getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable t) {
            }
        });
    }

    private void bindListeners() {
        backButton.setOnClickListener(this::onBackClicked);
        helpButton.setOnClickListener(this::onHelpClicked);
    }

    private void bindViews() {
        helpButton = getView().findViewById(R.id.fragment_treasury_definition_img_help);
        backButton = getView().findViewById(R.id.fragment_treasury_definition_back_img);
        recycler = getView().findViewById(R.id.fragment_treasury_definition_recycler);
    }

    /**
     * Dispatches on the tapped row's code: list-backed kinds fetch data first, the cheque kinds
     * start their activities at once, and a code matching no kind does nothing. For example a row
     * built from CashDesk carries code 4, fails the first three tests and calls openCashDesks.
     */
    private void onTypeSelected(Object selected) {
        ItemModel model = (ItemModel) selected;
        if (model.getCode().equals(DefinitionKind.BankAccount.getCode3())) {
            openBanks(false);
        } else if (model.getCode().equals(DefinitionKind.Pos.getCode3()))
            openPoses(false);
        else if (model.getCode().equals(DefinitionKind.ChequeBook.getCode3()))
            startActivity(new Intent(getActivity(), TreasuryChequeListActivity.class));
        else if (model.getCode().equals(DefinitionKind.CashDesk.getCode3()))
            openCashDesks();
        else if (model.getCode().equals(DefinitionKind.Cheques.getCode3()))
            startActivity(new Intent(getActivity(), TreasuryChequeManagerActivity.class));
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onHelpClicked(View v) {
        getBaseActivity().getHelpList();
    }

    /**
     * By now onCreateView has inflated the layout, so getView is non-null; views are looked up
     * before listeners and the list are set up because both read those fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        bindListeners();
        setupList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list that started the detail screen
        switch (requestCode) {
            // Requests from the POS list, new or existing entry, reload it in place; resultCode is
            // not consulted, so returning by back also reloads.
            case 1513:
            case 1234: {
                openPoses(true);
                break;
            }
            case 1231:
            case 1213: {
                openBanks(true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_treasury_definition, container, false);
    }

    /**
     * Links menu rows to actions: buildTypeItems stores getCode3 on each row and onTypeSelected
     * matches it back, so the codes 1 to 5 must stay distinct.
     */
    private enum DefinitionKind {
        BankAccount(1),
        Pos(2),
        ChequeBook(3),
        CashDesk(4),
        Cheques(5);

        final long code;

        DefinitionKind(long code) {
            this.code = code;
        }

        public long getCode3() {
            return code;
        }
    }
}
