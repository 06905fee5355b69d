package permission;

/**
 * Told whether the permissions asked for were granted or denied.
 */
public interface PermissionCallback {
    <T> void onGranted();

    void onDenied();
}
