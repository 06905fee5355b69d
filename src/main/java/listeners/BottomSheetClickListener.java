package listeners;

/**
 * Receives the bottom sheet entry that was tapped.
 */
public interface BottomSheetClickListener {
    void onItemClick(Object item);
}
