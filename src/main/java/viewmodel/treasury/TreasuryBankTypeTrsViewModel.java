/*
 * Builds one bank-type receive or payment article for a screen. The select methods fill the public
 * article step by step: each copies the chosen bank, customer, cost center or project onto the
 * article's from or to side, depending on whether its operation type is Receive, and echoes the
 * choice through a LiveData. The load methods send asynchronous Retrofit requests whose callbacks
 * drive the shared loading flag and post the returned lists. article must be assigned before any
 * select or publish call, and loadCustomers and selectCustomer must both have run before
 * loadCostCenters. publishPriceArticle and publishArticle hand the same article instance to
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

import models.BankModel;
import models.PayReceiveArticleViewModel;
import models.accounting.CostProjectListReqModel;
import models.accounting.CostProjectModel;
import models.general.FilterModel;
import models.general.TafsiliModel;
import models.treasury.BankReq;
import models.treasury.CustomerMoainModel;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.ConvertUtils;

import common.AppEnums;

public class TreasuryBankTypeTrsViewModel extends ViewModel {
    /**
     * Serves the bank and customer lists, while costProjectApi serves the cost center and project
     * lists for one moain code.
     */
    private final TreasuryService treasuryApi;
    private final AccountingApi costProjectApi;

    /**
     * Set through the loading::setValue reference passed to each of the three BaseApiCallback
     * instances, so all requests share one flag; as a LiveData setter it must run on the main
     * thread.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<List<CustomerMoainModel>> customerMoainsLive = new MutableLiveData<>();
    private final MutableLiveData<CustomerMoainModel> selectedCustomerLive = new MutableLiveData<>();
    private final MutableLiveData<List<BankModel>> bankListLive = new MutableLiveData<>();
    private final MutableLiveData<BankModel> selectedBankLive = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> costCenterListLive = new MutableLiveData<>();
    private final MutableLiveData<TafsiliModel> selectedCostCenterLive = new MutableLiveData<>();

    private final MutableLiveData<List<TafsiliModel>> projectCenterListLive = new MutableLiveData<>();
    private final MutableLiveData<TafsiliModel> selectedProjectLive = new MutableLiveData<>();

    /**
     * Both hold the article reference itself, so later select calls keep changing the object
     * observers already received, without a new notification.
     */
    private final MutableLiveData<PayReceiveArticleViewModel> receiveArticleLive = new MutableLiveData<>();
    private final MutableLiveData<PayReceiveArticleViewModel> paymentArticleLive = new MutableLiveData<>();

    private final MutableLiveData<PayReceiveArticleViewModel> priceArticleLive = new MutableLiveData<>();
    /**
     * Chooses how loadCostCenters matches customer codes: by the part after the first "/" when
     * true, by the whole code when false.
     */
    public Boolean codeSplitEnabled = false;
    /**
     * The record under edit; every select and publish method dereferences it, so it must be set
     * before any of them runs.
     */
    public PayReceiveArticleViewModel article;

    /**
     * Raw text read by publishPriceArticle, and only for a Payment.
     */
    public String commissionInput;
    /**
     * Filled by a successful loadCustomers and searched by loadCostCenters; until then it is null
     * and that loop throws NullPointerException.
     */
    public List<CustomerMoainModel> customerMoains;


    public String priceInput;

    public TreasuryBankTypeTrsViewModel(TreasuryService treasuryService,AccountingApi costProjectApi) {
        this.treasuryApi = treasuryService;
        this.costProjectApi = costProjectApi;
    }
    public LiveData<PayReceiveArticleViewModel> getPaymentArticleLive() {
        return paymentArticleLive;
    }

    public LiveData<PayReceiveArticleViewModel> getReceiveArticleLive() {
        return receiveArticleLive;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Routes by operation type: Receive goes to receiveArticleLive and every other value goes to
     * paymentArticleLive, so each observer fires only for its side.
     */
    public void publishArticle(){
        MutableLiveData<PayReceiveArticleViewModel> targetLive =
                article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()
                        ? receiveArticleLive
                        : paymentArticleLive;
        targetLive.setValue(article);
    }
    public void publishPriceArticle() {
        // The price is parsed again from priceInput on every call, so the text, not any earlier
        // price in article, decides what is published.
        article.setPrice(ConvertUtils.getInstance().parseCommaLong(priceInput));
        if (article.getTrsOperationType() == AppEnums.OperationType.Payment.getValue()) {
            article.setCommission(ConvertUtils.getInstance().parseCommaLong(commissionInput));
        }
        priceArticleLive.setValue(article);
    }




    /**
     * The bank fills the to moain fields for a Receive and the from moain fields for any other
     * operation, the opposite side to where selectCustomer puts the customer. The bank code and
     * name are written whatever the type.
     */
    public void selectBank(BankModel bankModel) {
        article.setBankCode(bankModel.getCode());
        article.setCashDeskName(bankModel.getName());
        if (article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
            article.setToMoainCode(bankModel.getCashMoainCode());
            article.setToMoainName(bankModel.getName());
            article.setToTafsilName(bankModel.getTafsilName());
            article.setToMoainName(bankModel.getName());
        } else {
            article.setFromMoainCode(bankModel.getCashMoainCode());
            article.setFromMoainName(bankModel.getName());
            article.setFromTafsilName(bankModel.getTafsilName());
        }
        selectedBankLive.setValue(bankModel);
    }


    /**
     * Requests every bank account; the callback posts the body to bankListLive, and a failed call
     * leaves the list and the selection as they were.
     */
    public void loadBanks() {
        BankReq req = new BankReq(true);
        req.setCondition("where 1=1");
        req.setSort("Code Desc");
        req.setPageNo(-1);
        BaseApiCallback<List<BankModel>> callback =
                new BaseApiCallback<List<BankModel>>(loading::setValue) {
                    @Override
                    public void onSuccess(Call<List<BankModel>> call,
                                          Response<List<BankModel>> response) {
                        bankListLive.setValue(response.body());
                    }

                    @Override
                    public void onError(Call<List<BankModel>> call,
                                        Throwable error) {
                    }
                };
        treasuryApi.getBankAccountList(req).enqueue(callback);
    }

    /**
     * The cost center goes on the customer's side: from for a Receive, to otherwise, the same as
     * selectCustomer and opposite to selectBank.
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
     * Finds the selected customer's moain code in customerMoains and requests the cost centers and
     * projects for it; isCostCenter picks which of the two lists in the response is posted. Needs
     * customerMoains loaded and a customer selected, or it throws NullPointerException.
     */
    public void loadCostCenters(Boolean isCostCenter) {
        // Moain code of the first customer entry matching the selected customer
        long moainCode = 0L;
        for (CustomerMoainModel customerMoainModel : customerMoains) {
            if (codeSplitEnabled) {
                // Only the part after the first "/" is compared with the same part of the selected
                // customer's code, so "12/345" matches "99/345". A code without "/" throws
                // ArrayIndexOutOfBoundsException.
                String str = customerMoainModel.getCode().split("/")[1];
                String code = selectedCustomerLive.getValue().getCode().split("/")[1];
                if (str.equals(code)) {
                    moainCode = customerMoainModel.getMoainCode();
                    break;
                }

            } else {

                // Exact match of the whole code, so "12/345" and "99/345" differ here.
                String str = customerMoainModel.getCode();
                String code = selectedCustomerLive.getValue().getCode();

                if (
                        str
                                .equals(code)) {
                    moainCode = customerMoainModel.getMoainCode();
                    break;
                }
            }

        }



        // If no entry matched, the request goes out with moain code 0.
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
     * Writes the customer code and name, then the moain fields on the from side for a Receive or
     * the to side for a Payment; any other operation type gets only the to moain code from the
     * first branch.
     */
    public void selectCustomer(CustomerMoainModel customerMoainModel) {
        if (article.getTrsOperationType() != AppEnums.OperationType.Receive.getValue()) {
            article.setToMoainCode(customerMoainModel.getMoainCode());
        }
        // The code must be "/" followed by digits. For "12/345" the customer code becomes 345. A
        // missing "/" or a non-numeric tail throws after the destination moain code has already
        // been set, except for a receive.
        String customerCode = customerMoainModel.getCode().split("/")[1];
        article.setCustomerCode(Long.valueOf(customerCode));
        article.setCustomerName(customerMoainModel.getName());
        if (article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
            article.setFromMoainCode(customerMoainModel.getMoainCode());
            // The name must contain "/" too; only the segment after the first one is stored, so
            // "A/B/C" gives "B".
            article.setFromMoainName(customerMoainModel.getName().split("/")[1]);
            article.setFromTafsilName(customerMoainModel.getName().split("/")[1]);
        } else if (article.getTrsOperationType() == AppEnums.OperationType.Payment.getValue()) {
            article.setToMoainCode(customerMoainModel.getMoainCode());
            article.setToMoainName(customerMoainModel.getName().split("/")[1]);
            article.setToTafsilName(customerMoainModel.getName().split("/")[1]);
        }
        selectedCustomerLive.setValue(customerMoainModel);
    }

    public void loadCustomers() {
        FilterModel model = new FilterModel();
        model.setCondition("where 1=1");
        model.setSort("Code Desc");
        model.setPageNo(-1);
        BaseApiCallback<List<CustomerMoainModel>> callback =
                new BaseApiCallback<List<CustomerMoainModel>>(loading::setValue) {
                    @Override
                    public void onSuccess(Call<List<CustomerMoainModel>> call,
                                          Response<List<CustomerMoainModel>> response) {
                        // Stored before posting, so loadCostCenters can search the list once this
                        // callback has run.
                        customerMoains = response.body();
                        customerMoainsLive.setValue(customerMoains);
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

    public LiveData<BankModel> getSelectedBankLive() {
        return selectedBankLive;
    }

    public LiveData<List<BankModel>> getBankListLive() {
        return bankListLive;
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

    public LiveData<List<TafsiliModel>> getProjectCenterListLive() {
        return projectCenterListLive;
    }

    public LiveData<TafsiliModel> getSelectedProjectLive() {
        return selectedProjectLive;
    }

    public LiveData<PayReceiveArticleViewModel> getPriceArticleLive() {
        return priceArticleLive;
    }

}
