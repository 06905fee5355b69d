package helpers;

import android.util.Log;

/**
 * Reports a failure that a screen does not handle itself, so it is not lost silently.
 */
public class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    private static ExceptionHandler instance;

    public static ExceptionHandler getInstance() {
        if (instance == null)
            instance = new ExceptionHandler();
        return instance;
    }

    /**
     * Logs the throwable with its stack trace; a null throwable is ignored.
     */
    public void handle(Throwable throwable) {
        if (throwable == null)
            return;
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
