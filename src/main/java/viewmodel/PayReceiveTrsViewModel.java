/*
 * Deletes a batch of treasury pay/receive documents through the treasury service and runs a dialog
 * listener once the server confirms. deleteTrsDocuments returns at once because the call is
 * enqueued, and listener.onClick fires later on the callback only when the response body's result
 * flag is true. An error or a false result leaves the listener uncalled.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import permission.DialogClickListener;

import java.util.List;

import models.general.ResultModel;
import models.shop.DeleteTrsDocumentReqModel;

import retrofit2.Call;
import retrofit2.Response;

public class PayReceiveTrsViewModel extends ViewModel {

    TreasuryService apiService;

    public PayReceiveTrsViewModel(TreasuryService apiService) {
        this.apiService = apiService;
    }

    public void deleteTrsDocuments(List<Long> ids, DialogClickListener listener) {
        DeleteTrsDocumentReqModel model = new DeleteTrsDocumentReqModel(ids);
        apiService.deletePayReceive(model)
                .enqueue(new BaseApiCallback<ResultModel>() {
                    @Override
                    public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                        if(response.body().isResult()) {
                            listener.onClick();
                        }
                    }
                    @Override
                    public void onError(Call<ResultModel> call, Throwable error) {
                    }
                });
    }
}
