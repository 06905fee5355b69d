/*
 * Shows calculated return lines for confirmation, each with name, amount, formatted unit price,
 * toll plus tax, formatted net price and a round product image. The delete button takes the model
 * out of the list given to the constructor and redraws every row. That list is held by reference,
 * so the caller sees the removal too.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;

import java.util.List;

import models.shop.CalculatedFactorPriceViewModel;

public class ReturnProductVerifyAdapter extends RecyclerView.Adapter<ReturnVerifyViewHolder> {

    private List<CalculatedFactorPriceViewModel> models;
    private Context context;
    /**
     * Replaced with a new random value for each created holder and added to image URLs as a v
     * parameter, so a URL Picasso has not seen forces a fresh fetch.
     */
    private String cacheSalt;

    public ReturnProductVerifyAdapter(List<CalculatedFactorPriceViewModel> models) {
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(ReturnVerifyViewHolder holder, int position) {
        CalculatedFactorPriceViewModel model = models.get(position);

        holder.nameText.setText(model.getProductName());
        holder.countText.setText(String.valueOf(model.getAmount()));
        holder.priceText.setText(ConvertUtils.getInstance().formatNumber(model.getPrice()));

        // Toll and tax are added and shown without formatting. E.g. a toll of 200 and a tax of 900
        // shows 1100, while the price fields use ConvertUtils formatting.
        long subtotal = model.getToll() + model.getTax();
        holder.upPriceText.setText(String.valueOf(subtotal));
        holder.totalPriceText.setText(ConvertUtils.getInstance().formatNumber(model.getNetPrice()));

        // Removal is by model rather than by position, so the right line goes even after earlier
        // rows have been removed.
        holder.deleteButton.setOnClickListener(v -> removeItem(model, v));

        String imageUrl = ImageUrlBuilder.getInstance().buildUrl(model.getProductId(), false) + "?v=" + cacheSalt;
        Picasso.get()
                .load(imageUrl)
                .transform(new CircleTransformation())
                .placeholder(R.drawable.product)
                .into(holder.icon, new Callback() {
                    // Needs the context stored in onCreateViewHolder to be a BaseActivity.
                    @Override
                    public void onSuccess() {
                        ((BaseActivity) context).unPaddedView(holder.icon);
                    }

                    @Override
                    public void onError(Exception ex) {
                        ViewHelper.getInstance().applyPadding(holder.icon, false);
                    }
                });
    }

    @Override
    public ReturnVerifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        cacheSalt = String.valueOf(Math.random());
        View view = LayoutInflater.from(context).inflate(R.layout.item_return_product_verify, parent, false);
        return new ReturnVerifyViewHolder(view);
    }

    private void removeItem(CalculatedFactorPriceViewModel model, View view) {
        models.remove(model);
        // List.remove(Object) drops the first element equal to the model. The whole list is then
        // rebound because the removed position is not tracked.
        notifyDataSetChanged();
    }
}
