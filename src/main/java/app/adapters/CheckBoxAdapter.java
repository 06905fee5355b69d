/*
 * Binds a list of CheckedModel items to checkbox rows and writes each user toggle back into the
 * model for that row. getItems returns the same list the constructor received, so callers read the
 * current checked states from it. Each bind sets the saved state first and only then attaches a
 * new listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.CheckedModel;

public class CheckBoxAdapter extends RecyclerView.Adapter<CheckBoxViewHolder> {
    /**
     * Assigned from the constructor argument, so the caller's list and this adapter share the same
     * element objects.
     */
    protected List<CheckedModel> items;
    private Context context;

    public CheckBoxAdapter(List<CheckedModel> list) {
        items = list;
    }


    public List<CheckedModel> getItems() {
        return items;
    }

    public void onBindViewHolder(CheckBoxViewHolder dignityViewHolder, int i) {
        CheckedModel object = items.get(i);

        dignityViewHolder.checkBox.setText(object.getName());
        // Detach the recycled listener so it does not write this state into the previous item
        dignityViewHolder.checkBox.setOnCheckedChangeListener(null);
        dignityViewHolder.checkBox.setChecked(object.isChecked());

        // The lambda captures the model bound at this moment; the next bind of this holder
        // replaces it.
        dignityViewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setModelChecked(object, buttonView, isChecked);
        });

    }


    public CheckBoxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_check_box, viewGroup, false);
        return new CheckBoxViewHolder(inflate);
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the model is updated; the view already shows the new state.
     */
    private static void setModelChecked(CheckedModel object, CompoundButton buttonView, boolean isChecked) {
        object.setChecked(isChecked);
    }
}
