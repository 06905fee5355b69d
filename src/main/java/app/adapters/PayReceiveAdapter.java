/*
 * Lists pay and receive transaction documents in DocumentViewHolder rows, colored by operation
 * name, and lets the user open a document or delete it after confirming. A row tap and the popup's
 * first option both send the item to the item listener. The second option builds a one-element id
 * list from the item's code and passes it, with the dialog callback helper, to the view model's
 * deleteTrsDocuments. context is captured in onCreateViewHolder; binding, the popup and the dialog
 * all need it.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import permission.DialogClickListener;
import permission.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import models.PayReceiveDetailsModel;

import tools.Common;

import viewmodel.PayReceiveTrsViewModel;

public class PayReceiveAdapter extends RecyclerView.Adapter<DocumentViewHolder> {
    private List<PayReceiveDetailsModel> items;
    private Context context;
    private ItemClickListener listener;
    /**
     * Not called by the adapter; it is handed unchanged to the view model when a delete is
     * confirmed.
     */
    private DialogClickListener dataHelper;
    private PayReceiveTrsViewModel viewModel;

    public PayReceiveAdapter(PayReceiveTrsViewModel viewModel, List<PayReceiveDetailsModel> items, ItemClickListener listener, DialogClickListener dataHelper) {
        this.items = items;
        this.viewModel = viewModel;
        this.listener = listener;
        this.dataHelper = dataHelper;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty; onBindViewHolder still reads the list directly, which
        // is only reached when the count is above zero.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        PayReceiveDetailsModel item = items.get(position);

        holder.personName.setText(item.getFrom());
        holder.state.setText(item.getTo());
        // The reference code is turned into text first, so setText receives a CharSequence rather
        // than a number.
        holder.documentNumber.setText(String.valueOf(item.getAccReferenceCode()));
        // The amount is formatted by ConvertUtils rather than shown as a raw number.
        holder.amount.setText(ConvertUtils.getInstance().formatNumber(item.getPrice()));
        holder.date.setText(item.getRegDateLocal());

        // Matching the first fixed operation name gives red amount text, red date icon, red
        // background tint and the pay icon. Putting the literal first means a null operation name
        // falls through instead of throwing.
        if ("\u067e\u0631\u062f\u0627\u062e\u062a".equals(item.getTrsOperationName())) {
            holder.amount.setTextColor(context.getResources().getColor(R.color.md_red_700));
            holder.dateIcon.setColorFilter(context.getResources().getColor(R.color.md_red_700));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pay));
            holder.linearLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.md_red_700)));
        } else if ("\u062f\u0631\u06cc\u0627\u0641\u062a".equals(item.getTrsOperationName())) {
            holder.amount.setTextColor(context.getResources().getColor(R.color.md_teal_700));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.received));
            holder.linearLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.md_teal_700)));
            holder.dateIcon.setColorFilter(context.getResources().getColor(R.color.md_teal_700));
            ViewHelper.getInstance().applyPadding(holder.icon, false);
        } else {
            holder.amount.setTextColor(context.getResources().getColor(R.color.md_blue_700));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.more_horiz));
            holder.linearLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.md_blue_700)));
            holder.dateIcon.setColorFilter(context.getResources().getColor(R.color.md_blue_700));
        }

        // Applied after whichever branch ran, so the icon is padded in all three cases.
        ViewHelper.getInstance().applyPadding(holder.icon, false);

        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        // The item is stored as the menu button's tag in addition to being captured by its click
        // lambda.
        holder.moreImage.setTag(item);
        holder.moreImage.setOnClickListener(v -> onMoreClick(item, v));
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The context is captured while creating the inflater; every later dialog and popup uses
        // it.
        View view = LayoutInflater.from(context = group.getContext()).inflate(R.layout.main_list_template, group, false);
        return new DocumentViewHolder((ViewGroup) view);
    }

    private void onItemClick(PayReceiveDetailsModel item, View v) {
        listener.onItemClick(item);
    }

    private void onMoreClick(PayReceiveDetailsModel item, View v) {
        showPopupMenu(v, item);
    }

    private void showPopupMenu(View view, PayReceiveDetailsModel item) {
        List<String> options = new ArrayList<>();
        options.add(context.getString(R.string.show));
        options.add(context.getString(R.string.delete));

        // The popup reports the index of the chosen entry, which follows the order of the options
        // list above: 0 for show, 1 for delete.
        ItemClickListener callback = selectedOption -> onPopupItemSelected(item, selectedOption);

        Common.get().popUpItemCreate(view, options, callback);
    }

    private void onPopupItemSelected(PayReceiveDetailsModel item, Object selectedOption) {
        // The cast requires the popup helper to pass an Integer. Indexes other than 0 and 1 do
        // nothing.
        int optionIndex = (int) selectedOption;
        switch (optionIndex) {
            case 0:
                listener.onItemClick(item);
                break;
            case 1:
                showDeleteConfirm(item);
                break;
        }
    }

    private void showDeleteConfirm(PayReceiveDetailsModel model) {
        List<Long> ids = new ArrayList<>();
        // The code is widened to long because the view model takes a List<Long>; one document
        // gives a one-element list.
        ids.add((long) model.getCode());

        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.delete_trs_document))
                .setMessage(context.getString(R.string.confirm_delete_trs_document))
                .setPositiveButton(context.getString(R.string.confirm), (dialog, which) -> deleteDocuments(ids, dialog, which))
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> ignoreDialogClick(dialog, which))
                .create()
                .show();
    }

    /**
     * The negative button needs a listener, and this one does nothing; tapping a button of the
     * platform alert dialog dismisses it anyway.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * The dialog and button arguments are unused; only the ids and the callback helper reach the
     * view model.
     */
    private void deleteDocuments(List<Long> ids, DialogInterface dialog, int which) {
        viewModel.deleteTrsDocuments(ids, dataHelper);
    }
}
