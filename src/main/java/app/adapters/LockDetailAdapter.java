/*
 * Shows LockDetailModel entries in a RecyclerView, each row with a name, a code and a divider. The
 * list is kept by reference and its size gives the row count, so changes to it appear only after a
 * RecyclerView notify call.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import models.general.LockDetailModel;

public class LockDetailAdapter extends RecyclerView.Adapter<LockDetailAdapter.LockDetailViewHolder> {

    private List<LockDetailModel> lockDetails;

    public LockDetailAdapter(List<LockDetailModel> lockDetails) {
        this.lockDetails = lockDetails;
    }

    @Override
    public LockDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lock_detail_item, parent, false);
        return new LockDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lockDetails.size();
    }

    @Override
    public void onBindViewHolder(LockDetailViewHolder holder, int position) {
        LockDetailModel model = lockDetails.get(position);
        holder.nameView.setText(model.getName());
        holder.codeView.setText(model.getCode());
        // The divider is only ever made visible here, and only when the list has two or more
        // entries; with a single entry it keeps the visibility the layout gives it.
        if (lockDetails.size() > 1)
            holder.dividerView.setVisibility(View.VISIBLE);
    }

    public class LockDetailViewHolder extends RecyclerView.ViewHolder {

        MaterialTextView nameView, codeView;
        View dividerView;

        public LockDetailViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.lock_detail_item_name_txt);
            codeView = itemView.findViewById(R.id.lock_detail_item_code_txt);
            dividerView = itemView.findViewById(R.id.lock_detail_item_divider_view);
        }

    }

}
