/*
 * Lists financial years with name, Persian from and to dates, an active label, and a switch that
 * is checked for the current year and enabled only for active years. Tapping the switch unchecks
 * it and opens a dialog asking to change from the logged-in current year to the tapped one. Only
 * on confirm is the year passed to the listener and the switch checked again; cancel leaves it
 * unchecked.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import models.general.YearModel;

import permission.ItemClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class YearAdapter extends RecyclerView.Adapter<YearViewHolder> {

    private List<YearModel> years = new ArrayList<>();
    private ItemClickListener yearSelectListener;
    /**
     * Set from the parent in onCreateViewHolder, so it exists before binds and dialogs use it.
     */
    private Context context;

    public YearAdapter(List<YearModel> years,ItemClickListener listener){
        this.years = years;
        yearSelectListener = listener;
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.year_list_item,parent,false);
        return new YearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int i) {
        YearModel yearModel = years.get(i);
        holder.nameText.setText(yearModel.getName());
        if (yearModel.isCurrent()){
            holder.activeSwitch.setChecked(true);
            // Only the current year's thumb is tinted; the else branch changes just the checked
            // state.
            holder.activeSwitch.setThumbTintList(ContextCompat.getColorStateList(context,R.color.blue_jelly_bean));
        } else {
            holder.activeSwitch.setChecked(false);
        }
        holder.fromDateText.setText(yearModel.getFromDatePersian());
        holder.toDateText.setText(yearModel.getToDatePersian());
        // Inactive years show the de_active text and get a disabled switch, so they cannot be
        // chosen.
        holder.activeText.setText(yearModel.isActive() ? context.getString(R.string.active):context.getString(R.string.de_active));
        holder.activeSwitch.setEnabled(yearModel.isActive());

        holder.activeSwitch.setOnClickListener(i2->showYearChangeDialog(holder,yearModel,i2));
    }

    @Override
    public int getItemCount() {
        return years.size();
    }
    private void showYearChangeDialog(YearViewHolder holder,YearModel newYear,View view){
        // Unchecks first because the tap has already toggled the switch; the dialog's answer
        // decides whether it ends up checked.
        holder.activeSwitch.setChecked(false);
        new MaterialAlertDialogBuilder(context).setTitle(context.getString(R.string.change_year))
                .setMessage(context.getString(R.string.current_finance_year)+" "+ StaticManagerCloud.loginInfoModel.getCurrentYearName()+" "
                        +context.getString(R.string.to)+" "+newYear.getName()+" "+context.getString(R.string.to_finance_year))
                .setPositiveButton(context.getString(R.string.confirm), (dialog, which) -> {
                    yearSelectListener.onItemClick(newYear);
                    holder.activeSwitch.setChecked(true);
                }).setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {

        }).show();
    }
}
