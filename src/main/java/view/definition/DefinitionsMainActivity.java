/*
 * Builds the definitions menu from the user's permissions and routes each entry to its screen or
 * list. The person and user entries start other activities. The group and year entries fetch their
 * data and show it in a FullModuleListFragment, which is kept in characterGroupList or yearList.
 * Add, edit, show and delete actions from those fragments start child screens through the two
 * result launchers. An OK result, or a successful delete, reloads the data in "detail" mode, which
 * refreshes the existing fragment instead of building a new one.
 */
package view.definition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.DefinesBinding;
import app.database.ItemFactory;
import app.helpers.ReflectionMapper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.example.fullmodulelist.FullModuleItemListModel;
import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.general.CustomerGroupModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.general.YearModel;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;
import settings.SettingsStore;

public class DefinitionsMainActivity extends DefinitionsMainActivityBase {
    private DefinesBinding binding;
    /**
     * Every year screen (add, edit, show) is started through this launcher, so an OK result from
     * any of them reloads the year list.
     */
    private ActivityResultLauncher<Intent> yearLauncher;
    /**
     * Used for both adding and editing a customer group; an OK result refreshes the shown group
     * list.
     */
    private ActivityResultLauncher<Intent> customerGroupLauncher;
    @Inject
    GeneralApi mainService;
    /**
     * Built by showYearDialog. showYearList reuses it, which depends on the year launcher being
     * started only from listeners that showYearDialog installs.
     */
    private FullModuleListFragment yearList;
    /**
     * Built by the non-detail branch of loadCustomerGroups. Detail reloads update this same
     * fragment.
     */
    private FullModuleListFragment characterGroupList;
    @Inject
    SettingsStore bindingHelper;
    /**
     * Reassigned by each year load. The year fragment's listeners read this field when they fire,
     * so they use the newest list.
     */
    List<YearModel> years = new ArrayList<>();


