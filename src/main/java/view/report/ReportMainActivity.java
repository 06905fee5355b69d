/*
 * Loads the report catalogue from the API and shows it as a one-column list. When the response
 * arrives, each report's description is first built from its groups' child names, and then the
 * list is bound. Tapping a report opens ReportSubGroupActivity with the whole list and the chosen
 * report. Back finishes the screen, and help calls the base class's getHelpList.
 */
package view.report;

import app.adapters.ReportAdapter;
import app.helpers.TextHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import component.RtlGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.report.ReportChildModel;
import models.report.ReportGroupModel;
import models.report.ReportModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Displays the list of available reports grouped in
 * {@link ReportModel}. Selecting a report navigates to
 * {@link ReportSubGroupActivity}.
 */
public class ReportMainActivity extends ReportMainHiltBase
{
    /* UI references */
    private RecyclerView recyclerView;
    private AppCompatImageView backButton;
    private AppCompatImageView helpButton;

    GeneralApi apiService;

    /**
     * Create the adapter for the report list and configure the
     * recycler view.
     *
     */
    private void setupReportList(List<ReportModel> models)
    {
        // The click handler captures the full list so that it can be forwarded together with the
        // clicked item.
        ReportAdapter adapter = new ReportAdapter(models, clickedModel -> openSubGroup(models, clickedModel));
        // A span count of 1 gives a single column.
        RtlGridLayoutManager rtlGridLayoutManager = new RtlGridLayoutManager(ReportMainActivity.this, 1);
        recyclerView.setLayoutManager(rtlGridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Request the list of available reports from the API.
     *
     */
    private void loadReports()
    {
        // The call is asynchronous; the list stays empty until onSuccess runs.
        apiService.getReportList().enqueue(new BaseApiCallback<List<ReportModel>>(this)
        {
            @Override
            public void onSuccess(Call<List<ReportModel>> call, Response<List<ReportModel>> response)
            {
                List<ReportModel> models = response.body();
                // An empty result leaves the recycler without an adapter.
                if (!models.isEmpty())
                {
                    // Descriptions are filled before the adapter is created, so the first render
                    // already shows them.
                    fillDescriptions(models);
                    setupReportList(models);
                }
            }

            // This class takes no action on errors.
            @Override
            public void onError(Call<List<ReportModel>> call, Throwable t)
            {
            }
        });
    }

    private void bindClickListeners()
    {
        backButton.setOnClickListener(this::onBackClick);
        helpButton.setOnClickListener(this::onHelpClick);
    }

    private void bindViews()
    {
        recyclerView = findViewById(R.id.report_main_recycler);
        backButton = findViewById(R.id.activity_main_report_back_img);
        helpButton = findViewById(R.id.activity_report_main_img_help);
    }

    private void openSubGroup(List<ReportModel> models, Object clickedModel)
    {
        Intent intent = new Intent(this, ReportSubGroupActivity.class);
        // The list is passed as Serializable, so its runtime implementation must be serializable
        // for the extra to be written.
        intent.putExtra("REPORT_MODEL_LIST", (Serializable) models);
        // ReportSubGroupActivity uses the selected report's position to find its entry in this
        // list.
        intent.putExtra("SELECTED_REPORT", (ReportModel) clickedModel);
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

    /**
     * Update the model's description field with a joined list
     * of child report names.
     *
     */
    private void fillDescriptions(List<ReportModel> models)
    {
        // For each report, every group appends the fixed caption, the bracketed child-name list
        // and the helper's separator; a group with children A and B adds caption + "[A, B]" +
        // separator.
        for (ReportModel model : models)
        {
            StringBuilder desc = new StringBuilder();
            for (ReportGroupModel chile : model.getReportGroups())
            {
                List<ReportChildModel> reports = chile.getReportChildren();
                List<String> reportName = new ArrayList<>();
                for (ReportChildModel child : reports)
                    reportName.add(child.getName());
                desc.append("انواع گزارشات : ");
                desc.append(reportName);
                desc.append(TextHelper.getInstance().getSeparator());
            }
            // The last three characters of the joined text are dropped; a report with no groups
            // gets an empty description.
            model.setDesc(desc.length() > 0 ? desc.substring(0, desc.length() - 3) : "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Views are inflated before the base onCreate runs and before bindViews looks them up.
        setContentView(R.layout.activity_report_main);
        super.onCreate(savedInstanceState);
        bindViews();
        bindClickListeners();
        loadReports();
    }
}
