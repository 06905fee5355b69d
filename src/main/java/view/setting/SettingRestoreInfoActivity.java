/*
 * Shows the result of a restore for five categories: units, product groups, products, customers
 * and buy/sale documents. Each category gets a label plus counts of successful and failed inserts,
 * read from a SyncModel carried in the launching intent. onCreate inflates the layout, binds the
 * row views and only then reads the intent, because fillResults writes into the views that
 * bindViews looked up. Leaving the screen by either route always returns RESULT_OK to the caller.
 */
package view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import models.general.SyncModel;

public class SettingRestoreInfoActivity extends BaseActivity {

    /**
     * Each container is a row built from the same item layout, so its children share ids and must
     * be looked up inside their own row.
     */
    private View unitLay;
    private View groupLay;
    private View productLay;
    private View customerLay;
    private View factorLay;

    private MaterialTextView unitNameTxt;
    private MaterialTextView groupNameTxt;
    private MaterialTextView productNameTxt;
    private MaterialTextView customerNameTxt;
    private MaterialTextView factorNameTxt;

    private MaterialTextView unitSuccessTxt;
    private MaterialTextView groupSuccessTxt;
    private MaterialTextView productSuccessTxt;
    private MaterialTextView customerSuccessTxt;
    private MaterialTextView factorSuccessTxt;

    private MaterialTextView unitFailureTxt;
    private MaterialTextView groupFailureTxt;
    private MaterialTextView productFailureTxt;
    private MaterialTextView customerFailureTxt;
    private MaterialTextView factorFailureTxt;

    // --------------------------- onCreate ---------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_restore_info);
        bindViews();
        readIntentModel();
    }

    // --------------------------- init ---------------------------

    private void bindViews() {

        unitLay = this.findViewById(R.id.setting_restore_unit_lay);
        groupLay = this.findViewById(R.id.setting_restore_grp_lay);
        productLay = this.findViewById(R.id.setting_restore_product_lay);
        customerLay = this.findViewById(R.id.setting_restore_customer_lay);
        factorLay = this.findViewById(R.id.setting_restore_factor_lay);

        // Searching within each row resolves the shared id to that row's own text view; an
        // activity-wide findViewById would only return the first match.
        unitNameTxt = unitLay.findViewById(R.id.restore_info_item_name_txt);
        groupNameTxt = groupLay.findViewById(R.id.restore_info_item_name_txt);
        productNameTxt = productLay.findViewById(R.id.restore_info_item_name_txt);
        customerNameTxt = customerLay.findViewById(R.id.restore_info_item_name_txt);
        factorNameTxt = factorLay.findViewById(R.id.restore_info_item_name_txt);

        unitSuccessTxt = unitLay.findViewById(R.id.restore_info_item_success_txt);
        groupSuccessTxt = groupLay.findViewById(R.id.restore_info_item_success_txt);
        productSuccessTxt = productLay.findViewById(R.id.restore_info_item_success_txt);
        customerSuccessTxt = customerLay.findViewById(R.id.restore_info_item_success_txt);
        factorSuccessTxt = factorLay.findViewById(R.id.restore_info_item_success_txt);

        unitFailureTxt = unitLay.findViewById(R.id.restore_info_item_failure_txt);
        groupFailureTxt = groupLay.findViewById(R.id.restore_info_item_failure_txt);
        productFailureTxt = productLay.findViewById(R.id.restore_info_item_failure_txt);
        customerFailureTxt = customerLay.findViewById(R.id.restore_info_item_failure_txt);
        factorFailureTxt = factorLay.findViewById(R.id.restore_info_item_failure_txt);

    }

    private void readIntentModel() {

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry a Serializable SyncModel under "SYNC_MODEL"; the cast
        // and every getter in fillResults rely on it being there.
        SyncModel syncModel = (SyncModel) extras.getSerializable("SYNC_MODEL");
        fillResults(syncModel);
    }

    private void fillResults(SyncModel syncModel) {

        unitNameTxt.setText(R.string.product_unit);
        groupNameTxt.setText(R.string.product_group);
        productNameTxt.setText(R.string.products);
        customerNameTxt.setText(R.string.customer);
        factorNameTxt.setText(getString(R.string.buy_sale_documents));

        // Success counts are the sizes of the success lists, so three inserted units show "3";
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        unitSuccessTxt.setText(String.valueOf(syncModel.getInsertUnitSuccess().size()));
        groupSuccessTxt.setText(String.valueOf(syncModel.getInsertProductGrpSuccess().size()));
        productSuccessTxt.setText(String.valueOf(syncModel.getInsertProductSuccess().size()));
        customerSuccessTxt.setText(String.valueOf(syncModel.getInsertPersonSuccess().size()));
        factorSuccessTxt.setText(String.valueOf(syncModel.getInsertFactorSuccess().size()));

        // Failure counts come from the matching failure lists in the same way, so each row shows
        // success and failure side by side.
        unitFailureTxt.setText(String.valueOf(syncModel.getInsertUnitFailure().size()));
        groupFailureTxt.setText(String.valueOf(syncModel.getInsertProductGrpFailure().size()));
        productFailureTxt.setText(String.valueOf(syncModel.getInsertProductFailure().size()));
        customerFailureTxt.setText(String.valueOf(syncModel.getInsertPersonFailure().size()));
        factorFailureTxt.setText(String.valueOf(syncModel.getInsertFactorFailure().size()));

    }

    // --------------------------- click ---------------------------

    public void final_click(View view) {
        // Takes a View, which is the signature click handlers declared in layout XML use, and
        // routes through onBackPressed so the result is set the same way.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finish so the caller receives it, and it is the same whether or
        // not any insert failed.
        setResult(RESULT_OK);
        finish();
    }
}
