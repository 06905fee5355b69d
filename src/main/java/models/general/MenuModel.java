package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import common.AppEnums;
import models.ItemModel;

/**
 * A menu entry of the user's permissions. Document menus also carry the document type and sale
 * system; their parents are stored as codes and converted to the enums on each read.
 */
@Keep
public class MenuModel implements Serializable {

    private long ID;
    private String GhId;
    private String GhIdByCode;
    private String Caption;
    private String Href;
    private int IconId;
    private boolean IsActive;
    private boolean IsExpand;
    private List<ItemModel> PermissionAction = new ArrayList<>();
    private AddButtonMenuModel AddButton;
    private Integer DocumentTypeCode;
    private Integer DocumentTypeParentCode;
    private Integer SaleSystemCode;
    private Integer SaleSystemParentCode;

    public AddButtonMenuModel getAddButton() {
        return AddButton;
    }

    public String getCaption() {
        return Caption;
    }

    public Integer getDocumentTypeCode() {
        return DocumentTypeCode;
    }

    /**
     * Null when the code is missing or unknown.
     */
    public AppEnums.DocumentType getDocumentTypeParent() {
        return AppEnums.toDocumentTypeParent(DocumentTypeParentCode);
    }

    public String getGhId() {
        return GhId;
    }

    public String getGhIdByCode() {
        return GhIdByCode;
    }

    public String getHref() {
        return Href;
    }

    public long getID() {
        return ID;
    }

    public int getIconId() {
        return IconId;
    }

    public List<ItemModel> getPermissionAction() {
        return PermissionAction;
    }

    public Integer getSaleSystemCode() {
        return SaleSystemCode;
    }

    /**
     * Null when the code is missing or unknown.
     */
    public AppEnums.SaleSystem getSaleSystemParent() {
        return AppEnums.toSaleSystemParent(SaleSystemParentCode);
    }

    public boolean isActive() {
        return IsActive;
    }

    public boolean isExpand() {
        return IsExpand;
    }

    public void setAddButton(AddButtonMenuModel addButton) {
        AddButton = addButton;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public void setDocumentTypeCode(Integer documentTypeCode) {
        DocumentTypeCode = documentTypeCode;
    }

    /**
     * Stores the code; null clears it.
     */
    public void setDocumentTypeParent(AppEnums.DocumentType documentTypeParent) {
        DocumentTypeParentCode = documentTypeParent == null ? null : documentTypeParent.getCode();
    }

    public void setSaleSystemCode(Integer saleSystemCode) {
        SaleSystemCode = saleSystemCode;
    }

    /**
     * Stores the code; null clears it.
     */
    public void setSaleSystemParent(AppEnums.SaleSystem saleSystemParent) {
        SaleSystemParentCode = saleSystemParent == null ? null : saleSystemParent.getCode();
    }
}
