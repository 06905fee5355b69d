/*
 * Holds query parameters: an optional customer code and factor serial as boxed Longs, and from and
 * to date strings, all with plain getters and setters. Any of them may be null. Because the class
 * is Serializable, an instance can be written into a Java object stream.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FactorPaymentPartParamModel implements Serializable {
    private Long CustomerCode;
    private Long FactorSerial ;
    private String FromDateLocal ;
    private String ToDateLocal ;

    public Long getCustomerCode() {
        return CustomerCode;
    }

    public Long getFactorSerial() {
        return FactorSerial;
    }

    public String getFromDateLocal() {
        return FromDateLocal;
    }

    public String getToDateLocal() {
        return ToDateLocal;
    }

    public void setCustomerCode(Long customerCode) {
        CustomerCode = customerCode;
    }

    public void setFactorSerial(Long factorSerial) {
        FactorSerial = factorSerial;
    }

    public void setFromDateLocal(String fromDateLocal) {
        FromDateLocal = fromDateLocal;
    }

    public void setToDateLocal(String toDateLocal) {
        ToDateLocal = toDateLocal;
    }
}
