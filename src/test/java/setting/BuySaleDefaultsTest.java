/*
 * Opens the buy/sale settings through the hub and the general settings, then sets the switches,
 * the print form and the rounding limit. It saves, expects the screen to finish with a success
 * toast, and reopens it to check each value as loaded again. The print form field and the rounding
 * limit are checked to be enabled only while their switches are on.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.App;
import view.setting.SettingBuySailActivity;
import view.setting.SettingGeneralActivity;
import view.setting.SettingMainActivity;

/** Buy and sale defaults (hub, general settings, buy/sale settings): saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class BuySaleDefaultsTest {

    /**
     * Each call starts new general and buy/sale screens from the given hub, so the second call
     * shows values loaded anew.
     */
    private static SettingBuySailActivity open(SettingMainActivity main) {
        Ui.tap(main, main.getString(R.string.general_setting));
        SettingGeneralActivity general = Ui.next(main, SettingGeneralActivity.class).activity;
        Ui.tap(general, general.getString(R.string.general_buy_sale_setting));
        return Ui.next(general, SettingBuySailActivity.class).activity;
    }

    @Test
    public void defaultsAreSavedAndShownAgain() {
        App.loginBehindCheck();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        SettingBuySailActivity screen = open(main);
        SwitchMaterial print = screen.findViewById(R.id.switch_print_after_save);
        SwitchMaterial negative = screen.findViewById(R.id.switch_allow_negative_store);
        SwitchMaterial rounding = screen.findViewById(R.id.switch_allow_round_price);
        SwitchMaterial touchDiscount = screen.findViewById(R.id.switch_total_discount_touch_Mode);
        TextInputEditText form = screen.findViewById(R.id.edt_auto_print_form);
        TextInputEditText limit = screen.findViewById(R.id.edt_max_round);
        App.waitUntil(() -> true);
        // rounding off on the server: its limit is greyed out
        App.waitUntil(() -> !limit.isEnabled());

        // auto-print with the second print form, negative stock, rounding up to 5000; no touch discount
        print.setChecked(true);
        Ui.tap(form);
        View dialog = Ui.dialog(screen);
        // The print form is picked by its shown text in the dialog, and that text must then appear
        // in the field.
        Ui.tap(dialog, "فاکتور ساده");
        assertEquals("فاکتور ساده", form.getText().toString());
        negative.setChecked(true);
        touchDiscount.setChecked(false);
        rounding.setChecked(true);
        // Turning rounding on must enable the limit field before it is filled.
        assertTrue(limit.isEnabled());
        limit.setText("5000");
        Ui.layout(screen, "buy-sale");
        Ui.tap(screen.findViewById(R.id.txt_register));
        // Saving must finish the screen and show the success toast.
        App.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.success_save), ShadowToast.getTextOfLatestToast());

        SettingBuySailActivity again = open(main);
        SwitchMaterial negative2 = again.findViewById(R.id.switch_allow_negative_store);
        TextInputEditText form2 = again.findViewById(R.id.edt_auto_print_form);
        // Waits on the print form text, because the values arrive after the screen opens; the
        // other checks assume they have loaded by then.
        App.waitUntil(() -> "فاکتور ساده".contentEquals(form2.getText()));
        assertTrue(negative2.isChecked());
        assertTrue(((SwitchMaterial) again.findViewById(R.id.switch_print_after_save)).isChecked());
        assertTrue(((SwitchMaterial) again.findViewById(R.id.switch_allow_round_price)).isChecked());
        assertFalse(((SwitchMaterial) again.findViewById(R.id.switch_total_discount_touch_Mode)).isChecked());
        // The limit comes back with a thousands separator: 5000 is shown as "5,000".
        assertEquals("5,000", String.valueOf(((TextInputEditText) again.findViewById(R.id.edt_max_round)).getText()));

        // turned off again, the print form and rounding limit are greyed out
        ((SwitchMaterial) again.findViewById(R.id.switch_print_after_save)).setChecked(false);
        ((SwitchMaterial) again.findViewById(R.id.switch_allow_round_price)).setChecked(false);
        assertFalse(form2.isEnabled());
        assertFalse(again.findViewById(R.id.edt_max_round).isEnabled());
    }
}
