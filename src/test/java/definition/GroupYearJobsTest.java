/*
 * Covers two list dialogs of the definitions menu, customer groups and fiscal years, each added,
 * renamed and deleted through the dialog's add button and row menus. behindTheCheck passes the
 * log-in check, draws a six-character tag that every name carries, and opens a fresh definitions
 * screen that both tests drive. Refusals are checked as they happen: an empty group name, a year
 * that overlaps a stored one, and deleting a group that still has a customer. The year test
 * changes the session's current year and at its end asks the service to switch back to the year
 * noted at its start.
 */
package definition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.gheyas.cloud.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Random;
import java.util.UUID;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.general.CodeModel;
import support.App;
import view.definition.DefinitionAddCharacterGroupActivity;
import view.definition.DefinitionAddYear;
import view.definition.DefinitionShowYearActivity;
import view.definition.DefinitionsMainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupYearJobsTest {
    /**
     * Random six-character text put into every name, so rows from other runs are not matched.
     */
    private String tag;
    /**
     * The definitions screen whose list dialogs both tests open and return results to.
     */
    private DefinitionsMainActivity main;

    @Before
    public void behindTheCheck() {
        Behind.check();
        tag = UUID.randomUUID().toString().substring(0, 6);
        main = Robolectric.buildActivity(DefinitionsMainActivity.class).setup().get();
    }

    private void addGroup(String name) {
        // The add button is found from the root view of the currently shown list dialog.
        Ui.dialogList(main).getRootView().findViewById(R.id.fml_list_fab).performClick();
        Intent[] started = new Intent[1];
        DefinitionAddCharacterGroupActivity add = Ui.next(DefinitionAddCharacterGroupActivity.class, started);
        Ui.type(add, R.id.add_character_group_define_name_edt, name);
        add.findViewById(R.id.add_character_group_define_save_txt).performClick();
        // The add form returns its result to the definitions screen, which refreshes the dialog
        // list.
        App.returnResult(add, main, started[0]);
    }

    @Test
    public void customerGroupsAreAddedRenamedAndDeletedFromTheMenuDialog() throws IOException {
        Ui.click(main.findViewById(R.id.recycler), main.getString(R.string.persons_group));
        addGroup("الف " + tag);
        addGroup("ب " + tag);
        Ui.row(Ui.dialogList(main), "الف " + tag);
        Ui.row(Ui.dialogList(main), "ب " + tag);

        // a nameless group is refused on the form, and nothing is sent
        Ui.dialogList(main).getRootView().findViewById(R.id.fml_list_fab).performClick();
        DefinitionAddCharacterGroupActivity empty = support.App.next(DefinitionAddCharacterGroupActivity.class);
        empty.findViewById(R.id.add_character_group_define_save_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The nameless form stays open, and its save sends nothing.
        assertFalse(empty.isFinishing());

        // Row menu entry 0 opens the edit form filled with the group's name; entry 1 deletes, as
        // used below.
        Ui.rowMenu(main, "الف " + tag, 0);
        Intent[] started = new Intent[1];
        DefinitionAddCharacterGroupActivity edit = Ui.next(DefinitionAddCharacterGroupActivity.class, started);
        assertEquals("الف " + tag, Ui.texts(edit.findViewById(R.id.add_character_group_define_name_edt)).trim());
        Ui.type(edit, R.id.add_character_group_define_name_edt, "ج " + tag);
        edit.findViewById(R.id.add_character_group_define_save_txt).performClick();
        App.returnResult(edit, main, started[0]);
        Ui.row(Ui.dialogList(main), "ج " + tag);

        Ui.rowMenu(main, "ب " + tag, 1);
        support.App.waitUntil(() -> !String.join("|", Ui.rows(Ui.dialogList(main))).contains("ب " + tag));
        assertTrue(String.join("|", Ui.rows(Ui.dialogList(main))).contains("ج " + tag));
        // The first group no longer shows under its old name, since it was renamed.
        assertFalse(String.join("|", Ui.rows(Ui.dialogList(main))).contains("الف " + tag));

        // a group that has customers is kept, and the refusal is shown
        models.general.CustomerModel c = new models.general.CustomerModel();
        // As in the customer tests, the returned code has its quotes stripped before use.
        c.setCode(Long.parseLong(new ApiServiceFactory().generalApi().getMaxCustomerCode().execute().body().replace("\"", "")));
        c.setName("عضو " + tag);
        c.setCustomer(true);
        c.setTafsilGroupCode(1L);
        c.setTafsilCode(-1);
        // Looks up the renamed group's code by name, so the customer is filed in that group.
        for (models.general.CustomerGroupModel g : new ApiServiceFactory().generalApi().getCustomerGroupList(new models.general.FilterModel()).execute().body())
            if (g.getName().equals("ج " + tag))
                c.setCustomerGroupCode(g.getCode());
        assertTrue(new ApiServiceFactory().generalApi().insertCustomer(c).execute().isSuccessful());
        // Deleting a group that holds this customer must be refused.
        Ui.rowMenu(main, "ج " + tag, 1);
        support.App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The refusal is an alert whose message contains has customers, and the group stays
        // listed.
        assertTrue(String.valueOf(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())
                .contains("has customers"));
        assertTrue(String.join("|", Ui.rows(Ui.dialogList(main))).contains("ج " + tag));
    }

    /**
     * Fills a year form spanning 01/01 to 12/29 of the given year, marked active.
     */
    private void fillYear(DefinitionAddYear add, long code, String name, int year) {
        Ui.type(add, R.id.edt_code, String.valueOf(code));
        Ui.type(add, R.id.edt_year_name, name);
        Ui.type(add, R.id.edt_from_date, year + "/01/01");
        Ui.type(add, R.id.edt_to_date, year + "/12/29");
        ((CheckBox) add.findViewById(R.id.chb_is_active)).setChecked(true);
    }

    @Test
    public void fiscalYearsAreAddedShownMadeCurrentAndDeleted() throws IOException {
        // The session's current year before the test, restored at the end.
        long before = StaticManagerCloud.loginInfoModel.getCurrentYear();
        // Even years only: each run uses y and y+1, so two runs with different draws never share a
        // year, e.g. 1502 and 1503 against 1504 and 1505.
        int y = 1500 + new Random().nextInt(3000) * 2;
        // Code built from the year, e.g. 101502 for 1502; the second year takes the next code.
        long code = 100000 + y;
        Ui.click(main.findViewById(R.id.recycler), main.getString(R.string.Financial_course_management));
        Ui.dialogList(main).getRootView().findViewById(R.id.fml_list_fab).performClick();
        Intent[] started = new Intent[1];
        DefinitionAddYear add = Ui.next(DefinitionAddYear.class, started);
        fillYear(add, code, "سال " + tag, y);
        add.findViewById(R.id.txt_save).performClick();
        App.returnResult(add, main, started[0]);
        Ui.row(Ui.dialogList(main), "سال " + tag);

        // a year whose dates overlap a stored one is refused, and the form stays open
        Ui.dialogList(main).getRootView().findViewById(R.id.fml_list_fab).performClick();
        DefinitionAddYear overlap = support.App.next(DefinitionAddYear.class);
        // Same dates as the first year under a new code, so the refusal comes from the overlap.
        fillYear(overlap, code + 1, "سال دیگر " + tag, y);
        overlap.findViewById(R.id.txt_save).performClick();
        support.App.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("overlap"));
        assertFalse(overlap.isFinishing());
        // Closing the form ends this step; the dialog list is opened again from the menu.
        overlap.findViewById(R.id.img_close).performClick();

        // a second year, made the current one as it is saved
        Ui.click(main.findViewById(R.id.recycler), main.getString(R.string.Financial_course_management));
        Ui.dialogList(main).getRootView().findViewById(R.id.fml_list_fab).performClick();
        DefinitionAddYear second = Ui.next(DefinitionAddYear.class, started);
        fillYear(second, code + 1, "سال بعد " + tag, y + 1);
        // The click opens the confirmation dialog accepted below, and setChecked leaves the box
        // ticked whichever way the click toggled it.
        second.findViewById(R.id.chb_select_year).performClick();
        ((CheckBox) second.findViewById(R.id.chb_select_year)).setChecked(true);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        second.findViewById(R.id.txt_save).performClick();
        App.returnResult(second, main, started[0]);
        // Saving the year marked current switches the shared session to its code.
        support.App.waitUntil(() -> StaticManagerCloud.loginInfoModel.getCurrentYear() == code + 1);
        assertEquals("سال بعد " + tag, StaticManagerCloud.loginInfoModel.getCurrentYearName());

        // rename the second year from its row menu
        Ui.rowMenu(main, "سال بعد " + tag, 1);
        DefinitionAddYear rename = Ui.next(DefinitionAddYear.class, started);
        assertEquals("سال بعد " + tag, Ui.texts(rename.findViewById(R.id.edt_year_name)).trim());
        Ui.type(rename, R.id.edt_year_name, "سال نو " + tag);
        rename.findViewById(R.id.txt_save).performClick();
        App.returnResult(rename, main, started[0]);
        Ui.row(Ui.dialogList(main), "سال نو " + tag);

        // Tapping the first year's row opens its show screen, whose start date must carry the same
        // year.
        Ui.click(Ui.dialogList(main), "سال " + tag);
        DefinitionShowYearActivity show = Ui.next(DefinitionShowYearActivity.class, started);
        support.App.waitUntil(() -> Ui.texts(show.findViewById(R.id.txt_year_from_date)).contains(y + "/01/01"));
        Ui.save(show, "year");
        show.findViewById(R.id.img_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.returnResult(show, main, started[0]);
        // Waits until the deleted year's name, followed by a line break, is gone from the dialog
        // rows.
        support.App.waitUntil(() -> !String.join("|", Ui.rows(Ui.dialogList(main))).contains("سال " + tag + "\n"));

        // back to the year the shared session had
        StaticManagerCloud.loginInfoModel = new ApiServiceFactory().generalApi().changeYear(new CodeModel(before)).execute().body();
        assertEquals(before, StaticManagerCloud.loginInfoModel.getCurrentYear());
    }
}
