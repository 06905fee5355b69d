/*
 * Lets a user create a new account or edit an existing one, sends the form to the server through
 * userApi, and returns the saved model to the caller. onCreate runs its steps in a fixed order.
 * readIntentUser decides edit mode and the current-user flag from the intent, initTag maps views
 * to model properties, initDefaults fills the form and the picture, and loadRoles fills the role
 * chips. On save the fields are validated, then saveNewUser or updateUser builds an LUsersModel
 * from the views, the selected role chips and avatarBitmap. In the light version a newly saved
 * user is also attached to a cash desk, and the invite screen is opened.
 */
package view.definition;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.binding.UserEditActivityBinding;
import app.helpers.BitmapUtils;
import app.helpers.ReflectionMapper;
import app.helpers.ViewHelper;
import app.service.BaseApiCallback;
import app.service.TreasuryService;
import app.service.GeneralApi;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import permission.ImagePickCallback;

import java.util.ArrayList;
import java.util.List;

import models.CheckedModel;
import models.ItemModel;
import models.accounting.LUsersModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.FilterModel;
import models.general.ResultModel;
import models.treasury.CashDeskModel;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

import transformations.CircleTransformation;
import images.ImageUrlBuilder;
import callbacks.BitmapCallback;
import com.squareup.picasso.Callback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Form helpers such as checkField, setViewToModel, setModelToView, choosePicture and the chip
 * helpers come from the base class; this class wires them to this screen's views and to the two
 * APIs.
 */
public class DefinitionUserEditActivity extends UserEditActivityBase {
    private UserEditActivityBinding binding;
    /**
     * Picture uploaded as base64 on save. It is set by the picker, or by the background load in
     * bindUserToView when nothing was picked first. It stays null when neither happened, and then
     * no image is sent.
     */
    private Bitmap avatarBitmap;
    /**
     * Model being edited, taken from the intent. initDefaults replaces null with an empty active
     * model, so code that runs after it can read this field without a null check.
     */
    private LUsersModel user;
    GeneralApi userApi;
    TreasuryService cashDeskApi;

    /**
     * Roles behind the chip group: the edited user's own list in edit mode, the server's full list
     * otherwise, and whatever setRoles receives after the dropdown.
     */
    private List<CheckedModel> roleList = new ArrayList<>();

