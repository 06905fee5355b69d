/*
 * Creates or edits a product unit that has a name and a decimal count. If the launching intent has
 * extras, the UnitModel under key Unit is shown in the form and saving updates it; otherwise
 * saving inserts a new unit. Both calls build the model from the views registered in initTag. On
 * success they return RESULT_OK, so StoreMainActivity reloads its unit list.
 */
package view.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.UnitBinding;
import app.service.BaseApiCallback;
import app.service.ShopService;

import models.general.ResultModel;
import models.shop.UnitModel;

import retrofit2.Response;

public class StoreAddProductUnit extends AddProductUnitActivityBase {
    ShopService unitService;
    private UnitBinding binding;
    /**
     * Becomes true only when loadUnitForEdit finds extras; onSaveClicked uses it to pick update or
     * insert.
     */
    private boolean isEditMode;

    private void onHelpClicked(View v) {
        getHelpList();
    }

    private void onSaveClicked(View v) {
        if (isInputValid()) {
            if (isEditMode)
                updateUnit();
            else
                createUnit();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The decimal count defaults to 0 before any edit data is applied, so a new unit starts with
     * that required field filled; in edit mode setModelToView then fills the form from the passed
     * unit.
     */
    private void loadUnitForEdit() {
        binding.decimalEdit.setText("0");
        if (getIntent().getExtras() != null) {
            UnitModel unitModel =
                    (UnitModel) getIntent().getExtras().getSerializable("Unit");

            isEditMode = true;
            setModelToView(unitModel);
        }
    }

    private void updateUnit() {
        UnitModel unitModel = (UnitModel) setViewToModel(UnitModel.class);
        unitService.updateUnit(unitModel).enqueue(new BaseApiCallback<>(this) {
            @Override
            public void onError(retrofit2.Call<ResultModel> call, Throwable error) {
                Toast.makeText(StoreAddProductUnit.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(retrofit2.Call<ResultModel> call, Response<ResultModel> response) {
                // Any successful HTTP response counts as saved here: RESULT_OK is returned and the
                // screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The name field is registered twice: its text under Name and its tag under Code, so one view
     * supplies both properties of the unit.
     */
    @Keep
    private void initTag() {
        setViewModelText(binding.nameEdit, "Name");
        setViewModelTag(binding.nameEdit, "Code");
        setViewModelText(binding.decimalEdit, "DecimalCount");
    }

    /**
     * Both the name and the decimal count must be filled; the decimal field starts at 0 from
     * loadUnitForEdit.
     */
    private boolean isInputValid() {
        List<EditText> texts = new ArrayList<>();
        texts.add(binding.nameEdit);
        texts.add(binding.decimalEdit);
        return checkField(texts, null);
    }

    private void setListeners() {
        binding.helpImg.setOnClickListener(this::onHelpClicked);
        binding.saveText.setOnClickListener(this::onSaveClicked);
        binding.closeImg.setOnClickListener(this::onBackClicked);
    }

    private void createUnit() {
        UnitModel unitModel = (UnitModel) setViewToModel(UnitModel.class);
        unitService.insertUnit(unitModel).enqueue(new BaseApiCallback<>(this) {
            @Override
            public void onSuccess(retrofit2.Call<ResultModel> call, Response<ResultModel> response) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(retrofit2.Call<ResultModel> call, Throwable error) {
                Toast.makeText(StoreAddProductUnit.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * setContentView uses the binding's root, so every view comes from the binding;
     * loadUnitForEdit runs after initTag so the registrations exist before the form is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRecentActivity(this.getClass().getName(), getString(R.string.product_unit), "Store", "");
        setListeners();
        initTag();
        loadUnitForEdit();
    }
}
