package permission;

/**
 * Raw click callback used by the list adapters: it hands the clicked item back to the screen.
 */
public interface ItemClickListener {

    void onItemClick(Object item);

    default void onClick(Object item) {
        onItemClick(item);
    }
}
