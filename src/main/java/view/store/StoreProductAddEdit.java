/*
 * Drives a screen that creates or edits a store product. In edit mode it fills the form from a
 * ProductModel passed in the intent; in create mode it fetches a suggested product id. The user
 * builds up barcodes, a main unit with linked sub units, a tax type, a group and opening inventory
 * rows, which are sent through ShopService. initTag pairs form fields with model property keys so
 * the base class can copy values both ways, while barcodes, sub units and inventory rows live in
 * lists kept beside the chips or rows that show them. Saving validates, inserts or updates the
 * product, then posts any inventory rows in a second call before finishing.
 */
package view.store;

import app.adapters.ProductFirstInventoryAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import permission.ImagePickCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.ProductPartPropertyName;
import models.general.FilterModel;
import models.general.ResultModel;
import models.shop.BarcodeModel;
import models.shop.LinkKalaUnitModel;
import models.shop.ProductFirstInventoryModel;
import models.shop.ProductFirstInventoryParamModel;
import models.shop.ProductModel;
import models.shop.StoreModel;
import models.shop.TaxModel;
import models.shop.UnitModel;

import tools.Common;

import view.general.Confirm;
import view.setting.SettingTaxActivity;
import view.unusedView.ProductSubUnit;

import app.binding.StoreProductDefineBinding;

import app.service.BaseApiCallback;
import app.service.ShopService;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.BitmapUtils;
import app.helpers.ReflectionMapper;
import app.helpers.TextHelper;
import app.helpers.ViewHelper;

import common.AppEnums;
import common.NumberFormatWatcher;

import androidx.activity.result.contract.ActivityResultContracts;
import images.ImageUrlBuilder;
import callbacks.BitmapCallback;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import barcode.BarcodeScanner;
import barcode.ScanResult;

