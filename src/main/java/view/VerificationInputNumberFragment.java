/*
 * First screen of the flow, where the user enters a mobile number and the app texts a verification
 * code to it. In NewUser mode without an http or https base address, it first looks up the web and
 * API addresses on a background thread. It then rebuilds the host's services before enabling
 * Continue. A valid number is checked against the server's user list; a five-digit code is then
 * generated or reused, sent by SMS, and passed with the number to the verify-code screen. A
 * separate button opens the server-address activity, whose OK result switches to local mode and
 * moves to login.
 */
package view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.service.ApiServiceFactory;
import app.service.BaseApiCallback;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.InputNumberBinding;

import app.helpers.InputValidator;
import app.helpers.TextHelper;
import app.helpers.TimeCalculator;
import app.helpers.UuidCodec;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import models.CloudUser;
import models.RandomNumberModel;
import models.SmsModelReq;

import androidx.navigation.Navigation;

import common.AppEnums;
import utils.CalendarUtil;

import view.register.RegisterLoginActivity;
import view.register.RegisterServerAddressUrlActivity;

import retrofit2.Call;
import retrofit2.Response;

public class VerificationInputNumberFragment extends Fragment {

    private InputNumberBinding binding = null;
    private String randomCode;
    private String mobileNumber;
    private RandomNumberModel lastRandomNumber;
    private VerificationByPhoneChangePassActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InputNumberBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (VerificationByPhoneChangePassActivity) requireActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupServerAddresses();
        setupViews();
    }

    private void setupServerAddresses() {
        if (activity.verifyMode == AppEnums.VerifyMode.NewUser
                && (StaticManagerCloud.baseUrl == null
                || !StaticManagerCloud.baseUrl.toLowerCase().startsWith("http://")
                && !StaticManagerCloud.baseUrl.toLowerCase().startsWith("https://"))) {
            // Continue stays disabled until both lookups finish and the services are rebuilt, so
            // no request goes out through the old services.
            binding.btnContinue.setEnabled(false);
            new Thread(() -> {
                // The web lookup runs first because it sets StaticManagerCloud.baseUrl. Each call
                // blocks this worker thread until its own download thread ends.
                resolveServerAddress(AppEnums.ServerAddress.GheyasWebAddress);
                resolveServerAddress(AppEnums.ServerAddress.GheyasApiAddress);
                // The services and the button are updated back on the UI thread.
                activity.runOnUiThread(() -> {
                    // the host's services were built before the addresses were known
                    activity.apiService = new ApiServiceFactory().generalApi();
                    activity.smsService = new ApiServiceFactory().systemApi();
                    binding.btnContinue.setEnabled(true);
                });
            }).start();
        }
    }

    private void setupViews() {
        binding.txtHeaderMessage.setText(getString(activity.verifyMode == AppEnums.VerifyMode.NewUser ? R.string.for_register_enter_mobile : R.string.for_recovery_your_password_enter_mobile));
        binding.btnContinue.setOnClickListener(this::onNextClicked);
        binding.btnLocalMode.setOnClickListener(this::onServerAddressClicked);
    }

    private void onNextClicked(View view) {
        // The number equal to StaticManagerCloud.GoogleVerifyNumber is stored, but no user check
        // or SMS follows. Any other valid number goes on to checkUserExists, and anything else
        // shows the error text.
        if (TextHelper.getInstance().getEditTextValue(binding.edtMobileNumber).trim().equals(StaticManagerCloud.GoogleVerifyNumber)) {
            mobileNumber = TextHelper.getInstance().toEnglishDigits(TextHelper.getInstance().getEditTextValue(binding.edtMobileNumber));
        } else if (!TextHelper.getInstance().getEditTextValue(binding.edtMobileNumber).trim().isEmpty() &&
                InputValidator.getInstance().isValidMobile(TextHelper.getInstance().toEnglishDigits(TextHelper.getInstance().getEditTextValue(binding.edtMobileNumber)))) {
            mobileNumber = TextHelper.getInstance().toEnglishDigits(TextHelper.getInstance().getEditTextValue(binding.edtMobileNumber));
            checkUserExists(mobileNumber);
        } else {
            binding.txtErrorNumber.setVisibility(View.VISIBLE);
        }
    }

    private void checkUserExists(String mobile) {
        SmsModelReq smsModel = new SmsModelReq();
        smsModel.setMobileNo(mobile);
        // Only a non-empty user list leads to sendSms; a null or empty body shows a toast and
        // stops there.
        BaseApiCallback<List<CloudUser>> serverCall = new BaseApiCallback<List<CloudUser>>(activity) {
            @Override
            public void onError(Call<List<CloudUser>> call, Throwable throwable) {
            }

            @Override
            public void onSuccess(Call<List<CloudUser>> call, Response<List<CloudUser>> response) {
                List<CloudUser> cloudUserModelReq = response.body();
                if (cloudUserModelReq == null || cloudUserModelReq.isEmpty()) {
                    Toast.makeText(activity, "کاربری با این مشخصات یافت نشد", Toast.LENGTH_SHORT).show();
                } else {
                    sendSms();
                }
            }
        };
        activity.apiService.getCloudUserList(smsModel).enqueue(serverCall);
    }

    /**
     * The launcher is registered in a field initializer, before the fragment is created, as the
     * result API requires.
     */
    private final ActivityResultLauncher<Intent> serverAddressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onServerAddressResult);

    private void onServerAddressClicked(View view) {
        Intent intent = new Intent(requireActivity(), RegisterServerAddressUrlActivity.class);
        intent.putExtra("IsCloudUser", false);
        serverAddressLauncher.launch(intent);
    }

    private void onServerAddressResult(ActivityResult result) {
        Intent data;
        // Only RESULT_OK counts: the settings switch to local, registered mode and the login
        // activity replaces this flow. Any other result leaves this screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.userSettings.setCloudMode(false);
            activity.userSettings.setRegistered(true);
            data = new Intent(requireActivity(), RegisterLoginActivity.class);
            startActivity(data);
            activity.finish();
        }
    }

    @SuppressLint("DefaultLocale")
    private void sendSms() {
        // The code must be set before the request is built, because the message and parameters
        // embed randomCode.
        generateRandomCode();
        SmsModelReq smsModel = buildSmsRequest();
        activity.smsService.sendSms(smsModel).enqueue(new BaseApiCallback<String>(activity) {
            @Override
            public void onError(Call<String> call, Throwable throwable) {
                Toast.makeText(requireActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                // Navigation happens only after the SMS call succeeds, and it carries the same
                // randomCode the message held.
                navigateToVerify();
            }
        });
    }

    private SmsModelReq buildSmsRequest() {
        SmsModelReq smsModel = new SmsModelReq();
        smsModel.setKey(UuidCodec.getInstance().generateId(new CalendarUtil().getTimestamp()));
        smsModel.setMobileNo(mobileNumber);
        smsModel.setMessage(randomCode + " \n کد فعال سازی شما در " + getString(R.string.app_name) + " می باشد.");
        // The parameter order differs by pattern: ChangePassword takes the code then the app name,
        // while Verify takes the app name then the code. For example, code 48213 gives {48213,
        // name} or {name, 48213}.
        if (activity.verifyMode == AppEnums.VerifyMode.ChangePassword) {
            smsModel.setPattern("ChangePassword");
            smsModel.setParameter(new String[]{randomCode, getString(R.string.app_name)});
        } else {
            smsModel.setPattern("Verify");
            smsModel.setParameter(new String[]{getString(R.string.app_name), randomCode});
        }
        return smsModel;
    }

    public void generateRandomCode() {
        final Random random = new SecureRandom();
        // A code already sent to the same number is reused while it is still valid.
        if (lastRandomNumber == null || !lastRandomNumber.getPhoneNumber().equals(mobileNumber)
                || Calendar.getInstance().getTime().after(lastRandomNumber.getValidTime())) {
            // nextInt(100000) yields 0 to 99999, and the decimal string drops leading zeros. Draws
            // below 10000 (for example, 742 gives "742") are redrawn, so the code always ends up
            // between 10000 and 99999.
            randomCode = random.nextInt(100000) + "";
            while (randomCode.length() < 5) {
                randomCode = random.nextInt(100000) + "";
            }

            RandomNumberModel number = new RandomNumberModel();
            number.setRandomNumber(randomCode);
            number.setValidTime(TimeCalculator.getInstance()
                    .getDateAfter(0, 3, 0));
            number.setPhoneNumber(mobileNumber);

            // The code is remembered with its number and expiry, so a resend to the same number
            // before expiry reuses it.
            lastRandomNumber = number;
        } else {
            randomCode = lastRandomNumber.getRandomNumber();
        }
    }

    /**
     * Downloads the lookup response for one address on a separate thread and waits for it with
     * join, so the caller blocks until the download ends. The text between the result tags gets a
     * slash appended and is stored. Any exception, including a response without the tags, is
     * caught and leaves the stored addresses unchanged.
     */
    public void resolveServerAddress(AppEnums.ServerAddress address) {
        // Filled by the download thread and read only after join, which makes its contents visible
        // to this thread.
        StringBuilder nin = new StringBuilder();

        try {
            Thread thread = new Thread(() -> {
                HttpURLConnection urlConnection = null;

                try {
                    urlConnection = (HttpURLConnection) new URL(activity.userSettings.getAddressLookupUrl(address)).openConnection();
                    InputStream in = urlConnection.getInputStream();
                    InputStreamReader isw = new InputStreamReader(in);

                    while (true) {
                        // Characters are read one at a time until read returns -1 at the end of
                        // the stream.
                        int data = isw.read();
                        if (data == -1) {
                            break;
                        }

                        char current = (char) data;
                        nin.append(current);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            });
            thread.start();
            thread.join();

            // The address is returned wrapped in <result> tags.
            String[] parts = nin.toString().split("</result>");
            // Example: "x<result>abc</result>y" splits to "x<result>abc", then to "abc", and is
            // stored as "abc/".
            String part1 = parts[0];
            parts = part1.split("<result>");
            part1 = parts[1];
            String value = part1 + "/";

            // The web address is both saved in settings and made the base URL; the API address is
            // kept only in StaticManagerCloud.dynamicApiAddress.
            if (address == AppEnums.ServerAddress.GheyasWebAddress) {
                activity.userSettings.saveWebAddress(value);
                StaticManagerCloud.baseUrl = value;
            } else {
                StaticManagerCloud.dynamicApiAddress = value;
            }
        } catch (Exception e) {
        }
    }

    private void navigateToVerify() {
        // randomCode and mobileNumber become the arguments that the verify-code screen compares
        // against and displays.
        Navigation.findNavController(binding.getRootView())
                .navigate(InputNumberFragmentDirections.actionInputNumberFragmentToVerifyCodeFragment(randomCode, mobileNumber));
    }
}
