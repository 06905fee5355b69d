/*
 * Builds the title bar in code, with no layout file. It adds a title that takes the spare width, a
 * search view, a text action and three 40dp icon slots, in that child order. Its colours come from
 * the theme's colorPrimary, with dark grey as the fallback. setActionText and
 * setOnActionClickListener both decide whether the text action is visible, and setTheme swaps the
 * bar's colours for a see-through look.
 */
package toolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;

import com.gheyas.cloud.R;

/**
 * Screen title bar: a title, a search box, one text action and three icon actions. The icon
 * actions have no icon of their own and stay hidden until a subclass or caller shows them.
 * Subclasses hide the parts they do not use through the protected views.
 */
public class GheyasBar extends LinearLayout {

    /**
     * TRANSPARENT is the only constant, so setTheme changes nothing for any other value, including
     * null.
     */
    public enum Theme {TRANSPARENT}

    protected final TextView titleView;
    protected final SearchView searchView;
    protected final TextView firstActionView;
    protected final AppCompatImageView secondActionView;
    protected final AppCompatImageView thirdActionView;
    protected final AppCompatImageView fourthActionView;

    public GheyasBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The same 8dp padding is reused as the text action's inner padding; at density 2.0 it is
        // 16 px.
        int padding = dp(8);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(56));
        // colorPrimary is used only when it resolves to a plain colour; otherwise the bar is dark
        // grey.
        setBackgroundColor(resolveColor(R.attr.colorPrimary, Color.DKGRAY));

        titleView = new AppCompatTextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // A width of 0 with weight 1 gives the title all the width the other children leave, which
        // pushes them to the end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        searchView = new SearchView(context);
        addView(searchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        firstActionView = new AppCompatTextView(context);
        firstActionView.setTextColor(Color.WHITE);
        firstActionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        firstActionView.setPadding(padding, padding, padding, padding);
        firstActionView.setVisibility(GONE);
        addView(firstActionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // createIconAction adds each view to the bar itself, so these three calls fix the slots'
        // order after the text action.
        secondActionView = createIconAction(context);
        thirdActionView = createIconAction(context);
        fourthActionView = createIconAction(context);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    /**
     * Shows the text action with this label; an empty label hides it.
     */
    public void setActionText(String text) {
        firstActionView.setText(text);
        // The label is stored even when it hides the action, so a later listener does not replace
        // it with the default.
        firstActionView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Called when the text action is pressed. Setting a listener also shows the action, labelled
     * "register" until setActionText names it.
     */
    public void setOnActionClickListener(View.OnClickListener listener) {
        // A null listener is stored too, but it leaves the label and the visibility as they were.
        firstActionView.setOnClickListener(listener);
        // The default label is used only when no text was set before, so an earlier setActionText
        // label is kept.
        if (listener != null && firstActionView.getText().length() == 0)
            firstActionView.setText(R.string.register);
        if (listener != null)
            firstActionView.setVisibility(VISIBLE);
    }

    public void setTheme(Theme theme) {
        if (theme == Theme.TRANSPARENT) {
            setBackgroundColor(Color.TRANSPARENT);
            // The title takes the colour the background had, while the text action stays white.
            titleView.setTextColor(resolveColor(R.attr.colorPrimary, Color.DKGRAY));
        }
    }

    private AppCompatImageView createIconAction(Context context) {
        AppCompatImageView view = new AppCompatImageView(context);
        int padding = dp(8);
        // An 8dp inset on each side of a 40dp square leaves 24dp for the image.
        view.setPadding(padding, padding, padding, padding);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(dp(40), dp(40)));
        return view;
    }

    private int resolveColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed; a drawable or colour-list result is not
        // a colour int, so the fallback is used.
        if (getContext().getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
            return value.data;
        return fallback;
    }

    private int dp(int value) {
        // The float result is truncated, so 56dp at density 1.33 (74.48 px) becomes 74 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
