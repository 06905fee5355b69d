/*
 * Shows one factor chosen for a return, with a header and a list of its articles, each of which
 * carries a return count. onCreate binds the views, colours them from
 * StaticManagerCloud.selectedMenu, registers the header property names and reads the factor passed
 * in the intent. The header is filled at once from that summary, then the full SaleDocumentModel
 * is fetched and replaces it. The register button does nothing until that document has arrived,
 * and it needs at least one article with a positive return count before it opens
 * ShopReturnFactorVerifyActivity.
 */
package view.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductReturnAdapter;
import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;
import app.service.BaseApiCallback;
import app.service.ShopService;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import component.HelpComponent;
import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import models.shop.DocumentReqModel;
import models.shop.SaleDocumentArticleModel;
import models.shop.SaleDocumentDetailModel;
import models.shop.SaleDocumentModel;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;

public class ShopReturnFactorProductListActivity extends ShopReturnFactorProductListBase {
    /**
     * These are used but never assigned here, so they must be set before onCreate reaches
     * readIntentFactor.
     */
    ShopService factorService;
    SettingsStore tutorialState;
    private AppCompatImageView headerImage;
    private MaterialTextView recordCodeText;
    private MaterialTextView exporterText;
    private MaterialTextView customerNameText;
    private MaterialTextView timeText, dateText;
    private MaterialTextView payablePriceText;
    private MaterialTextView factorNumberText;
    private MaterialTextView summeryText;
    private AppCompatImageView moreDetailImage;
    private RecyclerView articlesRecycler;
    private ProductReturnAdapter articlesAdapter;
    private LinearLayoutCompat moreDetailLayout;
    /**
     * Tracks whether the extra header details are open; only toggleMoreDetail changes it.
     */
    private boolean detailsExpanded = false;
    private ImageView backButton;
    private LinearLayout headerBackLayout;
    private HelpComponent helpView;
    private LinearLayoutCompat registerLayout;
    /**
     * The full document from the server. It stays null until loadFactorDocument succeeds, and
     * onRegisterClick ignores taps until then.
     */
    private SaleDocumentModel document;
    private RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class runs its own setup.
        setContentView(R.layout.activity_shop_factor_product_list);
        super.onCreate(savedInstanceState);

        // bindViews must come before setupViews, which attaches listeners and colours to the found
        // views. initTag must come before readIntentFactor so the property names are registered
        // before the first setModelToView call.
        bindViews();
        setupViews();
        initTag();
        readIntentFactor();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 169 is the request code of the return verify page
        if ((resultCode == RESULT_OK) && (requestCode == 169)) {
            // Reports OK to ShopReturnFactorListActivity, whose handler for request code 169 then
            // finishes it too.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setupViews() {
        backButton.setOnClickListener(this::onBackClick);
        registerLayout.setOnClickListener(this::onRegisterClick);
        moreDetailImage.setOnClickListener(this::onMoreDetailClick);

        // The toolbar and the register button use the accent colour of the menu's document type,
        // and the status bar uses that type's own status-bar colour.
        toolbar.setBackgroundResource(StaticManagerCloud.selectedMenu.getDocumentTypeParent().accentColorRes);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(StaticManagerCloud.selectedMenu.getDocumentTypeParent().getStatusBarColorRes()));

