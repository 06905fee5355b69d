/*
 * Holds the state of a cheque-type treasury entry screen, where the caller assigns
 * payReceiveArticle and operationType first. The select methods then copy each user choice into
 * that shared article and echo the choice through a matching LiveData. The load methods call
 * TreasuryService or AccountingApi asynchronously and post each result list into its own LiveData,
 * passing loadingState::setValue to every callback. Some loads depend on earlier selections
 * because they read codes back from the article: loadCostProjects needs the customer's moain code,
 * and loadChequeItems needs the cheque book code. publishArticle and saveArticle hand the same
 * article object out, routed by operation type or after copying in the typed price and tracking
 * code.
 */
package viewmodel.treasury;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.service.AccountingApi;
import app.service.BaseApiCallback;
import app.service.TreasuryService;

import app.database.ItemFactory;

import java.util.ArrayList;
import java.util.List;

import models.BankModel;
import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.accounting.CostProjectListReqModel;
import models.accounting.CostProjectModel;
import models.general.FilterModel;
import models.general.TafsiliModel;
import models.treasury.CashDeskModel;
import models.treasury.ChequeBookModel;
import models.treasury.CustomerMoainModel;

import app.helpers.ConvertUtils;

import common.AppEnums.ChequeType;
import common.AppEnums.OperationType;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every select method dereferences payReceiveArticle without a check, so it must be assigned
 * before any of them runs. The same holds for loadCostProjects, publishArticle, saveArticle and
 * loadChequeItems.
 */
public class TreasuryChequeTypeTrsViewModel extends ViewModel {
    private final AccountingApi costProjectService;
    private final TreasuryService repository;
    /**
     * Carries the customer list to observers; loadCustomerMoains also keeps the same list in
     * customerMoains.
     */
    private final MutableLiveData<List<CustomerMoainModel>> customerMoainsLive = new MutableLiveData<>();
    private final MutableLiveData<CustomerMoainModel> selectedCustomer = new MutableLiveData<>();
    private final MutableLiveData<List<CashDeskModel>> cashDesks = new MutableLiveData<>();
    private final MutableLiveData<CashDeskModel> selectedCashDesk = new MutableLiveData<>();
    private final MutableLiveData<List<ChequeBookModel>> chequeBooks = new MutableLiveData<>();
    private final MutableLiveData<ChequeBookModel> selectedChequeBook = new MutableLiveData<>();
    private final MutableLiveData<List<ItemModel>> chequeItems = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel >> costCenters = new MutableLiveData<>();
    private final MutableLiveData<TafsiliModel> selectedCostCenter = new MutableLiveData<>();
    private final MutableLiveData<List<TafsiliModel>> projects = new MutableLiveData<>();
    private final MutableLiveData<TafsiliModel> selectedProject = new MutableLiveData<>();
    private final MutableLiveData<List<ItemModel>> chequeTypes = new MutableLiveData<>();
    private final MutableLiveData<List<ItemModel>> banks = new MutableLiveData<>();
    private final MutableLiveData<ItemModel> selectedChequeType = new MutableLiveData<>();
    private final MutableLiveData<PayReceiveArticleViewModel> savedArticle = new MutableLiveData<>();
    /**
     * Written only through loadingState::setValue, which every remote call in this class hands to
     * its BaseApiCallback.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * receiveArticle and paymentArticle are written only by publishArticle, which picks one of
     * them by the article's operation type.
     */
    private final MutableLiveData<PayReceiveArticleViewModel> receiveArticle = new MutableLiveData<>();
    private final MutableLiveData<PayReceiveArticleViewModel> paymentArticle = new MutableLiveData<>();

    /**
     * selectCostCenter and selectProject compare this field with OperationType.Payment.
     * selectCustomer, loadCostProjects and publishArticle read the article's own
     * getTrsOperationType instead, so both must hold the same operation for the sides to line up.
     */
    public int operationType;

    private List<CustomerMoainModel> customerMoains;
    /**
     * price and trackingCode hold raw input strings, and only saveArticle copies them into the
     * article.
     */
    public String price;
    public String trackingCode;
    public PayReceiveArticleViewModel payReceiveArticle;

