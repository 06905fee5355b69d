package ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Shows a loading overlay over a screen while a LiveData flag is true. The overlay dims the
 * screen, shows a spinner and swallows touches, so nothing can be pressed while it is up.
 */
public class MenuHelper {

    private final ViewGroup root;
    private FrameLayout overlay;

    public MenuHelper(ViewGroup root) {
        this.root = root;
    }

    /**
     * Follows the flag for as long as the owner is alive: true shows the overlay, false or null
     * hides it.
     */
    public void bind(LifecycleOwner owner, LiveData<Boolean> loading) {
        loading.observe(owner, value -> setLoading(Boolean.TRUE.equals(value)));
    }

    /**
     * Changes are posted to the root, so a value that arrives before the root is attached to its
     * window is applied once it is.
     */
    private void setLoading(final boolean show) {
        root.post(() -> apply(show));
    }

    private void apply(boolean show) {
        if (show) {
            ViewGroup container = findContainer();
            if (overlay == null)
                overlay = createOverlay();
            if (overlay.getParent() != container) {
                if (overlay.getParent() != null)
                    ((ViewGroup) overlay.getParent()).removeView(overlay);
                container.addView(overlay, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            overlay.setVisibility(View.VISIBLE);
            overlay.bringToFront();
        } else if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * The window's content frame, so the overlay covers the whole screen whatever the root's
     * layout is; the root itself while it is not attached to a window.
     */
    private ViewGroup findContainer() {
        View content = root.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup)
            return (ViewGroup) content;
        return root;
    }

    private FrameLayout createOverlay() {
        FrameLayout frame = new FrameLayout(root.getContext());
        frame.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        frame.setClickable(true);
        frame.setFocusable(true);
        ProgressBar progressBar = new ProgressBar(root.getContext());
        progressBar.setIndeterminate(true);
        frame.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
