/*
 * Declares the Retrofit POST endpoints for accounting lookups, each sending its request model as
 * the body and each resolved against the accountingApi/ base URL that
 * ApiServiceFactory.accountingApi builds. The methods return unexecuted Calls that the caller must
 * enqueue or execute.
 */
package app.service;

import java.util.List;

import models.ItemModel;
import models.accounting.CostProjectListReqModel;
import models.accounting.CostProjectModel;
import models.accounting.GetMoainsReqModel;
import models.accounting.TafsilGroupsReqModel;
import models.general.DlReqModel;
import models.general.TafsiliModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountingApi {

    @POST("GetTafsilGroupList")
    Call<List<ItemModel>> getTafsilGroupList(
            @Body TafsilGroupsReqModel filter
    );

    @POST("GetTafsilList")
    Call<List<TafsiliModel>> getTafsilList(
            @Body DlReqModel filter
    );

    /**
     * Unlike the list endpoints here, this one returns a single CostProjectModel.
     */
    @POST("GetCostCenterProject")
    Call<CostProjectModel> getCostCenterProject(
            @Body CostProjectListReqModel filter
    );

    @POST("GetMoainList")
    Call<List<ItemModel>> getMoainList(
            @Body GetMoainsReqModel filter
    );
}
