package models;

import androidx.annotation.Keep;

/**
 * A tile of the home grid: its icon, its title and the id that says what it opens (a menu id or
 * an http address).
 */
@Keep
public class GridItemModel {

    private String id;
    private int imgId;
    private String itemName;

    public String getId() {
        return id;
    }

    public int getImgId() {
        return imgId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
