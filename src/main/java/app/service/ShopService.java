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

import w9.b_2;
import y9.a_2;
import y9.o_2;

/**
 * Each annotation string repeats the method name with a capital first letter. Renaming a method
 * leaves its string unchanged, so the two must be edited together.
 */
public interface ShopService {
    @o_2("GetProductFirstInventory")
    b_2<List<ProductFirstInventoryModel>> getProductFirstInventory(@a_2 ItemModel itemModel);

    @o_2("InsertProductGroup")
    b_2<ResultModel> insertProductGroup(@a_2 ItemModel item);

    @o_2("GetProductShopDetailCurrency")
    b_2<ProductShopDetailModel> getProductShopDetailCurrency(@a_2 GetProductShopDetailParamModel entity);
    @o_2("GetUnitList")
    b_2<List<UnitModel>> getUnitList(@a_2 FilterModel filterModel);
    /**
     * The result is a boxed Long, so unboxing it into a long throws if the value is null.
     */
    @o_2("GetMaxFactorNumber")
    b_2<Long> getMaxFactorNumber(@a_2 DocumentTypeCodeModel entity);
    @o_2("GetFactor")
    b_2<SaleDocumentModel> getFactor(@a_2 DocumentReqModel entity);
    @o_2("GetShoppingCenterList")
    b_2<List<ShoppingCenterModel>> getShoppingCenterList(@a_2 ShoppingCenterReq entity);
    @o_2("GetProductPrices")
    b_2<List<ProductPriceModel>> getProductPrices(@a_2 ProductPriceReqModel entity);
    @o_2("CalculateFactorPrice")
    b_2<List<CalculatedFactorPriceViewModel>> calculateFactorPrice(@a_2 CalculateFactorPriceReqModel entity);
    @o_2("OpenCashDesk")
    b_2<ResultModel> openCashDesk(@a_2 OpenCashDeskModel entity);
    @o_2("GetStoreList")
    b_2<List<StoreModel>> getStoreList(@a_2 GetStoreParamModel entity);
    @o_2("GetPriceList")
    b_2<List<PriceViewModel>> getPriceList(@a_2 PriceListReqModel entity);
    @o_2("UpdateUnit")
    b_2<ResultModel> updateUnit(@a_2 UnitModel unitModel);
    @o_2("CopyPriceList")
    b_2<ResultModel> copyPriceList(@a_2 CopyPriceReqModel entity);
    @o_2("GetSaleFactorList")
    b_2<List<SaleDocumentDetailModel>> getSaleFactorList(@a_2 GetSaleFactorReqModel entity);
    /**
     * Returns the same ProductPriceModel as getProductPrices, so callers can handle both lists
     * with one code path.
     */
    @o_2("GetProductPricesWithStock")
    b_2<List<ProductPriceModel>> getProductPricesWithStock(@a_2 GetProductPricesWithStockParamModel entity);
    @o_2("GetCashDeskDetails")
    b_2<List<PosOpenCloseAnswerModel>> getCashDeskDetails(@a_2 PosOpenCloseReqModel entity);
    @o_2("GetProductGroupList")
    b_2<List<ItemModel>> getProductGroupList(@a_2 FilterModel filterModel);
    @o_2("GetDocumentTypeParentList")
    b_2<List<DocumentTypeParentModel>> getDocumentTypeParentList(@a_2 ParentListReqModel filterModel);
    /**
     * Takes a CodeModel, while deleteTax, deleteProduct and deleteProductGroup take an ItemModel.
     * Build the type each method declares.
     */
    @o_2("DeleteUnit")
    b_2<ResultModel> deleteUnit(@a_2 CodeModel codeModel);
    @o_2("UpdateTax")
    b_2<ResultModel> updateTax(@a_2 TaxViewModel taxViewModel);
    @o_2("InsertStore")
    b_2<ResultModel> insertStore(@a_2 StoreModel storeModel);
    /**
     * Takes no request body, so this list cannot be filtered from this call.
     */
    @o_2("GetSaleReportList")
    b_2<List<ReportPrintFactorModel>> getSaleReportList();
    @o_2("GetProductList")
    b_2<List<ProductModel>> getProductList(@a_2 FilterModel entity);
    @o_2("UpdateProductGroup")
    b_2<ResultModel> updateProductGroup(@a_2 ItemModel entity);

    @o_2("GetTaxList")
    b_2<List<TaxModel>> getTaxList(@a_2 FilterModel entity);
    /**
     * Uses the same SaleDocumentModel and ShopSaveResultModel as updateFactor. A field added for
     * one is sent by both.
     */
    @o_2("InsertFactor")
    b_2<ShopSaveResultModel> insertFactor(@a_2 SaleDocumentModel entity);

