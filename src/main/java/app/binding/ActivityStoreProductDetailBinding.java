/*
 * Binds the views of the activity_store_product_detaile layout to final fields under a
 * LinearLayoutCompat root: three TextInputLayouts, four TextInputEditTexts, two image views and a
 * text view. inflate creates the tree without attaching it, optionally adds it to parent, and then
 * calls bind. bind finds each view by id in a fixed order and throws on the first one that is
 * absent; otherwise it passes the root and ten views to the private constructor. Because the
 * fields are final, an instance refers to one inflated tree for its whole life.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityStoreProductDetailBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextInputLayout layInventory;

    @NonNull
    public final TextInputLayout layPrice;

    @NonNull
    public final TextInputLayout layStoreName;

    @NonNull
    public final TextInputEditText edtInventory;

    @NonNull
    public final TextInputEditText edtPrice;

    @NonNull
    public final TextInputEditText edtStoreName;

    @NonNull
    public final TextInputEditText edtUnitName;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgHelp;

    @NonNull
    public final MaterialTextView txtSave;

    /**
     * The parameter order matches both the field assignments and the argument order in bind.
     * Several parameters share a type, so swapping two of them would still compile and silently
     * bind the wrong views; change all three places together.
     */
    private ActivityStoreProductDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextInputLayout layInventory, @NonNull TextInputLayout layPrice,
            @NonNull TextInputLayout layStoreName, @NonNull TextInputEditText edtInventory,
            @NonNull TextInputEditText edtPrice, @NonNull TextInputEditText edtStoreName,
            @NonNull TextInputEditText edtUnitName, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgHelp, @NonNull MaterialTextView txtSave) {
        this.rootView = rootView;
        this.layInventory = layInventory;
        this.layPrice = layPrice;
        this.layStoreName = layStoreName;
        this.edtInventory = edtInventory;
        this.edtPrice = edtPrice;
        this.edtStoreName = edtStoreName;
        this.edtUnitName = edtUnitName;
        this.imgBack = imgBack;
        this.imgHelp = imgHelp;
        this.txtSave = txtSave;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout parameters
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_product_detaile, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException before any
        // view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityStoreProductDetailBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // The three layout containers use ids prefixed with the screen name, while the edit fields
        // use short ids such as edt_price; all of them are searched only beneath this root. For
        // example, if edt_unit_name is absent, the six earlier lookups succeed and the exception
        // names edt_unit_name.
        missingId: {
            id = R.id.activity_store_product_detail_lay_inventory;
            TextInputLayout layInventory = ViewBindings.findChildViewById(rootView, id);
            if (layInventory == null) {
                break missingId;
            }

            id = R.id.activity_store_product_detail_lay_price;
            TextInputLayout layPrice = ViewBindings.findChildViewById(rootView, id);
            if (layPrice == null) {
                break missingId;
            }

            id = R.id.activity_store_product_detail_lay_store_name;
            TextInputLayout layStoreName = ViewBindings.findChildViewById(rootView, id);
            if (layStoreName == null) {
                break missingId;
            }

            id = R.id.edt_inventory;
            TextInputEditText edtInventory = ViewBindings.findChildViewById(rootView, id);
            if (edtInventory == null) {
                break missingId;
            }

            id = R.id.edt_price;
            TextInputEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
            if (edtPrice == null) {
                break missingId;
            }

            id = R.id.edt_store_name;
            TextInputEditText edtStoreName = ViewBindings.findChildViewById(rootView, id);
            if (edtStoreName == null) {
                break missingId;
            }

            id = R.id.edt_unit_name;
            TextInputEditText edtUnitName = ViewBindings.findChildViewById(rootView, id);
            if (edtUnitName == null) {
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

            id = R.id.txt_save;
            MaterialTextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null, so every @NonNull field
            // receives a real view; the root cast is the one check that can still fail here.
            return new ActivityStoreProductDetailBinding((LinearLayoutCompat) rootView, layInventory,
                    layPrice, layStoreName, edtInventory, edtPrice, edtStoreName, edtUnitName,
                    imgBack, imgHelp, txtSave);
        }
        // The name reported comes from the id left by the failing lookup, resolved through the
        // root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
