/*
 * Lists POS open/close records. Each row shows a lock or open-lock icon on an orange or green
 * tinted container, depending on whether the record is closed. It also shows the logged-in user's
 * code and base currency from the shared login info, the record's user name, a formatted amount,
 * and Persian open and close dates. Row taps go to itemClickListener, a public field set after
 * construction that may stay null.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import java.util.List;

import models.shop.PosOpenCloseAnswerModel;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import com.squareup.picasso.Callback;

public class PosOpenCloseAdapter extends RecyclerView.Adapter<CashDeskDocViewHolder> {
    List<PosOpenCloseAnswerModel> posModels;
    Context context;
    /**
     * Optional; onPosItemClicked ignores taps while this is null.
     */
    public OnPosItemClickListener itemClickListener;

    //<editor-fold desc="constructor">
    public PosOpenCloseAdapter(Context context, List<PosOpenCloseAnswerModel> posModels){
        this.context = context;
        this.posModels = posModels;
    }
    //</editor-fold>

    //<editor-fold desc="adapter overrides">
    @Override
    public CashDeskDocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_cash_desc_doc_item,parent,false);
        return new CashDeskDocViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return posModels.size();
    }

    @Override
    public void onBindViewHolder(CashDeskDocViewHolder holder, int i) {
        // The currency name and desk number come from the global login info, not from the record,
        // so every row shows the same values.
        holder.currencyNameText.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());

        if(posModels.get(i).isClosed()){ //POS is close...
            applyLockStatus(R.color.orange_lock,R.drawable.lock,holder);
        }else{ //POS is open ...
            applyLockStatus(R.color.green_lock,R.drawable.ic_lock_open,holder);
        }
        holder.deskNumberText.setText(StaticManagerCloud.loginInfoModel.getUserCode());
        holder.deskPhoneText.setText(posModels.get(i).getUserName());
        // The value is converted with String.valueOf before formatNumber formats it for display.
        holder.amountText.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(posModels.get(i).getMoredeEntezar())));
        holder.openDateText.setText(posModels.get(i).getStartDatePersian());
        holder.closeDateText.setText(posModels.get(i).getFinishDatePersian());
        holder.itemView.setOnClickListener(v-> onPosItemClicked(i,v));
    }
    //</editor-fold>

    //<editor-fold desc="private methods">
    private void applyLockStatus(int colorId, int drawableRes, CashDeskDocViewHolder holder) {
        // Picasso loads the local drawable resource into the icon. On failure it shows the person
        // drawable and applies padding.
        Picasso.get().load(drawableRes).error(R.drawable.person).into(holder.docImage, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                ViewHelper.getInstance().applyPadding(holder.docImage,false);
            }
        });
        // SRC_ATOP paints the colour over the container's existing background. The drawable is
        // then set back on the view so the change is displayed.
        Drawable background = holder.imageContainer.getBackground();
        background.setColorFilter(context.getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP);
        holder.imageContainer.setBackground(background);
    }

    private void onPosItemClicked(int position,View v){
        if (itemClickListener != null){
            itemClickListener.onItemClick(posModels.get(position));
        }
    }
    //</editor-fold>
}
