/*
 * A text input with form metadata (data id, display text, required flag) and a left-side clear
 * icon while it holds text. The constructor reads custom attributes and can switch it to a numeric
 * field capped at 15 characters. onTextChanged swaps between the clear icon and the subclass's
 * deactivate drawable, reformats numeric text and notifies listeners. onTouchEvent hit-tests taps
 * against the drawables recorded by setCompoundDrawables and reports them to the click listener; a
 * tap on the left icon clears the text.
 */
package component.gheyas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;

import attrs.StyleableAttrs;
import app.helpers.ConvertUtils;

public class GheyasText extends TextInputEditText {

    /**
     * When true, input is numeric, capped at 15 characters and reformatted on each change.
     */
    private boolean lengthLimited = false;
    private boolean dataRequired = false;
    /**
     * When true, every later call to setCompoundDrawables is ignored, so the drawables present at
     * that point stay as they are.
     */
    private boolean drawablesLocked = false;
    /**
     * In order to prevent redundant call to text watching, this flag will be used.
     * The text watcher must ignore changes implemented by this class.
     */
    private boolean skipNextChange = true;
    private String dataID = null;
    private String dataText = null;
    private AfterTextChangedListener afterTextChangedListener;
    private EmptyListener emptyListener;
    private DrawableClickListener drawableClickListener;
    /**
     * Last non-null drawable passed for each side, kept for hit-testing in onTouchEvent; passing
     * null for a side does not clear it.
     */
    private Drawable rightDrawable;
    private Drawable topDrawable;
    private Drawable leftDrawable;
    private Drawable bottomDrawable;

