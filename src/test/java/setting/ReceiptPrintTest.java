/*
 * Opens the receipt printout settings through the general settings, sets switches, header and
 * footer text and margins, and saves. It then reopens the screen twice to check what the server
 * sends back. open starts from the main menu each time, so each check reads a freshly loaded
 * screen rather than the one just edited. The header field's enabled state follows its switch. The
 * test shows that switching the header off disables the field but keeps its text through a save
 * and a reload.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import support.App;
import view.setting.SettingGeneralActivity;
import view.setting.SettingMainActivity;
import view.setting.SettingReceiptPrintActivity;

/** The receipt printout (hub, general settings, printer settings): saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptPrintTest {

    /**
     * Goes main menu, then general settings, then the printer settings. Each call builds a new
     * SettingReceiptPrintActivity.
     */
    private static SettingReceiptPrintActivity open(SettingMainActivity main) {
        Ui.tap(main, main.getString(R.string.general_setting));
        SettingGeneralActivity general = Ui.next(main, SettingGeneralActivity.class).activity;
        Ui.tap(general, general.getString(R.string.buy_sale_printer_setting));
        SettingReceiptPrintActivity print = Ui.next(general, SettingReceiptPrintActivity.class).activity;
        App.waitUntil(() -> true);
        return print;
    }

    /**
     * The generic findViewById is cast to SwitchMaterial on return. A view of another type throws
     * ClassCastException, and an id with no view gives null.
     */
    private static SwitchMaterial sw(SettingReceiptPrintActivity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void printoutIsSavedAndShownAgain() {
        App.loginBehindCheck();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        SettingReceiptPrintActivity print = open(main);
        EditText header = print.findViewById(R.id.setting_header_edt);
        EditText footer = print.findViewById(R.id.setting_footer_edt);
        // The test needs the saved header switch to be off at the start.
        assertFalse("an advert text is off until its switch is on", header.isEnabled());

        sw(print, R.id.setting_show_company_name_sw).setChecked(true);
        sw(print, R.id.setting_show_customer_address_sw).setChecked(true);
        sw(print, R.id.setting_show_discount_sw).setChecked(true);
        // One switch is set off while the others are on, so the reload proves an off value is kept
        // too.
        sw(print, R.id.setting_show_company_logo_sw).setChecked(false);
        sw(print, R.id.setting_show_header_sw).setChecked(true);
        // Turning the header switch on enables its text field at once, before any save.
        assertTrue(header.isEnabled());
        header.setText("حراج پاییزه");
        sw(print, R.id.setting_show_footer_sw).setChecked(true);
        footer.setText("از خرید شما سپاسگزاریم");
        ((EditText) print.findViewById(R.id.setting_left_marin_edt)).setText("12");
        ((EditText) print.findViewById(R.id.setting_right_marin_edt)).setText("8");
        Ui.layout(print, "receipt-print");
        // Saving closes the screen and shows the success_save toast.
        Ui.tap(print.findViewById(R.id.setting_print_save_txt));
        App.waitUntil(print::isFinishing);
        assertEquals(print.getString(R.string.success_save), ShadowToast.getTextOfLatestToast());

        SettingReceiptPrintActivity again = open(main);
        EditText header2 = again.findViewById(R.id.setting_header_edt);
        // The saved values arrive after the screen opens, so the test waits for the header text
        // before reading anything else.
        App.waitUntil(() -> "حراج پاییزه".contentEquals(header2.getText()));
        assertTrue(header2.isEnabled());
        assertEquals("از خرید شما سپاسگزاریم", ((EditText) again.findViewById(R.id.setting_footer_edt)).getText().toString());
        assertEquals("12", ((EditText) again.findViewById(R.id.setting_left_marin_edt)).getText().toString());
        assertEquals("8", ((EditText) again.findViewById(R.id.setting_right_marin_edt)).getText().toString());
        assertTrue(sw(again, R.id.setting_show_company_name_sw).isChecked());
        assertTrue(sw(again, R.id.setting_show_customer_address_sw).isChecked());
        assertTrue(sw(again, R.id.setting_show_discount_sw).isChecked());
        assertFalse(sw(again, R.id.setting_show_company_logo_sw).isChecked());
        // This switch was never touched, so the test needs it to be off on the server already.
        assertFalse(sw(again, R.id.setting_show_custome_phone_no_sw).isChecked());

        // the header switched off again greys its text out; the text stays for later
        sw(again, R.id.setting_show_header_sw).setChecked(false);
        // The field is disabled as soon as the switch is turned off, while its text stays in
        // place.
        assertFalse(header2.isEnabled());
        Ui.tap(again.findViewById(R.id.setting_print_save_txt));
        App.waitUntil(again::isFinishing);
        SettingReceiptPrintActivity third = open(main);
        EditText header3 = third.findViewById(R.id.setting_header_edt);
        // On the third load, the header text is still there but the switch is off and the field
        // disabled.
        App.waitUntil(() -> "حراج پاییزه".contentEquals(header3.getText()));
        assertFalse(sw(third, R.id.setting_show_header_sw).isChecked());
        assertFalse(header3.isEnabled());
    }
}
