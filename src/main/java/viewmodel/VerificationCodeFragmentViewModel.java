package viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import models.CloudUser;
import models.SmsModelReq;
import models.UserLockSerial;
import models.general.SearchUserAccountInfoReqModel;

import w9.b_2;
import w9.u_2;

import common.AppEnums;
import settings.SettingsStore;

/**
 * Drives phone verification. It fetches users for the mobile, resolves one user and lock serial,
 * then marks either verification or a new registration.
 */
public class VerificationCodeFragmentViewModel extends ViewModel {

    private final SettingsStore accountApi;
    private final GeneralApi lockApi;

    private String mobile;
    private AppEnums.VerifyMode flowType;
    private CountDownTimer resendTimer;

    private final MutableLiveData<String> timerText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> timerFinished = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> lockMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> registrationDone = new MutableLiveData<>();
    private final MutableLiveData<Boolean> verified = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<UserLockSerial> lockSerialLive = new MutableLiveData<>();

    public VerificationCodeFragmentViewModel(SettingsStore accountApi, GeneralApi lockApi) {
        this.accountApi = accountApi;
        this.lockApi = lockApi;
    }

    public LiveData<Boolean> getRegistrationDone()
    {
        return registrationDone;
    }

    public LiveData<Boolean> getVerified() { return verified; }
    public LiveData<Boolean> getLoading() { return loading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<UserLockSerial> getLockSerialLive() { return lockSerialLive; }

    /**
     * Requires at least 11 characters. Returns characters 0 to 3 and 8 to 10; for example,
     * "abcdefghijk" gives "abcd" and "ijk".
     */
    public String[] splitMobileNumber(String mobileNumber) {
        return new String[]{mobileNumber.substring(0, 4), mobileNumber.substring(8, 11)};
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFlowType(AppEnums.VerifyMode flowType) {
        this.flowType = flowType;
    }

    public void startResendTimer() {
        // Counts down one minute in one-second ticks; 59000 ms left shows as "00:59".
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = "00:" + (millisUntilFinished / 1000);
                timerText.j(time);
            }

            @Override
            public void onFinish() {
                timerFinished.l(true);
            }
        };
        resendTimer.start();
    }

    /**
     * Needs startResendTimer to have run first, since resendTimer is only assigned there.
     */
    public void cancelResendTimer() {
        resendTimer.cancel();
    }

    private void handleUser(CloudUser user) {
        // New users get the registration flags and the stored lock serial. Any other flow only
        // reports verification.
        if (flowType != AppEnums.VerifyMode.NewUser) {
            verified.j(true);
        } else {
            markRegistrationReady();
            accountApi.setLockSerial(user.getLockSerial());
        }
    }

    private void showLookupResult(List<CloudUser> users) {
        // No users is an error, and exactly one proceeds straight to the account search. Several
        // users hand the mobile to the screen to choose from.
        if (users.isEmpty()) {
            errorMessage.j("شما در این قفل کاربر فعال ندارید.");
        } else if (users.size() == 1) {
            searchUserAccount(users.get(0));
        } else {
            lockMessage.j(mobile);
        }
    }

    private void markRegistrationReady() {
        accountApi.setLoggedIn(true);
        accountApi.setRegistered(true);
        registrationDone.j(true);
    }

    public List<UserLockSerial> parseLockSerials(List<String> rawItems) {
        List<UserLockSerial> parsedItems = new ArrayList<>();
        for (String rawItem : rawItems) {
            parsedItems.add(parseLockSerial(rawItem));
        }
        return parsedItems;
    }

    // Each raw item is a bracketed, comma-separated record; fields 1 to 4 build the lock serial.
    private UserLockSerial parseLockSerial(String rawItem) {
        // Strips the bracket-quote wrappers, so ["a,b,c,d,e"] becomes five fields. Fewer than five
        // fields throws ArrayIndexOutOfBoundsException.
        String[] parts = rawItem.replace("[\"", "").replace("\"]", "").split(",");
        UserLockSerial lockSerial = new UserLockSerial(parts[1], parts[2], parts[3], parts[4]);
        lockSerial.setMobile(mobile);
        return lockSerial;
    }

