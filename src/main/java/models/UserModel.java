/*
 * Serializable bundle of login data: user name, password, captcha, guId, server, info text,
 * language, and the details of the registering device. Every field starts null except Lang.
 * Setters replace values one at a time with no checks, and @Keep protects the class and its
 * members from removal or renaming by code shrinking.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

import models.general.DeviceDetailsModel;

@Keep
public class UserModel implements Serializable {
    private String Captcha;
    private String guId;
    private String Info;
    /**
     * Defaults to "fa", so a new instance carries a language value even if setLang is never
     * called.
     */
    private String Lang = "fa";
    private String Password;
    /**
     * Written only through setRegistrationSystem; no getter here reads it back.
     */
    private DeviceDetailsModel RegistrationSystem;
    private String Server;
    private String UserName;

    public String getCaptcha() {
        return Captcha;
    }

    public String getGuId() {
        return guId;
    }

    public String getInfo() {
        return Info;
    }

    public String getLang() {
        return Lang;
    }

    public String getPassword() {
        return Password;
    }

    public String getServer() {
        return Server;
    }

    /**
     * Reads UserName, although the accessor pair is named getUser and setUser rather than after
     * the field.
     */
    public String getUser() {
        return UserName;
    }

    public void setCaptcha(String captcha) {
        Captcha = captcha;
    }

    public void setGuId(String guId) {
        this.guId = guId;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setRegistrationSystem(DeviceDetailsModel registrationSystem) {
        RegistrationSystem = registrationSystem;
    }

    public void setServer(String server) {
        Server = server;
    }

    public void setUser(String user) {
        UserName = user;
    }
}
