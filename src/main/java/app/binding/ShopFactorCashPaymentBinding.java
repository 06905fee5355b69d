/*
 * Gives typed access to the views of the activity_shop_factor_cash_payment layout under a
 * RelativeLayout root. These are a toolbar, two images, a scroll view, three text inputs with
 * their TextInputLayouts, two LinearLayoutCompat containers, three texts and two register text
 * views. inflate builds the tree and hands it to bind, which resolves all eighteen children in one
 * nested pass. bind either returns a complete binding or throws on the first ID it cannot find.
 * The class keeps no other state: every field is final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ShopFactorCashPaymentBinding {
    public final LinearLayoutCompat detailLayout;
    public final AppCompatImageView paymentImage;
    public final TextInputLayout receiptNumberLayout;
    public final TextInputEditText amountInput;
    public final TextInputEditText cashDeskInput;
    public final TextInputEditText receiptNumberInput;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView closeImage;
    public final TextInputLayout amountLayout;
    public final TextInputLayout cashDeskLayout;
    public final ScrollView mainScroll;
    /**
     * Root of the bound tree; it is private and read only through getRoot.
     */
    private final RelativeLayout rootView;
    public final LinearLayoutCompat registerLayout;
    public final RelativeLayout toolbar;
    public final MaterialTextView registerButton;
    public final MaterialTextView registerNewFactorButton;
    public final MaterialTextView payableAmountText;
    public final MaterialTextView remainAmountText;
    public final MaterialTextView titleText;

    /**
     * Parameters come in a different order from the field declarations, and bind passes its
     * arguments by position in this order. Any reordering here must be mirrored at the constructor
     * call in bind. Among the many same-typed parameters, a swap would still compile but put views
     * in the wrong fields.
     */
    private ShopFactorCashPaymentBinding(RelativeLayout rootView, LinearLayoutCompat detailLayout, AppCompatImageView paymentImage, TextInputLayout receiptNumberLayout, LinearLayoutCompat registerLayout, RelativeLayout toolbar, MaterialTextView registerButton, MaterialTextView registerNewFactorButton, TextInputEditText amountInput, TextInputEditText cashDeskInput, TextInputEditText receiptNumberInput, AppCompatImageView closeButton, AppCompatImageView closeImage, TextInputLayout amountLayout, TextInputLayout cashDeskLayout, ScrollView mainScroll, MaterialTextView payableAmountText, MaterialTextView remainAmountText, MaterialTextView titleText) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.paymentImage = paymentImage;
        this.receiptNumberLayout = receiptNumberLayout;
        this.amountInput = amountInput;
        this.cashDeskInput = cashDeskInput;
        this.receiptNumberInput = receiptNumberInput;
        this.closeButton = closeButton;
        this.closeImage = closeImage;
        this.amountLayout = amountLayout;
        this.cashDeskLayout = cashDeskLayout;
        this.mainScroll = mainScroll;
        this.registerLayout = registerLayout;
        this.toolbar = toolbar;
        this.registerButton = registerButton;
        this.registerNewFactorButton = registerNewFactorButton;
        this.payableAmountText = payableAmountText;
        this.remainAmountText = remainAmountText;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    public static ShopFactorCashPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added to parent
     * afterwards, so parent must then be non-null or addView throws a NullPointerException.
     */
    public static ShopFactorCashPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shop_factor_cash_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eighteen lookups, each nested inside the success of the one before. id is reassigned
     * just before each lookup, so when the throw is reached it holds the ID that returned null.
     * Example: if edt_amount is missing, the seven earlier views resolve, id becomes
     * R.id.edt_amount, the lookup returns null and the message names that ID.
     */
    public static ShopFactorCashPaymentBinding bind(View rootView) {
        // IDs are tried in alphabetical order of their resource names, starting with the
        // activity_shop_factor_cash_payment ones. This order decides which view is reported when
        // several are missing.
        int id = R.id.activity_shop_factor_cash_payment_detail_lin;
        LinearLayoutCompat detailLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cash_payment_detail_lin);
        if (detailLayout != null) {
            id = R.id.activity_shop_factor_cash_payment_img;
            AppCompatImageView paymentImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cash_payment_img);
            if (paymentImage != null) {
                id = R.id.activity_shop_factor_cash_payment_receipt_number_lay;
                TextInputLayout receiptNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cash_payment_receipt_number_lay);
                if (receiptNumberLayout != null) {
                    id = R.id.activity_shop_factor_cash_payment_register_lin;
                    LinearLayoutCompat registerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cash_payment_register_lin);
                    if (registerLayout != null) {
                        id = R.id.activity_shop_factor_cash_payment_toolbar;
                        RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cash_payment_toolbar);
                        if (toolbar != null) {
                            id = R.id.btn_register;
                            MaterialTextView registerButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_register);
                            if (registerButton != null) {
                                id = R.id.btn_register_new_factor;
                                MaterialTextView registerNewFactorButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_register_new_factor);
                                if (registerNewFactorButton != null) {
                                    id = R.id.edt_amount;
                                    // Each input and its TextInputLayout are found by separate IDs
                                    // (edt_ and lay_). Neither lookup checks that the layout
                                    // actually contains the input.
                                    TextInputEditText amountInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_amount);
                                    if (amountInput != null) {
                                        id = R.id.edt_cash_desk;
                                        TextInputEditText cashDeskInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_cash_desk);
                                        if (cashDeskInput != null) {
                                            id = R.id.edt_receipt_number;
                                            TextInputEditText receiptNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_receipt_number);
                                            if (receiptNumberInput != null) {
                                                id = R.id.img_close;
                                                // Fields take these views as named here: img_close
                                                // fills closeButton and img_help fills closeImage.
                                                AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
                                                if (closeButton != null) {
                                                    id = R.id.img_help;
                                                    AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_help);
                                                    if (closeImage != null) {
                                                        id = R.id.lay_amount;
                                                        TextInputLayout amountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lay_amount);
                                                        if (amountLayout != null) {
                                                            id = R.id.lay_cash_desk;
                                                            TextInputLayout cashDeskLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lay_cash_desk);
                                                            if (cashDeskLayout != null) {
                                                                // main_scroll is searched under rootView like every
                                                                // other ID, so it resolves wherever it sits in the
                                                                // tree.
                                                                id = R.id.main_scroll;
                                                                ScrollView mainScroll = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.main_scroll);
                                                                if (mainScroll != null) {
                                                                    id = R.id.txt_payable_amount;
                                                                    MaterialTextView payableAmountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_payable_amount);
                                                                    if (payableAmountText != null) {
                                                                        id = R.id.txt_remain_amount;
                                                                        MaterialTextView remainAmountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_remain_amount);
                                                                        if (remainAmountText != null) {
                                                                            // txt_title is tried last, so it is reported only
                                                                            // when every other view exists.
                                                                            id = R.id.txt_title;
                                                                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                                                                            if (titleText != null) {
                                                                                // The root is cast to RelativeLayout only here,
                                                                                // after all lookups succeed. A wrong root type
                                                                                // therefore surfaces as ClassCastException rather
                                                                                // than as the missing-view exception.
                                                                                return new ShopFactorCashPaymentBinding((RelativeLayout) rootView, detailLayout, paymentImage, receiptNumberLayout, registerLayout, toolbar, registerButton, registerNewFactorButton, amountInput, cashDeskInput, receiptNumberInput, closeButton, closeImage, amountLayout, cashDeskLayout, mainScroll, payableAmountText, remainAmountText, titleText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // The exception type is NullPointerException even though the cause is a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the RelativeLayout that was passed to bind, the same object the inflate methods
     * produced.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
