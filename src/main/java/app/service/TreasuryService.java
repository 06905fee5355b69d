package app.service;

import java.util.List;

import models.BankModel;
import models.ItemModel;
import models.PayReceiveDetailsModel;
import models.PayReceiveViewModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.shop.DeleteTrsDocumentReqModel;
import models.treasury.BankReq;
import models.treasury.CashDeskModel;
import models.treasury.ChequeBookModel;
import models.treasury.CostIncomeTypeModel;
import models.treasury.CostIncomeTypeReqModel;
import models.treasury.CustomerMoainModel;
import models.treasury.DoChequeOperationModel;
import models.treasury.PayReceiveReqModel;
import models.treasury.PayReceiveSaveReqModel;
import models.treasury.TrsChequeModel;
import models.treasury.TrsPayReceiveResult;

import w9.b_2;
import y9.a_2;
import y9.o_2;

public interface TreasuryService {
    @o_2("GetCashDeskList")
    b_2<List<CashDeskModel>> getCashDeskList(@a_2 FilterModel entity);


    @o_2("GetChequeNumbers")
    b_2<List<ItemModel>> getChequeNumbers(@a_2 ItemModel itemModel);
    @o_2("GetPosTypeList")
    b_2<List<ItemModel>> getPosTypeList();
    @o_2("DeletePayReceive")
    b_2<ResultModel> deletePayReceive(@a_2 DeleteTrsDocumentReqModel entity );
    @o_2("DeleteBankAccount")
    b_2<ResultModel> deleteBankAccount(@a_2 ItemModel itemModel);

    /**
     * Returns a boxed Boolean, so unboxing into a boolean throws if the value is null.
     */
    @o_2("DoChequeOperation")
    b_2<Boolean> doChequeOperation(@a_2 DoChequeOperationModel entity);
    @o_2("GetBankAccount")
    b_2<BankModel> getBankAccount(@a_2 ItemModel itemModel);
    @o_2("GetPayReceivedList")
    b_2<List<PayReceiveDetailsModel>> getPayReceivedList(@a_2 PayReceiveReqModel entity);
    @o_2("GetBankAccountList")
    b_2<List<BankModel>> getBankAccountList(@a_2 BankReq entity);
    /**
     * Returns TrsPayReceiveResult, not the ResultModel used by the other insert and update calls
     * here.
     */
    @o_2("InsertPayReceive")
    b_2<TrsPayReceiveResult> insertPayReceive(@a_2 PayReceiveSaveReqModel entity);
    /**
     * Takes no parameter, so the maximum is not narrowed by any filter from this side.
     */
    @o_2("GetMaxTrsDocumentCode")
    b_2<Long> getMaxTrsDocumentCode();
    /**
     * The id is a primitive long, so null cannot be passed. The Boolean result carries the same
     * unboxing risk as doChequeOperation.
     */
    @o_2("DeleteCheque")
    b_2<Boolean> deleteCheque(@a_2 long entity);
    @o_2("InsertBankAccount")
    b_2<ResultModel> insertBankAccount(@a_2 BankModel bankAccountModel);
    @o_2("GetCustomerMoainList")
    b_2<List<CustomerMoainModel>> getCustomerMoainList(@a_2 FilterModel entity);

    @o_2("GetChequeInfo")
    b_2<TrsChequeModel> getChequeInfo(@a_2 ItemModel chequeModel);
    @o_2("GetCostIncomeTypeList")
    b_2<List<CostIncomeTypeModel>> getCostIncomeTypeList(@a_2 CostIncomeTypeReqModel entity);
    @o_2("UpdateCheque")
    b_2<Boolean> updateCheque(@a_2 TrsChequeModel chequeModel);

    @o_2("GetBankList")
    b_2<List<ItemModel>> getBankList();
    @o_2("GetBankCashDeskList")
    b_2<List<ItemModel>> getBankCashDeskList();
    @o_2("GetChequeList")
    b_2<List<TrsChequeModel>> getChequeList(@a_2 FilterModel entity);

    @o_2("GetPayReceive")
    b_2<PayReceiveViewModel> getPayReceive(@a_2 ItemModel itemModel);
    @o_2("UpdateBankAccount")
    b_2<ResultModel> updateBankAccount(@a_2 BankModel bankAccountModel);
    @o_2("GetChequeBookList")
    b_2<List<ChequeBookModel>> getChequeBookList(@a_2 FilterModel entity);

    /**
     * The code is a primitive long, so a missing code has to be turned into some value before the
     * call.
     */
    @o_2("GetCashDesk")
    b_2<CashDeskModel> getCashDesk(@a_2 long code);
    /**
     * addNewCheque and updateCheque both take TrsChequeModel and return Boolean, unlike the
     * ResultModel from the bank account calls.
     */
    @o_2("AddNewCheque")
    b_2<Boolean> addNewCheque(@a_2 TrsChequeModel chequeModel);

    @o_2("UpdateCashDesk")
    b_2<ResultModel> updateCashDesk(@a_2 CashDeskModel entity);
}
