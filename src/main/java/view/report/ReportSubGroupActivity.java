/*
 * Shows the groups of one report chosen on the main report screen and opens the parameter screen
 * for a picked entry. Unlike the other report screens, it extends BaseActivity directly and has no
 * injected fields. It reads the full report list and the selected report from the intent, then
 * binds the selected report's groups.
 */
package view.report;

import app.adapters.ReportGroupAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import component.RtlGridLayoutManager;

import java.io.Serializable;
import java.util.List;

import models.report.ReportModel;

/**
 * Shows the sub-reports that belong to a main report group and
 * enables the user to pick one of them.
 */
public class ReportSubGroupActivity extends BaseActivity
{
    /* UI references */
    private AppCompatImageView backButton;
    private RecyclerView groupRecycler;
    private MaterialTextView titleText;
    private AppCompatImageView helpButton;

    private void openParameters(Object clickedModel)
    {
        // The clicked model goes under "ReportModelReq", and ReportParameterActivity reads it back
        // as a ReportChildModel.
        Intent intent = new Intent(this, ReportParameterActivity.class);
        intent.putExtra("ReportModelReq", (Serializable) clickedModel);
        startActivity(intent);
    }

    private void onBackClick(View view)
    {
        finish();
    }

    private void onHelpClick(View view)
    {
        getHelpList();
    }

    private void loadReport()
    {
        // Unchecked cast of the serialized report list; its element type is not checked at
        // runtime.
        List<ReportModel> models = (List<ReportModel>) getIntent().getSerializableExtra("REPORT_MODEL_LIST");
        ReportModel selectedReport = (ReportModel) getIntent().getSerializableExtra("SELECTED_REPORT");
        // The selected report's position is used as an index into the list, so it must lie within
        // bounds and point at that same report.
        setupGroupList(selectedReport.getPosition(), models);
        titleText.setText(selectedReport.getName());
    }

    private void setupGroupList(final int position, List<ReportModel> models)
    {
        // Only the groups of the entry at that position are shown, in a single column.
        ReportGroupAdapter adapter = new ReportGroupAdapter(models.get(position).getReportGroups(), model -> openParameters(model));
        RtlGridLayoutManager rtlGridLayoutManager = new RtlGridLayoutManager(ReportSubGroupActivity.this, 1);
        groupRecycler.setLayoutManager(rtlGridLayoutManager);
        groupRecycler.setNestedScrollingEnabled(true);
        groupRecycler.setAdapter(adapter);
    }

    private void bindClickListeners()
    {
        backButton.setOnClickListener(this::onBackClick);
        helpButton.setOnClickListener(this::onHelpClick);
    }

    private void bindViews()
    {
        helpButton = findViewById(R.id.activity_report_sub_group_img_help);
        backButton = findViewById(R.id.activity_report_sub_group_back_img);
        groupRecycler = findViewById(R.id.activity_report_sub_group_recycler);
        titleText = findViewById(R.id.activity_report_sub_group_title_txt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_report_sub_group);
        // The layout is inflated before the base onCreate; loadReport runs last because it needs
        // titleText and groupRecycler already bound.
        super.onCreate(savedInstanceState);
        bindViews();
        bindClickListeners();
        loadReport();
    }
}
