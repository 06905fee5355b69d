/*
 * Shows the shop definitions menu and manages local product groups. The menu offers a price-list
 * entry, only with the matching treasury permission, and a product-grouping entry that fetches
 * groups and shows them in a FullModuleListFragment. Picking a group, or the list's clear action,
 * opens ShopProductGroupingDefinition through editLauncher, and an OK result refetches the groups.
 * The one list action, delete, asks for confirmation and then sends a delete request by group
 * name. After that the list is refreshed in place inside the existing listFragment.
 */
package view.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.example.fullmodulelist.FullModuleItemListModel;
import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import app.binding.ShopDefinitionsBinding;
import app.database.ItemFactory;
import app.service.BaseApiCallback;
import app.service.ShopService;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import models.ItemModel;
import models.general.ResultModel;
import models.shop.LocalProductGroupModel;
import models.shop.LocalProductGroupViewModel;

import common.AppEnums;
import helper.ToastHelper;

public class ShopDefinitionsFragment extends HiltFragmentHolderD {

    private ShopDefinitionsBinding binding;

    /**
     * Created only by showProductGroupList; a refresh (loadProductGroups(true)) requires that it
     * already exists.
     */
    private FullModuleListFragment listFragment;

    /**
     * Set in onCreate by casting the host activity, so the host must be a ShopMainActivity.
     */
    private ShopMainActivity mainActivity;
    /**
     * Registered in onViewCreated; both editor-opening methods launch through it, so results come
     * back to onEditResult.
     */
    private ActivityResultLauncher<Intent> editLauncher;
    ShopService apiService;

