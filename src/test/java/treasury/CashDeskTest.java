/*
 * Edits cash desks from the treasury definitions tab after the shared log-in and a second user
 * stored through saveUser. openDesk clicks the cash desks entry, picks a desk by name and waits
 * until its edit screen shows that name; save runs the bar action and fails with the latest
 * toast's text if the screen did not finish. The test renames a desk, adds two users, saves,
 * reopens it under the new name to check the description and user count, switches it off, and then
 * shows that switching off the remaining active desk is refused.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.service.ApiServiceFactory;
import models.accounting.LUsersModel;
import support.App;
import view.treasury.TreasuryCashDeskSaveActivity;
import view.treasury.TreasuryDefinitionFragment;
import view.treasury.TreasuryMainActivity;

/**
 * Native graphics mode gives Behind.save real drawing when it writes the screen to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashDeskTest {

    private static TreasuryCashDeskSaveActivity openDesk(TreasuryMainActivity a, String name) {
        TreasuryDefinitionFragment defs = Screens.waitFor(a, TreasuryDefinitionFragment.class);
        Behind.click(defs.getView(), a.getString(R.string.cash_desks));
        Behind.pick(name);
        TreasuryCashDeskSaveActivity desk = App.next(TreasuryCashDeskSaveActivity.class);
        // The name field fills only after the desk's data arrives, so matching it shows the screen
        // has loaded.
        App.waitUntil(() -> name.equals(((TextView) desk.findViewById(R.id.chest_define_name_text)).getText().toString()));
        return desk;
    }

    private static void save(TreasuryCashDeskSaveActivity desk) {
        // Toasts are reset first so a toast from an earlier save is not taken as this save's
        // answer.
        ShadowToast.reset();
        ChequeBookTest.barAction(desk);
        App.waitUntil(() -> desk.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), desk.isFinishing());
    }

    @Test
    public void renamesADeskAndGivesItUsersButKeepsOneDeskActive() throws Exception {
        Behind.login();
        LUsersModel clerk = new LUsersModel();
        clerk.setUserName("clerk15");
        clerk.setPassWord("clerk1234");
        clerk.setActiveUser(true);
        clerk.setUserRoles("1");
        // clerk15 is stored as an active user so the desk's user picker below can offer it.
        assertTrue(new ApiServiceFactory().generalApi().saveUser(clerk).execute().isSuccessful());
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        a.binding.bottomNav.setSelectedItemId(R.id.treasury_definition_tab);

        TreasuryCashDeskSaveActivity desk = openDesk(a, "صندوق فروشگاه");
        ((EditText) desk.findViewById(R.id.chest_define_name_text)).setText("Branch desk Trs15");
        ((EditText) desk.findViewById(R.id.chest_define_desc_text)).setText("second floor");
        // The users field is opened once per pick, one user each time, which is why the reopened
        // desk shows the count 2.
        desk.findViewById(R.id.chest_define_users).performClick();
        Behind.pick("admin");
        desk.findViewById(R.id.chest_define_users).performClick();
        Behind.pick("clerk15");
        // The image is saved before the save action finishes the screen.
        Behind.save(desk, "cash-desk");
        save(desk);

        TreasuryCashDeskSaveActivity again = openDesk(a, "Branch desk Trs15");
        assertEquals("second floor", ((TextView) again.findViewById(R.id.chest_define_desc_text)).getText().toString());
        // Waiting for clerk15 to show means the users have loaded before the count in the field is
        // compared.
        App.waitUntil(() -> !Behind.texts(again.getWindow().getDecorView(), "clerk15").isEmpty());
        assertEquals(again.getString(R.string.choose_user) + "(2)",
                ((TextView) again.findViewById(R.id.chest_define_users)).getText().toString());
        ((SwitchCompat) again.findViewById(R.id.chest_define_isActive_checkBox)).setChecked(false);
        save(again);

        // the last active desk cannot be switched off: the screen says so and stays
        TreasuryCashDeskSaveActivity last = openDesk(a, "صندوق اصلی");
        assertTrue(((SwitchCompat) last.findViewById(R.id.chest_define_isActive_checkBox)).isChecked());
        ((SwitchCompat) last.findViewById(R.id.chest_define_isActive_checkBox)).setChecked(false);
        // Without the save() helper, the refusal is shown by a toast containing active and by the
        // screen staying open.
        ChequeBookTest.barAction(last);
        App.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("active"));
        assertFalse(last.isFinishing());
    }
}
