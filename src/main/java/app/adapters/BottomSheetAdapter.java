/*
 * Binds BottomSheetModel items into the rows of a bottom-sheet dialog's list. The row layout is a
 * circle or a linear item, fixed by the flag given at construction. onCreateViewHolder stores the
 * parent's context, and onBindViewHolder later uses it for tinting, so binding relies on at least
 * one holder having been created first. Tapping a row hides the dialog and then passes the tapped
 * item to the listener, if there is one.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ViewHelper;
import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import models.general.BottomSheetModel;

import listeners.BottomSheetClickListener;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetViewHolder> {
    private List<BottomSheetModel> items;
    private BaseActivity activity;
    private BottomSheetDialog bottomSheet;
    /**
     * Read in every onCreateViewHolder call, so all holders of one adapter share the same row
     * layout.
     */
    private boolean circleLayout;
    private BottomSheetClickListener listener;
    private Context context;

    public BottomSheetAdapter(List<BottomSheetModel> list, boolean circle, BottomSheetClickListener bottomSheetClickListener, BottomSheetDialog bottomSheetDialog) {
        items = list;
        circleLayout = circle;
        listener = bottomSheetClickListener;
        bottomSheet = bottomSheetDialog;
    }

    @Override
    public BottomSheetViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context is stored for later use by onBindViewHolder. The cast requires the list's
        // parent to run inside a BaseActivity; any other context throws ClassCastException here.
        context = viewGroup.getContext();
        activity = (BaseActivity) context;

        View view = LayoutInflater.from(context).inflate(circleLayout ? R.layout.bottom_sheet_circle_item : R.layout.bottom_sheet_linear_item, viewGroup, false);
        return new BottomSheetViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BottomSheetViewHolder viewHolder, int i) {

        BottomSheetModel item = items.get(i);

        // Padding is reapplied on every bind, before the new drawable is set.
        ViewHelper.getInstance().applyPadding(viewHolder.iconImage, false);

        viewHolder.iconImage.setImageDrawable(item.getDrawable());
        // A back color of 0 leaves the background the row layout gives the icon; any other value
        // tints that background with it.
        if (item.getBackColor() != 0) {
            Drawable drawable = ViewHelper.getInstance().tintDrawable(context, viewHolder.iconLayout.getBackground(), item.getBackColor());
            viewHolder.iconLayout.setBackground(drawable);
        }
        viewHolder.bottomSheetText.setText(item.getBody());

        viewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(BottomSheetModel item, View v) {
        // The sheet is hidden before the listener runs. With a null listener, a tap only hides the
        // sheet.
        bottomSheet.hide();

        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
