/*
 * Holds the state for editing one treasury article of the income type: the article itself, the
 * lookup lists the screen picks from, and the loading flag. The view sets `article`, loads income
 * types and cash desks, and passes the user's choices to `selectIncomeType` and `selectCashDesk`.
 * Those methods write the from-side and to-side moain codes into the article, which the later
 * cost-center, project and tafsil loads read. Every lookup calls the service or repository
 * asynchronously and publishes the response body through its own LiveData. The `finalizeArticle`
 * method copies the typed price and summary into the article and hands it back through
 * `getArticleResult`.
 */
package viewmodel.treasury;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.viewmodel.BooleanLiveDataSetter;

import app.service.AccountingApi;
import app.service.BaseApiCallback;
import app.service.TreasuryService;

import java.util.List;

import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.accounting.CostProjectListReqModel;
import models.accounting.CostProjectModel;
import models.general.TafsiliModel;
import models.treasury.CostIncomeTypeModel;
import models.treasury.CostIncomeTypeReqModel;
import models.treasury.trs_model.CostTypeParameterUiState;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.ConvertUtils;

public class TreasuryIncomeTypeTrsViewModel extends ViewModel {
    /**
     * Shared by every request in this class: each callback receives it through
     * `BooleanLiveDataSetter`, so one flag reflects all lookups.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final AccountingApi repository;
    private final TreasuryService service;
    private final MutableLiveData<List<CostIncomeTypeModel>> incomeTypes = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> toCostCenters = new MutableLiveData<>();
    private final MutableLiveData<List<ItemModel>> cashDesks = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> fromCostCenters = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> toProjects = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> fromProjects = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> toTafsils = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> fromTafsils = new MutableLiveData<>();
    private final MutableLiveData<CostProjectModel> toProject = new MutableLiveData<>();
    private final MutableLiveData<CostProjectModel> fromProject = new MutableLiveData<>();
    /**
     * Raw text from the view; only `finalizeArticle` reads `priceText` and `summary`, so they must
     * be filled in before it is called.
     */
    public String priceText;
    public String summary;
    /**
     * The article being edited. It must be assigned before any select, apply, load-by-side or
     * finalize call, because those methods dereference it without a null check.
     */
    public PayReceiveArticleViewModel article;
    private final MutableLiveData<PayReceiveArticleViewModel> articleResult = new MutableLiveData<>();
    private final MutableLiveData<PayReceiveArticleViewModel> updatedArticle = new MutableLiveData<>();

    public TreasuryIncomeTypeTrsViewModel(TreasuryService service, AccountingApi repository) {
        this.service = service;
        this.repository = repository;
    }

    public LiveData<List<TafsiliModel>> getToTafsils() {
        return toTafsils;
    }

    public LiveData<List<TafsiliModel>> getToProjects() {
        return toProjects;
    }

    public LiveData<List<ItemModel>> getCashDesks() {
        return cashDesks;
    }

    public LiveData<CostProjectModel> getToProject() {
        return toProject;
    }

    public LiveData<List<TafsiliModel>> getFromCostCenters() {
        return fromCostCenters;
    }

    public LiveData<CostProjectModel> getFromProject() {
        return fromProject;
    }

    public LiveData<List<TafsiliModel>> getFromTafsils() {
        return fromTafsils;
    }

    public LiveData<List<TafsiliModel>> getFromProjects() {
        return fromProjects;
    }

    public LiveData<List<CostIncomeTypeModel>> getIncomeTypes() {
        return incomeTypes;
    }

    public LiveData<PayReceiveArticleViewModel> getUpdatedArticle() {
        return updatedArticle;
    }

    public LiveData<PayReceiveArticleViewModel> getArticleResult() {
        return articleResult;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Pushes the current article, unchanged, to `updatedArticle`. Unlike `finalizeArticle`, it
     * does not copy `priceText` or `summary` into it.
     */
    public void publishArticle() {

        updatedArticle.setValue(article);
    }

    /**
     * The price comes from parsing `priceText` with `ConvertUtils.parseCommaLong`. The result is
     * emitted on `articleResult`, separate from `updatedArticle`, so observers can tell a finished
     * article from an intermediate one.
     */
    public void finalizeArticle() {

        article.setPrice(ConvertUtils.getInstance().parseCommaLong(priceText));
        article.setSummery(summary);
        articleResult.setValue(article);

    }

    /**
     * Fetches the bank and cash-desk list and publishes the body as is. A failed call leaves
     * `cashDesks` unchanged.
     */
    public void loadCashDesks() {
        service.getBankCashDeskList().enqueue(new BaseApiCallback<List<ItemModel>>(new BooleanLiveDataSetter(loading)) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                cashDesks.setValue(response.body());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {

            }
        });
    }

    /**
     * The desk's name and code go into both the cash-desk fields and the to-side moain fields, so
     * a later `loadCostCenters(false)`, `loadProjects(false)` or `loadTafsils(false)` queries with
     * this desk's code. The cost-project load passes `isFrom` true, so its response appears on
     * `getFromProject`.
     */
    public void selectCashDesk(ItemModel cashDesk) {

        article.setCashDeskName(cashDesk.getName());
        article.setCashDeskCode(cashDesk.getCode());

        article.setToMoainName(cashDesk.getName());
        article.setToMoainCode(cashDesk.getCode());

        loadCostProject(cashDesk.getCode(), true);
    }

