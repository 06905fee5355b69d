/*
 * Holds five property names alongside a list of ProductPartProperty entries. The list starts as an
 * empty ArrayList, so it is non-null unless it is replaced.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ProductPartPropertyName implements Serializable {

    private String NameProperty01;
    private String NameProperty02;
    private String NameProperty03;
    private String NameProperty04;
    private String NameProperty05;
    private List<ProductPartProperty> ProductPartProperty = new ArrayList<>();
}
