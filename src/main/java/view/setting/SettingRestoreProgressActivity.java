/*
 * Restores a local shop database to the server through a chain of Retrofit calls and shows the
 * progress. onCreate reads the selected parts, counts the progress steps and calls
 * continueRestore. continueRestore clears the server's products, groups, units and customers,
 * uploading users before the customers, and marks each cleared part in restoredState. It then
 * hands over to runNextStep, which reads local tables through Bll, converts the rows into server
 * models and inserts units, groups, store, products, customers, years and factors, recording
 * per-item results in syncResult. Each request is started from the previous request's callback, so
 * the shared index, successCodes and failures are used by one request at a time. A failed clearing
 * or setup request stops the chain with an error dialog; when every step is done, the info screen
 * opens with syncResult.
 */
package view.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.database.Bll;
import app.database.Dal;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.SettingRestoreProgressBinding;

import dtos.SetConfigArrayModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.AppEnums;

import app.helpers.ConvertUtils;
import app.helpers.InputValidator;
import app.helpers.TextHelper;
import app.helpers.UuidCodec;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.accounting.LUsersModel;
import models.accounting.UserListReqModel;
import models.general.CodeModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.FailureModel;
import models.general.FilterModel;
import models.general.LoginInfoModel;
import models.general.ResultModel;
import models.general.SyncModel;
import models.general.YearModel;
import models.gheyas_shop_convert.FactorModel;
import models.gheyas_shop_convert.HS_SalMaliModel;
import models.gheyas_shop_convert.KalaGrpModel;
import models.gheyas_shop_convert.KalaModel;
import models.gheyas_shop_convert.KalaUnitmodel;
import models.gheyas_shop_convert.RizFactorModel;
import models.gheyas_shop_convert.TarafHModel;
import models.setting.ConfigParamModel;
import models.setting.SelectedRestoreModel;
import models.shop.BarcodeModel;
import models.shop.GetStoreParamModel;
import models.shop.ProductModel;
import models.shop.SaleDocumentArticleModel;
import models.shop.SaleDocumentHeaderModel;
import models.shop.SaleDocumentModel;
import models.shop.ShopSaveResultModel;
import models.shop.StoreModel;
import models.shop.TrsDocumentArticleModel;
import models.shop.UnitModel;

public class SettingRestoreProgressActivity extends SettingRestoreProgressBase {

    /**
     * Inflated layout views. onCreate assigns it before any other method touches the progress
     * texts, bars or animation.
     */
    private SettingRestoreProgressBinding binding;
    /**
     * progressValue is the overall percentage, raised by 100 / progressTotal on each
     * reportProgress(true). progressTotal is set once by computeTotalSteps.
     */
    private int progressValue, progressTotal;
    ShopService productApi;
    GeneralApi accountApi;
    /**
     * selectedRestore holds the parts chosen by the launching screen. restoredState flags are set
     * true as each part's server data is cleared, which makes continueRestore move past that part.
     */
    private SelectedRestoreModel selectedRestore, restoredState;
    /**
     * Server-side lists fetched just before their delete loops. Each delete method walks its list
     * with index.
     */
    private List<UnitModel> existingUnits;
    private List<ItemModel> existingGroups;
    private List<ProductModel> existingProducts;
    private List<CustomerModel> existingCustomers;
    /**
     * Stores returned by the server. insertStore searches it for storeCode.
     */
    private List<StoreModel> storeList;
    /**
     * Local rows converted to server models. Each build method replaces its list just before the
     * matching insert loop walks it.
     */
    private List<UnitModel> unitList;
    private List<ItemModel> productGroupList;
    private List<ProductModel> productList;
    private List<CustomerModel> customerList;
    private List<YearModel> yearList;
    private List<SaleDocumentModel> factorList;
    private List<LUsersModel> userList;
    private List<RizFactorModel> rizFactorList;
    /**
     * index is the single cursor shared by every delete, upload and insert loop. Each loop starts
     * from 0 because the previous loop resets it when it finishes. storeCode is the code
     * insertStore ensures exists, and every factor header is sent with the same code.
     */
    private int index, pendingCount, storeCode;
    private long maxProgress;
    /**
     * Holds the done flag and the result lists of each insert step. runNextStep reads the done
     * flags to pick the next step, and the whole model is passed to the info screen at the end.
     */
    private SyncModel syncResult;
    /**
     * These collect the results of the current insert step. They are handed to syncResult when the
     * step ends and then replaced by new lists in resetAndContinue.
     */
    private ArrayList<Long> successCodes;
    private ArrayList<FailureModel> failures;

    /**
     * Sets up the state for one restore run. progressTotal and progressValue keep Java's default 0
     * until computeTotalSteps runs in onCreate.
     */
    public SettingRestoreProgressActivity() {
        restoredState = new SelectedRestoreModel();
        rizFactorList = new ArrayList<>();
        index = 0;
        pendingCount = 0;
        storeCode = 1;
        maxProgress = 100;
        syncResult = new SyncModel();
        successCodes = new ArrayList<>();
        failures = new ArrayList<>();
    }