    public void loadCostCenters(boolean isFrom) {

        // The side chosen here decides both which moain code is sent and which LiveData receives
        // the result. The code is null until the matching select method has run.
        Long moainCode = isFrom ? article.getFromMoainCode() : article.getToMoainCode();

        CostProjectListReqModel req = new CostProjectListReqModel(moainCode);

        // Cost centers, projects and tafsils all come from the same `getCostCenterProject`
        // endpoint; this method keeps only `getCostCenter()` of the response.
        repository.getCostCenterProject(req).enqueue(new BaseApiCallback<CostProjectModel>(new BooleanLiveDataSetter(loading)) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                (isFrom ? fromCostCenters : toCostCenters).setValue(response.body().getCostCenter());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {

            }
        });

    }

    // type 0: cost center, 1: project, 2: tafsili (detail account)
    public void applyTafsili(Object selectedItem, CostTypeParameterUiState state) {
        // The `selectedItem` argument is always cast to `TafsiliModel`, so any other object throws
        // `ClassCastException`. A type value outside 0 to 2 changes nothing. Within each case the
        // state's from-flag picks the side; for example, type 1 with `getFromProject()` false
        // writes the to-project code and name.
        switch (state.getType()) {
            case 0: {
                if (state.getFromCostCenter()) {
                    article.setFromCostCenterCode(((TafsiliModel) selectedItem).getCode());
                    article.setFromCostCenterName(((TafsiliModel) selectedItem).getName());
                } else {
                    article.setToCostCenterCode(((TafsiliModel) selectedItem).getCode());
                    article.setToCostCenterName(((TafsiliModel) selectedItem).getName());
                }
            }
            break;
            case 1: {

                if (state.getFromProject()) {
                    article.setFromProjectCode(((TafsiliModel) selectedItem).getCode());
                    article.setFromProjectName(((TafsiliModel) selectedItem).getName());
                } else {
                    article.setToProjectCode(((TafsiliModel) selectedItem).getCode());
                    article.setToProjectName(((TafsiliModel) selectedItem).getName());
                }

            }
            break;
            case 2: {

                if (state.getFromDl()) {
                    article.setFromTafsilCode(((TafsiliModel) selectedItem).getCode());
                    article.setFromTafsilName(((TafsiliModel) selectedItem).getName());
                } else {
                    article.setToTafsilCode(((TafsiliModel) selectedItem).getCode());
                    article.setToTafsilName(((TafsiliModel) selectedItem).getName());
                }

            }
            break;
        }
    }

    /**
     * Same request as `loadCostCenters`, keeping only `getTafsil()` of the response for the chosen
     * side.
     */
    public void loadTafsils(boolean isFrom) {
        Long moainCode = isFrom ? article.getFromMoainCode() : article.getToMoainCode();

        CostProjectListReqModel req = new CostProjectListReqModel(moainCode);

        repository.getCostCenterProject(req).enqueue(new BaseApiCallback<CostProjectModel>(new BooleanLiveDataSetter(loading)) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                (isFrom ? fromTafsils : toTafsils).setValue(response.body().getTafsil());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {

            }
        });

    }


    public void loadIncomeTypes() {
        // The request is built with the flag set to true; the response list is published
        // unfiltered.
        CostIncomeTypeReqModel req = new CostIncomeTypeReqModel(true);
        service.getCostIncomeTypeList(req).enqueue(new BaseApiCallback<List<CostIncomeTypeModel>>(new BooleanLiveDataSetter(loading)) {
            @Override
            public void onSuccess(Call<List<CostIncomeTypeModel>> call, Response<List<CostIncomeTypeModel>> response) {
                incomeTypes.setValue(response.body());
            }

            @Override
            public void onError(Call<List<CostIncomeTypeModel>> call, Throwable t) {

            }
        });
    }

    /**
     * For a code such as "105/2", the cost-income code becomes 105. A code without '/' is parsed
     * whole, and a non-numeric first part throws `NumberFormatException`. The income type also
     * fills the from-side moain fields, which the from-side loads then read.
     */
    public void selectIncomeType(CostIncomeTypeModel incomeType) {

        article.setCostIncomeName(incomeType.getName());
        // the numeric income code is the part before the first '/'
        article.setCostIncomeCode(Long.valueOf(incomeType.getCode().split("/")[0]));

        article.setFromMoainName(incomeType.getName());
        article.setFromMoainCode(incomeType.getMoainCode());

        // Passes `isFrom` false, so this response is published on `getToProject`, not
        // `getFromProject`.
        loadCostProject(incomeType.getMoainCode(), false);

    }

    /**
     * Unlike the other loads, this publishes the whole `CostProjectModel` rather than one of its
     * lists.
     */
    private void loadCostProject(Long moainCode, boolean isFrom) {
        CostProjectListReqModel req = new CostProjectListReqModel(moainCode);

        repository.getCostCenterProject(req).enqueue(new BaseApiCallback<CostProjectModel>(new BooleanLiveDataSetter(loading)) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                (isFrom ? fromProject : toProject).setValue(response.body());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {

            }
        });
    }

    /**
     * Same request as `loadCostCenters`, keeping only `getProjectCenter()` for the chosen side.
     */
    public void loadProjects(boolean isFrom) {
        Long moainCode = isFrom ? article.getFromMoainCode() : article.getToMoainCode();

        CostProjectListReqModel req = new CostProjectListReqModel(moainCode);

        repository.getCostCenterProject(req).enqueue(new BaseApiCallback<CostProjectModel>(new BooleanLiveDataSetter(loading)) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                (isFrom ? fromProjects : toProjects).setValue(response.body().getProjectCenter());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {

            }
        });
    }

    public LiveData<List<TafsiliModel>> getToCostCenters() {
        return toCostCenters;
    }
}
