package barcode;

/**
 * What a barcode scan returned: the scanned text and its format name, both null when the scan
 * was cancelled.
 */
public class ScanResult {
    private final String contents;
    private final String formatName;

    public ScanResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    public String getContents() {
        return contents;
    }

    public String getFormatName() {
        return formatName;
    }
}
