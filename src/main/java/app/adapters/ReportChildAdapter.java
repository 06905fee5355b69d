/*
 * Lists the child reports under a report, each row showing the report's name and a fixed report
 * icon. A click sends only the row position, not the model, to the caller's listener, which must
 * look the item up in the same list it passed in.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.report.ReportChildModel;

import app.helpers.ViewHelper;
import permission.ItemClickListener;

public class ReportChildAdapter extends RecyclerView.Adapter<ReportViewHolder> {

    private List<ReportChildModel> reports;
    private ItemClickListener onReportClick;
    private Context context;

    public ReportChildAdapter(List<ReportChildModel> reports, ItemClickListener onReportClick) {
        this.reports = reports;
        this.onReportClick = onReportClick;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list, parent, false);
        context = parent.getContext();
        return new ReportViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, final int position) {

        final ReportChildModel model = reports.get(position);

        // A null name shows as a dash so the title is never empty.
        holder.titleView.setText(model.getName() == null ? "-": model.getName());
        // The icon is always the same report drawable, so it gets padding on every bind.
        ViewHelper.getInstance().applyPadding(holder.iconView,false);
        // context is set in onCreateViewHolder, which runs before any bind of the holder, so it is
        // available here.
        holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.report));

        // The value reported is the position captured when this row was last bound.
        holder.itemView.setOnClickListener(view -> onReportClick(position, view));
    }

    private void onReportClick(int position, View view) {
        onReportClick.onClick(position);
    }

}
