package callbacks;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap, or null when the data could not be decoded.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
