/*
 * Holds a single FileImage string, readable and writable through one getter and one setter.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class ChangeUserImageReqModel {

    private String FileImage;

    public String getFileImage() { return FileImage; }

    public void setFileImage(String fileImage) { this.FileImage = fileImage; }
}