    /**
     * True when the edited user is the logged-in one; bindUserToView then locks the active and
     * manager check boxes.
     */
    boolean isCurrentUser = false;
    /**
     * Set by readIntentUser when the intent has any extras. It chooses between updateUser and
     * saveNewUser, and decides whether the password field is mapped and required.
     */
    boolean isEditMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRecentActivity(getClass().getName(), getString(R.string.user_define), "", "");
        binding = UserEditActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // readIntentUser must run first, because initTag, initDefaults and loadRoles all read
        // isEditMode, user or roleList.
        readIntentUser();
        bindClickListeners();
        initTag();
        initDefaults();
        loadRoles();
    }

    private boolean validateInputs() {
        List<EditText> fields = new ArrayList<>();
        fields.add(binding.userNameEditText);
        fields.add(binding.relationEditText);

        // The password is required only for a new user; in edit mode its layout is hidden and
        // updateUser blanks it.
        if (!isEditMode) {
            fields.add(binding.passwordEditText);
        }
        return checkField(fields, binding.scrollView);
    }

    private void assignUserToCashDesk(ResultModel resultModel) {
        FilterModel filterModel = new FilterModel();
        // Asks for every cash desk sorted by code descending, so get(0) below is the desk with the
        // highest code.
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);

        cashDeskApi.getCashDeskList(filterModel).enqueue(new BaseApiCallback<List<CashDeskModel>>() {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                List<CashDeskModel> cashDeskModel = response.body();
                // The first desk is mapped through ReflectionMapper to a CashDeskModel, and its
                // user list is set to a single entry holding the new user's code from the save
                // result. For example, a return value of 57 sends the desk with users [57].
                CashDeskModel cashDeskModel1 = ReflectionMapper.getInstance().convertObject(cashDeskModel.get(0), CashDeskModel.class);
                List<ItemModel> users = new ArrayList<>();
                ItemModel itemModel = new ItemModel();
                itemModel.setCode(Long.valueOf(resultModel.getReturnValue()));
                users.add(itemModel);
                cashDeskModel1.setUsers(users);
                openInviteUser(cashDeskModel1);
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable t) {
                Toast.makeText(DefinitionUserEditActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Lists personnel-type customers in a searchable picker whose result goes to the
     * relation field.
     */
    private void showCustomerPicker(View v) {
        // Only customers of type Personnel are requested. The picker is titled with the relation
        // field's hint and writes the chosen entry into v. A failed request shows nothing.
        CustomerReq customerReq = new CustomerReq();
        customerReq.setType(AppEnums.CustomerType.Personnel.getValue());
        userApi.getCustomerList(customerReq).enqueue(new BaseApiCallback<List<CustomerModel>>() {
            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                List<CustomerModel> customerModels = response.body();
                new FullModuleListFragment<>(customerModels)
                        .setTitle(binding.relationEditText.getHint().toString())
                        .setTargetView(v)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {

            }
        });

    }

    private void loadRoles() {
        // roleList is non-empty only when readIntentUser copied the edited user's roles. A new
        // user, or one whose list is null or empty, gets the full role list from the server
        // instead.
        if (roleList == null || roleList.isEmpty()) {
            userApi.getUserRoleList().enqueue(new BaseApiCallback<List<CheckedModel>>(this) {
                @Override
                public void onSuccess(Call<List<CheckedModel>> call, Response<List<CheckedModel>> response) {
                    // The fetched list replaces roleList and is drawn as chips without opening the
                    // dropdown; on failure roleList stays as it was.
                    roleList = response.body();
                    setRoleChips(false);
                }

                @Override
                public void onError(Call<List<CheckedModel>> call, Throwable t) {
                }
            });
        } else {
            // This is the same list readIntentUser already stored, read again from user before the
            // chips are drawn.
            roleList = user.getUserRoleList();
            setRoleChips(false);
        }
    }

    /**
     * The check boxes use click listeners, so their confirm dialogs react only to taps, not to the
     * setChecked calls the dialog handlers make in code.
     */
    private void bindClickListeners() {
        binding.helpImageView.setOnClickListener(this::showHelp);
        binding.relationEditText.setOnClickListener(this::showCustomerPicker);
        binding.userRoleEditText.setOnClickListener(this::openRoleDropDown);
        binding.userImageView.setOnClickListener(this::pickPicture);
        binding.saveTextView.setOnClickListener(this::onSaveClick);
        binding.closeImageView.setOnClickListener(this::onCloseClick);
        binding.managerCheckBox.setOnClickListener(this::onAdminCheckChanged);
        binding.activeUserCheckBox.setOnClickListener(this::onActiveCheckChanged);
    }

    private void showHelp(View v) {
        getHelpList();
    }

    private void openRoleDropDown(View v) {
        setRoleChips(true);
    }

    /**
     * Unticking asks for confirmation: confirming leaves the box clear, and cancelling ticks it
     * again. Ticking needs no dialog.
     */
    private void onActiveCheckChanged(View v) {
        if (!binding.activeUserCheckBox.isChecked()) {
            AlertDialog.Builder db = new MaterialAlertDialogBuilder(this)
                    .setTitle(getString(R.string.inactive_user_alert))
                    .setMessage(getString(R.string.inactive_user_message))
                    .setPositiveButton(getString(R.string.confirm), this::onActiveConfirm)
                    .setNegativeButton(getString(R.string.cancel), this::onActiveCancel);
            db.show();
        } else {
            binding.activeUserCheckBox.setChecked(true);
        }
    }

    private void pickPicture(View view) {
        ImagePickCallback imagePickCallback = new ImagePickCallback() {
            @Override
            public void onImagePicked(Bitmap coverImage) {
                AppCompatImageView AppCompatImageView = binding.userImageView;
                // A null image resets the view to the default person drawable but keeps any
                // earlier avatarBitmap, so that earlier picture is still sent on save.
                if (coverImage != null) {
                    avatarBitmap = coverImage;
                    unPaddedView(AppCompatImageView);
                    AppCompatImageView.setImageDrawable(getRoundedBitmap(avatarBitmap));
                } else {
                    AppCompatImageView.setImageDrawable(ContextCompat.getDrawable(DefinitionUserEditActivity.this, R.drawable.person));
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(DefinitionUserEditActivity.this, getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            }
        };
        choosePicture(imagePickCallback);
    }

    /**
     * updateUser or saveNewUser runs only after validation passes; a failed check leaves the user
     * on the form.
     */
    private void onSaveClick(View v) {
        if (validateInputs())
            if (isEditMode)
                updateUser();
            else
                saveNewUser();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Handlers for the manager-box dialog: confirming leaves admin rights cleared on the form, and
     * cancelling restores the tick.
     */
    private void onAccessConfirm(DialogInterface dialog, int which) {
        binding.managerCheckBox.setChecked(false);
    }

    private void onAccessCancel(DialogInterface dialog, int which) {
        binding.managerCheckBox.setChecked(true);
    }

    /**
     * Same confirm pattern as onActiveCheckChanged, applied to the manager box.
     */
    private void onAdminCheckChanged(View v) {
        if (!binding.managerCheckBox.isChecked()) {
            AlertDialog.Builder db = new MaterialAlertDialogBuilder(DefinitionUserEditActivity.this)
                    .setTitle(getString(R.string.access_alert))
                    .setMessage(getString(R.string.access_alert_message))
                    .setPositiveButton(getString(R.string.confirm), this::onAccessConfirm)
                    .setNegativeButton(getString(R.string.cancel), this::onAccessCancel);
            db.show();
        } else {
            binding.managerCheckBox.setChecked(true);
        }
    }

    private void onActiveConfirm(DialogInterface dialog, int which) {
        binding.activeUserCheckBox.setChecked(false);
    }

    private void onActiveCancel(DialogInterface dialog, int which) {
        binding.activeUserCheckBox.setChecked(true);
    }

    /**
     * Result callback of the role dropdown. The list it receives becomes roleList, which later
     * chip redraws use.
     */
    private void setRoles(List chedked) {
        this.roleList = chedked;
    }

    private void initDefaults() {
        binding.activeUserCheckBox.setChecked(true);
        binding.changePasswordCheckBox.setVisibility(View.GONE);
        ItemModel itemModel = new ItemModel();
        // Code sent to checkSystemAccess.
        itemModel.setCode(422L);
        // The server's answer for this access code decides whether the role section is hidden
        userApi.checkSystemAccess(itemModel).enqueue(new BaseApiCallback<Boolean>() {
            @Override
            public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                Boolean result = response.body();
                // Boolean.TRUE.equals treats a null body like false, so only an explicit true
                // hides the roles. A failed call leaves the layout as it was.
                binding.userRoleLayout.setVisibility(Boolean.TRUE.equals(result) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Call<Boolean> call, Throwable t) {

            }
        });
        // Tinted add-photo icon, shown when the user has no stored thumbnail.
        Drawable drawable = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.add_a_photo, R.color.white);

        // A new user gets an empty model so the picture check and view binding below always have
        // an object to read; it starts active, as the check box above says.
        if (user == null) {
            user = new LUsersModel();
            user.setActiveUser(true);
        }

        // An existing thumbnail is loaded as a circle, with Picasso's memory and HTTP caches
        // bypassed for both reading and storing, so a picture just replaced on the server is
        // fetched fresh. Padding is removed on success and kept around the placeholder on failure.
        if (user.isHasPicThumb()) {
            String userImage = ImageUrlBuilder.getInstance().buildUrl(user.getUserCode(), true);
            Picasso.get().load(userImage)
                    .transform(new CircleTransformation())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .placeholder(R.drawable.person)
                    .into(binding.userImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            unPaddedView(binding.userImageView);
                        }

                        @Override
                        public void onError(Exception e) {
                            ViewHelper.getInstance().applyPadding(binding.userImageView, true);
                        }
                    });
        } else {
            binding.userImageView.setImageDrawable(drawable);
            ViewHelper.getInstance().applyPadding(binding.userImageView, true);
        }
        bindUserToView(user);
    }

    /**
     * true opens the dropdown picker over roleList with setRoles as its result callback; false
     * only redraws the chips from roleList.
     */
    private void setRoleChips(boolean shouldDropDown) {
        if (shouldDropDown) {
            chipSelectDropDown(getString(R.string.choose_user_roll), binding.userRoleChipGroup, roleList, this::setRoles);
        } else {
            setSelectedChip(binding.userRoleChipGroup, false, roleList, null);

        }

    }

    private void readIntentUser() {
        // Any extras at all switch on edit mode, and the model must then be under L_USER_MODEL.
        // The add button in DefinitionUserListActivity starts this screen with no extras.
        if (getIntent().getExtras() != null) {
            isEditMode = true;
            user = (LUsersModel) getIntent().getExtras().getSerializable("L_USER_MODEL");
            // Codes are compared as strings, so a user code of 12 matches a login code of "12".
            isCurrentUser = String.valueOf(user.getUserCode()).equals(StaticManagerCloud.loginInfoModel.getUserCode());
            roleList = user.getUserRoleList();
        }
    }

    private void saveNewUser() {
        // setViewToModel builds the model from the mappings set in initTag, so the password is
        // included here. Roles come from the selected chips.
        LUsersModel userModel = (LUsersModel) setViewToModel(LUsersModel.class);
        userModel.setUserRoleList(getSelectedChip(binding.userRoleChipGroup));
        if (avatarBitmap != null)
            userModel.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(avatarBitmap));
        userApi.saveUser(userModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel resultModel = response.body();
                if (resultModel.isResult()) {
                    // Light version only. The cash-desk request is started here, and the activity
                    // finishes below without waiting for it.
                    if (StaticManagerCloud.isLightVersion) {
                        assignUserToCashDesk(resultModel);
                    }
                    Toast.makeText(DefinitionUserEditActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The caller gets the model built from the form, not one returned by the
                    // server.
                    intent.putExtra("L_USER_MODEL", userModel);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(DefinitionUserEditActivity.this, resultModel.getErrorMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                Toast.makeText(DefinitionUserEditActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Keep
    private void initTag() {
        // Each call pairs a view with an LUsersModel property, either for its text or for its tag.
        // The user-name field carries UserCode in its tag and the relation field carries
        // CodeTarafH, so codes travel with the displayed names.
        setViewModelText(binding.userNameEditText, "UserName");
        setViewModelTag(binding.userNameEditText, "UserCode");
        setViewModelTag(binding.relationEditText, "CodeTarafH");
        setViewModelText(binding.relationEditText, "NameTarafH");
        setViewModelText(binding.phoneNumberEditText, "UserMobile");
        setViewModelText(binding.emailEditText, "UserEmail");
        // The password is mapped only for a new user, so an edit never reads it from the form.
        if (!isEditMode) {
            setViewModelText(binding.passwordEditText, "PassWord");
            setViewModelTag(binding.passwordEditText, "PassWord");
        }
        setViewModelText(binding.activeUserCheckBox, "IsActiveUser");
        setViewModelText(binding.managerCheckBox, "IsAdminUser");
        setViewModelText(binding.changePasswordCheckBox, "FourceChangePass");
        setViewModelText(binding.descriptionEditText, "Tozihat");
    }

    private void bindUserToView(LUsersModel user) {
        // Editing keeps the user name fixed and hides the password field.
        if (isEditMode) {
            binding.userNameLayout.setEnabled(false);
            binding.passwordLayout.setVisibility(View.GONE);
        }
        setModelToView(user);
        // The logged-in user cannot switch off their own active or manager flags.
        if (isCurrentUser) {
            binding.activeUserCheckBox.setEnabled(false);
            binding.managerCheckBox.setEnabled(false);
        }
        // The stored picture is also fetched as a Bitmap. It fills avatarBitmap only when nothing
        // was picked meanwhile, and in that case it is sent again on save.
        String userImage = ImageUrlBuilder.getInstance().buildUrl(user.getUserCode(), true);
        BitmapUtils.getInstance().loadBitmapAsync(userImage, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (avatarBitmap == null)
                    avatarBitmap = bitmap;
            }
        });
    }

    private void openInviteUser(CashDeskModel model) {
        // Saves the desk with its new user list. Only a successful result opens the invite screen,
        // with the desk under the extra cashDes; a false result shows nothing.
        cashDeskApi.updateCashDesk(model).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel resultModel = response.body();
                if (resultModel.isResult()) {
                    Intent i = new Intent(DefinitionUserEditActivity.this, InviteUserToCloudActivity.class);
                    i.putExtra("cashDes", model);
                    startActivity(i);
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                Toast.makeText(DefinitionUserEditActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    private void updateUser() {
        LUsersModel userModel = (LUsersModel) setViewToModel(LUsersModel.class);
        userModel.setUserRoleList(getSelectedChip(binding.userRoleChipGroup));
        // Edits always send an empty password, because the password field is hidden and unmapped
        // in edit mode.
        userModel.setPassWord("");
        if (avatarBitmap != null)
            userModel.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(avatarBitmap));

        userApi.updateUser(userModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel resultModel = response.body();
                if (resultModel.isResult()) {
                    Toast.makeText(DefinitionUserEditActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // As in saveNewUser, the form-built model is returned with RESULT_OK, which
                    // makes the list screen reload.
                    intent.putExtra("L_USER_MODEL", userModel);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(DefinitionUserEditActivity.this, resultModel.getErrorMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                Toast.makeText(DefinitionUserEditActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }
}
