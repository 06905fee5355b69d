/*
 * Switches the working year through the hub's year picker. A new year is defined in
 * DefinitionAddYear, first with a start date the test expects refused, so that screen stays open.
 * After the start date is moved to the start of the new year, the save goes through and the picker
 * gains exactly one radio button. That button is chosen, and the static login info must then hold
 * the new year. The finally block restores the static login model and asks the server for the
 * original year, even if an assertion failed.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.general.CodeModel;
import models.general.LoginInfoModel;
import support.App;
import view.definition.DefinitionAddYear;
import view.setting.SettingChangeYearActivity;
import view.setting.SettingMainActivity;

/** Switching the working year: a year defined from the picker (an overlapping one refused first), then chosen. */
@RunWith(RobolectricTestRunner.class)
public class ChangeYearTest {

    @Test
    public void aNewYearIsDefinedAndChosen() throws IOException {
        LoginInfoModel login = App.loginBehindCheck();
        // Remembered so the finally block can restore it.
        long original = login.getCurrentYear();
        try {
            SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
            Ui.tap(main, main.getString(R.string.change_year));
            App.Child<SettingChangeYearActivity> picker = Ui.next(main, SettingChangeYearActivity.class);
            RadioGroup years = picker.activity.findViewById(R.id.store_main_radio);
            App.waitUntil(() -> years.getChildCount() > 0);
            // Counted before the save so the wait below detects exactly one added year.
            int before = years.getChildCount();

            Ui.tap(picker.activity.findViewById(R.id.activity_setting_change_year_define_new_year));
            App.Child<DefinitionAddYear> add = Ui.next(picker.activity, DefinitionAddYear.class);
            // The year lies in 1500 to 1899 and comes from the clock, so code and name differ
            // between runs. The valid range becomes y/01/01 to y/12/29.
            int y = 1500 + (int) (System.nanoTime() % 400);
            String name = "سال مالی " + y;
            ((EditText) add.activity.findViewById(R.id.edt_code)).setText(String.valueOf(y));
            ((EditText) add.activity.findViewById(R.id.edt_year_name)).setText(name);
            ((EditText) add.activity.findViewById(R.id.edt_from_date)).setText("1405/06/01");
            ((EditText) add.activity.findViewById(R.id.edt_to_date)).setText(y + "/12/29");
            ((android.widget.CompoundButton) add.activity.findViewById(R.id.chb_is_active)).setChecked(true);
            Ui.tap(add.activity.findViewById(R.id.txt_save));
            App.waitUntil(() -> true);
            assertFalse("a year overlapping 1405 is refused", add.activity.isFinishing());

            ((EditText) add.activity.findViewById(R.id.edt_from_date)).setText(y + "/01/01");
            Ui.tap(add.activity.findViewById(R.id.txt_save));
            add.deliver();
            App.waitUntil(() -> years.getChildCount() == before + 1);
            Ui.layout(picker.activity, "year");

            android.view.View newYear = null;
            // If several buttons start with the name, the last one wins.
            for (int i = 0; i < years.getChildCount(); i++)
                if (((android.widget.TextView) years.getChildAt(i)).getText().toString().startsWith(name))
                    newYear = years.getChildAt(i);
            Ui.tap(newYear);
            Ui.tap(picker.activity.findViewById(R.id.setting_buy_sail_add_view));
            App.waitUntil(picker.activity::isFinishing);
            assertEquals(name, StaticManagerCloud.loginInfoModel.getCurrentYearName());
            assertEquals(y, StaticManagerCloud.loginInfoModel.getCurrentYear());
            // Choosing this year is also expected to mark the login as expired.
            assertTrue(StaticManagerCloud.loginInfoModel.isExpiredDate());
        } finally {
            // The server call's result is not checked.
            StaticManagerCloud.loginInfoModel = login;
            new ApiServiceFactory().generalApi().changeYear(new CodeModel(original)).execute();
        }
    }
}
