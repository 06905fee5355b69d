/*
 * Binds the treasury article details fragment layout and keeps typed references to 32 of its views
 * under a LinearLayoutCompat root. The views are a pay-receive card with its title text, a card
 * plus recycler plus title for each of the cash, cheque, income and POS sections, six header
 * images, two linear containers, and the document header texts for code, date, description,
 * exporter, source, price, type and currency. The only inflate overload here takes the parent and
 * attach flag explicitly. It builds the root from fragment_treasury_trs_article_details and passes
 * it to bind. bind resolves every child in a fixed order and constructs the holder only when all
 * are present. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class TreasuryArticleDetailsBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from activity_pay_receive_detail_card. It and the title text below are the only ids here
   * with the activity_ prefix, so they are checked first.
   */
  @NonNull
  public final CardView payReceiveDetailCard;

  /**
   * The field keeps the Tile spelling of its id, activity_pay_receive_detail_txt_tile.
   */
  @NonNull
  public final MaterialTextView payReceiveDetailTile;

  /**
   * The cash, cheque, income and POS sections each get a CardView here, plus a RecyclerView and a
   * title text further down. These are bound from the card_, recycler_ and txt_..._title ids of
   * the same section name.
   */
  @NonNull
  public final CardView cashDetailCard;

  @NonNull
  public final CardView chequeDetailCard;

  @NonNull
  public final CardView incomeDetailCard;

  @NonNull
  public final CardView posDetailCard;

  /**
   * Six images follow, from img_close through img_more_detail. Each must be an AppCompatImageView
   * or a subclass in the layout, or bind fails on the cast.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final AppCompatImageView dateImage;

  @NonNull
  public final AppCompatImageView documentTypeImage;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final AppCompatImageView moreDetailImage;

  /**
   * Two containers, from lin_doc_type_back_detail and lin_more_detail. Both are
   * LinearLayoutCompat, the same type as the root, so a plain LinearLayout at either id would fail
   * the cast.
   */
  @NonNull
  public final LinearLayoutCompat docTypeBackLayout;

  @NonNull
  public final LinearLayoutCompat moreDetailLayout;

  /**
   * One recycler per payment section. Each must exist in the layout even if its section shows no
   * rows, since bind rejects any absent view.
   */
  @NonNull
  public final RecyclerView cashPaymentRecycler;

  @NonNull
  public final RecyclerView chequePaymentRecycler;

  @NonNull
  public final RecyclerView incomeRecycler;

  @NonNull
  public final RecyclerView posPaymentRecycler;

  @NonNull
  public final MaterialTextView cashDetailTitle;

  @NonNull
  public final MaterialTextView chequeDetailTitle;

  /**
   * currencyType through documentType are header texts, each a MaterialTextView bound from the
   * txt_ id of the matching name.
   */
  @NonNull
  public final MaterialTextView currencyType;

  /**
   * Bound as a MaterialTextView from txt_doc_divider, so any code that styles or hides it works on
   * a text view.
   */
  @NonNull
  public final MaterialTextView docDivider;

  @NonNull
  public final MaterialTextView docTitle;

  @NonNull
  public final MaterialTextView documentCode;

  @NonNull
  public final MaterialTextView documentDate;

  @NonNull
  public final MaterialTextView documentDesc;

  @NonNull
  public final MaterialTextView documentExporter;

  @NonNull
  public final MaterialTextView documentFrom;

  @NonNull
  public final MaterialTextView documentPrice;

  @NonNull
  public final MaterialTextView documentType;

  /**
   * The last two section titles, for income and POS, complete the four txt_..._title fields that
   * pair with the cards and recyclers above.
   */
  @NonNull
  public final MaterialTextView incomeDetailTitle;

  @NonNull
  public final MaterialTextView posDetailTitle;

  /**
   * Takes the root plus 32 views in the same order bind resolves them. Many parameters share a
   * type, so two swapped arguments of the same type would still compile. The order here and in
   * bind's return statement must stay aligned.
   */
  private TreasuryArticleDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView payReceiveDetailCard, @NonNull MaterialTextView payReceiveDetailTile,
      @NonNull CardView cashDetailCard, @NonNull CardView chequeDetailCard,
      @NonNull CardView incomeDetailCard, @NonNull CardView posDetailCard,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView coinImage,
      @NonNull AppCompatImageView dateImage, @NonNull AppCompatImageView documentTypeImage,
      @NonNull AppCompatImageView moreImage, @NonNull AppCompatImageView moreDetailImage,
      @NonNull LinearLayoutCompat docTypeBackLayout,
      @NonNull LinearLayoutCompat moreDetailLayout,
      @NonNull RecyclerView cashPaymentRecycler, @NonNull RecyclerView chequePaymentRecycler,
      @NonNull RecyclerView incomeRecycler, @NonNull RecyclerView posPaymentRecycler,
      @NonNull MaterialTextView cashDetailTitle, @NonNull MaterialTextView chequeDetailTitle,
      @NonNull MaterialTextView currencyType, @NonNull MaterialTextView docDivider,
      @NonNull MaterialTextView docTitle, @NonNull MaterialTextView documentCode,
      @NonNull MaterialTextView documentDate, @NonNull MaterialTextView documentDesc,
      @NonNull MaterialTextView documentExporter, @NonNull MaterialTextView documentFrom,
      @NonNull MaterialTextView documentPrice, @NonNull MaterialTextView documentType,
      @NonNull MaterialTextView incomeDetailTitle, @NonNull MaterialTextView posDetailTitle) {
    this.rootView = rootView;
    this.payReceiveDetailCard = payReceiveDetailCard;
    this.payReceiveDetailTile = payReceiveDetailTile;
    this.cashDetailCard = cashDetailCard;
    this.chequeDetailCard = chequeDetailCard;
    this.incomeDetailCard = incomeDetailCard;
    this.posDetailCard = posDetailCard;
    this.closeImage = closeImage;
    this.coinImage = coinImage;
    this.dateImage = dateImage;
    this.documentTypeImage = documentTypeImage;
    this.moreImage = moreImage;
    this.moreDetailImage = moreDetailImage;
    this.docTypeBackLayout = docTypeBackLayout;
    this.moreDetailLayout = moreDetailLayout;
    this.cashPaymentRecycler = cashPaymentRecycler;
    this.chequePaymentRecycler = chequePaymentRecycler;
    this.incomeRecycler = incomeRecycler;
    this.posPaymentRecycler = posPaymentRecycler;
    this.cashDetailTitle = cashDetailTitle;
    this.chequeDetailTitle = chequeDetailTitle;
    this.currencyType = currencyType;
    this.docDivider = docDivider;
    this.docTitle = docTitle;
    this.documentCode = documentCode;
    this.documentDate = documentDate;
    this.documentDesc = documentDesc;
    this.documentExporter = documentExporter;
    this.documentFrom = documentFrom;
    this.documentPrice = documentPrice;
    this.documentType = documentType;
    this.incomeDetailTitle = incomeDetailTitle;
    this.posDetailTitle = posDetailTitle;
  }

  /**
   * Returns the root that bind received, already cast to LinearLayoutCompat.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A null parent is accepted only when attachToParent is false, because attaching calls addView
   * on the parent.
   */
  @NonNull
  public static TreasuryArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. The actual attaching happens
    // in the addView below.
    View root = inflater.inflate(R.layout.fragment_treasury_trs_article_details, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws on a missing view, the root remains
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasuryArticleDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, so the reported view is the first
      // absent one in that order. For example, with both img_coin and txt_doc_title absent, the
      // message names img_coin.
      id = R.id.activity_pay_receive_detail_card;
      CardView payReceiveDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (payReceiveDetailCard == null) {
        break missingId;
      }

      id = R.id.activity_pay_receive_detail_txt_tile;
      // A view found under this id that is not a MaterialTextView throws ClassCastException here,
      // not the missing-view NullPointerException.
      MaterialTextView payReceiveDetailTile = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (payReceiveDetailTile == null) {
        break missingId;
      }

      id = R.id.card_cash_detail;
      // The four section cards are checked together, before any image, so a missing card is
      // reported ahead of any missing image.
      CardView cashDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cashDetailCard == null) {
        break missingId;
      }

      id = R.id.card_cheque_detail;
      CardView chequeDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (chequeDetailCard == null) {
        break missingId;
      }

      id = R.id.card_income_detail;
      CardView incomeDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailCard == null) {
        break missingId;
      }

      id = R.id.card_pos_detail;
      CardView posDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (posDetailCard == null) {
        break missingId;
      }

      id = R.id.img_close;
      // From here the six image lookups run. A plain ImageView at any of these ids would pass the
      // null check only to fail the AppCompatImageView cast.
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_coin;
      AppCompatImageView coinImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.img_date;
      AppCompatImageView dateImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.img_document_type;
      AppCompatImageView documentTypeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (documentTypeImage == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView moreImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.img_more_detail;
      AppCompatImageView moreDetailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreDetailImage == null) {
        break missingId;
      }

      id = R.id.lin_doc_type_back_detail;
      // Both containers must be LinearLayoutCompat. The root's own type is checked only later, at
      // the constructor call.
      LinearLayoutCompat docTypeBackLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (docTypeBackLayout == null) {
        break missingId;
      }

      id = R.id.lin_more_detail;
      LinearLayoutCompat moreDetailLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (moreDetailLayout == null) {
        break missingId;
      }

      id = R.id.recycler_cash_payment;
      // The recycler lookups come after the containers. An absent recycler stops binding even when
      // the card around it was found.
      RecyclerView cashPaymentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_cheque_payment;
      RecyclerView chequePaymentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chequePaymentRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_income;
      RecyclerView incomeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (incomeRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_pos_payment;
      RecyclerView posPaymentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (posPaymentRecycler == null) {
        break missingId;
      }

      id = R.id.txt_cash_detail_title;
      // The section titles interleave with the header texts only because of the alphabetical
      // order. When every view exists, the order has no effect on the result.
      MaterialTextView cashDetailTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (cashDetailTitle == null) {
        break missingId;
      }

      id = R.id.txt_cheque_detail_title;
      MaterialTextView chequeDetailTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (chequeDetailTitle == null) {
        break missingId;
      }

      id = R.id.txt_currency_type;
      MaterialTextView currencyType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyType == null) {
        break missingId;
      }

      id = R.id.txt_doc_divider;
      // docDivider must be a MaterialTextView in the layout, like the other txt_ views, or this
      // cast throws.
      MaterialTextView docDivider = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (docDivider == null) {
        break missingId;
      }

      id = R.id.txt_doc_title;
      MaterialTextView docTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.txt_document_code;
      MaterialTextView documentCode = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentCode == null) {
        break missingId;
      }

      id = R.id.txt_document_date;
      MaterialTextView documentDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentDate == null) {
        break missingId;
      }

      id = R.id.txt_document_desc;
      MaterialTextView documentDesc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentDesc == null) {
        break missingId;
      }

      id = R.id.txt_document_exporter;
      MaterialTextView documentExporter = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentExporter == null) {
        break missingId;
      }

      id = R.id.txt_document_from;
      MaterialTextView documentFrom = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentFrom == null) {
        break missingId;
      }

      id = R.id.txt_document_price;
      MaterialTextView documentPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentPrice == null) {
        break missingId;
      }

      id = R.id.txt_document_type;
      MaterialTextView documentType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.txt_income_detail_title;
      MaterialTextView incomeDetailTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailTitle == null) {
        break missingId;
      }

      id = R.id.txt_pos_detail_title;
      // This is the final lookup. Reaching the return means all 32 children resolved to non-null
      // views of the expected types.
      MaterialTextView posDetailTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (posDetailTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat runs only after every child is found. A root of
      // another type throws here even when no child is missing.
      return new TreasuryArticleDetailsBinding((LinearLayoutCompat) rootView, payReceiveDetailCard,
          payReceiveDetailTile, cashDetailCard, chequeDetailCard, incomeDetailCard, posDetailCard,
          closeImage, coinImage, dateImage, documentTypeImage, moreImage, moreDetailImage,
          docTypeBackLayout, moreDetailLayout, cashPaymentRecycler, chequePaymentRecycler,
          incomeRecycler, posPaymentRecycler, cashDetailTitle, chequeDetailTitle, currencyType,
          docDivider, docTitle, documentCode, documentDate, documentDesc, documentExporter,
          documentFrom, documentPrice, documentType, incomeDetailTitle, posDetailTitle);
    }
    // Example: if txt_document_price is absent and every earlier id resolved, id still holds that
    // entry. The message ends with id/txt_document_price in getResourceName's package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
