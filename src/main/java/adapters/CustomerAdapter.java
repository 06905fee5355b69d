/*
 * Binds a list of CustomerModel objects into RecyclerView rows, one customer per row, each showing
 * the name, the mobile number or a placeholder, the group name, a balance and an avatar on a
 * tinted background. onCreateViewHolder inflates a row and records two pieces of shared state, the
 * parent's context and the balance text's original color, and onBindViewHolder depends on both.
 * For the balance, a positive credit wins, a positive debit is shown in red with a trailing minus,
 * and the light version hides the balance entirely. Tapping a row hands its customer to the
 * ItemClickListener.
 */
package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import constants.StaticManagerCloud;

import permission.ItemClickListener;

import java.util.List;

import models.general.CustomerModel;

import app.helpers.BitmapUtils;
import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerViewHolder> {
    /**
     * Kept as passed, with no copy, so binding and getItemCount always read the caller's current
     * list.
     */
    private List<CustomerModel> customers;
    private ItemClickListener clickListener;
    /**
     * Set in onCreateViewHolder and read during binding. The image callback casts it to
     * BaseActivity, so the RecyclerView's context must be one.
     */
    private Context context;
    /**
     * Taken from the first inflated row. It is restored on every bind because a recycled row may
     * still carry the red debit color.
     */
    private ColorStateList defaultRemainColor;

    public CustomerAdapter(List<CustomerModel> customers, ItemClickListener clickListener) {
        this.customers = customers;
        this.clickListener = clickListener;
    }

    private void onCustomerClicked(CustomerModel customer, View view) {
        clickListener.onItemClick(customer);
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View customerListItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_list_item, parent, false);
        CustomerViewHolder viewHolder = new CustomerViewHolder(customerListItem);
        // Only the first holder is sampled, which happens before any row has been recolored.
        if (defaultRemainColor == null)
            defaultRemainColor = viewHolder.remainPriceText.getTextColors();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        CustomerModel model = customers.get(position);

        holder.nameText.setText(model.getName());
        // A null mobile number shows the placeholder string instead.
        String code = model.getMobileNo() == null ? context.getString(R.string.empty_three_line) : model.getMobileNo();
        holder.codeText.setText(code);
        holder.groupNameText.setText(model.getCustomerGroupName());
        if (StaticManagerCloud.isLightVersion) {
            holder.remainPriceText.setVisibility(View.GONE);
            holder.remainPriceTitleText.setVisibility(View.GONE);
        } else {
            // Resets any red color left from the row's previous customer before a color is chosen.
            holder.remainPriceText.setTextColor(defaultRemainColor);
            // Credit is checked first. With credit 500 and debit 200 the row shows the formatted
            // "500". With credit 0 and debit 300 it shows the formatted 300 followed by "-" in
            // red.
            if (model.getCredit() > 0)
                holder.remainPriceText.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(model.getCredit())));
            else if (model.getDebit() > 0) {
                holder.remainPriceText.setTextColor(context.getResources().getColor(R.color.md_red_500));
                holder.remainPriceText.setText(ConvertUtils.getInstance().formatNumber(model.getDebit()) + "-");
            } else if (model.getCredit() == 0 || model.getDebit() == 0)
                holder.remainPriceText.setText("0");
        }

        // The URL is built from the customer code. Picasso's memory cache and HTTP cache are
        // bypassed for both reads and writes, so every bind fetches again, and a failed load falls
        // back to the person drawable.
        if (model.isHasPicThumb()) {
            String customerImageUrl = ImageUrlBuilder.getInstance().buildUrl(model.getCode(), true);
            Picasso.get().load(customerImageUrl)
                    .transform(new CircleTransformation())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .error(R.drawable.person)
                    .into(holder.customerImage, new Callback() {
                        // A loaded photo replaces the placeholder, so the padding is removed
                        // through BaseActivity.
                        @Override
                        public void onSuccess() {
                            ((BaseActivity) context).unPaddedView(holder.customerImage);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the padding goes back on around the fallback drawable.
                            ViewHelper.getInstance().applyPadding(holder.customerImage, false);
                        }
                    });
        } else {
            // Cancels any load still pending for this recycled view, so an earlier customer's
            // photo cannot overwrite the placeholder.
            Picasso.get().cancelRequest(holder.customerImage);
            holder.customerImage.setImageDrawable(ViewHelper.getInstance().getTintedDrawable(context, R.drawable.customer, R.color.white));
            ViewHelper.getInstance().applyPadding(holder.customerImage, false);
        }

        // The tint is picked from position + 1, so it follows the row index rather than the
        // customer.
        holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(position + 1)));
        // Set again on every bind so the lambda captures this row's model.
        holder.itemView.setOnClickListener(view -> onCustomerClicked(model, view));
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }
}
