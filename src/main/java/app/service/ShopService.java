/*
 * Declares the Retrofit client contract for shop work: products, product groups, units, taxes,
 * stores, price lists, sale factors with their prices and payments, and opening and closing a cash
 * desk. Retrofit generates the implementation, and each method sends a POST to its path. The paths
 * have no leading slash, so each is resolved under the base URL's path, and each @Body argument is
 * serialized by the configured converter. The interface holds no state. A returned Call sends
 * nothing until it is executed or enqueued, and it runs only once unless it is cloned.
 */
package app.service;

import dtos.SavePriceListModel;

import java.util.List;

import models.FactorSerialParamModel;
import models.ItemModel;
import models.TrsDocumentArticleViewModel;
import models.general.CodeModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.report.ReportPrintFactorModel;
import models.setting.TaxViewModel;
import models.shop.CalculateFactorPriceReqModel;
import models.shop.CalculatedFactorPriceViewModel;
import models.shop.ClosePosReqModel;
import models.shop.CopyPriceReqModel;
import models.shop.DataRizSanadReqModel;
import models.shop.DeleteDocumentReqModel;
import models.shop.DiscountListModel;
import models.shop.DiscountListReq;
import models.shop.DocumentReqModel;
import models.shop.DocumentTypeCodeModel;
import models.shop.DocumentTypeListReqModel;
import models.shop.DocumentTypeModel;
import models.shop.DocumentTypeParentModel;
import models.shop.FactorPaymentModel;
import models.shop.FactorPaymentPartParamModel;
import models.shop.GetProductPricesWithStockParamModel;
import models.shop.GetProductShopDetailParamModel;
import models.shop.GetSaleFactorReqModel;
import models.shop.GetStoreParamModel;
import models.shop.LocalProductGroupModel;
import models.shop.LocalProductGroupViewModel;
import models.shop.OpenCashDeskModel;
import models.shop.ParentListReqModel;
import models.shop.PaymentRizSanadModel;
import models.shop.PosOpenCloseAnswerModel;
import models.shop.PosOpenCloseInfoModel;
import models.shop.PosOpenCloseReqModel;
import models.shop.PriceListReqModel;
import models.shop.PriceViewModel;
import models.shop.ProductByPropertyParamModel;
import models.shop.ProductFirstInventoryModel;
import models.shop.ProductFirstInventoryParamModel;
import models.shop.ProductModel;
import models.shop.ProductPriceModel;
import models.shop.ProductPriceReqModel;
import models.shop.ProductShopDetailModel;
import models.shop.ProductStockGrpStore;
import models.shop.RoundModel;
import models.shop.SaleDocumentDetailModel;
import models.shop.SaleDocumentModel;
import models.shop.ShopSaveResultModel;
import models.shop.ShoppingCenterModel;
import models.shop.ShoppingCenterReq;
import models.shop.StoreModel;
import models.shop.TaxModel;
import models.shop.UnitModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopService {
    /**
     * ItemModel is the request body of several unrelated endpoints here: group insert, update and
     * delete, product fetch and delete, tax delete, and document type fetch. It is also the
     * element type of the group and document type lists.
     */
    @POST("GetProductFirstInventory")
    Call<List<ProductFirstInventoryModel>> getProductFirstInventory(@Body ItemModel itemModel);

    @POST("InsertProductGroup")
    Call<ResultModel> insertProductGroup(@Body ItemModel item);

    @POST("GetProductShopDetailCurrency")
    Call<ProductShopDetailModel> getProductShopDetailCurrency(@Body GetProductShopDetailParamModel entity);
    @POST("GetUnitList")
    Call<List<UnitModel>> getUnitList(@Body FilterModel filterModel);
    /**
     * The result is a boxed Long, and Response.body() is null when the server answers with a
     * non-2xx status, so unboxing it without checking can throw.
     */
    @POST("GetMaxFactorNumber")
    Call<Long> getMaxFactorNumber(@Body DocumentTypeCodeModel entity);
    @POST("GetFactor")
    Call<SaleDocumentModel> getFactor(@Body DocumentReqModel entity);
    @POST("GetShoppingCenterList")
    Call<List<ShoppingCenterModel>> getShoppingCenterList(@Body ShoppingCenterReq entity);
    @POST("GetProductPrices")
    Call<List<ProductPriceModel>> getProductPrices(@Body ProductPriceReqModel entity);
    /**
     * Factor prices are computed by the server, not here; the request model is sent and a list of
     * CalculatedFactorPriceViewModel comes back.
     */
    @POST("CalculateFactorPrice")
    Call<List<CalculatedFactorPriceViewModel>> calculateFactorPrice(@Body CalculateFactorPriceReqModel entity);
    @POST("OpenCashDesk")
    Call<ResultModel> openCashDesk(@Body OpenCashDeskModel entity);
    @POST("GetStoreList")
    Call<List<StoreModel>> getStoreList(@Body GetStoreParamModel entity);
    @POST("GetPriceList")
    Call<List<PriceViewModel>> getPriceList(@Body PriceListReqModel entity);
    @POST("UpdateUnit")
    Call<ResultModel> updateUnit(@Body UnitModel unitModel);
    @POST("CopyPriceList")
    Call<ResultModel> copyPriceList(@Body CopyPriceReqModel entity);
    @POST("GetSaleFactorList")
    Call<List<SaleDocumentDetailModel>> getSaleFactorList(@Body GetSaleFactorReqModel entity);
    /**
     * This returns the same element type as getProductPrices but uses its own request model and
     * path, so callers can handle both lists with the same code.
     */
    @POST("GetProductPricesWithStock")
    Call<List<ProductPriceModel>> getProductPricesWithStock(@Body GetProductPricesWithStockParamModel entity);
    @POST("GetCashDeskDetails")
    Call<List<PosOpenCloseAnswerModel>> getCashDeskDetails(@Body PosOpenCloseReqModel entity);
    @POST("GetProductGroupList")
    Call<List<ItemModel>> getProductGroupList(@Body FilterModel filterModel);
    @POST("GetDocumentTypeParentList")
    Call<List<DocumentTypeParentModel>> getDocumentTypeParentList(@Body ParentListReqModel filterModel);
    /**
     * Deleting a unit takes only a CodeModel, whereas inserting and updating a unit send the full
     * UnitModel.
     */
    @POST("DeleteUnit")
    Call<ResultModel> deleteUnit(@Body CodeModel codeModel);
    /**
     * Tax writes send TaxViewModel, which getTax also returns for a single tax, while getTaxList
     * answers with TaxModel elements.
     */
    @POST("UpdateTax")
    Call<ResultModel> updateTax(@Body TaxViewModel taxViewModel);
    @POST("InsertStore")
    Call<ResultModel> insertStore(@Body StoreModel storeModel);
    /**
     * This takes no parameter, so Retrofit sends the POST with an empty body; getRound,
     * isOpenCashDesk and getLocalProductGroupList do the same.
     */
    @POST("GetSaleReportList")
    Call<List<ReportPrintFactorModel>> getSaleReportList();
    @POST("GetProductList")
    Call<List<ProductModel>> getProductList(@Body FilterModel entity);
    @POST("UpdateProductGroup")
    Call<ResultModel> updateProductGroup(@Body ItemModel entity);

    @POST("GetTaxList")
    Call<List<TaxModel>> getTaxList(@Body FilterModel entity);
    /**
     * Inserting and updating a factor both send SaleDocumentModel and both return
     * ShopSaveResultModel rather than the ResultModel that most other writes return. Only the path
     * tells the server which of the two actions to take.
     */
    @POST("InsertFactor")
    Call<ShopSaveResultModel> insertFactor(@Body SaleDocumentModel entity);

    @POST("GetRound")
    Call<RoundModel> getRound();

    @POST("GetDiscountList")
    Call<List<DiscountListModel>> getDiscountList(@Body DiscountListReq discountListReq);
    /**
     * The highest product id comes back as a String, not a number, so the registered converter
     * must turn the response body into a String.
     */
    @POST("GetMaxProductId")
    Call<String> getMaxProductId(@Body FilterModel model);

    @POST("GetProduct")
    Call<ProductModel> getProduct(@Body ItemModel itemModel);
    @POST("DeleteTax")
    Call<ResultModel> deleteTax(@Body ItemModel itemModel);

    @POST("GetDocumentTypeLiteList")
    Call<List<ItemModel>> getDocumentTypeLiteList(@Body DocumentTypeListReqModel entity);
    @POST("UpdateProduct")
    Call<ResultModel> updateProduct(@Body ProductModel entity);

    @POST("DeleteProductGroup")
    Call<ResultModel> deleteProductGroup(@Body ItemModel itemModel);
    @POST("InsertUnit")
    Call<ResultModel> insertUnit(@Body UnitModel unitModel);

    /**
     * This reads the cash desk's open/close state as a PosOpenCloseInfoModel; openCashDesk and
     * closePos are the matching writes, and getCashDeskDetails lists PosOpenCloseAnswerModel rows.
     */
    @POST("IsOpenCashDesk")
    Call<PosOpenCloseInfoModel> isOpenCashDesk();

    @POST("GetStoreStockByProperty")
    Call<List<ProductStockGrpStore>> getStoreStockByProperty(@Body ProductByPropertyParamModel entity);

    @POST("SaveProductFirstInventory")
    Call<ResultModel> saveProductFirstInventory(@Body ProductFirstInventoryParamModel entity);
    /**
     * Local product groups are listed as LocalProductGroupViewModel but inserted, updated and
     * deleted with LocalProductGroupModel.
     */
    @POST("DeleteLocalProductGroup")
    Call<ResultModel> deleteLocalProductGroup(@Body LocalProductGroupModel localProductGroupModel);
    /**
     * The price-list save body is SavePriceListModel from the dtos package, while every other body
     * type in this interface comes from the models packages.
     */
    @POST("SavePriceList")
    Call<ResultModel> savePriceList(@Body SavePriceListModel entity );
    @POST("DeleteFactor")
    Call<ResultModel> deleteFactor(@Body DeleteDocumentReqModel entity);
    @POST("GetLocalProductGroupList")
    Call<List<LocalProductGroupViewModel>> getLocalProductGroupList();
    @POST("UpdateFactor")
    Call<ShopSaveResultModel> updateFactor(@Body SaleDocumentModel entity);
    /**
     * This path is sent exactly as written and starts with a lower-case letter, unlike the other
     * paths here, so changing its case changes the URL that is requested.
     */
    @POST("closePos")
    Call<ResultModel> closePos(@Body ClosePosReqModel entity);
    @POST("GetDataRizSanad")
    Call<List<PaymentRizSanadModel>> getDataRizSanad(@Body DataRizSanadReqModel entity);
    @POST("UpdateLocalProductGroup")
    Call<ResultModel> updateLocalProductGroup(@Body LocalProductGroupModel localProductGroupModel);
    /**
     * This answers with TrsDocumentArticleViewModel rows, a treasury-side type, for a
     * FactorSerialParamModel request.
     */
    @POST("GetFactorTrs")
    Call<List<TrsDocumentArticleViewModel>> getFactorTrs(@Body FactorSerialParamModel entity);
    @POST("DeleteProduct")
    Call<ResultModel> deleteProduct(@Body ItemModel itemModel);
    /**
     * A factor's payment parts come back as FactorPaymentModel elements built from a
     * FactorPaymentPartParamModel request.
     */
    @POST("GetFactorPaymentPartList")
    Call<List<FactorPaymentModel>> getFactorPaymentPartList(@Body FactorPaymentPartParamModel entity);
    @POST("GetDocumentType")
    Call<DocumentTypeModel> getDocumentType(@Body ItemModel itemModel);
    @POST("UpdateDocumentType")
    Call<ResultModel> updateDocumentType(@Body DocumentTypeModel entity);
    @POST("InsertProduct")
    Call<ResultModel> insertProduct(@Body ProductModel entity);
    @POST("InsertDocumentType")
    Call<ResultModel> insertDocumentType(@Body DocumentTypeModel entity);
    @POST("InsertLocalProductGroup")
    Call<ResultModel> insertLocalProductGroup(@Body LocalProductGroupModel localProductGroupModel);

    @POST("GetTax")
    Call<TaxViewModel> getTax(@Body ItemModel itemModel);
    @POST("InsertTax")
    Call<ResultModel> insertTax(@Body TaxViewModel taxViewModel);
}
