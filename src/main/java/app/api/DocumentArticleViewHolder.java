/*
 * Caches the child views of one document-article list row as package-visible fields that an
 * adapter in the same package reads and changes while binding. Every lookup runs once in the
 * constructor against the row passed in, so each later bind is plain field access. An id absent
 * from that row leaves its field null, and the failure shows up only when binding touches it.
 */
package app.api;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds only view references and no data, so a reused holder keeps whatever the previous bind set
 * until the next bind sets every row value again.
 */
class DocumentArticleViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView coinImage;
    AppCompatImageView typeImage;
    AppCompatImageView moreImage;
    AppCompatImageView divider;
    MaterialTextView titleText;
    MaterialTextView priceText;
    MaterialTextView accountNameText;
    MaterialTextView toText;
    MaterialTextView summaryText;
    MaterialTextView followUpDateText;
    MaterialTextView followUpDateTitleText;
    MaterialTextView moreDetailText;
    LinearLayoutCompat moreDetailLayout;
    LinearLayoutCompat backLayout;
    LinearLayoutCompat mainLayout;

    MaterialTextView commissionText;
    LinearLayoutCompat commissionLayout;

    DocumentArticleViewHolder(View itemView) {
        super(itemView);

        coinImage = itemView.findViewById(R.id.document_article_coin);
        typeImage = itemView.findViewById(R.id.document_article_type_img);
        moreImage = itemView.findViewById(R.id.document_article_more_img);
        divider = itemView.findViewById(R.id.document_article_divider);
        titleText = itemView.findViewById(R.id.document_article_txt_title);
        priceText = itemView.findViewById(R.id.document_article_price);
        accountNameText = itemView.findViewById(R.id.document_article_account_name_txt);
        toText = itemView.findViewById(R.id.document_article_to_txt);
        summaryText = itemView.findViewById(R.id.document_article_summery_txt);
        followUpDateText = itemView.findViewById(R.id.document_article_follow_up_date_txt);
        followUpDateTitleText = itemView.findViewById(R.id.document_article_follow_up_date_txt_title);
        moreDetailText = itemView.findViewById(R.id.document_article_more_detail);
        moreDetailLayout = itemView.findViewById(R.id.document_article_more_detail_lin);
        backLayout = itemView.findViewById(R.id.document_article_back_lin);
        mainLayout = itemView.findViewById(R.id.document_article_main_lin);

        // The commission ids lack the document_article_ prefix, so the inflated row must also
        // contain those commission views.
        commissionText = itemView.findViewById(R.id.txt_commission);
        commissionLayout = itemView.findViewById(R.id.lin_commission);
    }
}
