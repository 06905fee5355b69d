/*
 * Lists sale documents on the tablet transactions screen, one row per SaleDocumentDetailModel.
 * Each bind tints the icon background and coin image with the colour of the document's factor-type
 * parent, formats the total, and builds that row's popup menu. A row tap goes to the details
 * listener. The more button opens the popup, and onPopupItemSelected maps the chosen index to one
 * of five listeners: show, share and delete get the factor serial, while details and copy get the
 * whole model.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;
import permission.ItemClickListener;

import models.shop.SaleDocumentDetailModel;

import tools.Common;

import view.shop.ShopReturnFactorListActivity;

import common.AppEnums;

public class SaleDocumentAdapter extends RecyclerView.Adapter<SaleDocumentViewHolder> {
    private final List<SaleDocumentDetailModel> items;
    /**
     * Each listener is called with either a Long serial or a SaleDocumentDetailModel, depending on
     * the action, so implementations must cast to the right type.
     */
    private final ItemClickListener onDetails, onDelete, onShow, onShare, onCopy;
    /**
     * When true, the copy entry is left out of the popup for documents that are not store sales.
     */
    private final boolean copyHidden;
    /**
     * Taken from the parent in onCreateViewHolder and used by every bind for strings, drawables
     * and the return-list activity check.
     */
    private Context context;

    public SaleDocumentAdapter(final List<SaleDocumentDetailModel> items, final ItemClickListener onDetails,
                               final ItemClickListener onDelete, final ItemClickListener onShow, final ItemClickListener onShare, final ItemClickListener onCopy, final boolean copyHidden) {
        this.items = items;
        this.onDetails = onDetails;
        this.onDelete = onDelete;
        this.onShow = onShow;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.copyHidden = copyHidden;

    }


    @Override
    public void onBindViewHolder(final SaleDocumentViewHolder holder, int position) {
        // The currency label comes from the shared login info, so every row shows the same one.
        holder.priceCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        SaleDocumentDetailModel saleDocumentDetailModel = items.get(position);
        // Colour and icon are resource ids from the factor-type parent; the colour tints both the
        // icon background and the coin image.
        int color = saleDocumentDetailModel.getFactorTypeParent().getColorRes();
        int icon = saleDocumentDetailModel.getFactorTypeParent().getIconRes();
        LinearLayout linearLayout = holder.imageBackground;
        Drawable drawable = ViewHelper.getInstance().tintDrawable(context, linearLayout.getBackground(), color);
        linearLayout.setBackground(drawable);
        // Padding is applied on every bind, so each row's icon gets the same padded look.
        ViewHelper.getInstance().applyPadding(holder.factorImage, false);
        holder.factorImage.setImageDrawable(ContextCompat.getDrawable(context, icon));
        long totalPrice = saleDocumentDetailModel.getTotalPrice();
        holder.priceView.setText(ConvertUtils.getInstance().formatNumber(totalPrice));

        holder.customerNameView.setText(saleDocumentDetailModel.getCustomerName());
        // The slash separator shows when there is a name or a non-zero total; for example a null
        // name with a total of 0 hides it.
        int nameContentVisibility = saleDocumentDetailModel.getCustomerName() != null || totalPrice != 0 ? View.VISIBLE : View.GONE;
        holder.slashView.setVisibility(nameContentVisibility);
        // Only the return-factor list adds the time after the Persian date, joined with the space
        // string resource.
        if (context instanceof ShopReturnFactorListActivity) {
            String returnTotalPriceDate = saleDocumentDetailModel.getFactorDatePersian() + context.getString(R.string.space) + saleDocumentDetailModel.getFactorTime();
            holder.timeView.setText(returnTotalPriceDate);
        } else {
            holder.timeView.setText(saleDocumentDetailModel.getFactorDatePersian());
        }
        holder.factorNumberView.setText(String.valueOf(saleDocumentDetailModel.getFactorSerial()));
        holder.itemView.setOnClickListener(view -> onItemClick(saleDocumentDetailModel, view));
        Drawable tintedDrawable = ViewHelper.getInstance().getTintedDrawable(context, R.drawable.coins, color);
        holder.coinImage.setImageDrawable(tintedDrawable);
        // The popup entries are rebuilt per row because they depend on the document's sale system
        // and on copyHidden.
        List<String> itemList = new ArrayList<>();
        itemList.add(context.getString(R.string.show));
        itemList.add(context.getString(R.string.share));
        // Store-sale documents get only show and share; other documents add details and delete,
        // and then copy unless it is hidden. Because entries are added in this order, indexes 0 to
        // 4 always mean show, share, details, delete and copy.
        if (saleDocumentDetailModel.getSaleSystem() != AppEnums.SaleSystem.SaleStore) {
            itemList.add(context.getString(R.string.factor_details));
            itemList.add(context.getString(R.string.delete));
            if (!copyHidden) {
                itemList.add(context.getString(R.string.copy_factor));
            }
        }
        holder.moreButton.setOnClickListener(view -> onMoreClick(saleDocumentDetailModel, itemList, view));
    }

    @Override
    public SaleDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.shop_main_transact_tablet_item, parent, false);
        return new SaleDocumentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClick(final SaleDocumentDetailModel model, View view) {
        onDetails.onClick(model);
    }

    private void onMoreClick(final SaleDocumentDetailModel model, final List<String> itemList, View view) {
        // The serial is read when the more button is pressed, from the model captured at bind
        // time.
        Long factorSerialNumber = model.getFactorSerial();
        Common.get().popUpItemCreate(view, itemList, index -> onPopupItemSelected(factorSerialNumber, model, index));
    }

    // index follows the order of the popup items built in onBindViewHolder
    private void onPopupItemSelected(final Long factorSerialNumber, final SaleDocumentDetailModel model, final Object index) {
        // An index above 4 matches no case and is ignored; a store-sale row can only produce 0 or
        // 1, since its popup has two entries.
        switch ((int) index) {
            case 0:
                onShow.onClick(factorSerialNumber);
                break;
            case 1:
                onShare.onClick(factorSerialNumber);
                break;
            case 2:
                onDetails.onClick(model);
                break;
            case 3:
                onDelete.onClick(factorSerialNumber);
                break;
            case 4:
                onCopy.onClick(model);
                break;
        }
    }

}
