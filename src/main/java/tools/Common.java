package tools;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import permission.ItemClickListener;

/**
 * Small screen helpers shared by the activities and adapters.
 */
public class Common {

    private static Common instance;

    public static Common get() {
        if (instance == null)
            instance = new Common();
        return instance;
    }

    /**
     * Shows a popup menu under anchor with one entry per item, in list order. The listener receives
     * the index of the chosen entry as an Integer.
     */
    public void popUpItemCreate(View anchor, List<?> items, ItemClickListener listener) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); ++i) {
            popup.getMenu().add(0, i, i, String.valueOf(items.get(i)));
        }
        popup.setOnMenuItemClickListener(menuItem -> {
            if (listener != null)
                listener.onItemClick(menuItem.getItemId());
            return true;
        });
        popup.show();
    }
}
