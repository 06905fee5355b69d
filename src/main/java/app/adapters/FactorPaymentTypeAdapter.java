/*
 * Lists payments in one of two modes chosen at construction. In factor mode each row shows a
 * FactorPaymentModel amount with a fixed icon and tint. Otherwise each row shows a
 * TrsDocumentArticleViewModel, whose payment type selects the icon, tint and title, and whose
 * delete icon reports the article to the PaymentClickListener. getItemCount reads only the list
 * that matches the mode. The context is captured in onCreateViewHolder and used during binding to
 * resolve colors.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.TrsDocumentArticleViewModel;
import models.shop.FactorPaymentModel;

import app.helpers.ConvertUtils;

import common.AppEnums;

import permission.PaymentClickListener;

public class FactorPaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeViewHolder> {

    private Context context;
    private final List<TrsDocumentArticleViewModel> articles;
    private final List<FactorPaymentModel> factorPayments;
    private final PaymentClickListener listener;
    private Boolean isFactorMode;

    public FactorPaymentTypeAdapter(List<TrsDocumentArticleViewModel> articles, List<FactorPaymentModel> factorPayments, Boolean isFactorMode, PaymentClickListener listener) {
        this.articles = articles;
        this.factorPayments = factorPayments;
        this.listener = listener;
        this.isFactorMode = isFactorMode;
    }

    @Override
    public PaymentTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Binding reads colors through this context, so a holder has to be created before its
        // first bind.
        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.factor_payment_type_item, parent, false);

        return new PaymentTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentTypeViewHolder holder, int position) {
        int imgType;
        int imgTypeRes;

        if (isFactorMode) {
            // Factor mode uses the fixed type value 5 for both color and icon, so every row looks
            // the same; this branch sets no title, delete click or divider.
            imgType = AppEnums.colorFor(5);
            imgTypeRes = AppEnums.iconFor(5);
            FactorPaymentModel factorPayment = factorPayments.get(position);
            holder.priceText.setText(ConvertUtils.getInstance().formatNumber(factorPayment.getAmount()));
            holder.typeImage.setImageResource(imgTypeRes);
            holder.backLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(imgType)));

        } else {
            TrsDocumentArticleViewModel article = articles.get(position);
            // The article's type picks the tint color and icon; the same value is then compared
            // with the payment type enum to choose the title.
            imgType = AppEnums.colorFor(article.getTrsType().intValue());
            imgTypeRes = AppEnums.iconFor(article.getTrsType().intValue());

            // Cash and cheque rows show the cash desk name as title, and bank rows show the bank
            // name; any other type sets only the icon and tint.
            if (article.getTrsType() == AppEnums.PaymentType.Cash.getValue()) {
                holder.priceText.setText(ConvertUtils.getInstance().formatNumber(article.getPrice().toString()));
                holder.titleText.setText(article.getCashDeskName());
            } else if (article.getTrsType() == AppEnums.PaymentType.Bank.getValue()) {
                holder.priceText.setText(ConvertUtils.getInstance().formatNumber(article.getPrice().toString()));
                holder.titleText.setText(article.getBankName());
            } else if (article.getTrsType() == AppEnums.PaymentType.Cheque.getValue()) {
                holder.priceText.setText(ConvertUtils.getInstance().formatNumber(article.getPrice().toString()));
                holder.titleText.setText(article.getCashDeskName());
            }
            holder.typeImage.setImageResource(imgTypeRes);
            holder.backLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(imgType)));
            // The lambda captures the article bound here, so a later click reports this article
            // together with the holder's delete icon.
            holder.deleteImage.setOnClickListener(view -> {
                onItemClicked(article, holder, view);
            });

            // The divider is hidden only under the last article; with three articles it shows
            // under rows 0 and 1.
            holder.dividerImage.setVisibility(position == articles.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {

        return isFactorMode ? factorPayments.size() : articles.size();
    }

    /**
     * The clicked view v is not passed on; the listener receives the holder's delete image
     * instead.
     */
    private void onItemClicked(TrsDocumentArticleViewModel article, PaymentTypeViewHolder holder, View v) {


        listener.onPaymentClick(article, holder.deleteImage);

    }
}
