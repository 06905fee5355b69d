/*
 * Serializable profile of one user: identity and contact strings, a password, separate SQL
 * credentials, role data, a picture thumbnail and several boolean flags. Every field has a plain
 * getter and setter with no checks. Nothing keeps related fields in step, such as HasPicThumb with
 * PicThumb or userRoles with UserRoleList. Primitive long and boolean fields start at 0 and false,
 * while object fields start null.
 */
package models.accounting;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.CheckedModel;

@Keep
public class LUsersModel implements Serializable {
    /**
     * Long codes are primitives, so an unset value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private long CodeTarafH;
    /**
     * EncryptedPass is set independently of PassWord; nothing here encrypts or checks the
     * password.
     */
    private boolean EncryptedPass;
    private String FileImage;
    private boolean Flag;
    private boolean FourceChangePass;
    private boolean HasPicThumb;
    private boolean HasSign;
    private boolean IsActiveUser;
    private boolean IsAdminUser;
    private boolean IsRabetGheyas;
    /**
     * IsCheched is a String, not a boolean like IsActiveUser or IsAdminUser, so callers compare
     * text rather than test a flag.
     */
    private String IsCheched;
    private String MyShareMessage;
    private String NameTarafH;
    private String PassWord;
    /**
     * The getter and setter pass this array reference through as it is. Changing the array after a
     * set or get therefore also changes this object's picture bytes.
     */
    private byte[] PicThumb;
    private String SqlPassword;
    private String SqlUserName;
    private long State;
    private String Tozihat;
    private String UserEmail;
    private String UserMobile;
    private String UserName;
    /**
     * Serializing this object also serializes this list. Java serialization throws
     * NotSerializableException if the list or any element in it is not Serializable.
     */
    private List<CheckedModel> UserRoleList;
    private long UserCode;
    /**
     * Lower-case field name, unlike its neighbours; its accessors are still getUserRoles and
     * setUserRoles.
     */
    private String userRoles;
    private String UserTelNo;
    /**
     * WebUserId is a primitive long, so 0 also stands for unset.
     */
    private long WebUserId;

    public long getCodeTarafH() {
        return CodeTarafH;
    }

    public String getFileImage() {
        return FileImage;
    }

    public String getIsCheched() {
        return IsCheched;
    }

    public String getMyShareMessage() {
        return MyShareMessage;
    }

    public String getNameTarafH() {
        return NameTarafH;
    }

    public String getPassWord() {
        return PassWord;
    }

    public byte[] getPicThumb() {
        return PicThumb;
    }

    public String getSqlPassword() {
        return SqlPassword;
    }

    public String getSqlUserName() {
        return SqlUserName;
    }

    public long getState() {
        return State;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public long getUserCode() {
        return UserCode;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public String getUserName() {
        return UserName;
    }

    public List<CheckedModel> getUserRoleList() {
        return UserRoleList;
    }

    public String getUserRoles() {
        return userRoles;
    }

    public String getUserTelNo() {
        return UserTelNo;
    }

    public long getWebUserId() {
        return WebUserId;
    }

    /**
     * Boolean accessors drop the Is prefix of the field: isActiveUser reads IsActiveUser and
     * setActiveUser writes it.
     */
    public boolean isActiveUser() {
        return IsActiveUser;
    }

    public boolean isAdminUser() {
        return IsAdminUser;
    }

    public boolean isEncryptedPass() {
        return EncryptedPass;
    }

    public boolean isFlag() {
        return Flag;
    }

    public boolean isFourceChangePass() {
        return FourceChangePass;
    }

    public boolean isHasPicThumb() {
        return HasPicThumb;
    }

    public boolean isHasSign() {
        return HasSign;
    }

    /**
     * Same pattern: the field is IsRabetGheyas, but the accessors are isRabetGheyas and
     * setRabetGheyas.
     */
    public boolean isRabetGheyas() {
        return IsRabetGheyas;
    }

    public void setActiveUser(boolean activeUser) {
        IsActiveUser = activeUser;
    }

    public void setAdminUser(boolean adminUser) {
        IsAdminUser = adminUser;
    }

    public void setCodeTarafH(long codeTarafH) {
        CodeTarafH = codeTarafH;
    }

    public void setEncryptedPass(boolean encryptedPass) {
        EncryptedPass = encryptedPass;
    }

    public void setFileImage(String fileImage) {
        FileImage = fileImage;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public void setFourceChangePass(boolean fourceChangePass) {
        FourceChangePass = fourceChangePass;
    }

    public void setHasPicThumb(boolean hasPicThumb) {
        HasPicThumb = hasPicThumb;
    }

    public void setHasSign(boolean hasSign) {
        HasSign = hasSign;
    }

    public void setIsCheched(String isCheched) {
        IsCheched = isCheched;
    }

    public void setMyShareMessage(String myShareMessage) {
        MyShareMessage = myShareMessage;
    }

    public void setNameTarafH(String nameTarafH) {
        NameTarafH = nameTarafH;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setPicThumb(byte[] picThumb) {
        PicThumb = picThumb;
    }

    public void setRabetGheyas(boolean rabetGheyas) {
        IsRabetGheyas = rabetGheyas;
    }

    public void setSqlPassword(String sqlPassword) {
        SqlPassword = sqlPassword;
    }

    public void setSqlUserName(String sqlUserName) {
        SqlUserName = sqlUserName;
    }

    public void setState(long state) {
        State = state;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setUserCode(long userCode) {
        UserCode = userCode;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Stores the given list itself, so later additions by the caller show up here.
     */
    public void setUserRoleList(List<CheckedModel> userRoleList) {
        UserRoleList = userRoleList;
    }

    /**
     * Replaces only the string form of the roles; UserRoleList is left as it was.
     */
    public void setUserRoles(String userRoles) {
        this.userRoles = userRoles;
    }

    public void setUserTelNo(String userTelNo) {
        UserTelNo = userTelNo;
    }

    public void setWebUserId(long webUserId) {
        WebUserId = webUserId;
    }
}
