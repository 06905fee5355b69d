/*
 * Binds the three required child views of the activity_setting_general layout, two image views and
 * a RecyclerView, to final fields under a LinearLayoutCompat root. inflate creates the tree and
 * passes its root to bind. bind looks the views up in order, throws naming the first missing id,
 * and otherwise builds the instance through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;

public final class ActivitySettingGeneralBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgHelp;

    @NonNull
    public final RecyclerView recyclerGeneral;

    private ActivitySettingGeneralBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgHelp,
            @NonNull RecyclerView recyclerGeneral) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgHelp = imgHelp;
        this.recyclerGeneral = recyclerGeneral;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the returned view is the
        // layout root and not parent; parent still supplies layout parameters, and a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingGeneralBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // For a layout lacking recycler_general, both image lookups succeed, id ends as
        // R.id.recycler_general, and the break sends control to the exception that names it.
        missingId: {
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

            id = R.id.recycler_general;
            RecyclerView recyclerGeneral = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGeneral == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayoutCompat, this cast throws ClassCastException
            // instead of the missing-view exception.
            return new ActivitySettingGeneralBinding((LinearLayoutCompat) rootView, imgBack, imgHelp,
                    recyclerGeneral);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
