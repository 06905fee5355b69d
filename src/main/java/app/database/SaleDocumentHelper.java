/*
 * Computes sale-document lines and totals over shared static lists in StaticManagerCloud, and
 * loads the product catalogue from the server. loadProductList fills productPriceSourceModels,
 * which searchProducts filters and which calculatePrice reads for tax-inclusive prices. Edited
 * lines live in productPriceEditedModels: updateEditedModel swaps a line in, the total getters sum
 * the lines, and toSaleArticles turns them into request articles. getRemainingBalance subtracts
 * the prices in trsDocumentArticleViewModels, the kind of payment record createTrsArticle builds.
 * Every method except loadProductList is static, and only loadProductList needs an instance with
 * api set.
 */
package app.database;

import android.content.Context;
import android.text.Editable;
import android.widget.Toast;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import common.AppEnums;

import app.service.BaseApiCallback;
import app.service.ShopService;

import permission.InternetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import models.TrsDocumentArticleViewModel;
import models.shop.BarcodeModel;
import models.shop.ProductPriceModel;
import models.shop.ProductPriceReqModel;
import models.shop.SaleDocumentArticleModel;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.ConvertUtils;

public class SaleDocumentHelper extends BaseHiltActivityAlt {

    /**
     * Set by Hilt or by HelperInjector.inject; loadProductList dereferences it, so it must be set
     * before that call.
     */
    @Inject
    ShopService api;

    /**
     * Maps each edited line, in list order, to a request article: count becomes amount, the
     * pre-discount line sum goes to sumPrice and description goes to summery. The list is read
     * without a null check, so it must exist.
     */
    public static List<SaleDocumentArticleModel> toSaleArticles() {
        List<SaleDocumentArticleModel> saleDocumentArticleModels = new ArrayList<>();
        for (ProductPriceModel productPriceModel:StaticManagerCloud.productPriceEditedModels) {
            SaleDocumentArticleModel model = new SaleDocumentArticleModel();
            model.setCode(productPriceModel.getCode());
            model.setProductId(productPriceModel.getId());
            model.setUnitCode(productPriceModel.getUnitCode());
            model.setAmount(productPriceModel.getCount());
            model.setSumPrice(productPriceModel.getSumPrice());
            model.setDiscount(productPriceModel.getDiscount());
            model.setTax(productPriceModel.getProductTax());
            model.setToll(productPriceModel.getProductToll());
            model.setSummery(productPriceModel.getDescription());
            saleDocumentArticleModels.add(model);
        }
        return saleDocumentArticleModels;
    }

    /**
     * Net total of all lines minus every recorded payment price. For example, lines totalling 5000
     * with payments of 2000 and 1500 leave 1500; the result goes negative if payments exceed the
     * total.
     */
    public static long getRemainingBalance() {
        long remain = getTotalPrice();
        if (StaticManagerCloud.trsDocumentArticleViewModels!=null)
            for (TrsDocumentArticleViewModel trsDocumentArticleViewModel:StaticManagerCloud.trsDocumentArticleViewModels) {
                remain = remain - trsDocumentArticleViewModel.getPrice();
            }
        return remain;
    }

