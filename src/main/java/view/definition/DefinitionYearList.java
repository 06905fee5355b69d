/*
 * Lists financial years in a single-column grid and lets a tap make one of them the server's
 * current year. loadYears fetches the years sorted by code and rebuilds the adapter. A tap goes
 * through selectYear, which adjusts the current flags locally, and then setCurrentYear asks the
 * server to change the year. On success the returned login info replaces the shared
 * StaticManagerCloud.loginInfoModel and the list is fetched again; on failure the screen closes
 * with RESULT_CANCELED.
 */
package view.definition;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.YearAdapter;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.general.CodeModel;
import models.general.FilterModel;
import models.general.LoginInfoModel;
import models.general.YearModel;

import retrofit2.Call;
import retrofit2.Response;

public class DefinitionYearList extends YearListActivityBase {
    @Inject
    GeneralApi yearService;
    private RecyclerView yearRecycler;
    private AppCompatImageView backImage;
    private AppCompatImageView helpImage;
    /**
     * Replaced as a whole by each load response. selectYear reads and edits these items in place.
     */
    private List<YearModel> years = new ArrayList<>();

    private static boolean isCurrentYear(YearModel item) {
        return item.isCurrent();
    }

    private void selectYear(YearModel selectedYear) {
        // Clears the flag on the first item marked current before the chosen year is marked.
        YearModel currentYear = years.stream().filter(DefinitionYearList::isCurrentYear).findFirst().orElse(null);
        if (currentYear != null) {
            currentYear.setCurrent(false);
        }
        for (YearModel year : years) {
            if (year.getCode() == selectedYear.getCode()) {
                selectedYear.setCurrent(true);
            }
        }
        // The server request is sent for the tapped year whether or not a matching code was found
        // in the list.
        setCurrentYear(selectedYear);
    }

    private void setCurrentYear(YearModel model) {
        yearService.changeYear(new CodeModel(model.getCode())).enqueue(new BaseApiCallback<LoginInfoModel>() {

            @Override
            public void onError(Call<LoginInfoModel> call, Throwable error) {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onSuccess(Call<LoginInfoModel> call, Response<LoginInfoModel> response) {
                // The shared static login info now holds the server's answer for the new year.
                StaticManagerCloud.loginInfoModel = response.body();
                // Reloading takes the current flags from the server instead of relying on the
                // local edits made in selectYear.
                loadYears();
            }
        });
    }

    private void loadYears() {
        FilterModel request = new FilterModel();
        request.setSort("Code");
        request.setPageNo(-1);
        // A failed load is ignored, so the list shown before stays on screen.
        yearService.getYearList(request).enqueue(new BaseApiCallback<List<YearModel>>(this) {
            @Override
            public void onError(Call<List<YearModel>> call, Throwable error) {

            }

            @Override
            public void onSuccess(Call<List<YearModel>> call, Response<List<YearModel>> response) {
                DefinitionYearList.this.years = response.body();
                List<String> hints = new ArrayList<>();
                setupRecycler();
            }
        });
    }

    private void bindListeners() {
        helpImage.setOnClickListener(this::onHelpClick);
        backImage.setOnClickListener(this::onBackClick);
    }

    private void bindViews() {
        backImage = findViewById(R.id.activity_definition_year_list_img_back);
        helpImage = findViewById(R.id.activity_definition_year_list_img_help);
        yearRecycler = findViewById(R.id.activity_definition_year_list_recycler);
    }

    private void setupRecycler() {
        // A new adapter is built on each load, so the grid always reflects the latest years list.
        YearAdapter adapter = new YearAdapter(years, this::onYearClicked);
        yearRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        yearRecycler.setAdapter(adapter);
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onYearClicked(Object clicked) {
        YearModel model = (YearModel) clicked;
        selectYear(model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_definition_year_list);
        // Views are looked up before loadYears, because setupRecycler writes into yearRecycler
        // when the response arrives.
        bindViews();
        bindListeners();
        loadYears();
    }
}
