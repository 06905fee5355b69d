/*
 * Declares Retrofit POST endpoints for system services, reached through
 * ApiServiceFactory.systemApi at the dynamic API address or the stored default, with no extra
 * path. The Call<Void> on the exception log means any response body is ignored.
 */
package app.service;

import models.SmsModelReq;
import models.TextHolder;
import models.WebUserModel;
import models.general.ExceptionModel;
import models.general.MobileVersionModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemApi {

    @POST("MobileExceptionLog")
    Call<Void> logMobileException(
            @Body ExceptionModel exceptionModel);

    @POST("SaveWebUser")
    Call<String> saveWebUser(
            @Body WebUserModel dto
    );

    @POST("SmsSender")
    Call<String> sendSms(
            @Body SmsModelReq dto
    );

    @POST("GetMobileVersion")
    Call<MobileVersionModel> getMobileVersion(
            @Body TextHolder textHolder
    );

    @POST("GetUserScore")
    Call<String> getUserScore(
            @Body SmsModelReq dto
    );
}
