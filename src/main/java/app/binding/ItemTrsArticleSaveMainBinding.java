/*
 * Binds the item_trs_article_save_main layout, whose LinearLayoutCompat root holds a type image, a
 * title text with a divider view, and a RecyclerView. inflate builds the tree and bind resolves
 * the four children. The root is also stored as containerLayout, so that field and getRoot()
 * return the same object. Either all four children are found or a NullPointerException names the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemTrsArticleSaveMainBinding {
    public final LinearLayoutCompat containerLayout;
    public final RecyclerView mainList;
    private final LinearLayoutCompat rootView;
    public final View titleDivider;
    public final MaterialTextView titleText;
    public final AppCompatImageView typeImageView;

    /**
     * Receives the root twice, once as rootView and once as containerLayout, and stores both.
     */
    private ItemTrsArticleSaveMainBinding(LinearLayoutCompat rootView, AppCompatImageView typeImageView, LinearLayoutCompat containerLayout, RecyclerView mainList, MaterialTextView titleText, View titleDivider) {
        this.rootView = rootView;
        this.typeImageView = typeImageView;
        this.containerLayout = containerLayout;
        this.mainList = mainList;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * The view is never attached during inflation; it is added to parent afterwards only if
     * attachToParent is true, which then needs a non-null parent.
     */
    public static ItemTrsArticleSaveMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trs_article_save_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * As in the other bindings, id holds the ID of the last attempted lookup so the exception can
     * name it.
     */
    public static ItemTrsArticleSaveMainBinding bind(View rootView) {
        int id = R.id.img_trs_type;
        AppCompatImageView typeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_trs_type);
        if (typeImageView != null) {
            // The root is cast here, after img_trs_type is found. A root of another type therefore
            // fails with ClassCastException, not the missing-view exception. No lookup is done
            // because containerLayout is the root itself.
            LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;
            id = R.id.main_list;
            RecyclerView mainList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.main_list);
            if (mainList != null) {
                id = R.id.txt_title;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                if (titleText != null) {
                    id = R.id.view_divider;
                    // Kept as a plain View with no cast, so any view type under view_divider is
                    // accepted.
                    View titleDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
                    if (titleDivider != null) {
                        // containerLayout is passed as both the root and the container argument.
                        return new ItemTrsArticleSaveMainBinding(containerLayout, typeImageView, containerLayout, mainList, titleText, titleDivider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
