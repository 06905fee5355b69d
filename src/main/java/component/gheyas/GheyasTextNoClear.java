/*
 * A text field variant that overrides setCompoundDrawables with an empty body, so no drawable
 * passed to it is applied or recorded, and touch hit-tests find no drawables.
 */
package component.gheyas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class GheyasTextNoClear extends GheyasText {
    public GheyasTextNoClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    }
}
