/*
 * Keeps the list of articles for one treasury pay or receive document and saves it. Adding,
 * editing and removing articles recomputes the total price and regroups the articles by their
 * type. The grouped result is published as a `TrsArticleTypeListModel` along with the list of
 * types that occur. Creating an article only emits a blank one typed from a chosen item; it joins
 * the list when `addArticle` is called. The `saveDocument` method maps the list into the save
 * request and reports either the result or the error message. The constructor also starts fetching
 * the highest document code.
 */
package viewmodel.treasury;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.Snackbar;

import app.viewmodel.BooleanLiveDataSetter;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.PayReceiveArticleModel;
import models.PayReceiveArticleViewModel;
import models.PayReceiveViewModel;
import models.shop.TrsDocumentArticleModel;
import models.treasury.PayReceiveSaveReqModel;
import models.treasury.TrsPayReceiveResult;
import models.treasury.trs_model.TrsArticleTypeListModel;

import app.helpers.ReflectionMapper;

import common.AppEnums;

import retrofit2.Call;
import retrofit2.Response;

public class TreasurySaveTrsArticleViewModel extends ViewModel {

    /**
     * Set only when the save request fails, holding the throwable's message.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<PayReceiveArticleViewModel> newArticle = new MutableLiveData<>();
    private final MutableLiveData<List<PayReceiveArticleViewModel>> receiveArticles = new MutableLiveData<>();
    private final MutableLiveData<List<PayReceiveArticleViewModel>> payArticles = new MutableLiveData<>();
    private final MutableLiveData<List<PayReceiveArticleViewModel>> incomeArticlesLive = new MutableLiveData<>();
    private final MutableLiveData<List<PayReceiveArticleViewModel>> costArticlesLive = new MutableLiveData<>();
    private final MutableLiveData<TrsArticleTypeListModel> articleTypeList = new MutableLiveData<>();
    private final MutableLiveData<TrsPayReceiveResult> saveResult = new MutableLiveData<>();
    private final MutableLiveData<Snackbar> snackbar = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saving = new MutableLiveData<>();
    private final MutableLiveData<Long> totalPrice = new MutableLiveData<>();
    /**
     * These five group lists are reused on every regrouping: they are cleared first and then
     * refilled, so the same list objects are handed to each new `TrsArticleTypeListModel`.
     */
    private final List<PayReceiveArticleViewModel> cashArticles = new ArrayList<>();
    private final List<PayReceiveArticleViewModel> posArticles = new ArrayList<>();
    private final List<PayReceiveArticleViewModel> chequeArticles = new ArrayList<>();
    private final List<PayReceiveArticleViewModel> incomeArticles = new ArrayList<>();
    private final List<PayReceiveArticleViewModel> costArticles = new ArrayList<>();
    /**
     * After `setArticles`, this is the caller's own list object, so `addArticle` and
     * `removeArticle` also change the caller's list.
     */
    private List<PayReceiveArticleViewModel> articles = new ArrayList<>();
    private List<AppEnums.PaymentType> trsTypes = new ArrayList<>();
    private final MutableLiveData<String> warning = new MutableLiveData<>();
    private TreasuryService service;
    /**
     * Collects every removed article; nothing in this class reads it back.
     */
    private List<PayReceiveArticleViewModel> deletedArticles = new ArrayList<>();
    /**
     * Compared with `OperationType` values: it is stamped on each created article and decides
     * which payment types `getTrsTypeItems` offers.
     */
    public int operationType;
    /**
     * Stays null until the asynchronous request started in the constructor succeeds, and stays
     * null if it fails.
     */
    public Long sanadCode = null;
    public Boolean cleared = false;
    public PayReceiveViewModel payReceive = new PayReceiveViewModel();
    public PayReceiveSaveReqModel saveRequest = new PayReceiveSaveReqModel();
    public String note;

    public TreasurySaveTrsArticleViewModel(TreasuryService service) {
        this.service = service;
        loadSanadCode();
    }

    private void addCashArticle(TrsArticleTypeListModel listModel, PayReceiveArticleViewModel it) {

        // Each `add*` helper sets its group on the model even when the article does not match, so
        // the model's groups are only set when at least one article exists.
        if (it.getTrsType() == 0) {
            cashArticles.add(it);
        }
        listModel.setCashListArticle(cashArticles);
    }

    private void addPosArticle(TrsArticleTypeListModel listModel, PayReceiveArticleViewModel it) {

        if (it.getTrsType() == 1) {
            posArticles.add(it);
        }
        listModel.setPosListArticle(posArticles);
    }

    private void addChequeArticle(TrsArticleTypeListModel listModel, PayReceiveArticleViewModel it) {
        if (it.getTrsType() == 2) {
            chequeArticles.add(it);
        }
        listModel.setChequeListArticle(chequeArticles);
    }

