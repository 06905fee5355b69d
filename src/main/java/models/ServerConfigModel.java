/*
 * Holds a web API address and five long codes, each set and read through a plain accessor pair.
 * The longs default to 0, and the class is not Serializable.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class ServerConfigModel {

    private String WebApiAddress ;
    private long TaxMoein ;
    private long TollMoein ;
    private long PersonMoein ;
    private long SaleMoein ;
    private long UserTafsil ;

    public long getPersonMoein() {
        return PersonMoein;
    }

    public long getSaleMoein() {
        return SaleMoein;
    }

    public long getTaxMoein() {
        return TaxMoein;
    }

    public long getTollMoein() {
        return TollMoein;
    }

    /**
     * This getter and setUserTafzil are spelled with z but read and write the UserTafsil field.
     * Bean-style tools therefore see the property as userTafzil, not userTafsil.
     */
    public long getUserTafzil() {
        return UserTafsil;
    }

    public String getWebApiAddress() {
        return WebApiAddress;
    }

    public void setPersonMoein(long personMoein) {
        PersonMoein = personMoein;
    }

    public void setSaleMoein(long saleMoein) {
        SaleMoein = saleMoein;
    }

    public void setTaxMoein(long taxMoein) {
        TaxMoein = taxMoein;
    }

    public void setTollMoein(long tollMoein) {
        TollMoein = tollMoein;
    }

    public void setUserTafzil(long userTafsil) {
        UserTafsil = userTafsil;
    }

    public void setWebApiAddress(String webApiAddress) {
        WebApiAddress = webApiAddress;
    }
}
