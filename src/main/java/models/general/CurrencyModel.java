/*
 * Serializable description of one currency: an int code, a decimal-place count, a name, a summary
 * and a base-currency flag. Values pass straight through the setters, except that the decimal
 * count is read back as a float.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CurrencyModel implements Serializable {

    /**
     * Both ints default to 0 until set.
     */
    private int Code, DecimalCount;
    private String Name, Summery;
    private boolean IsBaseCurrency;

    public int getCode() { return Code; }
    /**
     * Widens the stored int to float, e.g. a stored 2 comes back as 2.0f; integer arithmetic on
     * the result needs a cast back to int.
     */
    public float getDecimalCount() { return DecimalCount; }
    public String getName() { return Name; }
    public String getSummery() { return Summery; }
    public boolean isBaseCurrency() { return IsBaseCurrency; }

    public void setBaseCurrency(boolean baseCurrency) { IsBaseCurrency = baseCurrency; }
    public void setCode(int code) { this.Code = code; }
    public void setDecimalCount(int decimalCount) { this.DecimalCount = decimalCount; }
    public void setName(String name) { this.Name = name; }
    public void setSummery(String summery) { this.Summery = summery; }
}