    /**
     * Returns a copy of the line with sum, tax, toll and net total filled in, leaving the input
     * unchanged. If cloning fails, the fresh model carries only the fields set at the end.
     */
    public static ProductPriceModel calculatePrice(ProductPriceModel _model) {
        ProductPriceModel model = new ProductPriceModel();
        try {
            model = (ProductPriceModel) _model.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        double count = _model.getCount();
        long discount = _model.getDiscount();
        long salePrice = _model.getSalePrice();
        // Rounds to whole units because count may be fractional; 1000 each with count 3 gives
        // 3000.
        long totalPriceOld = (long) Math.round((double) salePrice * count);

        //discount
        if (discount > 0) {
            // A percent discount becomes an amount of the gross line total, so 10 percent of 3000
            // is 300; a fixed discount is used as is.
            if (_model.getDiscountType() == AppEnums.DiscountType.Percent) {
                discount = (long) Math.round(discount * totalPriceOld / 100.0);
            }
            discount = Math.round((double) discount);
        }
        // Caps the discount at the line total so the line cannot go below zero before tax.
        if (discount>totalPriceOld) {
            discount = totalPriceOld;
        }
        long totalPrice = totalPriceOld;

        long productTotalTaxToll = Long.valueOf(0);
        if (_model.getTaxType() != AppEnums.TaxType.No_tax) {
            // Looks up the catalogue entry with the same id, matched by id alone.
            ProductPriceModel priceModel = StaticManagerCloud.productPriceSourceModels.stream().filter(it -> isSameProduct(_model, it)).findFirst().orElse(null);
            Long oldPrice = priceModel.getSalePrice();
            // Tax-inclusive pricing starts from the catalogue sale price, not from the line's own
            // salePrice.
            if (_model.isTaxInPrice()) {
                // Strips tax and toll out of the catalogue price: 1090 with tax 9 and toll 0 gives
                // 1090*100/109 = 1000 per unit.
                salePrice = Math.round((double) oldPrice * 100 / (100 + _model.getTax() + _model.getToll()));
                if (discount==0) {
                    // With no discount, the gross line total is divided instead: count 2 gives
                    // round(2180*100/109) = 2000, which avoids rounding each unit separately.
                    totalPrice = Math.round((double) Math.round(oldPrice * count) * 100 / (100 + _model.getTax() + _model.getToll()));
                } else {
                    totalPrice = (long) Math.round((double) salePrice * count);
                    // When the line has a discount list and a positive net unit price, the
                    // discount is recomputed against the net total, so a percent applies to the
                    // price without tax.
                    if (_model.getDiscountList() != null && _model.getDiscountList().size() > 0) {
                        if (salePrice > 0) {
                            if (_model.getDiscountType() == AppEnums.DiscountType.Percent) {
                                discount = Math.round((double) _model.getDiscount() * totalPrice / 100.0);
                            } else {
                                discount = _model.getDiscount();
                            }
                        }
                    }
                    if (discount > totalPrice) {
                        discount = totalPrice;
                        totalPrice = discount;
                    }
                }
            }
            // Tax and toll are charged on the discounted base: tax 6 and toll 3 on 3000 - 300 give
            // round(9*2700/100) = 243.
            productTotalTaxToll = (long) Math.round((_model.getToll() + _model.getTax()) * (totalPrice - discount) / 100.0);
        }
        // The tax share is computed on its own (162 in the example), and toll takes whatever
        // remains of the combined figure (81).
        long productTax = _model.getTaxType() == AppEnums.TaxType.No_tax ? 0 : (long) Math.round(_model.getTax() * (totalPrice - discount) / 100.0);
        long productToll = productTotalTaxToll - productTax;
        // Net line total, 3000 - 300 + 243 = 2943 in the example; negative results are stored as
        // zero below.
        long netTotal = totalPrice - discount + productTotalTaxToll;

        model.setCount(count);
        model.setSalePrice(salePrice);
        model.setSumPrice(totalPrice < 0 ? 0 : totalPrice);
        model.setProductTax(productTax < 0 ? 0 : productTax);
        model.setProductToll(productToll < 0 ? 0 : productToll);
        model.setProductTaxToll(productTotalTaxToll < 0 ? 0 : productTotalTaxToll);
        model.setTotalPrice(netTotal < 0 ? 0 : netTotal);
        model.setDescription(_model.getDescription());
        return model;
    }

    /**
     * Sums the stored discount of each edited line; a null list gives 0.
     */
    public static long getTotalDiscount() {
        long totalDiscount = 0;
        if (StaticManagerCloud.productPriceEditedModels!=null)
            for (ProductPriceModel productPriceModel:StaticManagerCloud.productPriceEditedModels) {
                totalDiscount=totalDiscount+productPriceModel.getDiscount();
            }
        return totalDiscount;
    }

    /**
     * Sums each line's net total, giving the base that getRemainingBalance reduces; a null list
     * gives 0.
     */
    public static long getTotalPrice() {
        long totalPrice = 0;
        if (StaticManagerCloud.productPriceEditedModels!=null)
            for (ProductPriceModel productPriceModel:StaticManagerCloud.productPriceEditedModels) {
                totalPrice=totalPrice+productPriceModel.getTotalPrice();
            }
        return totalPrice;
    }

    /**
     * Sums combined tax and toll over the edited lines, or 0 when the list is null.
     */
    public static long getTotalTaxToll() {
        long totalTaxToll = 0;
        if (StaticManagerCloud.productPriceEditedModels!=null)
            for (ProductPriceModel productPriceModel:StaticManagerCloud.productPriceEditedModels) {
                totalTaxToll=totalTaxToll+productPriceModel.getProductTaxToll();
            }
        return totalTaxToll;
    }

    /**
     * Replaces the edited line that has the same id with the given one, which moves it to the end
     * of the list. If no line matches, nothing is added, so this only updates lines already
     * present.
     */
    public static void updateEditedModel(ProductPriceModel _model) {
        if (StaticManagerCloud.productPriceEditedModels.removeIf(it -> isSameEditedProduct(_model,it))) {
            StaticManagerCloud.productPriceEditedModels.add(_model);
        }
    }

    /**
     * Builds a payment record, setting the cash desk code only for cash payments. SaleStore and
     * Business systems are checked first and get Receive, a buy factor elsewhere gets Payment, and
     * anything else gets 0.
     */
    public static TrsDocumentArticleViewModel createTrsArticle(Long bankCode, String trackingCode, AppEnums.PaymentType paymentType, Long price,Long cashDeskCode) {
        TrsDocumentArticleViewModel model = new TrsDocumentArticleViewModel();
        model.setBankCode(bankCode);
        model.setTrackingCode(trackingCode);
        model.setTrsType(paymentType.getTrsType());
        model.setPrice(price);
        if (paymentType.equals(AppEnums.PaymentType.Cash)) {
            model.setCashDeskCode(cashDeskCode);
        }
        int opType = 0;
        if (StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.SaleStore) || StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.Business)) {
            opType = AppEnums.OperationType.Receive.getValue();
        } else if (isBuyFactor()) {
            opType = AppEnums.OperationType.Payment.getValue();
        }
        model.setTrsOperationType(opType);
        return  model;
    }

    public static boolean isBuyFactor() {
        return StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.BuyFactor);
    }

    private static boolean isSameProduct(ProductPriceModel _model, ProductPriceModel it) {
        return it.getId().equals(_model.getId());
    }
    private static boolean isSameEditedProduct(ProductPriceModel _model, ProductPriceModel it) {
        return it.getId().equals(_model.getId());
    }

    /**
     * Collects catalogue products whose name contains the digit-normalized text ignoring case,
     * whose id starts with it, or that have a barcode containing it (the barcode test is
     * case-sensitive). The else branch and the break add each product at most once.
     */
    public static List<ProductPriceModel> searchProducts(Editable sequence) {
        List<ProductPriceModel> productPriceModels = new ArrayList<ProductPriceModel>();
        String search = ConvertUtils.getInstance().normalizeDigits(sequence.toString());
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(search.split("")));
        for (ProductPriceModel passwordModel : StaticManagerCloud.productPriceSourceModels) {
            if (passwordModel.getName().toLowerCase().contains(search.toLowerCase()) || passwordModel.getId().startsWith(ConvertUtils.getInstance().normalizeDigits(search.toLowerCase()))) {
                productPriceModels.add(passwordModel);
            } else if (passwordModel.getBarcodes()!=null){
                for (BarcodeModel barcodeModel : passwordModel.getBarcodes()) {
                    if (barcodeModel.getBarcode().contains(search)) {
                        productPriceModels.add(passwordModel);
                        break;
                    }
                }
            }
        }
        return productPriceModels;
    }

    /**
     * Ordinal 2 gives register, 3 gives payed, 4 gives receipt, and any other ordinal gives
     * confirm; reordering the enum constants changes this mapping.
     */
    public static String getActionLabel(Context context) {
        // the label is picked by the ordinal of the parent document type
        return switch (StaticManagerCloud.selectedMenu.getDocumentTypeParent().ordinal()) {
            case 2 ->
                    context.getResources().getString(R.string.register);
            case 4 ->
                    context.getResources().getString(R.string.receipt);
            case 3 ->
                    context.getString(R.string.payed);
            default ->
                    context.getResources().getString(R.string.confirm);
        };
    }

    /**
     * Ensures the catalogue is present, then calls onInternetReady. A sale factor that already has
     * edited lines skips the request. Otherwise a null request is built for the open POS store in
     * shop mode, while a given request is sent with shop mode off. Both are sorted by name and
     * tagged with the menu's document type code.
     */
    public void loadProductList(Context context, AppEnums.DocumentType documentType,ProductPriceReqModel productPriceReqModel, InternetListener internetListener) {
        if (StaticManagerCloud.productPriceEditedModels!=null && !StaticManagerCloud.productPriceEditedModels.isEmpty() && StaticManagerCloud.selectedMenu.getDocumentTypeParent().equals(AppEnums.DocumentType.SaleFactor)) {
            internetListener.onInternetReady();
            return;
        }
        if (productPriceReqModel==null) {
            productPriceReqModel = new ProductPriceReqModel();
            productPriceReqModel.setStoreCode(StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar());
            productPriceReqModel.setShopMode(true);
        } else {
            productPriceReqModel.setShopMode(false);
        }
        productPriceReqModel.setSort("Name");
        productPriceReqModel.setDocumentTypeCode(StaticManagerCloud.selectedMenu.getDocumentTypeCode());
        api.getProductPrices(productPriceReqModel).enqueue(new BaseApiCallback<>() {
            @Override
            public void onSuccess(Call<List<ProductPriceModel>> call, Response<List<ProductPriceModel>> response) {
                // The body replaces the catalogue. An empty list only shows a toast and never
                // calls the listener, and an error does the same, so callers get no callback on
                // either outcome.
                StaticManagerCloud.productPriceSourceModels = response.body();
                if (StaticManagerCloud.productPriceSourceModels.isEmpty()) {
                    Toast.makeText(context, "کالایی برای نمایش وجود ندارد", Toast.LENGTH_SHORT).show();
                } else {
                    internetListener.onInternetReady();
                }
            }

            @Override
            public void onError(Call<List<ProductPriceModel>> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.product_list_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
