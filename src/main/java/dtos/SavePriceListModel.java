/*
 * Built empty, its PriceList of PriceModel entries is set later through setPriceList.
 */
package dtos;

import androidx.annotation.Keep;

import java.util.List;

import models.shop.PriceModel;

@Keep
public class SavePriceListModel {
    List<PriceModel> PriceList;

    public SavePriceListModel(){}

    public void setPriceList(List<PriceModel> priceList) {
        PriceList = priceList;
    }
}
