/*
 * Keeps a phone number, a random number held as a String, and a validTime Date. The class is not
 * Serializable.
 */
package models;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class RandomNumberModel {
    private String phoneNumber;
    private String randomNumber;
    private Date validTime;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    /**
     * The Date is returned and stored by reference, so changing the returned object changes this
     * model's validTime.
     */
    public Date getValidTime() {
        return validTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setValidTime(Date validTime) {
        this.validTime = validTime;
    }
}