    /**
     * Adds up to four entries in a fixed order, each only when its permission is granted; with no
     * permissions the list is empty. Each entry's code is an ItemKind value, which
     * onMenuItemClicked uses to choose the action.
     */
    private List<ItemModel> buildMenuItems() {
        List<ItemModel> items = new ArrayList<>();
        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.General_Customer_Definition.getValue())) {
            items.add(ItemFactory.getInstance().buildItem(ItemKind.Character.getValue(), getString(R.string.characters), getString(R.string.definition_persons_details)));
        }
        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.General_Customer_Group.getValue())) {
            items.add(ItemFactory.getInstance().buildItem(ItemKind.CharacterGrp.getValue(), getString(R.string.persons_group), getString(R.string.definition_persons_group_details)));
        }
        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.General_User_Definition.getValue())) {
            items.add(ItemFactory.getInstance().buildItem(ItemKind.UserDefine.getValue(), getString(R.string.user_define), getString(R.string.user_define_details)));
        }
        if (ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.General_Financial_period_definition.getValue())) {
            items.add(ItemFactory.getInstance().buildItem(ItemKind.YearDefine.getValue(), getString(R.string.Financial_course_management), getString(R.string.year_define_details)));
        }

        return items;
    }

    private void registerLaunchers() {
        yearLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onYearAddResult);
        customerGroupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGroupAddResult);
    }

    private void setupList() {
        // onMenuItemClicked receives the tapped ItemModel built by buildMenuItems.
        createTwoLineListRecycler(buildMenuItems(), null, binding.recycler, true, null, false, false, null, this::onMenuItemClicked);
    }

    /**
     * The hint indices are 0 show, 1 edit, 2 change year, and onYearActionSelected sends both 1
     * and 2 to the editor. The fragment is kept in yearList so showYearList can refresh it later;
     * the listeners read the years field, which each reload replaces.
     */
    private void showYearDialog(List<ItemModel> items, List<YearModel> yearModelList) {
        List<String> hints = new ArrayList<>();
        hints.add(getString(R.string.show));
        hints.add(getString(R.string.edit));
        hints.add(getString(R.string.change_year));
        yearList = new FullModuleListFragment(items);
        yearList.setTitle(getString(R.string.year_list))
                .setSearchQuery(getString(R.string.search))
                .setSearchEnabled(true)
                .setClearListener(this::openAddYear)
                .setPickListener(o -> this.onYearSelected(years, o))
                .setHintsAndIndexListener(hints,
                        (index, model) -> onYearAction(years, index, model))
                .show(getSupportFragmentManager(), "year_list");
    }

    /**
     * A network error and a server-side refusal each show a dialog. A confirmed delete reloads the
     * groups in detail mode, which redraws the open list.
     */
    private void deleteItem(ItemModel model) {
        mainService.deleteCustomerGroup(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                new MaterialAlertDialogBuilder(DefinitionsMainActivity.this)
                        .setTitle(R.string.warning)
                        .setMessage(error.getMessage())
                        .setPositiveButton(R.string.close, null)
                        .show();
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel result = response.body();
                if (result.isResult()) {
                    loadCustomerGroups(true);
                } else {
                    new MaterialAlertDialogBuilder(DefinitionsMainActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(result.getErrorMessage().toString())
                            .show();
                }
            }
        });
    }

    /**
     * Opens the year editor with no YEAR_INFO extra. openEditYear opens the same screen with one.
     */
    private void openAddYear() {
        Intent intent = new Intent(this, DefinitionAddYear.class);
        yearLauncher.launch(intent);
    }

    /**
     * isDetail false builds and shows a new fragment. isDetail true refreshes characterGroupList,
     * which must already exist; every caller that passes true is reached from that fragment's own
     * listeners or from its launcher. Load errors are ignored.
     */
    private void loadCustomerGroups(boolean isDetail) {
        FilterModel filter = new FilterModel();
        filter.setSort("Name");
        mainService.getCustomerGroupList(filter).enqueue(new BaseApiCallback<List<CustomerGroupModel>>() {
            @Override
            public void onError(Call<List<CustomerGroupModel>> call, Throwable error) {

            }

            @Override
            public void onSuccess(Call<List<CustomerGroupModel>> all, Response<List<CustomerGroupModel>> response) {
                List<CustomerGroupModel> groups = response.body();
                List<String> hints = new ArrayList<>();
                hints.add(getString(R.string.edit));
                hints.add(getString(R.string.delete));
                // The listeners are set again on every refresh so that the action listener
                // captures the newly loaded groups list instead of the previous one.
                if (isDetail) {
                    // Refresh the already shown group list
                    DefinitionsMainActivity.this.characterGroupList.setPickListener(this::onPick)
                            .setHintsAndIndexListener(hints,
                                    (index, model) -> onAction(groups, index, model))
                            .setItems(groups)
                            .render();
                } else {
                    // The first showing uses onGroupAction and onEdit. A detail refresh swaps
                    // these for onAction and onPick, which behave the same way.
                    characterGroupList = new FullModuleListFragment(groups);
                    characterGroupList.setTitle(getString(R.string.character_group))
                            .setSearchQuery("جستجو")
                            .setSearchEnabled(false)
                            .setHintsAndIndexListener(hints,
                                    (index, model) -> onGroupAction(groups, index, model))
                            .setClearListener(this::onAdd)
                            .setPickListener(this::onEdit)
                            .show(getSupportFragmentManager(), getClass().getName());
                }
            }

            private void onPick(Object o) {
                CustomerGroupModel model = (CustomerGroupModel) o;
                openEditCustomerGroup(model);
            }

            // Hint index 0 edits the matching group and 1 deletes it, following the order of the
            // hints list. The row is mapped into an ItemModel first, because that is what the
            // lookup and the delete request take.
            private void onAction(List<CustomerGroupModel> groupModelList, int index, FullModuleItemListModel model) {
                ItemModel itemModel = ReflectionMapper.getInstance().convertObject(model, ItemModel.class);
                if (index == 0) {
                    openCustomerGroup(itemModel, groupModelList);
                } else if (index == 1) {
                    deleteItem(itemModel);
                }
            }

            private void onGroupAction(List<CustomerGroupModel> groupModelList, int index, FullModuleItemListModel model) {
                ItemModel itemModel = ReflectionMapper.getInstance().convertObject(model, ItemModel.class);
                if (index == 0) {
                    openCustomerGroup(itemModel, groupModelList);
                } else if (index == 1) {
                    deleteItem(itemModel);
                }
            }

            // Opens the group screen with no customerGroupModel extra, so it starts empty.
            private void onAdd() {
                Intent intent = new Intent(DefinitionsMainActivity.this, DefinitionAddCharacterGroupActivity.class);
                customerGroupLauncher.launch(intent);
            }

            private void onEdit(Object o) {
                CustomerGroupModel model = (CustomerGroupModel) o;
                openEditCustomerGroup(model);
            }
        });
    }

    /**
     * Years are requested newest code first. Each YearModel becomes an ItemModel with the same
     * name and code and the code as a string id; for example, code 7 gives id "7".
     */
    private void loadYearItems(boolean isDetail) {
        FilterModel model = new FilterModel();
        model.setSort("Code desc");
        model.setPageNo(-1);
        mainService.getYearList(model).enqueue(new BaseApiCallback<List<YearModel>>(DefinitionsMainActivity.this) {

            @Override
            public void onError(Call<List<YearModel>> call, Throwable error) {

            }

            @Override
            public void onSuccess(Call<List<YearModel>> call, Response<List<YearModel>> response) {
                DefinitionsMainActivity.this.years = response.body();
                List<ItemModel> items = new ArrayList<>();
                // A null body leaves the years field null and shows nothing.
                if (DefinitionsMainActivity.this.years != null) {
                    for (YearModel current : DefinitionsMainActivity.this.years) {
                        ItemModel item = new ItemModel();
                        item.setName(current.getName());
                        item.setCode(current.getCode());
                        item.setId(String.valueOf(current.getCode()));
                        items.add(item);
                    }
                    // Detail mode updates the open year fragment; otherwise a new one is built.
                    if (isDetail) {
                        showYearList(items);
                    } else {
                        showYearDialog(items, DefinitionsMainActivity.this.years);
                    }
                }
            }
        });
    }

    private void bindClicks() {
        binding.imgHelp.setOnClickListener(this::onHelpClick);
        binding.imgBack.setOnClickListener(this::onBackClick);
    }

    private void openEditCustomerGroup(CustomerGroupModel model) {
        Intent intent = new Intent(this, DefinitionAddCharacterGroupActivity.class);
        intent.putExtra("customerGroupModel", model);
        customerGroupLauncher.launch(intent);
    }

    /**
     * Fetches the full year record before opening the editor, so the screen gets the complete
     * YearModel rather than the list row. Nothing opens if the fetch fails.
     */
    private void openEditYear(ItemModel model) {
        BaseApiCallback<YearModel> yearBaseApiCallback = new BaseApiCallback<YearModel>(DefinitionsMainActivity.this) {
            @Override
            public void onError(Call<YearModel> call, Throwable error) {

            }

            @Override
            public void onSuccess(Call<YearModel> call, Response<YearModel> response) {
                YearModel yearModel = response.body();
                Intent intent = new Intent(DefinitionsMainActivity.this, DefinitionAddYear.class);
                intent.putExtra("YEAR_INFO", yearModel);
                yearLauncher.launch(intent);
            }
        };
        mainService.getYear(model).enqueue(yearBaseApiCallback);
    }

    private void onYearAddResult(ActivityResult result) {
        // Any OK result from a year screen reloads the list in detail mode. Other result codes
        // leave the list unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadYearItems(true);
        }
    }

    private void onGroupAddResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadCustomerGroups(true);
        }
    }

    /**
     * Codes are compared with equals against ItemKind values. Only the group and year entries stay
     * in this activity; the other two start their own activities.
     */
    private void onMenuItemClicked(Object clicked) {
        ItemModel model = (ItemModel) clicked;
        if (model.getCode().equals(ItemKind.Character.getValue())) {
            Intent intent = new Intent(this, DefinitionCustomerListActivity.class);
            intent.putExtra("fromFactorRegister", false);
            startActivity(intent);
        } else if (model.getCode().equals(ItemKind.CharacterGrp.getValue())) {
            loadCustomerGroups(false);
        } else if (model.getCode().equals(ItemKind.UserDefine.getValue())) {
            Intent intent = new Intent(this, DefinitionUserListActivity.class);
            startActivity(intent);
        } else if (model.getCode().equals(ItemKind.YearDefine.getValue())) {
            loadYearItems(false);
        }

    }

    private void onYearSelected(List<YearModel> yearModels, Object o) {
        ItemModel model = (ItemModel) o;
        openYearDetail(yearModels, model);
    }

    private void onYearAction(List<YearModel> yearModels, int index, FullModuleItemListModel model) {
        onYearActionSelected(index, model, yearModels);
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Starts with an empty model and takes the last group whose code matches. If none matches, the
     * editor opens with the empty model.
     */
    private void openCustomerGroup(ItemModel itemModel, List<CustomerGroupModel> groupModelList) {
        CustomerGroupModel groupModel = new CustomerGroupModel();
        for (CustomerGroupModel model : groupModelList) {
            if (itemModel.getCode() == model.getCode()) {
                groupModel = model;
            }
        }
        Intent intent = new Intent(this, DefinitionAddCharacterGroupActivity.class);
        intent.putExtra("customerGroupModel", groupModel);
        customerGroupLauncher.launch(intent);
    }

    private void onYearActionSelected(int index, FullModuleItemListModel model, List<YearModel> yearModels) {
        ItemModel itemModel = ReflectionMapper.getInstance().convertObject(model, ItemModel.class);
        // Index 0 shows the year. Indices 1 and 2 both fetch the year and open the editor.
        if (index == 0) {
            openYearDetail(yearModels, itemModel);
        } else if (index == 1 || index == 2) {
            openEditYear(itemModel);
        }

    }

    /**
     * Refreshes the existing fragment with the new rows, and shows it again only if it is no
     * longer attached.
     */
    private void showYearList(List<ItemModel> yearModels) {
        yearList.setItems(yearModels);
        if (!yearList.isAdded())
            yearList.show(getSupportFragmentManager(), "year_list");
    }

    /**
     * Takes the last year whose code matches the tapped row. Without a match nothing opens.
     */
    private void openYearDetail(List<YearModel> yearModels, ItemModel o) {
        YearModel yearModel = null;
        for (YearModel model : yearModels) {
            if (model.getCode() == o.getCode()) {
                yearModel = model;
            }
        }
        if (yearModel != null) {
            Intent intent = new Intent(this, DefinitionShowYearActivity.class);
            intent.putExtra("YEAR_INFO", yearModel);
            // Launched through yearLauncher, so an OK result from the detail screen also reloads
            // the list.
            yearLauncher.launch(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DefinesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The launchers are registered during onCreate, before the activity is started, as
        // AndroidX requires.
        registerLaunchers();
        bindClicks();
        setupList();
    }

    /**
     * Each value is the code stored in a menu ItemModel. buildMenuItems creates entries only for
     * the first four kinds.
     */
    private enum ItemKind {
        Character(1),
        CharacterGrp(2),
        UserDefine(3),
        YearDefine(4),
        ProductGrp(5);

        final long value;

        ItemKind(long rangeCode) {
            this.value = rangeCode;
        }

        public long getValue() {
            return value;
        }
    }
}
