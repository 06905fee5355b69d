/*
 * Drives a phone verification screen: it looks up cloud users for a mobile number, resolves that
 * to a single user and lock serial, and either registers the user or marks them verified, with a
 * 60-second resend countdown alongside. The caller sets the mobile and the flow type before
 * requestVerificationCode. In NewUser mode the first user list goes straight to showLookupResult;
 * otherwise sendSmsToUsers repeats the same request and keeps only users whose lock serial appears
 * in both replies. A single remaining user triggers searchUserAccount, which parses raw lock
 * serial records, publishes the match, then calls handleUser to finish the flow.
 */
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

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;
import settings.SettingsStore;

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

    public String[] splitMobileNumber(String mobileNumber) {
        // Takes characters 0 to 3 and 8 to 10, so the input needs at least 11 characters or
        // substring throws; "abcdefghijk" gives "abcd" and "ijk".
        return new String[]{mobileNumber.substring(0, 4), mobileNumber.substring(8, 11)};
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFlowType(AppEnums.VerifyMode flowType) {
        this.flowType = flowType;
    }

    public void startResendTimer() {
        // Cancels a running countdown first so a restart never leaves two timers writing
        // timerText.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Runs 60 seconds and ticks about once per second.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are padded to two digits: 59400 ms gives "00:59" and 7000 ms
                // gives "00:07".
                String time = "00:" + (millisUntilFinished / 1000 < 10 ? "0" : "") + (millisUntilFinished / 1000);
                timerText.setValue(time);
            }

            @Override
            public void onFinish() {
                timerFinished.postValue(true);
            }
        };
        resendTimer.start();
    }

    public void cancelResendTimer() {
        // Expects startResendTimer to have run, because resendTimer is used here without a null
        // check.
        resendTimer.cancel();
    }

    @Override
    protected void onCleared() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onCleared();
    }

    /**
     * Only NewUser mode registers and stores the lock serial; any other value, including an unset
     * flowType, marks the user verified.
     */
    private void handleUser(CloudUser user) {
        if (flowType != AppEnums.VerifyMode.NewUser) {
            verified.setValue(true);
        } else {
            markRegistrationReady();
            accountApi.setLockSerial(user.getLockSerial());
        }
    }

    /**
     * Zero users sets an error message, exactly one continues to the account search, and more than
     * one publishes the mobile on lockMessage so the observer can handle the choice.
     */
    private void showLookupResult(List<CloudUser> users) {
        if (users.isEmpty()) {
            errorMessage.setValue("شما در این قفل کاربر فعال ندارید.");
        } else if (users.size() == 1) {
            searchUserAccount(users.get(0));
        } else {
            lockMessage.setValue(mobile);
        }
    }

    private void markRegistrationReady() {
        accountApi.setLoggedIn(true);
        accountApi.setRegistered(true);
        registrationDone.setValue(true);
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
        // The bracket-quote pairs are stripped before splitting on commas, so a record like
        // ["a,b,c,d,e"] yields b, c, d and e for the serial; parts[0] is skipped and fewer than
        // five fields throws.
        String[] parts = rawItem.replace("[\"", "").replace("\"]", "").split(",");
        UserLockSerial lockSerial = new UserLockSerial(parts[1], parts[2], parts[3], parts[4]);
        lockSerial.setMobile(mobile);
        return lockSerial;
    }

    private void selectLockSerial(CloudUser user, List<UserLockSerial> lockSerials) {
        UserLockSerial lockSerial = findMatchingLockSerial(lockSerials, user);
        lockSerialLive.setValue(lockSerial);
    }

    /**
     * Output holds elements of the second list, once for each element of the first list with an
     * equal lock serial; lock users A(s1) and B(s2) against cloud users X(s1) and Y(s1) give [A,
     * A].
     */
    public List<CloudUser> filterUsersByLockSerial(List<CloudUser> cloudUsers, List<CloudUser> lockUsers) {
        List<CloudUser> matchingItems = new ArrayList<>();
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

        // The callback is given loading::setValue, which is the only way loading is written in
        // this class.
        BaseApiCallback<List<String>> callback = new BaseApiCallback<List<String>>(loading::setValue) {
            @Override
            public void onSuccess(Call<List<String>> call, Response<List<String>> response) {
                // requireNonNull makes a missing body throw instead of being parsed.
                List<UserLockSerial> lockSerials = parseLockSerials(Objects.requireNonNull(response.body()));
                // The lock serial is published before handleUser, so observers of registrationDone
                // or verified can already read lockSerialLive.
                selectLockSerial(user, lockSerials);
                handleUser(user);
            }

            @Override
            public void onError(Call<List<String>> call, Throwable error) {
            }
        };

        lockApi.searchUserAccountInfo(reqModel).enqueue(callback);
    }

    /**
     * Returns the first record whose lock serial equals the user's, or null when none does, and
     * that null is published as is by selectLockSerial.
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

        BaseApiCallback<List<CloudUser>> callback = new BaseApiCallback<List<CloudUser>>(loading::setValue) {
            @Override
            public void onSuccess(Call<List<CloudUser>> call, Response<List<CloudUser>> response) {
                List<CloudUser> users = response.body();

                // In NewUser mode the mobile is saved to settings before the lookup result is
                // handled; other modes go through the second, filtering request.
                if (flowType == AppEnums.VerifyMode.NewUser) {
                    accountApi.setMobile(mobile);

                    showLookupResult(users);
                }
                else {
                    sendSmsToUsers(users);
                }
            }

            @Override
            public void onError(Call<List<CloudUser>> call, Throwable error) {
                // A failed request always shows the same fixed message, whatever the error.
                errorMessage.setValue("کاربر فعالی وجود ندارد");
            }
        };

        lockApi.getCloudUserList(reqModel).enqueue(callback);
    }

    private void sendSmsToUsers(List<CloudUser> sourceList) {
        SmsModelReq reqModel = new SmsModelReq();
        reqModel.setMobileNo(this.mobile);

        BaseApiCallback<List<CloudUser>> callback = new BaseApiCallback<List<CloudUser>>(loading::setValue) {
            @Override
            public void onSuccess(Call<List<CloudUser>> call, Response<List<CloudUser>> response) {
                List<CloudUser> results = response.body();
                // The second reply is passed as the first argument, so the kept users come from
                // the first reply's list.
                List<CloudUser> cloudUsers = filterUsersByLockSerial(results, sourceList);
                showLookupResult(cloudUsers);
            }

            @Override
            public void onError(Call<List<CloudUser>> call, Throwable error) {

            }
        };
        lockApi.getCloudUserList(reqModel).enqueue(callback);
    }
}
