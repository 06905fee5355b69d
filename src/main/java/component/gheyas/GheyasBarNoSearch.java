/*
 * A toolbar variant whose constructor hides the inherited search view right after the base bar is
 * built; everything else is inherited.
 */
package component.gheyas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import toolbar.GheyasBar;

public class GheyasBarNoSearch extends GheyasBar {
    public GheyasBarNoSearch(Context context, AttributeSet attrs) {
        super(context, attrs);

        searchView.setVisibility(View.GONE);
    }
}