    /**
     * Type 4 articles are split by operation: Receive ones go here, Payment ones go to
     * `addCostArticle`, and any other operation value goes to neither.
     */
    private void addIncomeArticle(TrsArticleTypeListModel listModel, PayReceiveArticleViewModel it) {

        if (it.getTrsType() == 4 && it.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
            incomeArticles.add(it);
        }

        listModel.setIncomeListArticle(incomeArticles);
    }

    private void addCostArticle(TrsArticleTypeListModel listModel, PayReceiveArticleViewModel it) {

        if (it.getTrsType() == 4 && it.getTrsOperationType() == AppEnums.OperationType.Payment.getValue()) {
            costArticles.add(it);
        }

        listModel.setCostListArticle(costArticles);
    }


    /**
     * Rebuilds the five groups from `articles`. Type 0 is cash, 1 is POS, 2 is cheque, and 4 is
     * income or cost depending on the operation. Articles of any other type land in no group.
     */
    private void publishArticleTypes() {

        // Clearing first keeps articles from earlier calls from being counted twice.
        cashArticles.clear();
        posArticles.clear();
        chequeArticles.clear();
        incomeArticles.clear();
        costArticles.clear();
        trsTypes.clear();

        TrsArticleTypeListModel listModel = new TrsArticleTypeListModel();

        articles.forEach(it -> {

            addCashArticle(listModel, it);

            addPosArticle(listModel, it);

            addChequeArticle(listModel, it);

            addIncomeArticle(listModel, it);

            addCostArticle(listModel, it);


        });


        // Only non-empty groups are listed, always in the order Cash, Bank, Cheque, Income, Cost.
        // POS articles are reported as `PaymentType.Bank`. For example, two cheque articles and
        // one cost article give [Cheque, Cost].
        if (cashArticles.size() > 0)
            trsTypes.add(AppEnums.PaymentType.Cash);
        if (posArticles.size() > 0)
            trsTypes.add(AppEnums.PaymentType.Bank);
        if (chequeArticles.size() > 0)
            trsTypes.add(AppEnums.PaymentType.Cheque);
        if (incomeArticles.size() > 0)
            trsTypes.add(AppEnums.PaymentType.Income);
        if (costArticles.size() > 0)
            trsTypes.add(AppEnums.PaymentType.Cost);
        listModel.setTrsTypes(trsTypes);
        articleTypeList.setValue(listModel);
    }


    // articles without an id take their code as id
    private long maxId(List<PayReceiveArticleViewModel> articles) {

        // Besides returning the largest id, this gives every id-less article its code as an id, so
        // later id comparisons see non-null values. An empty list returns 0.
        long max = 0;
        for (PayReceiveArticleViewModel article : articles) {
            if (article.getId() == null)
                article.setId(article.getCode());
            if (article.getId() > max)
                max = article.getId();
        }


        return max;

    }

    /**
     * Sums the prices of the current list; for example, articles priced 1000 and 2500 publish
     * 3500. An empty list publishes 0.
     */
    private void updateTotalPrice() {


        long sum = 0;
        for (PayReceiveArticleViewModel article : articles) {
            sum += article.getPrice();
        }

        totalPrice.setValue(sum);
    }

    public LiveData<Boolean> getSaving() {
        return saving;
    }

    public LiveData<String> getWarning() {
        return warning;
    }

    public LiveData<TrsArticleTypeListModel> getArticleTypeList() {
        return articleTypeList;
    }

    public void saveDocument(String sanadDate) {


        // An empty list sends no request and only publishes the warning.
        if (articles.isEmpty()) {
            warning.setValue("امکان درج سند بدون ریز سند مقدور نیست.");
            return;
        }

        // The document number is always sent as -1. Code and reference code are -1 only when
        // `payReceive` is null; it starts as a new object, so that only happens if a caller sets
        // it to null.
        saveRequest.setDocumentNumber(-1L);
        saveRequest.setDate(sanadDate);
        if (payReceive == null) {
            saveRequest.setCode(-1L);
            saveRequest.setCodeAtfSanad(-1L);
        } else {
            saveRequest.setCode(payReceive.getHeader().getCode());
            saveRequest.setCodeAtfSanad(payReceive.getHeader().getReferenceCode());
        }


        // The view-model articles are mapped to `PayReceiveArticleModel` by `ReflectionMapper`
        // before sending.
        List<PayReceiveArticleModel> articleModels = ReflectionMapper.getInstance().convertList(articles, PayReceiveArticleModel.class);

        saveRequest.setTrsArtikles(articleModels);

        // The `saving` flag is handed to the callback. On success the response body is published
        // as is; on failure its message goes to `errorMessage`.
        service.insertPayReceive(saveRequest).enqueue(new BaseApiCallback<TrsPayReceiveResult>(new BooleanLiveDataSetter(saving)) {
            @Override
            public void onSuccess(Call<TrsPayReceiveResult> call, Response<TrsPayReceiveResult> response) {
                TrsPayReceiveResult result = response.body();
                saveResult.setValue(result);

            }

            @Override
            public void onError(Call<TrsPayReceiveResult> call, Throwable t) {
                errorMessage.setValue(t.getMessage());
            }
        });
    }

