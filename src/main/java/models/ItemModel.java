package models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A general list row: code, name and text id, plus an image address and free info values. The
 * field names are the ones ReflectionMapper matches against FullModuleItemListModel.
 */
@Keep
public class ItemModel implements Serializable {

    private Long Code;
    private String Name;
    private String Id;
    private String ImgAddress;
    /**
     * Held by reference; a fixed-size list from Arrays.asList allows set but not add.
     */
    private List<String> Info;

    public Long getCode() {
        return Code;
    }

    public String getId() {
        return Id;
    }

    public String getImgAddress() {
        return ImgAddress;
    }

    public List<String> getInfo() {
        return Info;
    }

    public String getName() {
        return Name;
    }

    public void setCode(Long code) {
        Code = code;
    }

    /**
     * Takes int and long codes without boxing at the call site.
     */
    public void setCode(long code) {
        Code = code;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Stores the decimal text of a numeric id, e.g. 2 becomes "2".
     */
    public void setId(int id) {
        Id = String.valueOf(id);
    }

    public void setImgAddress(String imgAddress) {
        ImgAddress = imgAddress;
    }

    public void setInfo(List<String> info) {
        Info = info;
    }

    public void setName(String name) {
        Name = name;
    }
}
