/*
 * Shows one user's details, loaded from the server by a code passed in the starting intent, and
 * offers edit, reset-password, delete and cloud-invite actions. onCreate registers the result
 * launcher, inflates the binding, sets up views and listeners, then loadUserFromIntent calls
 * loadUser; bindUser draws the response, which is kept in userModel. The edit and reset screens
 * are started through resultLauncher, and an OK result that carries a user reloads that user from
 * the server. Delete and invite send only userCode, and a confirmed delete closes the screen with
 * RESULT_OK.
 */
package view.definition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;

import app.binding.UserShowBinding;
import app.helpers.ViewHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;
import images.ImageUrlBuilder;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.accounting.LUsersModel;
import models.general.ResultModel;

import tools.Common;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;

public class DefinitionUserShowActivity extends UserShowActivityBase {
    @Inject
    GeneralApi userService;
    @Inject
    SettingsStore permissions;
    UserShowBinding binding;
    private Context context;
    ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Last user returned by getUser. It stays null until the first response, and the edit and
     * reset-password taps are ignored until then.
     */
    private LUsersModel userModel;
    /**
     * Set only from the starting intent. loadUser takes its code as a parameter and does not write
     * this field, so delete and invite keep using the code the screen was opened with, even after
     * a reload.
     */
    private long userCode;

