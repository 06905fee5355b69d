/*
 * Lists products with a base price and six further price tiers in a collapsible body. The tier
 * labels come from customerPrices indices 1 to 6, so that list needs at least seven entries.
 * ExpandState records the last expanded row's position, body and arrow, so expanding one row
 * collapses the one opened before it. Tapping the edit area passes the item to priceListener.
 * Product images load through Picasso, are circle-cropped, and the icon's padding is adjusted by
 * the outcome.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;

import java.util.List;

import models.shop.CustomerPriceModel;
import models.shop.PriceViewModel;

import app.helpers.BitmapUtils;
import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import permission.ItemClickListener;

import images.ImageUrlBuilder;

import transformations.CircleTransformation;

import com.squareup.picasso.Callback;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListViewHolder> {

    private final List<PriceViewModel> priceViews;
    private final List<CustomerPriceModel> customerPrices;
    private Context context;
    /**
     * One instance shared by every holder, which is what lets a tap on one row collapse another.
     */
    private final ExpandState expandState = new ExpandState();
    private ItemClickListener priceListener;
    /**
     * Regenerated in every onCreateViewHolder call and appended to image URLs as a v query
     * parameter. The request URL therefore changes once new holders are created, so images cached
     * under an earlier URL are not reused.
     */
    private String uniqueId;

    public PriceListAdapter(List<PriceViewModel> priceViews, List<CustomerPriceModel> customerPrices, ItemClickListener priceListener) {
        this.priceViews = priceViews;
        this.customerPrices = customerPrices;
        this.priceListener = priceListener;
    }

    @Override
    public PriceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        uniqueId = String.valueOf(Math.random());
        View view = LayoutInflater.from(context).inflate(R.layout.item_price_list, parent, false);
        return new PriceListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return priceViews.size();
    }

    @Override
    public void onBindViewHolder(PriceListViewHolder holder, int position) {

        PriceViewModel item = priceViews.get(position);
        // Every bind starts collapsed because holders are recycled; the expanded state of a row is
        // not restored when it is rebound.
        holder.bodyLayout.setVisibility(View.GONE);
        holder.moreImage.setImageResource(R.drawable.arrow_down);

        holder.nameText.setText(item.getProductName());
        holder.productCodeText.setText(item.getProductId());
        holder.unitText.setText(item.getUnitName());
        // The icon background color is derived from the item code by BitmapUtils.getColor.
        holder.iconLayout.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(item.getCode())));
        holder.priceText.setText(ConvertUtils.getInstance().formatNumber(item.getPrice0()));

        holder.firstPriceText.setText(ConvertUtils.getInstance().formatNumber(item.getPrice1()));
        holder.thirdPriceText.setText(ConvertUtils.getInstance().formatNumber(item.getPrice3()));
        holder.fourthPriceText.setText(ConvertUtils.getInstance().formatNumber(item.getPrice4()));
        holder.fifthPriceText.setText(ConvertUtils.getInstance().formatNumber(item.getPrice5()));
        holder.sixthPriceText.setText(ConvertUtils.getInstance().formatNumber(item.getPrice6()));
        holder.secondPriceText.setText(ConvertUtils.getInstance().formatNumber(item.getPrice2()));

        // Index 0 of customerPrices is not read for labels; the labels start at index 1.
        holder.firstNameText.setText(customerPrices.get(1).getName());
        holder.secondNameText.setText(customerPrices.get(2).getName());
        holder.thirdNameText.setText(customerPrices.get(3).getName());
        holder.fourthNameText.setText(customerPrices.get(4).getName());
        holder.fifthNameText.setText(customerPrices.get(5).getName());
        holder.sixthNameText.setText(customerPrices.get(6).getName());


        // The bind-time position is captured to compare against the position held in ExpandState.
        holder.itemView.setOnClickListener(v -> onToggleExpand(position, holder, v));

        holder.editLayout.setOnClickListener(v -> onPriceClick(item, v));

        String urlToLoad = ImageUrlBuilder.getInstance()
                .buildUrl(item.getProductId(), false) + "?v=" + uniqueId;

        com.squareup.picasso.Picasso.get()
                .load(urlToLoad)
                .transform(new CircleTransformation())
                .error(R.drawable.product)
                .into(holder.iconImage, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        // On failure Picasso shows the product drawable, and padding is applied
                        // around it.
                        ViewHelper.getInstance().applyPadding(holder.iconImage, false);
                    }

                    @Override
                    public void onSuccess() {
                        ((BaseActivity) context).unPaddedView(holder.iconImage);
                    }
                });
    }

    private void onToggleExpand(int currentPosition, PriceListViewHolder holder, View v) {

        // Tapping the same row again flips its body. For example, if row 3 is expanded, a tap on
        // row 3 collapses it and sets the down arrow. The stored position stays 3, so the next tap
        // on row 3 expands it again.
        if (expandState.getPosition() == currentPosition) {
            boolean isExpand = holder.bodyLayout.getVisibility() == View.VISIBLE;

            holder.moreImage.setImageResource(isExpand ? R.drawable.arrow_down : R.drawable.arrow_up);

            holder.bodyLayout.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        } else {

            // For a different row, the previously stored arrow and body are reset before the new
            // row is recorded and expanded.
            if (expandState.getArrow() != null)
                expandState.getArrow().setImageResource(R.drawable.arrow_down);

            expandState.setArrow(holder.moreImage);

            holder.moreImage.setImageResource(R.drawable.arrow_up);

            expandState.setPosition(currentPosition);

            if (expandState.getView() != null)
                expandState.getView().setVisibility(View.GONE);

            holder.bodyLayout.setVisibility(View.VISIBLE);

            expandState.setView(holder.bodyLayout);

            holder.moreImage.setImageResource(R.drawable.arrow_up);
        }
    }

    private void onPriceClick(PriceViewModel item, View v) {

        priceListener.onItemClick(item);
    }

    /**
     * Holds the single expanded row for the whole adapter.
     */
    private static class ExpandState {
        private View view;
        /**
         * Starts at NO_POSITION, which no bound position equals, so the first tap on any row takes
         * the expand branch.
         */
        private int position = RecyclerView.NO_POSITION;
        private AppCompatImageView arrow;

        public AppCompatImageView getArrow() {
            return arrow;
        }

        public int getPosition() {
            return position;
        }

        public View getView() {
            return view;
        }

        public void setArrow(AppCompatImageView arrow) {
            this.arrow = arrow;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setView(View view) {
            this.view = view;
        }
    }
}
