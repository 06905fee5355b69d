/*
 * Runs a form screen that creates or edits one customer record. onCreate inflates the binding,
 * wires the listeners and maps each input to a model property name. It then either fills the form
 * from a CustomerModel passed in the intent (edit mode) or asks the server for a code to prefill.
 * The province, city, customer group, tafsil group and tafsil fields each fetch a list over
 * Retrofit and open a searchable FullModuleListFragment bound to the tapped field. On save the
 * form is validated and turned into a CustomerModel by the base class, with the photo and person
 * type added, then sent as an update or an insert; an accepted result finishes with the customer
 * code.
 */
package view.definition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;

import com.squareup.picasso.Callback;
import constants.StaticManagerCloud;
import app.binding.ActivityGeneralDefinitionCharacterBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.core.content.ContextCompat;
import app.helpers.BitmapUtils;
import app.helpers.InputValidator;
import app.helpers.ReflectionMapper;
import app.helpers.ViewHelper;
import images.ImageUrlBuilder;
import callbacks.BitmapCallback;
import models.ItemModel;
import models.accounting.TafsilGroupsReqModel;
import models.general.CitiesReqModel;
import models.general.CustomerGroupModel;
import models.general.CustomerModel;
import models.general.DlReqModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.general.TafsiliModel;
import models.shop.CustomerPriceListReqModel;
import models.shop.CustomerPriceModel;
import retrofit2.Call;
import retrofit2.Response;
import permission.ImagePickCallback;
import app.service.AccountingApi;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import transformations.CircleTransformation;
import common.AppEnums;
import common.NumberFormatWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefinitionCharacterEditActivity extends CharacterEditActivityBase {
    /**
     * View binding set in onCreate before any other step; every helper below reads its views
     * through it, so none of them can run before the inflate call.
     */
    private ActivityGeneralDefinitionCharacterBinding binding;


    /**
     * Seven checkboxes, one per price-list row, filled by bindPriceListCheckboxes. Index 0 is the
     * main list, which loadPriceLists keeps checked and disabled, and indices 1 to 6 map to
     * HasPriceList1 to HasPriceList6 in initTag.
     */
    private CheckBox[] priceListCheckBoxes;
    /**
     * Cached province list. It is empty until the first province tap loads it, and onGroupClick
     * reuses it after that without another request.
     */
    private List<ItemModel> items = new ArrayList<>();
    /**
     * true for a real person, false for a legal one. setPersonType keeps it in step with the two
     * buttons, validateForm reads it to decide whether the national code is checked, and it is
     * copied into the model on save.
     */
    boolean realCustomer = true;
    GeneralApi customerService;
    AccountingApi tafsilService;
    /**
     * Photo to upload, set by the picture picker or, in edit mode, by the background download.
     * createCharacterModel encodes it to base64 only when it is non-null.
     */
    private Bitmap customerPhoto;
    /**
     * true only when the intent carried a CustomerModel. It switches saving from insert to update
     * and drops the tafsil fields from the required list.
     */
    private boolean editMode = false;
    /**
     * In edit mode this is the model from the intent, whose tafsil group, tafsil code and code are
     * carried into the update. Otherwise it is a fresh empty model, so later reads such as
     * isHasPicThumb do not hit null.
     */
    private CustomerModel customer;
    /**
     * Raised while onContentScrolled selects a tab, so the tab listener does not scroll the view
     * back to the section anchor.
     */
    private boolean selectingTabFromScroll = false;

    /**
     * Opens the cached province list in a searchable picker bound to the tapped field; picking an
     * entry calls onItemSelected, which enables the city field.
     */
    private void showItemPicker(View view) {
        String title = getResources().getString(R.string.state_list);
        FullModuleListFragment<? super ItemModel> listFragment = new FullModuleListFragment<>(items).
                setTitle(title).
                setTargetView(view).
                setClickable(true).setSearchEnabled(true).
                setPickListener(this::onItemSelected);

        listFragment.show(getSupportFragmentManager(), this.getClass().getName());
    }

    /**
     * Chooses between edit and create mode from the "CustomerModel" intent extra and prepares the
     * form for that mode.
     */
    private void loadCustomerData() {
        customer = (CustomerModel) getIntent().getSerializableExtra("CustomerModel");
        if (customer != null) {
            editMode = true;
            // Compares the stored type name with a fixed literal; a match selects the real-person
            // button, anything else the legal one.
            setPersonType(customer.getCustomerTypeName().equals("حقیقی"));
            // The code identifies the record in the update call, so it cannot be edited here.
            ViewHelper.getInstance().makeReadOnly(binding.edtId);
            setModelToView(customer);
            String path = "";
            // A thumbnail URL is built only when the customer has one; otherwise the path passed
            // on stays empty.
            if (customer.isHasPicThumb())
                path = ImageUrlBuilder.getInstance().buildUrl(customer.getCode(), true);
            // The bitmap arrives asynchronously, so customerPhoto is set only when loading ends. A
            // save before then leaves the image unset unless the user picked a picture.
            BitmapUtils.getInstance().loadBitmapAsync(path, new BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    customerPhoto = bitmap;
                }
            });
            // The tafsil fields are hidden in edit mode, because createCharacterModel copies their
            // values from the original customer instead.
            binding.detailedLay.setVisibility(View.GONE);
            binding.detailedGroupLay.setVisibility(View.GONE);

        } else {
            customer = new CustomerModel();
            // A new customer gets its code field prefilled by the server.
            loadNewCustomerCode();
        }
    }

    /**
     * Fetches the provinces, stores them in items and opens the picker. On failure a snackbar
     * shows the error message and no picker opens.
     */
    private void loadItemsThenPick(View view) {
        customerService.getProvinceList().enqueue(new BaseApiCallback<List<ItemModel>>() {
            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {
                // Duration 0 is Snackbar.LENGTH_LONG in the Material library; the same value is
                // used by every error snackbar here.
                Snackbar.make(getRootView(), t.getMessage(), 0).show();
            }

            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                items = response.body();
                showItemPicker(view);
            }
        });
    }

    /**
     * Sends the model to the insert endpoint. The activity finishes with the new code only when
     * the returned value is neither empty nor "[]"; otherwise the screen stays open with no
     * message.
     */
    private void checkCustomerExists(CustomerModel model) {
        customerService.insertCustomer(model).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                Snackbar.make(getRootView(), t.getMessage(), 0).show();
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {

                ResultModel result = response.body();
                if (!result.getReturnValue().isEmpty() && !result.getReturnValue().equals("[]")) {
                    finishWithResult(model);
                }
            }
        });
    }


    /**
     * Asks the server for the code to prefill for a new customer and strips every double quote
     * from the reply, so a body of "\"1024\"" becomes 1024 in edtId. Errors are ignored and the
     * field stays empty.
     */
    private void loadNewCustomerCode() {
        customerService.getMaxCustomerCode().enqueue(new BaseApiCallback<String>(this) {

            @Override
            public void onError(Call<String> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                binding.edtId.setText(response.body().replace("\"", ""));
            }
        });
    }

    /**
     * Requests the customer price lists sorted by name and writes the first seven names, in order,
     * onto the seven checkboxes.
     */
    private void loadPriceLists() {
        CustomerPriceListReqModel model = new CustomerPriceListReqModel();
        model.setSort("Name");
        customerService.getCustomerPriceList(model).enqueue(new BaseApiCallback<List<CustomerPriceModel>>() {
            @Override
            public void onError(Call<List<CustomerPriceModel>> call, Throwable t) {
                Snackbar.make(getRootView(), t.getMessage(), 0).show();
            }

            @Override
            public void onSuccess(Call<List<CustomerPriceModel>> call, Response<List<CustomerPriceModel>> response) {
                List<CustomerPriceModel> priceList = response.body();
                // The loop is fixed at seven to match the size of the priceListCheckBoxes array.
                for (int i = 0; i < 7; i++) {
                    priceListCheckBoxes[i].setText(priceList.get(i).getName());
                }
            }
        });
        // This runs right after enqueue, before any reply. The main list is always selected and
        // locked, and it has no mapping in initTag.
        priceListCheckBoxes[0].setChecked(true);
        priceListCheckBoxes[0].setEnabled(false);

    }

    /**
     * Ends the screen with RESULT_OK in both branches; only a non-null model adds the
     * "CustomerCode" extra for the caller.
     */
    private void finishWithResult(CustomerModel customerModel) {
        if (customerModel != null) {
            Intent intent = new Intent();
            intent.putExtra("CustomerCode", customerModel.getCode());
            setResult(RESULT_OK, intent);
        } else
            setResult(RESULT_OK);
        finish();
    }


    /**
     * Styles a pair of text buttons so exactly one looks pressed. true gives leftView the
     * clicked-left background and white text and rightView the unclicked look; false reverses
     * them. Both views must be MaterialTextView or the casts throw ClassCastException, and no
     * state is stored.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void toggleTabButtons(boolean isLeftPressed, View leftView, View rightView) {
        if (isLeftPressed) {
            leftView.setBackground(getDrawable(R.drawable.square_click_left));
            ((MaterialTextView) leftView).setTextColor(getResources().getColor(R.color.white));
            rightView.setBackground(getDrawable(R.drawable.square_unclick_reight));
            ((MaterialTextView) rightView).setTextColor(getResources().getColor(R.color.color_primary));
        } else {
            leftView.setBackground(getDrawable(R.drawable.square_unclick_left));
            ((MaterialTextView) leftView).setTextColor(getResources().getColor(R.color.colorPrimary));
            rightView.setBackground(getDrawable(R.drawable.square_click_right));
            ((MaterialTextView) rightView).setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * true styles the real-person button as selected and uses the national_code hint; false
     * selects the legal button and uses the national_id hint. The choice is stored in realCustomer
     * for validation and saving.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setPersonType(boolean isRightClick) {
        if (isRightClick) {
            binding.realTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_clicked_right));
            binding.legalTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_not_clicked_left));
            binding.realTxt.setTextColor(getResources().getColor(R.color.white));
            binding.legalTxt.setTextColor(getResources().getColor(R.color.black));
            binding.nationalCodeLay.setHint(getResources().getString(R.string.national_code));
        } else {
            binding.realTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_not_clicked_right));
            binding.legalTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_clicked_left));
            binding.realTxt.setTextColor(getResources().getColor(R.color.black));
            binding.legalTxt.setTextColor(getResources().getColor(R.color.white));
            binding.nationalCodeLay.setHint(getResources().getString(R.string.national_id));
        }
        realCustomer = isRightClick;
    }

    /**
     * Collects the required fields: code, group and name always, plus tafsil group and tafsil for
     * a new customer outside the light version. It then applies the national-code, postal-code and
     * role rules and returns true only when every check passes.
     */
    private boolean validateForm() {

        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(binding.edtId);
        editTexts.add(binding.edtGroup);
        editTexts.add(binding.edtName);
        // In the light version the tafsil fields are hidden by loadCustomerPicture and never
        // required.
        if (StaticManagerCloud.isLightVersion) {
            editTexts.remove(binding.edtDetailedGroup);
            editTexts.remove(binding.edtDetailed);
        } else {
            if (!editMode) {
                editTexts.add(binding.edtDetailedGroup);
                editTexts.add(binding.edtDetailed);
            }
        }
        // Checking the required fields is left to the base-class checkField, which is given the
        // scroll view along with the list.
        Boolean inputsValidated = checkField(editTexts, binding.scrollView);
        // The national code is checked only for a real person and only when filled in, so an empty
        // value passes. A valid value clears any earlier error.
        if (realCustomer && !getText(binding.edtNationalCode).isEmpty()) {

            if (!InputValidator.getInstance().isValidNationalCode(getText(binding.edtNationalCode))) {
                inputsValidated = false;
                binding.nationalCodeLay.setErrorEnabled(true);
                binding.nationalCodeLay.setError(getString(R.string.incorrect_national_code_message));
                binding.nationalCodeLay.requestFocus();
            } else {
                binding.nationalCodeLay.setErrorEnabled(false);
            }
        }

        // Any non-empty postal code shorter than 10 characters fails, for example 9 digits; an
        // empty value is allowed. There is no upper bound or digit check here.
        if (getText(binding.edtPostalCode).length() < 10 && !getText(binding.edtPostalCode).isEmpty()) {
            inputsValidated = false;
            binding.postalCodeLay.setErrorEnabled(true);
            binding.postalCodeLay.setError(getString(R.string.invalid_postal_code_number));
            binding.postalCodeLay.requestFocus();
        }

        boolean checkboxesChecked;

        // At least one of the four role checkboxes (seller, customer, provider, personal) must be
        // ticked. Otherwise checkboxErrorTxt is shown and the form fails even when every text
        // field passed.
        if (!binding.chkTypeSeller.isChecked() && !binding.chkTypeCustomer.isChecked() &&
                !binding.chkTypeProvider.isChecked() &&
                !binding.chkTypePersonal.isChecked()) {
            checkboxesChecked = false;

        } else {

            checkboxesChecked = true;
        }
        binding.checkboxErrorTxt.setVisibility(checkboxesChecked ? View.GONE : View.VISIBLE);
        return inputsValidated && checkboxesChecked;
    }

    /**
     * A TextInputLayout wraps its EditText in an inner frame, so the layout sits two parents up.
     * Inputs with any other structure are left unchanged.
     */
    private void clearInputError(EditText input) {
        if (input.getParent().getParent() instanceof TextInputLayout)
            ((TextInputLayout) input.getParent().getParent()).setErrorEnabled(false);
    }

    /**
     * Sends the edited model to the update endpoint and finishes with the same rule as insert:
     * only a return value that is neither empty nor "[]" closes the screen.
     */
    private void updateCustomer(CustomerModel model) {
        customerService.updateCustomer(model).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                Snackbar.make(getRootView(), t.getMessage(), 0).show();
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel result = response.body();
                if (!result.getReturnValue().isEmpty() && !result.getReturnValue().equals("[]")) {
                    finishWithResult(model);
                }
            }
        });
    }

    private void setupListeners() {
        changeFont(binding.tabLayout);
        binding.realTxt.setOnClickListener(this::onRealPersonClick);
        binding.legalTxt.setOnClickListener(this::onLegalPersonClick);
        binding.helpImage.setOnClickListener(this::openHelpList);
        binding.saveTxt.setOnClickListener(this::onSaveClick);
        binding.edtProvince.setOnClickListener(this::onGroupClick);
        binding.edtCity.setOnClickListener(this::onCityClick);
        binding.edtGroup.setOnClickListener(this::onCustomerGroupClick);
        binding.edtDetailedGroup.setOnClickListener(this::onDetailedDocumentClick);
        binding.edtDetailed.setOnClickListener(this::onTafsiliClick);
        binding.characterCircleImage.setOnClickListener(this::onPictureClick);
        binding.backImage.setOnClickListener(this::onCancelClick);
        // Formats the debt ceiling as the user types; the formatted text is what the model mapping
        // later reads.
        binding.edtDeptCeiling.addTextChangedListener(new NumberFormatWatcher(binding.edtDeptCeiling));
        binding.scrollView.setOnScrollChangeListener(this::onContentScrolled);
        // Tapping a tab scrolls to its section. For example, tab 1 scrolls so the bottom of
        // accountInfoTxt is at the top, and any position above 3 does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections made by onContentScrolled return here, so scrolling never triggers a
                // second, jumping scroll.
                if (selectingTabFromScroll)
                    return;
                int pos = tab.getPosition();
                ScrollView scrollView = binding.scrollView;
                switch (pos) {
                    case 0:
                        scrollView.scrollTo(0, binding.characterCircleImage.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, binding.accountInfoTxt.getBottom());
                        break;
                    case 2:
                        scrollView.scrollTo(0, binding.optionalSpecificationsTitleTxt.getBottom());
                        break;
                    case 3:
                        scrollView.scrollTo(0, binding.descTitleTxt.getBottom());
                        break;
                    default:
                        return;
                }
            }
        });

        // Eight text views form four two-button pairs. Each click restyles its pair through
        // toggleTabButtons and stores nothing.
        binding.creditCustomerTxt.setOnClickListener(this::onInfoTabClick);
        binding.debtCustomerTxt.setOnClickListener(this::onContactTabClick);
        binding.supplierCreditTxt.setOnClickListener(this::onAddressTabClick);
        binding.supplierDebtTxt.setOnClickListener(this::onBankTabClick);
        binding.staffCreditTxt.setOnClickListener(this::onAccountTabClick);
        binding.staffDebtTxt.setOnClickListener(this::onPriceTabClick);
        binding.mediatorCreditTxt.setOnClickListener(this::onNoteTabClick);
        binding.mediatorDebtTxt.setOnClickListener(this::onDetailTabClick);
    }

    /**
     * Each of the seven row layouts includes a checkbox with the same id, so it is looked up
     * inside its row and not from the activity. This must run before initTag and loadPriceLists,
     * which index the array.
     */
    private void bindPriceListCheckboxes() {
        View[] priceListLayouts = new View[]{
                findViewById(R.id.general_definition_character_price_list_main),
                findViewById(R.id.general_definition_character_price_list_1),
                findViewById(R.id.general_definition_character_price_list_2),
                findViewById(R.id.general_definition_character_price_list_3),
                findViewById(R.id.general_definition_character_price_list_4),
                findViewById(R.id.general_definition_character_price_list_5),
                findViewById(R.id.general_definition_character_price_list_6)
        };

        priceListCheckBoxes = new CheckBox[7];
        for (int i = 0; i < priceListLayouts.length; i++) {
            priceListCheckBoxes[i] = priceListLayouts[i].findViewById(R.id.general_definition_character_price_list_checkbox);
        }
    }

    @Keep
    private void createCharacterModel() {
        // Reads the form into a new model through the base class, using the property names
        // registered in initTag.
        CustomerModel model = (CustomerModel) setViewToModel(CustomerModel.class);
        if (customerPhoto != null)
            model.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(customerPhoto));
        model.setRealCustomer(realCustomer);
        // The tafsil fields are hidden and the code is read-only in edit mode, so those values
        // come from the original customer and not from the views.
        if (editMode) {
            model.setTafsilGroupCode(customer.getTafsilGroupCode());
            model.setTafsilCode(customer.getTafsilCode());
            model.setCode(customer.getCode());
            if (customerPhoto != null)
                model.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(customerPhoto));
            updateCustomer(model);
        } else {
            // A new record goes through checkCustomerExists, which posts it to the insert
            // endpoint.
            checkCustomerExists(model);

        }
    }

    private void onRealPersonClick(View view) {
        setPersonType(true);
    }

    private void onLegalPersonClick(View view) {
        setPersonType(false);
    }

    // Selects the tab whose section is currently scrolled into view
    private void onContentScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        TabLayout.Tab tab;
        // Each branch matches when scrollY lies between the bottom of one card and the top of the
        // next section title, for example from the bottom of cardFinancial to the top of
        // priceListTitleTxt for tab 0. When scrollY is inside a card, no branch matches and the
        // tab stays unchanged.
        if (binding.cardFinancial.getBottom() <= scrollY && binding.priceListTitleTxt.getTop() >= scrollY)
            tab = binding.tabLayout.getTabAt(0);
        else if (binding.cardItemPriceList.getBottom() <= scrollY && binding.accountInfoTxt.getTop() >= scrollY)
            tab = binding.tabLayout.getTabAt(1);
        else if (binding.cardAccountInfo.getBottom() <= scrollY && binding.optionalSpecificationsTitleTxt.getTop() >= scrollY)
            tab = binding.tabLayout.getTabAt(2);
        else if (binding.cardOptionalSpecifications.getBottom() <= scrollY && binding.descTitleTxt.getTop() >= scrollY)
            tab = binding.tabLayout.getTabAt(3);
        else return;

        // TabLayout notifies its listeners inside select(), so the flag covers that callback and
        // is lowered only afterwards.
        selectingTabFromScroll = true;
        tab.select();
        selectingTabFromScroll = false;
    }

    /**
     * The tapped creditCustomerTxt is passed as the right view with false, so it shows as pressed
     * and debtCustomerTxt as released. The handlers below follow the same pattern for their own
     * pairs.
     */
    private void onInfoTabClick(View view) {
        toggleTabButtons(false, binding.debtCustomerTxt, view);
    }

    /**
     * Here the tapped view is the left one with true, so debtCustomerTxt shows as pressed and
     * creditCustomerTxt as released.
     */
    private void onContactTabClick(View view) {
        toggleTabButtons(true, view, binding.creditCustomerTxt);
    }

    private void onAddressTabClick(View view) {
        toggleTabButtons(false, binding.supplierDebtTxt, view);
    }

    @Keep
    private void initTag() {
        // Registers a CustomerModel property name for each view, used by setViewToModel and
        // setModelToView. Picker fields get two names, for example edtGroup's tag for
        // CustomerGroupCode and its text for CustomerGroupName. Checkbox 0 is not mapped, and this
        // must run after bindPriceListCheckboxes.
        setViewModelText(binding.edtId, "Code");
        setViewModelText(binding.edtName, "Name");
        setViewModelText(binding.edtNationalCode, "NationalCode");
        setViewModelText(binding.edtMobile, "MobileNo");
        setViewModelText(binding.edtTel, "Tel");
        setViewModelText(binding.edtAddress, "Address");
        setViewModelTag(binding.edtDetailed, "TafsilCode");
        setViewModelText(binding.edtDetailed, "TafsilName");
        setViewModelText(binding.edtDeptCeiling, "MaxDebit");
        setViewModelTag(binding.edtGroup, "CustomerGroupCode");
        setViewModelText(binding.edtGroup, "CustomerGroupName");
        setViewModelTag(binding.edtDetailedGroup, "TafsilGroupCode");
        setViewModelText(binding.edtDetailedGroup, "TafsilGroupName");
        setViewModelTag(binding.edtCity, "CityCode");
        setViewModelText(binding.edtCity, "CityName");
        setViewModelTag(binding.edtProvince, "ProvinceCode");
        setViewModelText(binding.edtProvince, "ProvinceName");
        setViewModelText(priceListCheckBoxes[1], "HasPriceList1");
        setViewModelText(priceListCheckBoxes[2], "HasPriceList2");
        setViewModelText(priceListCheckBoxes[3], "HasPriceList3");
        setViewModelText(priceListCheckBoxes[4], "HasPriceList4");
        setViewModelText(priceListCheckBoxes[5], "HasPriceList5");
        setViewModelText(priceListCheckBoxes[6], "HasPriceList6");
        setViewModelText(binding.chkTypeCustomer, "IsCustomer");
        setViewModelText(binding.chkTypePersonal, "IsPersonnel");
        setViewModelText(binding.chkTypeProvider, "IsSupplier");
        setViewModelText(binding.chkTypeSeller, "IsMarketer");
        setViewModelText(binding.edtPostalCode, "PostalCode");
        setViewModelText(binding.edtEconomic, "EconomicCode");
        setViewModelText(binding.edtMail, "Email");
        setViewModelText(binding.edtBankNumber, "CustomerBankNo");
        setViewModelText(binding.edtSummery, "Summery");
    }

    private void onBankTabClick(View view) {
        toggleTabButtons(true, view, binding.supplierCreditTxt);
    }

    private void onAccountTabClick(View view) {
        toggleTabButtons(false, binding.staffDebtTxt, view);
    }

    private void onPriceTabClick(View view) {
        toggleTabButtons(true, view, binding.staffCreditTxt);
    }

    private void onNoteTabClick(View view) {
        toggleTabButtons(false, binding.mediatorDebtTxt, view);
    }

    private void onDetailTabClick(View view) {
        toggleTabButtons(true, view, binding.mediatorCreditTxt);
    }

    private void openHelpList(View view) {
        getHelpList();
    }

    /**
     * Errors from an earlier attempt are cleared first, because validateForm sets the postal-code
     * error but never clears it.
     */
    private void onSaveClick(View view) {
        clearInputError(binding.edtPostalCode);
        clearInputError(binding.edtNationalCode);

        if (validateForm()) {
            createCharacterModel();
        }
    }


    /**
     * Loads the provinces only while the cache is empty; later taps reuse the stored list.
     */
    private void onGroupClick(View view) {
        if (items.size() == 0) {
            loadItemsThenPick(view);
        } else {
            showItemPicker(view);
        }
    }

    private void onCityClick(View view) {
        // Cities depend on the chosen province, so the tap does nothing until the province field
        // carries a tag.
        if (binding.edtProvince.getTag() == null || binding.edtProvince.getTag() == "")
            return;
        showCityList(view);
    }

    private void onDetailedDocumentClick(View view) {
        // Requests tafsil groups with -1 in the request model. The picker is bound to the tapped
        // field, and choosing a group enables the tafsil field.
        TafsilGroupsReqModel req = new TafsilGroupsReqModel((long) -1);
        tafsilService.getTafsilGroupList(req).enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            private void enableDetailedLay(Object item) {
                binding.detailedLay.setEnabled(true);
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {
                Snackbar.make(getRootView(), t.getMessage(), 0).show();
            }

            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> tafsilGroups = response.body();
                String title = getString(R.string.detailed_document);
                FullModuleListFragment<? super ItemModel> listFragment = new FullModuleListFragment<>(tafsilGroups).
                        setTitle(title).
                        setTargetView(view).
                        setClickable(true).setSearchEnabled(true).
                        setPickListener(this::enableDetailedLay);
                listFragment.show(getSupportFragmentManager(), this.getClass().getName());

            }
        });
    }

    /**
     * Precondition: a tafsil group must already be picked, because its tag is parsed as a long for
     * the request.
     */
    private void onTafsiliClick(View view) {
        DlReqModel model = new DlReqModel(true);
        model.setLevel(AppEnums.AccessLevelType.none.getValue());
        model.setTafsilGroupCode(Long.parseLong(binding.edtDetailedGroup.getTag().toString()));
        model.setSort("Name desc");
        tafsilService.getTafsilList(model).enqueue(new BaseApiCallback<List<TafsiliModel>>(this) {
            // Acts only on the -1 entry, putting -1 into the view tag and the entry's name into
            // the text; for any other entry this callback changes nothing.
            private void selectTafsili(View view, Object item) {
                TafsiliModel tafsili = ReflectionMapper.getInstance().convertObject(item, TafsiliModel.class);
                if (tafsili.getCode() == -1) {
                    view.setTag(-1);
                    ((EditText) view).setText(tafsili.getName());
                }
            }

            @Override
            public void onError(Call<List<TafsiliModel>> call, Throwable t) {
                Snackbar.make(getRootView(), t.getMessage(), 0).show();
            }

            @Override
            public void onSuccess(Call<List<TafsiliModel>> call, Response<List<TafsiliModel>> response) {
                List<TafsiliModel> tafsilis = response.body();
                // An empty group still opens the picker after the dialog, holding only the
                // create-new entry.
                if (tafsilis.isEmpty()) {
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(DefinitionCharacterEditActivity.this);
                    dialogBuilder.setMessage(getString(R.string.detailed_not_in_group_error)).show();
                }
                // The -1 entry is appended and the list reversed so it appears first, for example
                // [A, B] becomes [new, B, A].
                tafsilis.add(new TafsiliModel((long) -1, (long) 0, getString(R.string.create_new_detailed_account)));
                Collections.reverse(tafsilis);
                FullModuleListFragment<?> listFragment = new FullModuleListFragment<>(tafsilis).
                        setTitle(getString(R.string.detailed)).setTargetView(view).
                        setSearchEnabled(true).setClickable(true).
                        setPickListener(item -> {
                            selectTafsili(view, item);
                        });

                listFragment.show(getSupportFragmentManager(), this.getClass().getName());

            }
        });
    }


    /**
     * Picks an image. A non-null bitmap is shown rounded without padding, while null restores the
     * tinted placeholder with padding. customerPhoto takes the result either way, so null removes
     * the photo from the next save.
     */
    private void onPictureClick(View view) {
        choosePicture(new ImagePickCallback() {
            @Override
            public void onFailure() {
                Toast.makeText(DefinitionCharacterEditActivity.this, getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onImagePicked(Bitmap bitmap) {
                customerPhoto = bitmap;
                if (bitmap != null) {
                    unPaddedView(binding.characterCircleImage);
                    binding.characterCircleImage.setImageDrawable(getRoundedBitmap(bitmap));
                } else {
                    Drawable unknowPersonim = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.add_a_photo,R.color.white);
                    binding.characterCircleImage.setImageDrawable(unknowPersonim);
                    ViewHelper.getInstance().applyPadding(binding.characterCircleImage, true);
                }
            }

        });
    }

    private void onCancelClick(View view) {
        // Closes without setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    /**
     * After a province is picked, the city field is enabled only when the province field holds a
     * tag.
     */
    private void onItemSelected(Object item) {
        if (binding.edtProvince.getTag() != null) {

            binding.cityLay.setEnabled(true);
        }
    }

    /**
     * Needs customer to be set, so it runs after loadCustomerData. Caching is turned off in
     * Picasso, so a photo changed on the server is always downloaded again.
     */
    private void loadCustomerPicture() {
        if (StaticManagerCloud.isLightVersion) {
            binding.detailedGroupLay.setVisibility(View.GONE);
            binding.detailedLay.setVisibility(View.GONE);
        }
        Drawable unknowPersonim = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.add_a_photo,R.color.white);
        if (customer.isHasPicThumb()) {
            String path = ImageUrlBuilder.getInstance().buildUrl(customer.getCode(), true);
            Picasso.get()
                    .load(path)
                    .transform(new CircleTransformation())
                    .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE)
                    .networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE, com.squareup.picasso.NetworkPolicy.NO_STORE)
                    .error(R.drawable.person)
                    .into(binding.characterCircleImage, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            unPaddedView(binding.characterCircleImage);
                        }

                        @Override
                        public void onSuccess() {
                            unPaddedView(binding.characterCircleImage);
                        }
                    });
        } else {
            binding.characterCircleImage.setImageDrawable(unknowPersonim);
        }
        // Padding is applied at once, before the asynchronous load ends; both Picasso callbacks
        // remove it, and a failed load shows the person drawable.
        ViewHelper.getInstance().applyPadding(binding.characterCircleImage, true);
    }

    /**
     * Opens the customer groups sorted by name. The clear listener launches the add-group screen
     * with request 5716, and onActivityResult reopens this list when that screen returns
     * RESULT_OK.
     */
    private void onCustomerGroupClick(View view) {
        FilterModel filterModel = new FilterModel();
        filterModel.setSort("Name");
        customerService.getCustomerGroupList(filterModel).enqueue(new BaseApiCallback<List<CustomerGroupModel>>() {
            @Override
            public void onError(Call<List<CustomerGroupModel>> call, Throwable t) {
                Snackbar.make(getRootView(), t.getMessage(), 0).show();
            }

            @Override
            public void onSuccess(Call<List<CustomerGroupModel>> call, Response<List<CustomerGroupModel>> response) {
                List<CustomerGroupModel> groups = response.body();
                FullModuleListFragment<?> listFragment = new FullModuleListFragment<>(groups)
                        .setTitle(getString(R.string.account_party_list)).setTargetView(view)
                        .setSearchEnabled(true).setClickable(true)
                        .setClearListener(this::openAddCharacterGroup);

                listFragment.show(getSupportFragmentManager(), this.getClass().getName());
            }

            private void openAddCharacterGroup() {
                Intent intent = new Intent(DefinitionCharacterEditActivity.this, DefinitionAddCharacterGroupActivity.class);
                startActivityForResult(intent, 5716);
            }
        });
    }

    private void showCityList(View view) {
        // The province tag is parsed as a long to request its cities, which open in a searchable
        // picker bound to the city field.
        CitiesReqModel citiesReqModel = new CitiesReqModel(Long.parseLong(binding.edtProvince.getTag().toString()));
        customerService.getCityList(citiesReqModel).enqueue(new BaseApiCallback<List<ItemModel>>() {
            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {
                Snackbar.make(getRootView(), t.getMessage(), 0).show();

            }

            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> cities = response.body();
                String title = getString(R.string.city_list);
                FullModuleListFragment<? super ItemModel> listFragment = new FullModuleListFragment<>(cities).
                        setTitle(title).
                        setTargetView(view).
                        setSearchEnabled(true).
                        setClickable(true);
                listFragment.show(getSupportFragmentManager(), this.getClass().getName());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 5716 is the request code used by openAddCharacterGroup, so after a group is added
            // the group list reopens on edtGroup.
            if (requestCode == 5716) {
                onCustomerGroupClick(binding.edtGroup);
            }
        }
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Order matters: the checkboxes must exist before initTag maps them, the tags before
        // loadCustomerData fills the form, and customer must be set before loadCustomerPicture
        // reads it.
        binding = ActivityGeneralDefinitionCharacterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRecentActivity(this.getClass().getName(), getString(R.string.characters), "", "");

        bindPriceListCheckboxes();
        setupListeners();
        initTag();
        loadCustomerData();
        loadCustomerPicture();
        loadPriceLists();

    }
}
