/*
 * Collects the inputs needed to run one report and sends them for export. onCreate reads a
 * ReportChildModel from the intent, sets the title and requests the parameter definitions for that
 * report group. The parameter list is built only when those definitions arrive; until then the
 * type picker does nothing and no parameter values are collected. Combo parameters are picked
 * through a searchable dialog that writes the chosen name as text and its code as the view's tag.
 * Accept builds a PDF file model named from the current date-time. If the type field passes the
 * base class's check, it then sends the type id with every collected value.
 */
package view.report;

import app.adapters.ReportParamAdapter;
import app.helpers.MimeUtils;
import app.helpers.TextHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import dialog.SelectionDialog;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import component.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import models.ComboValuesModel;
import models.general.DynamicViewId;
import models.general.ExportReportFileModel;
import models.general.ExportReportReqModel;
import models.report.ReportChildModel;
import models.report.ReportParamDetailModel;
import models.report.ReportParamModel;
import models.report.ReportParamReqModel;
import models.report.ReportParamTypeModel;
import models.report.ReportParamValueModel;

import date.CurrentDateTime;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

/**
 * Allows the user to fill in the parameters necessary to run
 * a report before exporting it.
 */
public class ReportParameterActivity extends ReportParameterHiltBase
{
    /* UI references */
    private TextInputEditText typeText;
    private RecyclerView parameterRecycler;
    private AppCompatImageView backButton;
    private LinearLayoutCompat acceptLayout;
    private MaterialTextView titleText;
    private AppCompatImageView helpButton;

    /* Selected report parameters */
    private ReportParamModel reportParam;

    /**
     * Created in setupParameterList; its dynamicViews list supplies the input views that
     * collectParamValues reads.
     */
    private ReportParamAdapter parameterAdapter;

    GeneralApi apiService;

    private boolean validateInput()
    {
        // Only the report-type field is checked, through the base class's checkField; parameter
        // fields are not validated here.
        return (checkField(typeText, null));
    }

    /**
     * Configure the RecyclerView to show all parameters for the
     * selected report.
     *
     */
    private void setupParameterList()
    {
        // Called only from the parameter response, so reportParam is non-null here.
        parameterAdapter = new ReportParamAdapter(reportParam.getParameters());
        RtlGridLayoutManager rtlGridLayoutManager = new RtlGridLayoutManager(ReportParameterActivity.this, 1);
        parameterRecycler.setLayoutManager(rtlGridLayoutManager);
        parameterRecycler.setAdapter(parameterAdapter);
    }

    /**
     * Build the export request from the selected report type
     * and all provided parameters.
     *
     * @return the request model ready for the API
     */
    private ExportReportReqModel buildExportRequest()
    {
        // Stays empty when no type name matches the field's text; if several types share that
        // name, the last one's id is used.
        String reportType = "";
        for (ReportParamTypeModel paramType : reportParam.getReportTypes())
            if (paramType.getName().equals(typeText.getText().toString()))
                reportType = paramType.getId();

        List<ReportParamValueModel> paramValues = collectParamValues();
        return new ExportReportReqModel(reportType, paramValues);
    }

    /**
     * Gather all dynamic view values and convert them to
     * {@link ReportParamValueModel} objects.
     *
     * @return list of param values
     */
    private List<ReportParamValueModel> collectParamValues()
    {
        // Stays empty when the adapter has not been created yet, that is, before the parameters
        // load.
        List<ReportParamValueModel> reportValues = new ArrayList<>();
        if (parameterAdapter != null && !parameterAdapter.dynamicViews.isEmpty())
        {
            // These two hold the most recent text field and checkbox seen and are not cleared
            // between iterations; each entry reads the one that matches its own control type.
            TextInputEditText value = null;
            MaterialCheckBox checkBox = null;
            for (DynamicViewId viewId : parameterAdapter.dynamicViews)
            {
                if (viewId.getViewType() == AppEnums.CtrlType.CheckBox)
                    checkBox = (MaterialCheckBox) viewId.getChildView();
                else
                    value = (TextInputEditText) viewId.getChildView();

                ReportParamValueModel value1;
                // Combo values come from the view's tag, which pickComboValue sets to the picked
                // code; "-1" is sent when nothing was picked.
                if (viewId.getViewType() == AppEnums.CtrlType.Combo || viewId.getViewType() == AppEnums.CtrlType.ComboBox)
                {
                    value1 = new ReportParamValueModel();
                    // extraData supplies the parameter name for every control type.
                    value1.setName(viewId.getExtraData().toString());
                    value1.setCtrlType(viewId.getViewType().getValue());
                    value1.setValue(value.getTag() == null ? "-1" : value.getTag().toString());
                }
                else if (viewId.getViewType() == AppEnums.CtrlType.CheckBox)
                {
                    value1 = new ReportParamValueModel();
                    // Checkbox state is sent as the string "true" or "false".
                    value1.setValue(checkBox.isChecked() ? "true" : "false");
                    value1.setCtrlType(viewId.getViewType().getValue());
                    value1.setName(viewId.getExtraData().toString());
                }
                else
                {
                    value1 = new ReportParamValueModel();
                    value1.setCtrlType(viewId.getViewType().getValue());
                    value1.setName(viewId.getExtraData().toString());
                    // Other controls send their raw text, which may be empty.
                    value1.setValue(value.getText().toString());
                }
                reportValues.add(value1);
            }
        }
        return reportValues;
    }

