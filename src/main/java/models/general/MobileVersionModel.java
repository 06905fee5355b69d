package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The latest app version on the server, where to download it, what it adds, and whether the
 * update is compulsory.
 */
@Keep
public class MobileVersionModel implements Serializable {

    /**
     * Dotted text such as "2.4.1".
     */
    private String Version;
    private String DownloadUrl;
    private List<String> Feature;
    private boolean IsForced;

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public List<String> getFeature() {
        return Feature;
    }

    public String getVersion() {
        return Version;
    }

    public boolean isForced() {
        return IsForced;
    }
}
