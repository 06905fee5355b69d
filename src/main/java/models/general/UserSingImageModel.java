package models.general;

import androidx.annotation.Keep;

/**
 * The user's signature image as Base64 text; null removes it.
 */
@Keep
public class UserSingImageModel {

    private String FileImage;

    public void setFileImage(String fileImage) {
        FileImage = fileImage;
    }
}
