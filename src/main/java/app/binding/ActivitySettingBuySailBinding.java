/*
 * Binds the views of the activity_setting_buy_sail layout to typed final fields, so callers can
 * reach them without doing their own lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up eleven child views by id, stops at the first absent one
 * and throws, and otherwise wraps the root and all eleven views in a new instance. Every field is
 * set once in the private constructor, so an instance exists only when every required view was
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private; each holds references into
 * one inflated tree and no other state.
 */
public final class ActivitySettingBuySailBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view object bind received, cast to
     * LinearLayoutCompat, and it is not looked up by id like the other fields.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextInputEditText edtAutoPrintForm;

    @NonNull
    public final TextInputEditText edtMaxRound;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgHelp;

    @NonNull
    public final TextInputLayout layMaxRound;

    @NonNull
    public final SwitchMaterial switchAllowNegativeStore;

    @NonNull
    public final SwitchMaterial switchAllowRoundPrice;

    @NonNull
    public final SwitchMaterial switchAutoConfirmDocument;

    @NonNull
    public final SwitchMaterial switchPrintAfterSave;

    @NonNull
    public final SwitchMaterial switchTotalDiscountTouchMode;

    @NonNull
    public final MaterialTextView txtRegister;

    private ActivitySettingBuySailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextInputEditText edtAutoPrintForm, @NonNull TextInputEditText edtMaxRound,
            @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
            @NonNull TextInputLayout layMaxRound,
            @NonNull SwitchMaterial switchAllowNegativeStore,
            @NonNull SwitchMaterial switchAllowRoundPrice,
            @NonNull SwitchMaterial switchAutoConfirmDocument,
            @NonNull SwitchMaterial switchPrintAfterSave,
            @NonNull SwitchMaterial switchTotalDiscountTouchMode,
            @NonNull MaterialTextView txtRegister) {
        this.rootView = rootView;
        this.edtAutoPrintForm = edtAutoPrintForm;
        this.edtMaxRound = edtMaxRound;
        this.imgClose = imgClose;
        this.imgHelp = imgHelp;
        this.layMaxRound = layMaxRound;
        this.switchAllowNegativeStore = switchAllowNegativeStore;
        this.switchAllowRoundPrice = switchAllowRoundPrice;
        this.switchAutoConfirmDocument = switchAutoConfirmDocument;
        this.switchPrintAfterSave = switchPrintAfterSave;
        this.switchTotalDiscountTouchMode = switchTotalDiscountTouchMode;
        this.txtRegister = txtRegister;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is returned unattached and
     * without layout parameters derived from a container.
     */
    @NonNull
    public static ActivitySettingBuySailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBuySailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout parameters for the root, but
        // attachToRoot false makes inflate return the layout's own root rather than parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.activity_setting_buy_sail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so if a view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBuySailBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return below and
        // falling through to the exception. Lookups run in a fixed order, so the first absent id
        // is the one reported. For example, if the layout lacks img_close, both edit fields are
        // found, id is then set to R.id.img_close, that lookup returns null, and the break leaves
        // id naming img_close; the eight later lookups never run.
        missingId: {
            id = R.id.edt_auto_print_form;
            TextInputEditText edtAutoPrintForm = ViewBindings.findChildViewById(rootView, id);
            if (edtAutoPrintForm == null) {
                break missingId;
            }

            id = R.id.edt_max_round;
            TextInputEditText edtMaxRound = ViewBindings.findChildViewById(rootView, id);
            if (edtMaxRound == null) {
                break missingId;
            }

            id = R.id.img_close;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_help;
            AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
            if (imgHelp == null) {
                break missingId;
            }

            id = R.id.lay_max_round;
            TextInputLayout layMaxRound = ViewBindings.findChildViewById(rootView, id);
            if (layMaxRound == null) {
                break missingId;
            }

            id = R.id.switch_allow_negative_store;
            SwitchMaterial switchAllowNegativeStore = ViewBindings.findChildViewById(rootView, id);
            if (switchAllowNegativeStore == null) {
                break missingId;
            }

            id = R.id.switch_allow_round_price;
            SwitchMaterial switchAllowRoundPrice = ViewBindings.findChildViewById(rootView, id);
            if (switchAllowRoundPrice == null) {
                break missingId;
            }

            id = R.id.switch_auto_confirm_document;
            SwitchMaterial switchAutoConfirmDocument = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoConfirmDocument == null) {
                break missingId;
            }

            id = R.id.switch_print_after_save;
            SwitchMaterial switchPrintAfterSave = ViewBindings.findChildViewById(rootView, id);
            if (switchPrintAfterSave == null) {
                break missingId;
            }

            id = R.id.switch_total_discount_touch_Mode;
            SwitchMaterial switchTotalDiscountTouchMode = ViewBindings.findChildViewById(rootView,
                    id);
            if (switchTotalDiscountTouchMode == null) {
                break missingId;
            }

            id = R.id.txt_register;
            MaterialTextView txtRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtRegister == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
            // the layout root is not a LinearLayoutCompat.
            return new ActivitySettingBuySailBinding((LinearLayoutCompat) rootView,
                    edtAutoPrintForm, edtMaxRound, imgClose, imgHelp, layMaxRound,
                    switchAllowNegativeStore, switchAllowRoundPrice, switchAutoConfirmDocument,
                    switchPrintAfterSave, switchTotalDiscountTouchMode, txtRegister);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable; it throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
