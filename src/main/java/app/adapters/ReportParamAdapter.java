/*
 * Turns report parameters into input rows, one generated control per parameter, with the host
 * BaseActivity building each control inside the row's layout. Each bind fills an ItemModel with
 * the parameter's starting value, then passes it to createDynamicView with the control type,
 * caption and name. The list returned by that call is kept in dynamicViews. Tapping a control
 * opens ReportParameterActivity's combo dialog.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import models.ComboValuesModel;
import models.ItemModel;
import models.general.DynamicViewId;
import models.report.ReportParamDetailModel;

import view.report.ReportParameterActivity;

public class ReportParamAdapter extends RecyclerView.Adapter<DynamicItemViewHolder> {

    private List<ReportParamDetailModel> reportParams;
    private Context context;
    /**
     * Public list of generated views, replaced on each bind by whatever createDynamicView returns.
     */
    public List<DynamicViewId> dynamicViews = new ArrayList<>();

    public ReportParamAdapter(List<ReportParamDetailModel> reportParams) {
        this.reportParams = reportParams;
    }

    @Override
    public DynamicItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_recycler, parent, false);
        return new DynamicItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reportParams.size();
    }


    @Override
    public void onBindViewHolder(DynamicItemViewHolder holder, int position) {
        ReportParamDetailModel model = reportParams.get(position);
        ItemModel itemModel = new ItemModel();
        switch (model.getCtrlType()) {
            case Combo:
            case ComboBox:
                // only the first combo value is used as the default selection
                for (ComboValuesModel comboDetailModel : model.getComboValues()) {
                    itemModel.setCode(Long.valueOf(comboDetailModel.getCode()));
                    itemModel.setName(comboDetailModel.getName());
                    break;
                }
                break;
            case CheckBox:
                // A checkbox takes its default value, converted with Long.valueOf, as the code,
                // and its own code as the id.
                itemModel.setName(model.getName());
                itemModel.setCode(Long.valueOf(model.getDefValue()));
                itemModel.setId(String.valueOf(model.getCode()));
                break;
            case Date:
            case Text:
            case DateM:
                // Date and text controls start with the default value as their text; any other
                // control type gets an empty ItemModel.
                itemModel.setName(model.getDefValue());
                break;
        }
        dynamicViews = ((BaseActivity) context).createDynamicView(dynamicViews, model.getCtrlType(),
                holder.linearLayout, model.getCaption(), itemModel, model.getName(), v -> onParamClick(model, v));
    }


    private void onParamClick(ReportParamDetailModel model, View v) {
        ((ReportParameterActivity) context).showComboDialog(model, v);
    }

}
