/*
 * Shows one cheque's details and the list of its operations, all read from the launching intent.
 * The header lines come from the TrsChequeManagerModel under "models", the title is chosen by
 * "IS_PAY", and the list under "CHEQUE_LIST" feeds a ChequeListAdapter in a RecyclerView.
 */
package view.general;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import component.gheyas.GheyasBarNoAction;

import java.util.List;

import models.TrsChequeManagerModel;
import models.TrsChequeOperationModel;

import toolbar.GheyasBar;

import adapter.ChequeListAdapter;

public class GardeshChequeListActivity extends BaseActivity {

    private List<TrsChequeOperationModel> cheques;
    private TrsChequeManagerModel chequeManager;
    private boolean isPay;
    private RecyclerView chequeRecycler;

    /**
     * Needs both chequeRecycler and cheques to be set, so onCreate calls it last.
     */
    private void setupRecycler() {
        // LinearLayoutManager stacks the rows vertically by default.
        chequeRecycler.setLayoutManager(new LinearLayoutManager(chequeRecycler.getContext()));
        ChequeListAdapter adapter = new ChequeListAdapter(cheques);
        chequeRecycler.setAdapter(adapter);
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gardesh_cheque_list);
        super.onCreate(savedInstanceState);
        // The caller must supply extras, or getExtras() returns null here; the list is cast with
        // no check on its element type.
        cheques = (List<TrsChequeOperationModel>) getIntent().getExtras().getSerializable("CHEQUE_LIST");
        // Without a "models" extra this is null and the getter calls below throw.
        chequeManager = (TrsChequeManagerModel) getIntent().getSerializableExtra("models");
        // With no flag this defaults to false, which selects the received-cheque title.
        isPay = getIntent().getBooleanExtra("IS_PAY", false);

        // The view must be a GheyasBarNoAction for the cast, but it is used only through
        // GheyasBar.
        GheyasBar titleBar = (GheyasBarNoAction) findViewById(R.id.gheyas_bar);
        chequeRecycler = findViewById(R.id.gardesh_cheque_recycler_view);
        TextView title = findViewById(R.id.gardesh_cheque_title);
        TextView code = findViewById(R.id.gardesh_cheque_code);
        TextView date = findViewById(R.id.gardesh_cheque_date);
        TextView price = findViewById(R.id.gardesh_cheque_price);

        titleBar.setTheme(GheyasBar.Theme.TRANSPARENT);
        titleBar.setText("گردش چک");

        title.setText(isPay ? "چک پرداختی " : "چک دریافتی ");
        code.setText("شماره چک: " + chequeManager.getChkNo());
        date.setText("تاریخ سررسید: " + chequeManager.getDate_PaygriM());
        price.setText("مبلغ: " + chequeManager.getMablagh());
        setupRecycler();
    }
}
