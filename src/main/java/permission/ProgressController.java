package permission;

/**
 * Shows or hides a screen's progress state while a request runs: true while loading, false when
 * it has finished.
 */
public interface ProgressController {
    void setValue(boolean loading);
}
