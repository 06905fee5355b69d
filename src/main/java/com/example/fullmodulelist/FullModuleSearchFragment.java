/*
 * Shows a full-screen search dialog over a list of models, filtering them as the user types and
 * reporting the chosen entry through callbacks. newInstance stores the models in the fragment
 * arguments, onCreate reads them back as the unfiltered list, and onCreateView converts them again
 * into allModels, which filtering searches. Typing schedules searchRunnable after a one-second
 * pause; it filters on Name and Code, and updateList shows either an adapter or the empty view.
 * Selecting an entry or changing an index forwards to the caller's listener and dismisses the
 * dialog, clearing the shared instance.
 */
package com.example.fullmodulelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FullModuleSearchFragment extends DialogFragment {
    /**
     * One shared instance: newInstance reuses it until it is dismissed, which clears it.
     */
    public static FullModuleSearchFragment instance;

    /**
     * Unfiltered list read from the arguments, shown while the query is empty.
     */
    private List<FullModuleItemListModel> models;
    /**
     * Source that searchRunnable filters, converted from the same hosted list in bindModels.
     */
    private List<FullModuleItemListModel> allModels;
    private List<String> hints;
    private boolean allowClear;
    private Boolean rtl;
    private String hint;
    private Drawable icon;
    private OnModelIndexChangedListener indexListener;
    private OnModelSelectedListener selectListener;
    private boolean clickable;
    private Activity activity;
    private FrameLayout container;
    /**
     * Latest filter result; each search replaces it with the list returned by listFilter.
     */
    private List<FullModuleItemListModel> filteredModels = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the fragment; searchRunnable touches views,
     * so that must be the main thread.
     */
    private final Handler handler = new Handler();
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Field names that the query is matched against.
            List<String> filterVars = Arrays.asList("Name", "Code");
            filteredModels.clear();
            // An empty query leaves filteredModels empty, and updateList then falls back to the
            // full list.
            if (!searchInput.getText().toString().isEmpty()) {
                // The query passes through toNumberLatin before matching.
                filteredModels = FullModuleListTools.inst().listFilter(allModels, filterVars, FullModuleListTools.toNumberLatin(searchInput.getText().toString()));
            }
            updateList(searchInput.getText().toString().isEmpty());
        }
    };
    private RecyclerView resultsView;
    private TextInputEditText searchInput;
    private TextInputLayout searchLayout;
    private RelativeLayout rootLayout;
    private TextView emptyView;

    /**
     * useOriginal selects the unfiltered models, otherwise the filter result. An empty selection
     * shows the empty view and hides the results; otherwise a fresh adapter is attached on each
     * call. Example: a query matching nothing leaves filteredModels empty, so only emptyView
     * shows.
     */
    private void updateList(boolean useOriginal) {
        List<FullModuleItemListModel> models = useOriginal ? this.models : filteredModels;
        if (models.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            resultsView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultsView.setVisibility(View.VISIBLE);
            // Rows here are built clickable, and no clear listener is set, so the adapter is told
            // that clearing is off.
            new FullModuleAdapterBuilder(models, resultsView)
                    .setHints(hints)
                    .setClickable(true)
                    .setIcon(icon)
                    .setRtl(rtl)
                    .setIndexListener(this::onItemIndexChanged)
                    .setSelectListener(this::onItemSelected)
                    .attachAdapter();
        }
    }

    /**
     * Clears instance right after dismiss so that the next newInstance builds a fresh fragment.
     */
    private void closeAndReset() {
        dismiss();
        instance = null;
    }

    /**
     * Reuses the shared instance if one exists and replaces its arguments with the new list. The
     * list must be Serializable at run time, or the cast throws ClassCastException.
     */
    public static FullModuleSearchFragment newInstance(List<FullModuleItemListModel> hostedModels) {
        if (instance == null) instance = new FullModuleSearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("FULL_MODULE_LIST", (Serializable) hostedModels);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Focuses the input, makes the start icon close the dialog, and wires the text watcher.
     */
    private void setupSearch() {
        searchInput.requestFocus();
        searchLayout.setStartIconOnClickListener(this::onStartIconClicked);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Clearing the text shows the full list at once instead of waiting for the delay.
                if (text.toString().isEmpty()) {
                    updateList(true);
                } else {
                    // debounce filtering while the user is typing
                    handler.removeCallbacks(searchRunnable);
                    // Example: three letters typed 200 ms apart trigger a single filter run, 1000
                    // ms after the third.
                    handler.postDelayed(searchRunnable, 1000);
                }
            }
        });
    }

    private void findViews(View view) {
        searchInput = view.findViewById(FullModuleViewIds.searchInputId);
        searchLayout = view.findViewById(FullModuleViewIds.searchTextLayoutId);
        rootLayout = view.findViewById(FullModuleViewIds.searchRootId);
        resultsView = view.findViewById(FullModuleViewIds.searchRecyclerId);
        emptyView = view.findViewById(FullModuleViewIds.searchEmptyViewId);
    }

    /**
     * Applies the direction and hint, then converts the hosted list into allModels and shows the
     * unfiltered list. A null rtl leaves the direction as inflated.
     */
    private void bindModels(List<FullModuleItemListModel> hostedModels) {
        if (rtl != null) {
            if (rtl) {
                rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                rootLayout.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (!rtl) {
                rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                rootLayout.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }
        if (hint != null) searchInput.setHint(hint);
        allModels = FullModuleListTools.inst().listModelMapper(hostedModels, FullModuleItemListModel.class);
        updateList(true);
    }

    /**
     * Forwards the index change, then closes the dialog and clears the shared instance.
     */
    private void onItemIndexChanged(int i, FullModuleItemListModel model) {
        indexListener.onIndexChanged(i, model);
        closeAndReset();
    }

    /**
     * Dismisses only when a select listener exists; without one, a tap leaves the dialog open.
     */
    private void onItemSelected(FullModuleItemListModel model) {
        if (selectListener != null) {
            selectListener.onSelect(model);
            closeAndReset();
        }
    }

    private void onStartIconClicked(View view) {
        closeAndReset();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared instance only while it still points at this fragment, so a newer
        // instance is kept.
        if (instance == this) instance = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        if (getArguments() != null) {
            // Reads back the list that newInstance stored under this key.
            models = (List<FullModuleItemListModel>) getArguments().getSerializable("FULL_MODULE_LIST");
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FullModuleLayouts.searchLayoutId, container, false);
        this.container = view.findViewById(FullModuleViewIds.searchContainerId);
        // findViews must run before setupSearch and bindModels, because both use the views it
        // finds.
        findViews(view);
        setupSearch();
        bindModels(models);
        return view;
    }

    public FullModuleSearchFragment setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public FullModuleSearchFragment setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public FullModuleSearchFragment setRtl(Boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    public FullModuleSearchFragment setAllowClear(boolean allowClear) {
        this.allowClear = allowClear;
        return this;
    }

    public FullModuleSearchFragment setSelectListener(OnModelSelectedListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * The hints and index listener go to every adapter that updateList builds.
     */
    public FullModuleSearchFragment setHintsAndIndexListener(List<String> hints, OnModelIndexChangedListener indexListener) {
        this.indexListener = indexListener;
        this.hints = hints;
        return this;
    }

    /**
     * Text shown as the input's hint; bindModels applies it only when it is non-null.
     */
    public FullModuleSearchFragment setHint(String hint) {
        this.hint = hint;
        return this;
    }
}
