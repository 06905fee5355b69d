/*
 * Fetches the cheques of the selected state through TreasuryService and shows each row with that
 * state's operations plus a history action. The dropdown changes state and reloads. The filter
 * screen returns a ChequeFilterModel whose dates and Filter string go into the next request. state
 * is the selection, while listState is the state of the rows on screen. Row actions read
 * listState, so changing the selection while a reply is pending cannot pair rows with another
 * state's operations.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChequeManagerAdapter;

import app.filter.SanadFilterUtils;
import app.service.ApiServiceFactory;
import app.service.BaseApiCallback;
import app.service.TreasuryService;

import base.BaseActivity;

import com.gheyas.cloud.R;

import component.gheyas.GheyasBarNoSearch;
import component.gheyas.GheyasDropDown;

import helper.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.ChequeFilterModel;
import models.TrsChequeManagerModel;
import models.TrsChequeOperationModel;
import models.treasury.ChequeManagerModel;
import models.treasury.DetailsRowChequeReqModel;

import retrofit2.Call;
import retrofit2.Response;

import tools.Common;

import view.general.GardeshChequeListActivity;

/**
 * The received and paid cheques of one state (the codes SanadFilterUtils labels), narrowed by
 * TreasuryChequeFilterActivity. Each row offers the operations TreasuryChangeStateChequeActivity
 * performs on a cheque in that state, and its history (GardeshChequeListActivity).
 */
public class TreasuryChequeManagerActivity extends BaseActivity {
    private static final String TAG = TreasuryChequeManagerActivity.class.getSimpleName();

    /**
     * The states (NoeOpr), received ones first, and the operation codes each allows: a received
     * cheque at hand goes to a bank (3, 4), an account (7) or back to its payer (8); one in
     * collection is collected (5) or comes back (6); a spent one comes back to a cash desk (10);
     * a paid one is cleared (20) or cancelled (21).
     */
    private static final String[] STATES = {"(1,6,10)", "(4)", "(3,5)", "(7,8)", "(2)", "(20)", "(21)"};
    /**
     * Indexes 0 to 3 of STATES are received cheques: they set ChequeIn and use the receive label.
     * Index 4 onwards are paid cheques.
     */
    private static final int RECEIVED_STATES = 4;
    /**
     * Indexed like STATES. A state with an empty row, such as index 2 "(3,5)", offers only the
     * history action.
     */
    private static final int[][] OPERATIONS = {{3, 4, 7, 8}, {5, 6}, {}, {10}, {20, 21}, {}, {}};
    private static final int REQUEST_FILTER = 1, REQUEST_STATE = 2;

    private final TreasuryService api = new ApiServiceFactory().treasuryApi();
    private GheyasDropDown stateDropDown;
    private RecyclerView chequeRecycler;
    /**
     * Index into STATES of the dropdown's choice. It starts at 0, so the first load asks for
     * "(1,6,10)".
     */
    private int state;
    /** The state whose cheques and actions the list shows. */
    private int listState;
    /**
     * Replaced whole by the model the filter screen returns in onActivityResult.
     */
    private ChequeFilterModel filterModel = new ChequeFilterModel();

    /**
     * Gives, for index 1, the receive label, " - " and SanadFilterUtils's label for "(4)". If
     * building the label throws, it falls back to the raw code string, e.g. "(4)".
     */
    private String stateName(int index) {
        try {
            return getString(index < RECEIVED_STATES ? R.string.cheque_receive : R.string.cheque_pay) + " - "
                    + SanadFilterUtils.parseOperationLabel(getBaseContext(), STATES[index]);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            return STATES[index];
        }
    }

    /** The titles TreasuryChangeStateChequeActivity gives the operations. */
    private String operationName(int code) {
        switch (code) {
            case 3: return getString(R.string.direct_check_in_to_bank);
            case 4: return getString(R.string.transferring_checks_to_bank);
            case 5: return getString(R.string.acknowledge_receipt_check_in_proceeding);
            case 6: return getString(R.string.check_back_to_box);
            case 7: return getString(R.string.spend_check_to_account);
            case 8: return getString(R.string.refund_cheque);
            case 10: return getString(R.string.receipt_cheque_chest);
            case 20: return getString(R.string.receipt_payment_check);
            case 21: return getString(R.string.cancel_cheque);
            // Every code in OPERATIONS has a case above; an unknown code such as 9 shows as "9".
            default: return String.valueOf(code);
        }
    }

