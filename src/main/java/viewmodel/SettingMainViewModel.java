/*
 * Builds the entries shown on the main settings screen and turns a tapped entry into one of four
 * observable signals: an activity class name to open, a class name for the year screen, a web
 * address, or a logout event. loadSettings must run before getSettingItems holds anything, and it
 * reads the shared login info in StaticManagerCloud, so that info has to be filled in first. Admin
 * users get seven extra entries ahead of the six everyone gets. onSettingItemClick dispatches on
 * the entry's numeric id, and for the ticket entry it also asks the settings store for a ticket
 * user id.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import models.setting.MainSettingItemModel;

import view.setting.SettingAppDetailActivity;
import view.setting.SettingChangeYearActivity;
import view.setting.SettingGeneralActivity;
import view.setting.SettingLockDetailActivity;
import view.setting.SettingOwnerDescription;
import view.setting.SettingRegisterUserTicketPanel;
import view.setting.SettingResetFactory;
import view.setting.SettingRestoreHelpActivity;
import view.setting.SettingSecurityActivity;
import view.setting.SettingUserDetailActivity;
import view.setting.TicketPanel;

import settings.SettingsStore;

/**
 * Holds no screen references; the view observes the LiveData fields and performs the navigation
 * itself.
 */
public class SettingMainViewModel extends ViewModel {
    private final SettingsStore userApi;
    /**
     * Written for every click that simply opens an activity, including the ticket entry, whose
     * target depends on the stored ticket user id.
     */
    private final MutableLiveData<String> activityClassName = new MutableLiveData<>();
    private final MutableLiveData<String> urlLive = new MutableLiveData<>();
    /**
     * Kept apart from activityClassName so the year-change entry (id 1) can be handled differently
     * by the observer.
     */
    private final MutableLiveData<String> yearClassName = new MutableLiveData<>();
    private final MutableLiveData<Boolean> logoutEvent = new MutableLiveData<>();
    private final MutableLiveData<List<MainSettingItemModel>> settingItems = new MutableLiveData<>();

    public SettingMainViewModel(SettingsStore userApi) {
        this.userApi = userApi;
    }

    public LiveData<String> getActivityClassName() { return activityClassName; }
    public LiveData<String> getYearClassName() { return yearClassName; }
    public LiveData<String> getUrl() { return urlLive; }

