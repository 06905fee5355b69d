/*
 * Declares the Retrofit POST endpoints served under the generalApi/ base path, covering login and
 * session, users, years, customers and customer groups, currencies, configuration, reports,
 * bulletins and alarms. Each method returns an unexecuted Call; the @POST string is the path the
 * server sees, and a @Body model is serialized as the request body. Calls built through
 * ApiServiceFactory.generalApi carry the session Token header, while generalApiWithHeaders sends
 * only the headers its caller passes.
 */
package app.service;

import dtos.ConfigArrayModel;
import dtos.SetConfigArrayModel;

import java.util.List;

import models.CheckedModel;
import models.CloudUser;
import models.ComboItem;
import models.ItemModel;
import models.LockSerialParamModel;
import models.OnlineUserParamModel;
import models.SmsModelReq;
import models.UserModel;
import models.accounting.LUsersModel;
import models.accounting.UserListReqModel;
import models.general.AlarmModel;
import models.general.ChangeForgetPassword;
import models.general.ChangeUserImageReqModel;
import models.general.CitiesReqModel;
import models.general.CodeModel;
import models.general.CompanyInfoModel;
import models.general.CurrencyModel;
import models.general.CurrencyReqModel;
import models.general.CustomerGroupModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.ExcelModel;
import models.general.ExportReportReqModel;
import models.general.FilterModel;
import models.general.JsonResult;
import models.general.LockDetailModel;
import models.general.LockDetailReqModel;
import models.general.LoginInfoModel;
import models.general.MenuModel;
import models.general.NoticeModel;
import models.general.ResultModel;
import models.general.SearchUserAccountInfoReqModel;
import models.general.UserSingImageModel;
import models.general.YearModel;
import models.notice.ChequeInAlarmModel;
import models.notice.ChequeOutAlarmModel;
import models.notice.GheyasMessageAlarmModel;
import models.notice.ProductOrderCountAlarmModel;
import models.report.ReportModel;
import models.report.ReportParamModel;
import models.report.ReportParamReqModel;
import models.report.ReportPrintFactorModel;
import models.setting.ChangeUserPasswordReqModel;
import models.setting.ConfigParamModel;
import models.shop.BulletinsReqModel;
import models.shop.CustomerPriceListReqModel;
import models.shop.CustomerPriceModel;
import models.shop.FilterParamModel;
import models.unused.refund.OnlineUserModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GeneralApi {

    /**
     * Answers only true or false, so the body tells the caller nothing beyond success; HTTP errors
     * still reach BaseApiCallback.onError.
     */
    @POST("ChangeForgetPassword")
    Call<Boolean> changeForgetPassword(
            @Body ChangeForgetPassword passwordViewModel);

    @POST("UpdateCustomerGroup")
    Call<ResultModel> updateCustomerGroup(@Body CustomerGroupModel customerGroup);

    /**
     * Returns a raw String rather than a model, and how that text is decoded is up to the
     * converter the Retrofit client was built with.
     */
    @POST("GetFactorPrint")
    Call<String> getFactorPrint(@Body ReportPrintFactorModel factorPrintReq);

    @POST("GetUserList")
    Call<List<LUsersModel>> getUserList(@Body UserListReqModel filterBy);

    @POST("GetMaxCustomerCode")
    Call<String> getMaxCustomerCode();

    @POST("GetCloudUserList")
    Call<List<CloudUser>> getCloudUserList(
            @Body SmsModelReq dto
    );

    /**
     * DeleteUser, DeleteYear, DeleteCustomerGroup and DeleteCustomer all take an ItemModel naming
     * the record and report the outcome as a ResultModel.
     */
    @POST("DeleteUser")
    Call<ResultModel> deleteUser(
            @Body ItemModel item);

    @POST("GetReportParams")
    Call<ReportParamModel> getReportParams(
            @Body ReportParamReqModel dto);

    @POST("GetBulletinList")
    Call<List<NoticeModel>> getBulletinList(
            @Body BulletinsReqModel filter);

    /**
     * The path GetLckDetail differs from the Java name getLockDetail; only the annotation string
     * reaches the server, so renaming the method is harmless but editing the string changes the
     * endpoint.
     */
    @POST("GetLckDetail")
    Call<List<LockDetailModel>> getLockDetail(@Body LockDetailReqModel model);

    @POST("GetAlarmList")
    Call<List<AlarmModel>> getAlarmList();

    @POST("InsertYear")
    Call<ResultModel> insertYear(@Body YearModel yearModel);

    @POST("GetBulletinInfo")
    Call<NoticeModel> getBulletinInfo(
            @Body ItemModel info);

    @POST("GetShobehUserList")
    Call<List<ComboItem>> getShobehUserList();

    /**
     * ApiServiceFactory builds the Token header from the session id in
     * StaticManagerCloud.loginInfoModel, so later requests carry a token only once that model
     * holds one.
     */
    @POST("LoginUser")
    Call<LoginInfoModel> loginUser(
            @Body UserModel dto
    );

    @POST("GetCustomerGroupList")
    Call<List<CustomerGroupModel>> getCustomerGroupList(@Body FilterModel filter);

    @POST("DeleteYear")
    Call<ResultModel> deleteYear(@Body ItemModel yearModel);

    @POST("GetCustomer")
    Call<CustomerModel> getCustomer(@Body CustomerModel customer);

    /**
     * Returns a full LoginInfoModel, as LoginUser does, instead of a ResultModel.
     */
    @POST("ChangeYear")
    Call<LoginInfoModel> changeYear(@Body CodeModel codeModel);

    @POST("GetProvinceList")
    Call<List<ItemModel>> getProvinceList();

    @POST("CheckSystemAccess")
    Call<Boolean> checkSystemAccess(
            @Body ItemModel dto);

    /**
     * Pairs with GetConfigArray: SetConfigArrayModel is the write body, and ConfigArrayModel is
     * the read filter that returns ConfigParamModel entries.
     */
    @POST("SetConfigArray")
    Call<ResultModel> setConfigArray(
            @Body SetConfigArrayModel configArrayModel);

    @POST("GetConfigArray")
    Call<List<ConfigParamModel>> getConfigArray(
            @Body ConfigArrayModel configArrayModel);

    @POST("DeleteOnlineUser")
    Call<ResultModel> deleteOnlineUser(
            @Body OnlineUserParamModel onlineUserParamModel);

    @POST("GetCustomerList")
    Call<List<CustomerModel>> getCustomerList(@Body CustomerReq customerReq);

    /**
     * The filtered alarm list endpoints share FilterParamModel as their body, while GetAlarmList
     * takes none.
     */
    @POST("GetChequeInAlarmList")
    Call<List<ChequeInAlarmModel>> getChequeInAlarmList(
            @Body FilterParamModel dto
    );

    /**
     * Like GetFactorPrint, the export comes back as a plain String.
     */
    @POST("GetExportedReport")
    Call<String> getExportedReport(@Body ExportReportReqModel model);

    @POST("UpdateYear")
    Call<ResultModel> updateYear(@Body YearModel yearModel);

    @POST("GetYearList")
    Call<List<YearModel>> getYearList(@Body FilterModel filter);

    @POST("GetOnlineUser")
    Call<List<OnlineUserModel>> getOnlineUser(
            @Body LockSerialParamModel lockSerialParamModel);

    @POST("SaveUserImage")
    Call<ResultModel> saveUserImage(
            @Body ChangeUserImageReqModel userImageModel);

    @POST("InsertCustomerGroup")
    Call<ResultModel> insertCustomerGroup(@Body CustomerGroupModel customerGroup);

    @POST("UpdateCustomer")
    Call<ResultModel> updateCustomer(@Body CustomerModel customer);

    @POST("UpdateUser")
    Call<ResultModel> updateUser(@Body LUsersModel userModel);

    @POST("DeleteCustomerGroup")
    Call<ResultModel> deleteCustomerGroup(@Body ItemModel item);

    @POST("GetCustomerPriceList")
    Call<List<CustomerPriceModel>> getCustomerPriceList(@Body CustomerPriceListReqModel customerReq);

    /**
     * Logout, IsValidUrl and RestoreDatabase send no body and return only a Boolean.
     */
    @POST("Logout")
    Call<Boolean> logout();

    @POST("GetReportList")
    Call<List<ReportModel>> getReportList();

    @POST("SearchUserAccountInfo")
    Call<List<String>> searchUserAccountInfo(@Body SearchUserAccountInfoReqModel filter);

    @POST("CreateBpmsMenu")
    Call<List<MenuModel>> createBpmsMenu();

    @POST("GetCurrencyList")
    Call<List<CurrencyModel>> getCurrencyList(@Body CurrencyReqModel currencyReq);

    @POST("IsValidUrl")
    Call<Boolean> isValidUrl();

    @POST("InviteToCloud")
    Call<ResultModel> inviteToCloud(@Body ItemModel itemModel);

    @POST("GetUserRoleList")
    Call<List<CheckedModel>> getUserRoleList();

    @POST("InsertCustomer")
    Call<ResultModel> insertCustomer(@Body CustomerModel customer);

    @POST("GetCityList")
    Call<List<ItemModel>> getCityList(@Body CitiesReqModel filter);

    @POST("SaveUser")
    Call<ResultModel> saveUser(
            @Body LUsersModel user);

    @POST("GetYear")
    Call<YearModel> getYear(@Body ItemModel yearModel);

    @POST("RestoreDatabase")
    Call<Boolean> restoreDatabase();

    /**
     * Returns JsonResult, not the ResultModel that most write endpoints here use.
     */
    @POST("ImportExcel")
    Call<JsonResult> importExcel(
            @Body ExcelModel dto
    );

    @POST("GetCompanyInfo")
    Call<CompanyInfoModel> getCompanyInfo();

    @POST("DeleteCustomer")
    Call<ResultModel> deleteCustomer(@Body ItemModel item);

    @POST("SaveUserSign")
    Call<ResultModel> saveUserSign(
            @Body UserSingImageModel model);


    @POST("GetGheyasMessageAlarmList")
    Call<List<GheyasMessageAlarmModel>> getGheyasMessageAlarmList(
            @Body FilterParamModel dto
    );

    @POST("GetProductOrderCountAlarmList")
    Call<List<ProductOrderCountAlarmModel>> getProductOrderCountAlarmList(
            @Body FilterParamModel dto
    );

    /**
     * Reads one user by ItemModel, the same body DeleteUser takes, and returns the LUsersModel
     * type that UpdateUser and SaveUser send.
     */
    @POST("GetUser")
    Call<LUsersModel> getUser(@Body ItemModel item);

    @POST("GetChequeOutAlarmList")
    Call<List<ChequeOutAlarmModel>> getChequeOutAlarmList(
            @Body FilterParamModel dto);

    @POST("ChangeUserPassword")
    Call<Boolean> changeUserPassword(
            @Body ChangeUserPasswordReqModel viewModel);

    @POST("UpdateCompanyInfo")
    Call<ResultModel> updateCompanyInfo(@Body CompanyInfoModel info);
}
