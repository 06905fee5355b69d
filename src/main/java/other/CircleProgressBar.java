/*
 * Draws a grey full circle as the track, then a primary-colored arc over it. setProgress redraws
 * only on a real change, and onDraw centres the largest ring that fits inside the padding.
 */
package other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gheyas.cloud.R;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 100 (the splash
 * countdown). Values outside 0..100 are clamped.
 */
public class CircleProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels, so the stroke keeps its physical thickness on any
        // screen; for example, 12 px at density 3.0.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.md_grey_200));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(MAX, progress));
        // Equal values skip the redraw: setProgress(150) stores 100, and a later setProgress(120)
        // also clamps to 100 and does nothing.
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke lies outside the path, so the ring shrinks by one full stroke width to
        // stay inside the padding.
        float inset = progressPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - 2 * inset;
        // A view too small for the stroke gives a diameter of 0 or less, and nothing is drawn.
        if (diameter <= 0)
            return;
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + (height - diameter) / 2;
        ringBounds.set(left, top, left + diameter, top + diameter);
        canvas.drawOval(ringBounds, trackPaint);
        // The arc starts at -90 degrees, which is 12 o'clock. Progress 25 sweeps 360 * 25 / 100 =
        // 90 degrees, ending at 3 o'clock.
        canvas.drawArc(ringBounds, -90, 360f * progress / MAX, false, progressPaint);
    }
}
