/*
 * The cheque-in alarm page of AlarmMainActivity, based on HiltFragment. After its view is built,
 * it requests the cheque-in alarms with an empty filter and fills a recycler with them. There is
 * no empty-list layout to toggle. The host activity stored in onCreate is passed to the callback
 * and used for error toasts.
 */
package view.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alarm.ChequeInAlarmAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ReceivedChequeAlarmBinding;

import java.util.List;

import javax.inject.Inject;

import models.notice.ChequeInAlarmModel;
import models.shop.FilterParamModel;

import helper.ToastHelper;
import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

public class ReceivedChequeAlarmFragment extends HiltFragment {

    private ReceivedChequeAlarmBinding binding;

    private AlarmMainActivity activity;

    /**
     * Marked for injection; the request in loadChequesIn depends on it being set before
     * onViewCreated.
     */
    @Inject GeneralApi apiService;

    private void loadChequesIn() {
        var filter = new FilterParamModel();

        // activity is already set, because onCreate runs before onViewCreated triggers this
        // request.
        var callback = new BaseApiCallback<List<ChequeInAlarmModel>>(activity) {

            @Override
            public void onError(Call<List<ChequeInAlarmModel>> call, Throwable error) {
                ToastHelper.show(activity, error.getMessage());
            }

            @Override
            public void onSuccess(Call<List<ChequeInAlarmModel>> call, Response<List<ChequeInAlarmModel>> response) {

                final List<ChequeInAlarmModel> items = response.body();
                // The adapter and layout manager are attached only once the response arrives, so
                // the list stays empty until then.
                final ChequeInAlarmAdapter adapter = new ChequeInAlarmAdapter(items);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                binding.recyclerView.setAdapter(adapter);

            }
        };

        apiService.getChequeInAlarmList(filter).enqueue(callback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadChequesIn();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast requires AlarmMainActivity as the host; hosting the fragment anywhere else
        // throws ClassCastException.
        activity  = (AlarmMainActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ReceivedChequeAlarmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
