/*
 * A read-only text field used as a drop-down. It turns off focus so that tapping never opens the
 * keyboard. It also supplies a drop-down arrow as the deactivate drawable, which the base field
 * shows while it is empty or disabled.
 */
package component.gheyas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.gheyas.cloud.R;

public class GheyasDropDown extends GheyasText {

    public GheyasDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);

        configureFocus();
    }

    private void configureFocus() {
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public Drawable getDeactivateDrawable() {
        final Drawable drawable = getResources().getDrawable(R.drawable.arrow_drop_down);
        // Bounds must be set explicitly because setCompoundDrawables draws with the drawable's own
        // bounds; both sides use the icon_normal dimension.
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.icon_normal), (int) getResources().getDimension(R.dimen.icon_normal));
        return drawable;
    }
}
