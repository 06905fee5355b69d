/*
 * Links a barcode string to an Id and a ProductCode, but only the barcode has accessors; the other
 * two are not read or written here.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BarcodeModel implements Serializable {
    private Long   Id         ;
    private String Barcode    ;

    private Long   ProductCode;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }
}
