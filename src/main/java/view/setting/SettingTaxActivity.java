/*
 * Creates or edits a tax made of a title, a description, the sale document types it applies to,
 * and dated tax/toll detail rows. A non-empty SELECTED_TAX_CODE extra switches the screen to edit
 * mode. Start-up first fetches the sale document types. In edit mode it then fetches the existing
 * tax, ticks its types and fills the fields and detail list, so the checkbox adapter exists only
 * after the network calls succeed. Detail rows are edited in SettingAddTaxValidationActivity and
 * come back through request 311, where they are appended or replaced. Saving validates the input,
 * builds a TaxViewModel and inserts or updates it, returning RESULT_OK on success.
 */
package view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapters.CheckBoxAdapter;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import common.AppEnums;

import component.RtlGridLayoutManager;

import app.database.ItemFactory;

import java.util.ArrayList;
import java.util.List;

import models.CheckedModel;
import models.ItemModel;
import models.general.ResultModel;
import models.setting.TaxDetailModel;
import models.setting.TaxViewModel;
import models.shop.DocumentTypeListReqModel;
import models.shop.TaxModel;

import other.NotScrollRecyclerView;

import app.service.BaseApiCallback;
import app.service.ShopService;

import app.helpers.ReflectionMapper;

import retrofit2.Call;
import retrofit2.Response;
import helper.ToastHelper;

public class SettingTaxActivity extends SettingTaxBase {

    // --------------------------- object ---------------------------

    private boolean isEditMode;
    /**
     * A non-empty value means edit mode, and it must parse as a long because loadExistingTax
     * converts it with Long.valueOf.
     */
    private String selectedTaxCode;

    /**
     * Filled only in edit mode by loadExistingTax; buildTaxModel reads its code, so an edit-mode
     * save depends on that fetch having finished.
     */
    private TaxViewModel tax;

    /**
     * Created only after the document type request succeeds, and buildTaxModel reads the ticked
     * entries from it.
     */
    private CheckBoxAdapter factorAdapter;

    // --------------------------- view ---------------------------

    private NotScrollRecyclerView checkboxRecycler;
    private TextInputEditText titleEdt;
    private TextInputEditText summaryEdt;
    private NotScrollRecyclerView listRecycler;
    private MaterialTextView addTaxTxt;
    private ImageView closeImg;
    private MaterialTextView saveTxt;
    private ScrollView scrollView;
    private LinearLayoutCompat addTaxLay;
    private AppCompatImageView helpImg;

    // --------------------------- list ---------------------------

    private List<TaxDetailModel> taxDetails = new ArrayList<>();

    // --------------------------- etc ---------------------------

    ShopService apiService;

