package timer;

/**
 * Callbacks of a one-shot timer: onStart when it begins, onFinish once the delay has passed.
 */
public interface TimerListener {

    void onStart();

    void onFinish();
}
