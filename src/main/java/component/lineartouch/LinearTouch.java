/*
 * A linear layout that turns horizontal swipes into next or previous callbacks. It records the x
 * position on down and, on up, treats a move of more than 50 pixels as a swipe: moving right
 * reports Next and moving left reports Previous. Detection runs in onInterceptTouchEvent so that
 * swipes over child views are caught, and onTouchEvent feeds the layout's own events through the
 * same logic.
 */
package component.lineartouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearTouch extends LinearLayout {

    private final int swipeThreshold;
    private SwipeListener swipeListener;
    private float downX;
    private float lastX;

    public LinearTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeThreshold = 50;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isSwipe = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;

            case MotionEvent.ACTION_UP:
                lastX = ev.getX();
                // Example: a down at 100 and an up at 170 give a distance of 70, which exceeds 50,
                // and lastX is greater, so Next is reported; an up at 130 is not a swipe.
                if (Math.abs(lastX - downX) > swipeThreshold) {
                    if (lastX > downX) {
                        if (swipeListener != null)
                            swipeListener.onSwipe(SwipeListener.Direction.Next);
                    } else {
                        if (swipeListener != null)
                            swipeListener.onSwipe(SwipeListener.Direction.Previous);
                    }
                    isSwipe = true;
                }
                break;
        }

        // Returning true on a swipe's up event makes children receive a cancel instead of the up,
        // so the swipe does not also count as a child click.
        return isSwipe;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        onInterceptTouchEvent(event);
        // Always returns true so the layout keeps receiving the rest of a gesture that started on
        // it; the detection result is ignored here.
        return true;
    }

    public void setOnSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
