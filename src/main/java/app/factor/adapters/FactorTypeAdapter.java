/*
 * Shows a list of FactorTypeModel entries as rows. Each row has the parent document type's icon
 * and background colour, the total price followed by the base currency name, and a line made of
 * the type title, the count and an item label. The Context is captured when a row view is inflated
 * and reused for string and colour lookups during binding, so binding relies on creation having
 * run first, which RecyclerView ensures. A tap on a row hands that row's model to the
 * ItemClickListener given to the constructor.
 */
package app.factor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import permission.ItemClickListener;

import java.util.List;

import models.shop.FactorTypeModel;

import app.helpers.ConvertUtils;

public class FactorTypeAdapter extends RecyclerView.Adapter<FactorTypeViewHolder> {
    private ItemClickListener listener;
    Context context;
    /**
     * Read directly for size and position lookups, so it must not be null; changes show only after
     * the adapter is notified.
     */
    private List<FactorTypeModel> factorTypes;


    public FactorTypeAdapter(List<FactorTypeModel> factorTypes, ItemClickListener listener) {
        this.factorTypes = factorTypes;
        this.listener = listener;
    }

    private void onItemClick(FactorTypeModel factorTypeModel, View view) {
        listener.onItemClick(factorTypeModel);

    }


    @Override
    public FactorTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_factor_type, viewGroup, false);
        return new FactorTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return factorTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FactorTypeViewHolder holder, int position) {
        FactorTypeModel factorTypeModel = factorTypes.get(position);
        holder.icon.setImageResource(factorTypeModel.getDocumentTypeParent().getIconRes());

        String totalPrice = ConvertUtils.getInstance().formatNumber(factorTypeModel.getTotalPrice())
                + context.getString(R.string.space) + StaticManagerCloud.loginInfoModel.getBaseCurrencyName();
        holder.title.setText(totalPrice);

        // Title, count and item label are joined with the space string; for example, a count of 3
        // gives the title, a space, 3, a space and the item text.
        String desc = factorTypeModel.getDocumentTypeParent().title +
                context.getString(R.string.space) +
                factorTypeModel.getCount() +
                context.getString(R.string.space) +
                context.getString(R.string.item);
        holder.description.setText(desc);

        holder.itemView.setBackgroundColor(context.getResources().getColor(factorTypeModel.getDocumentTypeParent().getColorRes()));


        holder.itemView.setOnClickListener(view ->
                onItemClick(factorTypeModel, view));

    }
}
