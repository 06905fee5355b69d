/*
 * Builds a cost or income treasury entry in payReceiveArticle, which the caller must assign first.
 * The 'from' side comes from a bank or cash desk item through selectCashDesk, and the 'to' side
 * comes from a cost or income type through selectCostIncomeType. Each of these selections stores a
 * moain code and loads that moain's cost and project data into fromCostProject or toCostProject.
 * loadCostCenters, loadProjects and loadToTafsils call the same endpoint again with the moain code
 * read back from the article and publish one list each, so the matching side must be selected
 * first. applySelection records the user's pick from those lists, and confirmArticle or
 * saveArticle then hand the article out.
 */
package viewmodel.treasury;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

import app.helpers.ConvertUtils;

import retrofit2.Call;
import retrofit2.Response;

public class TreasuryCostTypeTrsViewModel extends ViewModel {

    private final AccountingApi costProjectService;
    private final TreasuryService repository;

    private final MutableLiveData<List<CostIncomeTypeModel>> costIncomeTypes = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> toCostCenters = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> fromCostCenters = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> toProjects = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> fromProjects = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> toTafsils = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> fromTafsils = new MutableLiveData<>();
    /**
     * Hold the whole getCostCenterProject response for each side, as loadCostProject delivers it.
     */
    private final MutableLiveData<CostProjectModel> fromCostProject = new MutableLiveData<>();
    private final MutableLiveData<CostProjectModel> toCostProject = new MutableLiveData<>();
    private final MutableLiveData<List<ItemModel>> items = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * savedArticle and confirmedArticle receive the same article instance; only saveArticle copies
     * in price, commission and summary before publishing.
     */
    private final MutableLiveData<PayReceiveArticleViewModel> savedArticle = new MutableLiveData<>();
    private final MutableLiveData<PayReceiveArticleViewModel> confirmedArticle = new MutableLiveData<>();


    public PayReceiveArticleViewModel payReceiveArticle;

    /**
     * Start at "0" rather than null before saveArticle hands them to parseCommaLong. summary has
     * no default and is copied as is, null included.
     */
    public String price = "0";
    public String commission = "0";
    public String summary;

    public TreasuryCostTypeTrsViewModel(TreasuryService repository, AccountingApi costProjectService) {
        this.repository = repository;
        this.costProjectService = costProjectService;
    }

