/*
 * Lists the users currently online for an account, lets the user log any of them out, and then
 * logs in with the credentials passed from the previous screen. onCreate binds views, reads the
 * online users and the user model from the intent, and fills the list. Tapping a row calls
 * deleteOnlineUser and drops that entry; loadLoginInfo runs once the list is empty or when the
 * login button is pressed. A successful login stores its result in StaticManagerCloud and
 * settings, then either opens the expiry screen or fetches access and menu data before moving on
 * to the main screen.
 */
package view.register;

import app.adapters.OnlineUserAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.service.ApiServiceFactory;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import models.OnlineUserParamModel;
import models.UserModel;
import models.general.LoginInfoModel;
import models.general.MenuModel;
import models.general.ResultModel;
import models.unused.refund.OnlineUserModel;

import view.general.MainCloudActivity;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;
import utils.AppConstants;
import helper.ToastHelper;

public class OnlineUserListActivity extends OnlineUserListHiltBase {

    SettingsStore settings;
    GeneralApi apiService;

    private AppCompatImageView helpImage;
    private RecyclerView userRecycler;
    private MaterialButton loginButton;

    private OnlineUserAdapter userAdapter;
    private UserModel userModel = new UserModel();
    private List<OnlineUserModel> onlineUsers = new ArrayList<>();

    private void setupRecycler(List<OnlineUserModel> data) {
        // Row taps reach onUserSelected, which logs that user out. The list is handed to the
        // adapter as given, and notifyDataSetChanged is later used to redraw it after a removal.
        userAdapter = new OnlineUserAdapter(data, settings, this::onUserSelected);
        userRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        userRecycler.setAdapter(userAdapter);
    }

    private void logoutOnlineUser(OnlineUserModel onlineUser) {
        showWait(true);
        // The logout request identifies the session by lock serial, database name, session id and
        // user code, all taken from the tapped row.
        OnlineUserParamModel param = new OnlineUserParamModel();
        param.setLockSerial(onlineUser.getLockSerial());
        param.setDbName(onlineUser.getDbName());
        param.setSessionId(onlineUser.getSessionId());
        param.setUserCode(onlineUser.getUserCode());
        apiService.deleteOnlineUser(param).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // After any successful logout, the login button becomes visible so the user can
                // continue.
                loginButton.setVisibility(View.VISIBLE);
                // The entry is matched by unique id rather than by reference. If no entry matches,
                // nothing is removed and the list is simply redrawn.
                OnlineUserModel user = onlineUsers.stream().filter(u -> u.getUniqueId().equals(onlineUser.getUniqueId())).findFirst().orElse(null);
                if (user != null) {
                    onlineUsers.remove(user);
                }
                userAdapter.notifyDataSetChanged();
                // When the last online user has been logged out, login is attempted automatically
                // without a button press.
                if (onlineUsers.size() == 0)
                    loadLoginInfo();
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                // A failed logout only shows the error message and leaves the list unchanged.
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void setupClickListeners() {
        loginButton.setOnClickListener(this::onLoginClicked);
        helpImage.setOnClickListener(this::onHelpClicked);
    }

    private void bindViews() {
        loginButton = (MaterialButton) findViewById(R.id.activity_online_user_login_btn);
        helpImage = (AppCompatImageView) findViewById(R.id.activity_online_user_list_img_help);
        userRecycler = (RecyclerView) findViewById(R.id.activity_online_user_main_recycler);
    }

    private void onUserSelected(Object item) {
        OnlineUserModel selected = (OnlineUserModel) item;
        logoutOnlineUser(selected);
    }

    private void onLoginClicked(View v) {
        loadLoginInfo();
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    private void loadLoginInfo() {
        // Logs in with the userModel read from the intent, or with the empty default if
        // readIntentExtras has not run.
        apiService.loginUser(userModel).enqueue(new BaseApiCallback<LoginInfoModel>(this) {
            @Override
            public void onSuccess(Call<LoginInfoModel> call, Response<LoginInfoModel> response) {
                // The login result is kept globally in StaticManagerCloud and the user code and
                // session id are persisted. A new GeneralApi is then built from ApiServiceFactory,
                // and it replaces the injected one for every later call in this activity.
                StaticManagerCloud.loginInfoModel = response.body();
                settings.setUserCode(StaticManagerCloud.loginInfoModel.getUserCode());
                settings.setSessionId(StaticManagerCloud.loginInfoModel.getSessionId());
                apiService = new ApiServiceFactory().generalApi();
                // An expired account goes to RegisterExpireDateActivity with the expiry date under
                // "ExpireDate". This screen is not finished, so going back returns here.
                if (StaticManagerCloud.loginInfoModel.isExpiredDate()) {
                    Intent expiredIntent = new Intent(OnlineUserListActivity.this, RegisterExpireDateActivity.class);
                    expiredIntent.putExtra("ExpireDate", StaticManagerCloud.loginInfoModel.getExpireDate());
                    startActivity(expiredIntent);
                } else {
                    StaticManagerCloud.userModel = userModel;
                    // The access check and the menu request are enqueued one after the other
                    // without waiting for each other. Only the menu response decides navigation,
                    // and a failure in either call is ignored.
                    apiService.checkSystemAccess(AppConstants.LIGHT_VERSION).enqueue(new BaseApiCallback<Boolean>() {
                        @Override
                        public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                            StaticManagerCloud.isLightVersion = response.body();
                        }

                        @Override
                        public void onError(Call<Boolean> call, Throwable error) {

                        }
                    });
                    apiService.createBpmsMenu()
                            .enqueue(new BaseApiCallback<List<MenuModel>>() {
                                @Override
                                public void onSuccess(Call<List<MenuModel>> call, Response<List<MenuModel>> response) {
                                    StaticManagerCloud.userPermissions = response.body();
                                    // A non-empty menu list opens MainCloudActivity and closes
                                    // this screen. An empty list leaves the user on this screen.
                                    if (!StaticManagerCloud.userPermissions.isEmpty()) {
                                        startActivity(new Intent(getApplicationContext(), MainCloudActivity.class));
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Call<List<MenuModel>> call, Throwable error) {
                                }
                            });
                }
            }

            @Override
            public void onError(Call<LoginInfoModel> call, Throwable error) {
            }
        });
    }

    private void readIntentExtras() {
        // Both extras must be present under exactly these keys, "onlineUser" and "USerModel", and
        // getExtras() must be non-null. The list read here replaces the empty default and becomes
        // the list that logoutOnlineUser edits.
        onlineUsers = (List<OnlineUserModel>) getIntent().getExtras().getSerializable("onlineUser");
        userModel = (UserModel) getIntent().getExtras().getSerializable("USerModel");
        setupRecycler(onlineUsers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_user_list);
        // Order matters: views must be bound before readIntentExtras fills the recycler and before
        // listeners are attached.
        bindViews();
        readIntentExtras();
        setupClickListeners();
    }
}
