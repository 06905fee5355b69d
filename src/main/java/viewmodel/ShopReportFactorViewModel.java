/*
 * Loads one sale invoice for a report screen from three independent requests and publishes the
 * pieces through LiveData and shared static state. The caller sets factorDetail's factor serial
 * and withPrices, then calls loadFactor, which enqueues the article, sale-document and payment
 * requests together, so their replies arrive in no fixed order. The sale-document reply chains
 * into a product-price request, which fills StaticManagerCloud's edited price list and selected
 * menu and only then publishes factorDetailLive. Article rows land only in
 * StaticManagerCloud.trsDocumentArticleViewModels and raise no LiveData event.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import constants.StaticManagerCloud;

import app.service.BaseApiCallback;
import app.service.ShopService;

import java.util.List;
import java.util.Objects;

import models.FactorSerialParamModel;
import models.TrsDocumentArticleViewModel;
import models.general.MenuModel;
import models.shop.DocumentReqModel;
import models.shop.FactorPaymentModel;
import models.shop.FactorPaymentPartParamModel;
import models.shop.ProductPriceModel;
import models.shop.ProductPriceReqModel;
import models.shop.SaleDocumentArticleModel;
import models.shop.SaleDocumentDetailModel;
import models.shop.SaleDocumentModel;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

public class ShopReportFactorViewModel extends ViewModel {
    private final ShopService api;
    /**
     * Public and mutable: the caller writes the factor serial here before loadFactor, and the
     * price callback later writes the header fields into this same instance.
     */
    public SaleDocumentDetailModel factorDetail = new SaleDocumentDetailModel();
    /**
     * Passed unchanged into the sale-document request as its third argument.
     */
    public Boolean withPrices;
    private final MutableLiveData<SaleDocumentDetailModel> factorDetailLive = new MutableLiveData<>();
    private final MutableLiveData<SaleDocumentModel> saleDocumentLive = new MutableLiveData<>();
    private final MutableLiveData<List<FactorPaymentModel>> factorPayments = new MutableLiveData<>();

    public ShopReportFactorViewModel(ShopService api) {
        this.api = api;
    }

    /**
     * Runs only from the sale-document callback, so it always works on a document the server has
     * returned.
     */
    private void loadProductPrices(SaleDocumentModel saleDocumentModel) {
        // The edited price list is shared static state, so it is emptied before the request to
        // hold only this document's rows.
        StaticManagerCloud.productPriceEditedModels.clear();
        ProductPriceReqModel productPriceModelReq = new ProductPriceReqModel();
        productPriceModelReq.setStoreCode(saleDocumentModel.getHeader().getStoreCode());
        productPriceModelReq.setDocumentTypeCode(saleDocumentModel.getHeader().getDocumentTypeCode());

        api.getProductPrices(productPriceModelReq).enqueue(new BaseApiCallback<List<ProductPriceModel>>() {
            @Override
            public void onSuccess(Call<List<ProductPriceModel>> call, Response<List<ProductPriceModel>> response) {
                StaticManagerCloud.productPriceSourceModels = response.body();

                // Every article is compared with every price row by product id. An article with no
                // matching row adds nothing, and one matching two rows adds two entries; for
                // example 3 articles of which 2 match once each give 2 edited rows.
                for (SaleDocumentArticleModel articleModel : saleDocumentModel.getArtikles()) {
                    for (ProductPriceModel modelsModel : StaticManagerCloud.productPriceSourceModels) {
                        if (articleModel.getProductId().equals(modelsModel.getId())) {
                            try {
                                // Works on a clone so the shared source list keeps the server's
                                // values while the copy takes the article's unit, amounts and
                                // prices.
                                ProductPriceModel productPriceModel = (ProductPriceModel) modelsModel.clone();
                                productPriceModel.setUnitCode(articleModel.getUnitCode());
                                productPriceModel.setUnitName(articleModel.getUnitName());
                                productPriceModel.setUnitDecimalCount(articleModel.getUnitDecimalCount());
                                productPriceModel.setCount(articleModel.getAmount());
                                productPriceModel.setSalePrice(articleModel.getPrice());
                                productPriceModel.setSumPrice(articleModel.getSumPrice());
                                productPriceModel.setDiscount(articleModel.getDiscount());
                                // The combined field is the sum of the two parts; tax 90 and toll
                                // 30 give 120.
                                productPriceModel.setProductTaxToll(articleModel.getTax() + articleModel.getToll());
                                productPriceModel.setProductTax(articleModel.getTax());
                                productPriceModel.setProductToll(articleModel.getToll());
                                productPriceModel.setTotalPrice(articleModel.getNetPrice());

                                StaticManagerCloud.productPriceEditedModels.add(productPriceModel);
                            } catch (CloneNotSupportedException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }

                // A fresh MenuModel replaces the previous selection, so no setting from another
                // document carries over.
                StaticManagerCloud.selectedMenu = new MenuModel();
                for(MenuModel menuModel : StaticManagerCloud.mainPermission) {
                    // Each permission with a non-null GhIdByCode and the same document type code
                    // overwrites the add button, so the last match in mainPermission wins; with no
                    // match the add button keeps its default.
                    if(menuModel.getGhIdByCode() != null && Objects.equals(menuModel.getDocumentTypeCode(), saleDocumentModel.getHeader().getDocumentTypeCode())) {
                        StaticManagerCloud.selectedMenu.setAddButton(menuModel.getAddButton());
                    }
                }
                StaticManagerCloud.selectedMenu.setDocumentTypeCode(saleDocumentModel.getHeader().getDocumentTypeCode());
                StaticManagerCloud.selectedMenu.setDocumentTypeParent(AppEnums.toDocumentTypeParent(saleDocumentModel.getHeader().getDocumentTypeParentCode()));
                StaticManagerCloud.selectedMenu.setSaleSystemParent(AppEnums.toSaleSystemParent(saleDocumentModel.getHeader().getSaleSystemParentCode()));
                StaticManagerCloud.selectedMenu.setSaleSystemCode(saleDocumentModel.getHeader().getSaleSystemCode());
                StaticManagerCloud.selectedMenu.setCaption(saleDocumentModel.getHeader().getDocumentTypeName());

                // Header fields are copied only after prices and menu are set, so an observer of
                // factorDetailLive finds the shared price list and menu already filled.
                factorDetail.setFactorNumber(saleDocumentModel.getHeader().getFactorNumber());
                factorDetail.setFactorSerial(saleDocumentModel.getHeader().getFactorSerial());
                factorDetail.setFactorDatePersian(saleDocumentModel.getHeader().getFactorDatePersian());
                factorDetail.setFactorTime(saleDocumentModel.getHeader().getFactorTime());
                factorDetailLive.setValue(factorDetail);
            }

            @Override
            public void onError(Call<List<ProductPriceModel>> call, Throwable error) {

            }
        });
    }

    private void loadSaleDocument() {
        DocumentReqModel model = new DocumentReqModel(factorDetail.getFactorSerial(), true, withPrices);
        api.getFactor(model).enqueue(new BaseApiCallback<SaleDocumentModel>() {
                @Override
                public void onSuccess(Call<SaleDocumentModel> call, Response<SaleDocumentModel> response) {
                    // The document is published before its prices are requested, so
                    // saleDocumentLive always fires ahead of factorDetailLive for the same load.
                    saleDocumentLive.setValue(response.body());
                    loadProductPrices(response.body());
                }

                @Override
                public void onError(Call<SaleDocumentModel> call, Throwable error) {

                }
        });
    }

    /**
     * Only the factor serial is copied into the payment request; the result goes straight to
     * factorPayments.
     */
    private void loadPayments(FactorSerialParamModel model) {
        FactorPaymentPartParamModel paramModel = new FactorPaymentPartParamModel();
        paramModel.setFactorSerial(model.getFactorSerial());

        BaseApiCallback<List<FactorPaymentModel>> callback = new BaseApiCallback<List<FactorPaymentModel>>() {
            @Override
            public void onSuccess(Call<List<FactorPaymentModel>> call, Response<List<FactorPaymentModel>> response) {
                factorPayments.setValue(response.body());
            }
            @Override
            public void onError(Call<List<FactorPaymentModel>> call, Throwable error) {
            }
        };
        api.getFactorPaymentPartList(paramModel).enqueue(callback);
    }

    private void loadArticles(FactorSerialParamModel model) {
        api.getFactorTrs(model).enqueue(new BaseApiCallback<List<TrsDocumentArticleViewModel>>() {
            @Override
            public void onSuccess(Call<List<TrsDocumentArticleViewModel>> call, Response<List<TrsDocumentArticleViewModel>> response) {
                // Stored only in shared static state; a reader has to wait until this reply has
                // arrived, and nothing here signals when that is.
                StaticManagerCloud.trsDocumentArticleViewModels = response.body();
            }
            @Override
            public void onError(Call<List<TrsDocumentArticleViewModel>> call, Throwable error) {
            }
        });
    }

    /**
     * The three calls are enqueued back to back without waiting for each other, and each reads the
     * factor serial set on factorDetail beforehand.
     */
    public void loadFactor() {
        FactorSerialParamModel model = new FactorSerialParamModel();
        model.setFactorSerial(factorDetail.getFactorSerial());
        loadArticles(model);
        loadSaleDocument();
        loadPayments(model);
    }

    public LiveData<List<FactorPaymentModel>> getFactorPayments() {
        return factorPayments;
    }

    public LiveData<SaleDocumentDetailModel> getFactorDetailLive() {
        return factorDetailLive;
    }

    public LiveData<SaleDocumentModel> getSaleDocumentLive() {
        return saleDocumentLive;
    }
}