    public GheyasText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute indices: 0 data id, 1 required flag, 2 data text, 3 length limit, 5 drawables
        // lock.
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                StyleableAttrs.textAttrs, 0, 0);
        try {
            this.drawablesLocked = ta.getBoolean(5, false);
            this.lengthLimited = ta.getBoolean(3, false);
            this.dataRequired = ta.getBoolean(1, false);
            this.dataID = ta.getString(0);
            this.dataText = ta.getString(2);
        } finally {
            ta.recycle();
        }

        if (lengthLimited) {
            // The length filter caps input at 15 characters, and the raw input type brings up a
            // numeric keyboard without changing how the text is displayed.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // A field disabled in XML starts with the deactivate drawable, which is null in this class
        // and so shows no icon.
        if (!isEnabled()) {
            setCompoundDrawables(getDeactivateDrawable(), null, null, null);
        }

        setTextDirection(TEXT_DIRECTION_LOCALE);
    }

    public boolean isDataRequired() {
        return dataRequired;
    }

    /**
     * Clear icon sized 24 by 24 dp converted to pixels, fetched anew on each call.
     */
    public Drawable getActiveDrawable() {
        final ConvertUtils convertUtils = new ConvertUtils();
        final Drawable drawable = getResources().getDrawable(R.drawable.ic_close);
        drawable.setBounds(0, 0, convertUtils.dpToPx(24), convertUtils.dpToPx(24));
        return drawable;
    }

    public String getDataID() {
        return dataID;
    }

    public String getDataText() {
        return dataText;
    }

    /**
     * Null here, so an empty or disabled field shows no icon; subclasses override it to show one.
     */
    public Drawable getDeactivateDrawable() {
        return null;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        if (skipNextChange) {
            if (text.length() > 0) {
                // The clear icon appears only while the field is enabled; a disabled field keeps
                // its deactivate drawable.
                if (isEnabled())
                    setCompoundDrawables(getActiveDrawable(), null, null, null);

                if (lengthLimited) {
                    // Cleared before setText so that the nested onTextChanged, which setText
                    // triggers, only re-arms the flag instead of reformatting a second time.
                    skipNextChange = false;

                    final String numericValue = ConvertUtils.getInstance().formatNumberWithDecimals(text, false);
                    setText(numericValue);
                    try {
                        // Moves the caret to the end of the reformatted text; if that position
                        // does not fit, the error is logged rather than thrown.
                        setSelection(numericValue.length());
                    } catch (final IndexOutOfBoundsException e) {
                        Log.e(getClass().getSimpleName(), e.toString());
                    }

                    // Setting the stored listener again is how it gets notified, since
                    // setAfterTextChangedListener calls it with the current text. Non-empty text
                    // notifies only on length-limited fields.
                    if (afterTextChangedListener != null) {
                        setAfterTextChangedListener(afterTextChangedListener);
                    }
                }
            } else {
                // When the text becomes empty, the field shows the deactivate drawable and then
                // notifies the after-change listener and the empty listener, in that order.
                setCompoundDrawables(getDeactivateDrawable(), null, null, null);

                if (afterTextChangedListener != null) {
                    setAfterTextChangedListener(afterTextChangedListener);
                }

                if (emptyListener != null)
                    emptyListener.onEmpty();
            }
        } else {
            // This change came from this class's own setText, so it is skipped and the flag is
            // re-armed for the next edit.
            skipNextChange = true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Only ACTION_DOWN is hit-tested, against the drawables in the order left, bottom, top,
        // right; only the first branch whose condition matches runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // Touch coordinates are halved before testing the left bounds; for example, a tap at
            // (40, 30) is tested as (20, 15). A hit clears the text and the tag and consumes the
            // event even when no listener is set.
            if (leftDrawable != null && leftDrawable.getBounds().contains(x / 2, y / 2)) {
                setText("");
                setTag(null);
                if (drawableClickListener != null) {

                    drawableClickListener.onDrawableClick(DrawableClickListener.Position.LEFT);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

                return true;
            } else if (bottomDrawable != null && bottomDrawable.getBounds().contains(x, y)) {
                // Bottom and top hits notify the listener but still go through default handling;
                // without a listener the event falls through to the final super call.
                if (drawableClickListener != null) {
                    drawableClickListener.onDrawableClick(DrawableClickListener.Position.BOTTOM);
                    return super.onTouchEvent(event);
                }
            } else if (topDrawable != null && topDrawable.getBounds().contains(x, y)) {
                if (drawableClickListener != null) {
                    drawableClickListener.onDrawableClick(DrawableClickListener.Position.TOP);
                    return super.onTouchEvent(event);
                }
            } else if (rightDrawable != null) {
                final Rect bounds = rightDrawable.getBounds();

                // Example: width 300 and a tap at (280, 10) give actionX = 300 - 293 = 7 and
                // actionY = -3, which falls back to 10, so (7, 10) is tested against the right
                // bounds.
                final int fuzz = 13;
                // Horizontal distance from the touch point (shifted by the fuzz) to the right edge
                int actionX = getWidth() - (x + fuzz);
                int actionY = y - fuzz;

                // A shifted point past the right edge gets the fuzz added back; for example, x 295
                // gives -8 + 13 = 5.
                if (actionX <= 0)
                    actionX += fuzz;

                if (actionY <= 0)
                    actionY = y;

                if (bounds.contains(actionX, actionY)) {
                    if (drawableClickListener != null) {
                        drawableClickListener.onDrawableClick(DrawableClickListener.Position.RIGHT);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        // A right hit with a listener cancels the event and returns false without
                        // calling default handling.
                        return false;
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Calls the listener at once with the current text, so the listener must be non-null;
     * onTextChanged reuses this method to notify it.
     */
    public void setAfterTextChangedListener(final AfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
        this.afterTextChangedListener.onAfterTextChanged(getText());
    }

    @Override
    public void setCompoundDrawables(final Drawable left, final Drawable top, final Drawable right, final Drawable bottom) {
        if (!drawablesLocked) {
            if (left != null) {
                leftDrawable = left;
                left.setColorFilter(new PorterDuffColorFilter(getCurrentTextColor(), PorterDuff.Mode.SRC_IN));
            }
            if (right != null) {
                rightDrawable = right;
            }
            if (top != null) {
                topDrawable = top;
            }
            if (bottom != null) {
                bottomDrawable = bottom;
            }

            super.setCompoundDrawables(left, top, right, bottom);
        }
    }

    public void setDataID(String dataID) {
        this.dataID = dataID;
    }

    public void setDataRequired(boolean dataRequired) {
        this.dataRequired = dataRequired;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    public void setDrawableClickListener(final DrawableClickListener drawableClickListener) {
        this.drawableClickListener = drawableClickListener;
    }

    /**
     * Sets the opacity to 40% when disabled and full when enabled, then lets setEnabled update the
     * drawables.
     */
    public void setEnable(final boolean value) {
        if (value)
            setAlpha(1);
        else
            setAlpha((float) .4);

        setEnabled(value);
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        // Enabling shows the clear icon only if the field holds text; disabling always shows the
        // deactivate drawable.
        if (enable) {
            if (getText().length() > 0) {
                setCompoundDrawables(getActiveDrawable(), null, null, null);
            }
        } else
            setCompoundDrawables(getDeactivateDrawable(), null, null, null);

    }

    public void setOnEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Receives the full current text each time it is notified.
     */
    public interface AfterTextChangedListener {
        void onAfterTextChanged(final Editable s);
    }

    /**
     * Reports which side's drawable was tapped.
     */
    public interface DrawableClickListener {

        void onDrawableClick(final Position target);

        enum Position {TOP, BOTTOM, LEFT, RIGHT}

    }

    /**
     * Called when the text becomes empty, after the after-change listener.
     */
    public interface EmptyListener {
        void onEmpty();
    }


}