    // --------------------------- initial fun ---------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tax);
        bindViews();
        // Runs before loadFactors because that request's callback branches on isEditMode.
        readIntentExtras();
        bindClicks();
        loadFactors();
    }

    // --------------------------- event ----------------------------------------------------------------------------------------------------------------------------------------------

    private void onHelpClicked(View view) {
        getHelpList();
    }

    private void onAddTaxClicked(View view) {
        openTaxDetail(null, true);
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void onSaveClicked(View view) {
        // Nothing is sent unless validation passes; the mode then decides between update and
        // insert.
        if (validateInput()) {
            if (isEditMode)
                updateTax();
            else
                saveNewTax();
        }
    }

    // --------------------------- action fun -----------------------------------------------------------------------------------------------------------------------------------

    private void bindClicks() {
        helpImg.setOnClickListener(this::onHelpClicked);
        addTaxLay.setOnClickListener(this::onAddTaxClicked);
        closeImg.setOnClickListener(this::onCloseClicked);
        saveTxt.setOnClickListener(this::onSaveClicked);
    }

    private void bindViews() {
        checkboxRecycler = findViewById(R.id.setting_tax_checkbox_recycler);
        titleEdt = findViewById(R.id.setting_tax_header_title_edt);
        summaryEdt = findViewById(R.id.setting_tax_header_summery_txt);
        listRecycler = findViewById(R.id.setting_tax_list_recycler);
        addTaxTxt = findViewById(R.id.setting_tax_add_tax_txt);
        closeImg = findViewById(R.id.setting_tax_toolbar_close_img);
        saveTxt = findViewById(R.id.setting_tax_toolbar_save_txt);
        scrollView = findViewById(R.id.setting_document_type_scroll);
        addTaxLay = findViewById(R.id.setting_tax_add_tax_lin);
        helpImg = (AppCompatImageView) findViewById(R.id.activity_setting_tax_img_help);
    }

    private void readIntentExtras() {
        // With no extras at all, isEditMode stays false and taxDetails keeps its initial empty
        // list.
        if (getIntent().getExtras() != null) {
            // The "" default makes a missing key behave like a new tax.
            selectedTaxCode = getIntent().getExtras().getString("SELECTED_TAX_CODE", "");
            if (!selectedTaxCode.equals("")) {
                isEditMode = true;
            } else {
                isEditMode = false;
                taxDetails = new ArrayList<>();
            }
        }
    }

    private boolean validateInput() {

        //check tax detail
        if (taxDetails == null || taxDetails.isEmpty()) {

            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.force_fill_one_row_tax)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
            return false;
        }

        // The inherited checkField validates the title and is also given the scroll view.
        return checkField(titleEdt, scrollView);
    }

    private void setupCheckboxList(List<CheckedModel> list) {
        factorAdapter = new CheckBoxAdapter(list);
        // Lays the document type checkboxes out in two columns using a right-to-left grid.
        checkboxRecycler.setLayoutManager(new RtlGridLayoutManager(this, 2));
        checkboxRecycler.setNestedScrollingEnabled(true);
        checkboxRecycler.setAdapter(factorAdapter);
    }

    private TaxViewModel buildTaxModel() {

        TaxViewModel taxViewModel = new TaxViewModel();
        TaxModel taxModel = new TaxModel();

        // The code is copied only when editing, so an insert sends a tax without a code and an
        // update carries the existing one.
        if (isEditMode)
            if (tax.getTax().getCode() != null)
                taxModel.setCode(tax.getTax().getCode());

        taxModel.setName(titleEdt.getText().toString());
        taxModel.setDescription(summaryEdt.getText().toString());
        taxViewModel.setTax(taxModel);

        List<Long> taxFactorCode = new ArrayList<>();

        // Only checked entries contribute, so their codes become the list of document types the
        // tax applies to.
        for (CheckedModel model : factorAdapter.getItems()) {
            if (model.isChecked())
                taxFactorCode.add(model.getCode(true));
        }

        taxViewModel.setTaxFactorCodeList(taxFactorCode);
        taxViewModel.setTaxDetailList(taxDetails);

        return taxViewModel;
    }

    private void showTaxDetailList() {
        List itemList = new ArrayList<>();

        for (TaxDetailModel taxDetailModel : taxDetails) {

            // Each row's title joins resource strings with the local from-date. Its subtitle shows
            // the tax and toll percentages, so a detail with tax 9 and toll 3 shows both numbers,
            // each followed by the percent symbol.
            String title = getString(R.string.valid_from) + getString(R.string.two_points) + taxDetailModel.getFromDateLocal();

            String summery = getString(R.string.tax) + getString(R.string.two_points) + taxDetailModel.getTaxValue() + getString(R.string.percent_symbol) +
                    getString(R.string.space) + getString(R.string.and) + getString(R.string.space) +
                    getString(R.string.toll) + getString(R.string.two_points) + taxDetailModel.getTollValue() + getString(R.string.percent_symbol);

            // The list item's code is the detail's CodeSl_Tax, which onTaxDetailClicked uses to
            // find the detail again.
            itemList.add(ItemFactory.getInstance().buildItem(taxDetailModel.getCodeSl_Tax(), title, summery));
        }

        // The whole list is rebuilt from taxDetails on every call, so callers change taxDetails
        // first and then call this.
        createTwoLineListRecycler(itemList, null, listRecycler, true, null, false, false,
                null, this::onTaxDetailClicked);
    }

    private void loadFactors() {

        // Only sale document kinds are requested, so only those types can be attached to a tax.
        DocumentTypeListReqModel reqModel = new DocumentTypeListReqModel(AppEnums.DocumentKind.SaleDocument.getValue());

        apiService.getDocumentTypeLiteList(reqModel).enqueue(new BaseApiCallback<List<ItemModel>>() {
            @Override
            public void onError(Call<List<ItemModel>> call, Throwable e) {
                Toast.makeText(SettingTaxActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                // If loading the document types fails, the screen closes, since the form cannot be
                // filled without them.
                finish();
            }

            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> itemList = response.body();
                // Each returned ItemModel is mapped to a CheckedModel so it can carry a checked
                // flag.
                List<CheckedModel> factorList = ReflectionMapper.getInstance().convertList(itemList, CheckedModel.class);

                // In edit mode the checkbox grid waits for the existing tax, so its boxes can be
                // ticked before the adapter is built.
                if (isEditMode) {
                    loadExistingTax(factorList);
                } else {
                    setupCheckboxList(factorList);
                }
            }
        });
    }

    private void loadExistingTax(List<CheckedModel> checkedFactors) {

        ItemModel itemModel = new ItemModel();
        // selectedTaxCode must be numeric here; Long.valueOf throws otherwise.
        itemModel.setCode(Long.valueOf(selectedTaxCode));

        apiService.getTax(itemModel).enqueue(new BaseApiCallback<TaxViewModel>() {
            @Override
            public void onError(Call<TaxViewModel> call, Throwable e) {
                Toast.makeText(SettingTaxActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                // Failing to load the tax also closes the screen, before any field is filled.
                finish();
            }

            @Override
            public void onSuccess(Call<TaxViewModel> call, Response<TaxViewModel> response) {
                tax = response.body();

                //factor list
                List<Long> taxFactorCodeList = tax.getTaxFactorCodeList();

                // Ticks each document type whose code appears in the tax's list; for example,
                // codes [4, 7] tick entries 4 and 7 and leave the rest unticked.
                for (long taxFactorCode : taxFactorCodeList) {
                    for (CheckedModel model : checkedFactors) {
                        if (model.getCode(true) == taxFactorCode) {
                            model.setChecked(true);
                        }
                    }
                }

                // The grid is built after ticking, so the adapter starts with the saved selection.
                setupCheckboxList(checkedFactors);

                //details
                taxDetails = ReflectionMapper.getInstance().convertList(tax.getTaxDetailList(), TaxDetailModel.class);

                titleEdt.setText(tax.getTax().getName());
                summaryEdt.setText(tax.getTax().getDescription());

                showTaxDetailList();
            }
        });
    }

    private void saveNewTax() {

        apiService.insertTax(buildTaxModel()).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onError(Call<ResultModel> call, Throwable e) {
                // On failure only a toast is shown and the screen stays open, so the user can try
                // again.
                ToastHelper.show(getBaseContext(), e.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {

                ResultModel resultModel = response.body();
                // When the result flag is false, nothing is shown and the screen stays open.
                if (resultModel.isResult()) {
                    Toast.makeText(SettingTaxActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void updateTax() {
        TaxViewModel model = new TaxViewModel();

        model = buildTaxModel();

        apiService.updateTax(model).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onError(Call<ResultModel> call, Throwable e) {
                ToastHelper.show(getBaseContext(), e.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel resultModel = response.body();
                // Same success handling as saveNewTax: toast, RESULT_OK, then finish.
                if (resultModel.isResult()) {
                    Toast.makeText(SettingTaxActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void openTaxDetail(TaxDetailModel model, boolean isNewTaxDetail) {

        Intent intent = new Intent(this, SettingAddTaxValidationActivity.class);
        // The model is null for a new row. onActivityResult reads IS_NEW_TAX_DETAILS from the
        // returned data to choose between append and replace.
        intent.putExtra("TAX_TOLL_VALUE", model);
        intent.putExtra("IS_NEW_TAX_DETAILS", isNewTaxDetail);
        // 311 is the request code that onActivityResult checks.
        startActivityForResult(intent, 311);
    }

    // --------------------------- interface click ------------------------------------------------------------------------------------------------------------------------------

    private void onTaxDetailClicked(Object object) {
        ItemModel itemModel = (ItemModel) object;

        for (TaxDetailModel detailModel : taxDetails) {
            // The list item's code holds the detail's code as a Long; they are compared by value.
            if (itemModel.getCode() == detailModel.getCodeSl_Tax()) {
                // Only the first matching detail is opened, because the loop breaks once it opens
                // one.
                openTaxDetail(detailModel, false);
                break;
            }
        }
    }

    // --------------------------- override ---------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results are ignored, so taxDetails stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 311) {
                TaxDetailModel taxDetail = (TaxDetailModel) data.getExtras().getSerializable("TAX_TOLL_VALUE");

                // A new row is appended; an existing one replaces every entry with the same
                // CodeSl_Tax.
                if (data.getExtras().getBoolean("IS_NEW_TAX_DETAILS")) {
                    taxDetails.add(taxDetail);
                    showTaxDetailList();
                } else {
                    for (int i = 0; i < taxDetails.size(); i++) {
                        if (taxDetails.get(i).getCodeSl_Tax() == taxDetail.getCodeSl_Tax()) {
                            taxDetails.set(i, taxDetail);
                        }
                        showTaxDetailList();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the base class's closeActivity instead of finishing directly.
        closeActivity();
    }
}
