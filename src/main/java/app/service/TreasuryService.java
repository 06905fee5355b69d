/*
 * Declares the Retrofit client contract for treasury work: cash desks, bank accounts, cheque books
 * and cheques, pay/receive documents and cost-income types. Each method posts to its relative path
 * with its @Body argument serialized by the configured converter, and methods without a parameter
 * send an empty body. No state is shared. A returned Call does nothing until it is executed or
 * enqueued.
 */
package app.service;

import java.util.List;

import models.BankModel;
import models.ItemModel;
import models.PayReceiveDetailsModel;
import models.PayReceiveViewModel;
import models.TrsChequeManagerModel;
import models.TrsChequeOperationModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.shop.DeleteTrsDocumentReqModel;
import models.treasury.BankReq;
import models.treasury.CashDeskModel;
import models.treasury.ChequeBookModel;
import models.treasury.ChequeManagerModel;
import models.treasury.CostIncomeTypeModel;
import models.treasury.CostIncomeTypeReqModel;
import models.treasury.CustomerMoainModel;
import models.treasury.DetailsRowChequeReqModel;
import models.treasury.DoChequeOperationModel;
import models.treasury.PayReceiveReqModel;
import models.treasury.PayReceiveSaveReqModel;
import models.treasury.TrsChequeModel;
import models.treasury.TrsPayReceiveResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TreasuryService {
    @POST("GetCashDeskList")
    Call<List<CashDeskModel>> getCashDeskList(@Body FilterModel entity);


    /**
     * ItemModel serves as both the request body and the element type of the answer.
     */
    @POST("GetChequeNumbers")
    Call<List<ItemModel>> getChequeNumbers(@Body ItemModel itemModel);
    @POST("GetPosTypeList")
    Call<List<ItemModel>> getPosTypeList();
    @POST("DeletePayReceive")
    Call<ResultModel> deletePayReceive(@Body DeleteTrsDocumentReqModel entity );
    @POST("DeleteBankAccount")
    Call<ResultModel> deleteBankAccount(@Body ItemModel itemModel);

    /**
     * The cheque writes here (operation, delete, update and add) answer with a bare Boolean
     * instead of ResultModel. Response.body() is null on a non-2xx status, so the flag can be
     * absent.
     */
    @POST("DoChequeOperation")
    Call<Boolean> doChequeOperation(@Body DoChequeOperationModel entity);
    @POST("GetBankAccount")
    Call<BankModel> getBankAccount(@Body ItemModel itemModel);
    @POST("GetPayReceivedList")
    Call<List<PayReceiveDetailsModel>> getPayReceivedList(@Body PayReceiveReqModel entity);
    @POST("GetBankAccountList")
    Call<List<BankModel>> getBankAccountList(@Body BankReq entity);
    /**
     * Saving a pay/receive document returns TrsPayReceiveResult, while deleting one goes through
     * deletePayReceive with DeleteTrsDocumentReqModel from the shop package.
     */
    @POST("InsertPayReceive")
    Call<TrsPayReceiveResult> insertPayReceive(@Body PayReceiveSaveReqModel entity);
    /**
     * This takes no body and returns the maximum document code as a boxed Long.
     */
    @POST("GetMaxTrsDocumentCode")
    Call<Long> getMaxTrsDocumentCode();
    /**
     * The body is a bare long: it is boxed and serialized by the converter as the value itself,
     * not as an object that wraps it. getCashDesk sends its code the same way.
     */
    @POST("DeleteCheque")
    Call<Boolean> deleteCheque(@Body long entity);
    @POST("InsertBankAccount")
    Call<ResultModel> insertBankAccount(@Body BankModel bankAccountModel);
    @POST("GetCustomerMoainList")
    Call<List<CustomerMoainModel>> getCustomerMoainList(@Body FilterModel entity);

    @POST("GetChequeInfo")
    Call<TrsChequeModel> getChequeInfo(@Body ItemModel chequeModel);
    @POST("GetCostIncomeTypeList")
    Call<List<CostIncomeTypeModel>> getCostIncomeTypeList(@Body CostIncomeTypeReqModel entity);
    @POST("UpdateCheque")
    Call<Boolean> updateCheque(@Body TrsChequeModel chequeModel);

    /**
     * getBankList and getBankCashDeskList take no argument and return only ItemModel entries,
     * whereas getBankAccountList returns full BankModel rows for a BankReq.
     */
    @POST("GetBankList")
    Call<List<ItemModel>> getBankList();
    @POST("GetBankCashDeskList")
    Call<List<ItemModel>> getBankCashDeskList();
    @POST("GetChequeList")
    Call<List<TrsChequeModel>> getChequeList(@Body FilterModel entity);
    /** The received (IsChequeIn) or paid cheques of documents in the states NoeOpr names, e.g. "(4)". */
    @POST("GetChequeManagerList")
    Call<List<TrsChequeManagerModel>> getChequeManagerList(@Body ChequeManagerModel entity);
    /** One cheque's history: the document that recorded it, then each operation done on it. */
    @POST("GetDetailsRowCheque")
    Call<List<TrsChequeOperationModel>> getDetailsRowCheque(@Body DetailsRowChequeReqModel entity);

    @POST("GetPayReceive")
    Call<PayReceiveViewModel> getPayReceive(@Body ItemModel itemModel);
    @POST("UpdateBankAccount")
    Call<ResultModel> updateBankAccount(@Body BankModel bankAccountModel);
    @POST("GetChequeBookList")
    Call<List<ChequeBookModel>> getChequeBookList(@Body FilterModel entity);

    @POST("GetCashDesk")
    Call<CashDeskModel> getCashDesk(@Body long code);
    @POST("AddNewCheque")
    Call<Boolean> addNewCheque(@Body TrsChequeModel chequeModel);

    @POST("UpdateCashDesk")
    Call<ResultModel> updateCashDesk(@Body CashDeskModel entity);
}
