/*
 * Shows a full-screen dialog that lists items converted to FullModuleItemListModel, with a title,
 * a close button, a search button and an optional floating action button. The caller configures it
 * through chained setters before showing it; onCreateView then finds the views, wires the clicks
 * and calls render, which applies direction, title and button visibility and attaches a fresh
 * adapter. Selecting a row goes to updateItem, which writes the chosen code and name into the
 * target view and reports the matching raw item to the pick listener. The search button opens
 * FullModuleSearchFragment over the same models and routes its results back into the same
 * handlers.
 */
package com.example.fullmodulelist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class FullModuleListFragment<T> extends DialogFragment {
    private FloatingActionButton actionButton;
    private List<String> searchHints;
    private Boolean rtl;
    private Drawable icon;
    private RecyclerView recyclerView;
    private AppCompatImageView closeButton;
    /**
     * Raw items as supplied, kept so that updateItem can hand the original object, not its model,
     * to the pick listener.
     */
    private List<T> items;
    /**
     * Converted models shown in the list and passed to the search dialog; setIncludeUnselected and
     * setItems rebuild them from items.
     */
    private List<FullModuleItemListModel> models;
    private OnModelIndexChangedListener indexListener;
    private OnObjectPickedListener pickListener;
    private OnClearListener clearListener;
    private RelativeLayout rootLayout;
    private RelativeLayout headerLayout;
    private boolean clickable;
    private View targetView;
    /**
     * Refers to this fragment itself; setItems checks it, together with getView, before
     * re-rendering.
     */
    private FullModuleListFragment created;
    /**
     * Defaults to empty, so render writes a blank title unless setTitle supplies one; a null title
     * leaves the inflated text untouched.
     */
    private String title = "";
    private TextView titleView;
    private ImageView searchButton;
    /**
     * When true, the action button is shown even if no clear listener is set.
     */
    private boolean forceFab;
    /**
     * When true, picks, index changes and the action button also dismiss this dialog through
     * closeIfSearchEnabled.
     */
    private boolean searchEnabled;
    /**
     * Passed to the search dialog as the hint of its input field, not as text to filter by.
     */
    private String searchQuery;
    private boolean includeUnselected;

    /**
     * Converts items into models at once; setIncludeUnselected later rebuilds them from items,
     * with or without the unselected entry.
     */
    public FullModuleListFragment(List items) {
        this.items = items;
        List<FullModuleItemListModel> models = FullModuleListTools.inst().listModelMapper(items, FullModuleItemListModel.class);
        this.models = includeUnselected ? FullModuleListTools.inst().addUnselectedToList(models) : models;
        this.created = this;
    }

    private void closeIfSearchEnabled() {
        if (isSearchEnabled()) dismiss();
    }

    /**
     * Requires findViews to have run first, because all three buttons are looked up there.
     */
    private void bindClickListeners() {
        searchButton.setOnClickListener(this::onSearchClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
        actionButton.setOnClickListener(this::onActionClicked);
    }

    private void findViews(View v) {
        headerLayout = v.findViewById(FullModuleViewIds.listHeaderId);
        actionButton = v.findViewById(FullModuleViewIds.listFabId);
        recyclerView = v.findViewById(FullModuleViewIds.listRecyclerId);
        closeButton = v.findViewById(FullModuleViewIds.listCloseButtonId);
        titleView = v.findViewById(FullModuleViewIds.listTitleId);
        searchButton = v.findViewById(FullModuleViewIds.listSearchId);
        rootLayout = v.findViewById(FullModuleViewIds.listRootId);
    }

    private void onSearchClicked(View view) {
        openSearch();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Calls the clear listener when one is set, then closes the dialog only if search mode is on.
     */
    private void onActionClicked(View view) {
        if (clearListener != null) {
            clearListener.onClear();
        }
        closeIfSearchEnabled();
    }

    private void onItemSelected(FullModuleItemListModel model) {
        updateItem(model);
    }

    /**
     * Handles a pick from the list or from the search dialog. It updates the target view, reports
     * the raw item, and closes the dialog only in search mode.
     */
    private void updateItem(FullModuleItemListModel model) {
        // code "-1" marks the "unselected" entry
        boolean isUnselect = model.getCode().equals("-1");
        // The target view receives the code as its tag, and text views also receive the name, or
        // empty text for the unselected entry.
        if (targetView != null) {
            targetView.setTag(model.getCode());
            if (targetView instanceof TextView) {
                TextView textView = (TextView) targetView;
                textView.setText(isUnselect ? "" : model.getName());
            } else if (targetView instanceof EditText) {
                EditText editText = (EditText) targetView;
                editText.setText(isUnselect ? "" : model.getName());
            }
        }
        // Finds the raw item by converting each one again and comparing codes, and reports only
        // the first match. Example: items with codes "A", "B" and "B" and a chosen code of "B"
        // report the second item. With no match, nothing is reported.
        if (pickListener != null) {
            for (T item : items) {
                FullModuleItemListModel itemModel = FullModuleListTools.inst().modelMapper(item, FullModuleItemListModel.class);
                if (itemModel.getCode().equals(model.getCode())) {
                    pickListener.onPick(item);
                    break;
                }
            }
        }
        closeIfSearchEnabled();
    }

    /**
     * Forwards index changes from the list adapter or from the search dialog to the caller's
     * listener.
     */
    private void notifyItemIndexChanged(int position, FullModuleItemListModel model) {
        indexListener.onIndexChanged(position, model);
        closeIfSearchEnabled();
    }

    /**
     * Each open passes the current models and this fragment's handlers, so a pick inside search
     * updates the target view in the same way as a pick in the list. Only the presence of the
     * clear listener is passed on, as allowClear, and newInstance may return the shared instance
     * it already holds.
     */
    private void openSearch() {
        FullModuleSearchFragment.newInstance(models)
                .setRtl(rtl)
                .setHint(searchQuery)
                .setSelectListener(this::onItemSelected)
                .setHintsAndIndexListener(searchHints, this::notifyItemIndexChanged)
                .setAllowClear(clearListener != null)
                .setClickable(clickable)
                .setIcon(icon)
                .show(this.getFragmentManager(), "FullModuleSearchToolbarFragment");
    }

    public FullModuleListFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<FullModuleItemListModel> getModels() {
        return models;
    }

    /**
     * Must run after findViews, because it touches the root, header, action button, title and
     * recycler views. A null rtl leaves the layout direction as inflated, and setItems calls
     * render again once the view exists.
     */
    public void render() {
        if (rtl != null) {
            if (rtl) {
                rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                rootLayout.setTextDirection(View.TEXT_DIRECTION_RTL);
                headerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                headerLayout.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (!rtl) {
                rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                rootLayout.setTextDirection(View.TEXT_DIRECTION_LTR);
                headerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                headerLayout.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }
        // The button is visible when forced or when a clear listener exists, and is otherwise
        // removed from the layout.
        actionButton.setVisibility(forceFab || clearListener != null ? View.VISIBLE : View.GONE);
        if (title != null) {
            titleView.setText(title);
        }
        // Builds a new adapter on every render, replacing the previous one on the recycler, with
        // selections routed to updateItem.
        new FullModuleAdapterBuilder(models, recyclerView)
                .setHints(searchHints)
                .setClickable(clickable)
                .setIcon(icon)
                .setRtl(rtl)
                .setIndexListener(this::notifyItemIndexChanged)
                .setSelectListener(this::updateItem)
                .setClearListener(clearListener)
                .attachAdapter();
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the dialog full screen with no action bar, instead of as a small floating window.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FullModuleLayouts.listLayoutId, container, false);
        // findViews must come before bindClickListeners and render, because both use the views it
        // finds.
        findViews(view);
        bindClickListeners();
        render();
        return view;
    }

    /**
     * Rebuilds models from items at once but does not re-render, so it belongs before the view is
     * created.
     */
    public FullModuleListFragment setIncludeUnselected(boolean includeUnselected) {
        this.includeUnselected = includeUnselected;
        List<FullModuleItemListModel> models = FullModuleListTools.inst().listModelMapper(items, FullModuleItemListModel.class);
        this.models = includeUnselected ? FullModuleListTools.inst().addUnselectedToList(models) : models;
        return this;
    }

    public FullModuleListFragment setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public FullModuleListFragment setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public FullModuleListFragment setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
        return this;
    }

    public FullModuleListFragment setForceFab(boolean forceFab) {
        this.forceFab = forceFab;
        return this;
    }

    /**
     * Replaces items and models and re-renders only when the view already exists; before that,
     * onCreateView renders the new models.
     */
    public FullModuleListFragment setItems(List items) {
        this.items = items;
        this.models = FullModuleListTools.inst().listModelMapper(items, FullModuleItemListModel.class);
        if (created != null && getView() != null) {
            render();
        }
        return this;
    }

    public FullModuleListFragment setPickListener(OnObjectPickedListener pickListener) {
        this.pickListener = pickListener;
        return this;
    }

    /**
     * Sets the hints and the index listener together; both go to the list adapter, and the search
     * dialog receives them too.
     */
    public FullModuleListFragment setHintsAndIndexListener(List<String> searchHints, OnModelIndexChangedListener indexListener) {
        this.indexListener = indexListener;
        this.searchHints = searchHints;
        return this;
    }

    public FullModuleListFragment setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        return this;
    }

    public FullModuleListFragment setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
        return this;
    }
}
