/*
 * Adjusts Android views through one lazily created instance: locking an EditText against input,
 * setting uniform padding, and tinting backgrounds or drawables with a colour resource.
 * setBackgroundTint and getTintedDrawable both go through tintDrawable.
 */
package app.helpers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public class ViewHelper {
    private static ViewHelper instance = null;

    public static ViewHelper getInstance() {
        if (instance == null)
            instance = new ViewHelper();

        return instance;
    }

    /**
     * Dropping the key listener stops typing even if focus returns, so undoing this needs all four
     * settings restored.
     */
    public void makeReadOnly(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    public void applyPadding(View view, boolean hasLeading) {
        int pad = hasLeading ? view.getContext().getResources().getDimensionPixelSize(DimenPairIds.DIMEN_PAIR_A)
                : view.getContext().getResources().getDimensionPixelSize(DimenPairIds.DIMEN_PAIR_B);
        // hasLeading chooses between two dimension resources, and the chosen size is applied to
        // all four sides.
        view.setPadding(pad, pad, pad, pad);
    }

    public void setBackgroundTint(View view, int color) {
        // The view must already have a background, since tintDrawable calls setColorFilter on it.
        Drawable buttonDrawable = view.getBackground();
        buttonDrawable = tintDrawable(view.getContext(), buttonDrawable, color);
        view.setBackground(buttonDrawable);

    }

    public Drawable getTintedDrawable(Context context, int drawableId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null)
            return null;
        return tintDrawable(context, drawable, colorId);
    }

    public Drawable tintDrawable(Context context, Drawable buttonDrawable, int color) {
        // color is a colour resource id resolved here; SRC_ATOP paints it over the drawable's
        // opaque pixels, and the same drawable object is changed and returned.
        buttonDrawable.setColorFilter(context.getResources().getColor(color),
                PorterDuff.Mode.SRC_ATOP);
        return buttonDrawable;
    }

    public void clearPadding(View view) {
        view.setPadding(0, 0, 0, 0);
    }
}