    private void onStateClick() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < STATES.length; i++)
            names.add(stateName(i));
        // The callback's index is a position in names, which matches the STATES index because
        // names is filled in STATES order.
        Common.get().popUpItemCreate(stateDropDown, names, index -> {
            state = (Integer) index;
            stateDropDown.setText(names.get(state));
            loadCheques();
        });
    }

    /** The filter's number, person and amount range as Filter clauses; an empty bound sets none. */
    private String buildFilterQuery() {
        StringBuilder query = new StringBuilder();
        // Only null skips a clause; an empty string still adds one with an empty value.
        if (filterModel.getChequeNumber() != null)
            query.append("~ChkNo^").append(filterModel.getChequeNumber()).append("^contains^0");
        if (filterModel.getCustomerName() != null)
            query.append("~FullNameFamil^").append(filterModel.getCustomerName()).append("^contains^0");
        // the first amount clause is the minimum, the second the maximum
        if (filterModel.getPriceMin() != null || filterModel.getPriceMax() != null)
            query.append("~Mablagh^").append(filterModel.getPriceMin() != null ? filterModel.getPriceMin() : "")
                    .append("^contains^1~Mablagh^").append(filterModel.getPriceMax() != null ? filterModel.getPriceMax() : "")
                    .append("^contains^1");
        // Every clause starts with "~", and substring(1) drops the first one. With number 12,
        // minimum 100 and no maximum, the result is
        // "ChkNo^12^contains^0~Mablagh^100^contains^1~Mablagh^^contains^1".
        return query.length() == 0 ? "" : query.substring(1);
    }

    private void loadCheques() {
        ChequeManagerModel request = new ChequeManagerModel();
        request.setSort("Date_PaygriM");
        request.setPageNo(-1);
        request.setNoeOpr(STATES[state]);
        // True for indexes 0 to 3, the received states.
        request.setChequeIn(state < RECEIVED_STATES);
        request.setFromDate(filterModel.getDateAz());
        request.setToDate(filterModel.getDateTa());
        request.setFilter(buildFilterQuery());

        // Captured so the reply can be matched with the selection that sent it.
        final int requestState = state;
        api.getChequeManagerList(request).enqueue(new BaseApiCallback<List<TrsChequeManagerModel>>(this) {
            @Override
            public void onSuccess(Call<List<TrsChequeManagerModel>> call, Response<List<TrsChequeManagerModel>> response) {
                // A reply for a state the user has since left is dropped, so a slow earlier
                // request cannot overwrite the current list.
                if (requestState != state)
                    return;
                // listState changes only here, together with the adapter, so row actions always
                // see the state of the rows shown.
                listState = requestState;
                List<String> actions = new ArrayList<>();
                for (int code : OPERATIONS[requestState])
                    actions.add(operationName(code));
                // Appended last, so its action index equals OPERATIONS[requestState].length;
                // onChequeAction relies on that to tell it apart.
                actions.add(getString(R.string.cheque_history));
                chequeRecycler.setAdapter(new ChequeManagerAdapter(response.body(), actions,
                        (action, item) -> onChequeAction(action, (TrsChequeManagerModel) item)));
            }

            @Override
            public void onError(Call<List<TrsChequeManagerModel>> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    /** An operation of the state opens the state change; the last action, the history. */
    private void onChequeAction(int action, TrsChequeManagerModel cheque) {
        final int chequeState = listState;
        // For state index 1, action 0 is code 5, action 1 is code 6, and action 2 is the history.
        if (action < OPERATIONS[chequeState].length) {
            Intent intent = new Intent(this, TreasuryChangeStateChequeActivity.class);
            intent.putExtra("CHEQUE_MODEL", cheque);
            intent.putExtra("CODE_NOE_AMALIYAT", String.valueOf(OPERATIONS[chequeState][action]));
            intent.putExtra("TYPE_AMALIAT_ITEMS", STATES[chequeState]);
            // An OK result under REQUEST_STATE reloads the list in onActivityResult.
            startActivityForResult(intent, REQUEST_STATE);
            return;
        }
        DetailsRowChequeReqModel request = new DetailsRowChequeReqModel();
        request.setCodeCheque(cheque.getCode_chek());
        // Tells the server whether the code belongs to a received cheque, using the same index
        // split as the list request.
        request.setChequeIn(chequeState < RECEIVED_STATES);
        api.getDetailsRowCheque(request).enqueue(new BaseApiCallback<List<TrsChequeOperationModel>>(this) {
            @Override
            public void onSuccess(Call<List<TrsChequeOperationModel>> call, Response<List<TrsChequeOperationModel>> response) {
                Intent intent = new Intent(TreasuryChequeManagerActivity.this, GardeshChequeListActivity.class);
                intent.putExtra("CHEQUE_LIST", (Serializable) response.body());
                intent.putExtra("models", cheque);
                // The opposite of ChequeIn for the same state.
                intent.putExtra("IS_PAY", chequeState >= RECEIVED_STATES);
                startActivity(intent);
            }

            @Override
            public void onError(Call<List<TrsChequeOperationModel>> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void openFilter() {
        // True for index 4 onwards, so the filter screen knows whether the current state is a paid
        // one.
        filterModel.setPay(state >= RECEIVED_STATES);
        Intent intent = new Intent(this, TreasuryChequeFilterActivity.class);
        intent.putExtra(ChequeFilterModel.class.getName(), filterModel);
        intent.putExtra("TRS_OPERATION_TYPE", STATES[state]);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    /** A filter (CHEQUE_FILTER_MODEL) or a saved state change reloads the list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves filter and list unchanged. For REQUEST_STATE, an OK result
        // only reloads.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQUEST_FILTER)
            filterModel = (ChequeFilterModel) data.getSerializableExtra("CHEQUE_FILTER_MODEL");
        loadCheques();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cheque_manager);
        super.onCreate(savedInstanceState);

        GheyasBarNoSearch toolbar = findViewById(R.id.gheyas_bar);
        stateDropDown = findViewById(R.id.cheque_manager_state);
        chequeRecycler = findViewById(R.id.cheque_manager_recycler_view);
        chequeRecycler.setLayoutManager(new LinearLayoutManager(this));

        toolbar.setText(getString(R.string.cheque_list));
        toolbar.setActionText(getString(R.string.cheque_filter));
        toolbar.setOnActionClickListener(v -> openFilter());
        // state is still 0 here, so the dropdown shows the first state's name, which matches what
        // loadCheques fetches.
        stateDropDown.setText(stateName(state));
        stateDropDown.setOnClickListener(v -> onStateClick());

        loadCheques();
    }
}
