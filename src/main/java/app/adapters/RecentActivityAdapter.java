/*
 * Shows recently used screens as rows with a caption and a round icon on a tinted background, and
 * reopens a row's screen when it is tapped. Factor entries parse their stored JSON parameters into
 * a MenuModel and take the icon and colour of its parent document type. Store entries show a
 * product icon, and all other entries show a person icon, each on a colour picked from the row
 * position. A tap resolves the stored class name, puts the parsed menu in
 * StaticManagerCloud.selectedMenu and starts that activity.
 */
package app.adapters;

import json.JsonConverter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import java.util.List;

import app.helpers.BitmapUtils;
import app.helpers.ViewHelper;
import androidx.core.content.ContextCompat;
import models.general.MenuModel;
import models.general.RecentActivityModel;
import date.CurrentDateTime;
import common.AppEnums;

public class RecentActivityAdapter extends RecyclerView.Adapter<RecentActivityViewHolder> {

    private List<RecentActivityModel> recentActivities;
    private Context context;

    public RecentActivityAdapter(List<RecentActivityModel> recentActivities, Context context) {
        this.recentActivities = recentActivities;
        this.context = context;
    }

    @Override
    public RecentActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recent_activity_item, parent, false);
        return new RecentActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentActivityViewHolder holder, int position) {
        RecentActivityModel model = recentActivities.get(position);
        holder.nameText.setText(model.getCaption());
        switch (model.getFormKey()) {
            case "Factor":
                JsonConverter jsonConverter = new JsonConverter();
                // The parameters are JSON for a MenuModel, and its parent document type gives both
                // the icon resource and the background colour resource.
                MenuModel menu = jsonConverter.fromJson(model.getParameters(), MenuModel.class);
                AppEnums.DocumentType documentType = menu.getDocumentTypeParent();
                Drawable productImage = ContextCompat.getDrawable(context, documentType.getIconRes());
                holder.circleImage.setImageDrawable(productImage);
                ViewHelper.getInstance().applyPadding(holder.circleImage, false);
                holder.background.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(documentType.getColorRes())));
                break;
            case "Store":
                productImage = ViewHelper.getInstance().getTintedDrawable(context, R.drawable.product, R.color.white);
                holder.circleImage.setImageDrawable(productImage);
                ViewHelper.getInstance().applyPadding(holder.circleImage, false);
                // The colour index is position + 1, so row 0 uses index 1, row 1 uses index 2, and
                // so on.
                holder.background.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().colorForIndex(position + 1)));
                break;
            default:
                productImage = ViewHelper.getInstance().getTintedDrawable(context, R.drawable.person, R.color.white);
                holder.circleImage.setImageDrawable(productImage);
                ViewHelper.getInstance().applyPadding(holder.circleImage, false);
                holder.background.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().colorForIndex(position + 1)));
                break;
        }
        holder.itemView.setOnClickListener(v -> onRecentClick(model, v));
    }


    private void onRecentClick(RecentActivityModel model, View v) {
        launchActivity(model);
    }

    private void launchActivity(RecentActivityModel model) {
        Intent intent = null;
        try {
            // The class name is resolved by reflection; if no such class exists, the stack trace
            // is printed and nothing is stored or opened.
            intent = new Intent(context, Class.forName(model.getClassName()));
            // Factor screens also receive the current date as SELECTED_DATE.
            if (model.getFormKey().equals("Factor"))
                intent.putExtra("SELECTED_DATE", new CurrentDateTime().getCurrentDate());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The selected menu is stored before the activity starts, so it is already in place when
        // the new screen opens.
        StaticManagerCloud.selectedMenu = new JsonConverter().fromJson(model.getParameters(), MenuModel.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return recentActivities != null ? recentActivities.size() : 0;
    }

}
