/*
 * Builds one cash-desk receive or payment article. The select methods copy the chosen cash desk,
 * customer, cost center or project onto the from or to side of the public article, according to
 * its operation type, and echo each choice through a LiveData. Three asynchronous requests load
 * the cash desks, the customers and the cost center or project lists, sharing one loading flag
 * through BaseApiCallback. loadCostCenters takes its moain code from the article itself, so a
 * customer must be selected first. applyPrice and publishArticle hand the same article instance to
 * observers.
 */
package viewmodel.treasury;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.service.AccountingApi;
import app.service.BaseApiCallback;
import app.service.TreasuryService;

import java.util.List;

import models.PayReceiveArticleViewModel;
import models.accounting.CostProjectListReqModel;
import models.accounting.CostProjectModel;
import models.general.FilterModel;
import models.general.TafsiliModel;
import models.treasury.CashDeskModel;
import models.treasury.CustomerMoainModel;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.ConvertUtils;

import common.AppEnums;

public class TreasuryCashTypeTrsViewModel extends ViewModel {
    /**
     * Serves the cash desks and customers, while costProjectApi serves cost centers and projects;
     * the constructor takes them in the reverse order of the bank view model's.
     */
    private final TreasuryService treasuryApi;
    private final AccountingApi costProjectApi;

    /**
     * Shared by all three requests through loading::setValue; LiveData.setValue must run on the
     * main thread.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<List<CustomerMoainModel>> customerMoainsLive = new MutableLiveData<>();
    private final MutableLiveData<CustomerMoainModel> selectedCustomerLive = new MutableLiveData<>();
    private final MutableLiveData<List<CashDeskModel>> cashDeskListLive = new MutableLiveData<>();
    private final MutableLiveData<CashDeskModel> selectedCashDeskLive = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> costCenterListLive = new MutableLiveData<>();
    private final MutableLiveData<TafsiliModel> selectedCostCenterLive = new MutableLiveData<>();

    private final MutableLiveData<List<TafsiliModel>> projectCenterListLive = new MutableLiveData<>();
    private final MutableLiveData<TafsiliModel> selectedProjectLive = new MutableLiveData<>();

    private final MutableLiveData<PayReceiveArticleViewModel> priceArticleLive = new MutableLiveData<>();
    private final MutableLiveData<PayReceiveArticleViewModel> receiveArticleLive = new MutableLiveData<>();
    /**
     * publishArticle sets exactly one of these with the article reference itself, so later select
     * calls change what observers hold without notifying them again.
     */
    private final MutableLiveData<PayReceiveArticleViewModel> paymentArticleLive = new MutableLiveData<>();

    public Boolean codeSplitEnabled = false;
    /**
     * Set by every successful loadCustomers, silent or not.
     */
    public List<CustomerMoainModel> customerMoains;

    /**
     * The record under edit; each select method, applyPrice, publishArticle and loadCostCenters
     * dereference it, so it must be assigned first.
     */
    public PayReceiveArticleViewModel article;


    public String priceInput;

    public TreasuryCashTypeTrsViewModel(AccountingApi costProjectApi,TreasuryService treasuryService) {
        this.costProjectApi = costProjectApi;
        this.treasuryApi = treasuryService;
    }

    public LiveData<TafsiliModel> getSelectedProjectLive() {
        return selectedProjectLive;
    }

    public LiveData<PayReceiveArticleViewModel> getPriceArticleLive() {
        return priceArticleLive;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Receive goes to receiveArticleLive; any other operation type, not only Payment, goes to
     * paymentArticleLive.
     */
    public void publishArticle() {
        MutableLiveData<PayReceiveArticleViewModel> targetLive = article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()
                ? receiveArticleLive
                : paymentArticleLive;
        targetLive.setValue(article);
    }

    /**
     * Parses priceInput into the price and publishes it; unlike the bank flow, no commission is
     * read here.
     */
    public void applyPrice() {
        article.setPrice(ConvertUtils.getInstance().parseCommaLong(priceInput));
        priceArticleLive.setValue(article);
    }

    /**
     * A Receive puts the desk on the to side and any other type puts it on the from side;
     * selectCustomer puts the customer on the opposite side.
     */
    public void selectCashDesk(CashDeskModel model) {
        article.setCashDeskCode(model.getCode());
        article.setCashDeskName(model.getName());
        if (article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
            article.setToMoainCode(model.getCashMoainCode());
            article.setToMoainName(model.getName());
            article.setToTafsilName(model.getTafsilName());
        } else {
            article.setFromMoainCode(model.getCashMoainCode());
            article.setFromMoainName(model.getName());
            article.setFromTafsilName(model.getTafsilName());
        }
        selectedCashDeskLive.setValue(model);
    }

    /**
     * Fetches every cash desk and posts the body to cashDeskListLive; on failure the list stays as
     * it was.
     */
    public void loadCashDesks() {
        FilterModel model = new FilterModel();
        model.setCondition("where 1=1");
        model.setSort("Code Desc");
        model.setPageNo(-1);
        BaseApiCallback<List<CashDeskModel>> callback =
                new BaseApiCallback<List<CashDeskModel>>(loading::setValue) {
                    @Override
                    public void onSuccess(Call<List<CashDeskModel>> call,
                                          Response<List<CashDeskModel>> response) {
                        cashDeskListLive.setValue(response.body());
                    }

                    @Override
                    public void onError(Call<List<CashDeskModel>> call,
                                        Throwable error) {
                    }
                };
        treasuryApi.getCashDeskList(model).enqueue(callback);
    }

    /**
     * The cost center follows the customer's side: from for a Receive, to for anything else.
     */
    public void selectCostCenter(TafsiliModel tafsiliModel) {
        if (article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
            article.setFromCostCenterCode(tafsiliModel.getCode());
            article.setFromCostCenterName(tafsiliModel.getName());
        } else {
            article.setToCostCenterCode(tafsiliModel.getCode());
            article.setToCostCenterName(tafsiliModel.getName());
        }
        selectedCostCenterLive.setValue(tafsiliModel);
    }

    /**
     * Reads the customer's moain code back from the article, where selectCustomer wrote it to the
     * to side for a Payment and to the from side for a Receive. For an operation that is neither,
     * the from side holds the cash desk's moain code written by selectCashDesk.
     */
    public void loadCostCenters(Boolean isCostCenter) {
        long moainCode;

        if (article.getTrsOperationType() == AppEnums.OperationType.Payment.getValue()) {

            moainCode = article.getToMoainCode();


        } else {
            moainCode = article.getFromMoainCode();
        }
        CostProjectListReqModel model = new CostProjectListReqModel(moainCode);
        BaseApiCallback<CostProjectModel> callback = new BaseApiCallback<CostProjectModel>(loading::setValue) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                // isCostCenter is captured per call, so a cost center request and a project
                // request in flight together each post to their own list.
                if (isCostCenter) {
                    costCenterListLive.setValue(response.body().getCostCenter());
                } else {
                    projectCenterListLive.setValue(response.body().getProjectCenter());
                }
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable error) {

            }
        };

