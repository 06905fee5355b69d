/*
 * A TextInputLayout subclass with no behaviour of its own; its constructor calls a setup method
 * whose body is empty.
 */
package component.gheyas;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class GheyasTextInputLayout extends TextInputLayout {
    public GheyasTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupLayout();
    }

    private void setupLayout() {
    }
}
