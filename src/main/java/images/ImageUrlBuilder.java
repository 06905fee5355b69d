package images;

import app.helpers.BitmapUtils;
import constants.StaticManagerCloud;

/**
 * Builds the addresses of the pictures the server keeps for products, customers and users:
 * server address + image folder + id + ".jpg", optionally followed by a random query value that
 * keeps a cached copy from being shown.
 */
public class ImageUrlBuilder {

    /**
     * Folder of the server's pictures, relative to the server address. The same id space is used
     * for every kind of picture; a caller that knows another folder (for example an online user's
     * own folder) passes it to {@link #buildUrl(Object, boolean, String)}.
     */
    public static final String IMAGE_FOLDER = "Images/";

    private static ImageUrlBuilder instance;

    public static ImageUrlBuilder getInstance() {
        if (instance == null)
            instance = new ImageUrlBuilder();
        return instance;
    }

    /**
     * Returns null when the server address is not known yet or there is no id.
     */
    public String buildUrl(Object id, boolean randomize) {
        return buildUrl(id, randomize, IMAGE_FOLDER);
    }

    /**
     * Returns null when the server address is not known yet or there is no id. A null folder
     * means the default image folder.
     */
    public String buildUrl(Object id, boolean randomize, String folderPath) {
        String baseUrl = StaticManagerCloud.baseUrl;
        if (baseUrl == null || id == null)
            return null;
        if (!baseUrl.endsWith("/"))
            baseUrl = baseUrl + "/";

        String folder = folderPath == null ? IMAGE_FOLDER : folderPath;
        if (folder.startsWith("/"))
            folder = folder.substring(1);
        if (!folder.isEmpty() && !folder.endsWith("/"))
            folder = folder + "/";

        return BitmapUtils.getInstance().buildImageUrl(baseUrl, folder, String.valueOf(id), randomize);
    }
}