    /**
     * Item codes 1 and 2 become the keys that onMenuItemClick switches on after
     * String.valueOf(getCode()).
     */
    private void showMenu() {

        List<Object> list = new ArrayList<>();

        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.SaleAndBuy_Price_List.getValue())) {
            list.add(ItemFactory.getInstance().buildItem(1L,
                    getString(R.string.price_list),
                    getString(R.string.price_list_operation)));
        }

        list.add(ItemFactory.getInstance().buildItem(2L,
                getString(R.string.product_grouping),
                getString(R.string.product_grouping_operation)));

        // Row clicks are routed to onMenuItemClick.
        mainActivity.createTwoLineListRecycler(list,
                null,
                binding.definitionRecycler,
                true,
                null,
                false, false, null, this::onMenuItemClick);
    }

    private void showProductGroupList(List<LocalProductGroupViewModel> localProductGroupViewModels) {

        // The single hint "delete" sits at index 0, which is the only index confirmDelete acts on.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.delete));

        // Each call builds a new fragment over the fetched list and replaces the field.
        listFragment = new FullModuleListFragment<>(localProductGroupViewModels);

        // The clear listener opens a blank editor, a pick opens the editor for that group, and the
        // hint index goes to onItemAction.
        listFragment.setTitle(getString(R.string.product_grouping_title))
                .setSearchQuery(getString(R.string.search))
                .setSearchEnabled(false)
                .setClearListener(this::openNewProductGrouping)
                .setPickListener(this::onProductGroupClick)
                .setHintsAndIndexListener(list, this::onItemAction)
                .show(mainActivity.getSupportFragmentManager(), this.getClass().getName());
    }

    private void registerLauncher() {

        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    }

    /**
     * Builds a request holding only the group name and sends it to deleteLocalProductGroup. When
     * the result is true, the groups are refetched into the existing list; on failure the error
     * message is toasted.
     */
    private void createProductGroup(String groupName) {

        LocalProductGroupModel reqModel = new LocalProductGroupModel();
        reqModel.setGroupName(groupName);

        apiService.deleteLocalProductGroup(reqModel).enqueue(new BaseApiCallback<>() {

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {

                if (response.body().isResult()) {
                    loadProductGroups(true);
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getContext(), t.getMessage());
            }
        });
    }

    private void openNewProductGrouping() {

        Intent intent = new Intent(getActivity(), ShopProductGroupingDefinition.class);
        editLauncher.launch(intent);
    }

    private void openProductGrouping(LocalProductGroupViewModel model) {

        Intent intent = new Intent(getActivity(), ShopProductGroupingDefinition.class);
        // The editor receives the chosen group under "LOCAL_PRODUCT_GROUP"; without it the editor
        // starts empty, as from openNewProductGrouping.
        intent.putExtra("LOCAL_PRODUCT_GROUP", model);

        editLauncher.launch(intent);
    }

    private void confirmDelete(int index, String groupName) {

        // Index 0 is the delete hint; any other index is ignored.
        if (index == 0) {
            new MaterialAlertDialogBuilder(context)
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.sure_delete))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), (dialog, which) -> onDeleteConfirmed(groupName, dialog, which))
                    .show();
        }
    }

    private void setClickListeners() {

        binding.backImage.setOnClickListener(this::onBackClick);
        binding.helpImage.setOnClickListener(this::onHelpClick);
    }

    /**
     * When state is true, the already shown listFragment is refilled and re-rendered. When state
     * is false, a new list fragment is created and shown.
     */
    private void loadProductGroups(Boolean state) {

        BaseApiCallback<List<LocalProductGroupViewModel>> callback = new BaseApiCallback<>() {
            @Override
            public void onSuccess(Call<List<LocalProductGroupViewModel>> call, Response<List<LocalProductGroupViewModel>> response) {

                List<LocalProductGroupViewModel> list = response.body();

                for (LocalProductGroupViewModel item : list) {
                    // Code and name both take the group name, so the list identifies groups by
                    // name and onItemAction passes that name to the delete request.
                    item.setCode(item.getGroupName());
                    item.setName(item.getGroupName());

                    item.getProducts().forEach(pro -> {

                        pro.setId(pro.getId());
                        // Each product's info is replaced with a single "0" entry.
                        pro.setInfo(Collections.singletonList("0"));
                    });
                }

                if (state) {

                    listFragment.setItems(list);
                    listFragment.render();

                } else {

                    showProductGroupList(list);
                }
            }

            @Override
            public void onError(Call<List<LocalProductGroupViewModel>> call, Throwable t) {

            }

        };

        apiService.getLocalProductGroupList().enqueue(callback);
    }

    private void onMenuItemClick(Object object) {

        ItemModel itemModel = (ItemModel) object;
        String code = String.valueOf(itemModel.getCode());

        // Codes other than "1" and "2" do nothing.
        switch (code) {
            case "1":
                Intent intent = new Intent(getActivity(), ShopPriceListActivity.class);
                startActivity(intent);
                break;
            case "2":
                loadProductGroups(false);
                break;
        }
    }

    private void onProductGroupClick(Object object) {

        LocalProductGroupViewModel model = (LocalProductGroupViewModel) object;
        openProductGrouping(model);
    }

    private void onItemAction(int index, FullModuleItemListModel model) {

        confirmDelete(index, model.getName());
    }

    private void onEditResult(ActivityResult result) {

        // Only RESULT_OK triggers a reload; a cancelled editor leaves the list untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {

            if (result.getData() != null) {

                // "update_mode" true refreshes the open list, while false (also the default) opens
                // a new list fragment. A result without data refreshes in place.
                boolean updateList = result.getData().getBooleanExtra("update_mode", false);
                loadProductGroups(updateList);
            } else {
                loadProductGroups(true);
            }
        }
    }

    private void onDeleteConfirmed(String groupName, DialogInterface dialog, int which) {

        createProductGroup(groupName);
    }

    private void onBackClick(View view) {

        getBaseActivity().onBackPressed();
    }

    private void onHelpClick(View view) {

        getBaseActivity().getHelpList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The launcher is registered here, before any click can launch the editor.
        registerLauncher();
        setClickListeners();
        showMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (ShopMainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShopDefinitionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
