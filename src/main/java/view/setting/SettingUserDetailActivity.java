/*
 * Shows the logged-in user's profile: text fields, a round profile thumbnail and a signature
 * image. The user is fetched by the code held in StaticManagerCloud.loginInfoModel. onCreate
 * registers the result launcher first, since registration has to happen before the activity
 * starts. It then pairs the text views with model property names before loadUser's response fills
 * them. The edit button opens SettingChangePasswordActivity through that launcher, and a RESULT_OK
 * reply triggers a fresh load so the screen shows the changes.
 */
package view.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Keep;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.SettingUserDetailBinding;

import images.ImageUrlBuilder;

import models.ItemModel;
import models.accounting.LUsersModel;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import transformations.CircleTransformation;

import app.helpers.ViewHelper;

import retrofit2.Call;
import retrofit2.Response;

public class SettingUserDetailActivity extends SettingUserDetailBase {

    // ----------------------------------- view
    SettingUserDetailBinding binding;

    // ----------------------------------- object
    private LUsersModel userModel;

    // ----------------------------------- api
    GeneralApi userService ;

    // ----------------------------------- etc
    ActivityResultLauncher<Intent> editLauncher ;

    // ----------------------------------- initial fun

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingUserDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // registerForActivityResult must be called before the activity reaches the started state,
        // and onCreate satisfies that.
        registerResultLauncher();
        // The pairing runs before loadUser, so the views already carry their property names when
        // setModelToView fills them.
        setTag();
        loadUser();
        bindClicks();
    }

    // ----------------------------------- events

    private void registerResultLauncher() {
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    }

    // ----------------------------------- api call

    private void loadUser() {

        // The stored user code is a string and must be numeric, because Long.valueOf converts it
        // below.
        String code = StaticManagerCloud.loginInfoModel.getUserCode();

        ItemModel model = new ItemModel();
        model.setCode(Long.valueOf(code));

        // The error callback is empty, so a failed request leaves the fields and images as they
        // were.
        userService.getUser(model).enqueue(new BaseApiCallback<LUsersModel>(this) {
            @Override
            public void onError(Call<LUsersModel> call, Throwable e) {
            }

            @Override
            public void onSuccess(Call<LUsersModel> call, Response<LUsersModel> response) {
                // Kept in a field because onChangePasswordClicked passes it on; until this
                // response arrives the field is null.
                userModel = response.body();
                showUser(userModel);
            }
        });
    }

    // ----------------------------------- action fun

    private void bindClicks() {
        binding.imgHelp.setOnClickListener(this::onHelpClicked);
        binding.imgClose.setOnClickListener(this::onBackClicked);
        binding.imgEdit.setOnClickListener(this::onChangePasswordClicked);
    }

    // ----------------------------------- interface click

    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // The user is fetched again rather than read from the result intent, so the screen
            // shows the server's current data.
            loadUser();
        }
    }

    private void onHelpClicked(View view) {
        getHelpList();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onChangePasswordClicked(View view) {
        Intent intent = new Intent(this , SettingChangePasswordActivity.class) ;
        intent.putExtra("L_USER_MODEL" , userModel);
        editLauncher.launch(intent);
    }

    private void showUser(LUsersModel model) {

        setModelToView(model);

        // The random query parameter keeps stale images from being reused
        String userProfileImage = ImageUrlBuilder.getInstance().buildUrl(model.getUserCode(), true) + "?v=" + Math.random();

        // The signature URL uses the same user code with the "Images/Sign/" path, plus the same
        // random query suffix.
        String userDigSignUrl = ImageUrlBuilder.getInstance().buildUrl(model.getUserCode(), true, "Images/Sign/") + "?v=" + Math.random();

        // Default profile image
        Drawable defaultProfileImage = ViewHelper.getInstance().tintDrawable(getBaseContext(), getDrawable(R.drawable.person), R.color.white);

        // Load the profile thumbnail without caching
        if (model.isHasPicThumb()) {
            // Both memory and network caching are disabled, so a picture changed on the edit
            // screen shows up when the user is reloaded.
            com.squareup.picasso.Picasso
                    .get()
                    .load(userProfileImage)
                    .transform(new CircleTransformation())
                    .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE) // Skip caching
                    .networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE, com.squareup.picasso.NetworkPolicy.NO_STORE)
                    .placeholder(defaultProfileImage)

                    .into(binding.imgPicture, new com.squareup.picasso.Callback() {
                        @Override
                        public void onError(Exception e) {
                            // On failure the placeholder stays and padding is applied, matching
                            // the no-thumbnail case below.
                            ViewHelper.getInstance().applyPadding(binding.imgPicture, false);
                        }

                        @Override
                        public void onSuccess() {
                            // On success the padding is removed so the loaded circular image fills
                            // the view.
                            unPaddedView(binding.imgPicture);
                        }
                    });
        } else {
            // Without a thumbnail, the default icon is shown with the same padding used on load
            // failure.
            binding.imgPicture.setImageDrawable(defaultProfileImage);
            ViewHelper.getInstance().applyPadding(binding.imgPicture, false);
        }

        if (model.isHasSign()) {
            // The signature title is hidden when a signature exists and shown next to the default
            // sign drawable otherwise.
            binding.txtSignatureTitle.setVisibility(View.GONE);
            // This load keeps Picasso's default caching, but the random query makes each URL new
            // anyway.
            com.squareup.picasso.Picasso
                    .get()
                    .load(userDigSignUrl)
                    .placeholder(defaultProfileImage)
                    .into(binding.imgSignature, new com.squareup.picasso.Callback() {
                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
        } else {
            binding.imgSignature.setImageResource(R.drawable.sign);
            binding.txtSignatureTitle.setVisibility(View.VISIBLE);
        }
    }

    @Keep
    private void setTag() {
        // Each text view is paired with a property name of the user model, which setModelToView
        // uses later to fill it.
        setViewModelText(binding.txtUserName, "UserName");
        setViewModelText(binding.txtUserCode, "UserCode");
        setViewModelText(binding.txtCharacter, "NameTarafH");
        setViewModelText(binding.txtEmail, "UserEmail");
        setViewModelText(binding.txtPhoneNumber, "UserMobile");
    }

    // ----------------------------------- override

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super; the edit screen's reply arrives through editLauncher and
        // onEditResult instead.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
