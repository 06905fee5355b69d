/*
 * Inflates the shop price list screen and gives callers typed, final references to its thirteen
 * child views plus the root. inflate always builds the tree detached, adds it to a parent if
 * asked, and then calls bind. bind finds every required child in a fixed order and either returns
 * a fully populated instance or throws, naming the first view it could not find. No field of a
 * returned instance is null, so callers need no null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ShopPriceListBinding
    {
    /**
     * Kept private and read through getRootView; it is the same view passed to bind, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextInputEditText searchEditText;
    public final AppCompatImageView backImageView;
    public final AppCompatImageView copyGroupImageView;
    public final AppCompatImageView helpImageView;
    public final AppCompatImageView searchImageView;
    public final TextInputLayout searchLayout;
    public final RelativeLayout mainToolbarLayout;
    public final MaterialTextView priceListTitleTextView;
    public final RecyclerView priceListRecyclerView;
    public final RelativeLayout bodyLayout;
    public final RelativeLayout normalToolbarLayout;
    public final RelativeLayout searchToolbarLayout;
    public final MaterialTextView saveTextView;

    /**
     * Private so that instances come only from bind, which has already found every argument and
     * checked that it is non-null.
     */
    private ShopPriceListBinding
        (
        RelativeLayout rootView,
        TextInputEditText searchEditText,
        AppCompatImageView backImageView,
        AppCompatImageView copyGroupImageView,
        AppCompatImageView helpImageView,
        AppCompatImageView searchImageView,
        TextInputLayout searchLayout,
        RelativeLayout mainToolbarLayout,
        MaterialTextView priceListTitleTextView,
        RecyclerView priceListRecyclerView,
        RelativeLayout bodyLayout,
        RelativeLayout normalToolbarLayout,
        RelativeLayout searchToolbarLayout,
        MaterialTextView saveTextView
        ) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.backImageView = backImageView;
        this.copyGroupImageView = copyGroupImageView;
        this.helpImageView = helpImageView;
        this.searchImageView = searchImageView;
        this.searchLayout = searchLayout;
        this.mainToolbarLayout = mainToolbarLayout;
        this.priceListTitleTextView = priceListTitleTextView;
        this.priceListRecyclerView = priceListRecyclerView;
        this.bodyLayout = bodyLayout;
        this.normalToolbarLayout = normalToolbarLayout;
        this.searchToolbarLayout = searchToolbarLayout;
        this.saveTextView = saveTextView;
    }


    public RelativeLayout getRootView()
    {
        return this.rootView;
    }


    public static ShopPriceListBinding bind(View rootView)
        {
            // Looks up each required child view; the first one missing is reported by its resource name.
            int id;
            // Each failed lookup breaks out of this labeled block past the return and lands on the
            // throw below, with id still holding the identifier that was just tried.
            missingId: {
            id = R.id.edt_search;
            TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.img_copy_grp;
            AppCompatImageView copyGroupImageView = ViewBindings.findChildViewById(rootView, id);
            if (copyGroupImageView == null) {
                break missingId;
            }

            id = R.id.img_help;
            AppCompatImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
            if (helpImageView == null) {
                break missingId;
            }

            id = R.id.img_search;
            AppCompatImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchImageView == null) {
                break missingId;
            }

            // Example: if the layout has no lay_search view, the five lookups before this one
            // succeed, this one returns null, the message names lay_search, and the lookups after
            // it never run.
            id = R.id.lay_search;
            TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.price_list_main_toolbar_rel;
            RelativeLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbarLayout == null) {
                break missingId;
            }

            id = R.id.price_list_title_txt;
            MaterialTextView priceListTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceListTitleTextView == null) {
                break missingId;
            }

            id = R.id.recycler_price_list;
            RecyclerView priceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (priceListRecyclerView == null) {
                break missingId;
            }

            id = R.id.rel_body;
            RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.rel_normal_toolbar;
            RelativeLayout normalToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalToolbarLayout == null) {
                break missingId;
            }

            id = R.id.rel_search_toolbar;
            RelativeLayout searchToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbarLayout == null) {
                break missingId;
            }

            id = R.id.txt_save;
            MaterialTextView saveTextView = ViewBindings.findChildViewById(rootView, id);
            if (saveTextView == null) {
                break missingId;
            }

            // The cast requires the inflated layout's root to be a RelativeLayout; otherwise this
            // throws ClassCastException even though every child lookup succeeded.
            return new ShopPriceListBinding((RelativeLayout)rootView, searchEditText,
                backImageView, copyGroupImageView, helpImageView, searchImageView, searchLayout,
                mainToolbarLayout, priceListTitleTextView, priceListRecyclerView, bodyLayout,
                normalToolbarLayout, searchToolbarLayout, saveTextView);
            }
            // getResourceName gives the full name, in the form package:id/txt_save, so the message
            // points at the layout entry rather than a bare integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    public static ShopPriceListBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot)
        {
            // With attachToRoot false, inflate returns the layout's own root instead of the
            // parent, which bind requires; a non-null root still supplies layout parameters for
            // it.
            View view = inflater.inflate(R.layout.activity_shop_price_list, root, false);
            // When attachToRoot is true, root must be non-null, because addView is called on it
            // with no check.
            if (attachToRoot) {
                root.addView(view);
            }
            // bind runs after the optional addView, so a missing child throws only after the view
            // has already been added to root.
            return bind(view);
        }
    /**
     * Passes no parent, so layout attributes that depend on a parent are not turned into layout
     * parameters, and the returned view is not attached anywhere.
     */
    public static ShopPriceListBinding inflate(final LayoutInflater inflater)
        {
            return inflate(inflater, null, false);
        }
}
