/*
 * Holds one menu entry as plain state: a caption, an icon id, a link, two string identifiers, an
 * active flag, a list of permission items, and optional width, height and open-in-tab-page values.
 * Nothing is computed or validated. Every value goes in and out through a matching getter and
 * setter, and the class is Serializable so a whole entry can be passed or stored as one object.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.ItemModel;

@Keep
public class AddButtonMenuModel implements Serializable {

    private String Caption;
    private String GhIdByCode;
    private Integer IconId;
    private String Href;
    /**
     * The Boolean, Integer and Long fields stay null until set, so a caller that unboxes
     * getActive, getIconId, getWidth, getHeight or getOpenInTabPage without a null check gets a
     * NullPointerException.
     */
    private Boolean IsActive;
    /**
     * Starts as an empty list, so getPermissionAction on a fresh instance returns a list that can
     * be iterated at once.
     */
    private List<ItemModel> PermissionAction = new ArrayList<>();

    private String GhId;

    private Long Width;
    private Long Height;
    private Boolean OpenInTabPage;


    public Boolean getActive() { return IsActive; }
    public String getCaption() { return Caption; }
    public String getGhId() { return GhId; }
    public String getGhIdByCode() { return GhIdByCode; }
    public Long getHeight() { return Height; }
    public String getHref() { return Href; }
    public Integer getIconId() { return IconId; }
    public Boolean getOpenInTabPage() { return OpenInTabPage; }
    public List<ItemModel> getPermissionAction() { return PermissionAction; }
    public Long getWidth() { return Width; }

    public void setActive(Boolean active) { IsActive = active; }
    public void setCaption(String caption) { Caption = caption; }
    public void setGhId(String ghId) { GhId = ghId; }
    public void setGhIdByCode(String ghIdByCode) { GhIdByCode = ghIdByCode; }
    public void setHeight(Long height) { Height = height; }
    public void setHref(String href) { Href = href; }
    public void setIconId(Integer iconId) { IconId = iconId; }
    public void setOpenInTabPage(Boolean openInTabPage) { OpenInTabPage = openInTabPage; }
    /**
     * Replaces the reference itself, with no copy: later changes the caller makes to its list show
     * through getPermissionAction, and passing null makes that getter return null.
     */
    public void setPermissionAction(List<ItemModel> permissionAction) { PermissionAction = permissionAction; }
    public void setWidth(Long width) { Width = width; }
}