    /**
     * The new article gets its type from the item's code, so code 2 makes a cheque article. The
     * current `operationType` is stamped on it. It is only emitted through `newArticle` and is not
     * added to `articles`.
     */
    public void createArticle(ItemModel item) {
        TrsDocumentArticleModel newArticle = new PayReceiveArticleViewModel();
        newArticle.setTrsType(Integer.parseInt(String.valueOf(item.getCode())));
        newArticle.setTrsOperationType(operationType);
        this.newArticle.setValue((PayReceiveArticleViewModel) newArticle);
    }

    /**
     * Recomputes the total before regrouping, the same order used by `addArticle` and
     * `removeArticle`.
     */
    public void setArticles(List<PayReceiveArticleViewModel> articles) {
        this.articles = articles;
        updateTotalPrice();
        publishArticleTypes();
    }

    // an edited article replaces its earlier copy and gets a new id
    public void addArticle(PayReceiveArticleViewModel article) {
        // Computed before the removal, so it also counts the id of the article being replaced.
        long maxId = maxId(articles);

        // An article with a matching id is treated as an edit and its old entry is removed. A new
        // article whose id is null matches nothing and is just appended.
        if (articles.size() > 0) {
            for (PayReceiveArticleViewModel item : articles) {
                if (item.getId().equals(article.getId())) {
                    articles.remove(item);
                    break;
                }
            }
        }

        // Every added article, new or edited, gets max + 1. For example, with ids 1, 2 and 5,
        // editing id 2 removes it and re-adds it as 6.
        article.setId(maxId + 1);
        articles.add(article);
        updateTotalPrice();
        publishArticleTypes();
    }

    /**
     * Removal relies on the article's `equals`. The article is recorded in `deletedArticles` even
     * if it was not in the list.
     */
    public void removeArticle(PayReceiveArticleViewModel article) {
        deletedArticles.add(article);
        articles.remove(article);
        updateTotalPrice();
        publishArticleTypes();
    }

    public LiveData<PayReceiveArticleViewModel> getNewArticle() {
        return newArticle;
    }

    /**
     * Builds selectable items from `PaymentType` in declaration order, each with the enum's code
     * as a long and its label as the name.
     */
    public List<ItemModel> getTrsTypeItems() {
        List<ItemModel> appEnums = new ArrayList<>();

        if (operationType == AppEnums.OperationType.Receive.getValue()) {
            for (AppEnums.PaymentType type : AppEnums.PaymentType.values()) {
                // Types are compared by label. A receive document leaves out Cost and Debt; any
                // other operation type leaves out Income and Debt.
                if (!type.getLabel().equals(AppEnums.PaymentType.Cost.getLabel()) && !type.getLabel().equals(AppEnums.PaymentType.Debt.getLabel())) {
                    ItemModel enums = new ItemModel();
                    enums.setCode((long) type.getCode());
                    enums.setName(type.getLabel());
                    appEnums.add(enums);
                }
            }
        } else {
            for (AppEnums.PaymentType type : AppEnums.PaymentType.values()) {
                if (!type.getLabel().equals(AppEnums.PaymentType.Income.getLabel()) && !type.getLabel().equals(AppEnums.PaymentType.Debt.getLabel())) {
                    ItemModel enums = new ItemModel();
                    enums.setCode((long) type.getCode());
                    enums.setName(type.getLabel());
                    appEnums.add(enums);
                }
            }
        }

        return appEnums;
    }

    /**
     * This request passes no loading setter, so it does not affect `saving`, and a failure leaves
     * `sanadCode` unchanged.
     */
    public void loadSanadCode() {
        service.getMaxTrsDocumentCode().enqueue(new BaseApiCallback<Long>() {
            @Override
            public void onSuccess(Call<Long> call, Response<Long> response) {
                sanadCode = response.body();
            }

            @Override
            public void onError(Call<Long> call, Throwable t) {

            }
        });
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Long> getTotalPrice() {
        return totalPrice;
    }

    public LiveData<Snackbar> getSnackbar() {
        return snackbar;
    }

    public LiveData<TrsPayReceiveResult> getSaveResult() {
        return saveResult;
    }

}
