/*
 * Lets the user pick a backup file, restores it into a local database, shows row counts per data
 * group and asks which groups to restore before opening the restore progress screen. Checkbox
 * listeners keep a dependency chain: products need units and groups, and buy/sale documents need
 * customers and products. Because of this, toggling one box can cascade through others.
 * buildRestoreModel turns the current boxes into a SelectedRestoreModel, used both for the
 * confirmation text and as the intent extra. When documents are chosen and the server already has
 * sale documents, the flow first goes through the factory reset screen. The selection is kept in
 * StaticManagerCloud.selectedRestore so that screen can continue the restore.
 */
package view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.database.Bll;
import app.service.BaseApiCallback;
import app.service.ShopService;

import constants.StaticManagerCloud;

import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import models.setting.SelectedRestoreModel;
import models.shop.GetSaleFactorReqModel;
import models.shop.SaleDocumentDetailModel;

import permission.FilePickerListener;

import retrofit2.Call;
import retrofit2.Response;

public class SettingRestoreChooseActivity extends SettingRestoreChooseBase {

    private AppCompatImageView closeImage;
    private MaterialRadioButton sendAllRadio;
    private MaterialRadioButton sendCustomRadio;
    private MaterialCheckBox productUnitCheck;
    private MaterialCheckBox productGroupCheck;
    private MaterialCheckBox productsCheck;
    private MaterialCheckBox customersCheck;
    private MaterialCheckBox buySaleDocumentCheck;
    private MaterialButton continueButton;
    private AppCompatImageView helpImage;
    /**
     * Set to this in onCreate so the anonymous picker listener can pass a Context to Bll.
     */
    private Context hostContext;
    ShopService factorApi;




