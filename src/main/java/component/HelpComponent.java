/*
 * A dismissible help banner that inflates a card layout into this linear layout and keeps
 * references to the card, the message text and the close icon. Callers chain the setters, each of
 * which returns this, to set the message, colours and close handler, then call show to make it
 * visible. Pressing the close icon hides the view and then forwards the click to the caller's
 * listener.
 */
package component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class HelpComponent extends LinearLayoutCompat {

    private MaterialCardView cardView;
    private MaterialTextView titleText;
    private AppCompatImageView closeButton;

    public HelpComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(final Context context) {
        inflate(context, R.layout.help_page_view, this);
        cardView = findViewById(R.id.help_page_view_help_card);
        titleText = findViewById(R.id.help_page_view_help_txt);
        closeButton = findViewById(R.id.help_page_view_close_img);
        // Starts hidden, so nothing appears until show is called.
        setVisibility(GONE);

    }

    /**
     * Hides the banner first, then passes the close icon's view to the caller's listener, which
     * must be non-null.
     */
    private void onCloseClick(final OnClickListener onClickListener, final View view) {
        setVisibility(GONE);
        onClickListener.onClick(view);
    }

    /**
     * The argument is a colour resource id, which is resolved to a colour value through the
     * context's resources before it is applied.
     */
    public HelpComponent setCardColor(@ColorRes final int color) {
        cardView.setCardBackgroundColor(getContext().getResources().getColor(color));
        return this;
    }

    public HelpComponent setOnCloseListener(final OnClickListener onClickListener) {
        closeButton.setOnClickListener(view -> onCloseClick(onClickListener, view));
        return this;
    }

    public HelpComponent setMessage(final String message) {
        titleText.setText(message);
        return this;
    }

    public HelpComponent setCardStrokeColor(@ColorRes final int color) {
        cardView.setStrokeColor(getContext().getResources().getColor(color));
        return this;
    }

    /**
     * The only place the banner becomes visible again after construction or a close.
     */
    public void show() {
        setVisibility(VISIBLE);
    }
}