    private void selectLockSerial(CloudUser user, List<UserLockSerial> lockSerials) {
        UserLockSerial lockSerial = findMatchingLockSerial(lockSerials, user);
        lockSerialLive.j(lockSerial);
    }

    public List<CloudUser> filterUsersByLockSerial(List<CloudUser> cloudUsers, List<CloudUser> lockUsers) {
        List<CloudUser> matchingItems = new ArrayList<>();
        // Result items come from lockUsers. Each is added once per cloudUser sharing its lock
        // serial, so repeats in cloudUsers repeat it.
        for (CloudUser lockUser : lockUsers) {
            for (CloudUser cloudUser : cloudUsers) {
                if (lockUser.getLockSerial().equals(cloudUser.getLockSerial())) {
                    matchingItems.add(lockUser);
                }
            }
        }
        return matchingItems;
    }

    public void searchUserAccount(CloudUser user) {
        SearchUserAccountInfoReqModel reqModel = new SearchUserAccountInfoReqModel();
        reqModel.setSearch("Mobile=" + mobile);
        reqModel.setUserName(false);

        BaseApiCallback<List<String>> callback = new BaseApiCallback<List<String>>(loading::j) {
            @Override
            public void onSuccess(b_2<List<String>> call, u_2<List<String>> response) {
                // A null result list throws here instead of being treated as empty.
                List<UserLockSerial> lockSerials = parseLockSerials(Objects.requireNonNull(response.a()));
                // The lock serial is published before handleUser emits its flags.
                selectLockSerial(user, lockSerials);
                handleUser(user);
            }

            @Override
            public void onError(b_2<List<String>> call, Throwable error) {
            }
        };

        lockApi.searchUserAccountInfo(reqModel).o(callback);
    }

    /**
     * Returns null when no entry matches, and selectLockSerial still publishes that null to
     * lockSerialLive.
     */
    public UserLockSerial findMatchingLockSerial(List<UserLockSerial> rawLockSerials, CloudUser user) {
        for (UserLockSerial rawLockSerial : rawLockSerials) {
            if (rawLockSerial.getLockSerial().equals(user.getLockSerial())) {
                return rawLockSerial;
            }
        }
        return null;
    }

    public LiveData<Boolean> getTimerFinished() { return timerFinished; }
    public LiveData<String> getTimerText() { return timerText; }
    public String getMobile() { return mobile; }
    public LiveData<String> getLockMessage() { return lockMessage; }


    public void requestVerificationCode() {
        SmsModelReq reqModel = new SmsModelReq();
        reqModel.setMobileNo(mobile);

        BaseApiCallback<List<CloudUser>> callback = new BaseApiCallback<List<CloudUser>>(loading::j) {
            @Override
            public void onSuccess(b_2<List<CloudUser>> call, u_2<List<CloudUser>> response) {
                List<CloudUser> users = response.a();

                // New users are judged on this first list. Other flows fetch the list again and
                // keep only users present in both.
                if (flowType == AppEnums.VerifyMode.NewUser) {
                    accountApi.setMobile(mobile);

                    showLookupResult(users);
                }
                else {
                    sendSmsToUsers(users);
                }
            }

            @Override
            public void onError(b_2<List<CloudUser>> call, Throwable error) {
                errorMessage.j("کاربر فعالی وجود ندارد");
            }
        };

        lockApi.getCloudUserList(reqModel).o(callback);
    }

    private void sendSmsToUsers(List<CloudUser> sourceList) {
        SmsModelReq reqModel = new SmsModelReq();
        reqModel.setMobileNo(this.mobile);

        BaseApiCallback<List<CloudUser>> callback = new BaseApiCallback<List<CloudUser>>(loading::j) {
            @Override
            public void onSuccess(b_2<List<CloudUser>> call, u_2<List<CloudUser>> response) {
                List<CloudUser> results = response.a();
                // Keeps the entries of sourceList whose lock serial also appears in the new
                // results.
                List<CloudUser> cloudUsers = filterUsersByLockSerial(results, sourceList);
                showLookupResult(cloudUsers);
            }

            @Override
            public void onError(b_2<List<CloudUser>> call, Throwable error) {

            }
        };
        lockApi.getCloudUserList(reqModel).o(callback);
    }
}
