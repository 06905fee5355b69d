/*
 * Collects display options and callbacks for a one-column module list and, in attachAdapter, hands
 * them to a FullModuleAdapter that it installs on the given RecyclerView. The constructor converts
 * the incoming list through FullModuleListTools once, and every setter returns the builder so
 * calls can chain. Nothing reaches the RecyclerView until attachAdapter runs, so a setter called
 * afterwards does not change the adapter already attached.
 */
package com.example.fullmodulelist;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FullModuleAdapterBuilder {
    private List<FullModuleItemListModel> models;
    private List<String> hints;
    private Drawable icon;
    private RecyclerView recyclerView;
    /**
     * Boxed so that null can mean no direction was chosen; it is passed to the adapter unchanged.
     */
    private Boolean rtl;
    private boolean clickable;
    private OnModelIndexChangedListener indexListener;
    private OnModelSelectedListener selectListener;
    /**
     * Only its presence matters here, because attachAdapter passes whether it is non-null and
     * never the listener itself.
     */
    private OnClearListener clearListener;

    /**
     * Takes an untyped list and converts it to FullModuleItemListModel entries through
     * FullModuleListTools before any setter runs.
     */
    public FullModuleAdapterBuilder(List models, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.models = FullModuleListTools.inst().listModelMapper(models, FullModuleItemListModel.class);
    }

    public FullModuleAdapterBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public FullModuleAdapterBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public FullModuleAdapterBuilder setRtl(Boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    public FullModuleAdapterBuilder setSelectListener(OnModelSelectedListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public FullModuleAdapterBuilder setHints(List<String> hints) {
        this.hints = hints;
        return this;
    }
    public FullModuleAdapterBuilder setIndexListener(OnModelIndexChangedListener indexListener) {
        this.indexListener = indexListener;
        return this;
    }

    public FullModuleAdapterBuilder setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
        return this;
    }

    public void attachAdapter() {
        FullModuleAdapter adapter = new FullModuleAdapter(
                models,
                hints,
                icon,
                clickable,
                clearListener != null,
                rtl,
                indexListener,
                selectListener
        );
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        // Each call builds a new adapter that replaces any earlier one, and this asks it to bind
        // every row.
        adapter.notifyDataSetChanged();
    }
}