    /**
     * Built from the boxes' state at call time. The store entry follows the products box and the
     * year entry follows the buy/sale box, since neither has a box of its own. For example, with
     * only units and groups checked, every other entry is disabled.
     */
    private SelectedRestoreModel buildRestoreModel(){
        SelectedRestoreModel model=new SelectedRestoreModel();

        SettingValueHolder productUnityHolder=new SettingValueHolder();
        productUnityHolder.setValue(getString(R.string.product_unit));
        productUnityHolder.setEnabled(productUnitCheck.isChecked());
        model.setProductUnit(productUnityHolder);

        SettingValueHolder productGroupHolder=new SettingValueHolder();
        productGroupHolder.setValue(getString(R.string.product_group));
        productGroupHolder.setEnabled(productGroupCheck.isChecked());
        model.setProductGrp(productGroupHolder);

        SettingValueHolder productHolder=new SettingValueHolder();
        productHolder.setValue(getString(R.string.products));
        productHolder.setEnabled(productsCheck.isChecked());
        model.setProducts(productHolder);

        SettingValueHolder storeHolder=new SettingValueHolder();
        storeHolder.setValue(getString(R.string.stores));
        storeHolder.setEnabled(productsCheck.isChecked());
        model.setStore(storeHolder);

        SettingValueHolder customerHolder=new SettingValueHolder();
        customerHolder.setValue(getString(R.string.characters));
        customerHolder.setEnabled(customersCheck.isChecked());
        model.setCustomers(customerHolder);

        SettingValueHolder factorHolder=new SettingValueHolder();
        factorHolder.setValue(getString(R.string.buy_sale_documents));
        factorHolder.setEnabled(buySaleDocumentCheck.isChecked());
        model.setFactor(factorHolder);
        SettingValueHolder year=new SettingValueHolder();
        year.setValue(getString(R.string.year));
        year.setEnabled(buySaleDocumentCheck.isChecked());
        model.setYear(year);
        return model;
    }
    /**
     * Runs at creation and opens the file picker. A picked file that restores shows the counts,
     * while an unusable file gets an error dialog that closes the screen. A picker failure toasts
     * and closes as well.
     */
    private void chooseRestoreFile(){
        fileChooser(new FilePickerListener() {
            @Override
            public void onFilePicked(Uri uri) {
                // The file is restored through the Bll instance opened with "tempDb", while
                // showItemCounts reads from the instance keyed by
                // StaticManagerCloud.gheyasShopDbName.
                if (Bll.getInstance(hostContext, "tempDb").restoreDb(
                        hostContext, uri, StaticManagerCloud.passwordFile, "HS_SalMali")) {
                    showItemCounts();
                }
                else {
                    new MaterialAlertDialogBuilder(SettingRestoreChooseActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(R.string.file_incorrect)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> onDismissed(dialog, which))
                            .show();
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(
                        SettingRestoreChooseActivity.this,
                        getString(R.string.operation_failed),
                        Toast.LENGTH_SHORT
                ).show();
                finish();
            }

            private void onDismissed(DialogInterface dialog, int which) {
                finish();
            }

        });
    }

    /**
     * The buy/sale documents box is wired to onCustomersChecked, which enforces that box's
     * prerequisites.
     */
    private void bindListeners() {
        helpImage.setOnClickListener(this::onHelpClick);
        closeImage.setOnClickListener(this::onCloseClick);
        productGroupCheck.setOnCheckedChangeListener(this::onProductGroupChanged);
        productUnitCheck.setOnCheckedChangeListener(this::onProductUnitChanged);
        productsCheck.setOnCheckedChangeListener(this::onProductsChanged);
        customersCheck.setOnCheckedChangeListener(this::onCustomersChanged);
        buySaleDocumentCheck.setOnCheckedChangeListener(this::onCustomersChecked);
        sendAllRadio.setOnCheckedChangeListener(this::onSendAllChanged);
        sendCustomRadio.setOnCheckedChangeListener(this::onSendCustomChanged);
        continueButton.setOnClickListener(this::onContinueClick);

    }

    private void bindViews() {
        closeImage = findViewById(R.id.gheyas_shop_choose_close_img);
        sendAllRadio = findViewById(R.id.gheyas_shop_choose_send_all_radio);
        sendCustomRadio = findViewById(R.id.gheyas_shop_choose_send_custom_radio);
        productUnitCheck = findViewById(R.id.gheyas_shop_choose_product_unit_chk);
        productGroupCheck = findViewById(R.id.gheyas_shop_choose_product_grp_chk);
        productsCheck = findViewById(R.id.gheyas_shop_choose_products_chk);
        customersCheck = findViewById(R.id.gheyas_shop_choose_customers_chk);
        buySaleDocumentCheck = findViewById(R.id.gheyas_shop_choose_buy_sale_document_chk);
        continueButton = findViewById(R.id.restore_gheyas_choose_continue_btn);
        helpImage = findViewById(R.id.activity_restore_gheyas_shop_choose_img_help);
    }

    /**
     * Request code 2344 is matched in onActivityResult to propagate success or report failure.
     */
    private void openResetFactory(){
        Intent intent = new Intent(SettingRestoreChooseActivity.this, SettingResetFactory.class);
        startActivityForResult(intent, 2344);
    }

    /**
     * Builds a fresh model from the current boxes rather than using
     * StaticManagerCloud.selectedRestore, and sets RESULT_OK before launching the progress screen
     * under request code 548.
     */
    private void startRestoreProgress(){
        Intent intent = new Intent(SettingRestoreChooseActivity.this, SettingRestoreProgressActivity.class);
        SelectedRestoreModel initSelected=buildRestoreModel();
        intent.putExtra("SELECTED_RESTORE_MODEL", initSelected);
        setResult(Activity.RESULT_OK);
        startActivityForResult(intent, 548);
    }

    private void onHelpClick(View v) {
        getHelpList();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Only a selection that includes buy/sale documents triggers the server check. Every path ends
     * in a confirmation dialog before anything is started.
     */
    private void onContinueClick(View v) {
        if (buySaleDocumentCheck.isChecked()) {
            GetSaleFactorReqModel reqModel = new GetSaleFactorReqModel();
            reqModel.setDocumentTypeCode(null);
            reqModel.setSaleSystemCode(null);
            reqModel.setShopCashDeskCode(null);
            // Null filters and page 1 fetch the first page of sale documents; only whether that
            // page is empty matters.
            reqModel.setPageNo(1);
            Call<List<SaleDocumentDetailModel>> call = factorApi.getSaleFactorList(reqModel);
            call.enqueue(new BaseApiCallback<List<SaleDocumentDetailModel>>(SettingRestoreChooseActivity.this) {
                @Override
                public void onSuccess(Call<List<SaleDocumentDetailModel>> call, Response<List<SaleDocumentDetailModel>> response) {
                    // The server already has sale documents, so continuing goes through the
                    // factory reset screen first.
                    if (response.body().size() > 0) {
                        MaterialAlertDialogBuilder dialogBuilder = null;
                        // Stored globally so SettingResetFactory can pass it on to the progress
                        // screen after a successful reset.
                        StaticManagerCloud.selectedRestore= buildRestoreModel();

                        dialogBuilder = new MaterialAlertDialogBuilder(SettingRestoreChooseActivity.this)
                                .setTitle(R.string.delete_title)
                                .setMessage(getString(R.string.delete_data))
                                .setPositiveButton(getString(R.string.delete_continue), (dialog, which) -> onOpenResetFactory(dialog, which))
                                .setNegativeButton(getString(R.string.cancel), null);
                        dialogBuilder.show();
                    } else {
                        // No sale documents exist on the server, so the dialog lists the chosen
                        // groups and continuing starts the restore directly.
                        String deleteMessage = "";
                        MaterialAlertDialogBuilder dialogBuilder = null;
                        deleteMessage = getString(R.string.delete_data) + getString(R.string.space) + getString(R.string.delete_this_item);
                        deleteMessage = deleteMessage + getString(R.string.space) + buildDeleteMessage();
                        dialogBuilder = new MaterialAlertDialogBuilder(SettingRestoreChooseActivity.this)
                                .setTitle(R.string.delete_title)
                                .setMessage(deleteMessage)
                                .setPositiveButton(getString(R.string.continues), (dialog, which) -> onStartRestore(dialog, which))
                                .setNegativeButton(getString(R.string.cancel), null);
                        dialogBuilder.show();
                    }
                }
                private void onOpenResetFactory(DialogInterface dialog, int which) {
                    openResetFactory();
                }
                // A failed request shows no dialog, so the user can press continue again.
                @Override
                public void onError(Call<List<SaleDocumentDetailModel>> call, Throwable error) {

                }
                private void onStartRestore(DialogInterface dialog, int which){
                    startRestoreProgress();
                }
            });
        } else {
            // Without documents no server check is made; the chosen groups are listed and
            // confirming starts the restore.
            String deleteMessage = getString(R.string.delete_data) + getString(R.string.space) + getString(R.string.delete_this_item);
            deleteMessage = deleteMessage + getString(R.string.space) + buildDeleteMessage();
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.delete_title)
                    .setMessage(deleteMessage)
                    .setPositiveButton(getString(R.string.delete_continue), (dialog, which) -> onDeleteConfirmed(dialog, which))
                    .setNegativeButton(getString(R.string.cancel), null);
            dialogBuilder.show();

        }
    }



    /**
     * Products depend on groups, so unchecking groups drops products, which in turn drops
     * documents.
     */
    private void onProductGroupChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked)
            productsCheck.setChecked(false);
    }

    /**
     * Same rule as groups: units are a prerequisite of products.
     */
    private void onProductUnitChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked)
            productsCheck.setChecked(false);
    }

    /**
     * Checking products forces units and groups on; unchecking it drops documents, which depend on
     * products.
     */
    private void onProductsChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            productUnitCheck.setChecked(true);
            productGroupCheck.setChecked(true);

        } else
            buySaleDocumentCheck.setChecked(false);
    }

    private void onCustomersChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked)
            buySaleDocumentCheck.setChecked(false);
    }

    /**
     * Checking documents forces customers and products on. The products listener then forces units
     * and groups on, so all five end up checked. Unchecking documents changes nothing else.
     */
    private void onCustomersChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            customersCheck.setChecked(true);
            productsCheck.setChecked(true);
        }

    }

    /**
     * Checking documents cascades every box to checked, and all five are then disabled so the full
     * set can't be edited while this option is selected.
     */
    private void onSendAllChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            buySaleDocumentCheck.setChecked(true);
            productUnitCheck.setEnabled(false);
            productGroupCheck.setEnabled(false);
            productsCheck.setEnabled(false);
            customersCheck.setEnabled(false);
            buySaleDocumentCheck.setEnabled(false);
        }
    }

    /**
     * Clears every box and re-enables them. Clearing documents first means the later unchecks find
     * documents already off, so the cascades change nothing further.
     */
    private void onSendCustomChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            buySaleDocumentCheck.setChecked(false);
            customersCheck.setChecked(false);
            productsCheck.setChecked(false);
            productGroupCheck.setChecked(false);
            productUnitCheck.setChecked(false);
            productUnitCheck.setEnabled(true);
            productGroupCheck.setEnabled(true);
            productsCheck.setEnabled(true);
            customersCheck.setEnabled(true);
            buySaleDocumentCheck.setEnabled(true);
        }
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        startRestoreProgress();
    }



    /**
     * Adds one line per enabled group, each prefixed by the next_line resource. Store and year are
     * left out because they mirror products and documents. For example, units plus groups yields
     * two lines.
     */
    private String buildDeleteMessage() {
        String message = "";
        SelectedRestoreModel selectedRestore=buildRestoreModel();
        if (selectedRestore.getProductUnit().isEnabled())
            message += getString(R.string.next_line) + selectedRestore.getProductUnit().getValue();
        if (selectedRestore.getProductGrp().isEnabled())
            message += getString(R.string.next_line) + selectedRestore.getProductGrp().getValue();
        if (selectedRestore.getProducts().isEnabled())
            message += getString(R.string.next_line) + selectedRestore.getProducts().getValue();
        if (selectedRestore.getCustomers().isEnabled())
            message += getString(R.string.next_line) + selectedRestore.getCustomers().getValue();
        if (selectedRestore.getFactor().isEnabled())
            message += getString(R.string.next_line) + selectedRestore.getFactor().getValue();
        return message;

    }

    /**
     * Labels each box with its row count from the restored database, e.g. a label followed by
     * "(12)". Then it selects send-all, whose listener checks and locks every box.
     */
    private void showItemCounts() {
        String tableId = "";
        Integer count = 0;
        String msg = "";
        String btnText = "";
        tableId = "kala_unit";
        count = Bll.getInstance(getBaseContext(),StaticManagerCloud.gheyasShopDbName).getCount(tableId, null);
        msg =getString(R.string.product_unit);
        btnText = msg + "(" + count + ")";
        productUnitCheck.setText(btnText);
        tableId = "kala_grp";
        count = Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).getCount(tableId, null);
        msg = getString(R.string.product_group);
        btnText = msg + "(" + count + ")";
        productGroupCheck.setText(btnText);
        tableId = "kala";
        count = Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).getCount(tableId, null);
        msg = getString(R.string.products);
        btnText = msg + "(" + count + ")";
        productsCheck.setText(btnText);
        tableId = "tarafh";
        count = Bll.getInstance(getBaseContext(),StaticManagerCloud.gheyasShopDbName).getCount(tableId, null);
        msg = getString(R.string.characters);
        btnText = msg + "(" + count + ")";
        customersCheck.setText(btnText);
        tableId = "factor";
        count = Bll.getInstance(getBaseContext(),StaticManagerCloud.gheyasShopDbName).getCount(tableId, null);
        msg = getString(R.string.buy_sale_documents);
        btnText = msg + "(" + count + ")";
        buySaleDocumentCheck.setText(btnText);
        sendAllRadio.setChecked(true);
    }

    /**
     * An OK result from reset (2344) or progress (548) is passed back and closes this screen. A
     * result code of 1 from progress reopens the reset screen, and any other result from reset
     * shows a failure toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2344:
                case 548: {
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                }
            }
        }
        else if (resultCode == 1) {
            switch (requestCode) {
                case 548: {
                    openResetFactory();
                    break;
                }
            }
        }
        else if (requestCode == 2344) {
            // You can notify the user
            // that the action has failed
            Toast.makeText(
                    this,
                    getString(R.string.fail_reset_factory_message),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_gheyas_shop_choose);
        // Must be set before chooseRestoreFile, whose listener reads it.
        hostContext = this;
        bindViews();
        bindListeners();
        chooseRestoreFile();
    }
}
