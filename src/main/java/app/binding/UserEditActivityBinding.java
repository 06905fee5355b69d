/*
 * Inflates the user edit form and keeps typed, final references to its root and twenty-two child
 * views: seven text fields, six input layouts, three check boxes, three image views, a scroll
 * view, a save label and a chip group. inflate always builds the tree detached, adds it to a
 * parent if asked, and then calls bind. bind looks up each child in a fixed order and either
 * returns an instance in which no field is null or throws, naming the first identifier it could
 * not find. No field can be reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class UserEditActivityBinding
    {
    /**
     * Private and read through getRootView; it is the view bind received, cast to
     * LinearLayoutCompat, and every other field was found beneath it.
     */
    private final LinearLayoutCompat rootView;
    public final TextInputLayout userEmailLayout;
    public final TextInputLayout userPhoneNumberLayout;
    public final MaterialCheckBox activeUserCheckBox;
    public final MaterialCheckBox changePasswordCheckBox;
    public final MaterialCheckBox managerCheckBox;
    public final TextInputEditText descriptionEditText;
    public final TextInputEditText emailEditText;
    public final TextInputEditText passwordEditText;
    public final TextInputEditText phoneNumberEditText;
    public final TextInputEditText relationEditText;
    public final TextInputEditText userNameEditText;
    public final TextInputEditText userRoleEditText;
    public final AppCompatImageView closeImageView;
    public final AppCompatImageView helpImageView;
    public final AppCompatImageView userImageView;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout userNameLayout;
    public final TextInputLayout userRoleLayout;
    public final ScrollView scrollView;
    public final MaterialTextView saveTextView;
    public final TextInputLayout userEditRelationLayout;
    public final ChipGroup userRoleChipGroup;

    /**
     * Private so that instances come only from bind; the arguments arrive in the same order as
     * bind's lookups, and they must stay in line with the assignments below when a view is added
     * or removed.
     */
    private UserEditActivityBinding
        (
        LinearLayoutCompat rootView,
        TextInputLayout userEmailLayout,
        TextInputLayout userPhoneNumberLayout,
        MaterialCheckBox activeUserCheckBox,
        MaterialCheckBox changePasswordCheckBox,
        MaterialCheckBox managerCheckBox,
        TextInputEditText descriptionEditText,
        TextInputEditText emailEditText,
        TextInputEditText passwordEditText,
        TextInputEditText phoneNumberEditText,
        TextInputEditText relationEditText,
        TextInputEditText userNameEditText,
        TextInputEditText userRoleEditText,
        AppCompatImageView closeImageView,
        AppCompatImageView helpImageView,
        AppCompatImageView userImageView,
        TextInputLayout passwordLayout,
        TextInputLayout userNameLayout,
        TextInputLayout userRoleLayout,
        ScrollView scrollView,
        MaterialTextView saveTextView,
        TextInputLayout userEditRelationLayout,
        ChipGroup userRoleChipGroup
        ) {
        this.rootView = rootView;
        this.userEmailLayout = userEmailLayout;
        this.userPhoneNumberLayout = userPhoneNumberLayout;
        this.activeUserCheckBox = activeUserCheckBox;
        this.changePasswordCheckBox = changePasswordCheckBox;
        this.managerCheckBox = managerCheckBox;
        this.descriptionEditText = descriptionEditText;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.relationEditText = relationEditText;
        this.userNameEditText = userNameEditText;
        this.userRoleEditText = userRoleEditText;
        this.closeImageView = closeImageView;
        this.helpImageView = helpImageView;
        this.userImageView = userImageView;
        this.passwordLayout = passwordLayout;
        this.userNameLayout = userNameLayout;
        this.userRoleLayout = userRoleLayout;
        this.scrollView = scrollView;
        this.saveTextView = saveTextView;
        this.userEditRelationLayout = userEditRelationLayout;
        this.userRoleChipGroup = userRoleChipGroup;
    }


    /**
     * Returns the same view on every call; it is the view that inflate adds to root when
     * attachToRoot is true.
     */
    public LinearLayoutCompat getRootView()
    {
        return this.rootView;
    }


    public static UserEditActivityBinding bind(View rootView)
        {
            // Looks up each required child view; the first one missing is reported by its resource name.
            int id;
            // A failed lookup breaks out of this labeled block, skipping the constructor call, so
            // no partly filled binding is ever returned; id keeps the identifier that was just
            // tried.
            missingId: {
            id = R.id.activity_definition_user_email_lay;
            TextInputLayout userEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (userEmailLayout == null) {
                break missingId;
            }

            id = R.id.activity_definition_user_phone_number_lay;
            TextInputLayout userPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneNumberLayout == null) {
                break missingId;
            }

            // The order of lookups decides which identifier is reported when several are missing.
            // Example: if both chb_manager and edt_email are absent, only chb_manager appears in
            // the message, because it is tried first and the search stops there.
            id = R.id.chb_active_user;
            MaterialCheckBox activeUserCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (activeUserCheckBox == null) {
                break missingId;
            }

            id = R.id.chb_change_password;
            MaterialCheckBox changePasswordCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordCheckBox == null) {
                break missingId;
            }

            id = R.id.chb_manager;
            MaterialCheckBox managerCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (managerCheckBox == null) {
                break missingId;
            }

            id = R.id.edt_description;
            TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEditText == null) {
                break missingId;
            }

            id = R.id.edt_email;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.edt_password;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.edt_Phone_number;
            TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.edt_relation;
            TextInputEditText relationEditText = ViewBindings.findChildViewById(rootView, id);
            if (relationEditText == null) {
                break missingId;
            }

            id = R.id.edt_user_name;
            TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (userNameEditText == null) {
                break missingId;
            }

            id = R.id.edt_user_role;
            TextInputEditText userRoleEditText = ViewBindings.findChildViewById(rootView, id);
            if (userRoleEditText == null) {
                break missingId;
            }

            id = R.id.img_close;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            // img_help is also looked up by the price list binding, but each search stays under
            // its own root, so the two layouts do not affect each other.
            id = R.id.img_help;
            AppCompatImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
            if (helpImageView == null) {
                break missingId;
            }

            id = R.id.img_user;
            AppCompatImageView userImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) {
                break missingId;
            }

            id = R.id.lay_password;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.lay_user_name;
            TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (userNameLayout == null) {
                break missingId;
            }

            id = R.id.lay_user_role_;
            TextInputLayout userRoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (userRoleLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txt_save;
            MaterialTextView saveTextView = ViewBindings.findChildViewById(rootView, id);
            if (saveTextView == null) {
                break missingId;
            }

            id = R.id.user_edit_relation_lay;
            TextInputLayout userEditRelationLayout = ViewBindings.findChildViewById(rootView, id);
            if (userEditRelationLayout == null) {
                break missingId;
            }

            // The chip group is the last lookup; control reaches the constructor call only once it
            // has been found.
            id = R.id.user_role_chip;
            ChipGroup userRoleChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (userRoleChipGroup == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException here even though every child was found.
            return new UserEditActivityBinding((LinearLayoutCompat)rootView, userEmailLayout,
                userPhoneNumberLayout, activeUserCheckBox, changePasswordCheckBox, managerCheckBox,
                descriptionEditText, emailEditText, passwordEditText, phoneNumberEditText,
                relationEditText, userNameEditText, userRoleEditText, closeImageView, helpImageView,
                userImageView, passwordLayout, userNameLayout, userRoleLayout, scrollView,
                saveTextView, userEditRelationLayout, userRoleChipGroup);
            }
            // id still holds the identifier of the failed lookup; getResourceName turns it into
            // the full name, for example package:id/edt_password when the password field is the
            // one missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    public static UserEditActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot)
        {
            // With attachToRoot false, inflate returns the form's own root rather than the parent,
            // which bind needs; a non-null root still contributes layout parameters.
            View view = inflater.inflate(R.layout.activity_definition_user_edit, root, false);
            // When attachToRoot is true, the root argument must be non-null, because addView is
            // called on it with no check.
            if (attachToRoot) {
                root.addView(view);
            }
            // bind runs after the optional addView, so a missing child throws only after the view
            // has already been added to root.
            return bind(view);
        }
    /**
     * With no parent, layout attributes that depend on a parent are not turned into layout
     * parameters, and the returned view is not attached anywhere.
     */
    public static UserEditActivityBinding inflate(final LayoutInflater inflater)
        {
            return inflate(inflater, null, false);
        }
}