    /**
     * Deletes the server units one request at a time, starting the next deletion from the success
     * callback. The first error resets index and shows the failure dialog, which ends the restore.
     * After the last unit, or at once for an empty list, the part is marked cleared, overall
     * progress advances and control returns to continueRestore.
     */
    private void deleteNextUnit() {
        if (index < existingUnits.size()) {
            // The delete request identifies a unit by its code wrapped in a CodeModel.
            CodeModel model = new CodeModel(existingUnits.get(index).getCode());
            productApi.deleteUnit(model).enqueue(new BaseApiCallback<ResultModel>(this) {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    index = 0;
                    reportProgress(false);
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    index++;
                    // The count is incremented first, so the text shows the units done so far. For
                    // example, the third of eight shows "3 از 8" and 37 percent.
                    updateProgress(index, existingUnits.size());
                    deleteNextUnit();
                }
            });
        } else {
            index = 0;
            restoredState.getProductUnit().setEnabled(true);
            reportProgress(true);
            continueRestore();
        }
    }

    /**
     * Fetches the server's customer list with a new CustomerReq and passes it to deleteCustomers.
     * The delete loop starts at index 0 because the preceding loop has reset it.
     */
    private void loadCustomers() {
        CustomerReq body = new CustomerReq();
        accountApi.getCustomerList(body).enqueue(new BaseApiCallback<List<CustomerModel>>() {
            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {
                reportProgress(false);
                TextHelper.getInstance().logError(t);
            }

            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                existingCustomers = response.body();
                deleteCustomers();
            }
        });
    }

    /**
     * continueRestore only calls this when productGrp is selected, so the guard holds on that
     * path. The fetched groups feed deleteProductGroups.
     */
    private void fetchProductGroups() {
        if (selectedRestore.getProductGrp().isEnabled()) {
            productApi.getProductGroupList(new FilterModel()).enqueue(new BaseApiCallback<List<ItemModel>>() {
                @Override
                public void onError(Call<List<ItemModel>> call, Throwable t) {
                    reportProgress(false);
                    TextHelper.getInstance().logError(t);
                }

                @Override
                public void onSuccess(Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                    existingGroups = response.body();
                    deleteProductGroups();
                }
            });
        }
    }

    /**
     * Fetches all products with a new FilterModel and hands them to deleteProducts. An error stops
     * the restore through reportProgress(false).
     */
    private void fetchProducts() {
        productApi.getProductList(new FilterModel()).enqueue(new BaseApiCallback<List<ProductModel>>() {
            @Override
            public void onError(Call<List<ProductModel>> call, Throwable t) {
                reportProgress(false);
                TextHelper.getInstance().logError(t);
            }

            @Override
            public void onSuccess(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
                existingProducts = response.body();
                deleteProducts();
            }
        });
    }

    /**
     * Reads the server stores with credit type 0 and page 1. A plain Retrofit Callback is used, so
     * onResponse receives any HTTP response, and a null body is treated as a failure before
     * insertStore runs.
     */
    private void fetchStores() {
        GetStoreParamModel body = new GetStoreParamModel();
        body.setCreditType(0);
        body.setPageNo(1);
        productApi.getStoreList(body).enqueue(new Callback<List<StoreModel>>() {
            @Override
            public void onFailure(Call<List<StoreModel>> call, Throwable t) {
                reportProgress(false);
                TextHelper.getInstance().logError(t);
            }

            @Override
            public void onResponse(Call<List<StoreModel>> call, Response<List<StoreModel>> response) {
                storeList = response.body();
                if (storeList == null) {
                    reportProgress(false);
                    return;
                }
                insertStore();
            }
        });
    }

    /**
     * Fetches the server units and starts deleteNextUnit at the current index.
     */
    private void fetchUnits() {
        productApi.getUnitList(new FilterModel()).enqueue(new BaseApiCallback<List<UnitModel>>(this) {
            @Override
            public void onError(Call<List<UnitModel>> call, Throwable t) {
                reportProgress(false);
            }

            @Override
            public void onSuccess(Call<List<UnitModel>> call, Response<List<UnitModel>> response) {
                existingUnits = response.body();
                deleteNextUnit();
            }
        });
    }

    /**
     * This is the customer clearing step. Users are uploaded first, then customers are fetched and
     * deleted. uploadUsers runs only when the user list is not empty; otherwise the customers are
     * fetched and deleted directly.
     */
    private void fetchUsers() {
        accountApi.getUserList(new UserListReqModel()).enqueue(new BaseApiCallback<List<LUsersModel>>(this) {
            @Override
            public void onError(Call<List<LUsersModel>> call, Throwable t) {
                reportProgress(false);
            }

            @Override
            public void onSuccess(Call<List<LUsersModel>> call, Response<List<LUsersModel>> response) {
                // The body is used directly. An empty user list goes straight to the customer
                // fetch.
                userList = response.body();
                if (userList.size() > 0) {
                    uploadUsers();
                } else {
                    loadCustomers();
                }
            }
        });
    }

    /**
     * Sends the converted customers one at a time. Unlike the delete loops, a failed request is
     * recorded with addFailure and the loop goes on, so one bad record does not stop the restore.
     * After the last customer, the step's lists and done flag go into syncResult and
     * resetAndContinue starts the next step.
     */
    private void insertPersons() {
        if (index < customerList.size()) {
            // Customer with code 3 is not sent and is counted as a success
            if (customerList.get(index).getCode() == 3) {
                successCodes.add(customerList.get(index).getCode());
                // index is pre-incremented, so the skipped customer counts toward the progress
                // shown.
                updateProgress(++index, customerList.size());
                insertPersons();
            } else {
                // The success callback does not inspect the body, so any response routed to
                // onSuccess counts as inserted.
                accountApi.insertCustomer(customerList.get(index)).enqueue(new BaseApiCallback<ResultModel>(this) {
                    @Override
                    public void onError(Call<ResultModel> call, Throwable t) {
                        // index still points at the failed item because no other request runs
                        // until this callback recurses.
                        addFailure(t.getMessage(), customerList.get(index).getCode());
                        index++;
                        updateProgress(index, customerList.size());
                        insertPersons();
                    }

                    @Override
                    public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                        successCodes.add(customerList.get(index).getCode());
                        index++;
                        updateProgress(index, customerList.size());
                        insertPersons();
                    }
                });
            }
        } else {
            syncResult.setInsertPersonSuccess(successCodes);
            syncResult.setInsertPersonFailure(failures);
            syncResult.setInsertPersonDone(true);
            resetAndContinue();
        }
    }

    /**
     * Sends factorList in order, but only a factor whose header year equals the year in the global
     * login info. Otherwise the server year is switched and this method re-enters at the same
     * index. For example, with a logged-in year of 1401 and a factor year of 1400,
     * changeYear(1400) runs, the login info is replaced, and the retry now matches and sends the
     * factor. Results are keyed by factor number.
     */
    private void insertFactors() {
        if (index < factorList.size()) {
            if (StaticManagerCloud.loginInfoModel.getCurrentYear() == factorList.get(index).getHeader().getCurrentYear()) {
                productApi.insertFactor(factorList.get(index)).enqueue(new BaseApiCallback<ShopSaveResultModel>(this) {
                    @Override
                    public void onError(Call<ShopSaveResultModel> call, Throwable t) {
                        addFailure(t.getMessage(), factorList.get(index).getHeader().getFactorNumber());
                        index++;
                        updateProgress(index, factorList.size());
                        insertFactors();
                    }

                    @Override
                    public void onSuccess(Call<ShopSaveResultModel> call, Response<ShopSaveResultModel> response) {
                        // Any response reaching onSuccess counts as a success; the
                        // ShopSaveResultModel body is not read.
                        successCodes.add(factorList.get(index).getHeader().getFactorNumber());
                        index++;
                        updateProgress(index, factorList.size());
                        insertFactors();
                    }
                });
            } else {
                // Switch the server to the factor's fiscal year, then retry
                loadLoginInfo(factorList.get(index).getHeader().getCurrentYear());
            }
        } else {
            syncResult.setInsertFactorSuccess(successCodes);
            syncResult.setInsertFactorFailure(failures);
            syncResult.setInsertFactorDone(true);
            resetAndContinue();
        }
    }

    /**
     * Sends the products one at a time. Unlike units and persons, a success callback is checked
     * with isResult, and a false result is stored as a failure carrying the server's error
     * message. For example, a body with result false and message "duplicate" adds a failure for
     * that product's code instead of a success.
     */
    private void insertProducts() {
        if (index < productList.size()) {
            productApi.insertProduct(productList.get(index)).enqueue(new BaseApiCallback<ResultModel>() {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    addFailure(t.getMessage(), productList.get(index).getCode());
                    index++;
                    updateProgress(index, productList.size());
                    insertProducts();
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    if (!response.body().isResult())
                        addFailure(response.body().getErrorMessage(), productList.get(index).getCode());
                    else
                        successCodes.add((long) productList.get(index).getCode());
                    index++;
                    updateProgress(index, productList.size());
                    insertProducts();
                }
            });
        } else {
            syncResult.setInsertProductSuccess(successCodes);
            syncResult.setInsertProductFailure(failures);
            syncResult.setInsertProductDone(true);
            resetAndContinue();
        }
    }

    /**
     * Same walk as insertProducts for product groups. The body's isResult decides between success
     * and failure, and request errors are recorded and also logged.
     */
    private void insertProductGroups() {
        if (index < productGroupList.size()) {
            productApi.insertProductGroup(productGroupList.get(index)).enqueue(new BaseApiCallback<ResultModel>() {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    addFailure(t.getMessage(), productGroupList.get(index).getCode());
                    index++;
                    updateProgress(index, productGroupList.size());
                    insertProductGroups();
                    // The next group's request has already been enqueued when this error is
                    // logged.
                    TextHelper.getInstance().logError(t);
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    if (!response.body().isResult())
                        addFailure(response.body().getErrorMessage(), productGroupList.get(index).getCode());
                    else
                        successCodes.add(productGroupList.get(index).getCode());
                    index++;
                    updateProgress(index, productGroupList.size());
                    insertProductGroups();
                }
            });
        } else {
            syncResult.setInsertProductGrpSuccess(successCodes);
            syncResult.setInsertProductGrpFailure(failures);
            syncResult.setInsertProductGrpDone(true);
            resetAndContinue();
        }
    }

    /**
     * Inserts units one at a time. Every success callback counts as a success without reading the
     * body, and a request error is recorded and skipped.
     */
    private void insertUnits() {
        if (index < unitList.size()) {
            productApi.insertUnit(unitList.get(index)).enqueue(new BaseApiCallback<ResultModel>(this) {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    addFailure(t.getMessage(), unitList.get(index).getCode());
                    index++;
                    updateProgress(index, unitList.size());
                    insertUnits();
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    successCodes.add((long) unitList.get(index).getCode());
                    index++;
                    updateProgress(index, unitList.size());
                    insertUnits();
                }
            });
        } else {
            syncResult.setInsertUnitSuccess(successCodes);
            syncResult.setInsertUnitFailure(failures);
            syncResult.setInsertUnitDone(true);
            resetAndContinue();
        }
    }

    /**
     * Makes sure a store with storeCode exists without using index or the result lists. For
     * example, server stores coded 1 and 2 match storeCode 1, so no request is made. With only
     * codes 2 and 3, a shop-type store named from the string resource is posted, and an error or a
     * false result ends the restore. This step goes to runNextStep directly, not through
     * resetAndContinue, so overall progress does not advance here.
     */
    private void insertStore() {
        boolean exists = false;
        // storeList is non-null here because fetchStores returns early on a null body.
        for (StoreModel store : storeList) {
            if (store.getCode() == storeCode) {
                syncResult.setInsertStoreDone(true);
                // The done flag is set before runNextStep, so runNextStep moves past the store
                // branch.
                runNextStep();
                exists = true;
                break;
            }
        }
        if (!exists) {
            StoreModel newStore = new StoreModel();
            newStore.setCode(storeCode);
            newStore.setStoreType(AppEnums.CashDeskTypeItem.shop);
            newStore.setName(getString(R.string.store));
            productApi.insertStore(newStore).enqueue(new BaseApiCallback<ResultModel>(this) {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    reportProgress(false);
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    ResultModel result = response.body();
                    if (result.isResult()) {
                        syncResult.setInsertStoreDone(true);
                        runNextStep();
                    } else {
                        reportProgress(false);
                    }
                }
            });
        }
    }

    /**
     * Inserts the years built by buildYears. An empty list goes straight to storing the results
     * and moving on.
     */
    private void insertYears() {
        if (index < yearList.size()) {
            accountApi.insertYear(yearList.get(index)).enqueue(new BaseApiCallback<ResultModel>(this) {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    addFailure(t.getMessage(), yearList.get(index).getCode());
                    index++;
                    updateProgress(index, yearList.size());
                    insertYears();
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    successCodes.add((long) yearList.get(index).getCode());
                    index++;
                    updateProgress(index, yearList.size());
                    insertYears();
                }
            });
        } else {
            syncResult.setInsertYearSuccess(successCodes);
            syncResult.setInsertYearFailure(failures);
            syncResult.setInsertYearDone(true);
            resetAndContinue();
        }
    }

    /**
     * Matches a factor line to a product by comparing the product code with the line's Code_kala
     * through equals, so boxed values compare by value.
     */
    private static boolean matchesKala(RizFactorModel rizFactorModel, KalaModel m) {
        return m.getCode().equals(rizFactorModel.getCode_kala());
    }

    /**
     * Net value of one article. For example, sumPrice 1000, tax 90, toll 10 and discount 50 give
     * 1050.
     */
    private static long articleTotal(SaleDocumentArticleModel a) {
        return (a.getSumPrice() + a.getTax() + a.getToll()) - a.getDiscount();
    }

    /**
     * Run from the delayed handler in setLoading, one second after the animation starts.
     */
    private void showAnimation() {
        this.binding.progressAnimation.setVisibility(View.VISIBLE);
    }

    /**
     * Sets result 1 rather than RESULT_OK, so this ending differs from a completed restore, then
     * closes the screen.
     */
    private void onErrorConfirmed(DialogInterface dialog, int which) {
        setResult(1);
        finish();
    }

    /**
     * Needs the launching intent to carry extras holding a SelectedRestoreModel under this key.
     */
    private void readSelectedRestore() {
        selectedRestore = (SelectedRestoreModel) getIntent().getExtras().getSerializable("SELECTED_RESTORE_MODEL");
    }

    /**
     * Ends every list-based insert step: index goes back to 0, new result lists start the next
     * step, overall progress advances and the next step is chosen.
     */
    private void resetAndContinue() {
        index = 0;
        successCodes = new ArrayList<>();
        failures = new ArrayList<>();
        reportProgress(true);
        runNextStep();
    }

    /**
     * Picks the first selected part whose insert is not done. Each step sets its done flag before
     * returning here, so repeated calls walk the parts in order. Units and groups come before
     * products because buildProducts falls back to entries of unitList and productGroupList.
     */
    private void runNextStep() {
        if (selectedRestore.getProductUnit().isEnabled() && !syncResult.isInsertUnitDone()) {
            binding.progressDetailsTitleText.setText("اطلاعات واحد محصولات");
            // Reads the whole Kala_Unit table from the local shop database named in
            // StaticManagerCloud and converts it before the insert loop starts.
            buildUnits(Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).selectByTable(KalaUnitmodel.class, "Kala_Unit"));
            insertUnits();
        } else if (selectedRestore.getProductGrp().isEnabled() && !syncResult.isInsertProductGrpDone()) {
            binding.progressDetailsTitleText.setText("اطلاعات گروه محصولات");
            buildProductGroups(Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).selectByTable(KalaGrpModel.class, "Kala_Grp"));
            insertProductGroups();
        } else if (selectedRestore.getStore().isEnabled() && !syncResult.isInsertStoreDone()) {
            binding.progressDetailsTitleText.setText("اطلاعات انبارها");
            fetchStores();
        } else if (selectedRestore.getProducts().isEnabled() && !syncResult.isInsertProductDone()) {
            binding.progressDetailsTitleText.setText("اطلاعات محصولات");
            buildProducts(Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).selectByTable(KalaModel.class, "Kala"));
            insertProducts();
        } else if (selectedRestore.getCustomers().isEnabled() && !syncResult.isInsertPersonDone()) {
            binding.progressDetailsTitleText.setText("اطلاعات طرف حساب");
            convertCustomers(Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).selectByTable(TarafHModel.class, "tarafh"));
            insertPersons();
        } else if (selectedRestore.getYear().isEnabled() && !syncResult.isInsertYearDone()) {
            binding.progressDetailsTitleText.setText("اطلاعات سال مالی");
            // buildYears is asynchronous and calls insertYears itself once the server years
            // arrive.
            buildYears(Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).selectByTable(HS_SalMaliModel.class, "HS_SalMali"));
        } else if (selectedRestore.getFactor().isEnabled() && !syncResult.isInsertFactorDone()) {
            binding.progressDetailsTitleText.setText("اسناد خرید و فروش");
            // Builds every factor now; sending waits until setNegativeStockConfig's success
            // callback calls insertFactors.
            buildFactors(Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).selectByTable(FactorModel.class, "factor", null, null, "DateF"));
            setNegativeStockConfig();
        } else {
            // All selected steps are done: both bars are set to 100 and the animation stops, which
            // also lets back work again. The info screen opens with the same request code that
            // onActivityResult checks.
            binding.progressDetailsIndicator.setProgress(100);
            binding.progressIndicator.setProgress(100);
            setLoading(false);
            Intent intent = new Intent(this, SettingRestoreInfoActivity.class);
            intent.putExtra("SYNC_MODEL", syncResult);
            startActivityForResult(intent, 548);
        }
    }

    /**
     * Sets AnbarAllowNegative to True on the server before any factor is sent. Factor insertion
     * starts only from the success callback, and a failure aborts the restore.
     */
    private void setNegativeStockConfig() {
        List<ConfigParamModel> configParamModels = new ArrayList<>();

        ConfigParamModel configParamModel = new ConfigParamModel();
        // A single parameter is sent in the array.
        configParamModel.setParam("AnbarAllowNegative");
        configParamModel.setValue(AppEnums.BoolValue.True.getValue());
        configParamModels.add(configParamModel);

        SetConfigArrayModel model = new SetConfigArrayModel(configParamModels);
        accountApi.setConfigArray(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                reportProgress(false);
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel result = response.body();
                insertFactors();
            }
        });
    }

    /**
     * Shows the position inside the current list as integer percent. For example, 2 of 3 gives 66.
     * Every call comes after at least one item of a non-empty list, so totalValue is at least 1.
     */
    private void updateProgress(int currentValue, int totalValue) {
        binding.progressDetailsText.setText("(" + currentValue + " از " + totalValue + ")");
        int percent = (currentValue * 100) / totalValue;
        binding.progressDetailsIndicator.setProgress(percent);
        binding.progressDetailsPercentText.setText(percent + getString(R.string.percent_symbol));
    }

    /**
     * Adds one failed item, with its code and the exception or server message, to the current
     * step's failures.
     */
    private void addFailure(String message, Long code) {
        FailureModel failure = new FailureModel();
        failure.setErrorCode(code);
        failure.setErrorMessage(message);
        failures.add(failure);
    }

    /**
     * On success, adds an integer share to the overall bar. For example, progressTotal 6 adds 16
     * each time. On failure, stops the animation and shows a dialog whose confirm button calls
     * onErrorConfirmed; nothing resumes the chain afterwards.
     */
    private void reportProgress(boolean success) {
        if (success) {
            progressValue += 100 / progressTotal;
            binding.progressIndicator.setProgress(progressValue);
            binding.progressPercentText.setText(progressValue + getString(R.string.percent_symbol));
            return;
        }
        setLoading(false);
        new MaterialAlertDialogBuilder(this).setTitle(R.string.error).setMessage(getString(R.string.operation_failed) + getString(R.string.reset_factory_needed))
                .setPositiveButton(R.string.confirm, (dialog, which) -> onErrorConfirmed(dialog, which)).show();
    }

    // Each selected part counts twice: once for clearing and once for inserting
    private void computeTotalSteps() {
        if (selectedRestore.getStore().isEnabled()) {
            progressTotal++;
        }
        if (selectedRestore.getYear().isEnabled()) {
            progressTotal++;
        }
        if (selectedRestore.getFactor().isEnabled()) {
            progressTotal++;
        }
        if (selectedRestore.getProducts().isEnabled()) {
            progressTotal++;
        }
        if (selectedRestore.getCustomers().isEnabled()) {
            progressTotal++;
        }
        if (selectedRestore.getProductGrp().isEnabled()) {
            progressTotal++;
        }
        if (selectedRestore.getProductUnit().isEnabled()) {
            progressTotal++;
        }
        // For example, with store and products selected the count is 2, doubled to 4, so each
        // reportProgress(true) adds 25.
        progressTotal *= 2;
    }

    /**
     * Updates every server user before customers are deleted. Each user gets CodeTarafH 3, the
     * same code that deleteCustomers keeps and insertPersons does not send. The password is
     * decoded through UuidCodec, and a thumbnail is moved into fileImage as base64 with PicThumb
     * cleared. Any error resets index and ends the restore.
     */
    private void uploadUsers() {
        if (index < userList.size()) {
            LUsersModel user = userList.get(index);
            user.setCodeTarafH(3L);
            user.setPassWord(UuidCodec.getInstance().decode(user.getPassWord()));
            if (user.getPicThumb() != null) {
                user.setFileImage(ConvertUtils.getInstance().encodeBase64(user.getPicThumb()));
            } else {
                user.setFileImage(null);
            }
            user.setPicThumb(null);
            accountApi.updateUser(user).enqueue(new BaseApiCallback<ResultModel>(this) {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    index = 0;
                    reportProgress(false);
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    index++;
                    uploadUsers();
                }
            });
            return;
        }
        // After the last user, customer deletion begins.
        index = 0;
        loadCustomers();
    }

    /**
     * Switches the server's working year, stores the returned login info globally and re-enters
     * insertFactors at the same index so the factor is compared again. An error ends the restore.
     */
    private void loadLoginInfo(long changeYear) {
        accountApi.changeYear(new CodeModel(changeYear)).enqueue(new BaseApiCallback<LoginInfoModel>(this) {
            @Override
            public void onError(Call<LoginInfoModel> call, Throwable t) {
                reportProgress(false);
            }

            @Override
            public void onSuccess(Call<LoginInfoModel> call, Response<LoginInfoModel> response) {
                StaticManagerCloud.loginInfoModel = response.body();
                insertFactors();
            }
        });
    }

    /**
     * Builds one article per RizFactor row that belongs to this factor number and fiscal year and
     * has a positive Qty. The rizFactorList field is replaced on every call, and a factor with no
     * such rows gets an empty list.
     */
    private List<SaleDocumentArticleModel> buildArticles(FactorModel factorModel, List<KalaModel> kalaModels) {
        List<SaleDocumentArticleModel> articleModels = new ArrayList<>();
        Dal dal = Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName);
        int factorNumber = factorModel.getCode();
        int sal = factorModel.getSalMali();
        // The where clause is built by string concatenation of the two numbers, for example
        // "Factor_No = 12 AND SalMali=1401 AND Qty > 0".
        rizFactorList = dal.selectByTable(RizFactorModel.class, "RizFactor", "Factor_No = " + factorNumber + " AND SalMali=" + sal + " AND Qty > 0");
        if (rizFactorList.size() > 0) {
            for (RizFactorModel rizFactorModel : rizFactorList) {
                // Searches every product for each row and takes the first match, or null.
                KalaModel kalaModel = (KalaModel) kalaModels.stream().filter(candidate -> matchesKala(rizFactorModel, candidate))
                        .findFirst().orElse(null);
                SaleDocumentArticleModel articleModel = new SaleDocumentArticleModel();
                articleModel.setCode(rizFactorModel.getCode().intValue());
                articleModel.setTax((long) rizFactorModel.getMablaghMaliyat());
                articleModel.setToll((long) rizFactorModel.getMablaghAvarez());
                articleModel.setProductCode(rizFactorModel.getCode_kala().intValue());
                articleModel.setProductId(String.valueOf(rizFactorModel.getCode_kala()));
                // The product's own unit takes priority; the row's unit is used only when no
                // product matched.
                articleModel.setUnitCode(kalaModel != null ? kalaModel.getUnit().intValue() : rizFactorModel.getCode_Unit().intValue());
                articleModel.setDiscount((long) rizFactorModel.getTakhfif_Riz());
                articleModel.setSumPrice((long) rizFactorModel.getSumMablagh());
                articleModel.setAmount((long) rizFactorModel.getQty());
                articleModel.setSummery(rizFactorModel.getTozihat());
                articleModel.setTrackingCode(rizFactorModel.getActive_No());
                articleModel.setTrackingDate(rizFactorModel.getActive_Date());
                // The base article code is set only when the row has one.
                if (rizFactorModel.getCodeRizMabna() != null) {
                    articleModel.setArticleBaseCode(rizFactorModel.getCodeRizMabna().intValue());
                }
                articleModels.add(articleModel);
            }
        }
        return articleModels;
    }

    /**
     * Converts local tarafh rows into server customers. The tafsil group, customer group 1 and the
     * real-customer flag are fixed for every record, and the remaining fields are copied from the
     * row.
     */
    private void convertCustomers(List<TarafHModel> tarafHModels) {
        customerList = new ArrayList<>();
        for (TarafHModel tarafHModel : tarafHModels) {
            CustomerModel customerModel = new CustomerModel();
            customerModel.setCode((long) tarafHModel.getCode());
            customerModel.setName(tarafHModel.getName());
            customerModel.setAddress(tarafHModel.getAddress());
            customerModel.setCityCode(tarafHModel.getCityCode());
            customerModel.setCustomer(tarafHModel.isCustomer());
            customerModel.setTel(tarafHModel.getTelPhone());
            customerModel.setTafsilCode(tarafHModel.getHesab_No());
            customerModel.setTafsilGroupCode(992001L);
            customerModel.setCustomerBankNo(tarafHModel.getShomareHesab());
            customerModel.setSupplier(tarafHModel.isSupplier());
            customerModel.setMobileNo(tarafHModel.getMobileNo());
            customerModel.setSummery(tarafHModel.getTozihat());
            customerModel.setEmail(tarafHModel.getEmail());
            customerModel.setRealCustomer(true);
            // A national code the validator rejects is sent as null instead.
            if (InputValidator.getInstance().isValidNationalCode(tarafHModel.getCodeMelli())) {
                customerModel.setNationalCode(tarafHModel.getCodeMelli());
            } else {
                customerModel.setNationalCode(null);
            }
            customerModel.setEconomicCode(tarafHModel.getCodeEgtesadi());
            String postCode = tarafHModel.getCodePosti();
            // Short postal codes are dropped. For example, "12345" becomes null, while
            // "1234567890" is kept.
            if (postCode != null && postCode.length() >= 10) {
                customerModel.setPostalCode(tarafHModel.getCodePosti());
            } else {
                customerModel.setPostalCode(null);
            }
            customerModel.setCustomerGroupCode(1);
            customerModel.setHasPriceList1(tarafHModel.isHasPriceList1());
            customerModel.setHasPriceList2(tarafHModel.isHasPriceList2());
            customerModel.setHasPriceList3(tarafHModel.isHasPriceList3());
            customerModel.setHasPriceList4(tarafHModel.isHasPriceList4());
            customerModel.setHasPriceList5(tarafHModel.isHasPriceList5());
            customerModel.setHasPriceList6(tarafHModel.isHasPriceList6());
            customerModel.setMarketer(tarafHModel.isSeller());
            // The image is set only when a thumbnail exists and is otherwise left unset.
            if (tarafHModel.getPicThumb() != null) {
                customerModel.setFileImage(ConvertUtils.getInstance().encodeBase64(tarafHModel.getPicThumb()));
            }
            customerList.add(customerModel);
        }
    }

    /**
     * Maps one local factor row onto a sale header that carries storeCode and the invoicing sale
     * system. The phone number is taken from the first tarafh row whose code matches the factor's
     * customer, and stays unset when none matches.
     */
    private SaleDocumentHeaderModel buildFactorHeader(FactorModel factorModel) {
        SaleDocumentHeaderModel headerModel = new SaleDocumentHeaderModel();
        headerModel.setFactorSerial(factorModel.getSeriFactor());
        headerModel.setFactorNumber(factorModel.getCode());
        headerModel.setCustomerCode(factorModel.getCode_Tarafh());
        headerModel.setSummery(factorModel.getTozihat());
        headerModel.setFactorDatePersian(factorModel.getDateF());
        headerModel.setCustomerDesc(factorModel.getCustomerDesc());
        headerModel.setStoreCode(storeCode);
        // The insert time gains seconds. For example, "14:30" becomes "14:30:00", and a missing
        // time becomes "00:00:00".
        headerModel.setFactorTime(factorModel.getInsertTime() != null ? factorModel.getInsertTime() + ":00" : "00:00:00");
        headerModel.setCurrentYear(factorModel.getSalMali());
        headerModel.setDocumentType(factorModel.getState());
        headerModel.setSaleSystemCode(AppEnums.SaleSystem.Invoicing.getCode());
        Dal dal = Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName);
        int customerCode = factorModel.getCode_Tarafh();
        List<TarafHModel> tarafHModels = dal.selectByTable(TarafHModel.class, "tarafh", "code = " + customerCode);
        if (tarafHModels.size() > 0) {
            headerModel.setEtcTel(tarafHModels.get(0).getTelPhone());
        }
        return headerModel;
    }

    /**
     * Loads every Kala row once and reuses it for every factor's articles. Each factor gets one
     * payment line priced at the sum of its article totals. For example, articles worth 1050 and
     * 200 give 1250. Factors that end up with no articles are built but left out of factorList.
     */
    private void buildFactors(List<FactorModel> factorModels) {
        List<KalaModel> kalaModels = Bll.getInstance(getBaseContext(), StaticManagerCloud.gheyasShopDbName).selectByTable(KalaModel.class, "Kala");
        factorList = new ArrayList<>();
        for (FactorModel factorModel : factorModels) {
            SaleDocumentModel model = new SaleDocumentModel();
            model.setHeader(buildFactorHeader(factorModel));
            model.setArtikles(buildArticles(factorModel, kalaModels));
            model.setAllowZeroPrice(true);
            List<TrsDocumentArticleModel> trsDocumentArticleModels = buildTrsArticles(factorModel);
            long totalPrice = model.getArtikles().stream().mapToLong(article -> articleTotal(article)).sum();
            // buildTrsArticles returns exactly one element, so index 0 is the payment line that
            // receives the total.
            trsDocumentArticleModels.get(0).setPrice(totalPrice);
            model.setTrsArtikles(trsDocumentArticleModels);
            if (model.getArtikles().size() > 0) {
                factorList.add(model);
            }
        }
    }

    /**
     * Copies code, name and ID of each local group into an ItemModel for insertProductGroups.
     */
    private void buildProductGroups(List<KalaGrpModel> kalaGrpModels) {
        productGroupList = new ArrayList<>();
        for (KalaGrpModel kalaGrpModel : kalaGrpModels) {
            ItemModel itemModel = new ItemModel();
            itemModel.setCode((long) kalaGrpModel.getCode());
            itemModel.setName(kalaGrpModel.getName());
            itemModel.setId(kalaGrpModel.getID());
            productGroupList.add(itemModel);
        }
    }

    /**
     * A missing group falls back to the code of the first entry of productGroupList, and a
     * missing unit to the first entry of unitList. Both lists are filled only by the earlier unit
     * and group steps in runNextStep.
     */
    private void buildProducts(List<KalaModel> kalaModels) {
        productList = new ArrayList<>();
        for (KalaModel kalaModel : kalaModels) {
            ProductModel productModel = new ProductModel();
            BarcodeModel barcode = new BarcodeModel();
            // The product's only barcode is taken from No_Fany.
            barcode.setBarcode(kalaModel.getNo_Fany());
            productModel.setBarcodes(java.util.Collections.singletonList(barcode));
            productModel.setCode(kalaModel.getCode().intValue());
            productModel.setId(String.valueOf(kalaModel.getCode()));
            productModel.setName(kalaModel.getName());
            productModel.setCodeGroup(kalaModel.getCode_grp() == null ? productGroupList.get(0).getCode().longValue() : kalaModel.getCode_grp().intValue());
            productModel.setUnitCode(kalaModel.getUnit() == null ? unitList.get(0).getCode() : kalaModel.getUnit().intValue());
            productModel.setSalePrice((long) kalaModel.getEshopPrice());
            productModel.setBuyPrice((long) kalaModel.getBuyPrice());
            // The tax flag picks between the two tax types, and the chosen type's code is stored.
            productModel.setTaxTypeCode((kalaModel.isMashmol_Maleyat() ? AppEnums.TaxType.Have_tax : AppEnums.TaxType.No_tax).getCode());
            if (kalaModel.getPicThumb() != null) {
                productModel.setFileImage(ConvertUtils.getInstance().encodeBase64(kalaModel.getPicThumb()));
            }
            productModel.setModel(kalaModel.getModel());
            productList.add(productModel);
        }
    }

    /**
     * Builds the single payment line for a factor, with cash desk 1 and type 0, dated and typed
     * from the factor. buildFactors fills in its price afterwards.
     */
    private List<TrsDocumentArticleModel> buildTrsArticles(FactorModel factorModel) {
        List<TrsDocumentArticleModel> trsDocumentArticleModels = new ArrayList<>();
        TrsDocumentArticleModel trsDocumentArticleModel = new TrsDocumentArticleModel();
        trsDocumentArticleModel.setCashDeskCode(1L);
        trsDocumentArticleModel.setTrsType(0);
        trsDocumentArticleModel.setTrackingDate(factorModel.getDateF());
        trsDocumentArticleModel.setTrsOperationType(factorModel.getState());
        trsDocumentArticleModels.add(trsDocumentArticleModel);
        return trsDocumentArticleModels;
    }

    /**
     * Converts local units. The decimal count depends on type: types 0 and 1 get 0 decimals, and
     * any other type, for example 2, gets 8.
     */
    private void buildUnits(List<KalaUnitmodel> kalaUnitmodels) {
        unitList = new ArrayList<>();
        for (KalaUnitmodel kalaUnitmodel : kalaUnitmodels) {
            UnitModel unitModel = new UnitModel();
            unitModel.setCode(kalaUnitmodel.getCode());
            unitModel.setName(kalaUnitmodel.getName());
            unitModel.setType(kalaUnitmodel.getType());
            unitModel.setSummery(kalaUnitmodel.getTozihat());
            unitModel.setDecimalCount(kalaUnitmodel.getType() == 1 || kalaUnitmodel.getType() == 0 ? 0 : 8);
            unitList.add(unitModel);
        }
    }

    /**
     * Pairs a local fiscal year with a server year by comparing their codes.
     */
    private static boolean matchesYear(HS_SalMaliModel salMaliModel, YearModel year) {
        return year.getCode() == salMaliModel.getCode();
    }

    /**
     * Fetches the server's years first and only then builds yearList and starts insertYears. A
     * failed fetch ends the restore.
     */
    private void buildYears(List<HS_SalMaliModel> salMaliModels) {
        accountApi.getYearList(new FilterModel()).enqueue(new BaseApiCallback<List<YearModel>>(this) {
            @Override
            public void onError(Call<List<YearModel>> call, Throwable t) {
                reportProgress(false);
            }

            @Override
            public void onSuccess(Call<List<YearModel>> call, Response<List<YearModel>> response) {
                List<YearModel> storeYearModels = response.body();
                yearList = new ArrayList<>();
                // Only years not yet on the server are added; codes below 1400 get the "13" prefix
                for (HS_SalMaliModel salMaliModel : salMaliModels) {
                    // A local year is added unless exactly one server year has its code.
                    if (storeYearModels.stream().filter(year -> matchesYear(salMaliModel, year)).count() != 1) {
                        YearModel yearModel = new YearModel();
                        yearModel.setCode(salMaliModel.getCode());
                        // For example, code 99 becomes "1399", giving dates "1399/01/01" to
                        // "1399/12/29" and a name made of the year string, a space and 99.
                        String yearCode = salMaliModel.getCode() < 1400 ? "13" + salMaliModel.getCode() : String.valueOf(salMaliModel.getCode());
                        yearModel.setFromDatePersian(yearCode + "/01/01");
                        yearModel.setToDatePersian(yearCode + "/12/29");
                        String yearName = getString(R.string.year) + getString(R.string.space) + salMaliModel.getCode();
                        yearModel.setName(yearName);
                        yearModel.setActive(true);
                        yearList.add(yearModel);
                    }
                }
                insertYears();
            }
        });
    }

    /**
     * Deletes the fetched server customers one by one. The kept customer is skipped without a
     * request or a progress update. An error resets index and ends the restore, and after the last
     * customer the part is marked cleared.
     */
    private void deleteCustomers() {
        if (index < existingCustomers.size()) {
            // Customer with code 3 is kept
            if (existingCustomers.get(index).getCode() == 3) {
                index++;
                deleteCustomers();
                return;
            }
            ItemModel model = new ItemModel();
            model.setCode(existingCustomers.get(index).getCode());
            accountApi.deleteCustomer(model).enqueue(new BaseApiCallback<ResultModel>(this) {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    index = 0;
                    reportProgress(false);
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    index++;
                    updateProgress(index, existingCustomers.size());
                    deleteCustomers();
                }
            });
        } else {
            index = 0;
            restoredState.getCustomers().setEnabled(true);
            reportProgress(true);
            continueRestore();
        }
    }

    // Clears the selected server data step by step, then starts inserting
    private void continueRestore() {
        // The clearing order is products, groups, units, then customers. Store and factor have no
        // server deletion here and are only marked and counted before moving on.
        if (selectedRestore.getProducts().isEnabled() && !restoredState.getProducts().isEnabled()) {
            binding.progressDetailsTitleText.setText(R.string.delete_product_message);
            fetchProducts();
        } else if (selectedRestore.getProductGrp().isEnabled() && !restoredState.getProductGrp().isEnabled()) {
            binding.progressDetailsTitleText.setText(R.string.delete_product_group_message);
            fetchProductGroups();
        } else if (selectedRestore.getProductUnit().isEnabled() && !restoredState.getProductUnit().isEnabled()) {
            binding.progressDetailsTitleText.setText(R.string.delete_product_unit_message);
            fetchUnits();
        } else if (selectedRestore.getCustomers().isEnabled() && !restoredState.getCustomers().isEnabled()) {
            binding.progressDetailsTitleText.setText(R.string.delete_customer_message);
            fetchUsers();
        } else if (selectedRestore.getStore().isEnabled() && !restoredState.getStore().isEnabled()) {
            binding.progressDetailsTitleText.setText(R.string.read_stores_list);
            restoredState.getStore().setEnabled(true);
            reportProgress(true);
            continueRestore();
        } else if (!selectedRestore.getFactor().isEnabled() || restoredState.getFactor().isEnabled()) {
            runNextStep();
        } else {
            binding.progressDetailsTitleText.setText(R.string.read_factor_list);
            restoredState.getFactor().setEnabled(true);
            reportProgress(true);
            continueRestore();
        }
    }

    /**
     * Deletes server groups one request at a time. Each code is turned into a long through its
     * string form, and an error ends the restore.
     */
    private void deleteProductGroups() {
        if (index < existingGroups.size()) {
            ItemModel itemModel = new ItemModel();
            itemModel.setCode(Long.parseLong(String.valueOf(existingGroups.get(index).getCode())));
            productApi.deleteProductGroup(itemModel).enqueue(new BaseApiCallback<ResultModel>() {
                @Override
                public void onError(Call<ResultModel> call, Throwable t) {
                    index = 0;
                    reportProgress(false);
                    TextHelper.getInstance().logError(t);
                }

                @Override
                public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                    index++;
                    updateProgress(index, existingGroups.size());
                    deleteProductGroups();
                }
            });
        } else {
            index = 0;
            restoredState.getProductGrp().setEnabled(true);
            reportProgress(true);
            continueRestore();
        }
    }

    /**
     * Products are deleted by ID rather than by code. The plain Callback's onResponse advances on
     * any HTTP response, and only a transport failure ends the restore.
     */
    private void deleteProducts() {
        if (index < existingProducts.size()) {
            ItemModel itemModel = new ItemModel();
            itemModel.setId(existingProducts.get(index).getId());
            productApi.deleteProduct(itemModel).enqueue(new Callback<ResultModel>() {
                @Override
                public void onFailure(Call<ResultModel> call, Throwable t) {
                    index = 0;
                    reportProgress(false);
                    TextHelper.getInstance().logError(t);
                }

                @Override
                public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                    index++;
                    updateProgress(index, existingProducts.size());
                    deleteProducts();
                }
            });
        } else {
            index = 0;
            restoredState.getProducts().setEnabled(true);
            reportProgress(true);
            continueRestore();
        }
    }

    /**
     * With true, starts the restore animation looping and makes its view visible after one second.
     * With false, stops the animation only if it is running.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.progressAnimation.setAnimation("lottie/restore_backup.json");
            // A repeat count of -1 makes Lottie loop the animation without end.
            binding.progressAnimation.setRepeatCount(-1);
            binding.progressAnimation.setSpeed(1.0f);
            binding.progressAnimation.playAnimation();
            new Handler(Looper.getMainLooper()).postDelayed(() -> showAnimation(), 1000L);
            return;
        }
        if (binding.progressAnimation.isAnimating()) {
            binding.progressAnimation.cancelAnimation();
        }
    }

    /**
     * -1 is RESULT_OK. When the info screen finishes with it, this screen also finishes with
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 548) {
            setResult(-1);
            finish();
        }
    }

    /**
     * Back is ignored while the animation runs, which lasts from onCreate until setLoading(false)
     * on completion or on an error.
     */
    @Override
    public void onBackPressed() {
        if (!binding.progressAnimation.isAnimating()) {
            super.onBackPressed();
        }
    }

    /**
     * The order matters: binding must exist before any view is touched, selectedRestore must be
     * read before computeTotalSteps reads it, and progressTotal must be set before
     * continueRestore's steps call reportProgress, which divides by it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SettingRestoreProgressBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        readSelectedRestore();
        computeTotalSteps();
        setLoading(true);
        continueRestore();
    }
}