    /**
     * Deletes by code alone. The screen closes only when the server confirms the delete; otherwise
     * it stays open and shows the error.
     */
    private void deleteUser() {
        ItemModel deleteModel = new ItemModel();
        deleteModel.setCode(userCode);
        userService.deleteUser(deleteModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                Toast.makeText(DefinitionUserShowActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel model = response.body();
                if (!model.isResult()) {
                    Toast.makeText(DefinitionUserShowActivity.this, model.getErrorMessage().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(context, getString(R.string.removed_successfully), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Wraps the code in an ItemModel for the request. Network errors are ignored, so the views
     * keep whatever they last showed. A response replaces userModel and redraws every bound view.
     */
    private void loadUser(long userCode) {
        ItemModel userModel = new ItemModel();
        userModel.setCode(userCode);
        userService.getUser(userModel).enqueue(new BaseApiCallback<LUsersModel>(this) {
            @Override
            public void onError(Call<LUsersModel> call, Throwable error) {

            }

            @Override
            public void onSuccess(Call<LUsersModel> call, Response<LUsersModel> response) {
                DefinitionUserShowActivity.this.userModel = response.body();
                bindUser(DefinitionUserShowActivity.this.userModel);
            }
        });
    }

    private void initViews() {
        binding.txtActiveUser.setText(getString(R.string.active_user));
        binding.txtIsAdmin.setText(getString(R.string.system_admin));
        binding.txtForceChangePassword.setText(getString(R.string.can_change_password));
        // The invite-to-cloud action is only offered when the settings allow it
        if (!permissions.isCloudInviteEnabled()) {
            binding.txtInviteCloud.setVisibility(View.GONE);
        }
        binding.imgMore.setOnClickListener(this::showPopupMenu);
        binding.imgClose.setOnClickListener(this::onBackClick);
        // The reset icon is made visible only for an admin login; otherwise its visibility stays
        // as the layout defines it, though the listener is attached in both cases.
        if (StaticManagerCloud.loginInfoModel.isAdminUser()) {
            binding.imgResetPassword.setVisibility(View.VISIBLE);
        }
        binding.imgResetPassword.setOnClickListener(this::openResetPassword);
        binding.imgEdit.setOnClickListener(this::openEditUser);
        binding.txtInviteCloud.setOnClickListener(this::submitUserAction);
    }

    private void onHelpMenuSelected(Object o) {
        // Indices follow the list built in showPopupMenu: 0 is help and 1 is delete. Delete runs
        // at once, with no confirmation.
        int index = (int) o;
        if (index == 0) {
            getHelpList();
        } else if (index == 1) {
            deleteUser();
        }
    }

    private void showPopupMenu(View view) {
        List<String> menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.help));
        menuItems.add(getString(R.string.delete));
        // The popup is anchored to imgMore rather than to the tapped view passed in.
        Common.get().popUpItemCreate(binding.imgMore, menuItems, this::onHelpMenuSelected);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openResetPassword(View view) {
        if (userModel == null) {
            return;
        }
        // Reset and edit both go through resultLauncher, so onUserResult can reload the user when
        // either screen returns OK.
        Intent intent = new Intent(context, DefinitionUserResetPassword.class);
        intent.putExtra("L_USER_MODEL", userModel);
        resultLauncher.launch(intent);
    }

    private void openEditUser(View view) {
        if (userModel == null) {
            return;
        }
        Intent intent = new Intent(this, DefinitionUserEditActivity.class);
        // The whole loaded model is passed under "L_USER_MODEL", the same key onUserResult reads
        // back.
        intent.putExtra("L_USER_MODEL", userModel);
        resultLauncher.launch(intent);
    }

    private void submitUserAction(View view) {
        ItemModel inviteUserModel = new ItemModel();
        inviteUserModel.setCode(userCode);
        userService.inviteToCloud(inviteUserModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                Toast.makeText(DefinitionUserShowActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel model = response.body();
                // A server-side refusal shows the server's message; otherwise a generic success
                // text is shown. The screen stays open in both cases.
                Toast toast = model.isResult() ? Toast.makeText(context, getString(R.string.operation_successful), Toast.LENGTH_SHORT) : Toast.makeText(DefinitionUserShowActivity.this, model.getErrorMessage().toString(), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    private void onUserResult(ActivityResult result) {
        // Results are used only when they are RESULT_OK and carry a data intent; cancelled or
        // empty results change nothing.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            LUsersModel savedUser = (LUsersModel) result.getData().getSerializableExtra("L_USER_MODEL");
            // The returned object is not displayed directly. Its code is used to fetch a fresh
            // copy from the server.
            loadUser(savedUser.getUserCode());
        }
    }

    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUserResult);
    }

    private void loadUserFromIntent() {
        // Without the "L_USER_MODEL_code" extra the default of -1 applies. No request is made, and
        // the screen shows only its static labels.
        userCode = getIntent().getExtras().getLong("L_USER_MODEL_code", -1);
        if (userCode != -1) {
            loadUser(userCode);
        }
    }

    private void bindUser(LUsersModel userModel) {
        // setModelToView fills the generic fields, then the photo, roles and the three flag
        // indicators are drawn separately.
        setModelToView(userModel);
        // The photo URL is derived from the user code. Picasso crops it to a circle, shows the
        // tinted person icon on failure and adds padding then, while a successful load removes the
        // padding.
        String imageUrl = ImageUrlBuilder.getInstance().buildUrl(userModel.getUserCode(), true);
        Drawable placeholderDrawable = ViewHelper.getInstance().tintDrawable(getBaseContext(), getDrawable(R.drawable.person), R.color.white);
        Picasso.get().load(imageUrl).transform(new CircleTransformation()).error(placeholderDrawable).into(binding.imgUser, new Callback() {
            @Override
            public void onError(Exception e) {
                ViewHelper.getInstance().applyPadding(binding.imgUser, false);
            }

            @Override
            public void onSuccess() {
                unPaddedView(binding.imgUser);
            }
        });
        // Role chips are set only when the list has entries. A null or empty list leaves the chip
        // group as it was.
        if (userModel.getUserRoleList() != null && userModel.getUserRoleList().size() > 0) {
            setSelectedChip(binding.chipGrpRole, true, userModel.getUserRoleList(), null);
        }
        setEnableCheckBoxView(binding.imgActiveUser, binding.txtActiveUser, userModel.isActiveUser());
        setEnableCheckBoxView(binding.imgIsAdmin, binding.txtIsAdmin, userModel.isAdminUser());
        setEnableCheckBoxView(binding.imgForceChangePassword, binding.txtForceChangePassword, userModel.isFourceChangePass());
    }

    @Keep
    private void initTag() {
        // Pairs each text view with a model property name, for example txtName with "UserName".
        setViewModelText(binding.txtName, "UserName");
        setViewModelText(binding.txtCode, "UserCode");
        setViewModelText(binding.txtRelation, "NameTarafH");
        setViewModelText(binding.txtPhoneNumber, "UserMobile");
        setViewModelText(binding.txtPhoneNumber, "UserMobile");
        setViewModelText(binding.txtEmail, "UserEmail");
        setViewModelText(binding.txtDescription, "Tozihat");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AndroidX requires result launchers to be registered before the activity is started, so
        // registration comes first.
        registerResultLauncher();
        super.onCreate(savedInstanceState);
        binding = UserShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any request is sent, because the success toasts in the callbacks use this
        // field.
        context = this;
        initTag();
        initViews();
        // Runs last because the response is written into the binding inflated above.
        loadUserFromIntent();
    }
}
