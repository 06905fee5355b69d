/*
 * Screen for linking a sub unit to a product's main unit. The launching intent must carry the full
 * unit list under "CodeNameModelList" and the chosen main unit under "SelectedMainUnit". loadUnits
 * drops the main unit from the list, and tapping the dropdown opens a searchable
 * FullModuleListFragment over the rest. When both fields pass checkField, the record button builds
 * a LinkKalaUnitModel from the dropdown's tag (code), its text (name) and the quantity (ratio),
 * returns it under "SubUnit" with RESULT_OK, and closes the screen.
 */
package view.unusedView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import base.BaseActivity;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import models.shop.LinkKalaUnitModel;
import models.shop.UnitModel;

import tools.Common;

public class ProductSubUnit extends BaseActivity {

    private AppCompatImageView  moreButton;
    private AppCompatImageView  closeButton;
    private MaterialTextView    recordButton;

    private TextInputLayout     dropdownLayout;
    private TextInputLayout     quantityLayout;
    private TextInputEditText   dropdownEdit;
    private TextInputEditText   quantityEdit;
    private MaterialTextView    mainUnitText;

    /**
     * Read from the intent; its name fills mainUnitText, and its code excludes it from unitList.
     */
    private UnitModel           selectedMainUnit;
    /**
     * Choices offered by the dropdown, built in loadUnits.
     */
    private List<UnitModel>     unitList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while BaseActivity's
        // onCreate runs.
        setContentView(R.layout.product_sub_unit);
        super.onCreate(savedInstanceState);
        findViews();
        bindListeners();
        // Runs after findViews because it writes the main unit's name into mainUnitText.
        loadUnits();
    }


    private void findViews(){
        moreButton      = findViewById(R.id.product_sub_unit_img_more);
        closeButton     = findViewById(R.id.product_sub_unit_close);
        recordButton    = findViewById(R.id.product_sub_unit_record);
        quantityLayout  = findViewById(R.id.product_sub_unit_quantity_layout);
        dropdownLayout  = findViewById(R.id.product_sub_unit_dropdown_layout);
        quantityEdit    = findViewById(R.id.product_sub_unit_quantity_edt);
        dropdownEdit    = findViewById(R.id.product_sub_unit_dropdown_edt);
        mainUnitText    = findViewById(R.id.product_main_unit_txt);
    }

    private void bindListeners(){
        moreButton.setOnClickListener(view -> onMoreClicked(view));
        closeButton.setOnClickListener(view -> onCloseClicked(view));
        recordButton.setOnClickListener(view -> onRecordClicked(view));
        dropdownEdit.setOnClickListener(view -> onDropdownClicked(view));
    }

    private void onMoreClicked(View view){
        List<Object> sortByDialogRow = new ArrayList<>();
        sortByDialogRow.add(getString(R.string.help));
        Common.get().popUpItemCreate(moreButton, sortByDialogRow, i -> {

        });
    }

    private void onCloseClicked(View view){
        finish();
    }

    private void onRecordClicked(View view){

        if (validateFields()){

            LinkKalaUnitModel linkKalaUnitModel = new LinkKalaUnitModel();

            // The code comes from the dropdown's tag, not its text; a tag of "5" gives code 5, and
            // non-numeric text throws NumberFormatException.
            linkKalaUnitModel.setCodeUnit(Long.parseLong(dropdownEdit.getTag().toString()));
            // A typed quantity of "12" becomes ratio 12; empty or non-numeric text throws
            // NumberFormatException.
            linkKalaUnitModel.setRatio(Long.valueOf(quantityEdit.getText().toString()));
            linkKalaUnitModel.setNameUnit(dropdownEdit.getText().toString());

            Intent i = new Intent();
            // The caller reads the model back from the result Intent under the "SubUnit" key.
            i.putExtra("SubUnit", linkKalaUnitModel);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    private void onDropdownClicked(View view){
        String type = getString(R.string.sub_unit);
        // Opens over unitList with search enabled, targets the tapped field, and uses this class
        // name as the fragment tag.
        new FullModuleListFragment<>(unitList)
                .setTitle(type)
                .setTargetView(view)
                .setSearchEnabled(true)
                .setClickable(true)
                .show(this.getSupportFragmentManager(), getClass().getName());
    }

    private void loadUnits(){
        // getExtras() and both keys must be present, or the code below throws
        // NullPointerException.
        List<UnitModel> mainUnitList = (List<UnitModel>) getIntent().getExtras()
                .getSerializable("CodeNameModelList");

        selectedMainUnit  = (UnitModel) getIntent().getExtras()
                .getSerializable("SelectedMainUnit");

        unitList = new ArrayList<>();
        for (UnitModel model : mainUnitList) {
            // Units with codes 1, 2 and 3 and a main unit of 2 leave 1 and 3 in the dropdown.
            if (model.getCode()!=selectedMainUnit.getCode())
                unitList.add(model);
        }
        mainUnitText.setText(selectedMainUnit.getName());
    }

    private boolean validateFields(){
        // The quantity and dropdown fields go to the inherited checkField with null as its second
        // argument; recording goes ahead only when it returns true.
        List<EditText> fields = new ArrayList<>();
        fields.add(quantityEdit);
        fields.add(dropdownEdit);
        return checkField(fields, null);
    }
}
