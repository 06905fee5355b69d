/*
 * Lists top-level reports, each row showing a name and description on a background colour picked
 * from the row position. onBindViewHolder also writes the position into the model. A row click
 * hands the ReportModel to the caller's ItemClickListener, so the model the listener receives
 * carries its current row index.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.report.ReportModel;

import app.helpers.BitmapUtils;
import permission.ItemClickListener;

public class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder2> {

    private List<ReportModel> reports;
    private ItemClickListener onReportClick;
    private Context context;

    public ReportAdapter(List<ReportModel> reports, ItemClickListener itemClickListener) {
        this.reports = reports;
        this.onReportClick = itemClickListener;
    }

    @Override
    public ReportViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.report_main_item, parent, false);
        return new ReportViewHolder2(view);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(ReportViewHolder2 holder, int position) {

        final ReportModel report = reports.get(position);

        holder.nameView.setText(report.getName());
        holder.descView.setText(report.getDesc());

        // The colour index is position + 1, so the first row asks BitmapUtils for colour 1, the
        // second for colour 2, and so on.
        holder.mainLayout.setBackgroundColor(BitmapUtils.getInstance().getColor(position + 1));

        // The listener is given only the model, so the row index travels inside it; it is updated
        // on every bind.
        report.setPosition(position);

        holder.itemView.setOnClickListener(view -> onReportClick(report, view));
    }

    private void onReportClick(ReportModel model, View view) {
        onReportClick.onClick(model);
    }
}