    /**
     * Fetch parameter definitions for the given report group.
     *
     * @param name name of the report group
     */
    private void loadParameters(String name)
    {
        // The request carries only the group name; the response replaces reportParam entirely.
        apiService.getReportParams(new ReportParamReqModel(name)).enqueue(new BaseApiCallback<ReportParamModel>(this)
        {
            @Override
            public void onSuccess(Call<ReportParamModel> call, Response<ReportParamModel> response)
            {
                reportParam = response.body();
                for (ReportParamTypeModel model : reportParam.getReportTypes())
                    if (model.getCode() == null)
                        model.setCode(model.getId());

                setupParameterList();
            }

            @Override
            public void onError(Call<ReportParamModel> call, Throwable t)
            {
                // Failures are only logged; the list stays unbuilt and the type picker stays
                // inactive.
                TextHelper.getInstance().logError(t);
            }
        });
    }

    private void bindClickListeners()
    {
        typeText.setOnClickListener(this::onTypeClick);
        acceptLayout.setOnClickListener(this::onAcceptClick);
        backButton.setOnClickListener(this::onBackClick);
        helpButton.setOnClickListener(this::onHelpClick);
    }

    private void bindViews()
    {
        typeText = findViewById(R.id.report_parameter_type_txt);
        parameterRecycler = findViewById(R.id.report_parameter_recycler);
        backButton = findViewById(R.id.activity_report_back_img);
        acceptLayout = findViewById(R.id.report_parameter_accept_lin);
        titleText = findViewById(R.id.activity_report_title_txt);
        helpButton = findViewById(R.id.activity_report_parameter_img_help);
    }

    /**
     * Writes the picked name as visible text and the picked code into the tag, which
     * collectParamValues sends instead of the text.
     */
    private static void pickComboValue(View targetView, Object model)
    {
        ComboValuesModel comboModel = (ComboValuesModel) model;
        ((EditText) targetView).setText(comboModel.getName());
        targetView.setTag(comboModel.getCode());
    }

    private void onTypeClick(View view)
    {
        // Does nothing until the parameter response has set reportParam.
        if (reportParam == null) return;
        // The dialog lists the report types under the report title and receives the tapped field
        // as its target.
        SelectionDialog.getInstance().show(ReportParameterActivity.this,
                reportParam.getReportTypes(),
                (TextInputEditText) view, getString(R.string.report_title));
    }

    private void onAcceptClick(View v)
    {
        exportReport();
    }

    private void onBackClick(View view)
    {
        finish();
    }

    private void onHelpClick(View view)
    {
        getHelpList();
    }

    private void readIntentArgs()
    {
        Bundle extras = getIntent().getExtras();
        // The intent must hold a ReportChildModel under "ReportModelReq", which is how
        // ReportSubGroupActivity sends it.
        ReportChildModel model = (ReportChildModel) extras.getSerializable("ReportModelReq");
        // The request is sent before the title is set; its result arrives later on the callback.
        loadParameters(model.getGroupName());
        titleText.setText(model.getName());
    }

    /**
     * Validate the input form and request the report export
     * if all required data is available.
     *
     */
    private void exportReport()
    {
        // The file name is the current date-time passed through sanitizeFileName, so each export
        // gets a time-based name.
        String dateTime = new CurrentDateTime().getDateTime();
        ExportReportFileModel file = new ExportReportFileModel(AppEnums.FileFormat.Pdf,
                MimeUtils.getInstance().sanitizeFileName(dateTime), AppEnums.PrintAction.Show);

        // The file model is built on every tap, but the export is requested only when validation
        // passes.
        if (validateInput()) getExportReport(buildExportRequest(), file);
    }

    public void showComboDialog(ReportParamDetailModel model, View view)
    {
        // A null control type, or any type other than the two combo kinds, opens nothing.
        if (model.getCtrlType() != null)
            switch (model.getCtrlType())
            {
                case Combo:
                case ComboBox:
                    // Search and clickable rows are on. Each picked item is written to the target
                    // view through pickComboValue.
                    new FullModuleListFragment<>(model.getComboValues())
                            .setTitle(model.getCaption())
                            .setTargetView(view)
                            .setSearchEnabled(true)
                            .setClickable(true)
                            .setPickListener(pickedModel -> pickComboValue(view, pickedModel))
                            .show(getSupportFragmentManager(), getClass().getName());
                    break;
                default:
                    break;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before the base onCreate; readIntentArgs must follow bindViews because
        // it writes to titleText.
        setContentView(R.layout.activity_report_parameter);
        super.onCreate(savedInstanceState);
        bindViews();
        bindClickListeners();
        readIntentArgs();
    }
}
