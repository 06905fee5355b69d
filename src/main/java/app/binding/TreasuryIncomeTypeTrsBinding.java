/*
 * Binds the twenty-five required views of the fragment_treasury_income_type_trs layout to final
 * fields under a LinearLayoutCompat root: ten TextInputEditTexts, ten TextInputLayouts, two image
 * views, a ScrollView, a RelativeLayout and a text view. inflate builds the tree, optionally
 * attaches it to parent, and then calls bind. bind looks up every view by id in a fixed order,
 * throws naming the first absent id, and otherwise builds one instance through the private
 * constructor. Each field is set once, so the binding keeps pointing at the tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class TreasuryIncomeTypeTrsBinding {
    /**
     * Unlike the twenty-five view fields, this is the layout root itself; it is returned by
     * getRoot and never looked up by id.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextInputEditText edtBottomCostCenter;

    @NonNull
    public final TextInputEditText edtBottomDl;

    @NonNull
    public final TextInputEditText edtBottomProject;

    @NonNull
    public final TextInputEditText edtIncomeType;

    @NonNull
    public final TextInputEditText edtPrice;

    @NonNull
    public final TextInputEditText edtSummery;

    @NonNull
    public final TextInputEditText edtTo;

    @NonNull
    public final TextInputEditText edtTopCostCenter;

    @NonNull
    public final TextInputEditText edtTopDl;

    @NonNull
    public final TextInputEditText edtTopProject;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgHelp;

    @NonNull
    public final TextInputLayout layBottomCostCenter;

    @NonNull
    public final TextInputLayout layBottomDl;

    @NonNull
    public final TextInputLayout layBottomProject;

    @NonNull
    public final TextInputLayout layIncomeType;

    @NonNull
    public final TextInputLayout layPrice;

    @NonNull
    public final TextInputLayout laySendTo;

    @NonNull
    public final TextInputLayout laySummery;

    @NonNull
    public final TextInputLayout layTopCostCenter;

    @NonNull
    public final TextInputLayout layTopDl;

    @NonNull
    public final TextInputLayout layTopProject;

    /**
     * Found by id like the other views, so it must lie beneath the root; findChildViewById
     * searches the root's children and does not match the root itself.
     */
    @NonNull
    public final ScrollView mainScroll;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final MaterialTextView txtRegister;

    /**
     * There are twenty-six parameters, of which ten share TextInputEditText and ten share
     * TextInputLayout. The compiler cannot catch two swapped arguments of the same type, so the
     * order here, the field assignments and the call in bind must be changed together.
     */
    private TreasuryIncomeTypeTrsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextInputEditText edtBottomCostCenter, @NonNull TextInputEditText edtBottomDl,
            @NonNull TextInputEditText edtBottomProject, @NonNull TextInputEditText edtIncomeType,
            @NonNull TextInputEditText edtPrice, @NonNull TextInputEditText edtSummery,
            @NonNull TextInputEditText edtTo, @NonNull TextInputEditText edtTopCostCenter,
            @NonNull TextInputEditText edtTopDl, @NonNull TextInputEditText edtTopProject,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgHelp,
            @NonNull TextInputLayout layBottomCostCenter, @NonNull TextInputLayout layBottomDl,
            @NonNull TextInputLayout layBottomProject, @NonNull TextInputLayout layIncomeType,
            @NonNull TextInputLayout layPrice, @NonNull TextInputLayout laySendTo,
            @NonNull TextInputLayout laySummery, @NonNull TextInputLayout layTopCostCenter,
            @NonNull TextInputLayout layTopDl, @NonNull TextInputLayout layTopProject,
            @NonNull ScrollView mainScroll, @NonNull RelativeLayout toolbar,
            @NonNull MaterialTextView txtRegister) {
        this.rootView = rootView;
        this.edtBottomCostCenter = edtBottomCostCenter;
        this.edtBottomDl = edtBottomDl;
        this.edtBottomProject = edtBottomProject;
        this.edtIncomeType = edtIncomeType;
        this.edtPrice = edtPrice;
        this.edtSummery = edtSummery;
        this.edtTo = edtTo;
        this.edtTopCostCenter = edtTopCostCenter;
        this.edtTopDl = edtTopDl;
        this.edtTopProject = edtTopProject;
        this.imgBack = imgBack;
        this.imgHelp = imgHelp;
        this.layBottomCostCenter = layBottomCostCenter;
        this.layBottomDl = layBottomDl;
        this.layBottomProject = layBottomProject;
        this.layIncomeType = layIncomeType;
        this.layPrice = layPrice;
        this.laySendTo = laySendTo;
        this.laySummery = laySummery;
        this.layTopCostCenter = layTopCostCenter;
        this.layTopDl = layTopDl;
        this.layTopProject = layTopProject;
        this.mainScroll = mainScroll;
        this.toolbar = toolbar;
        this.txtRegister = txtRegister;
    }

    /**
     * Returns the root that bind was given, typed as LinearLayoutCompat; all the view fields lie
     * beneath it.
     */
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToParent false, this gives an unattached root that has no
     * layout parameters derived from a parent.
     */
    @NonNull
    public static TreasuryIncomeTypeTrsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // parent is still passed so the root gets layout parameters suited to it.
        View root = inflater.inflate(R.layout.fragment_treasury_income_type_trs, parent, false);
        // When this is true, parent must be non-null. The view is added before binding, so a later
        // missing-view exception leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreasuryIncomeTypeTrsBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // The twenty-five lookups run in this order: edit fields, images, layouts, the scroll
        // view, the toolbar and the register text; a missing view stops the run at its own lookup.
        // For example, with lay_send_to absent, the ten edit fields, two images and five layouts
        // are found, id becomes R.id.lay_send_to, that lookup returns null, and the remaining
        // seven lookups are skipped, so only lay_send_to is named even if later views are also
        // absent.
        missingId: {
            id = R.id.edt_bottom_cost_center;
            TextInputEditText edtBottomCostCenter = ViewBindings.findChildViewById(rootView, id);
            if (edtBottomCostCenter == null) {
                break missingId;
            }

            id = R.id.edt_bottom_dl;
            TextInputEditText edtBottomDl = ViewBindings.findChildViewById(rootView, id);
            if (edtBottomDl == null) {
                break missingId;
            }

            id = R.id.edt_bottom_project;
            TextInputEditText edtBottomProject = ViewBindings.findChildViewById(rootView, id);
            if (edtBottomProject == null) {
                break missingId;
            }

            id = R.id.edt_income_type;
            TextInputEditText edtIncomeType = ViewBindings.findChildViewById(rootView, id);
            if (edtIncomeType == null) {
                break missingId;
            }

            id = R.id.edt_price;
            TextInputEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
            if (edtPrice == null) {
                break missingId;
            }

            id = R.id.edt_summery;
            TextInputEditText edtSummery = ViewBindings.findChildViewById(rootView, id);
            if (edtSummery == null) {
                break missingId;
            }

            id = R.id.edt_to;
            TextInputEditText edtTo = ViewBindings.findChildViewById(rootView, id);
            if (edtTo == null) {
                break missingId;
            }

            id = R.id.edt_top_cost_center;
            TextInputEditText edtTopCostCenter = ViewBindings.findChildViewById(rootView, id);
            if (edtTopCostCenter == null) {
                break missingId;
            }

            id = R.id.edt_top_dl;
            TextInputEditText edtTopDl = ViewBindings.findChildViewById(rootView, id);
            if (edtTopDl == null) {
                break missingId;
            }

            id = R.id.edt_top_project;
            TextInputEditText edtTopProject = ViewBindings.findChildViewById(rootView, id);
            if (edtTopProject == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_help;
            AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
            if (imgHelp == null) {
                break missingId;
            }

            id = R.id.lay_bottom_cost_center;
            TextInputLayout layBottomCostCenter = ViewBindings.findChildViewById(rootView, id);
            if (layBottomCostCenter == null) {
                break missingId;
            }

            id = R.id.lay_bottom_dl;
            TextInputLayout layBottomDl = ViewBindings.findChildViewById(rootView, id);
            if (layBottomDl == null) {
                break missingId;
            }

            id = R.id.lay_bottom_project;
            TextInputLayout layBottomProject = ViewBindings.findChildViewById(rootView, id);
            if (layBottomProject == null) {
                break missingId;
            }

            id = R.id.lay_income_type;
            TextInputLayout layIncomeType = ViewBindings.findChildViewById(rootView, id);
            if (layIncomeType == null) {
                break missingId;
            }

            id = R.id.lay_price;
            TextInputLayout layPrice = ViewBindings.findChildViewById(rootView, id);
            if (layPrice == null) {
                break missingId;
            }

            id = R.id.lay_send_to;
            TextInputLayout laySendTo = ViewBindings.findChildViewById(rootView, id);
            if (laySendTo == null) {
                break missingId;
            }

            id = R.id.lay_summery;
            TextInputLayout laySummery = ViewBindings.findChildViewById(rootView, id);
            if (laySummery == null) {
                break missingId;
            }

            id = R.id.lay_top_cost_center;
            TextInputLayout layTopCostCenter = ViewBindings.findChildViewById(rootView, id);
            if (layTopCostCenter == null) {
                break missingId;
            }

            id = R.id.lay_top_dl;
            TextInputLayout layTopDl = ViewBindings.findChildViewById(rootView, id);
            if (layTopDl == null) {
                break missingId;
            }

            id = R.id.lay_top_project;
            TextInputLayout layTopProject = ViewBindings.findChildViewById(rootView, id);
            if (layTopProject == null) {
                break missingId;
            }

            // findChildViewById returns a generic type inferred from the variable, so a view of a
            // different class under this id would fail with ClassCastException at this assignment
            // rather than returning null.
            id = R.id.main_scroll;
            ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
            if (mainScroll == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_register;
            MaterialTextView txtRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtRegister == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed; the root cast is the one type
            // check the lookups do not cover, and it throws ClassCastException if the layout root
            // is another class.
            return new TreasuryIncomeTypeTrsBinding((LinearLayoutCompat) rootView,
                    edtBottomCostCenter, edtBottomDl, edtBottomProject, edtIncomeType, edtPrice,
                    edtSummery, edtTo, edtTopCostCenter, edtTopDl, edtTopProject, imgBack, imgHelp,
                    layBottomCostCenter, layBottomDl, layBottomProject, layIncomeType, layPrice,
                    laySendTo, laySummery, layTopCostCenter, layTopDl, layTopProject, mainScroll,
                    toolbar, txtRegister);
        }
        // Resolves the failing numeric id through the root's Resources into its full
        // package:type/entry name; in the lay_send_to example above, the message ends in
        // id/lay_send_to.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so a caller that wants to handle it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
