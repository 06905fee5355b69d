/*
 * Fills a grid of tiles from GridItemModel entries and passes a tapped tile's model to the
 * ItemClickListener given at construction. getView reuses a recycled view when one is given and
 * writes the item name. It then picks the icon: three fixed image ids select the trading, blog or
 * help drawable, and any other value is passed on as a drawable resource to be tinted blue-grey.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.helpers.ViewHelper;
import models.GridItemModel;
import permission.ItemClickListener;

public class GridAdapter extends ArrayAdapter<GridItemModel> {

    Context context;
    ItemClickListener listener;

    public GridAdapter(Context context, List<GridItemModel> services, ItemClickListener listener) {
        // Passing 0 as the layout resource works here because getView is overridden and inflates
        // its own layout.
        super(context, 0, services);
        this.context = context;
        this.listener = listener;
    }

    private void onItemClick(GridItemModel item, View v) {
        listener.onItemClick(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled, so text, image and click listener are all
        // set on every call to replace the previous item's values.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.gride_item, parent, false);
        final GridItemModel service = getItem(position);
        TextView serviceName = (MaterialTextView) convertView.findViewById(R.id.apps_gheyas_store_txt);
        AppCompatImageView serviceLogo = (AppCompatImageView) convertView.findViewById(R.id.apps_gheyas_store_img);
        LinearLayout linearBox = (LinearLayout)convertView.findViewById(R.id.apps_gheyas_store_linear);
        serviceName.setText(service.getItemName());

        int imgId;
        switch (service.getImgId()) {
            case 1923:
                imgId = R.drawable.trading;
                serviceLogo.setImageResource(imgId);
                break;
            case 1924:
                imgId = R.drawable.blog;
                serviceLogo.setImageResource(imgId);
                break;
            case 1925:
                imgId = R.drawable.help;
                serviceLogo.setImageResource(imgId);
                break;
            default:
                serviceLogo.setImageDrawable(ViewHelper.getInstance().getTintedDrawable(context, service.getImgId(), R.color.md_blue_grey_700));
                break;
        }

        // The listener is replaced on each bind, so a reused tile reports the item now shown in
        // it.
        linearBox.setOnClickListener(v -> onItemClick(service, v));
        return convertView;
    }

}
