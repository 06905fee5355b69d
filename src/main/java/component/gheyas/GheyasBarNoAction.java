/*
 * A toolbar variant that hides all four action views, after its parent has already hidden the
 * search view, leaving a bar with neither search nor actions.
 */
package component.gheyas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GheyasBarNoAction extends GheyasBarNoSearch {

    public GheyasBarNoAction(Context context, AttributeSet attrs) {
        super(context, attrs);

        firstActionView.setVisibility(View.GONE);
        secondActionView.setVisibility(View.GONE);

        thirdActionView.setVisibility(View.GONE);
        fourthActionView.setVisibility(View.GONE);
    }
}
