package permission;

/**
 * Called once the action confirmed in a dialog has finished.
 */
public interface DialogClickListener {
    void onClick();
}
