/*
 * Edits one document-type record through a form whose fields are mapped to model property names,
 * then inserts or updates it on the server. onCreate binds views, wires click listeners, registers
 * each field's tag or text mapping in initTag, and, when the launching intent carries extras,
 * switches to edit mode and fetches the record by code. Each picker field fetches a list from
 * ShopService or AccountingApi and opens a searchable FullModuleListFragment aimed at the clicked
 * field. Picking a parent reshapes which account fields are visible, and picking a moain can
 * enable its matching tafsil field. Saving builds the model from the views, checks the required
 * fields, and closes the screen once the server call succeeds.
 */
package view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.service.AccountingApi;
import app.service.BaseApiCallback;
import app.service.ShopService;

import models.ItemModel;
import models.accounting.GetMoainsReqModel;
import models.general.DlReqModel;
import models.general.ResultModel;
import models.general.TafsiliModel;
import models.shop.DocumentTypeListReqModel;
import models.shop.DocumentTypeModel;
import models.shop.DocumentTypeParentModel;
import models.shop.ParentListReqModel;

import tools.Common;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

import util.MoainChecker;
import helper.ToastHelper;

/**
 * Calls setViewToModel, setModelToView, setViewModelTag, setViewModelText, checkField,
 * closeActivity and getHelpList. None of these is declared in this class.
 */
public class SettingDocumentsTypeActivity extends SettingDocumentsTypeBase {
    private MaterialTextView saveTxt;
    private ImageView closeImg;
    /**
     * The moain fields keep the picked code in their view tag. The tafsil pickers parse that tag
     * as a long moain code, so a moain must be picked before its tafsil.
     */
    private TextInputEditText nameEdt, parentEdt, summeryEdt, customerEdt, baseDocumentTypeEdt,
            stockMoainEdt, inOutMoainEdt, inOutTafsilEdt, finalPriceMoainEdt, finalPriceTafsilEdt;
    private SwitchMaterial effectiveInventorySw, registerDocumentSw;
    private ScrollView scrollView;
    private AppCompatImageView moreImg;
    @Inject
    ShopService settingApi;
    @Inject
    AccountingApi accountingApi;
    /**
     * Set only by loadEditModeIfNeeded. It decides whether onSaveClick updates an existing record
     * or inserts a new one.
     */
    private boolean EDIT_MODE = false;

    /**
     * Must run before setClickListeners and initTag, because both dereference these fields.
     */
    private void bindViews() {
        moreImg = findViewById(R.id.activity_setting_documents_type_img_more);
        closeImg = findViewById(R.id.setting_document_type_close_img);
        saveTxt = findViewById(R.id.setting_document_type_save_txt);
        nameEdt = findViewById(R.id.setting_document_type_name_edt);
        parentEdt = findViewById(R.id.setting_document_type_parent_edt);
        effectiveInventorySw = findViewById(R.id.setting_document_type_effective_inventory_sw);
        registerDocumentSw = findViewById(R.id.setting_document_type_register_document_ability_sw);
        stockMoainEdt = findViewById(R.id.setting_document_type_moain_inventory_edt);
        finalPriceMoainEdt = findViewById(R.id.setting_document_type_moain_fixed_price_edt);
        finalPriceTafsilEdt = findViewById(R.id.setting_document_type_dl_fixed_price_edt);
        inOutMoainEdt = findViewById(R.id.setting_document_type_moain_input_output_product_edt);
        inOutTafsilEdt = findViewById(R.id.setting_document_type_dl_input_output_product_edt);
        customerEdt = findViewById(R.id.setting_document_type_correspondent_edt);
        baseDocumentTypeEdt = findViewById(R.id.setting_document_type_base_document_type_edt);
        summeryEdt = findViewById(R.id.setting_document_type_summery_edt);
        scrollView = findViewById(R.id.setting_document_type_scroll);
    }

    /**
     * Four moain-style fields share one picker. Each tafsil field gets its own entry point so its
     * list is filtered by the code held in the matching moain field.
     */
    private void setClickListeners() {
        moreImg.setOnClickListener(this::onHelpClick);
        parentEdt.setOnClickListener(this::showParentPicker);
        stockMoainEdt.setOnClickListener(this::showMoainPicker);
        finalPriceMoainEdt.setOnClickListener(this::showMoainPicker);
        inOutMoainEdt.setOnClickListener(this::showMoainPicker);
        customerEdt.setOnClickListener(this::showMoainPicker);
        finalPriceTafsilEdt.setOnClickListener(this::showFinalPriceTafsiliPicker);
        inOutTafsilEdt.setOnClickListener(this::showInOutTafsiliPicker);
        baseDocumentTypeEdt.setOnClickListener(this::showBaseDocumentTypePicker);
        saveTxt.setOnClickListener(this::onSaveClick);
        closeImg.setOnClickListener(this::onCloseClick);
    }

