/*
 * Forwards each click to a callback, together with the clicked view and the position captured at
 * construction. A later change in the item's position is not seen.
 */
package listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final OnItemClickCallback callback;
    final int position;

    public PositionClickListener(OnItemClickCallback cb, int adapterPosition) {
        callback = cb;
        position = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
