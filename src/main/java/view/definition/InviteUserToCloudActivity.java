/*
 * Confirms inviting a cash desk's user to the cloud. onCreate binds the views with confirm
 * disabled, reads the CashDeskModel from the "cashDes" extra, maps its first user to an ItemModel
 * and fetches that user. The response fills in the name and phone and enables confirm. Confirm
 * sends the fetched user's code to inviteToCloud, and the screen closes only when the server
 * reports success.
 */
package view.definition;

import android.os.Bundle;
import android.view.View;

import app.helpers.ReflectionMapper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import helper.ToastHelper;

import javax.inject.Inject;

import models.ItemModel;
import models.accounting.LUsersModel;
import models.general.ResultModel;
import models.treasury.CashDeskModel;

import retrofit2.Call;
import retrofit2.Response;

public class InviteUserToCloudActivity extends InviteUserToCloudActivityBase {

    @Inject
    GeneralApi userService;
    private MaterialTextView nameText, phoneText;
    private MaterialButton confirmButton, cancelButton;
    /**
     * Replaced by the mapped first user in loadUser and sent as the getUser request.
     */
    private ItemModel itemModel=new ItemModel();
    /**
     * Starts as an empty model and is replaced by the getUser response. Confirm stays disabled
     * until then, so the empty model's code is never sent.
     */
    private LUsersModel invitedUser=new LUsersModel();
    private CashDeskModel cashDesk;

    private void bindListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void bindViews() {
        phoneText = findViewById(R.id.activity_invite_to_cloud_user_phone_txt);
        nameText = findViewById(R.id.activity_invite_to_cloud_user_name_txt);
        confirmButton = findViewById(R.id.activity_invite_user_to_cloud_confirm_btn);
        // Stays disabled until loadUser receives the user, which is when confirm can act on real
        // data.
        confirmButton.setEnabled(false);
        cancelButton = findViewById(R.id.activity_invite_cloud_cancel_btn);
    }

    private void inviteUser() {
        ItemModel inviteUserModel = new ItemModel();
        inviteUserModel.setCode(invitedUser.getUserCode());
        userService.inviteToCloud(inviteUserModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                ToastHelper.show(InviteUserToCloudActivity.this, error.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel model=response.body();
                // A refused invite shows nothing and leaves the screen open. Only a network error
                // shows a toast.
                if(model.isResult()){
                    finish();
                }
            }
        });
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onConfirmClick(View view) {
        inviteUser();
    }


    private void loadUser() {
        // The extra must hold a CashDeskModel whose user list is not empty, because the next line
        // reads its first entry.
        cashDesk = (CashDeskModel) getIntent().getExtras().getSerializable("cashDes");
        // The first user of the cash desk is the one to invite
        itemModel= ReflectionMapper.getInstance().convertObject(cashDesk.getUsers().get(0),ItemModel.class);
        userService.getUser(itemModel).enqueue(new BaseApiCallback<LUsersModel>() {
            @Override
            public void onError(Call<LUsersModel> call, Throwable error) {
                ToastHelper.show(InviteUserToCloudActivity.this, error.getMessage());
            }

            @Override
            public void onSuccess(Call<LUsersModel> call, Response<LUsersModel> response) {
                invitedUser=response.body();
                nameText.setText(invitedUser.getUserName());
                phoneText.setText(invitedUser.getUserMobile());
                confirmButton.setEnabled(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user_to_cloud);
        bindViews();
        loadUser();
        // Listeners are attached after the request is sent; confirm is disabled until the response
        // arrives, so tapping it early does nothing.
        bindListeners();
    }
}
