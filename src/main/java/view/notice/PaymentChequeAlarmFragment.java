/*
 * The cheque-out alarm page of AlarmMainActivity. After its view is built, it requests the
 * cheque-out alarms with an empty filter and puts the result into a recycler. Unlike the
 * order-count page, it has no empty-list layout to toggle. The service is injected by
 * HiltPaymentChequeFragmentBase during attach, and the host activity stored in onCreate is passed
 * to the callback and used for toasts.
 */
package view.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alarm.ChequeOutAlarmAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PaymentChequeAlarmBinding;

import java.util.List;

import javax.inject.Inject;

import models.notice.ChequeOutAlarmModel;
import models.shop.FilterParamModel;

import helper.ToastHelper;
import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

public class PaymentChequeAlarmFragment extends HiltPaymentChequeFragmentBase {

    private PaymentChequeAlarmBinding binding;

    private AlarmMainActivity activity;

    @Inject GeneralApi apiService;

    private void loadChequesOut() {
        var filter = new FilterParamModel();

        // activity is already set here, because onCreate runs before onViewCreated calls this
        // method.
        var callback = new BaseApiCallback<List<ChequeOutAlarmModel>>(activity) {

            @Override
            public void onError(Call<List<ChequeOutAlarmModel>> call, Throwable error) {
                ToastHelper.show(activity, error.getMessage());
            }


            @Override
            public void onSuccess(Call<List<ChequeOutAlarmModel>> call, Response<List<ChequeOutAlarmModel>> response) {
                final List<ChequeOutAlarmModel> items = response.body();
                // The layout manager and adapter are set only when the response arrives, so the
                // recycler has no adapter until then.
                final ChequeOutAlarmAdapter adapter = new ChequeOutAlarmAdapter(items);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                binding.recyclerView.setAdapter(adapter);
            }
        };

        apiService.getChequeOutAlarmList(filter).enqueue(callback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadChequesOut();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast requires AlarmMainActivity as the host; any other host throws
        // ClassCastException.
        activity  = (AlarmMainActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PaymentChequeAlarmBinding.inflate(inflater,container,false);
        return binding.getRootView();
    }
}
