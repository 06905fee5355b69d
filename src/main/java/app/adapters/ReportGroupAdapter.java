/*
 * Shows report groups as titled rows, each holding an inner one-column list of that group's child
 * reports. Every bind builds a new ReportChildAdapter and layout manager for the inner list. A
 * child click comes back as a position, which is looked up in that group's child list and passed
 * to the outer listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import component.RtlGridLayoutManager;

import java.util.List;

import models.report.ReportChildModel;
import models.report.ReportGroupModel;

import permission.ItemClickListener;

public class ReportGroupAdapter extends RecyclerView.Adapter<NestedRecyclerViewHolder> {
    private List<ReportGroupModel> groups;
    private Context context;
    private ItemClickListener listener;

    public ReportGroupAdapter(List<ReportGroupModel> groups, ItemClickListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NestedRecyclerViewHolder holder, int position) {
        ReportGroupModel group = groups.get(position);
        holder.titleText.setText(group.getName());
        setupChildList(holder.nestedRecycler, group.getReportChildren());
    }

    private void setupChildList(RecyclerView nestedRecycler, List<ReportChildModel> reportModels) {
        // The lambda captures this group's list, so a click in a reused holder maps to the child
        // list it currently shows.
        ReportChildAdapter reportAdapter = new ReportChildAdapter(reportModels, position -> onChildClicked(reportModels, position));

        // A grid with a span count of 1 lays the children out in one column; context is set in
        // onCreateViewHolder before any bind.
        nestedRecycler.setLayoutManager(new RtlGridLayoutManager(context, 1));

        nestedRecycler.setNestedScrollingEnabled(true);
        nestedRecycler.setAdapter(reportAdapter);
    }

    private void onChildClicked(List reportModels, Object o) {
        // The callback value must be an Integer index into the group's list. E.g. index 2 sends
        // the group's third child to the listener.
        listener.onItemClick(reportModels.get(((Integer) o)));
    }

    @Override
    public NestedRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_recycler, parent, false);
        // Stored for building the inner layout managers during binding.
        context = parent.getContext();
        return new NestedRecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
