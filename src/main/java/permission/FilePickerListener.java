package permission;

import android.net.Uri;

/**
 * Told the outcome of choosing a file: the chosen file's Uri, or that no file could be had.
 */
public interface FilePickerListener {
    void onFilePicked(Uri uri);

    void onFailure();
}
