/*
 * Shows the server's user list in a RecyclerView and opens the view and edit screens from its
 * rows. Both screens are launched through ActivityResult launchers registered in onCreate, and a
 * RESULT_OK from either reloads the whole list. Editing first fetches the full user record by code
 * and hands it to DefinitionUserEditActivity. The add button opens that same screen with no
 * extras, which it treats as a new user. The add button hides while the list scrolls down.
 */
package view.definition;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.UserAdapter;

import app.binding.UserListBinding;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;

import models.ItemModel;
import models.accounting.LUsersModel;
import models.accounting.UserListReqModel;
import models.general.ResultModel;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;

public class DefinitionUserListActivity extends UserListActivityBase {
    GeneralApi userApi;
    SettingsStore configApi;

    private ActivityResultLauncher<Intent> showLauncher;
    private ActivityResultLauncher<Intent> editLauncher;
    private UserListBinding binding;

    /**
     * Each load builds a new adapter over the fetched list, with configApi's settings and the
     * three row actions, so a reload replaces the rows rather than merging them.
     */
    private void showUsers(List<LUsersModel> users) {
        UserAdapter adapter = new UserAdapter(users, configApi.getSettings(), this::onShowClicked, this::onEditClicked, this::onDeleteClicked);
        binding.userRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.userRecycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Launchers must be registered during onCreate, before the activity starts;
        // registerForActivityResult throws if called later.
        registerLaunchers();
        bindClickListeners();
        loadUsers();
    }

    private void registerLaunchers() {
        showLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onShowResult);

        editLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    }

    private void loadUsers() {
        BaseApiCallback<List<LUsersModel>> callback = new BaseApiCallback<List<LUsersModel>>(this) {
            @Override
            public void onSuccess(Call<List<LUsersModel>> call, Response<List<LUsersModel>> response) {
                List<LUsersModel> users = response.body();
                DefinitionUserListActivity.this.showUsers(users);
            }

            @Override
            public void onError(Call<List<LUsersModel>> call, Throwable t) {
            }
        };
        // An empty UserListReqModel is sent. A failed call leaves the current list on screen.
        userApi.getUserList(new UserListReqModel()).enqueue(callback);
    }

    private void bindClickListeners() {
        binding.closeImage.setOnClickListener(this::onBackClick);
        binding.helpImage.setOnClickListener(this::onHelpClick);
        binding.addUserButton.setOnClickListener(this::onAddClick);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the add
        // button never hides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.userRecycler.setOnScrollChangeListener(
                    (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    /**
     * The row's model is not passed on. The user is fetched again by code so the edit screen gets
     * the server's full record, and a failed fetch opens nothing.
     */
    private void openEdit(LUsersModel user) {
        ItemModel itemModel = new ItemModel();
        itemModel.setCode(user.getUserCode());

        BaseApiCallback<LUsersModel> callback = new BaseApiCallback<LUsersModel>() {
            @Override
            public void onSuccess(Call<LUsersModel> call, Response<LUsersModel> response) {
                LUsersModel user1 = response.body();
                Intent i = new Intent(DefinitionUserListActivity.this, DefinitionUserEditActivity.class);
                i.putExtra("L_USER_MODEL", user1);
                editLauncher.launch(i);
            }

            @Override
            public void onError(Call<LUsersModel> call, Throwable t) {
            }
        };
        userApi.getUser(itemModel).enqueue(callback);
    }

    /**
     * The view screen gets only the user code, under L_USER_MODEL_code.
     */
    private void openShow(LUsersModel user) {
        Intent i = new Intent(DefinitionUserListActivity.this, DefinitionUserShowActivity.class);
        i.putExtra("L_USER_MODEL_code", user.getUserCode());
        showLauncher.launch(i);
    }

    /**
     * Sends the user's code and name to inviteToCloud. Both callbacks ignore the result, so the
     * list is not reloaded afterwards.
     */
    private void deleteUser(LUsersModel user) {
        ItemModel itemModel = new ItemModel();
        itemModel.setCode(user.getUserCode());
        itemModel.setName(user.getUserName());
        BaseApiCallback<ResultModel> callback = new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
            }
        };
        userApi.inviteToCloud(itemModel).enqueue(callback);
    }

    private void onShowClicked(Object item) {
        openShow((LUsersModel) item);
    }

    private void onEditClicked(Object item) {
        openEdit((LUsersModel) item);
    }

    private void onDeleteClicked(Object item) {
        deleteUser((LUsersModel) item);
    }

    private void onShowResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            loadUsers();
        }
    }

    /**
     * Only RESULT_OK triggers a reload. Backing out of the edit screen returns the default
     * RESULT_CANCELED, and the list is kept.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            loadUsers();
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onHelpClick(View v) {
        getHelpList();
    }

    private void onAddClick(View v) {
        Intent i = new Intent(DefinitionUserListActivity.this, DefinitionUserEditActivity.class);
        editLauncher.launch(i);
    }

    /**
     * A larger scrollY than before means the list moved down, so the button hides; an equal or
     * smaller value shows it.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton fab = binding.addUserButton;
        if (scrollY > oldScrollY) {
            fab.hide();
        } else {
            fab.show();
        }
    }
}
