/*
 * The order-count alarm page. Once its view exists, it requests product order-count alarms with an
 * empty filter and lists them, switching to an empty-list layout when none come back. It must be
 * hosted by AlarmMainActivity; onCreate stores that reference for the toasts and the list layout
 * manager. The service comes from HiltOrderCountFragmentBase's injection at attach time.
 */
package view.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alarm.OrderCountAlarmAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentOrderCountAlarmBinding;

import java.util.List;

import javax.inject.Inject;

import models.notice.ProductOrderCountAlarmModel;
import models.shop.FilterParamModel;

import helper.ToastHelper;
import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

public class OrderCountAlarmFragment extends HiltOrderCountFragmentBase {

    private AlarmMainActivity activity;

    private FragmentOrderCountAlarmBinding binding;

    @Inject GeneralApi apiService;

    private void showOrderCounts(List<ProductOrderCountAlarmModel> items) {
        // Visibility depends on the item count. One or more items show the recycler and hide the
        // empty layout; zero items do the reverse.
        binding.linEmptyList.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        binding.recycler.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);

        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        var adapter = new OrderCountAlarmAdapter(items);
        binding.recycler.setAdapter(adapter);
    }

    private void loadOrderCounts() {
        var filter = new FilterParamModel();

        var callback = new BaseApiCallback<List<ProductOrderCountAlarmModel>>() {

            @Override
            public void onError(Call<List<ProductOrderCountAlarmModel>> call, Throwable error) {
                ToastHelper.show(activity, error.getMessage());
            }

            @Override
            public void onSuccess(Call<List<ProductOrderCountAlarmModel>> call, Response<List<ProductOrderCountAlarmModel>> response) {
                var items = response.body();
                showOrderCounts(items);
            }
        };

        // The request is asynchronous. On success the body goes to showOrderCounts; on failure the
        // error message is shown as a toast.
        apiService.getProductOrderCountAlarmList(filter).enqueue(callback);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadOrderCounts();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView and onViewCreated, so the request and
        // its callbacks always find it set.
        activity  = (AlarmMainActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderCountAlarmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
