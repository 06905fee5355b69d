package view.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.SettingUserDetailBinding;

import imageurl.ImageUrlBuilder;

import models.ItemModel;
import models.accounting.LUsersModel;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import transformation.CircleTransformation;

import app.helpers.ViewHelper;

import w9.b_2;
import w9.u_2;

/**
 * Shows the logged-in user's profile, avatar and signature. The user is reloaded when the password
 * screen returns RESULT_OK.
 */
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
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started.
        registerResultLauncher();
        // Tags are set before loadUser, so they are in place when setModelToView runs.
        setTag();
        loadUser();
        bindClicks();
    }

    // ----------------------------------- events

    private void registerResultLauncher() {
        editLauncher = registerForActivityResult(new i.c_2(), this::onEditResult);
    }

    // ----------------------------------- api call

    private void loadUser() {

        // The user code comes from the login info and must parse as a long.
        String code = StaticManagerCloud.loginInfoModel.getUserCode();

        ItemModel model = new ItemModel();
        model.setCode(Long.valueOf(code));

        userService.getUser(model).o(new BaseApiCallback<LUsersModel>(this) {
            @Override
            public void onFailure(b_2<LUsersModel> call, Throwable e) {
            }

            @Override
            public void onSuccess(b_2<LUsersModel> call, u_2<LUsersModel> response) {
                userModel = response.a();
                showUser(userModel);
            }
        });
    }

    // ----------------------------------- action fun

    private void bindClicks() {
        binding.helpImg.setOnClickListener(this::onHelpClicked);
        binding.backImg.setOnClickListener(this::onBackClicked);
        binding.changePasswordLay.setOnClickListener(this::onChangePasswordClicked);
    }

    // ----------------------------------- interface click

    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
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
        String userProfileImage = ImageUrlBuilder.getInstance().getProfileImageUrl(model.getUserCode(), true) + "?v=" + Math.random();

        // The signature URL gets its own random suffix, so a changed signature is fetched again
        // too.
        String userDigSignUrl = ImageUrlBuilder.getInstance().getSignImageUrl(model.getUserCode(), true) + "?v=" + Math.random();

        // Default profile image
        Drawable defaultProfileImage = ViewHelper.getInstance().tintDrawable(getBaseContext(), getDrawable(R.drawable.person), R.color.white);

        // Load the profile thumbnail without caching
        if (model.isHasPicThumb()) {
            com.squareup.picasso.q_2
                    .g()
                    .k(userProfileImage)
                    .j(new CircleTransformation())
                    .g(com.squareup.picasso.m_2.NO_CACHE, com.squareup.picasso.m_2.NO_STORE) // Skip caching
                    .h(com.squareup.picasso.n_2.NO_CACHE, com.squareup.picasso.n_2.NO_STORE)
                    .d(defaultProfileImage)

                    .f(binding.profileImg, new o4.b_2() {
                        @Override
                        public void a(Exception e) {
                            // When loading fails, padding is kept around the placeholder. On
                            // success, padding is removed so the picture fills the view.
                            ViewHelper.getInstance().setImagePadding(binding.profileImg, false);
                        }

                        @Override
                        public void b() {
                            unPaddedView(binding.profileImg);
                        }
                    });
        } else {
            binding.profileImg.setImageDrawable(defaultProfileImage);
            ViewHelper.getInstance().setImagePadding(binding.profileImg, false);
        }

        // The signature is loaded only when the model reports one. Otherwise a stock drawable and
        // the no-signature notice are shown.
        if (model.isHasSign()) {
            binding.noSignLay.setVisibility(View.GONE);
            com.squareup.picasso.q_2
                    .g()
                    .k(userDigSignUrl)
                    .d(defaultProfileImage)
                    .f(binding.signImg, new o4.b_2() {
                        @Override
                        public void a(Exception e) {

                        }

                        @Override
                        public void b() {

                        }
                    });
        } else {
            binding.signImg.setImageResource(R.drawable.sign);
            binding.noSignLay.setVisibility(View.VISIBLE);
        }
    }

    @Keep
    private void setTag() {
        setViewModelText(binding.userNameTxt, "UserName");
        setViewModelText(binding.userCodeTxt, "UserCode");
        setViewModelText(binding.nameTarafTxt, "NameTarafH");
        setViewModelText(binding.emailTxt, "UserEmail");
        setViewModelText(binding.mobileTxt, "UserMobile");
    }

    // ----------------------------------- override

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
