/*
 * Creates or edits one product group. If the launching intent has extras, the screen enters edit
 * mode, shows the code as read-only and fills in the name; otherwise the code field is hidden.
 * Save checks the name and then inserts or updates through the shop service. A successful result
 * returns RESULT_OK and finishes, so the caller can reload. initViews must run first in onCreate,
 * because setTag, setListeners and loadEditData all use the views it looks up.
 */
package view.store;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ProductGroupBinding;
import app.helpers.TextHelper;
import app.service.BaseApiCallback;
import app.service.ShopService;

import models.ItemModel;
import models.general.ResultModel;

import tools.Common;

import retrofit2.Response;

public class StoreAddProductGrp extends AddProductGrpActivityBase {

    /**
     * Shop API client that createItem and updateItem call.
     */
    ShopService itemService;
    private ProductGroupBinding binding;
    private TextInputEditText nameEdit;
    private TextInputEditText codeEdit;
    private TextInputLayout codeLayout;
    private AppCompatImageView moreImage;
    private MaterialTextView saveView;
    private AppCompatImageView closeImage;
    /**
     * Set only by loadEditData when the intent has extras; onSaveClicked reads it to choose update
     * over insert.
     */
    private boolean isEditMode = false;

    private void initViews() {
        saveView = findViewById(R.id.product_group_define_save_view);
        closeImage = findViewById(R.id.product_group_define_close_img);
        nameEdit = findViewById(R.id.product_group_define_name_edt);
        codeLayout = findViewById(R.id.product_group_define_code_lay);
        codeEdit = findViewById(R.id.product_group_define_code_edt);
        moreImage = findViewById(R.id.activity_store_add_product_group_img_more);
    }

    /**
     * Only the name is sent, since the code field is hidden for a new group. The wait indicator is
     * cleared only on the failure paths, because a successful save finishes the activity.
     */
    private void createItem() {
        showWait(true);
        ItemModel model = new ItemModel();
        model.setName(nameEdit.getText().toString());
        itemService.insertProductGroup(model).enqueue(new BaseApiCallback<>() {
            @Override
            public void onSuccess(retrofit2.Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel res = response.body();
                // A false result keeps the form open and shows the server's error message in a
                // snackbar, so the user can correct it and save again.
                if (res.isResult()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showWait(false);
                    Snackbar.make(getRootView(), res.getErrorMessage().toString(),
                            Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(retrofit2.Call<ResultModel> call, Throwable error) {
                showWait(false);
                Toast.makeText(StoreAddProductGrp.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The popup hands back the picked position as a boxed Integer; position 0 is the only entry
     * showMoreMenu adds (help), so any other value does nothing.
     */
    private void onHelpSelected(Object object) {
        int index = (int) object;
        if (index == 0)
            getHelpList();
    }

    private void showMoreMenu(View v) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.help));
        Common.get().popUpItemCreate(moreImage, items, this::onHelpSelected);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        if (isInputValid()) {
            if (isEditMode)
                updateItem();
            else
                createItem();
        }
    }

    /**
     * No extras means a new group, so the code layout is hidden. With extras, the ItemModel under
     * key GrpProduct (put there by StoreProductGrpList.openEditGroup) fills the form, and the code
     * is shown but disabled so it cannot be changed while editing.
     */
    private void loadEditData() {
        if (getIntent().getExtras() == null)
            codeLayout.setVisibility(View.GONE);
        else {
            codeLayout.setVisibility(View.VISIBLE);
            ItemModel itemModel = (ItemModel) getIntent().getExtras().getSerializable("GrpProduct");
            codeEdit.setText(itemModel.getCode().toString());
            nameEdit.setText(itemModel.getName());
            codeEdit.setEnabled(false);
            isEditMode = true;
        }
    }

    /**
     * Builds the ItemModel through setViewToModel from the views registered in setTag, rather than
     * reading the fields directly; unlike createItem it does not toggle the wait indicator.
     */
    private void updateItem() {
        var viewModel = (ItemModel) setViewToModel(ItemModel.class);
        itemService.updateProductGroup(viewModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onError(retrofit2.Call<ResultModel> call, Throwable error) {
                Toast.makeText(StoreAddProductGrp.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                TextHelper.getInstance().logError(error);
            }

            @Override
            public void onSuccess(retrofit2.Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel res = response.body();
                // RESULT_OK is what makes StoreProductGrpList.onAddResult reload its list after
                // this screen closes.
                if (res.isResult()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Snackbar.make(getRootView(), res.getErrorMessage().toString(),
                            Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }


    private void setTag() {
        setViewModelText(nameEdit, "Name");
        setViewModelText(codeEdit, "Code");
    }

    /**
     * Only the name is checked, because the user never types the code.
     */
    private boolean isInputValid() {
        return checkField(nameEdit, null);
    }

    private void setListeners() {
        moreImage.setOnClickListener(this::showMoreMenu);
        closeImage.setOnClickListener(this::onCloseClicked);
        saveView.setOnClickListener(this::onSaveClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductGroupBinding.inflate(getLayoutInflater());
        setContentView(R.layout.activity_store_add_product_group);
        setRecentActivity(this.getClass().getName(), getString(R.string.product_group), "Store", "");
        initViews();
        setTag();
        setListeners();
        // Runs after initViews and setTag, so the views it fills and disables have already been
        // found.
        loadEditData();
    }
}
