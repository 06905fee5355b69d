/*
 * Edits a cash desk and the users attached to it. onCreate reads the desk id from the intent and
 * registers the inputs under model property names. For an existing id it also loads the desk from
 * the server into the inputs and the user list. Users come from a server-loaded picker or a
 * returned activity result and are kept in the adapter's list, which showUsers wraps in a new
 * adapter each time. Saving builds the model from the inputs plus the id and user codes, sends it
 * as an update, and closes the screen on success.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.UserListAdapter;
import app.service.AccountingApi;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.TreasuryService;
import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import retrofit2.Call;
import retrofit2.Response;

import component.gheyas.GheyasBarNoSearch;
import component.gheyas.GheyasDropDown;

import constants.StaticManagerCloud;

import helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import models.ComboItem;
import models.ItemModel;
import models.general.DlReqModel;
import models.general.ResultModel;
import models.general.TafsiliModel;
import models.treasury.CashDeskModel;

public class TreasuryCashDeskSaveActivity extends HiltCashDeskSaveActivity {

    TreasuryService cashDeskService;
    GeneralApi userService;
    AccountingApi tafsiliService;

    private GheyasBarNoSearch toolbar;
    private GheyasDropDown detailedDropDown;
    private MaterialTextView usersText;
    private RecyclerView usersRecycler;

    /**
     * These codes are compared only in onActivityResult, to tell which returned result is being
     * handled.
     */
    private final int requestDetailedCode = 8545;
    private final int requestUsersCode = 5522;
    private final int requestOtherCode = 8209;

    /**
     * Holds the id from the "ID" extra, or -1 when none was passed, which marks a new cash desk.
     */
    private long cashDeskId;
    /**
     * Stays null until showUsers first runs, and is replaced by a new adapter on every showUsers
     * call. Its item list is the current set of users to save.
     */
    private UserListAdapter usersAdapter;
    private CashDeskModel cashDesk;

    /**
     * Copies each user's code and name from the loaded model into ComboItem form for the adapter,
     * widening the code with longValue.
     */
    private List<ComboItem> toComboItems(CashDeskModel cashDeskModel) {
        List<ComboItem> comboItems = new ArrayList<>();
        for (ItemModel itemModel : cashDeskModel.getUsers()) {
            ComboItem comboItem = new ComboItem();
            comboItem.setCode(itemModel.getCode().longValue());
            comboItem.setName(itemModel.getName());
            comboItems.add(comboItem);
        }
        return comboItems;
    }

    /**
     * Keeps only the code of each listed user. A null or empty list gives an empty list, so saving
     * with no users sends none.
     */
    private List<ItemModel> toItemModels(List<ComboItem> comboItems) {
        List<ItemModel> itemModels = new ArrayList<>();
        if (comboItems != null && !comboItems.isEmpty()) {
            for (ComboItem comboItem : comboItems) {
                ItemModel itemModel = new ItemModel();
                itemModel.setCode(comboItem.getCode());
                itemModels.add(itemModel);
            }
        }
        return itemModels;
    }

    private void setClickListeners() {
        detailedDropDown.setOnClickListener(this::openDetailedPicker);
        usersText.setOnClickListener(this::openUserPicker);
        toolbar.setOnActionClickListener(this::onSaveClick);
    }

    /**
     * Looks up the inputs and registers them under model property names. The detailed drop-down
     * gets "TafsilName" for its text and "TafsilCode" for its tag.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.gheyas_bar);
        TextInputEditText nameInput = findViewById(R.id.chest_define_name_text);
        TextInputEditText descInput = findViewById(R.id.chest_define_desc_text);
        SwitchCompat activeCheckBox = findViewById(R.id.chest_define_isActive_checkBox);
        detailedDropDown = findViewById(R.id.chest_define_detailed_text);
        usersText = findViewById(R.id.chest_define_users);
        usersRecycler = findViewById(R.id.chest_define_usersRecycler);
        setViewModelText(nameInput, "Name");
        setViewModelText(descInput, "Summery");
        setViewModelText(activeCheckBox, "Active");
        setViewModelText(detailedDropDown, "TafsilName");
        setViewModelTag(detailedDropDown, "TafsilCode");
    }

    /** Sends the bound fields and the listed users; the screen closes once the server keeps them. */
    private void onSaveClick(View v) {
        // The id and the users are not bound to any input, so they are set on the model
        // separately. For a new desk the id sent is -1.
        CashDeskModel model = setViewToModel(CashDeskModel.class);
        model.setCode(cashDeskId);
        model.setUsers(toItemModels(usersAdapter == null ? null : usersAdapter.getItems()));
        // RESULT_OK is set and the screen closed only on success; an error shows a toast and keeps
        // the screen open.
        cashDeskService.updateCashDesk(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void openDetailedPicker(View view) {
        // Requests the tafsil list for the cash-desk group code stored in the login info. The
        // picker gets the drop-down as its target view and has no pick listener here.
        DlReqModel dlReqModel = new DlReqModel(true);
        dlReqModel.setTafsilGroupCode(StaticManagerCloud.loginInfoModel.getSandoog_Group());

        tafsiliService.getTafsilList(dlReqModel).enqueue(new BaseApiCallback<List<TafsiliModel>>(TreasuryCashDeskSaveActivity.this) {
            @Override
            public void onSuccess(Call<List<TafsiliModel>> call, Response<List<TafsiliModel>> response) {
                List<TafsiliModel> list = response.body();
                new FullModuleListFragment(list)
                        .setTitle(getString(R.string.chest_detailed))
                        .setTargetView(view)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<TafsiliModel>> call, Throwable error) {
            }
        });
    }
    private void openUserPicker(View view) {
        List<ItemModel> selectedUsers = new ArrayList<>();

        if (usersAdapter != null && usersAdapter.getItems() != null) {
            selectedUsers = toItemModels(usersAdapter.getItems());
        }

        // Each pick goes through addUser, so opening the picker several times can add several
        // users.
        userService.getShobehUserList().enqueue(new BaseApiCallback<List<ComboItem>>(TreasuryCashDeskSaveActivity.this) {
            @Override
            public void onSuccess(Call<List<ComboItem>> call, Response<List<ComboItem>> response) {
                List<ComboItem> list = response.body();
                new FullModuleListFragment(list)
                        .setTitle(getString(R.string.choose_users))
                        .setTargetView(view)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(item -> addUser((ComboItem) item))
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<ComboItem>> call, Throwable error) {
            }
        });
    }

    private void loadCashDesk() {
        // This callback is built without the activity argument. On error the screen closes, since
        // there is no desk to edit.
        cashDeskService.getCashDesk(cashDeskId).enqueue(new BaseApiCallback<CashDeskModel>() {
            @Override
            public void onSuccess(Call<CashDeskModel> call, Response<CashDeskModel> response) {
                // The bound inputs are filled first, then the user list is rebuilt from the desk's
                // users.
                cashDesk = response.body();
                setModelToViews(cashDesk);
                List<ComboItem> users = toComboItems(cashDesk);
                showUsers(users);
            }

            @Override
            public void onError(Call<CashDeskModel> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
                finish();
            }
        });
    }

    private void addUser(ComboItem user) {
        // With no adapter yet, a fresh list is started. Otherwise the adapter's own list is
        // extended in place and then wrapped in a new adapter by showUsers.
        List<ComboItem> users = usersAdapter == null ? new ArrayList<>() : usersAdapter.getItems();
        // Stops at the first listed user with an equal code, leaving the list and its count
        // unchanged.
        for (ComboItem u : users)
            if (u.getCode() == user.getCode())
                return;
        users.add(user);
        showUsers(users);
    }

    /**
     * Updates the label first, then sets a new adapter and layout manager each time instead of
     * notifying the old adapter.
     */
    private void showUsers(List<ComboItem> users) {
        updateUsersText(users);
        usersAdapter = new UserListAdapter(users);
        usersRecycler.setLayoutManager(new LinearLayoutManager(usersRecycler.getContext()));
        usersRecycler.setAdapter(usersAdapter);
    }

    /**
     * For example, three users give the choose_user text followed by "(3)"; a null or empty list
     * shows the plain text.
     */
    private void updateUsersText(List<ComboItem> users) {
        if (users == null || users.isEmpty()) {
            usersText.setText(getString(R.string.choose_user));
        } else {
            usersText.setText(getString(R.string.choose_user) + "(" + users.size() + ")");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped before any extras are read.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case requestDetailedCode:
                // The detailed result arrives as a ComboItem under "ITEM". Its name and code go to
                // the drop-down's text and tag, the same slots bound to TafsilName and TafsilCode.
                Bundle result = data.getExtras();
                ComboItem value = (ComboItem) result.get("ITEM");
                detailedDropDown.setText(value.getName());
                detailedDropDown.setTag(value.getCode());
                break;

            case requestUsersCode:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // A returned user list replaces the current one outright instead of being
                    // merged through addUser.
                    List<ComboItem> users = (List<ComboItem>) bundle.getSerializable("ITEM");
                    if (users != null) {
                        showUsers(users);
                    }
                }
                break;

            case requestOtherCode:
                String va = data.getStringExtra("ITEM");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before bindViews, which looks views up in
        // it.
        setContentView(R.layout.activity_cash_desk_save);
        super.onCreate(savedInstanceState);

        cashDeskId = getIntent().getLongExtra("ID",-1);

        bindViews();
        toolbar.setText(getString(R.string.register_chest));
        // A new desk (id -1) may choose its detailed account. For an existing desk the drop-down
        // is disabled and its fields are loaded from the server.
        detailedDropDown.setEnable(cashDeskId == -1);
        if (cashDeskId != -1)
        {
            loadCashDesk();
        }
        setClickListeners();
    }
}