        registerLayout.setBackgroundColor(getResources().getColor(StaticManagerCloud.selectedMenu.getDocumentTypeParent().accentColorRes));
    }

    private void bindViews() {
        // Header fields are looked up inside the included header view, and the remaining views
        // come from the activity layout.
        View mainheader = findViewById(R.id.shop_show_factor_header_view);

        moreDetailImage = mainheader.findViewById(R.id.shop_factor_header_more_detail_img);
        moreDetailLayout = mainheader.findViewById(R.id.shop_factor_more_detail_lin);
        headerImage = mainheader.findViewById(R.id.shop_factor_header_img);
        recordCodeText = mainheader.findViewById(R.id.shop_factor_header_record_code_txt);
        exporterText = mainheader.findViewById(R.id.shop_factor_header_document_exporter_txt);
        summeryText = mainheader.findViewById(R.id.shop_factor_header_document_summery_txt);
        customerNameText = mainheader.findViewById(R.id.shop_factor_header_view_customer_name_txt);
        timeText = mainheader.findViewById(R.id.shop_factor_header_details_time_txt);
        dateText = mainheader.findViewById(R.id.Shop_factor_header_details_date_txt);
        payablePriceText = mainheader.findViewById(R.id.shop_factor_header_payable_price_txt);

        articlesRecycler = findViewById(R.id.shop_factor_product_list_recycler);
        backButton = (ImageView) findViewById(R.id.shop_factor_product_back_img);
        helpView = findViewById(R.id.shop_show_factor_help);
        registerLayout = findViewById(R.id.shop_products_register_factor_Linear);
        factorNumberText = findViewById(R.id.shop_factor_product_factor_number_txt);
        toolbar = findViewById(R.id.activity_shop_factor_product_list_toolbar);
        headerBackLayout = findViewById(R.id.shop_factor_header_img_back_lin);
    }

    private void onBackClick(View view) {
        this.closeActivity();
    }

    private void onRegisterClick(View view) {

        if (document == null) {
            return;
        }
        // For example, articles with return counts 0, 2 and 1 give 2, so the verify page opens
        // with the whole document. If every count is zero, the no-selection dialog appears
        // instead.
        long returnProductCount = countReturnedProducts();

        if (returnProductCount > 0) {
            Intent intent = new Intent(ShopReturnFactorProductListActivity.this, ShopReturnFactorVerifyActivity.class);
            intent.putExtra("SALE_DOCUMENT_VIEW_MODEL", document);
            startActivityForResult(intent, 169);
        } else {
            new MaterialAlertDialogBuilder(this).setTitle(R.string.product_count).setMessage(R.string.no_return_product_selected).show();
        }
    }

    private void onMoreDetailClick(View view) {
        this.toggleMoreDetail();
    }

    private void onTutorialDismissed(View view) {
        this.tutorialState.setHelpEnabled(getClass().getName(), false);
    }

    private void toggleMoreDetail() {
        // Flips the flag together with the arrow icon and the visibility of the details, so the
        // three stay in step.
        if (this.detailsExpanded) {
            this.detailsExpanded = false;
            this.moreDetailImage.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            this.moreDetailLayout.setVisibility(View.GONE);
        } else {
            this.detailsExpanded = true;
            this.moreDetailImage.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            this.moreDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    private void readIntentFactor() {

        Bundle bundle = getIntent().getExtras();
        // Expects the Serializable extra that ShopReturnFactorListActivity.openProductList puts
        // under DOCUMENT_DETAIL_MODEL.
        SaleDocumentDetailModel factor = (SaleDocumentDetailModel) bundle.getSerializable("DOCUMENT_DETAIL_MODEL");

        showFactor(factor);
    }

    private void showFactor(SaleDocumentDetailModel factor) {
        // Fills the header right away from the summary; loadFactorDocument later overwrites it
        // with the full document header.
        setModelToView(factor);

        loadFactorDocument(factor);
        headerImage.setImageResource(factor.getFactorTypeParent().getIconRes());

        // Tints the existing header background with the factor type's colour and sets the tinted
        // drawable back.
        int color = factor.getFactorTypeParent().getColorRes();
        Drawable newDrawable = ViewHelper.getInstance().tintDrawable(getBaseContext(), headerBackLayout.getBackground(), color);
        headerBackLayout.setBackground(newDrawable);

        if (this.tutorialState.isHelpEnabled(getClass().getName())) {
            this.helpView.setCardColor(R.color.md_deep_orange_50).setCardStrokeColor(R.color.md_deep_orange_700).setMessage(getString(R.string.please_select_invoice_item)).setOnCloseListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onTutorialDismissed(view);
                }
            }).show();
        }
    }

    private void setupArticles() {
        // Builds the list from the loaded document, so it runs only from the success path of the
        // load.
        this.articlesAdapter = new ProductReturnAdapter(document.getArtikles(), this::onArticleClick);
        this.articlesRecycler.setLayoutManager(new RtlGridLayoutManager(this,1));
        articlesRecycler.setNestedScrollingEnabled(true);
        this.articlesRecycler.setAdapter(articlesAdapter);
    }

    private void onArticleClick(Object listItem) {
        toggleArticleCollapse((SaleDocumentArticleModel) listItem);
    }

    /**
     * Flips the collapse flag on the clicked article model itself.
     */
    private void toggleArticleCollapse(SaleDocumentArticleModel model) {
        model.setCollapse(!model.isCollapse());
    }

    private long countReturnedProducts() {
        long returnProductCount = 0;
        for (SaleDocumentArticleModel article : document.getArtikles()) {
            if (article.getReturnCount() > 0) {
                returnProductCount++;
            }
        }

        return returnProductCount;
    }

    @Keep
    private void initTag() {
        // Each view is paired with the name of the model property it displays. FactorSerial feeds
        // both the record code and the factor number text, and the header image takes
        // FactorPicture as a tag rather than as text.
        setViewModelText(recordCodeText, "FactorSerial");
        setViewModelText(timeText, "FactorTime");
        setViewModelText(dateText, "FactorDatePersian");
        setViewModelText(payablePriceText, "SumNetPrice");
        setViewModelText(customerNameText, "CustomerFullName");
        setViewModelTag(headerImage, "FactorPicture");
        setViewModelText(exporterText, "UserNameInsertDocument");
        setViewModelText(factorNumberText, "FactorSerial");
        setViewModelText(summeryText, "Summery");
    }

    private void loadFactorDocument(SaleDocumentDetailModel factor) {
        // Requests the full document by the summary's FactorSerial.
        DocumentReqModel requestVm = new DocumentReqModel(factor.getFactorSerial(), true, false);
        factorService.getFactor(requestVm).enqueue(new BaseApiCallback<SaleDocumentModel>(this) {
            @Override
            public void onError(Call<SaleDocumentModel> call, Throwable error) {

            }

            @Override
            public void onSuccess(Call<SaleDocumentModel> call, Response<SaleDocumentModel> response) {
                // Storing document first enables the register button. The payable price is then
                // set again so that it shows SumNetPrice formatted by formatNumber, replacing
                // whatever setModelToView wrote there.
                document = response.body();
                setModelToView(document.getHeader());
                payablePriceText.setText(ConvertUtils.getInstance().formatNumber(Long.valueOf(document.getHeader().getSumNetPrice())));
                setupArticles();
            }
        });
    }
}
