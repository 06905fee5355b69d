/*
 * Binds pay/receive article view models into expandable rows built from
 * ItemSaveTrsArticleTypeBinding, showing a title, a tinted coin, the price, an optional commission
 * and the tracking date. Each bind collapses the detail area and wires both the row and its
 * more-detail label to toggle it. When showActions is true, an overflow icon opens an edit/delete
 * popup, and the chosen index routes the item to editListener or deleteListener.
 */
package app.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import permission.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemSaveTrsArticleTypeBinding;
import app.helpers.ConvertUtils;
import common.AppEnums;
import models.PayReceiveArticleViewModel;

import tools.Common;

public class PayReceiveArticleAdapter extends RecyclerView.Adapter<PayReceiveViewHolder> {
    private final List<PayReceiveArticleViewModel> items;

    /**
     * Overwritten by every onCreateViewHolder call; binding always reads the holder's own binding,
     * so this field only points at the most recently inflated row.
     */
    private ItemSaveTrsArticleTypeBinding binding;

    private Context context;

    /**
     * A single flag shared by all rows, recording only whether the last toggled row was opened.
     */
    private boolean expanded = false;
    private boolean showActions;

    private final ItemClickListener editListener;
    private final ItemClickListener deleteListener;

    public PayReceiveArticleAdapter(List<PayReceiveArticleViewModel> items,
                                    ItemClickListener editListener,
                                    ItemClickListener deleteListener,
                                    boolean showActions) {
        this.items = items;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
        this.showActions = showActions;
    }

    /**
     * Flips the detail panel: collapsing restores the label's more_detail text and shows it, and
     * expanding hides the label so only the panel is visible.
     */
    private void toggleDetailsByButton(ItemSaveTrsArticleTypeBinding binding) {
        if (binding.linMoreDetail.getVisibility() == View.VISIBLE) {
            expanded = false;
            binding.txtMoreDetail.setText(context.getResources().getString(R.string.more_detail));
            binding.linMoreDetail.setVisibility(View.GONE);
            binding.txtMoreDetail.setVisibility(View.VISIBLE);
        } else {
            expanded = true;
            binding.txtMoreDetail.setVisibility(View.GONE);
            binding.linMoreDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Behaves the same as toggleDetailsByButton but handles taps on the label instead of on the
     * main row.
     */
    private void toggleDetailsByLabel(ItemSaveTrsArticleTypeBinding binding) {
        if (binding.linMoreDetail.getVisibility() == View.VISIBLE) {
            expanded = false;
            binding.txtMoreDetail.setText(context.getResources().getString(R.string.more_detail));
            binding.linMoreDetail.setVisibility(View.GONE);
            binding.txtMoreDetail.setVisibility(View.VISIBLE);
        } else {
            expanded = true;
            binding.txtMoreDetail.setVisibility(View.GONE);
            binding.linMoreDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PayReceiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        binding = ItemSaveTrsArticleTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PayReceiveViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PayReceiveViewHolder holder, int position) {
        PayReceiveArticleViewModel item = items.get(position);
        ItemSaveTrsArticleTypeBinding binding = holder.binding;

        if (item.getTrsType() == 4) {
            binding.txtTitle.setText(item.getCostIncomeName());
        } else binding.txtTitle.setText(item.getFromTafsilName());


        // The coin tint comes from AppEnums by trsType and is resolved through the Context stored
        // in onCreateViewHolder.
        binding.imgCoin.setColorFilter(context.getResources().getColor(AppEnums.getTrsTypeColor(item.getTrsType())));
        binding.txtPrice.setText(ConvertUtils.getInstance().formatNumber(item.getPrice()) + StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        // The commission row appears only for the Bank payment type, but its text is set for every
        // row so a recycled view never keeps an old value.
        binding.linCommission.setVisibility(item.getTrsType() == AppEnums.PaymentType.Bank.getValue() ? View.VISIBLE : View.GONE);
        binding.txtCommission.setText(ConvertUtils.getInstance().formatNumber(item.getCommission()));
        // A null destination name shows the fill_empty_four placeholder instead of leaving stale
        // text from a recycled row.
        if (item.getToTafsilName() != null) {
            binding.txtArticleTo.setText(item.getToTafsilName());
        } else {
            binding.txtArticleTo.setText(context.getResources().getString(R.string.fill_empty_four));
        }
        // String concatenation turns a null moain name into the text null, e.g. a null second name
        // gives A / null.
        binding.txtAccountName.setText(item.getFromMoainName() + " / " + item.getToMoainName());
        binding.txtSummery.setText(item.getSummery());

        if (item.getTrackingDate() != null) {
            binding.txtDateTitle.setVisibility(View.VISIBLE);
            binding.txtDate.setVisibility(View.VISIBLE);
            binding.txtDate.setText(item.getTrackingDate());
        } else {
            binding.txtDateTitle.setVisibility(View.GONE);
            binding.txtDate.setVisibility(View.GONE);
        }
        // Rows are recycled, so each bind resets the row to collapsed; without this, a row
        // expanded for one item would open already expanded for another.
        binding.linMoreDetail.setVisibility(View.GONE);
        binding.txtMoreDetail.setVisibility(View.VISIBLE);
        binding.linMain.setOnClickListener(view -> toggleDetailsByButton(binding));
        binding.txtMoreDetail.setOnClickListener(view -> toggleDetailsByLabel(binding));

        // When showActions is false, imgMore is not touched, so it keeps whatever visibility the
        // layout or an earlier bind gave it.
        if (showActions) {
            binding.imgMore.setVisibility(View.VISIBLE);
            binding.imgMore.setTag(item);
            binding.imgMore.setOnClickListener(view -> {
                showActionMenu(item, view);
            });
        }

        // Hides the divider under the last row only; e.g. with five items, position 4 gets GONE
        // and positions 0 to 3 get VISIBLE.
        binding.viewDivider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The popup lists edit at index 0 and delete at index 1; onActionSelected maps those indexes
     * back, so this order must stay in step with its switch.
     */
    private void showActionMenu(PayReceiveArticleViewModel item, View view) {
        List<String> actions = new ArrayList<>();
        actions.add(context.getString(R.string.edit));
        actions.add(context.getString(R.string.delete));

        Common.get().popUpItemCreate(view, actions, action -> {
            onActionSelected(item, action);
        });
    }

    /**
     * The action object is cast to int, and any value other than 0 or 1 does nothing.
     */
    private void onActionSelected(PayReceiveArticleViewModel item, Object action) {
        int selected = (int) action;
        switch (selected) {
            case 0: // Edit
                editListener.onItemClick(item);
                break;
            case 1: // Delete
                deleteListener.onItemClick(item);
                break;
        }
    }
}
