/*
 * Tests the user definition screens end to end against the API: adding users with a linked
 * personnel customer, a role and a photo, refusing a form without a password, editing a user's
 * mobile and roles, resetting a password, inviting and deleting from the list and card menus, and
 * the light edition's cash-desk invite. Each test starts from the list screen opened in setUp,
 * with a freshly inserted personnel customer whose name carries a random tag. Helpers drive the UI
 * as a user would and then read the stored result back through the API. Assertions look for that
 * tag in rows, in server records and in the stub server's SMS log.
 */
package definition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import android.util.Pair;

import app.service.ApiServiceFactory;
import models.UserModel;
import models.accounting.LUsersModel;
import models.accounting.UserListReqModel;
import models.general.CustomerModel;
import models.general.LoginInfoModel;
import retrofit2.Response;
import stubs.StubServer;
import support.App;
import view.definition.DefinitionUserEditActivity;
import view.definition.InviteUserToCloudActivity;
import view.definition.DefinitionUserListActivity;
import view.definition.DefinitionUserResetPassword;
import view.definition.DefinitionUserShowActivity;
import view.definition.DefinitionsMainActivity;

/**
 * Runs under Robolectric with native graphics, so the `Ui.save` calls render real screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserJobsTest {
    /**
     * The first six characters of a random UUID. Every user name gets this suffix, so `stored` and
     * the row lookups match only this run's records.
     */
    private String tag;
    private String personnel;
    private DefinitionUserListActivity list;
    private RecyclerView rows;

    /**
     * Inserts a personnel customer that the users link to, then opens the user list from the
     * definitions menu. `list` and `rows` are set here for every test.
     */
    @Before
    public void behindTheCheck() throws IOException {
        Behind.check();
        tag = UUID.randomUUID().toString().substring(0, 6);
        personnel = "کارمند " + tag;
        // The max-code response body is a quoted string, so the quotes are stripped before
        // parsing. A body of "\"57\"" gives code 57, and that code is given to the new customer.
        long code = Long.parseLong(new ApiServiceFactory().generalApi().getMaxCustomerCode().execute().body().replace("\"", ""));
        CustomerModel c = new CustomerModel();
        c.setCode(code);
        c.setName(personnel);
        // `firstGroup` inserts a new group each time rather than looking one up.
        c.setCustomerGroupCode(firstGroup());
        c.setPersonnel(true);
        c.setTafsilGroupCode(2L);
        c.setTafsilCode(-1);
        assertTrue(new ApiServiceFactory().generalApi().insertCustomer(c).execute().isSuccessful());
        DefinitionsMainActivity main = Robolectric.buildActivity(DefinitionsMainActivity.class).setup().get();
        // `Ui.click` waits until a row shows the user-define label, clicks it and idles the main
        // looper. The list activity is then taken as the next started one.
        Ui.click(main.findViewById(R.id.recycler), main.getString(R.string.user_define));
        list = App.next(DefinitionUserListActivity.class);
        rows = list.findViewById(R.id.recycler_user);
    }

    private static long firstGroup() throws IOException {
        models.general.CustomerGroupModel g = new models.general.CustomerGroupModel();
        g.setName("گروه کارکنان " + UUID.randomUUID());
        // The insert reports the new group's code as a string in its return value, which is parsed
        // to a long.
        return Long.parseLong(new ApiServiceFactory().generalApi().insertCustomerGroup(g).execute().body().getReturnValue());
    }

    private static AlertDialog latest() {
        // The cast fails with ClassCastException if the latest dialog is not an androidx
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Adds a user on the edit screen as a user would: name, linked personnel, mobile, password, a role and a photo when asked. */
    private void add(String name, String mobile, String password, boolean pickRole) throws IOException {
        list.findViewById(R.id.fab_add_user).performClick();
        Intent[] started = new Intent[1];
        // `started` receives the intent that opened the edit screen. `returnResult` needs that
        // intent, together with both activities, to hand the edit result back to the list.
        DefinitionUserEditActivity edit = Ui.next(DefinitionUserEditActivity.class, started);
        Ui.type(edit, R.id.edt_user_name, name);
        edit.findViewById(R.id.edt_relation).performClick();
        // `Ui.pick` waits for the module-list dialog and clicks the row that contains the
        // personnel name.
        Ui.pick(edit, personnel);
        Ui.type(edit, R.id.edt_Phone_number, mobile);
        Ui.type(edit, R.id.edt_password, password);
        if (pickRole) {
            pickRole(edit, 0);
            edit.findViewById(R.id.img_user).performClick();
            // Chooses the first entry of the photo chooser dialog. The next line then takes the
            // activity the edit screen started for a result.
            latest().getListView().performItemClick(null, 0, 0);
            Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
            // Answers that request with RESULT_OK and the file URI of a generated PNG, as a picker
            // app would.
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        }
        edit.findViewById(R.id.txt_save).performClick();
        App.returnResult(edit, list, started[0]);
    }

    /** Checks the role at the position in the role field's choices, as a user would. */
    private static void pickRole(DefinitionUserEditActivity edit, int position) {
        // Clicks the role field and idles on each retry until an AlertDialog is showing whose list
        // has more than `position` items. Only then is the item clicked.
        App.waitUntil(() -> {
            edit.findViewById(R.id.edt_user_role).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && latest().isShowing()
                    && latest().getListView() != null && latest().getListView().getCount() > position;
        });
        ListView roles = latest().getListView();
        // Builds the item view from the adapter so the click carries a real view. The positive
        // button then confirms the checked role.
        roles.performItemClick(roles.getAdapter().getView(position, null, roles), position, position);
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small PNG, as a picture the phone's picker hands back. */
    private static File photo() throws IOException {
        File png = File.createTempFile("photo", ".png");
        // A 60 by 40 bitmap filled green is enough for a thumbnail to be saved.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    private LUsersModel stored(String name) throws IOException {
        // Reads the whole user list with an empty request and matches the user name exactly. It
        // returns null when no user has that name, and the delete test relies on that.
        for (LUsersModel u : new ApiServiceFactory().generalApi().getUserList(new UserListReqModel()).execute().body())
            if (name.equals(u.getUserName()))
                return u;
        return null;
    }

    @Test
    public void usersAreAddedWithRolesShownAndEdited() throws IOException {
        // u1 gets role 0 and a photo. u2 gets neither, which exercises the path without those
        // optional fields.
        add("u1" + tag, "09131111111", "pass1234", true);
        add("u2" + tag, "09132222222", "pass5678", false);
        // Waits until both rows appear after the edit results reach the list.
        Ui.row(rows, "u1" + tag);
        Ui.row(rows, "u2" + tag);
        Ui.save(list, "users");
        LUsersModel u1 = stored("u1" + tag);
        assertEquals(personnel, u1.getNameTarafH());
        // Adding with role 0 must leave exactly one role checked on the server.
        assertEquals(1, u1.getUserRoleList().stream().filter(r -> r.isChecked()).count());
        assertTrue("saved with its photo", u1.isHasPicThumb());

        // a user without a password is refused on the form
        list.findViewById(R.id.fab_add_user).performClick();
        DefinitionUserEditActivity bad = App.next(DefinitionUserEditActivity.class);
        Ui.type(bad, R.id.edt_user_name, "u3" + tag);
        bad.findViewById(R.id.edt_relation).performClick();
        Ui.pick(bad, personnel);
        bad.findViewById(R.id.txt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen is still open after save, so the missing password stopped it from finishing.
        assertFalse(bad.isFinishing());

        Ui.click(rows, "u1" + tag);
        Intent[] started = new Intent[1];
        DefinitionUserShowActivity show = Ui.next(DefinitionUserShowActivity.class, started);
        App.waitUntil(() -> Ui.texts(show.findViewById(R.id.txt_phone_number)).contains("09131111111"));
        show.findViewById(R.id.img_edit).performClick();
        Intent[] editStarted = new Intent[1];
        DefinitionUserEditActivity edit = Ui.next(DefinitionUserEditActivity.class, editStarted);
        Ui.type(edit, R.id.edt_Phone_number, "09139999999");
        // Checks role position 1 on top of the role u1 already has. The chip group on the card
        // must then show the added role.
        pickRole(edit, 1);
        edit.findViewById(R.id.txt_save).performClick();
        // Returns the edit result to the card, which must then show the new mobile.
        App.returnResult(edit, show, editStarted[0]);
        App.waitUntil(() -> Ui.texts(show.findViewById(R.id.txt_phone_number)).contains("09139999999"));
        assertTrue("a role added while editing", Ui.texts(show.findViewById(R.id.chip_grp_role)).contains("خریدار"));
        assertEquals("09139999999", stored("u1" + tag).getUserMobile());
    }

    @Test
    public void anAdminResetsAUsersPassword() throws IOException {
        add("p1" + tag, "09133333333", "old12345", false);
        Ui.click(rows, "p1" + tag);
        DefinitionUserShowActivity show = App.next(DefinitionUserShowActivity.class);
        App.waitUntil(() -> Ui.texts(show.findViewById(R.id.txt_name)).contains("p1" + tag));
        show.findViewById(R.id.img_reset_password).performClick();
        DefinitionUserResetPassword reset = App.next(DefinitionUserResetPassword.class);
        Ui.type(reset, R.id.edt_password, "new12345");
        // The repeat differs from the password on purpose, so the first save must show the
        // mismatch message.
        Ui.type(reset, R.id.edt_repeat_password, "new54321");
        reset.findViewById(R.id.txt_save).performClick();
        assertEquals(reset.getString(R.string.password_and_repeat_must_equal), ((android.widget.TextView) latest().findViewById(android.R.id.message)).getText().toString());
        latest().dismiss();
        Ui.type(reset, R.id.edt_repeat_password, "new12345");
        reset.findViewById(R.id.txt_save).performClick();
        // The second save, with matching fields, asks for confirmation. The positive button sends
        // it and the screen finishes.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil(reset::isFinishing);

        // The reset must take effect on the server: the old password fails and the new one logs
        // in.
        assertFalse(logsIn("p1" + tag, "old12345"));
        assertTrue(logsIn("p1" + tag, "new12345"));
    }

    /** Whether the user can log in with the password; the session it opens is ended at once. */
    private static boolean logsIn(String name, String password) throws IOException {
        UserModel user = new UserModel();
        user.setUser(name);
        user.setPassword(password);
        // Logs in with no extra headers. Any unsuccessful response counts as a refused login.
        Response<LoginInfoModel> r = new ApiServiceFactory().generalApiWithHeaders(null).loginUser(user).execute();
        if (!r.isSuccessful())
            return false;
        // Logs out with a Token header built from the session id followed by a colon, so each
        // check leaves no open session.
        new ApiServiceFactory().generalApiWithHeaders(Collections.singletonList(new Pair<>("Token", r.body().getSessionId() + ":")))
                .logout().execute();
        return true;
    }

    @Test
    public void aUserIsInvitedFromTheListMenuAndDeletedFromItsCard() throws IOException {
        add("d1" + tag, "09134444444", "pass1234", false);
        add("d2" + tag, "09135555555", "pass1234", false);
        // Opens the row's overflow menu, and `Ui.menu` chooses the item at index 2.
        Ui.row(rows, "d1" + tag).findViewById(R.id.img_more).performClick();
        Ui.menu(2);
        // Waits for the stub server's latest SMS to go to d1's mobile and to name d1.
        App.waitUntil(() -> {
            List<StubServer.Sms> sms = App.server().sms();
            return !sms.isEmpty() && sms.get(sms.size() - 1).mobile.equals("09134444444")
                    && sms.get(sms.size() - 1).text.contains("d1" + tag);
        });

        Ui.click(rows, "d1" + tag);
        Intent[] started = new Intent[1];
        DefinitionUserShowActivity show = Ui.next(DefinitionUserShowActivity.class, started);
        App.waitUntil(() -> Ui.texts(show.findViewById(R.id.txt_name)).contains("d1" + tag));
        show.findViewById(R.id.img_more).performClick();
        // Chooses item 1 of the card's menu. The card's result then goes back to the list.
        Ui.menu(1);
        App.returnResult(show, list, started[0]);
        // Joins all row texts and waits until none mentions d1. d2 must still be listed.
        App.waitUntil(() -> !String.join("|", Ui.rows(rows)).contains("d1" + tag));
        Ui.row(rows, "d2" + tag);
        assertEquals(null, stored("d1" + tag));
    }

    @Test
    public void theLightEditionPutsANewUserOnACashDeskAndInvitesIt() throws IOException {
        models.general.FilterModel all = new models.general.FilterModel();
        // The first cash desk is kept as read before the test, so the finally block can write it
        // back.
        models.treasury.CashDeskModel desk = new ApiServiceFactory().treasuryApi().getCashDeskList(all).execute().body().get(0);
        boolean light = constants.StaticManagerCloud.isLightVersion;
        // The static light-edition flag changes the flow after save. It is set here and restored
        // in finally so later tests see the old value.
        constants.StaticManagerCloud.isLightVersion = true;
        try {
            add("c1" + tag, "09136666666", "pass1234", false);
            // In the light edition, saving a user opens the invite screen with the new user's name
            // and mobile.
            InviteUserToCloudActivity invite = App.next(InviteUserToCloudActivity.class);
            App.waitUntil(() -> Ui.texts(invite.findViewById(R.id.activity_invite_to_cloud_user_name_txt)).contains("c1" + tag));
            assertEquals("09136666666", Ui.texts(invite.findViewById(R.id.activity_invite_to_cloud_user_phone_txt)).trim());
            models.treasury.CashDeskModel assigned = new ApiServiceFactory().treasuryApi().getCashDeskList(all).execute().body().get(0);
            // The new user's code must be the first user of the first cash desk, read again after
            // the save.
            assertEquals(Long.valueOf(stored("c1" + tag).getUserCode()), assigned.getUsers().get(0).getCode());
            invite.findViewById(R.id.activity_invite_user_to_cloud_confirm_btn).performClick();
            App.waitUntil(invite::isFinishing);
            List<StubServer.Sms> sms = App.server().sms();
            assertEquals("09136666666", sms.get(sms.size() - 1).mobile);
        } finally {
            constants.StaticManagerCloud.isLightVersion = light;
            // the desk keeps the users it had for the other areas' runs
            new ApiServiceFactory().treasuryApi().updateCashDesk(desk).execute();
        }
    }
}
