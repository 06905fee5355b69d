/*
 * Holds a tax entry's code, name and description; each getter returns what its setter stored, and
 * the boxed Code reads as null until set.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class TaxModel {
    private Long Code;
    private String Name;
    private String Description;

    public Long getCode() {
        return Code;
    }

    public String getDescription() {
        return Description;
    }

    public String getName() {
        return Name;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setName(String name) {
        Name = name;
    }
}
