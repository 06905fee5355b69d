package app.helpers;

public class MimeUtils {
    private static MimeUtils instance;

    /**
     * A dot at index 0 or no dot at all gives "", so ".zip" has no extension. "a.tar.gz" gives
     * "gz" and "a." gives "".
     */
    private String getExtension(String file) {
        String extension = "";
        int i = file.lastIndexOf('.');
        if (i > 0)
            extension = file.substring(i + 1);

        return extension;
    }

    public static MimeUtils getInstance() {
        if (instance == null) {
            instance = new MimeUtils();
        }
        return instance;
    }

    public String getMimeType(String file) {
        String mimeType = "*/*";
        String extension = getExtension(file);
        switch (extension) {
            case "mp3":
                mimeType = "audio/mpeg";
                break;
            case "wav":
                mimeType = "audio/x-wav";
                break;
            case "jpg":
            case "jpeg":
                mimeType = "image/jpeg";
                break;
            case "png":
                mimeType = "image/png";
                break;
            case "gif":
                mimeType = "image/gif";
                break;
            case "3gp":
            case "mpg":
            case "mpeg":
            case "mpe":
            case "mp4":
            case "avi":
                mimeType = "video/*";
                break;
            case "txt":
                mimeType = "text/plain";
                break;
            case "rtf":
                mimeType = "application/rtf";
                break;
            case "rar":
                mimeType = "application/x-rar-compressed";
                break;
            case "zip":
                mimeType = "application/zip";
                break;
            case "pdf":
                mimeType = "application/pdf";
                break;
            case "doc":
            case "docx":
                mimeType = "application/msword";
                break;
            case "xls":
            case "xlsx":
                mimeType = "application/vnd.ms-excel";
                break;
            case "ppt":
            case "pptx":
                mimeType = "application/vnd.ms-powerpoint";
                break;
        }
        return mimeType;
    }

    /**
     * Removes only ':', '/' and ' '. All other characters remain, and a name made only of those
     * three becomes empty.
     */
    public String sanitizeFileName(String filename) {
        String fixedFilename = filename;
        fixedFilename = fixedFilename.replace(":", "");
        fixedFilename = fixedFilename.replace("/", "");
        fixedFilename = fixedFilename.replace(" ", "");
        return fixedFilename;
    }
}
