/*
 * Lets the user choose, in expandable rows, how many units of each sold article to return and at
 * what unit price. Each bind first detaches the count and price TextWatchers the holder got on its
 * previous bind, sets fresh text, then attaches new watchers that write into this article's model.
 * Without that order, setting text for one article would run watchers still bound to another. The
 * plus and minus buttons change the return count and rewrite the count field, which runs the count
 * watcher. Leaving the price field asks for confirmation when the price is above the sale price,
 * and a row tap notifies the listener before showing or hiding the details.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import app.helpers.ConvertUtils;
import app.helpers.TextHelper;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;
import permission.ItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.shop.SaleDocumentArticleModel;

public class ProductReturnAdapter extends RecyclerView.Adapter<ShopReturnViewHolder> {
    private Context context;
    private ItemClickListener listener;
    private List<SaleDocumentArticleModel> items;
    /**
     * Replaced by a fresh random number each time a holder is created and appended to image URLs
     * as a v parameter. A new value gives a URL Picasso has not cached, so the image is fetched
     * again.
     */
    private String cacheSalt;
    /**
     * Only assigned here, so the check near the end of onBindViewHolder hides the details panel on
     * every bind.
     */
    private int selectedPosition = -1;
    /**
     * Each holder maps to the watcher currently on its count field, so the next bind of that
     * holder can remove it. Entries are replaced, never removed, so there is one per created
     * holder.
     */
    private final Map<ShopReturnViewHolder, TextWatcher> countWatchers = new HashMap<>();
    private final Map<ShopReturnViewHolder, TextWatcher> fiWatchers = new HashMap<>();

    public ProductReturnAdapter(List<SaleDocumentArticleModel> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Suppresses the lint check for the Resources.getDrawable call used as the image placeholder
     * below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ShopReturnViewHolder holder, int position) {
        SaleDocumentArticleModel model = items.get(position);

        // On a holder's first bind the maps have no entry for it yet, so nothing is removed.
        holder.countInput.removeTextChangedListener(countWatchers.get(holder));
        holder.fiInput.removeTextChangedListener(fiWatchers.get(holder));

        // The details panel follows the model's collapse flag: true shows it, false hides it.
        holder.linearLayout.setVisibility(model.isCollapse() ? View.VISIBLE : View.GONE);

        long currentAmount = model.getReturnCount();

        holder.fiInput.setText(String.valueOf(model.getPrice()));
        holder.countInput.setText(String.valueOf(currentAmount));

        // The count field's surrounding layout gets the activity font and a suffix of "from", a
        // space and the remaining count, e.g. a remaining count of 5 gives the suffix "from 5".
        TextInputLayout inputLayout = ((BaseActivity) context).getTextLayout(holder.countInput);
        ((BaseActivity) context).changeFont(inputLayout);
        inputLayout.setSuffixText(context.getString(R.string.from) + context.getString(R.string.space) + model.getRemainCount());

        holder.productTitle.setText(model.getProductName());
        holder.returnedText.setText(String.valueOf(model.getReturnCount()));
        holder.remainText.setText(String.valueOf(model.getRemainCount()));
        holder.remainingCount.setText(String.valueOf(model.getRemainCount()));
        holder.unitText.setText(model.getUnitName());
        holder.priceText.setText(ConvertUtils.getInstance().formatNumber(model.getPrice()));
        holder.sumPriceText.setText(ConvertUtils.getInstance().formatNumber(model.getSumPrice()));

        // The static helpers receive this bind's model and holder through the lambdas, so a
        // recycled holder acts on its current article.
        holder.addButton.setOnClickListener(view -> increaseReturnCount(model, holder, view));
        holder.minusButton.setOnClickListener(view -> decreaseReturnCount(model, holder, view));

        holder.linearLayout.setVisibility(model.isCollapse() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onItemToggle(model, holder, v));

        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as returning zero units. Any other text is parsed as a
                // long, so text that is not a whole number throws NumberFormatException.
                if (s.toString().isEmpty()) {
                    model.setReturnCount(0);
                } else if (!TextHelper.getInstance().getEditTextValue(holder.countInput).isEmpty() && Long.parseLong(TextHelper.getInstance().getEditTextValue(holder.countInput)) > model.getRemainAmount()) {
                    // Calling setText inside afterTextChanged runs this watcher again with the
                    // shorter text. E.g. with a remaining amount of 12, typing 125 makes the field
                    // 12, which then passes the check; a single digit over the limit empties the
                    // field.
                    holder.countInput.setText(s.toString().length() > 1 ? s.toString().substring(0, s.toString().length() - 1) : "");
                } else if (model.getRemainCount() > 0) {
                    model.setReturnCount(model.getReturnCount() + Long.parseLong(s.toString()));
                }

                // The labels are written here, before the final assignment below replaces the
                // return count.
                holder.remainText.setText(String.valueOf(model.getRemainCount()));
                holder.returnedText.setText(String.valueOf(model.getReturnCount()));
                holder.remainingCount.setText(String.valueOf(model.getRemainCount()));

                // Whatever the branches did, a non-empty field ends up as the return count. The
                // cursor is moved to the end so typing continues after the last digit.
                if (!TextHelper.getInstance().getEditTextValue(holder.countInput).isEmpty()) {
                    holder.countInput.setSelection(TextHelper.getInstance().getEditTextValue(holder.countInput).length());
                    model.setReturnCount(Long.parseLong(TextHelper.getInstance().getEditTextValue(holder.countInput)));
                }
            }
        };
        holder.countInput.addTextChangedListener(countWatcher);
        countWatchers.put(holder, countWatcher);

        TextWatcher fiWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                // parseCommaLong reads the possibly comma-grouped text, and every edit stores the
                // result as the article's return price.
                long price = ConvertUtils.getInstance().parseCommaLong(holder.fiInput.getText().toString());
                model.setReturnFi(price);
            }
        };
        holder.fiInput.addTextChangedListener(fiWatcher);
        fiWatchers.put(holder, fiWatcher);

        ((BaseActivity) context).correctCurrency(holder.fiInput);
        holder.fiInput.setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChanged(model, holder, v, hasFocus));

        // This overrides the collapse-flag visibility set earlier in the bind.
        if (selectedPosition != position) {
            holder.linearLayout.setVisibility(View.GONE);
        }

        // The salt is the value set by the most recent onCreateViewHolder, so rows bound after a
        // new holder is created ask for a new URL.
        String imageUrl = ImageUrlBuilder.getInstance().buildUrl(model.getProductId(),false) + "?v=" + cacheSalt;
        Picasso.get()
                .load(imageUrl)
                .transform(new CircleTransformation())
                .placeholder(context.getResources().getDrawable(R.drawable.product))
                .into(holder.iconImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        ((BaseActivity) context).unPaddedView(holder.iconImage);
                    }

                    @Override
                    public void onError(Exception ex) {
                        ViewHelper.getInstance().applyPadding(holder.iconImage, false);
                    }
                });
    }


    @Override
    public ShopReturnViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        context = group.getContext();
        // One value is shared by all holders and replaced each time a holder is made.
        cacheSalt = String.valueOf(Math.random());
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_return, group, false);
        return new ShopReturnViewHolder(view);
    }

    /**
     * Only adds while units remain. Rewriting the field runs the count watcher, which sets the
     * return count from the field, e.g. 2 becomes 3 and the field reads 3.
     */
    private static void increaseReturnCount(SaleDocumentArticleModel model, ShopReturnViewHolder holder, View v) {
        if (model.getRemainCount() > 0) {
            model.setReturnCount(model.getReturnCount() + 1);
            holder.countInput.setText(String.valueOf(model.getReturnCount()));
        }
    }

    /**
     * Stops at zero, so the count never goes negative through this button.
     */
    private static void decreaseReturnCount(SaleDocumentArticleModel model, ShopReturnViewHolder holder, View v) {
        if (model.getReturnCount() > 0) {
            model.setReturnCount(model.getReturnCount() - 1);
            holder.countInput.setText(String.valueOf(model.getReturnCount()));
        }
    }

    /**
     * The listener runs before the collapse flag is read, so any change it makes to the flag
     * decides whether the details open or close.
     */
    private void onItemToggle(SaleDocumentArticleModel model, ShopReturnViewHolder holder, View v) {
        listener.onItemClick(model);
        updateDetailsVisibility(holder, model.isCollapse(), model);
    }

    /**
     * Checked only when focus leaves the field. A price above the sale price opens a yes/no
     * dialog; otherwise the entered price is stored at once. E.g. with a sale price of 1200 and
     * 12000 entered, the dialog appears.
     */
    private void onPriceFocusChanged(SaleDocumentArticleModel model, ShopReturnViewHolder holder, View v, boolean hasFocus) {
        if (!hasFocus) {
            String priceText = ((TextInputEditText) v).getText().toString();
            if (ConvertUtils.getInstance().parseCommaLong(priceText) > model.getPrice()) {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(R.string.sale_price)
                        .setMessage(R.string.confirm_extra_return_fi)
                        .setNegativeButton(R.string.no, (di, i) -> undoLastDigit(holder, priceText, di, i))
                        .setPositiveButton(R.string.yes, (di, i) -> applyReturnFi(model, priceText, di, i))
                        .show();
            } else {
                model.setReturnFi(ConvertUtils.getInstance().parseCommaLong(priceText));
            }
        }
    }

    private static void undoLastDigit(ShopReturnViewHolder holder, String priceText, DialogInterface dialog, int which) {
        // Drops the last character of the entered text and refocuses, so 12000 becomes 1200 and
        // the user can keep editing.
        holder.fiInput.setText(priceText.substring(0, priceText.length() - 1));
        holder.fiInput.requestFocus();
    }

    private static void applyReturnFi(SaleDocumentArticleModel model, String priceText, DialogInterface dialog, int which) {
        model.setReturnFi(ConvertUtils.getInstance().parseCommaLong(priceText));
    }

    /**
     * The collapse flag is passed in by onItemToggle after the listener has run.
     */
    private void updateDetailsVisibility(ShopReturnViewHolder holder, boolean isCollapsed, SaleDocumentArticleModel article) {
        if (isCollapsed) {
            holder.countInput.requestFocus();
            holder.linearLayout.setVisibility(View.VISIBLE);
            long price = article.getPrice();
            // Setting this text runs the price watcher, so opening the details resets the
            // article's return price to the sale price.
            holder.fiInput.setText(String.valueOf(price));
            holder.returnedText.setText(String.valueOf(article.getReturnCount()));
            holder.remainText.setText(String.valueOf(article.getRemainCount()));
            holder.remainingCount.setText(String.valueOf(article.getRemainCount()));
            holder.unitText.setText(article.getUnitName());
            holder.priceText.setText(ConvertUtils.getInstance().formatNumber(article.getPrice()));
            holder.sumPriceText.setText(ConvertUtils.getInstance().formatNumber(article.getSumPrice()));
        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }
    }
}