    /**
     * isFrom only chooses which LiveData receives the response; the request built from code is the
     * same for both sides.
     */
    private void loadCostProject(Long code, boolean isFrom) {
        CostProjectListReqModel costProjectListReqModel = new CostProjectListReqModel(code);
        costProjectService.getCostCenterProject(costProjectListReqModel).enqueue(new BaseApiCallback<CostProjectModel>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                MutableLiveData<CostProjectModel> liveData = isFrom ? fromCostProject : toCostProject;
                liveData.setValue(response.body());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {

            }
        });

    }

    public LiveData<List<TafsiliModel>> getToTafsils() {
        return toTafsils;
    }

    public LiveData<List<TafsiliModel>> getToProjects() {
        return toProjects;
    }

    public LiveData<List<ItemModel>> getItems() {
        return items;
    }


    public LiveData<CostProjectModel> getToCostProject() {
        return toCostProject;
    }

    public LiveData<List<CostIncomeTypeModel>> getCostIncomeTypes() {
        return costIncomeTypes;
    }

    public LiveData<List<TafsiliModel>> getFromCostCenters() {
        return fromCostCenters;
    }

    public LiveData<CostProjectModel> getFromCostProject() {
        return fromCostProject;
    }

    public LiveData<List<TafsiliModel>> getFromTafsils() {
        return fromTafsils;
    }

    public LiveData<List<TafsiliModel>> getFromProjects() {
        return fromProjects;
    }

    public LiveData<PayReceiveArticleViewModel> getConfirmedArticle() {
        return confirmedArticle;
    }

    public LiveData<PayReceiveArticleViewModel> getSavedArticle() {
        return savedArticle;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Publishes the article as it stands, without reading the price, commission or summary fields.
     */
    public void confirmArticle() {
        confirmedArticle.setValue(payReceiveArticle);

    }

    /**
     * Copies the typed values in at save time, so edits made to price, commission or summary after
     * this call do not reach the published article until it is called again.
     */
    public void saveArticle() {
        payReceiveArticle.setPrice(ConvertUtils.getInstance().parseCommaLong(price));
        payReceiveArticle.setCommission(ConvertUtils.getInstance().parseCommaLong(commission));
        payReceiveArticle.setSummery(summary);
        savedArticle.setValue(payReceiveArticle);

    }

    /**
     * Fills the list of items that selectCashDesk picks from.
     */
    public void loadItems() {
        repository.getBankCashDeskList().enqueue(new BaseApiCallback<List<ItemModel>>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {

                items.setValue(response.body());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {

            }
        });
    }

    /**
     * The item code serves as both the cash desk code and the from-moain code, and the item name
     * serves as both names. The from side's cost and project data then loads into fromCostProject.
     */
    public void selectCashDesk(ItemModel selected) {
        payReceiveArticle.setCashDeskName(selected.getName());
        payReceiveArticle.setCashDeskCode(selected.getCode());
        payReceiveArticle.setFromMoainName(selected.getName());
        payReceiveArticle.setFromMoainCode(selected.getCode());
        loadCostProject(selected.getCode(), true);


    }

    /**
     * isTo picks the moain code read from the article: the to side set by selectCostIncomeType, or
     * the from side set by selectCashDesk. It also picks the LiveData that receives the
     * cost-center list.
     */
    public void loadCostCenters(boolean isTo) {
        long moainCode;
        if (isTo)
            moainCode = payReceiveArticle.getToMoainCode();
        else
            moainCode = payReceiveArticle.getFromMoainCode();
        CostProjectListReqModel costProjectListReqModel = new CostProjectListReqModel(moainCode);
        costProjectService.getCostCenterProject(costProjectListReqModel).enqueue(new BaseApiCallback<CostProjectModel>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                MutableLiveData<List<TafsiliModel>> liveData = isTo ? toCostCenters : fromCostCenters;
                liveData.setValue(response.body().getCostCenter());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {


            }
        });


    }

    /**
     * type selects the slot: 0 for cost center, 1 for project and 2 for tafsil, each on the from
     * or to side according to the matching flag; any other type leaves the article unchanged. For
     * the handled types, object must be a TafsiliModel or the cast throws ClassCastException. For
     * example, type 2 with getFromDl() true writes fromTafsilCode and fromTafsilName.
     */
    public void applySelection(Object object, CostTypeParameterUiState parameter) {
        switch (parameter.getType()) {
            case 1:
                if (parameter.getFromProject()) {
                    payReceiveArticle.setFromProjectCode(((TafsiliModel) object).getCode());
                    payReceiveArticle.setFromProjectName(((TafsiliModel) object).getName());
                } else {
                    payReceiveArticle.setToProjectCode(((TafsiliModel) object).getCode());
                    payReceiveArticle.setToProjectName(((TafsiliModel) object).getName());
                }
                break;
            case 2:
                if (parameter.getFromDl()) {
                    payReceiveArticle.setFromTafsilCode(((TafsiliModel) object).getCode());
                    payReceiveArticle.setFromTafsilName(((TafsiliModel) object).getName());
                } else {
                    payReceiveArticle.setToTafsilCode(((TafsiliModel) object).getCode());
                    payReceiveArticle.setToTafsilName(((TafsiliModel) object).getName());
                }
                break;
            case 0:
                if (parameter.getFromCostCenter()) {
                    payReceiveArticle.setFromCostCenterCode(((TafsiliModel) object).getCode());
                    payReceiveArticle.setFromCostCenterName(((TafsiliModel) object).getName());
                } else {
                    payReceiveArticle.setToCostCenterCode(((TafsiliModel) object).getCode());
                    payReceiveArticle.setToCostCenterName(((TafsiliModel) object).getName());
                }
                break;
        }
    }

    /**
     * The cost or income code is the part before the first slash, so "45/7" stores 45, and a
     * non-numeric prefix throws NumberFormatException. The type's name becomes both the to-moain
     * name and the cost or income name, and its moain code drives the to-side load into
     * toCostProject.
     */
    public void selectCostIncomeType(CostIncomeTypeModel items) {
        payReceiveArticle.setToMoainName(items.getName());
        payReceiveArticle.setCostIncomeName(items.getName());
        payReceiveArticle.setCostIncomeCode(Long.valueOf(items.getCode().split("/")[0]));
        payReceiveArticle.setToMoainCode(items.getMoainCode());
        loadCostProject(items.getMoainCode(), false);

    }

    /**
     * Requests the type list with a CostIncomeTypeReqModel built from false and posts the response
     * body unchanged.
     */
    public void loadCostIncomeTypes() {
        CostIncomeTypeReqModel costIncomeTypeReqModel = new CostIncomeTypeReqModel(false);
        repository.getCostIncomeTypeList(costIncomeTypeReqModel).enqueue(new BaseApiCallback<List<CostIncomeTypeModel>>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<List<CostIncomeTypeModel>> call, Response<List<CostIncomeTypeModel>> response) {
                costIncomeTypes.setValue(response.body());
            }

            @Override
            public void onError(Call<List<CostIncomeTypeModel>> call, Throwable t) {

            }
        });
    }

    /**
     * isTo chooses the side exactly as in loadCostCenters, and only the response's tafsil list is
     * published, to toTafsils or fromTafsils.
     */
    public void loadToTafsils(boolean isTo) {
        long moainCode;
        if (isTo)
            moainCode = payReceiveArticle.getToMoainCode();
        else
            moainCode = payReceiveArticle.getFromMoainCode();
        CostProjectListReqModel costProjectListReqModel = new CostProjectListReqModel(moainCode);
        costProjectService.getCostCenterProject(costProjectListReqModel).enqueue(new BaseApiCallback<CostProjectModel>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                MutableLiveData<List<TafsiliModel>> liveData = isTo ? toTafsils : fromTafsils;
                liveData.setValue(response.body().getTafsil());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {


            }
        });
    }

    /**
     * Uses the same side rule as loadCostCenters and publishes the response's project list to
     * toProjects or fromProjects.
     */
    public void loadProjects(boolean isTo) {
        long moainCode;
        if (isTo)
            moainCode = payReceiveArticle.getToMoainCode();
        else
            moainCode = payReceiveArticle.getFromMoainCode();
        CostProjectListReqModel costProjectListReqModel = new CostProjectListReqModel(moainCode);
        costProjectService.getCostCenterProject(costProjectListReqModel).enqueue(new BaseApiCallback<CostProjectModel>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                MutableLiveData<List<TafsiliModel>> liveData = isTo ? toProjects : fromProjects;
                liveData.setValue(response.body().getProjectCenter());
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
