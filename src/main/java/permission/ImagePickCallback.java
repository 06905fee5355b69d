package permission;

import android.graphics.Bitmap;

/**
 * Told the outcome of picking a picture: the picked image, or that the pick failed.
 */
public interface ImagePickCallback {
    void onImagePicked(Bitmap bitmap);

    void onFailure();
}
