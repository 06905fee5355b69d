/*
 * Groups seven SettingValueHolder values, one each for product unit, product group, products,
 * customers, factor, store and year. Each getter returns the held object itself, so changes made
 * through it show up in this model. Because the class is Serializable, writing it to a Java object
 * stream needs every non-null holder to be serializable, or a NotSerializableException is thrown.
 */
package models.setting;

import androidx.annotation.Keep;

import java.io.Serializable;

import view.setting.SettingValueHolder;

@Keep
public class SelectedRestoreModel implements Serializable {

    /**
     * Every holder is created eagerly, one distinct object per field, so a new instance returns
     * non-null values until a setter replaces one with null.
     */
    private SettingValueHolder productUnit=new SettingValueHolder();
    private SettingValueHolder productGrp=new SettingValueHolder();
    private SettingValueHolder products=new SettingValueHolder();
    private SettingValueHolder customers=new SettingValueHolder();
    private SettingValueHolder factor=new SettingValueHolder();
    private SettingValueHolder store=new SettingValueHolder();
    private SettingValueHolder year=new SettingValueHolder();

    public SettingValueHolder getCustomers() {
        return customers;
    }

    public SettingValueHolder getFactor() {
        return factor;
    }

    public SettingValueHolder getProductGrp() {
        return productGrp;
    }

    public SettingValueHolder getProductUnit() {
        return productUnit;
    }

    public SettingValueHolder getProducts() {
        return products;
    }

    public SettingValueHolder getStore() {
        return store;
    }

    public SettingValueHolder getYear() {
        return year;
    }

    public void setCustomers(SettingValueHolder customers) {
        this.customers = customers;
    }

    public void setFactor(SettingValueHolder factor) {
        this.factor = factor;
    }

    public void setProductGrp(SettingValueHolder productGrp) {
        this.productGrp = productGrp;
    }

    public void setProductUnit(SettingValueHolder productUnit) {
        this.productUnit = productUnit;
    }

    public void setProducts(SettingValueHolder products) {
        this.products = products;
    }

    public void setStore(SettingValueHolder store) {
        this.store = store;
    }

    public void setYear(SettingValueHolder year) {
        this.year = year;
    }
}
