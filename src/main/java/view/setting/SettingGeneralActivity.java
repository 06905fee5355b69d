/*
 * Shows the general buy-and-sale settings menu and routes each entry either to its screen or, for
 * value-added tax, to a tax list dialog. onCreate inflates the view binding, wires back and help,
 * and builds the menu from four items whose codes come from SettingCode. The tax list is fetched
 * from ShopService and shown in a FullModuleListFragment kept in listFragment. Editing or adding a
 * tax opens SettingTaxActivity for result with request code 886. After a successful delete or an
 * OK result, the list is fetched again into the same fragment.
 */
package view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.database.ItemFactory;
import app.service.BaseApiCallback;
import app.service.ShopService;

import com.example.fullmodulelist.FullModuleAdapterBuilder;
import com.example.fullmodulelist.FullModuleItemListModel;
import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import app.binding.ActivitySettingGeneralBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.shop.TaxModel;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;

public class SettingGeneralActivity extends SettingGeneralBase {

    /**
     * These codes identify menu entries. loadSettingsMenu lists 2, 3, 4 and 5.
     */
    private enum SettingCode {
        changeYear(1), buySaleGeneralSetting(2), buySalePrinterSetting(3),
        buySaleDocument(4), buySaleValueAdded(5), importBackup(6), resetFactory(7), lockSerial(8), userDetail(9),
        ownerDescription(10), appDetail(11), creditExtending(12), buySaleSetting(13), UpgradeApp(14), Ticket(15);
        /**
         * Menu items carry this value as a string, so selection compares against
         * String.valueOf(code).
         */
        final long code;

        SettingCode(long code) {
            this.code = code;
        }

        public long getCode() {
            return code;
        }
    }

    private ActivitySettingGeneralBinding binding;
    /**
     * Null until the first tax list is shown. Later reloads with loadingMode true re-render this
     * same instance.
     */
    private FullModuleListFragment listFragment;
    @Inject
    ShopService settingApi;
    @Inject
    SettingsStore settingsStore;


    private void loadSettingsMenu() {
        List<ItemModel> settings = new ArrayList<>();
        // Three entries come from ItemFactory. The value-added entry is built by hand, with its
        // description stored as the item id.
        settings.add(ItemFactory.getInstance().buildItem(SettingCode.buySaleGeneralSetting.getCode(),
                getString(R.string.general_buy_sale_setting), getString(R.string.general_setting)));
        settings.add(ItemFactory.getInstance().buildItem(SettingCode.buySalePrinterSetting.getCode(),
                getString(R.string.buy_sale_printer_setting), getString(R.string.buy_sale_printer_setting)));
        settings.add(ItemFactory.getInstance().buildItem(SettingCode.buySaleDocument.getCode(),
                getString(R.string.setting_document_types), getString(R.string.setting_document_types_description)));
        ItemModel itemModel = new ItemModel();
        itemModel.setName(getString(R.string.setting_value_added));
        itemModel.setId(getString(R.string.add_edit_delete_value_added));
        itemModel.setCode(SettingCode.buySaleValueAdded.getCode());
        settings.add(itemModel);
        if (settings.isEmpty()) {
            finish();
        } else {
            FullModuleAdapterBuilder fullModuleAdapterBuilder = new FullModuleAdapterBuilder(settings, binding.recyclerGeneral);
            fullModuleAdapterBuilder.setClickable(true);
            fullModuleAdapterBuilder.setSelectListener(this::onSettingItemSelected).attachAdapter();
        }
    }

    private void onSettingItemSelected(FullModuleItemListModel fullModuleItemListModel) {
        // Item codes arrive as strings. For example, the document-types entry carries "4" and
        // matches String.valueOf(buySaleDocument.getCode()).
        if (fullModuleItemListModel.getCode().equals(String.valueOf(SettingCode.buySaleGeneralSetting.getCode()))) {
            startActivity(new Intent(SettingGeneralActivity.this, SettingBuySailActivity.class));
        } if (fullModuleItemListModel.getCode().equals(String.valueOf(SettingCode.buySalePrinterSetting.getCode()))) {
            startActivity(new Intent(SettingGeneralActivity.this, SettingReceiptPrintActivity.class));
        } else if (fullModuleItemListModel.getCode().equals(String.valueOf(SettingCode.buySaleDocument.getCode()))) {
            startActivity(new Intent(SettingGeneralActivity.this, SettingDocumentsTypeActivity.class));
        } else if (fullModuleItemListModel.getCode().equals(String.valueOf(SettingCode.buySaleValueAdded.getCode()))) {
            loadValueAddedTaxes(false);
        }
    }

