/*
 * Lets the user choose which cloud database, identified by lock serial, to use for a phone number.
 * onCreate inflates the binding, reads PHONE_NUMBER from the intent and requests the matching
 * cloud users; the entry whose lock serial is already saved in settings is pre-marked. Confirming
 * stores the chosen user's lock serial and related fields in settings and returns that user as the
 * activity result. Leaving is allowed only once a lock serial has been saved.
 */
package view.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CloudUserAdapter;
import app.binding.ChooseDatabaseBinding;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;

import java.util.List;

import models.CloudUser;
import models.SmsModelReq;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;

public class RegisterChooseDatabaseActivity extends RegisterChooseDatabaseHiltBase {

    SettingsStore settings;
    GeneralApi apiService;

    private ChooseDatabaseBinding binding;
    private String phoneNumber;
    private List<CloudUser> cloudUsers;
    private CloudUser selectedUser;

    private void markSavedUser(List<CloudUser> users) {
        // Every entry whose lock serial equals the saved one is flagged. If several match, the
        // last one becomes selectedUser. selectedUser is read from cloudUsers, which is the same
        // list passed in at its only call.
        String selectedLockSerial = settings.getLockSerial();
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getLockSerial().equals(selectedLockSerial)) {
                users.get(i).setPrefChose(true);
                selectedUser = cloudUsers.get(i);
            }
        }
    }

    private void loadCloudUsers() {
        SmsModelReq smsReq = new SmsModelReq();
        smsReq.setMobileNo(phoneNumber);
        apiService.getCloudUserList(smsReq).enqueue(new BaseApiCallback<List<CloudUser>>(this) {

            @Override
            public void onSuccess(Call<List<CloudUser>> call, Response<List<CloudUser>> response) {
                cloudUsers = response.body();
                // A null or empty body leaves the list and the count text untouched.
                if (cloudUsers != null && !cloudUsers.isEmpty()) {
                    // The message includes the number of databases found, for example 3 when three
                    // users come back.
                    String infoText = "شماره شما در " + cloudUsers.size() + " دیتابیس موجود می باشد.";
                    binding.txtDatabaseCount.setText(infoText);
                    markSavedUser(cloudUsers);
                    setupList(cloudUsers);
                }
            }

            @Override
            public void onError(Call<List<CloudUser>> call, Throwable error) {
                // A failed request closes the screen directly, bypassing the lock-serial check in
                // onBackPressed.
                RegisterChooseDatabaseActivity.this.finish();
            }
        });
    }

    private void setupClickListeners() {
        binding.imgHelp.setOnClickListener(this::onHelpClicked);
        binding.btnTxtSubmit.setOnClickListener(this::onConfirmClicked);
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    private void onConfirmClicked(View v) {
        // With nothing selected, no result is set, so the caller receives the default canceled
        // result.
        if (selectedUser != null) {
            settings.setLockSerial(selectedUser.getLockSerial());
            settings.setNameTarafH(selectedUser.getNameTarafH());
            settings.setEtebarTa(selectedUser.getEtebarTa());
            Intent resultIntent = new Intent();
            resultIntent.putExtra("chosenCloudUser", selectedUser);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        // Closing goes through onBackPressed, so the screen only closes once a lock serial is
        // stored. After a selection the serial has just been saved, so the screen closes.
        onBackPressed();
    }

    private void setSelectedUser(CloudUser selected) {
        this.selectedUser = selected;
    }

    private void setupList(List<CloudUser> data) {
        binding.recyclerChooseDatabase.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Row taps update selectedUser through setSelectedUser and replace any pre-marked choice.
        CloudUserAdapter cloudUserAdapter = new CloudUserAdapter(data, this::setSelectedUser);
        binding.recyclerChooseDatabase.setAdapter(cloudUserAdapter);
    }

    private void readIntentExtras() {
        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
    }

    @Override
    public void onBackPressed() {
        // Back is blocked with a toast while the saved lock serial is empty, so this screen cannot
        // be left until a database has been chosen.
        if (settings.getLockSerial().isEmpty())
            Toast.makeText(this, getString(R.string.entering_serial_lock_required), Toast.LENGTH_LONG).show();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ChooseDatabaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupClickListeners();
        loadCloudUsers();
    }
}