    /**
     * Takes no parameter, so there is one shared result rather than one per document or product.
     */
    @o_2("GetRound")
    b_2<RoundModel> getRound();

    @o_2("GetDiscountList")
    b_2<List<DiscountListModel>> getDiscountList(@a_2 DiscountListReq discountListReq);
    /**
     * The id comes back as a String, unlike the Long from getMaxFactorNumber. It needs parsing
     * before any numeric use.
     */
    @o_2("GetMaxProductId")
    b_2<String> getMaxProductId(@a_2 FilterModel model);

    @o_2("GetProduct")
    b_2<ProductModel> getProduct(@a_2 ItemModel itemModel);
    @o_2("DeleteTax")
    b_2<ResultModel> deleteTax(@a_2 ItemModel itemModel);

    @o_2("GetDocumentTypeLiteList")
    b_2<List<ItemModel>> getDocumentTypeLiteList(@a_2 DocumentTypeListReqModel entity);
    @o_2("UpdateProduct")
    b_2<ResultModel> updateProduct(@a_2 ProductModel entity);

    @o_2("DeleteProductGroup")
    b_2<ResultModel> deleteProductGroup(@a_2 ItemModel itemModel);
    @o_2("InsertUnit")
    b_2<ResultModel> insertUnit(@a_2 UnitModel unitModel);

    /**
     * Takes no parameter and returns an info model rather than a Boolean. Callers read the open
     * state from that model.
     */
    @o_2("IsOpenCashDesk")
    b_2<PosOpenCloseInfoModel> isOpenCashDesk();

    @o_2("GetStoreStockByProperty")
    b_2<List<ProductStockGrpStore>> getStoreStockByProperty(@a_2 ProductByPropertyParamModel entity);

    @o_2("SaveProductFirstInventory")
    b_2<ResultModel> saveProductFirstInventory(@a_2 ProductFirstInventoryParamModel entity);
    @o_2("DeleteLocalProductGroup")
    b_2<ResultModel> deleteLocalProductGroup(@a_2 LocalProductGroupModel localProductGroupModel);
    /**
     * The only request type here from the dtos package. All the others come from models.
     */
    @o_2("SavePriceList")
    b_2<ResultModel> savePriceList(@a_2 SavePriceListModel entity );
    @o_2("DeleteFactor")
    b_2<ResultModel> deleteFactor(@a_2 DeleteDocumentReqModel entity);
    @o_2("GetLocalProductGroupList")
    b_2<List<LocalProductGroupViewModel>> getLocalProductGroupList();
    @o_2("UpdateFactor")
    b_2<ShopSaveResultModel> updateFactor(@a_2 SaleDocumentModel entity);
    /**
     * The annotation string starts in lowercase, unlike every other string in this interface.
     */
    @o_2("closePos")
    b_2<ResultModel> closePos(@a_2 ClosePosReqModel entity);
    @o_2("GetDataRizSanad")
    b_2<List<PaymentRizSanadModel>> getDataRizSanad(@a_2 DataRizSanadReqModel entity);
    @o_2("UpdateLocalProductGroup")
    b_2<ResultModel> updateLocalProductGroup(@a_2 LocalProductGroupModel localProductGroupModel);
    @o_2("GetFactorTrs")
    b_2<List<TrsDocumentArticleViewModel>> getFactorTrs(@a_2 FactorSerialParamModel entity);
    @o_2("DeleteProduct")
    b_2<ResultModel> deleteProduct(@a_2 ItemModel itemModel);
    @o_2("GetFactorPaymentPartList")
    b_2<List<FactorPaymentModel>> getFactorPaymentPartList(@a_2 FactorPaymentPartParamModel entity);
    @o_2("GetDocumentType")
    b_2<DocumentTypeModel> getDocumentType(@a_2 ItemModel itemModel);
    @o_2("UpdateDocumentType")
    b_2<ResultModel> updateDocumentType(@a_2 DocumentTypeModel entity);
    @o_2("InsertProduct")
    b_2<ResultModel> insertProduct(@a_2 ProductModel entity);
    @o_2("InsertDocumentType")
    b_2<ResultModel> insertDocumentType(@a_2 DocumentTypeModel entity);
    @o_2("InsertLocalProductGroup")
    b_2<ResultModel> insertLocalProductGroup(@a_2 LocalProductGroupModel localProductGroupModel);

    /**
     * Returns TaxViewModel, the type that insertTax and updateTax accept, while getTaxList returns
     * TaxModel. A fetched tax can be edited and sent back without conversion.
     */
    @o_2("GetTax")
    b_2<TaxViewModel> getTax(@a_2 ItemModel itemModel);
    @o_2("InsertTax")
    b_2<ResultModel> insertTax(@a_2 TaxViewModel taxViewModel);
}
