/*
 * Hosts the alarm screen: a view pager of alarm pages linked to a strip of four tab titles, plus
 * close and help buttons. onCreate inflates the binding and copies the bulletin list from the
 * "modelNoticeList" extra into the public notices field. Only then does it build the tabs. The
 * page fragments read that field later, from their own view setup, so it is already filled when
 * they need it.
 */
package view.notice;

import android.os.Bundle;
import android.view.View;

import alarm.AlarmPagerAdapter;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.ActivityAlarmMainBinding;

import java.util.ArrayList;
import java.util.List;

import models.general.NoticeModel;

public class AlarmMainActivity extends BaseActivity {

    private ActivityAlarmMainBinding binding;

    /** The bulletins the home screen fetched; the messages tab lists them. */
    public List<NoticeModel> notices = new ArrayList<>();

    private void onHelpClicked(View sender) {
        getHelpList();
    }

    private void setupTabs() {
        String[] titles = {
                getString(R.string.receive_cheque),
                getString(R.string.pay_cheque_alarm),
                getString(R.string.order_count_alarm),
                getString(R.string.gheyas_notification)};

        var adapter = new AlarmPagerAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);

        // The mediator labels each tab as the pager creates it. Calling attach() links the tab
        // strip to the pager's pages.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.alarmTab, binding.viewPager, (tab, position)
                -> configureTab(titles, tab, position));
        mediator.attach();

        binding.closeImage.setOnClickListener(this::onBackClicked);
        binding.helpImage.setOnClickListener(this::onHelpClicked);
    }


    private static void configureTab(String[] titles, TabLayout.Tab tab, int position) {
        // Tab titles are looked up by page position. The pager adapter must therefore report no
        // more than the four titles; a page at position 4 would throw
        // ArrayIndexOutOfBoundsException.
        tab.setText(titles[position]);
    }



    private void onBackClicked(View sender) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityAlarmMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the extra is missing, the field keeps its empty list, so fragments reading it never
        // get null from this path.
        if (getIntent().getSerializableExtra("modelNoticeList") != null)
            notices = (List<NoticeModel>) getIntent().getSerializableExtra("modelNoticeList");

        setupTabs();
    }


}
