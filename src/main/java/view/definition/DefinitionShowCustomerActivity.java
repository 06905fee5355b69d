/*
 * Shows one customer fetched from the server by the code in the starting intent, and offers call,
 * message, email, edit and delete actions on it. onCreate binds the layout, starts the load, pairs
 * views with model property names and collects the checkbox rows. Each successful load swaps in
 * the returned model, toggles the call icons, fetches price-list names and redraws the picture,
 * checkboxes and balance. Editing runs in a child screen through the result launcher, and the code
 * it returns triggers a reload and sets the changed flag. That flag decides whether closing
 * reports RESULT_OK and whether a failed load closes the screen.
 */
package view.definition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.squareup.picasso.Callback;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.GeneralShowCharacterBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.helpers.DisplayHelper;

import models.ItemModel;
import models.general.CustomerModel;
import models.general.ResultModel;
import models.shop.CustomerPriceListReqModel;
import models.shop.CustomerPriceModel;

import retrofit2.Call;
import retrofit2.Response;

import transformations.CircleTransformation;

import images.ImageUrlBuilder;

import java.util.List;

public class DefinitionShowCustomerActivity extends ShowCustomerActivityBase {
    private CustomerModel customer;
    private GeneralShowCharacterBinding binding;
    /**
     * Set only once an edit result has come back; it makes closing report RESULT_OK and stops a
     * failed reload from closing the screen.
     */
    private boolean changed = false;
    private Context context;
    /**
     * The balance text's layout colours, captured in onCreate so each redraw can undo the red used
     * for a debit.
     */
    private ColorStateList remainPriceColors;

    private ActivityResultLauncher<Intent> resultLauncher;
    GeneralApi customerService;
    /**
     * Code returned by the editor, kept after loadCustomer has been called with it.
     */
    private long customerCode;

    /**
     * One slot per checkbox row. initCheckViews fills these in layout order, and populateView
     * reads them by fixed index: 7 price-list rows and 4 type rows.
     */
    private final AppCompatImageView[] priceListCheckImages = new AppCompatImageView[7];
    private final MaterialTextView[] priceListNameViews = new MaterialTextView[7];
    private final AppCompatImageView[] typeCheckImages = new AppCompatImageView[4];
    private final MaterialTextView[] typeNameViews = new MaterialTextView[4];

    /**
     * Starts with an empty model so loadCustomer can set the code on it and send it as the first
     * request.
     */
    public DefinitionShowCustomerActivity() {
        super();
        customer = new CustomerModel();
    }

    /**
     * An empty number only sets the toast text. Otherwise a tel: view intent is aimed at one
     * explicit activity of the checked package and started only when that package is installed.
     * str_res stays 0 when the activity starts, so the final toast appears only for a missing
     * number or a missing app.
     */
    private void callSkype(String phone_no) {
        int str_res = 0;
        if (phone_no.equals(""))
            str_res = R.string.no_phone_number;
        else {
            Intent sky_intent = new Intent(Intent.ACTION_VIEW);
            sky_intent.setData(Uri.parse("tel:" + phone_no));
            sky_intent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
            sky_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (DisplayHelper.isPackageInstalled(getBaseContext(), "com.skype.raider"))
                startActivity(sky_intent);
            else
                str_res = R.string.Application_not_found;
        }
        if (str_res != 0)
            Toast.makeText(this, getString(str_res), Toast.LENGTH_SHORT).show();
    }

    /**
     * Pairs each text view with a customer-model property name through the base-class helpers.
     * This runs before any load reply reaches setModelToView. The detailed-name view also gets
     * TafsilCode as its tag.
     */
    @Keep
    private void initTag() {
        setViewModelText(binding.txtCharacterName, "Name");
        setViewModelText(binding.txtId, "Code");
        setViewModelText(binding.txtType, "CustomerTypeName");
        setViewModelText(binding.txtCharacterGroup, "CustomerGroupName");
        setViewModelText(binding.txtNationalCode, "NationalCode");
        setViewModelText(binding.txtEconomicCode, "EconomicCode");
        setViewModelText(binding.txtMobile, "MobileNo");
        setViewModelText(binding.txtPhone, "Tel");
        setViewModelText(binding.txtEmail, "Email");
        setViewModelText(binding.txtPostalCode, "PostalCode");
        setViewModelText(binding.txtState, "ProvinceName");
        setViewModelText(binding.txtCity, "CityName");
        setViewModelText(binding.txtAddress, "Address");
        setViewModelText(binding.txtDetailedGroup, "TafsilGroupName");
        setViewModelText(binding.txtMaxDebt, "MaxDebit");
        setViewModelText(binding.txtAccountNumber, "CustomerBankNo");
        setViewModelText(binding.txtSummery, "Summery");
        setViewModelText(binding.txtDetailedName, "TafsilName");
        setViewModelTag(binding.txtDetailedName, "TafsilCode");
    }

