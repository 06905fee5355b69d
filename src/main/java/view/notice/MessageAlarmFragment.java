/*
 * The messages tab of the alarm screen. After its view is built, it inserts one clickable row per
 * bulletin from the host activity's notices list. It then requests the message list from the
 * server with an empty filter and shows it in a recycler, or shows an empty-list layout when no
 * messages come back. Tapping a bulletin row opens NoticeDetailActivity for that bulletin.
 */
package view.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alarm.AlarmMessageAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textview.MaterialTextView;

import app.binding.FragmentNotificMessageBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.general.AlarmModel;
import models.general.NoticeModel;
import models.notice.GheyasMessageAlarmModel;
import models.shop.FilterParamModel;

import helper.ToastHelper;
import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

public class MessageAlarmFragment extends HiltBaseFragment {

    private FragmentNotificMessageBinding binding;

    private AlarmMainActivity activity;

    /**
     * Filled in during onAttach by HiltBaseFragment's injection, which happens before
     * onViewCreated calls loadMessages.
     */
    @Inject GeneralApi apiService;

    private List<NoticeModel> notices = new ArrayList<>();

    private List<AlarmModel> alarms = new ArrayList<>();

    private void showMessages(List<GheyasMessageAlarmModel> messages) {

        // Exactly one of the empty-list layout and the recycler is visible. Three messages show
        // the recycler; zero messages show the empty layout.
        binding.linEmptyList.setVisibility(messages.size() >0 ? View.GONE : View.VISIBLE);
        binding.recycle.setVisibility(messages.size() > 0 ? View.VISIBLE : View.GONE);

        var adapter = new AlarmMessageAdapter(messages);
        binding.recycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycle.setAdapter(adapter);
    }

    /** One row per bulletin above the messages; a tap opens the bulletin. */
    private void showBulletins() {
        // Takes the same list object the activity read from its intent in onCreate, not a copy.
        notices = activity.notices;
        for (int i = 0; i < notices.size(); i++) {
            NoticeModel notice = notices.get(i);
            MaterialTextView row = new MaterialTextView(requireContext());
            row.setText(notice.getName());
            // setPadding takes pixels, so the spacing between rows changes with screen density.
            row.setPadding(32, 24, 32, 24);
            // The "modelNotice" key matches the key NoticeDetailActivity reads in
            // readIntentExtras.
            row.setOnClickListener(v -> startActivity(new Intent(activity, NoticeDetailActivity.class).putExtra("modelNotice", notice)));
            // Inserting at index i places the bulletins at the top in list order. With bulletins A
            // and B, A goes to index 0 and B to index 1, and the layout's original children move
            // down after them.
            binding.getRoot().addView(row, i);
        }
    }

    private void loadMessages() {
        var filter = new FilterParamModel();

        var callback = new BaseApiCallback<List<GheyasMessageAlarmModel>>() {

            @Override
            public void onError(Call<List<GheyasMessageAlarmModel>> call, Throwable error) {
                ToastHelper.show(activity, error.getMessage());
            }

            @Override
            public void onSuccess(Call<List<GheyasMessageAlarmModel>> call, Response<List<GheyasMessageAlarmModel>> response) {

                var items = response.body();
                showMessages(items);
            }
        };

        // The request is asynchronous. showMessages runs only in the success callback; a failure
        // shows the error message as a toast.
        apiService.getGheyasMessageAlarmList(filter).enqueue(callback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showBulletins();
        loadMessages();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity  = (AlarmMainActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
     {
        binding = FragmentNotificMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