    private void setClickListeners() {
        binding.imgBack.setOnClickListener(this::onCloseClick);
        binding.imgHelp.setOnClickListener(this::onHelpClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    /**
     * With loadingMode true, the fetched taxes are pushed into the existing fragment and rendered.
     * With false, a new fragment is built with per-item edit and delete options, a pick listener
     * that opens the editor, and a clear listener that opens a blank editor.
     */
    private void loadValueAddedTaxes(boolean loadingMode) {
        // The order fixes the action indexes used in handleAction: 0 is edit and 1 is delete.
        List<String> options = new ArrayList<>(Arrays.asList(getString(R.string.edit), getString(R.string.delete)));
        settingApi.getTaxList(new FilterModel())
                .enqueue(new BaseApiCallback<List<TaxModel>>(this) {
                    @Override
                    public void onSuccess(Call<List<TaxModel>> call, Response<List<TaxModel>> response) {
                        List<TaxModel> taxModelList = response.body();
                        if (loadingMode) {
                            listFragment.setItems(taxModelList).render();
                        } else {
                            listFragment = new FullModuleListFragment<>(taxModelList)
                            .setTitle(getString(R.string.setting_value_added))
                            .setSearchQuery(getString(R.string.search))
                            .setClickable(true)
                            .setPickListener(this::openTaxItem)
                            .setHintsAndIndexListener(options, (index, fullModuleItemListModel)
                                    -> onItemAction(index, fullModuleItemListModel)).setClearListener(this::openNewTax);
                        listFragment.show(getSupportFragmentManager(), getClass().getName());
                        }

                    }

                    @Override
                    public void onError(Call<List<TaxModel>> call, Throwable t) {

                    }

                    // A null code opens the editor for a new tax. Request code 886 routes the
                    // result back to onActivityResult.
                    private void openTaxEditor(String taxCode) {
                        Intent intent = new Intent(SettingGeneralActivity.this, SettingTaxActivity.class);
                        intent.putExtra("SELECTED_TAX_CODE", taxCode);
                        SettingGeneralActivity.this.startActivityForResult(intent, 886);
                    }

                    private void openTaxItem(Object o) {
                        TaxModel taxModel = (TaxModel) o;
                        openTaxEditor(taxModel.getCode().toString());
                    }

                    private void onItemAction(int i, FullModuleItemListModel fullModuleItemListModel) {
                        handleAction(i,fullModuleItemListModel, listFragment.getModels());
                    }

                    private void openNewTax() {
                        openTaxEditor(null);
                    }

                    // Delete sends a request for each listed entry whose code equals the chosen
                    // one. On a true result it shows the final message and reloads into the
                    // current fragment; on a false result it shows the error message.
                    private void handleAction(int i, FullModuleItemListModel fullModuleItemListModel,
                                              List<FullModuleItemListModel> models) {
                        switch (i) {
                            case 0:
                                openTaxEditor(fullModuleItemListModel.getCode());
                                break;
                            case 1:
                                ItemModel itemModel = new ItemModel();
                                // The chosen code must be numeric, because Long.valueOf throws on
                                // any other text.
                                itemModel.setCode(Long.valueOf(fullModuleItemListModel.getCode()));
                                for (FullModuleItemListModel model : models) {
                                    if (String.valueOf(model.getCode()).equals(fullModuleItemListModel.getCode()))
                                        settingApi.deleteTax(itemModel).enqueue(new BaseApiCallback<ResultModel>() {
                                            @Override
                                            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                                                ResultModel result = response.body();
                                                if (result.isResult()) {
                                                    Toast.makeText(SettingGeneralActivity.this, result.getFinalMessage().toString(), Toast.LENGTH_SHORT).show();
                                                    loadValueAddedTaxes(true);
                                                } else {
                                                    Toast.makeText(SettingGeneralActivity.this, result.getErrorMessage().toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(Call<ResultModel> call, Throwable t) {
                                                Toast.makeText(SettingGeneralActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                                            }

                                        });
                                }
                                break;
                        }
                    }

                });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request 886 trigger a reload. When listFragment is null, a fresh
        // dialog is opened instead of re-rendering an existing one.
        if (resultCode == Activity.RESULT_OK && requestCode == 886) {
            loadValueAddedTaxes(listFragment != null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before setClickListeners and loadSettingsMenu, since both reach
        // views through it.
        binding =
                ActivitySettingGeneralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListeners();
        loadSettingsMenu();

    }
}