        costProjectApi.getCostCenterProject(model).enqueue(callback);
    }


    /**
     * Writes the customer code and name and the moain fields on the from side for a Receive or the
     * to side for a Payment; any other type gets only the to moain code from the first branch.
     */
    public void selectCustomer(CustomerMoainModel customerMoainModel) {
        if (article.getTrsOperationType() != AppEnums.OperationType.Receive.getValue()) {
            article.setToMoainCode(customerMoainModel.getMoainCode());
        }
        // The code must be "/" followed by digits. For "12/345" the customer code becomes 345. A
        // missing "/" or a non-numeric tail throws after the destination moain code has already
        // been set for any operation other than a receive.
        String customerCode = customerMoainModel.getCode().split("/")[1];
        article.setCustomerCode(Long.valueOf(customerCode));
        article.setCustomerName(customerMoainModel.getName());
        if (article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
            article.setFromMoainCode(customerMoainModel.getMoainCode());
            // The name must contain "/"; only the segment after the first one is kept, so "A/B/C"
            // gives "B".
            article.setFromMoainName(customerMoainModel.getName().split("/")[1]);
            article.setFromTafsilName(customerMoainModel.getName().split("/")[1]);
        } else if (article.getTrsOperationType() == AppEnums.OperationType.Payment.getValue()) {
            article.setToMoainCode(customerMoainModel.getMoainCode());
            article.setToMoainName(customerMoainModel.getName().split("/")[1]);
            article.setToTafsilName(customerMoainModel.getName().split("/")[1]);
        }
        selectedCustomerLive.setValue(customerMoainModel);
    }

    /**
     * With isSilent true the list is stored in customerMoains but customerMoainsLive is not set,
     * so its observers are not notified.
     */
    public void loadCustomers(Boolean isSilent) {
        FilterModel model = new FilterModel();
        model.setCondition("where 1=1");
        model.setSort("Code Desc");
        model.setPageNo(-1);
        BaseApiCallback<List<CustomerMoainModel>> callback =
                new BaseApiCallback<List<CustomerMoainModel>>(loading::setValue) {
                    @Override
                    public void onSuccess(Call<List<CustomerMoainModel>> call,
                                          Response<List<CustomerMoainModel>> response) {
                        customerMoains = response.body();
                        if (!isSilent) {
                            customerMoainsLive.setValue(customerMoains);
                        }
                    }

                    @Override
                    public void onError(Call<List<CustomerMoainModel>> call,
                                        Throwable error) {
                    }
                };
        treasuryApi.getCustomerMoainList(model).enqueue(callback);
    }

    public LiveData<List<CustomerMoainModel>> getCustomerMoainsLive() {
        return customerMoainsLive;
    }

    public void selectProject(TafsiliModel tafsiliModel) {
        if (article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
            article.setFromProjectCode(tafsiliModel.getCode());
            article.setFromProjectName(tafsiliModel.getName());
        } else {
            article.setToProjectCode(tafsiliModel.getCode());
            article.setToProjectName(tafsiliModel.getName());
        }
        selectedProjectLive.setValue(tafsiliModel);
    }

    public LiveData<List<CashDeskModel>> getCashDeskListLive() {
        return cashDeskListLive;
    }

    public LiveData<CashDeskModel> getSelectedCashDeskLive() {
        return selectedCashDeskLive;
    }

    public LiveData<List<TafsiliModel>> getCostCenterListLive() {
        return costCenterListLive;
    }

    public LiveData<TafsiliModel> getSelectedCostCenterLive() {
        return selectedCostCenterLive;
    }

    public LiveData<CustomerMoainModel> getSelectedCustomerLive() {
        return selectedCustomerLive;
    }

    public LiveData<PayReceiveArticleViewModel> getPaymentArticleLive() {
        return paymentArticleLive;
    }

    public LiveData<PayReceiveArticleViewModel> getReceiveArticleLive() {
        return receiveArticleLive;
    }

    public LiveData<List<TafsiliModel>> getProjectCenterListLive() {
        return projectCenterListLive;
    }

}