    /**
     * Rebuilds the whole list on each call and publishes it with setValue, so it must run on the
     * main thread. The first int of each item is the id that onSettingItemClick switches on.
     */
    public void loadSettings() {
        List<MainSettingItemModel> items = new ArrayList<>();
        // Admin entries are appended first, so for an admin they sit ahead of the common entries
        // in list order.
        if(StaticManagerCloud.loginInfoModel.isAdminUser()) {
            items.add(new MainSettingItemModel((int) 13, R.string.general_setting, "", R.string.general_buy_sale_description, SettingGeneralActivity.class.getName(), R.drawable.settings, R.string.general_setting, 1, false));
            items.add(new MainSettingItemModel((int) 6, R.string.import_gheyas_shop_line_one, "", R.string.import_gheyas_shop_line_two, SettingRestoreHelpActivity.class.getName(), R.drawable.import_backup, R.string.data_info, 4, true));
            items.add(new MainSettingItemModel((int) 7, R.string.delete_all_data, "", R.string.restore_data_default, SettingResetFactory.class.getName(), R.drawable.delete_forever, R.string.data_info, 4, false));
            items.add(new MainSettingItemModel((int) 10, R.string.owner_description, "", R.string.edit_owner_detail_info, SettingOwnerDescription.class.getName(), R.drawable.owner, R.string.account_detail, 3, false));
            // The subtitle values here and below are taken from the login info when the list is
            // built; they do not update until loadSettings runs again.
            items.add(new MainSettingItemModel((int) 8, R.string.lock_details, StaticManagerCloud.loginInfoModel.getLockSerial(), R.string.your_lock_details_is, SettingLockDetailActivity.class.getName(), R.drawable.lock, R.string.account_detail, 3, false));
            // Entries 12 and 14 carry a web address prefix in the class-name slot, but a click on
            // them builds the full address in onSettingItemClick instead of reading that slot.
            items.add(new MainSettingItemModel((int) 12, R.string.credit_extending, StaticManagerCloud.loginInfoModel.getExpireDateLocal(), R.string.credit_date, "https://www.vendor.example/cloud/extendsetting?lockSerial=", R.drawable.credit, R.string.credit_support, 2, true));
            items.add(new MainSettingItemModel((int) 14, R.string.upgrade_app, String.valueOf(StaticManagerCloud.loginInfoModel.getOnlineUser()), R.string.upgrade_app_description, "https://www.vendor.example/cloud/addonlineuser?lockSerial=", R.drawable.update_app, R.string.credit_support, 2, false));
        }
        items.add(new MainSettingItemModel((int) 1, R.string.change_year, StaticManagerCloud.loginInfoModel.getCurrentYearName(), R.string.selected_year_is, SettingChangeYearActivity.class.getName(), R.drawable.year, R.string.general_setting, 1, true));
        items.add(new MainSettingItemModel((int) 16, R.string.security_setting, "", R.string.security_desc, SettingSecurityActivity.class.getName(), R.drawable.security_setting, R.string.general_setting, 1, false));
        items.add(new MainSettingItemModel((int) 9, R.string.user_detail, "", R.string.edit_user_password_add_profile_pic, SettingUserDetailActivity.class.getName(), R.drawable.account_box, R.string.account_detail, 3, true));
        // The logout entry has an empty class name because a click on id 17 raises logoutEvent
        // instead of opening an activity.
        items.add(new MainSettingItemModel((int) 17, R.string.log_out, "", R.string.log_out_desc, "", R.drawable.logout, R.string.account_detail, 3, false));
        items.add(new MainSettingItemModel((int) 11, R.string.about_software, "", R.string.about_software_description, SettingAppDetailActivity.class.getName(), R.drawable.about_app, R.string.account_detail, 3, false));
        items.add(new MainSettingItemModel((int) 15, R.string.send_ticket, "", R.string.send_report_bug_ticket, TicketPanel.class.getName(), R.drawable.ticket_pannel, R.string.credit_support, 2, false));

        settingItems.setValue(items);
    }

    public LiveData<Boolean> getLogoutEvent() {
        return logoutEvent;
    }

    public LiveData<List<MainSettingItemModel>> getSettingItems() {
        return settingItems;
    }

    /**
     * Branches are checked in order 15, 14, 12, 17, then 1; any other id falls through to opening
     * the item's own class name.
     */
    public void onSettingItemClick(MainSettingItemModel item) {
        if (item.getId().equals(15)) {
            // A ticket user id of null or "0" counts as not registered, so the registration panel
            // opens instead of the ticket panel.
            if (userApi.getTicketUserId() != null && !userApi.getTicketUserId().equals("0")) {
                activityClassName.setValue(TicketPanel.class.getName());
            } else {
                activityClassName.setValue(SettingRegisterUserTicketPanel.class.getName());
            }
        } else if (item.getId().equals(14)) {
            // The lock serial is appended to the fixed prefix at click time, so it reflects the
            // login info current at that moment.
            urlLive.setValue("https://www.vendor.example/cloud/addonlineuser?lockSerial=" + StaticManagerCloud.loginInfoModel.getLockSerial());
        } else if (item.getId().equals(12)) {
            urlLive.setValue("https://www.vendor.example/cloud/extendsetting?lockSerial=" + StaticManagerCloud.loginInfoModel.getLockSerial());
        } else if (item.getId().equals(17)) {
            logoutEvent.setValue(true);
        } else {
            if (item.getId().equals(1)) {
                yearClassName.setValue(item.getClassName());
            } else {
                activityClassName.setValue(item.getClassName());
            }
        }
    }
}
