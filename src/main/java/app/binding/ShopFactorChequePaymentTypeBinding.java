/*
 * Binds the activity_shop_factor_cheque_payment_type layout under a RelativeLayout root to typed
 * fields. Each of seven text inputs (amount, cash desk name, cheque bank, cheque number, due date,
 * phone number, summery) is paired with its own TextInputLayout. There are also a toolbar, three
 * images, a scroll view, a LinearLayoutCompat container and five MaterialTextViews. inflate builds
 * the tree and passes it to bind, which resolves all twenty-five children in one nested pass. It
 * returns a complete binding or throws on the first absent ID. Fields are final and set once by
 * the private constructor, and no other state is kept.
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

public final class ShopFactorChequePaymentTypeBinding {
    /**
     * Inputs and their layouts are held in separate fields and found by separate IDs, so code that
     * shows an error on a layout and reads text from an input touches two objects.
     */
    public final TextInputEditText amountInput;
    public final TextInputLayout amountLayout;
    public final TextInputEditText cashDeskNameInput;
    public final TextInputLayout cashDeskNameLayout;
    public final TextInputEditText chequeBankInput;
    public final TextInputLayout chequeBankLayout;
    public final TextInputEditText chequeNumberInput;
    public final TextInputLayout chequeNumberLayout;
    /**
     * closeButton holds the view with ID img_close and closeImage the view with ID img_help, the
     * same ID mapping the cash payment binding uses.
     */
    public final AppCompatImageView closeButton;
    public final AppCompatImageView closeImage;
    /**
     * Found under the long prefixed ID
     * activity_shop_factor_cheque_payment_type_cheque_due_date_lay, while its input dueDateInput
     * uses edt_due_date.
     */
    public final TextInputLayout dueDateLayout;
    /**
     * Root of the bound tree; it is private and read only through getRoot.
     */
    private final RelativeLayout rootView;
    public final ScrollView mainScroll;
    public final TextInputEditText dueDateInput;
    public final MaterialTextView remainPriceText;
    public final LinearLayoutCompat registerLayout;
    public final MaterialTextView titleText;
    public final RelativeLayout toolbar;
    public final MaterialTextView totalPriceText;
    /**
     * Paired with summeryLayout, which is found under the prefixed ID
     * activity_shop_factor_cheque_payment_type_summery_lay.
     */
    public final TextInputEditText summeryInput;
    public final TextInputLayout summeryLayout;
    public final AppCompatImageView typeImage;
    /**
     * Paired with phoneLayout, which is found under
     * activity_shop_factor_cheque_payment_type_phone_lay rather than a lay_ ID.
     */
    public final TextInputEditText phoneNumberInput;
    public final TextInputLayout phoneLayout;
    public final MaterialTextView registerButton;
    public final MaterialTextView registerNewButton;

    /**
     * Parameter order differs from field declaration order, and bind passes twenty-six arguments
     * by position in this order. Sixteen of them share just two types (seven TextInputEditText,
     * then five TextInputLayout, plus four MaterialTextView), so a misordered change would still
     * compile while filling the wrong fields. Keep this signature and the constructor call in bind
     * in step.
     */
    private ShopFactorChequePaymentTypeBinding(RelativeLayout rootView, TextInputLayout dueDateLayout, AppCompatImageView typeImage, TextInputLayout phoneLayout, LinearLayoutCompat registerLayout, TextInputLayout summeryLayout, RelativeLayout toolbar, MaterialTextView registerButton, MaterialTextView registerNewButton, TextInputEditText amountInput, TextInputEditText cashDeskNameInput, TextInputEditText chequeBankInput, TextInputEditText chequeNumberInput, TextInputEditText dueDateInput, TextInputEditText phoneNumberInput, TextInputEditText summeryInput, AppCompatImageView closeButton, AppCompatImageView closeImage, TextInputLayout amountLayout, TextInputLayout cashDeskNameLayout, TextInputLayout chequeBankLayout, TextInputLayout chequeNumberLayout, ScrollView mainScroll, MaterialTextView remainPriceText, MaterialTextView titleText, MaterialTextView totalPriceText) {
        this.rootView = rootView;
        this.dueDateLayout = dueDateLayout;
        this.typeImage = typeImage;
        this.phoneLayout = phoneLayout;
        this.registerLayout = registerLayout;
        this.summeryLayout = summeryLayout;
        this.toolbar = toolbar;
        this.registerButton = registerButton;
        this.registerNewButton = registerNewButton;
        this.amountInput = amountInput;
        this.cashDeskNameInput = cashDeskNameInput;
        this.chequeBankInput = chequeBankInput;
        this.chequeNumberInput = chequeNumberInput;
        this.dueDateInput = dueDateInput;
        this.phoneNumberInput = phoneNumberInput;
        this.summeryInput = summeryInput;
        this.closeButton = closeButton;
        this.closeImage = closeImage;
        this.amountLayout = amountLayout;
        this.cashDeskNameLayout = cashDeskNameLayout;
        this.chequeBankLayout = chequeBankLayout;
        this.chequeNumberLayout = chequeNumberLayout;
        this.mainScroll = mainScroll;
        this.remainPriceText = remainPriceText;
        this.titleText = titleText;
        this.totalPriceText = totalPriceText;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    public static ShopFactorChequePaymentTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflation never attaches; the root is added to parent afterwards only when attachToParent is
     * true, and parent must then be non-null or addView throws a NullPointerException.
     */
    public static ShopFactorChequePaymentTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shop_factor_cheque_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twenty-five lookups, each nested inside the success of the one before, and assigns id
     * just before each. When any lookup returns null, control falls out of every enclosing if to
     * the single throw, with id still naming that view. Example: if lay_cheque_bank is missing,
     * the sixteen earlier views and lay_cash_desk_name resolve, id becomes R.id.lay_cheque_bank,
     * and the message names it.
     */
    public static ShopFactorChequePaymentTypeBinding bind(View rootView) {
        // IDs are tried in alphabetical order of their resource names, prefixed ones first. This
        // order decides which view is reported when several are missing.
        int id = R.id.activity_shop_factor_cheque_payment_type_cheque_due_date_lay;
        TextInputLayout dueDateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cheque_payment_type_cheque_due_date_lay);
        if (dueDateLayout != null) {
            id = R.id.activity_shop_factor_cheque_payment_type_img_src;
            AppCompatImageView typeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cheque_payment_type_img_src);
            if (typeImage != null) {
                // phoneLayout is looked up here with the prefixed IDs, long before its input
                // edt_phone_number, so the two can fail at different points in the chain.
                id = R.id.activity_shop_factor_cheque_payment_type_phone_lay;
                TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cheque_payment_type_phone_lay);
                if (phoneLayout != null) {
                    id = R.id.activity_shop_factor_cheque_payment_type_register_lin;
                    LinearLayoutCompat registerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cheque_payment_type_register_lin);
                    if (registerLayout != null) {
                        id = R.id.activity_shop_factor_cheque_payment_type_summery_lay;
                        TextInputLayout summeryLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cheque_payment_type_summery_lay);
                        if (summeryLayout != null) {
                            id = R.id.activity_shop_factor_cheque_payment_type_toolbar;
                            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_cheque_payment_type_toolbar);
                            if (toolbar != null) {
                                // btn_register, edt_amount, img_close, img_help, lay_amount,
                                // main_scroll and txt_title are ID names also looked up by the
                                // cash payment binding. Each binding searches only beneath its own
                                // root, so the shared names do not collide between them.
                                id = R.id.btn_register;
                                MaterialTextView registerButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_register);
                                if (registerButton != null) {
                                    id = R.id.btn_register_new;
                                    MaterialTextView registerNewButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_register_new);
                                    if (registerNewButton != null) {
                                        // edt_amount fills amountInput; its layout lay_amount is
                                        // looked up several steps later.
                                        id = R.id.edt_amount;
                                        TextInputEditText amountInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_amount);
                                        if (amountInput != null) {
                                            id = R.id.edt_cash_desk_name;
                                            TextInputEditText cashDeskNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_cash_desk_name);
                                            if (cashDeskNameInput != null) {
                                                id = R.id.edt_cheque_bank;
                                                TextInputEditText chequeBankInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_cheque_bank);
                                                if (chequeBankInput != null) {
                                                    id = R.id.edt_cheque_number;
                                                    TextInputEditText chequeNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_cheque_number);
                                                    if (chequeNumberInput != null) {
                                                        // edt_due_date fills dueDateInput, whose layout
                                                        // dueDateLayout was already resolved by the first
                                                        // lookup in this method.
                                                        id = R.id.edt_due_date;
                                                        TextInputEditText dueDateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_due_date);
                                                        if (dueDateInput != null) {
                                                            id = R.id.edt_phone_number;
                                                            TextInputEditText phoneNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_phone_number);
                                                            if (phoneNumberInput != null) {
                                                                id = R.id.edt_summery;
                                                                TextInputEditText summeryInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edt_summery);
                                                                if (summeryInput != null) {
                                                                    // img_close fills closeButton and img_help, on the
                                                                    // next lookup, fills closeImage.
                                                                    id = R.id.img_close;
                                                                    AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
                                                                    if (closeButton != null) {
                                                                        id = R.id.img_help;
                                                                        AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_help);
                                                                        if (closeImage != null) {
                                                                            // The lay_ IDs resolve four of the seven input
                                                                            // layouts; the other three (due date, phone,
                                                                            // summery) came from the prefixed IDs earlier.
                                                                            id = R.id.lay_amount;
                                                                            TextInputLayout amountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lay_amount);
                                                                            if (amountLayout != null) {
                                                                                id = R.id.lay_cash_desk_name;
                                                                                TextInputLayout cashDeskNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lay_cash_desk_name);
                                                                                if (cashDeskNameLayout != null) {
                                                                                    id = R.id.lay_cheque_bank;
                                                                                    TextInputLayout chequeBankLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lay_cheque_bank);
                                                                                    if (chequeBankLayout != null) {
                                                                                        id = R.id.lay_cheque_number;
                                                                                        TextInputLayout chequeNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lay_cheque_number);
                                                                                        if (chequeNumberLayout != null) {
                                                                                            // main_scroll is found like any other child,
                                                                                            // wherever it sits beneath rootView.
                                                                                            id = R.id.main_scroll;
                                                                                            ScrollView mainScroll = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.main_scroll);
                                                                                            if (mainScroll != null) {
                                                                                                id = R.id.txt_remain_price;
                                                                                                MaterialTextView remainPriceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_remain_price);
                                                                                                if (remainPriceText != null) {
                                                                                                    id = R.id.txt_title;
                                                                                                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                                                                                                    if (titleText != null) {
                                                                                                        // txt_total_price is tried last, so it is reported
                                                                                                        // only when all twenty-four other views exist.
                                                                                                        id = R.id.txt_total_price;
                                                                                                        MaterialTextView totalPriceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_total_price);
                                                                                                        if (totalPriceText != null) {
                                                                                                            // The root is cast to RelativeLayout only here,
                                                                                                            // after every lookup succeeds. A wrong root type
                                                                                                            // therefore throws ClassCastException instead of the
                                                                                                            // missing-view exception.
                                                                                                            return new ShopFactorChequePaymentTypeBinding((RelativeLayout) rootView, dueDateLayout, typeImage, phoneLayout, registerLayout, summeryLayout, toolbar, registerButton, registerNewButton, amountInput, cashDeskNameInput, chequeBankInput, chequeNumberInput, dueDateInput, phoneNumberInput, summeryInput, closeButton, closeImage, amountLayout, cashDeskNameLayout, chequeBankLayout, chequeNumberLayout, mainScroll, remainPriceText, titleText, totalPriceText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message. The exception type is NullPointerException even though the cause is a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the RelativeLayout given to bind, the same object the inflate methods produced.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