public class StoreProductAddEdit extends ProductAddEditActivityBase {
    /**
     * Stores the user may tick for the product; getSelectedStores sends only the entries whose
     * selected flag is set.
     */
    private final List<StoreModel> storeList = new ArrayList<>();
    /**
     * Sub units linked to the main unit, each shown as a chip in defineUnitLayout; the list and
     * the chips are changed together by onSubUnitResult, fillFromModel and removeSubUnit.
     */
    private final List<LinkKalaUnitModel> secondUnitList = new ArrayList<>(); // original subunit
    /**
     * Opening inventory rows shown in storeRecycler; loaded from the server in edit mode, extended
     * by the inventory screen and posted by saveFirstInventory after the product itself is saved.
     */
    private final List<ProductFirstInventoryModel> firstInventoryList = new ArrayList<>();
    private Context context;
    ShopService apiService;
    private StoreProductDefineBinding binding;
    private Bitmap photoBitmap;
    /**
     * Barcodes that are sent with the product; each entry has a matching chip in barcodeLayout. In
     * edit mode this reference is replaced by the model's own list.
     */
    private List<BarcodeModel> barcodeList = new ArrayList<>();
    /**
     * Units fetched from the server; checkSubUnits treats null or empty as not loaded yet and
     * fetches them before opening the sub unit screen.
     */
    private List<UnitModel> unitList = new ArrayList<>();  // list in popup menu
    /**
     * Holds the rows removed since the last undo snackbar was dismissed. The list is replaced with
     * an empty one on dismissal, unless a newer snackbar replaced it.
     */
    private List<ProductFirstInventoryModel> removedInventoryList = new ArrayList<>();
    /**
     * All five launchers are registered from onCreate; the Activity Result API requires
     * registration before the activity is started, so they must not be created lazily inside click
     * handlers.
     */
    private ActivityResultLauncher<Intent> subUnitLauncher, itemLauncher, groupLauncher, taxLauncher, inventoryLauncher;
    private ResultModel result = new ResultModel();
    /**
     * The chosen main unit, passed to the sub unit and inventory screens; openUnitDetail checks
     * its code against -1 before allowing inventory rows.
     */
    private UnitModel mainUnit = new UnitModel();
    private ProductPartPropertyName productPartPropertyName;
    /**
     * Server code of the product being edited; it is set only in edit mode and returned to the
     * caller as ProductCode.
     */
    private Long productCode;
    /**
     * Becomes true when the intent carries any extras; onSaveClick then calls the update endpoint
     * instead of the insert endpoint.
     */
    private boolean editMode = false;
    /**
     * Set while syncTabWithScroll selects a tab, so the tab listener does not scroll the view back
     * to that tab's section.
     */
    private boolean syncingTab = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Receives results from the barcode scanner started by BaseActivity.loadBarcode. The
        // scanned text is put in the barcode field with no line break, so the text watcher only
        // upper-cases it; it becomes a chip when the field's focus changes or when save moves the
        // focus away.
        super.onActivityResult(requestCode, resultCode, data);
        ScanResult scanResult = BarcodeScanner.parseResult(requestCode, resultCode, data);
        if (scanResult != null && scanResult.getContents() != null) {
            String result = scanResult.getContents();
            binding.productBarcode.setText(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initTag, initFromIntent and setupListeners run, because
        // each of them reads views from it.
        binding = StoreProductDefineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setRecentActivity(StoreProductAddEdit.this.getClass().getName(), getString(R.string.product_definition), "Store", "");

        context = this;

        // Tags must be in place before initFromIntent, because fillFromModel calls setModelToView,
        // which depends on the view-to-property pairing that initTag sets up.
        initTag();
        initFromIntent();
        setupListeners();
        registerLaunchers();

    }

    // ---------------- Launchers ----------------

    private void registerLaunchers() {
        subUnitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSubUnitResult);
        itemLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onItemResult);
        groupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGroupResult);
        taxLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTaxResult);
        inventoryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onInventoryResult);
    }

    private void onSubUnitResult(ActivityResult result) {
        // Returns from the sub unit screen with one LinkKalaUnitModel. It is added to the list and
        // shown as a chip, and the main unit field is disabled because every sub unit's ratio and
        // chip label refer to the current main unit.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Bundle bundle = result.getData().getExtras();
            LinkKalaUnitModel subUnit = (LinkKalaUnitModel) bundle.getSerializable("SubUnit");
            secondUnitList.add(subUnit);
            addSubUnitChip(subUnit);
            binding.mainUnit.setEnabled(false);
        }
    }

    private void onItemResult(ActivityResult result) {
        // Copies the picked item's name and code into the tax type field, in both text and tag,
        // which is where buildProductModel reads them via the TaxTypeName and TaxTypeCode keys.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Bundle bundle = result.getData().getExtras();
            ItemModel model = (ItemModel) bundle.getSerializable("listModel");
            binding.taxType.setText(model.getName());
            binding.taxType.setTag(model.getCode());
        }
    }

    private void onGroupResult(ActivityResult result) {
        // اگر نیاز به انجام کار خاصی وقتی نتیجه بازگشت دارند، اینجا انجام میشه
        loadProductGroups(binding.productGroup);
    }

    private void onTaxResult(ActivityResult result) {
        // Reopens the tax list after the tax settings screen closes, so any newly defined tax
        // types are picked up.
        loadTaxTypes(binding.taxType);
    }

    private void onInventoryResult(ActivityResult result) {
        // Only the presence of data is checked, not the result code. The returned row is appended
        // and the whole list is rebound.
        if (result.getData() != null) {
            Object saleLossItem = result.getData().getSerializableExtra("productInventory");
            firstInventoryList.add((ProductFirstInventoryModel) saleLossItem);
            refreshInventoryList();
        }
    }

    // ---------------- Setup ----------------
    private void setupListeners() {
        changeFont(binding.tabLayout);

        // Each scroll event lets the tab bar follow the section that is currently visible.
        binding.mainScrollView.setOnScrollChangeListener((view, x, y, oldX, oldY) -> syncTabWithScroll(view, x, y, oldX, oldY));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selection came from syncTabWithScroll and not from the user, so the view
                // must not be moved.
                if (syncingTab) return;
                switch (tab.getPosition()) {
                    case 0:
                        // Each tab scrolls to the top of its section's first view. The last tab
                        // scrolls to the bottom of the store card, which is where the inventory
                        // list starts.
                        binding.mainScrollView.scrollTo(0, binding.mainSpecificationCard.getTop());
                        break;
                    case 1:
                        binding.mainScrollView.scrollTo(0, binding.assumptionTitle.getTop());
                        break;
                    case 2:
                        binding.mainScrollView.scrollTo(0, binding.otherFeaturesTitle.getTop());
                        break;
                    case 3:
                        binding.mainScrollView.scrollTo(0, binding.storeCard.getBottom());
                        break;
                }
            }
        });

        binding.saveText.setOnClickListener(this::onSaveClick);
        binding.closeImage.setOnClickListener(this::onCancelClick);
        binding.pictureImage.setOnClickListener(this::pickPicture);
        binding.moreImage.setOnClickListener(this::showHelpMenu);

        // Both price fields use a formatting watcher as the user types, so their text may hold
        // grouping characters when the base class reads it.
        binding.buyPrice.addTextChangedListener(new NumberFormatWatcher(binding.buyPrice));
        binding.salePrice.addTextChangedListener(new NumberFormatWatcher(binding.salePrice));

        binding.productBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the text re-enters this watcher with the upper-cased value, so the
                // return stops this outer call. The inner call then handles any line break. For
                // example, typing "ab" yields "AB" after the replace.
                String upper = s.toString().toUpperCase();
                if (!upper.equals(s.toString())) {
                    s.replace(0, s.length(), upper);
                    return;
                }
                // A line break in the field, whether typed as Enter or part of pasted text,
                // commits the text without the break as a new barcode chip and empties the field.
                if (s.toString().contains("\n")) {
                    addBarcodeChip(s.toString().replace("\n", ""), true);
                    binding.productBarcode.setText("");
                }
            }
        });
        // The listener runs on both gaining and losing focus, and either way any pending text is
        // committed as a chip.
        binding.productBarcode.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChange(v, hasFocus));

        ((TextInputLayout) binding.productBarcode.getParent().getParent()).setEndIconOnClickListener(this::onBarcodeScanClick);

        // Each of these fields opens a server-backed picker rather than being typed into directly.
        binding.productGroup.setOnClickListener(v -> loadProductGroups(v));
        binding.mainUnit.setOnClickListener(this::onMainUnitClick);
        binding.taxType.setOnClickListener(this::loadTaxTypes);
        binding.barcodeType.setOnClickListener(this::onBarcodeTypeClick);
        binding.addSubUnitLayout.setOnClickListener(this::onSubUnitClick);
        binding.addStoreLayout.setOnClickListener(this::openUnitDetail);
    }

    private void syncTabWithScroll(View view, int x, int y, int oldX, int oldY) {
        // The flag is raised around the select calls, which run the tab listener synchronously.
        // Without it, each scroll would trigger a scrollTo and fight the user's scroll.
        syncingTab = true;
        // A tab is chosen only while y lies in the gap between one section's card bottom and the
        // next section's title top. For example, y = 800 with the main card ending at 700 and the
        // assumption title starting at 900 selects tab 0. A y inside a card matches no branch, so
        // the selection stays as it is.
        if (binding.mainSpecificationCard.getBottom() <= y && binding.assumptionTitle.getTop() >= y) {
            binding.tabLayout.getTabAt(0).select();
        } else if (binding.assumptionCard.getBottom() <= y && binding.otherFeaturesTitle.getTop() >= y) {
            binding.tabLayout.getTabAt(1).select();
        } else if (binding.otherFeaturesCard.getBottom() <= y && binding.storeTitle.getTop() >= y) {
            binding.tabLayout.getTabAt(2).select();
        } else if (binding.storeCard.getBottom() <= y) {
            binding.tabLayout.getTabAt(3).select();
        }
        syncingTab = false;
    }

    private void onSaveClick(View v) {
        // Moving focus to the id field fires the barcode field's focus listener if that field had
        // focus, which commits any typed or scanned barcode into barcodeList before the model is
        // built.
        focusView(binding.productId);
        if (validateFields()) {
            if (editMode) {
                updateProduct();
            } else {
                saveNewProduct();
            }
        }
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void pickPicture(View view) {
        // The base class supplies the picked bitmap; the returned bitmap becomes the image sent on
        // save.
        super.choosePicture(new ImagePickCallback() {
            @Override
            public void onFailure() {
                Toast.makeText(StoreProductAddEdit.this, getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onImagePicked(Bitmap bitmap) {
                photoBitmap = bitmap;
                unPaddedView(binding.pictureImage);

                // A null bitmap clears the chosen picture: the placeholder icon and its padding
                // come back, and photoBitmap is now null, so no image is sent on save.
                if (bitmap != null) {
                    binding.pictureImage.setImageDrawable(getRoundedBitmap(bitmap));
                } else {
                    Drawable addPhoto = ViewHelper.getInstance().getTintedDrawable(context, R.drawable.add_a_photo, R.color.white);
                    binding.pictureImage.setImageDrawable(addPhoto);
                    ViewHelper.getInstance().applyPadding(binding.pictureImage, true);
                }
            }
        });
    }

    private void showHelpMenu(View v) {
        List<String> menuOptions = new ArrayList<>();
        menuOptions.add(getString(R.string.help));
        // The popup holds a single option, so a selection with index 0 is the help entry.
        Common.get().popUpItemCreate(binding.moreImage, menuOptions, value -> {
            onHelpSelected(value);
        });
    }

    private void onHelpSelected(Object value) {
        if ((int) value == 0) {
            getHelpList();
        }
    }

    private void onSearchFocusChange(View v, boolean hasFocus) {
        TextInputEditText barcodeEdit = (TextInputEditText) v;
        // Empty text is ignored, so a focus change with nothing typed adds no blank barcode.
        if (!getText(barcodeEdit).isEmpty()) {
            addBarcodeChip(getText(barcodeEdit), true);
        }
        binding.productBarcode.setText("");
    }

    private void onBarcodeScanClick(View v) {
        // The camera permission is requested with code 2518 when it is missing;
        // onRequestPermissionsResult starts the scanner once it is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 2518);
            return;
        }
        // Starts the scanner activity; its result comes back through onActivityResult.
        BaseActivity.loadBarcode(this);
    }

    private void onMainUnitClick(View v) {
        loadMainUnits(v, false);
    }

    private void onBarcodeTypeClick(View v) {
        // Passing true shows the selection dialog, while false, used for a new product, silently
        // picks the first barcode type.
        showBarcodeTypeDialog(true);
    }

    private void onSubUnitClick(View v) {
        checkSubUnits();
    }

    /**
     * Opens the inventory row screen with the units a row may use.
     */
    private void openUnitDetail(View v) {
        Intent intent = new Intent(this, StoreProductDetail.class);

        // Sub units are converted to UnitModel first and the main unit is appended last. For
        // example, sub units carton and pack with main unit piece give [carton, pack, piece].
        ArrayList<UnitModel> listModel = new ArrayList<>();
        if (secondUnitList.size() > 0) {
            for (LinkKalaUnitModel link : secondUnitList) {
                UnitModel unitModel = new UnitModel();
                unitModel.setCode(link.getCodeUnit());
                unitModel.setName(link.getNameUnit());
                listModel.add(unitModel);
            }
        }
        // Inventory rows need a main unit, so the screen is opened only after one has been chosen;
        // otherwise a toast asks the user to choose it first.
        if (mainUnit.getCode() != -1) {
            listModel.add(mainUnit);
            intent.putExtra("UnitModel", listModel);
            inventoryLauncher.launch(intent);
        } else {
            Toast.makeText(context, "ابتدا واحد اصلی را انتخاب کنید.", Toast.LENGTH_LONG).show();
        }
    }

    private void initFromIntent() {

        // Any extras at all switch the screen to edit mode and are expected to include
        // PRODUCT_MODEL.
        if (getIntent().getExtras() != null) {
            editMode = true;
            ProductModel p = (ProductModel) getIntent().getSerializableExtra("PRODUCT_MODEL");
            productPartPropertyName = p.getProductPartPropertyName();
            // A product that already has a main unit name enables the add-sub-unit control right
            // away.
            if (!p.getUnitName().isEmpty()) {
                setUnitEnabled(true);
            }
            productCode = p.getCode();
            binding.titleText.setText(getString(R.string.edit_product));
            // The inventory request runs in parallel with filling the form; its rows are appended
            // whenever the response arrives.
            loadFirstInventory(p.getCode());
            fillFromModel(p);
        } else {
            // For a new product, the server's suggested next id is written into the id field, and
            // the picture shows a padded add-photo placeholder.
            loadProductCode();
            Drawable addPhoto = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.add_a_photo, R.color.white);
            ViewHelper.getInstance().applyPadding(binding.pictureImage, true);
            showBarcodeTypeDialog(false);
            binding.pictureImage.setImageDrawable(addPhoto);
        }
    }

    private void showBarcodeTypeDialog(boolean isUserSelect) {
        // Dialog entries follow the order of BarcodeType2.values(), so the dialog index 'which'
        // maps straight back to the enum constant in onBarcodeTypeSelected.
        String[] barcodeTypes = new String[AppEnums.BarcodeType2.values().length];
        for (int i = 0; i < barcodeTypes.length; i++) {
            barcodeTypes[i] = AppEnums.BarcodeType2.values()[i].getTitle();
        }
        if (isUserSelect) {
            new MaterialAlertDialogBuilder(StoreProductAddEdit.this).setTitle(getResources().getString(R.string.barcode_type_selection)).setItems(barcodeTypes, (dialog, which) -> onBarcodeTypeSelected(dialog, which)).show();
        } else {
            binding.barcodeType.setText(AppEnums.BarcodeType2.values()[0].getTitle());
            // The tag holds the enum constant itself, which buildProductModel casts back to
            // BarcodeType2.
            binding.barcodeType.setTag(AppEnums.BarcodeType2.values()[0]);

        }
    }

    private void onBarcodeTypeSelected(DialogInterface dialog, int which) {
        // 'which' is the index of the tapped entry, in the same order as the titles built in
        // showBarcodeTypeDialog.
        binding.barcodeType.setText(AppEnums.BarcodeType2.values()[which].getTitle());
        binding.barcodeType.setTag(AppEnums.BarcodeType2.values()[which]);
    }

    private void fillFromModel(ProductModel model) {
        // The base class copies the tagged properties into the form first; the lines below handle
        // the fields that need more than text, such as units, image, barcodes and sub units.
        super.setModelToView(model);

        mainUnit.setCode(model.getUnitCode());
        mainUnit.setName(model.getUnitName());
        mainUnit.setDecimalCount(model.getUnitDecimalCount());

        binding.canReturnCheckBox.setChecked(model.isCanReturn());
        binding.canSaleCheckBox.setChecked(model.isCanSale());

        String image = ImageUrlBuilder.getInstance().buildUrl(model.getId(), true);
        Drawable addPhoto = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.add_a_photo, R.color.white);
        // The image is loaded and cropped to a circle for display. On error the placeholder stays
        // and gets padding; on success the padding is removed.
        Picasso.get().load(image).transform(new CircleTransformation()).error(addPhoto).into(binding.pictureImage, new Callback() {
            @Override
            public void onError(Exception ex) {
                ViewHelper.getInstance().applyPadding(binding.pictureImage, true);
            }

            @Override
            public void onSuccess() {
                unPaddedView(binding.pictureImage);
            }
        });

        // The same image is also loaded separately as a plain bitmap into photoBitmap, so an
        // unchanged picture is encoded and sent again when the product is updated.
        BitmapUtils.getInstance().loadBitmapAsync(image, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bmp) {
                photoBitmap = bmp;
            }
        });
        // The barcode type text is set from the model here and again by the loop at the end, which
        // covers every enum constant.
        if (model.getBarcodeType() == AppEnums.BarcodeType2.Weight) {
            binding.barcodeType.setText(AppEnums.BarcodeType2.Weight.getTitle());
        } else if (model.getBarcodeType() == AppEnums.BarcodeType2.Number) {
            binding.barcodeType.setText(AppEnums.BarcodeType2.Number.getTitle());
        }
        binding.barcodeType.setTag(model.getBarcodeType());

        binding.barcodeType.setTag(model.getBarcodeType());
        List<BarcodeModel> list = model.getBarcodes();
        // Chips are rebuilt with isAdd false, because the loaded list already holds these barcodes
        // and adding them again would duplicate entries.
        if (list != null && !model.getBarcodes().isEmpty()) {
            barcodeList = model.getBarcodes();
            for (BarcodeModel barcode : barcodeList) {
                addBarcodeChip(barcode.getBarcode(), false);
            }
        }
        // Loaded sub units get chips and list entries, and the main unit layout is disabled so the
        // main unit cannot change under them.
        if (model.getSecondUnits() != null && !model.getSecondUnits().isEmpty()) {
            List<LinkKalaUnitModel> secondList = model.getSecondUnits();
            mainUnit.setName(model.getUnitName());
            mainUnit.setCode(model.getUnitCode());
            mainUnit.setDecimalCount(model.getUnitDecimalCount());
            for (LinkKalaUnitModel item : secondList) {
                addSubUnitChip(item);
                secondUnitList.add(item);
            }
            binding.mainUnitLayout.setEnabled(false);
        }

        binding.barcodeType.setTag(model.getBarcodeType());

        AppEnums.BarcodeType2[] options = AppEnums.BarcodeType2.values();

        // Finds the enum constant equal to the model's type and shows its title; a null type
        // matches nothing and leaves the text as it is.
        for (AppEnums.BarcodeType2 item : options) {
            if (item == model.getBarcodeType()) {
                binding.barcodeType.setText(item.getTitle());
                break;
            }
        }
    }

    private void setUnitEnabled(boolean b) {
        // The icon and label colours mirror the enabled state, so a disabled add-sub-unit control
        // also looks disabled.
        binding.subUnitImage.getDrawable().setTint(getResources().getColor(b ? R.color.md_light_blue_700 : R.color.md_blue_grey_300));
        binding.subUnitText.setTextColor(getResources().getColor(b ? R.color.md_light_blue_700 : R.color.md_blue_grey_300));
        binding.addSubUnitLayout.setEnabled(b);
        binding.addSubUnitLayout.setClickable(b);
    }

    private void updateProduct() {
        // The model is built from the form, as in create mode, and then given the code of the
        // product being edited.
        ProductModel param = buildProductModel();
        param.setCode(productCode);

        if (photoBitmap != null) {
            param.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(photoBitmap));
        }

        param.setProductPartPropertyName(param.getProductPartPropertyName());
        // On success with inventory rows, the product id from the form is used to post them;
        // without rows, ProductCode is returned to the caller and the screen closes. A false
        // result only shows a toast and keeps the screen open.
        apiService.updateProduct(param).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                TextHelper.getInstance().logError(t);
            }

            @Override
            public void onSuccess(Call<ResultModel> call,
                                   Response<ResultModel> response) {
                ResultModel model = response.body();
                if (model.isResult()) {
                    Toast.makeText(StoreProductAddEdit.this, "محصول مورد نظر بروزرسانی گردید", Toast.LENGTH_SHORT).show();
                    if (firstInventoryList.size() > 0) {
                        saveFirstInventory(param.getId());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("ProductCode", productCode);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Toast.makeText(StoreProductAddEdit.this, "خطا در انجام عملیات", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Keep
    private void initTag() {
        setViewModelText(binding.productId, "Id");
        setViewModelText(binding.productName, "Name");
        setViewModelText(binding.productGroup, "NameGroup");
        setViewModelTag(binding.productGroup, "CodeGroup");

        setViewModelText(binding.taxInPriceSwitch, "TaxInPrice");
        setViewModelText(binding.canSaleCheckBox, "CanSale");
        setViewModelText(binding.canReturnCheckBox, "CanReturn");

        setViewModelText(binding.mainUnit, "UnitName");
        setViewModelTag(binding.mainUnit, "UnitCode");

        setViewModelText(binding.taxType, "TaxTypeName");
        setViewModelTag(binding.taxType, "TaxTypeCode");

        setViewModelText(binding.buyPrice, "BuyPrice");
        setViewModelText(binding.salePrice, "SalePrice");

        setViewModelText(binding.orderCount, "OrderCountDefault");
        setViewModelText(binding.orderCountAlarm, "OrderCountAlarm");
        setViewModelText(binding.productModel, "Model");

        setViewModelText(binding.manufacturer, "Made");
        setViewModelText(binding.shelf, "Shelf");
        setViewModelText(binding.description, "Summery");
        setViewModelText(binding.barcodeType, "BarcodeType");

        setViewModelText(binding.property, "ProductPartPropertyName");
    }

    /**
     * isAdd is true for new user input, which also appends a BarcodeModel, and false when showing
     * barcodes already in barcodeList. Either way, having at least one barcode enables the barcode
     * type field.
     */
    private void addBarcodeChip(String barcode, boolean isAdd) {
        binding.barcodeType.setEnabled(true);
        if (isAdd) {
            BarcodeModel param = new BarcodeModel();
            param.setBarcode(barcode);
            barcodeList.add(param);
        }
        Chip chip = new Chip(this);
        chip.setText(barcode);
        chip.setCloseIconEnabled(true);
        chip.setChipIconTintResource(R.color.md_blue_grey_400);
        chip.setTypeface(Typeface.createFromAsset(getAssets(), StaticManagerCloud.selectedFont));

        binding.barcodeLayout.setVisibility(View.VISIBLE);
        binding.barcodeLayout.addView(chip);

        // The chip remembers its own barcode text so the close icon can remove the matching list
        // entry.
        chip.setOnCloseIconClickListener(v -> removeBarcode(barcode, v));
    }

    private void removeBarcode(String barcode, View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);
        // Only the first entry with equal text is removed. If the same barcode was added twice,
        // each chip's close removes one entry, so the counts stay in step.
        for (int i = 0; i < barcodeList.size(); i++) {
            if (barcodeList.get(i).getBarcode().equals(barcode)) {
                barcodeList.remove(i);
                break;
            }
        }
        // When the last chip is removed, the chip container is hidden and the barcode type field
        // is disabled again until another barcode is added.
        if (parent.getChildCount() == 0) {
            parent.setVisibility(View.GONE);
            binding.barcodeType.setEnabled(false);
        }
    }

    private void checkSubUnits() {
        // A main unit must be chosen before sub units. Its tag is filled by the unit picker or
        // through the UnitCode tag key.
        if (binding.mainUnit.getTag() == null) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.mandatory_entering_main_unit), Toast.LENGTH_SHORT).show();
        } else if (unitList == null || unitList.size() == 0) {
            // Units are fetched first, and loadMainUnits then calls this method again with
            // unitList filled, which takes the last branch.
            loadMainUnits(null, true);
        } else {

            Intent intent = new Intent(this, ProductSubUnit.class);
            intent.putExtra("CodeNameModelList", (Serializable) unitList);
            intent.putExtra("SelectedMainUnit", mainUnit);
            subUnitLauncher.launch(intent);
        }
    }

    private void addSubUnitChip(LinkKalaUnitModel item) {

        Chip chip = new Chip(this);
        // The label combines the link's ratio, the current main unit's name and the sub unit's
        // name, so the wording depends on which main unit was set when the chip was created.
        chip.setText("هر " + item.getRatio() + " " + mainUnit.getName() + " برابر است با یک " + item.getNameUnit());
        chip.setCloseIconEnabled(true);
        chip.setChipIconTintResource(R.color.md_blue_grey_400);
        chip.setTypeface(Typeface.createFromAsset(getAssets(), StaticManagerCloud.selectedFont));

        chip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.defineUnitLayout.setVisibility(View.VISIBLE);
        binding.defineUnitLayout.addView(chip);
        // Adding any sub unit chip also enables the add-sub-unit control.
        setUnitEnabled(true);
        chip.setOnCloseIconClickListener(v -> removeSubUnit(item, v));
    }

    private void removeSubUnit(LinkKalaUnitModel item, View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);

        // The same instance captured by this chip is removed from the list, so other sub units
        // with equal fields stay.
        secondUnitList.remove(item);

        // Once the last sub unit chip is gone, the container is hidden and the main unit layout is
        // enabled again.
        if (parent.getChildCount() == 0) {
            parent.setVisibility(View.GONE);
            binding.mainUnit.setEnabled(false);
            binding.mainUnitLayout.setEnabled(true);
        }
    }

    private boolean validateFields() {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(binding.productGroup);
        editTexts.add(binding.productName);
        editTexts.add(binding.mainUnit);
        editTexts.add(binding.taxType);
        // Only group, name, main unit and tax type are checked here; the scroll view is passed on
        // to the base check.
        return super.checkField(editTexts, binding.mainScrollView);
    }

    private ProductModel buildProductModel() {
        // The base class fills a new ProductModel from the tagged views; a null result makes
        // saveNewProduct skip the request.
        ProductModel model = (ProductModel) super.setViewToModel(ProductModel.class);
        if (model == null) return null;
        model.setBarcodes(barcodeList);
        // The id text may contain digits from a non-Latin script, so it is converted to ASCII
        // digits before sending.
        model.setId(TextHelper.getInstance().toEnglishDigits(model.getId()));
        // The tag holds a BarcodeType2 constant, set by the default in showBarcodeTypeDialog, by
        // the dialog, or by fillFromModel.
        model.setBarcodeType((AppEnums.BarcodeType2) binding.barcodeType.getTag());
        model.setSecondUnits(secondUnitList);
        model.setProductPartPropertyName(productPartPropertyName);
        model.setStores(getSelectedStores());
        // The picture is sent as Base64 only when one is held; without a bitmap the image property
        // is left as the base mapping set it.
        if (photoBitmap != null) {
            model.setFileImage(BitmapUtils.getInstance().encodeBitmapToBase64(photoBitmap));
        }
        return model;
    }

    private void saveNewProduct() {
        ProductModel param = buildProductModel();
        if (param != null) {
            apiService.insertProduct(param).enqueue(new BaseApiCallback<ResultModel>() {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    TextHelper.getInstance().logError(t);
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    ResultModel model = response.body();
                    // Same ending as updateProduct: any inventory rows are posted first, and
                    // otherwise the insert result is returned right away.
                    if (model.isResult()) {
                        Toast.makeText(StoreProductAddEdit.this, "محصول مورد نظر به انبار اضافه گردید", Toast.LENGTH_SHORT).show();
                        if (firstInventoryList.size() > 0) {
                            saveFirstInventory(param.getId());
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("ResultModel", model);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            });
        }
    }

    private void saveFirstInventory(String productId) {
        ProductFirstInventoryParamModel param = new ProductFirstInventoryParamModel();
        // All rows are sent in one request, tied to the product by its textual id rather than its
        // numeric code.
        param.setProductInventory(firstInventoryList);
        param.setProductId(productId);
        apiService.saveProductFirstInventory(param).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call,
                                  Throwable t) {
                // A failed call shows the error in a dialog, and confirming it still returns
                // RESULT_OK with a result model marked false, so the caller can tell the product
                // was saved while the stock was not.
                new MaterialAlertDialogBuilder(context).setTitle(getString(R.string.product_stock_error)).setMessage(t.getMessage()).setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    Intent intent = new Intent();
                    result.setResult(false);
                    intent.putExtra("ResultModel", result);
                    intent.putExtra("ProductCode", productCode);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }).show();
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // The shared result field is replaced by the response, so a later error path would
                // reuse this instance.
                result = response.body();
                if (result.isResult()) {

                    Intent intent = new Intent();
                    intent.putExtra("ResultModel", result);
                    intent.putExtra("ProductCode", productCode);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void refreshInventoryList() {
        if (firstInventoryList != null) {
            // A new adapter is created on each refresh. Each row's remove callback goes to
            // removeInventory, which changes firstInventoryList and calls this method again.
            RecyclerView.Adapter adapter = new ProductFirstInventoryAdapter(firstInventoryList, (item, view) -> removeInventory(item, view));
            binding.storeRecycler.setLayoutManager(new LinearLayoutManager(this.context));
            binding.storeRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private List<StoreModel> getSelectedStores() {
        List<StoreModel> result = new ArrayList<>();
        // Returns a new list of only the ticked stores; an empty storeList gives an empty list,
        // never null.
        if (storeList != null && !storeList.isEmpty()) {
            for (StoreModel item : storeList) {
                if (item.isSelected()) result.add(item);
            }
            return result;
        }
        return result;
    }

    private void removeInventory(Object item, View view) {
        ProductFirstInventoryModel model = (ProductFirstInventoryModel) item;
        // The row is remembered for undo before being removed from the list shown to the user.
        removedInventoryList.add(model);
        firstInventoryList.remove(model);
        refreshInventoryList();
        // The snackbar stays for 5000 ms and is a polite live region, so accessibility services
        // announce it without cutting in.
        Snackbar snackbar = Snackbar.make(binding.storeRecycler, "آیتم مورد نظر حذف شد", 5000);
        ViewCompat.setAccessibilityLiveRegion(snackbar.getView(), ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // A snackbar replaced by a newer one is dismissed as consecutive, so removals pile
                // up. If rows A and B are removed within the timeout, undo on the second snackbar
                // restores both. Any other dismissal, including after undo, starts a new empty
                // list.
                if (event != DISMISS_EVENT_CONSECUTIVE) {
                    removedInventoryList = new ArrayList<>();
                }
            }
        }).setAction(getString(R.string.undo), this::restoreInventory).setActionTextColor(getResources().getColor(R.color.snack_action));
        snackbar.show();
    }

    private void restoreInventory(View view) {
        // Restored rows are appended at the end, not put back where they were. The list itself is
        // cleared when this snackbar's dismissal follows the undo action.
        firstInventoryList.addAll(removedInventoryList);
        refreshInventoryList();
    }

    //---------------------------------------------------------------------------------------  Load Units
    private void loadMainUnits(View v, boolean isCompined) {
        // Units are requested sorted by code; isCompined chooses between resuming checkSubUnits
        // and showing the main unit picker.
        FilterModel pager = new FilterModel();
        pager.setSort("Code");
        apiService.getUnitList(pager).enqueue(new BaseApiCallback<List<UnitModel>>(this) {
            @Override
            public void onError(Call<List<UnitModel>> call,
                                  Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<UnitModel>> call,
                                   Response<List<UnitModel>> response) {
                // unitList is replaced on every success, so both the picker and the sub unit
                // screen use the latest server list.
                unitList = response.body();
                String title = getString(R.string.main_unit);
                if (isCompined) {
                    checkSubUnits();
                } else {
                    new FullModuleListFragment<>(unitList).setTitle(title).setTargetView(v).setClickable(true).setSearchEnabled(true).setPickListener(value -> {
                        // The picked row is mapped into a fresh UnitModel that replaces mainUnit.
                        // Its name and code go to the field's text and tag, and sub units become
                        // available.
                        mainUnit = ReflectionMapper.getInstance().convertObject(value, UnitModel.class);
                        binding.mainUnit.setText(mainUnit.getName());
                        binding.mainUnit.setTag(mainUnit.getCode());
                        setUnitEnabled(true);
                    }).show(getSupportFragmentManager(), this.getClass().getName());
                }
            }
        });
    }

    private void loadProductCode() {
        FilterModel pager = new FilterModel();
        // The returned string goes into the id field as is, as the suggested id for a new product.
        apiService.getMaxProductId(pager).enqueue(new BaseApiCallback<String>() {
            @Override
            public void onError(Call<String> call, Throwable t) {
                TextHelper.getInstance().logError(t);
            }

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String code = response.body();
                binding.productId.setText(code);
            }
        });
    }

    private void loadProductGroups(View v) {
        FilterModel param = new FilterModel();
        apiService.getProductGroupList(param).enqueue(new BaseApiCallback<List<ItemModel>>(this) {
            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {
                TextHelper.getInstance().logError(t);
            }

            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> articles = response.body();
                String title = getString(R.string.product_group_list);
                // The clear action of the group picker opens the group creation screen, and
                // onGroupResult reopens this list afterwards.
                new FullModuleListFragment<>(articles).setTitle(title).setTargetView(v).setSearchEnabled(true).setClickable(true).setClearListener(() -> {
                    Intent intent = new Intent(StoreProductAddEdit.this, StoreAddProductGrp.class);
                    groupLauncher.launch(intent);
                }).show(getSupportFragmentManager(), this.getClass().getName());
            }
        });
    }

    private void loadFirstInventory(long productCode) {
        ItemModel item = new ItemModel();
        item.setCode(productCode);
        // The product's numeric code is wrapped in an ItemModel as the request key; the returned
        // rows are added to any rows already in the list.
        apiService.getProductFirstInventory(item).enqueue(new BaseApiCallback<List<ProductFirstInventoryModel>>(this) {
            @Override
            public void onError(Call<List<ProductFirstInventoryModel>> call,
                                  Throwable t) {
            }

            @Override
            public void onSuccess(Call<List<ProductFirstInventoryModel>> call,
                                   Response<List<ProductFirstInventoryModel>> response) {
                List<ProductFirstInventoryModel> articles = response.body();
                firstInventoryList.addAll(articles);
                refreshInventoryList();
            }
        });
    }

    private void loadTaxTypes(View v) {
        FilterModel param = new FilterModel();
        // A page number of -1 is sent with code sorting for the tax list request.
        param.setPageNo(-1);
        param.setSort("Code");
        apiService.getTaxList(param).enqueue(new BaseApiCallback<List<TaxModel>>(this) {
            @Override
            public void onError(Call<List<TaxModel>> call,
                                  Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<TaxModel>> call,
                                   Response<List<TaxModel>> response) {
                List<TaxModel> articles = response.body();
                // A local No_tax entry is appended to the server list, so the user can always
                // choose to have no tax.
                TaxModel noTax = new TaxModel();
                noTax.setCode((long) AppEnums.TaxType.No_tax.getCode());
                noTax.setName(AppEnums.TaxType.No_tax.getTitle());
                articles.add(noTax);
                String title = getString(R.string.tax_type_selection);
                new FullModuleListFragment<>(articles).setTitle(title).setTargetView(v)
                        .setSearchEnabled(true).setClickable(true).setPickListener(value -> {
                            TaxModel taxModel = ReflectionMapper.getInstance().convertObject(value, TaxModel.class);

                            // Picking No_tax hides the tax-in-price switch, and any other tax
                            // shows it.
                            if (taxModel.getCode() == AppEnums.TaxType.No_tax.getCode()) {
                                binding.taxInPriceSwitch.setVisibility(View.GONE);
                            } else {
                                binding.taxInPriceSwitch.setVisibility(View.VISIBLE);
                            }
                        }).setClearListener(() -> {
                            Intent intent = new Intent(context, SettingTaxActivity.class);
                            taxLauncher.launch(intent);
                        }).show(getSupportFragmentManager(), this.getClass().getName());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2518 is the code used by onBarcodeScanClick. On a grant the scanner starts directly; on
        // a denial the Confirm screen explains why camera access is needed.
        if (requestCode == 2518) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BaseActivity.loadBarcode(context);
            } else {
                Intent intent = new Intent(context, Confirm.class);
                intent.putExtra("title", getString(R.string.access_camera));
                intent.putExtra("message", getString(R.string.camera_access_message));
                startActivityForResult(intent, 2518);
            }
        }
    }
}
