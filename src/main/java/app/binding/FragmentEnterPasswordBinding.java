/*
 * Binds the fragment_enter_password layout under a FrameLayout root to typed fields: two text
 * inputs and five MaterialTextViews. inflate builds the tree and bind resolves all seven children
 * before any object is constructed. The result is that a binding either holds every view or is
 * never returned. Every field is final and set once by the private constructor, so a binding
 * cannot be re-pointed at another tree; to change views, bind a new root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentEnterPasswordBinding {
    public final MaterialTextView activityPasswordRecovery;
    public final MaterialTextView btnReturnBack;
    public final MaterialTextView btnSubmit;
    public final MaterialTextView forceChangePasswordText;
    public final TextInputEditText passwordInput;
    public final MaterialTextView passwordWarningTextView;
    public final TextInputEditText repeatPasswordInput;
    /**
     * Root of the bound tree; it is private and reached only through getRoot.
     */
    private final FrameLayout rootView;

    private FragmentEnterPasswordBinding(FrameLayout rootView, MaterialTextView activityPasswordRecovery, MaterialTextView btnReturnBack, MaterialTextView btnSubmit, MaterialTextView forceChangePasswordText, TextInputEditText passwordInput, MaterialTextView passwordWarningTextView, TextInputEditText repeatPasswordInput) {
        this.rootView = rootView;
        this.activityPasswordRecovery = activityPasswordRecovery;
        this.btnReturnBack = btnReturnBack;
        this.btnSubmit = btnSubmit;
        this.forceChangePasswordText = forceChangePasswordText;
        this.passwordInput = passwordInput;
        this.passwordWarningTextView = passwordWarningTextView;
        this.repeatPasswordInput = repeatPasswordInput;
    }

    /**
     * This class has only the three-argument form, so callers must always pass parent and
     * attachToParent. The layout is never attached during inflation; when attachToParent is true
     * it is added to parent afterwards, which needs a non-null parent.
     */
    public static FragmentEnterPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded. id is updated just before each lookup,
     * so the thrown message names the first absent view. ViewBindings.findChildViewById searches
     * the views beneath rootView, not rootView itself.
     */
    public static FragmentEnterPasswordBinding bind(View rootView) {
        int id = R.id.activity_password_recovery;
        MaterialTextView activityPasswordRecovery = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.activity_password_recovery);
        if (activityPasswordRecovery != null) {
            id = R.id.btn_return_back;
            MaterialTextView btnReturnBack = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_return_back);
            if (btnReturnBack != null) {
                id = R.id.btn_submit;
                MaterialTextView btnSubmit = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_submit);
                if (btnSubmit != null) {
                    // The txt_ IDs fill fields with different names: txt_force_change_password
                    // fills forceChangePasswordText, txt_password fills passwordInput,
                    // txt_password_error fills passwordWarningTextView, and txt_password_repeat
                    // fills repeatPasswordInput.
                    id = R.id.txt_force_change_password;
                    MaterialTextView forceChangePasswordText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_force_change_password);
                    if (forceChangePasswordText != null) {
                        id = R.id.txt_password;
                        TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.txt_password);
                        if (passwordInput != null) {
                            id = R.id.txt_password_error;
                            MaterialTextView passwordWarningTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_password_error);
                            if (passwordWarningTextView != null) {
                                id = R.id.txt_password_repeat;
                                TextInputEditText repeatPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.txt_password_repeat);
                                if (repeatPasswordInput != null) {
                                    // Reached only when all seven lookups return non-null. The
                                    // root cast requires a FrameLayout and throws
                                    // ClassCastException for any other root type.
                                    return new FragmentEnterPasswordBinding((FrameLayout) rootView, activityPasswordRecovery, btnReturnBack, btnSubmit, forceChangePasswordText, passwordInput, passwordWarningTextView, repeatPasswordInput);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_submit is absent, id was set to R.id.btn_submit just before its lookup,
        // so getResourceName puts that entry's name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the same FrameLayout that was passed to bind.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
