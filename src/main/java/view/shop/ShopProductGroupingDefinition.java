/*
 * Creates or edits a local product group made of a name and the products picked in
 * ShopProductGroupAddProduct. When the intent carries extras, the group arrives as
 * "LOCAL_PRODUCT_GROUP" and the screen is in update mode with the name locked; otherwise a blank
 * group is created. The group's products go to the picker as "selectedProducts", and the picker's
 * "products" result replaces them. On save the name is checked, a LocalProductGroupModel is built
 * from the view plus the codes of products flagged "0", and it is inserted or updated, finishing
 * with RESULT_OK once the server reports success.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;

import app.adapters.LocalProductGroupAdapter;
import app.service.BaseApiCallback;
import app.service.ShopService;
import app.binding.ShopProductGroupingDefinitionBinding;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import models.ItemModel;
import models.general.ResultModel;
import models.shop.LocalProductGroupModel;
import models.shop.LocalProductGroupViewModel;
import helper.ToastHelper;

public class ShopProductGroupingDefinition extends ShopProductGroupingDefinitionBase
{
    /**
     * Set by initGroup from whether the intent has any extras at all. It picks update over insert
     * on save and disables the name field.
     */
    private boolean isUpdateMode;
    private ShopProductGroupingDefinitionBinding binding;
    private LocalProductGroupViewModel group;
    private ActivityResultLauncher<Intent> resultLauncher;

    @Inject
    ShopService productService;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ShopProductGroupingDefinitionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The launcher is registered in onCreate because AndroidX requires
        // registerForActivityResult before the activity starts. setTag runs before initGroup,
        // which may call setModelToView. setupListeners must come after initGroup because it reads
        // isUpdateMode.
        registerResultLauncher();
        setTag();
        initGroup();

        setupListeners();
    }

    @Keep
    private void setTag()
    {
        setViewModelText(binding.nameEdit, "GroupName");
    }

    private void setupListeners()
    {
        binding.nameLayout.setEnabled(!isUpdateMode);
        binding.imgClose.setOnClickListener(this::onCloseClicked);
        binding.imgHelp.setOnClickListener(this::onHelpClicked);
        binding.saveText.setOnClickListener(this::onSaveClicked);
        binding.addProductLayout.setOnClickListener(this::onAddProductsClicked);
    }

    private void initGroup()
    {
        if (getIntent().getExtras() != null)
        {
            group = (LocalProductGroupViewModel) getIntent().getExtras().getSerializable("LOCAL_PRODUCT_GROUP");
            isUpdateMode = true;
            bindGroup(group);
        } else
        {
            isUpdateMode = false;
            group = new LocalProductGroupViewModel();
        }

        updateEmptyState(group);
    }

    private void bindGroup(LocalProductGroupViewModel viewModel)
    {
        // Every product's flag is reset to "0", so after each bind all listed products count as
        // kept until tapped.
        viewModel.getProducts().forEach(ShopProductGroupingDefinition::resetItemInfo);
        LocalProductGroupAdapter adapter = new LocalProductGroupAdapter(viewModel.getProducts(), this::onProductClicked);
        binding.productRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        binding.productRecycler.setAdapter(adapter);

        setModelToView(viewModel);
    }

    private void registerResultLauncher()
    {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onProductsPicked);
    }

    private LocalProductGroupModel buildGroupModel()
    {
        // Only products still flagged "0" (not toggled off) are sent
        List<Long> productCodes = new ArrayList<>();
        group.getProducts()
                .stream()
                .filter(ShopProductGroupingDefinition::isUnselected)
                .forEach(p -> addProductCode(productCodes, p));

        // The name comes from the view through setViewToModel. The product codes and the logged-in
        // user's code are then set here.
        LocalProductGroupModel model = (LocalProductGroupModel) setViewToModel(LocalProductGroupModel.class);
        model.setProducts(productCodes);
        model.setUserCode(StaticManagerCloud.loginInfoModel.getUserCode());
        return model;
    }

    private void updateEmptyState(LocalProductGroupViewModel viewModel)
    {
        // With no products, the list is hidden and the not-found image and add hint are shown
        // instead.
        if (viewModel.getProducts().size() == 0)
        {
            binding.productRecycler.setVisibility(View.GONE);
            binding.imgNotFound.setVisibility(View.VISIBLE);
            binding.addDescLayout.setVisibility(View.VISIBLE);
        } else
        {
            binding.productRecycler.setVisibility(View.VISIBLE);
            binding.imgNotFound.setVisibility(View.GONE);
            binding.addDescLayout.setVisibility(View.GONE);
        }
    }

    // --- Click Listeners ---
    private void onProductClicked(Object obj)
    {
        ItemModel item = (ItemModel) obj;
        toggleItem(item);
    }

    private void onProductsPicked(ActivityResult result)
    {
        if (result.getResultCode() == RESULT_OK && result.getData() != null)
        {
            List<ItemModel> selected = (List<ItemModel>) result.getData().getSerializableExtra("products");
            group.setProducts(selected);
            // The typed name is copied into group before bindGroup passes group to setModelToView.
            // This way the model written back to the view carries the name currently typed.
            group.setGroupName(binding.nameEdit.getText().toString());

            bindGroup(group);
            updateEmptyState(group);
        }
    }

    private void onCloseClicked(View v)
    {
        closeActivity();
    }

    private void onHelpClicked(View v)
    {
        getHelpList();
    }

    private void onSaveClicked(View v)
    {
        // Saving goes ahead only when checkField accepts the name field.
        if (checkField(binding.nameEdit, null))
        {
            if (isUpdateMode)
            {
                updateGroup();
            } else
            {
                createGroup();
            }
        }
    }

    private void onAddProductsClicked(View v)
    {
        Intent intent = new Intent(this, ShopProductGroupAddProduct.class);
        // The group's current list is passed to the picker, which uses it to pre-flag the rows it
        // loads.
        intent.putExtra("selectedProducts", (Serializable) group.getProducts());
        resultLauncher.launch(intent);
    }

    // --- CRUD ---
    private void createGroup()
    {
        LocalProductGroupModel model = buildGroupModel();
        productService.insertLocalProductGroup(model).enqueue(new BaseApiCallback<ResultModel>(this)
        {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response)
            {
                // When the result is false nothing happens: the screen stays open and shows no
                // message.
                if (response.body().isResult())
                {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t)
            {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    private void updateGroup()
    {
        LocalProductGroupModel model = buildGroupModel();
        productService.updateLocalProductGroup(model).enqueue(new BaseApiCallback<ResultModel>(this)
        {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response)
            {
                if (response.body().isResult())
                {
                    Intent intent = new Intent();
                    // The extra tells the caller that an existing group was changed. It is always
                    // true on this path, because updateGroup runs only in update mode.
                    intent.putExtra("update_mode", isUpdateMode);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t)
            {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    //region Util
    private static boolean isUnselected(ItemModel item)
    {
        // Reads info index 0, which resetItemInfo guarantees exists for every bound product.
        return item.getInfo().get(0).equals("0");
    }

    private static void resetItemInfo(ItemModel m)
    {
        m.setInfo(Arrays.asList("0"));
    }

    private static void addProductCode(List<Long> codes, ItemModel item)
    {
        codes.add(item.getCode());
    }

    private void toggleItem(ItemModel p)
    {
        // The local selected is true when the flag is "0", and the method just flips it. One tap
        // marks a product "1" so buildGroupModel leaves it out, and a second tap restores it.
        boolean selected = p.getInfo().get(0).equals("0");
        List<String> info = p.getInfo();
        if (selected)
        {
            info.set(0, "1");
        } else
        {
            info.set(0, "0");
        }
    }
    //endregion
}
