/*
 * Describes one entry of a settings list: an id, Integer title, description, icon and header-name
 * values, a free-text info string, a class-name string, a header code and a first-index flag. The
 * constructor fills every field at once, and the setters can change any of them later.
 * Implementing Serializable lets an instance be written into a Java object stream.
 */
package models.setting;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MainSettingItemModel implements Serializable {
    private Integer Id ;
    /**
     * Title, Description, Icon and headerName are boxed Integers while Info is a String, so those
     * four hold numbers rather than text and each may be null.
     */
    private Integer Title ;
    private String Info ;
    private Integer Description ;
    private Integer Icon ;
    /**
     * The class name is kept only as a string; nothing in this class resolves or loads it.
     */
    private String className ;
    private Integer headerName ;
    private Integer headerCode ;
    private boolean firstIndex ;

    /**
     * The parameter order differs from the field order: className comes before icon, so a
     * positional call such as (1, title, info, desc, "X", icon, ...) must follow this list.
     */
    public MainSettingItemModel(Integer id, Integer title, String info, Integer description, String className, Integer icon, Integer headerName, Integer headerCode, boolean firstIndex) {
        Id = id;
        Title = title;
        Info = info;
        Description = description;
        Icon = icon;
        this.className = className;
        this.headerName = headerName;
        this.headerCode = headerCode;
        this.firstIndex=firstIndex;
    }

    public String getClassName() {
        return className;
    }


    public Integer getDescription() {
        return Description;
    }

    public Integer getHeaderCode() {
        return headerCode;
    }

    public Integer getHeaderName() {
        return headerName;
    }

    public Integer getIcon() {
        return Icon;
    }

    public Integer getId() {
        return Id;
    }
    
    public String getInfo() {
        return Info;
    }

    public Integer getTitle() {
        return Title;
    }

    public boolean isFirstIndex() {
        return firstIndex;
    }

    public void setClassName(String className) {
        this.className = className;
    }


    public void setDescription(Integer description) {
        Description = description;
    }

    public void setFirstIndex(boolean firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setHeaderCode(Integer headerCode) {
        this.headerCode = headerCode;
    }

    public void setHeaderName(Integer headerName) {
        this.headerName = headerName;
    }

    public void setIcon(Integer icon) {
        Icon = icon;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setTitle(Integer title) {
        Title = title;
    }
}
