/*
 * Declares two Retrofit POST endpoints that fetch help lists; nothing is sent until the returned
 * Call is executed or enqueued.
 */
package app.service;

import java.util.List;

import models.GheyasHelpModel;
import models.HelpDocumentModel;
import models.HelpDocumentParamModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HelpService {

    @POST("GetGheyasHelpList")
    Call<List<GheyasHelpModel>> getGheyasHelpList(@Body GheyasHelpModel entity);

    @POST("GetHelpDocumentList")
    Call<List<HelpDocumentModel>> getHelpDocumentList(@Body HelpDocumentParamModel entity);
}