    private void showParentPicker(View view) {
        // The parent list is fetched again on every click. The picker title is the hint of the
        // TextInputLayout two parents above the clicked field, so the field must sit inside such a
        // layout or the cast fails.
        settingApi.getDocumentTypeParentList(new ParentListReqModel(true)).enqueue(new BaseApiCallback<List<DocumentTypeParentModel>>() {
            @Override
            public void onSuccess(Call<List<DocumentTypeParentModel>> call, Response<List<DocumentTypeParentModel>> response) {
                List<DocumentTypeParentModel> documentTypeParentModels = response.body();
                new FullModuleListFragment<>(documentTypeParentModels)
                        .setTitle(((TextInputLayout) view.getParent().getParent()).getHint().toString())
                        .setTargetView(view)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setPickListener(this::selectParent)
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            // A failed fetch shows no picker and leaves the field unchanged.
            @Override
            public void onError(Call<List<DocumentTypeParentModel>> call, Throwable t) {
            }

            // Re-applies visibility with originalBaseType false. The submit switch is therefore
            // always checked after a pick, and for a PreFactor parent the inventory switch is
            // cleared and the submit switch unlocked.
            private void selectParent(Object o) {
                applyParentVisibility(((DocumentTypeParentModel) o).getCode(), false);
            }
        });
    }

    private void showMoainPicker(View view) {
        GetMoainsReqModel getMoainsReqModel = new GetMoainsReqModel();
        getMoainsReqModel.setCheckActive(true);
        // Only active moains are requested, because setCheckActive is true.
        accountingApi.getMoainList(getMoainsReqModel).enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> models = response.body();
                new FullModuleListFragment<>(models)
                        .setTitle(((TextInputLayout) view.getParent().getParent()).getHint().toString())
                        .setTargetView(view)
                        .setSearchEnabled(true)
                        .setPickListener(o -> applyEnabled(view, o))
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {
            }

            // Enables a tafsil field only when MoainChecker reports the picked moain has tafsils
            // and the clicked field is the final-price or in-out moain. Stock and customer picks
            // enable nothing, and no path here disables a tafsil field again.
            private void applyEnabled(View view1, Object o) {
                if (MoainChecker.getInstance().hasTafsil(String.valueOf(((ItemModel) o).getCode()))) {
                    if (view1.getId() == finalPriceMoainEdt.getId()) {
                        ((TextInputLayout) finalPriceTafsilEdt.getParent().getParent()).setEnabled(true);
                    } else if (view1.getId() == inOutMoainEdt.getId()) {
                        ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Lists the tafsils under the given moain. No pick listener is set, so apart from
     * setTargetView nothing in this class reacts to the choice.
     */
    private void showTafsiliPicker(View view, long moainCode) {
        DlReqModel dlReqModel = new DlReqModel(false);
        dlReqModel.setMoainCode(moainCode);
        accountingApi.getTafsilList(dlReqModel).enqueue(new BaseApiCallback<List<TafsiliModel>>(this) {
            @Override
            public void onSuccess(Call<List<TafsiliModel>> call, Response<List<TafsiliModel>> response) {
                List<TafsiliModel> models = response.body();
                new FullModuleListFragment<>(models)
                        .setTitle(((TextInputLayout) view.getParent().getParent()).getHint().toString())
                        .setTargetView(view)
                        .setSearchEnabled(true)
                        .show(getSupportFragmentManager(), getClass().toString());
            }

            @Override
            public void onError(Call<List<TafsiliModel>> call, Throwable t) {
            }
        });
    }

    /**
     * The model is built from the views before validation runs, so it is built and then dropped
     * when a required field is empty.
     */
    private void onSaveClick(View view) {
        DocumentTypeModel model = (DocumentTypeModel) setViewToModel(DocumentTypeModel.class);
        if (validateFields()) {
            if (EDIT_MODE) {
                updateDocumentType(model);
            } else {
                saveNewDocumentType(model);
            }
        }
    }

    private boolean validateFields() {
        // Only name, parent and stock moain are required. The price, in-out, customer and
        // base-type fields may stay empty.
        return checkField(new ArrayList<>(Arrays.asList(nameEdt, parentEdt, stockMoainEdt)),
                scrollView);
    }

    private void saveNewDocumentType(DocumentTypeModel model) {
        // On success it shows the saved message and finishes. The ResultModel body is not read
        // here.
        settingApi.insertDocumentType(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                Toast.makeText(SettingDocumentsTypeActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                SettingDocumentsTypeActivity.this.finish();
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                // The throwable's message is shown through ToastHelper, and the screen stays open
                // so the user can retry.
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    private void updateDocumentType(DocumentTypeModel model) {
        // Mirrors saveNewDocumentType but calls the update endpoint. It has the same
        // finish-on-success and toast-on-error handling.
        settingApi.updateDocumentType(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                Toast.makeText(SettingDocumentsTypeActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                SettingDocumentsTypeActivity.this.finish();
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    private void showInOutTafsiliPicker(View view) {
        // Long.parseLong needs inOutMoainEdt's tag to hold a numeric code. That tag is in place
        // once a moain has been picked or a saved record has been bound.
        showTafsiliPicker(view, Long.parseLong(inOutMoainEdt.getTag().toString()));
    }

    private void showFinalPriceTafsiliPicker(View view) {
        // Same rule as the in-out picker, using the final-price moain's tag as the filter code.
        showTafsiliPicker(view, Long.parseLong(finalPriceMoainEdt.getTag().toString()));
    }

    private void onCloseClick(View view) {
        closeActivity();
    }

    private void onHelpClick(View view) {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.help));
        // The popup holds a single entry, so the only selectable index is 0.
        Common.get().popUpItemCreate(moreImg, list, this::onHelpMenuSelected);
    }

    private void onHelpMenuSelected(Object o) {
        if ((int) o == 0) {
            getHelpList();
        }
    }

    private void showBaseDocumentTypePicker(View view) {
        // Only sale-kind document types are offered as the base document type.
        DocumentTypeListReqModel documentTypeListReqModel = new DocumentTypeListReqModel(AppEnums.DocumentKind.SaleDocument.getValue());
        settingApi.getDocumentTypeLiteList(documentTypeListReqModel).enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> itemModels = response.body();
                new FullModuleListFragment<>(itemModels)
                        .setTitle(((TextInputLayout) view.getParent().getParent()).getHint().toString())
                        .setTargetView(view)
                        .setSearchEnabled(true)
                        .show(getSupportFragmentManager(), getClass().toString());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {

            }
        });
    }

    /**
     * First resets the form to a common state: the submit switch is locked and forced on, unless a
     * saved PreFactor type is being bound, and all
     * four price and in-out fields are hidden. Starting from this hidden state means fields shown
     * for a previously picked parent do not stay visible.
     */
    private void applyParentVisibility(long parentCode, boolean originalBaseType) {
        // For a user pick, originalBaseType is false, so the switch is always checked. When a
        // saved record is bound, a PreFactor parent keeps its stored value, and any other parent
        // forces the switch on.
        if (!originalBaseType || parentCode != AppEnums.DocumentType.PreFactor.getCode())
            registerDocumentSw.setChecked(true);
        // The switch is locked for every parent here; only the PreFactor branch below unlocks it.
        registerDocumentSw.setEnabled(false);
        registerDocumentSw.setClickable(false);
        ((TextInputLayout) finalPriceMoainEdt.getParent().getParent()).setVisibility(View.GONE);
        ((TextInputLayout) finalPriceTafsilEdt.getParent().getParent()).setVisibility(View.GONE);
        ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setVisibility(View.GONE);
        ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setVisibility(View.GONE);
        // SaleFactor, SaleRefund and BuyRefund show all four fields, each with its own in-out
        // hints. BuyFactor and any other code leave them hidden. For example, choosing a
        // SaleRefund parent shows the fields with the sale-refund hints.
        if (parentCode == AppEnums.DocumentType.SaleFactor.getCode()) {
            ((TextInputLayout) finalPriceMoainEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) finalPriceTafsilEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setHint(R.string.moain_input_output_product);
            ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setHint(R.string.dl_input_output_product);
        } else if (parentCode == AppEnums.DocumentType.BuyFactor.getCode()) {
            ((TextInputLayout) finalPriceMoainEdt.getParent().getParent()).setVisibility(View.GONE);
            ((TextInputLayout) finalPriceTafsilEdt.getParent().getParent()).setVisibility(View.GONE);
            ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setVisibility(View.GONE);
            ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setVisibility(View.GONE);
        } else if (parentCode == AppEnums.DocumentType.SaleRefund.getCode()) {
            ((TextInputLayout) finalPriceMoainEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) finalPriceTafsilEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setHint(R.string.sale_refound_moain);
            ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setHint(R.string.sale_refound_dl);
        } else if (parentCode == AppEnums.DocumentType.BuyRefund.getCode()) {
            ((TextInputLayout) finalPriceMoainEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) finalPriceTafsilEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutMoainEdt.getParent().getParent()).setHint(R.string.control_buy_refound_moain);
            ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setVisibility(View.VISIBLE);
            ((TextInputLayout) inOutTafsilEdt.getParent().getParent()).setHint(R.string.control_buy_refound_dl);
        } else if (parentCode == AppEnums.DocumentType.PreFactor.getCode()) {
            // Only a user pick clears the inventory switch. A bound PreFactor record keeps its
            // stored inventory value.
            if (!originalBaseType) effectiveInventorySw.setChecked(false);
            registerDocumentSw.setEnabled(true);
            registerDocumentSw.setClickable(true);
        }
    }

    private void loadEditModeIfNeeded() {
        // Any extras at all switch to edit mode. If the DOCUMENT_TYPE_Code key is absent, getLong
        // returns 0 and code 0 is requested.
        if (getIntent().getExtras() != null) {
            EDIT_MODE = true;
            loadDocumentType(getIntent().getExtras().getLong("DOCUMENT_TYPE_Code"));
        }
    }

    private void loadDocumentType(long code) {
        ItemModel itemModel = new ItemModel();
        itemModel.setCode(code);
        settingApi.getDocumentType(itemModel).enqueue(new BaseApiCallback<DocumentTypeModel>() {
            @Override
            public void onSuccess(Call<DocumentTypeModel> call, Response<DocumentTypeModel> response) {
                bindModel(response.body());
            }

            @Override
            public void onError(Call<DocumentTypeModel> call, Throwable t) {

            }

            // Fills the views first, then applies visibility with originalBaseType true so the
            // stored switch values survive. The exception is the submit switch, which is still
            // forced on for parents other than PreFactor.
            private void bindModel(DocumentTypeModel model) {
                setModelToView(model);
                applyParentVisibility(model.getParentCode(), true);
            }
        });
    }

    /**
     * Each call ties a view to a named property, through its tag for codes and switch states and
     * through its text for names and free text. The picker fields carry both a code tag and a name
     * text.
     */
    @Keep
    private void initTag() {
        setViewModelText(nameEdt, "Name");
        setViewModelTag(parentEdt, "ParentCode");
        setViewModelText(parentEdt, "ParentName");
        setViewModelTag(effectiveInventorySw, "IsEffectInventory");
        setViewModelTag(registerDocumentSw, "CanSubmitDocument");
        setViewModelTag(stockMoainEdt, "StockMoainCode");
        setViewModelText(stockMoainEdt, "StockMoainName");
        setViewModelTag(finalPriceMoainEdt, "FinalPriceMoainCode");
        setViewModelText(finalPriceMoainEdt, "FinalPriceMoainName");
        setViewModelTag(finalPriceTafsilEdt, "FinalPriceTafsilCode");
        setViewModelText(finalPriceTafsilEdt, "FinalPriceTafsilName");
        setViewModelTag(inOutMoainEdt, "InOutMoainCode");
        setViewModelText(inOutMoainEdt, "InOutMoainName");
        setViewModelTag(inOutTafsilEdt, "InOutTafsilCode");
        setViewModelText(inOutTafsilEdt, "InOutTafsilName");
        setViewModelTag(customerEdt, "CustomerMoainCode");
        setViewModelText(customerEdt, "CustomerMoainName");
        setViewModelTag(baseDocumentTypeEdt, "BaseDocumentTypeCode");
        setViewModelText(baseDocumentTypeEdt, "BaseDocumentTypeName");
        setViewModelText(summeryEdt, "Summery");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_documents_type);
        bindViews();
        setClickListeners();
        // initTag runs before loadEditModeIfNeeded, so the mappings exist before a fetched model
        // is bound with setModelToView.
        initTag();
        loadEditModeIfNeeded();
    }
}
