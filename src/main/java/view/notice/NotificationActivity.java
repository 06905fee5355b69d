/*
 * An activity that shows the notice layout. It stores the bulletin and alarm lists passed as
 * "modelNoticeList" and "modelAlarmList" in public fields for other code to read. Its GeneralApi
 * is injected by HiltNotificationBase.
 */
package view.notice;

import android.os.Bundle;

import app.binding.FragmentNoticeBinding;

import java.util.List;

import javax.inject.Inject;

import models.general.AlarmModel;
import models.general.NoticeModel;

import app.service.GeneralApi;

public class NotificationActivity extends HiltNotificationBase {

    private FragmentNoticeBinding binding;

    public List<NoticeModel> notices;

    public List<AlarmModel> alarms;

    @Inject GeneralApi apiService;

    private void readIntentLists() {
        // Both lists are read from the intent's extras bundle after super.onCreate, by which point
        // injection has already run.
        notices = (List<NoticeModel>) getIntent().getExtras().getSerializable("modelNoticeList");
        alarms = (List<AlarmModel>) getIntent().getExtras().getSerializable("modelAlarmList");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = FragmentNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        readIntentLists();
    }


}
