package models.general;

import android.util.Base64;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A bulletin (notice) from the server. Its picture arrives as Base64 text.
 */
@Keep
public class NoticeModel implements Serializable {

    private long Code;
    /**
     * Name, Body, WebLink and AttCodes are shown by NoticeDetailActivity, which binds its views to
     * them by name.
     */
    private String Name;
    private String Body;
    private String WebLink;
    private String AttCodes;
    private String Picture;
    private boolean IsNew;

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    /**
     * The decoded picture bytes, or null when there is no picture.
     */
    public byte[] getPicture() {
        return Picture == null ? null : Base64.decode(Picture, Base64.DEFAULT);
    }

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }
}
