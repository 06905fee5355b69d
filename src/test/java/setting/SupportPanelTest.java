/*
 * Tests the support ticket screens. The first case clears the saved web user and registers through
 * the panel by phone and SMS code, with a too-short number and a wrong code refused on the way. It
 * then checks that the send-ticket row opens the ticket panel directly. The second case feeds a
 * generated PNG as a base64 data URL to the panel's WebViewClient and checks that the image
 * overlay shows and that its close icon hides only the overlay.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import settings.SettingsStore;
import stubs.StubServer;
import support.App;
import view.setting.SettingMainActivity;
import view.setting.SettingRegisterUserTicketPanel;
import view.setting.TicketPanel;

/** Send ticket: an unregistered user registers for the support panel by an SMS code, then the panel opens. */
@RunWith(RobolectricTestRunner.class)
public class SupportPanelTest {

    @Test
    public void registersByTheSmsCodeThenOpensThePanel() {
        SettingsStore settings = App.useStandIn();
        App.loginBehindCheck();
        // Saving null leaves no registered web user, so the send-ticket row opens the registration
        // panel rather than the ticket panel.
        settings.saveWebUserResult(null);
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.send_ticket));
        SettingRegisterUserTicketPanel panel = Ui.next(main, SettingRegisterUserTicketPanel.class).activity;
        EditText phone = panel.findViewById(R.id.edt_phone_number);
        View accept = panel.findViewById(R.id.setting_register_user_ticket_panel_accept_btn);

        // A seven-digit number must be refused with an error set on the field.
        phone.setText("0912345");
        Ui.tap(accept);
        assertNotNull("a short number is refused", phone.getError());

        // (int) (Math.random() * 800) is 0 to 799, so the suffix runs from 100 to 899 and the
        // number is always eleven digits, e.g. 09125550437.
        String mobile = "09125550" + (100 + (int) (Math.random() * 800));
        phone.setText(mobile);
        Ui.tap(accept);
        // Waits both for a recorded code for this number and for the code-entry layout to become
        // visible.
        App.waitUntil(() -> StubServer.lastSmsCode(mobile) != null
                && panel.findViewById(R.id.setting_register_user_ticket_panel_input_code_lay).getVisibility() == View.VISIBLE);
        String code = StubServer.lastSmsCode(mobile);
        Ui.layout(panel, "ticket-register");

        EditText codeEdt = panel.findViewById(R.id.setting_register_user_ticket_panel_input_code_edt);
        // Picks a code sure to differ from the real one: 11111 if the real code is 00000, else
        // 00000.
        codeEdt.setText(code.equals("00000") ? "11111" : "00000");
        Ui.tap(accept);
        assertEquals(panel.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast());

        codeEdt.setText(code);
        Ui.tap(accept);
        // The right code must start TicketPanel and leave a ticket user id that is set, non-empty
        // and not 0.
        Intent ticket = Ui.started(panel);
        assertEquals(TicketPanel.class.getName(), ticket.getComponent().getClassName());
        String id = settings.getTicketUserId();
        assertTrue(id, id != null && !id.isEmpty() && !id.equals("0"));

        // registered: send ticket now opens the panel itself
        Ui.tap(main, main.getString(R.string.send_ticket));
        assertEquals(TicketPanel.class.getName(), Ui.started(main).getComponent().getClassName());
    }

    /** An image that the panel's page hands over shows whole over the panel; its close icon hides only the image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAnImageFromThePageAndClosesOnlyTheImage() {
        App.useStandIn();
        TicketPanel panel = Robolectric.buildActivity(TicketPanel.class).setup().get();
        // Nine by seven pixels whose colours vary by position; for example pixel (8,6) is rgb(224,
        // 216, 48), since 8*6*17 = 816 and 816 mod 256 = 48.
        Bitmap image = Bitmap.createBitmap(9, 7, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 7; y++)
                image.setPixel(x, y, Color.rgb(x * 28, y * 36, (x * y * 17) % 256));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        String data = Base64.getEncoder().encodeToString(png.toByteArray());
        // Guards the test data: the encoded text must contain '+', a character that form-style URL
        // decoding turns into a space.
        assertTrue("the picture's Base64 holds a '+'", data.contains("+"));

        WebView web = panel.findViewById(R.id.ticket_panel_webview);
        // Hands the data URL straight to the WebView client, as a link on the page would reach it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "data:text/plain;charset=utf-8;base64," + data);
        View overlay = panel.findViewById(R.id.ticket_panel_show_image_linear);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) panel.findViewById(R.id.ticket_panel_show_image_img_view)).getDrawable();
        assertNotNull("the picture decodes", shown);
        // The decoded width of 9 matches the source bitmap.
        assertEquals(9, shown.getBitmap().getWidth());

        Ui.tap(panel.findViewById(R.id.ticket_panel_show_img_close));
        assertEquals(View.GONE, overlay.getVisibility());
        // Closing hides the overlay but must not finish the panel.
        assertFalse(panel.isFinishing());
    }
}