    public TreasuryChequeTypeTrsViewModel(TreasuryService repository, AccountingApi costProjectService) {
        this.repository = repository;
        this.costProjectService = costProjectService;


    }

    /**
     * Looks up the bank behind a cheque book by its bank code and writes the bank name into both
     * the from-moain name and the from-tafsil name. selectedChequeBook is set only inside
     * onSuccess, so observers see the chosen book after those names are filled, and not at all
     * when the call fails.
     */
    private void fetchBankForCheque(ChequeBookModel chequeBookModel) {
        ItemModel itemModel = new ItemModel();
        itemModel.setCode(chequeBookModel.getBankCode());
        repository.getBankAccount(itemModel).enqueue(new BaseApiCallback<BankModel>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<BankModel> call, Response<BankModel> response) {
                BankModel bankModel = response.body();
                payReceiveArticle.setFromMoainName(bankModel.getName());
                payReceiveArticle.setFromTafsilName(bankModel.getName());
                selectedChequeBook.setValue(chequeBookModel);

            }

            @Override
            public void onError(Call<BankModel> call, Throwable t) {


            }
        });
    }

    /**
     * Builds the type list synchronously from the ChequeType enum, with one item per constant in
     * declaration order, each using the constant's id as code and its name as name.
     */
    public void loadChequeTypes() {
        List<ItemModel> list = new ArrayList<>();
        for (ChequeType item : ChequeType.values()) {
            list.add(ItemFactory.getInstance().createItem(item.getId(), item.getName()));
        }
        chequeTypes.setValue(list);

    }

    /**
     * For a payment the cost center goes on the 'to' side of the article; for any other operation
     * type it goes on the 'from' side. For example, operationType equal to Payment's value sets
     * toCostCenterCode and toCostCenterName, while Receive sets fromCostCenterCode and
     * fromCostCenterName.
     */
    public void selectCostCenter(TafsiliModel tafsiliModel) {
        if (operationType == OperationType.Payment.getValue()) {
            payReceiveArticle.setToCostCenterCode(tafsiliModel.getCode());
            payReceiveArticle.setToCostCenterName(tafsiliModel.getName());

        } else {
            payReceiveArticle.setFromCostCenterName(tafsiliModel.getName());
            payReceiveArticle.setFromCostCenterCode(tafsiliModel.getCode());
        }
        selectedCostCenter.setValue(tafsiliModel);


    }

    /**
     * Requests the customer moains with the same filter as loadCashDesks and loadChequeBooks:
     * condition "where 1=1", sort "Code Desc" and page number -1.
     */
    public void loadCustomerMoains() {
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);
        repository.getCustomerMoainList(filterModel).enqueue(new BaseApiCallback<List<CustomerMoainModel>>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<List<CustomerMoainModel>> call, Response<List<CustomerMoainModel>> response) {
                customerMoains = response.body();
                customerMoainsLive.setValue(customerMoains);
            }

            @Override
            public void onError(Call<List<CustomerMoainModel>> call, Throwable t) {

            }
        });
    }

    /**
     * The customer code is the part after the first slash, so a code "12/345" stores 345; the
     * moain and tafsil names likewise use the text after the first slash of the name. A code or
     * name with no slash throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException. Receive fills the from side and Payment fills the to side; any other
     * operation type sets only the customer code and name.
     */
    public void selectCustomer(CustomerMoainModel item) {
        payReceiveArticle.setCustomerCode(Long.valueOf(item.getCode().split("/")[1]));
        payReceiveArticle.setCustomerName(item.getName());
        if (payReceiveArticle.getTrsOperationType() == OperationType.Receive.getValue()) {
            payReceiveArticle.setFromMoainCode(item.getMoainCode());
            payReceiveArticle.setFromTafsilName(item.getName().split("/")[1]);
            payReceiveArticle.setFromMoainName(item.getName().split("/")[1]);
        } else if (payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue()) {
            payReceiveArticle.setToMoainCode(item.getMoainCode());
            payReceiveArticle.setToMoainName(item.getName().split("/")[1]);
            payReceiveArticle.setToTafsilName(item.getName().split("/")[1]);
        }
        selectedCustomer.setValue(item);
    }

    /**
     * The side is the reverse of selectCostCenter: a payment stores the project on the 'from'
     * side, and any other operation type stores it on the 'to' side.
     */
    public void selectProject(TafsiliModel item) {
        if (operationType == OperationType.Payment.getValue()) {
            payReceiveArticle.setFromProjectCode(item.getCode());
            payReceiveArticle.setFromProjectName(item.getName());
        } else {
            payReceiveArticle.setToProjectCode(item.getCode());
            payReceiveArticle.setToProjectName(item.getName());

        }
        // The chosen project is published through the project selection.
        selectedProject.setValue(item);

    }

    /**
     * Reads the moain code that selectCustomer stored, taking the to side for a payment and the
     * from side otherwise, so the customer must be selected first. One getCostCenterProject
     * response carries both cost centers and projects, and isCostCenter only picks which of the
     * two lists is published.
     */
    public void loadCostProjects(Boolean isCostCenter) {
        long moainCode;
        if (payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue())
            moainCode = payReceiveArticle.getToMoainCode();
        else
            moainCode = payReceiveArticle.getFromMoainCode();
        CostProjectListReqModel costProjectListReqModel = new CostProjectListReqModel(moainCode);
        costProjectService.getCostCenterProject(costProjectListReqModel).enqueue(new BaseApiCallback<CostProjectModel>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<CostProjectModel> call, Response<CostProjectModel> response) {
                if (isCostCenter)
                    costCenters.setValue(response.body().getCostCenter());
                else
                    projects.setValue(response.body().getProjectCenter());
            }

            @Override
            public void onError(Call<CostProjectModel> call, Throwable t) {


            }
        });
    }

    public LiveData<List<ItemModel>> getBanks() {
        return banks;
    }

    public LiveData<List<CustomerMoainModel>> getCustomerMoains() {
        return customerMoainsLive;
    }

    public LiveData<CustomerMoainModel> getSelectedCustomer() {
        return selectedCustomer;
    }

    public LiveData<List<TafsiliModel>> getProjects() {
        return projects;
    }

    public LiveData<List<CashDeskModel>> getCashDesks() {
        return cashDesks;
    }

    public LiveData<CashDeskModel> getSelectedCashDesk() {
        return selectedCashDesk;
    }

    public LiveData<List<ChequeBookModel>> getChequeBooks() {
        return chequeBooks;
    }

    public LiveData<ChequeBookModel> getSelectedChequeBook() {
        return selectedChequeBook;
    }

    public LiveData<List<ItemModel>> getChequeItems() {
        return chequeItems;
    }

    public LiveData<List<ItemModel>> getChequeTypes() {
        return chequeTypes;
    }

    public LiveData<List<TafsiliModel>> getCostCenters() {
        return costCenters;
    }

    public LiveData<TafsiliModel> getSelectedCostCenter() {
        return selectedCostCenter;
    }

    public LiveData<PayReceiveArticleViewModel> getPaymentArticle() {
        return paymentArticle;
    }

    public LiveData<PayReceiveArticleViewModel> getReceiveArticle() {
        return receiveArticle;
    }

    public LiveData<TafsiliModel> getSelectedProject() {
        return selectedProject;
    }

    public LiveData<PayReceiveArticleViewModel> getSavedArticle() {
        return savedArticle;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Hands out the same article instance, not a copy: Receive goes to receiveArticle, and every
     * other operation type goes to paymentArticle.
     */
    public void publishArticle() {
        MutableLiveData<PayReceiveArticleViewModel> target = payReceiveArticle.getTrsOperationType() == OperationType.Receive.getValue() ? receiveArticle : paymentArticle;
        target.setValue(payReceiveArticle);
    }


    /**
     * Copies the typed strings in last. price goes through ConvertUtils.parseCommaLong, and
     * trackingCode replaces any code that selectTrackingCode set earlier, even when the field is
     * still null.
     */
    public void saveArticle() {
        payReceiveArticle.setPrice(ConvertUtils.getInstance().parseCommaLong(price));
        payReceiveArticle.setTrackingCode(trackingCode);
        savedArticle.setValue(payReceiveArticle);

    }

    /**
     * Writes the same chequeBookName and chequeBookCode fields that selectChequeBook writes, so
     * whichever of the two runs last decides the code that loadChequeItems sends.
     */
    public void selectChequeType(ItemModel itemModel) {
        payReceiveArticle.setChequeBookName(itemModel.getName());
        payReceiveArticle.setChequeBookCode(itemModel.getCode());
        selectedChequeType.setValue(itemModel);


    }

    public void loadBanks() {
        repository.getBankList().enqueue(new BaseApiCallback<List<ItemModel>>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                banks.setValue(response.body());
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {


            }
        });
    }

    public LiveData<ItemModel> getSelectedChequeType() {
        return selectedChequeType;
    }

    /**
     * Besides the cash desk fields, fills the whole 'to' moain and tafsil from the desk,
     * overwriting what selectCustomer stored there for a payment; call order decides which values
     * the article keeps.
     */
    public void selectCashDesk(CashDeskModel cashDeskModel) {
        payReceiveArticle.setCashDeskCode(cashDeskModel.getCode());
        payReceiveArticle.setCashDeskName(cashDeskModel.getName());
        payReceiveArticle.setToMoainCode(cashDeskModel.getCashMoainCode());
        payReceiveArticle.setToMoainName(cashDeskModel.getName());
        payReceiveArticle.setToTafsilCode(cashDeskModel.getTafsilCode());
        payReceiveArticle.setToTafsilName(cashDeskModel.getTafsilName());
        selectedCashDesk.setValue(cashDeskModel);
    }

    /**
     * Loads the desk list that selectCashDesk draws from and posts the response body unchanged to
     * cashDesks.
     */
    public void loadCashDesks() {
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);
        repository.getCashDeskList(filterModel).enqueue(new BaseApiCallback<List<CashDeskModel>>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                cashDesks.setValue(response.body());

            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable t) {


            }
        });
    }

    public void loadChequeBooks() {
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setPageNo(-1);
        filterModel.setSort("Code Desc");
        repository.getChequeBookList(filterModel).enqueue(new BaseApiCallback<List<ChequeBookModel>>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<List<ChequeBookModel>> call, Response<List<ChequeBookModel>> response) {
                chequeBooks.setValue(response.body());
            }

            @Override
            public void onError(Call<List<ChequeBookModel>> call, Throwable t) {

            }
        });

    }

    /**
     * The cheque book and bank code fields are set at once, but selectedChequeBook is published
     * only after fetchBankForCheque's bank lookup succeeds.
     */
    public void selectChequeBook(ChequeBookModel item) {
        payReceiveArticle.setChequeBookCode(item.getCode());
        payReceiveArticle.setChequeBookName(item.getName());
        payReceiveArticle.setBankCode(item.getBankCode());
        fetchBankForCheque(item);
    }

    /**
     * The numeric item code is stored as its decimal string, so code 1042 becomes "1042".
     */
    public void selectTrackingCode(ItemModel itemModel) {
        payReceiveArticle.setTrackingCode(String.valueOf(itemModel.getCode()));
    }

    /**
     * Sends the article's current cheque book code, so selectChequeBook or selectChequeType must
     * run first; the returned numbers are posted unchanged to chequeItems.
     */
    public void loadChequeItems() {
        ItemModel itemModel = new ItemModel();
        itemModel.setCode(payReceiveArticle.getChequeBookCode());
        repository.getChequeNumbers(itemModel).enqueue(new BaseApiCallback<List<ItemModel>>(loadingState::setValue) {
            @Override
            public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                List<ItemModel> items = response.body();
                chequeItems.setValue(items);
            }

            @Override
            public void onError(Call<List<ItemModel>> call, Throwable t) {

            }
        });
    }


}
