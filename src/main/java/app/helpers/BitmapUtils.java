package app.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import callbacks.BitmapCallback;

public class BitmapUtils {
    static BitmapUtils instance;

    public static BitmapUtils getInstance()
    {
        if(instance == null)
            instance = new BitmapUtils();
        return instance;
    }

    public Bitmap decodeBase64ToBitmap(String base64Image) {
        byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    public String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Always scales to 512x512 whatever the source aspect ratio, so non-square images are
        // stretched. PNG is lossless and ignores the quality value.
        Bitmap resizedImage = Bitmap.createScaledBitmap(image, 512, 512, false);
        resizedImage.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Blocks on the network in the calling thread. If decodeStream cannot decode the data, the
     * callback receives null. On IOException the callback is never called and only a log line is
     * written.
     */
    private static void loadBitmapFromUrl(String urlString, BitmapCallback callback) {
        try {
            //new URL object
            URL url = new URL(urlString);
            //get the input stream
            try (InputStream inputStream = url.openConnection().getInputStream()) {
                //decode input stream
                callback.onBitmapLoaded(BitmapFactory.decodeStream(inputStream));
            }
        } catch (IOException e) {
            Log.d("ContentValues", "getBitmapFromURL: " + e.getMessage());
        }
    }

    /**
     * Each call starts a new thread, so the callback runs on that background thread, not the
     * caller's.
     */
    public void loadBitmapAsync(final String url, BitmapCallback callback) {
        //start thread
        new Thread(() -> {
            loadBitmapFromUrl(url, callback);
        }).start();
    }

    public String buildImageUrl(String baseUrl, String imagePath, String imageId, boolean randomize) {
        // With randomize, a random query value makes every call return a distinct URL, for example
        // base + path + id + ".jpg?v=0.42", so a URL-keyed cache treats it as new.
        String imageUrl = baseUrl + imagePath + imageId + ".jpg" + (randomize ? "?v=" + Math.random() : "");
        return imageUrl;
    }

    public int getColor(int pin) {
        return colorForIndex(pin);
    }

    public int colorForIndex(int pin) {
        // Index 0, negative indices and unmatched values keep this default, which is the same as
        // case 6.
        String color = "#0D47A1";
        // Folds larger indices: 15 stays 15, 16 becomes 1, and 30 becomes 0, which then takes the
        // default.
        if (pin > 15)
            pin = pin % 15;
        switch (pin) {
            case 1:
                color = "#B71C1C";
                break;
            case 2:
                color = "#880E4F";
                break;
            case 3:
                color = "#4A148C";
                break;
            case 4:
                color = "#311B92";
                break;
            case 5:
                color = "#1A237E";
                break;
            case 6:
                color = "#0D47A1";
                break;
            case 7:
                color = "#006064";
                break;
            case 8:
                color = "#004D40";
                break;
            case 9:
                color = "#1B5E20";
                break;
            case 10:
                color = "#827717";
                break;
            case 11:
                color = "#FF6F00";
                break;
            case 12:
                color = "#E65100";
                break;
            case 13:
                color = "#BF360C";
                break;
            case 14:
                color = "#3E2723";
                break;
            case 15:
                color = "#263238";
                break;
            default:
                break;
        }
        return Color.parseColor(color);
    }

    /**
     * Note the parameter order is height, then width.
     */
    public Bitmap centerCrop(Bitmap bitmap, int height, int width) {
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) width / sourceWidth;
        float yScale = (float) height / sourceHeight;
        // The larger scale makes the image cover the whole target, and the overflow on the other
        // axis is cropped. For example, a 200x100 source into 100x100 gives scale 1.0, a scaled
        // size of 200x100 and left -50.
        float scale = Math.max(xScale, yScale);
        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (width - scaledWidth) / 2;
        float top = (height - scaledHeight) / 2;
        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(bitmap, null, targetRect, null);
        return dest;
    }
}
