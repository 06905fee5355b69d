/*
 * Write-only request holding a factor serial and a list of CalculatedFactorPriceModel items under
 * ReturnProduct. The list is stored as passed, not copied.
 */
package models.shop;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CalculateFactorPriceReqModel {

    private long FactorSerial ;
    private List<CalculatedFactorPriceModel> ReturnProduct ;

    public void setFactorSerial(long factorSerial) {
        FactorSerial = factorSerial;
    }

    public void setReturnProduct(List<CalculatedFactorPriceModel> returnProduct) {
        ReturnProduct = returnProduct;
    }
}