    /**
     * Runs once in onCreate. The click handlers still check the package again before starting
     * anything.
     */
    private void hideUnavailableApps() {
        if (!DisplayHelper.isPackageInstalled(getBaseContext(), "com.whatsapp"))
            binding.imgWhatsApp.setVisibility(View.GONE);
        if (!DisplayHelper.isPackageInstalled(getBaseContext(), "com.skype.raider"))
            binding.imgSkype.setVisibility(View.GONE);
    }

    /**
     * The request carries only the current customer's code.
     */
    private void deleteCustomer() {
        ItemModel codeModel = new ItemModel();
        codeModel.setCode(customer.getCode());

        customerService.deleteCustomer(codeModel)
                .enqueue(new BaseApiCallback<ResultModel>(this) {
                    @Override
                    public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                        // RESULT_OK tells the caller the customer is gone. On error, or when the
                        // server refuses, the screen stays open and shows the message.
                        ResultModel model = response.body();
                        if (!model.isResult()) {
                            Toast.makeText(context, model.getErrorMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Call<ResultModel> call, Throwable t) {
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Reads the field through a local. A null model or an empty address shows a toast.
     * ACTION_SENDTO with a mailto: URI is started only when resolveActivity finds a handler, so a
     * device without one gets the not-found toast instead of an exception.
     */
    private void sendEmail() {
        int str_res = 0;
        CustomerModel customer = this.customer;
        if (null != customer) {
            if (customer.getEmail().equals("")) {
                str_res = R.string.no_phone_number;
            } else {
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + customer.getEmail())); // only email apps should handle this
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    str_res = R.string.Application_not_found;
                }
            }
        } else {
            str_res = R.string.no_phone_number;
        }
        if (str_res != 0) {
            Toast.makeText(this, getString(str_res), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadCustomer(long customerCode) {
        // Reuses the current model as the request with only the code changed. A successful reply
        // replaces the field. An error on the first load closes the screen, and a later error
        // leaves the screen as it was.
        customer.setCode(customerCode);
        customerService.getCustomer(customer)
                .enqueue(new BaseApiCallback<CustomerModel>() {
                    @Override
                    public void onSuccess(Call<CustomerModel> call, Response<CustomerModel> response) {
                        customer = response.body();
                        // refreshView runs first and reads the new model, so the call bar, price
                        // lists and picture match the reply before setModelToView fills the bound
                        // text views.
                        refreshView();
                        setModelToView(customer);
                    }

                    @Override
                    public void onError(Call<CustomerModel> call, Throwable t) {
                        Toast.makeText(DefinitionShowCustomerActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        // Without a first successful load there is no customer to show.
                        if (!changed)
                            finish();
                    }
                });
    }

    /**
     * Delete does not act directly; it opens the confirmation dialog first.
     */
    private void setupClickListeners() {
        binding.imgHelp.setOnClickListener(this::showHelp);
        binding.imgEdit.setOnClickListener(this::onEditClicked);
        binding.imgMobileCall.setOnClickListener(this::onCallMobileClicked);
        binding.imgPhoneCall.setOnClickListener(this::onCallTelClicked);
        binding.imgWhatsApp.setOnClickListener(this::onWhatsAppClicked);
        binding.imgSkype.setOnClickListener(this::onSkypeClicked);
        binding.imgEmail.setOnClickListener(this::onEmailClicked);
        binding.imgClose.setOnClickListener(this::onBackClicked);
        binding.imgDelete.setOnClickListener(this::showDeleteDialog);
    }

    /**
     * Takes the child rows of each list layout and picks the check image and name text inside each
     * row. Row i lands at index i. The arrays hold 7 and 4 entries, so the layouts must have no
     * more rows than that.
     */
    private void initCheckViews() {
        View[] items = getSubViewFromView(findViewById(R.id.general_show_character_price_list_layout));

        for (int i = 0; i < items.length; i++) {
            priceListCheckImages[i] = items[i].findViewById(R.id.general_show_chb_img);
            priceListNameViews[i] = items[i].findViewById(R.id.general_show_name_chb_txt);
        }

        View[] items2 = getSubViewFromView(findViewById(R.id.general_show_character_type_list_layout));

        for (int i = 0; i < items2.length; i++) {
            typeCheckImages[i] = items2[i].findViewById(R.id.general_show_chb_img);
            typeNameViews[i] = items2[i].findViewById(R.id.general_show_name_chb_txt);
        }
    }

    /**
     * Sends the whole current model under the "CustomerModel" extra. The reply comes back through
     * onEditResult.
     */
    private void openEditor() {
        Intent intent = new Intent(this, DefinitionCharacterEditActivity.class);
        intent.putExtra("CustomerModel", customer);
        resultLauncher.launch(intent);
    }

    private void showHelp(View view) {
        getHelpList();
    }

    /**
     * Left empty because the dialog's buttons dismiss it on their own.
     */
    private static void onCancelClicked(DialogInterface dialog, int which) {
    }

    /**
     * deleteCustomer runs only from the positive button.
     */
    private void showDeleteDialog(View view) {
        new MaterialAlertDialogBuilder(context)
                .setTitle("حذف طرف حساب")
                .setMessage("ایا از حذف این طرف حساب اطمینان دارید")
                .setPositiveButton("تایید", this::onDeleteConfirmed)
                .setNegativeButton("انصراف", DefinitionShowCustomerActivity::onCancelClicked)
                .show();
    }

    private void onEditClicked(View view) {
        openEditor();
    }

    private void onCallMobileClicked(View view) {
        dialNumber(customer.getMobileNo());
    }

    private void onCallTelClicked(View view) {
        dialNumber(customer.getTel());
    }

    private void onWhatsAppClicked(View view) {
        openWhatsApp(customer.getMobileNo());
    }

    private void onSkypeClicked(View view) {
        callSkype(customer.getMobileNo());
    }

    private void onEmailClicked(View view) {
        sendEmail();
    }

    /**
     * Closing without an edit finishes with the default result; after an edit it reports
     * RESULT_OK.
     */
    private void onBackClicked(View view) {
        if (changed)
            setResult(Activity.RESULT_OK);
        finish();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteCustomer();
    }

    /**
     * Acts on any result that carries data, whatever its result code. A missing "CustomerCode"
     * extra gives 0. changed is set right after the request is queued, and the reply arrives in a
     * later callback, so an error on this reload leaves the screen open.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getData() != null) {
            customerCode = result.getData().getLongExtra("CustomerCode", 0);
            loadCustomer(customerCode);
            changed = true;
        }
    }

    /**
     * Builds the picture URL from the customer's code, or from the fixed fallback code, then loads
     * it with memory and network caches both bypassed so a changed picture shows after an edit.
     * unPaddedView runs whether the image loads or falls back to the person drawable. After that
     * it sets the type labels, the checkbox states and the balance.
     */
    @SuppressLint("SetTextI18n")
    private void populateView() {
        ImageUrlBuilder imageUrlBuilder = ImageUrlBuilder.getInstance();
        // 1521 is the image code used when the customer has no picture
        long code = customer.isHasPicThumb() ? customer.getCode() : 1521L;
        String imgUrl = imageUrlBuilder.buildUrl(code, true);

        Picasso.get()
                .load(imgUrl)
                .transform(new CircleTransformation())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .error(R.drawable.person)
                .into(binding.imgCharacter, new Callback() {
                    @Override
                    public void onSuccess() {
                        unPaddedView(binding.imgCharacter);
                    }

                    @Override
                    public void onError(Exception e) {
                        unPaddedView(binding.imgCharacter);
                    }
                });

        typeNameViews[0].setText(R.string.customer);
        typeNameViews[1].setText(R.string.provider);
        typeNameViews[2].setText(R.string.broker);
        typeNameViews[3].setText(R.string.staff);
        setEnableCheckBoxView(typeCheckImages[0], typeNameViews[0], customer.isCustomer());
        setEnableCheckBoxView(typeCheckImages[1], typeNameViews[1], customer.isSupplier());
        setEnableCheckBoxView(typeCheckImages[2], typeNameViews[2], customer.isMarketer());
        setEnableCheckBoxView(typeCheckImages[3], typeNameViews[3], customer.isPersonnel());

        // The first price-list row is always shown as enabled; rows 1 to 6 follow the model's
        // flags.
        setEnableCheckBoxView(priceListCheckImages[0], priceListNameViews[0], true);
        setEnableCheckBoxView(priceListCheckImages[1], priceListNameViews[1], customer.isHasPriceList1());
        setEnableCheckBoxView(priceListCheckImages[2], priceListNameViews[2], customer.isHasPriceList2());
        setEnableCheckBoxView(priceListCheckImages[3], priceListNameViews[3], customer.isHasPriceList3());
        setEnableCheckBoxView(priceListCheckImages[4], priceListNameViews[4], customer.isHasPriceList4());
        setEnableCheckBoxView(priceListCheckImages[5], priceListNameViews[5], customer.isHasPriceList5());
        setEnableCheckBoxView(priceListCheckImages[6], priceListNameViews[6], customer.isHasPriceList6());

        if (StaticManagerCloud.isLightVersion) {
            binding.txtRemainPrice.setVisibility(View.GONE);
            binding.txtRemainPriceTitle.setVisibility(View.GONE);
        } else {
            // Resets to the layout colours first, so a red debit from an earlier load does not
            // stay on a later credit.
            binding.txtRemainPrice.setTextColor(remainPriceColors);
            // Credit wins over debit. With credit 0 and debit 250 the text is "250-" in red; with
            // credit 120 it is "120" in the normal colour. With neither positive and at least one
            // zero it is "0"; any other case leaves the text as it was.
            if (customer.getCredit() > 0)
                binding.txtRemainPrice.setText(String.valueOf(customer.getCredit()));
            else if (customer.getDebit() > 0) {
                binding.txtRemainPrice.setTextColor(context.getResources().getColor(R.color.md_red_500));
                binding.txtRemainPrice.setText(customer.getDebit() + "-");
            } else if (customer.getCredit() == 0 || customer.getDebit() == 0)
                binding.txtRemainPrice.setText("0");
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
     * call.
     */
    private void dialNumber(String phone_no) {
        if (phone_no.equals("")) {
            Toast.makeText(this, getString(R.string.no_phone_number), Toast.LENGTH_SHORT).show();
        } else {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_no));
            startActivity(callIntent);
        }
    }

    /**
     * Expects a long "CustomerCode" extra. A missing key reads as 0, which is then sent as the
     * code.
     */
    private void loadCustomerFromIntent() {
        long code = getIntent().getExtras().getLong("CustomerCode");
        loadCustomer(code);
    }

    /**
     * Sends an empty request. The i-th returned name labels the i-th price-list row. On error the
     * rows keep their layout text.
     */
    private void loadPriceLists() {
        CustomerPriceListReqModel req = new CustomerPriceListReqModel();
        customerService.getCustomerPriceList(req)
                .enqueue(new BaseApiCallback<List<CustomerPriceModel>>(this) {

                    @Override
                    public void onSuccess(Call<List<CustomerPriceModel>> call, Response<List<CustomerPriceModel>> response) {
                        List<CustomerPriceModel> list = response.body();
                        for (int i = 0; i < list.size(); i++) {
                            priceListNameViews[i].setText(list.get(i).getName());
                        }
                    }

                    @Override
                    public void onError(Call<List<CustomerPriceModel>> call, Throwable t) {

                    }
                });
    }

    /**
     * The whole call bar depends on the mobile number, and the phone icon separately on the
     * landline. Both are rechecked on every load because an edit can add or clear either number.
     */
    private void refreshView() {
        if (customer.getMobileNo() == null || customer.getMobileNo().isEmpty())
            binding.linAllCall.setVisibility(View.GONE);
        else
            binding.linAllCall.setVisibility(View.VISIBLE);
        if (customer.getTel() == null || customer.getTel().isEmpty())
            binding.imgPhoneCall.setVisibility(View.GONE);
        else
            binding.imgPhoneCall.setVisibility(View.VISIBLE);
        loadPriceLists();
        populateView();
    }

    private void openWhatsApp(String phone_no) {
        // The number goes after a fixed 98 without its leading 0, e.g. 09121234567 gives
        // phone=989121234567.
        String str = "https://api.whatsapp.com/send?phone=98" + (phone_no.startsWith("0") ? phone_no.substring(1) : phone_no);
        int str_res = 0;
        // The URL is built before this check, but an empty number never opens it.
        if (phone_no.equals(""))
            str_res = R.string.no_phone_number;
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(str));
            if (DisplayHelper.isPackageInstalled(getBaseContext(), "com.whatsapp"))
                startActivity(intent);
            else
                str_res = R.string.Application_not_found;
        }
        if (str_res != 0)
            Toast.makeText(this, getString(str_res), Toast.LENGTH_SHORT).show();
    }

    /**
     * The launcher is registered here, before the activity starts, as the Activity Result API
     * requires. The text colours are captured before any load can turn them red. The load is
     * queued before the checkbox arrays are filled, but its reply arrives in a later callback,
     * after initCheckViews has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GeneralShowCharacterBinding.inflate(getLayoutInflater());
        View mView = binding.getRoot();

        setContentView(mView);
        context = this;
        remainPriceColors = binding.txtRemainPrice.getTextColors();
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onEditResult);

        loadCustomerFromIntent();
        initTag();
        initCheckViews();
        setupClickListeners();
        hideUnavailableApps();
    }
}
