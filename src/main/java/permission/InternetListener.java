package permission;

/**
 * Called once the data a screen waits for has arrived from the server.
 */
public interface InternetListener {
    void onInternetReady();
}
