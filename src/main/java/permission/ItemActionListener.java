package permission;

/**
 * A row's popup menu choice: the index of the chosen action and the row's item.
 */
public interface ItemActionListener {
    void onItemAction(Integer action, Object item);
}
