/*
 * Drives the chequebook screens from the treasury definitions tab: it opens the chequebook list,
 * adds books through the save screen, and checks that a book whose numbers overlap another book of
 * the same bank account is refused. It then edits and deletes books through each row's menu and
 * finally taps a row to pick a book. The save and confirm screens do not report back by themselves
 * here. Each one is driven until it finishes, and returnResult then hands its result code and
 * intent to the list, so every list check waits on that hand-off. ChequeListTest reuses barAction.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import models.treasury.TrsChequeModel;
import support.App;
import view.general.Confirm;
import view.treasury.TreasuryChequeListActivity;
import view.treasury.TreasuryChequeSaveActivity;
import view.treasury.TreasuryDefinitionFragment;
import view.treasury.TreasuryMainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeBookTest {

    /** The text action of the screen's GheyasBar (its third child). */
    static void barAction(Activity a) {
        ((ViewGroup) a.findViewById(R.id.gheyas_bar)).getChildAt(2).performClick();
    }

    /**
     * Waits for the opened screen to finish, then delivers its result code and result intent to
     * the list through the shadow, as if the system had returned them. The intent built here only
     * names the finished screen's class. The list sees the save, edit or delete only through this
     * call.
     */
    private static void returnResult(Activity to, Activity from) {
        App.waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // A condition that is already true gives App.waitUntil one pass after the delivery, so
        // work started by the list's result callback can run before the caller looks at the list.
        App.waitUntil(() -> true);
    }

    /**
     * Fills the save screen that the caller's previous click opened and presses its bar action.
     * The name and the number range are typed, the bank account is chosen through its picker, and
     * the picker is skipped when bank is null. The screen is returned still open, so the caller
     * decides whether to hand its result back or, as with a refused overlap, keep it.
     */
    private static TreasuryChequeSaveActivity fill(String name, String bank, String from, String to) {
        TreasuryChequeSaveActivity save = App.next(TreasuryChequeSaveActivity.class);
        App.waitUntil(() -> true);
        ((EditText) save.findViewById(R.id.chequebook_define_name_edt)).setText(name);
        if (bank != null) {
            // The bank field is not typed: clicking it opens a picker, and the account is chosen
            // there by its shown name.
            save.findViewById(R.id.chequebook_define_bank_text).performClick();
            Behind.pick(bank);
        }
        ((EditText) save.findViewById(R.id.chequebook_define_from_text)).setText(from);
        ((EditText) save.findViewById(R.id.chequebook_define_to_text)).setText(to);
        barAction(save);
        return save;
    }

    /**
     * Lays the window out first so the recycler has bound its rows, then opens the more menu of
     * the first row showing the name and picks the entry at index. In this test, 0 opens the edit
     * screen and 1 asks for a delete. A name that is not among the bound rows fails the test.
     */
    private static void rowMenu(TreasuryChequeListActivity list, String name, int index) {
        Behind.layout(list.getWindow().getDecorView());
        RecyclerView rows = list.findViewById(R.id.chequebook_list_recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (!Behind.texts(rows.getChildAt(i), name).isEmpty()) {
                rows.getChildAt(i).findViewById(R.id.img_more).performClick();
                Behind.popup(index);
                return;
            }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void addsEditsDeletesAndPicksChequebooksFromTheDefinitionsTab() throws Exception {
        // The login and the bank account the books use are set up before the main screen is built;
        // the list is then reached through the definitions tab.
        Behind.login();
        Behind.bankAccount("Sepah Trs12");
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        a.binding.bottomNav.setSelectedItemId(R.id.treasury_definition_tab);
        TreasuryDefinitionFragment defs = Screens.waitFor(a, TreasuryDefinitionFragment.class);
        Behind.click(defs.getView(), a.getString(R.string.cheque_books));
        TreasuryChequeListActivity list = App.next(TreasuryChequeListActivity.class);

        list.findViewById(R.id.chequebook_list_add_fab).performClick();
        // The first book covers 1001 to 1050 and is accepted, so it fixes the range that the next
        // book is checked against.
        returnResult(list, fill("Book A Trs12", "Sepah Trs12", "1001", "1050"));
        // numbers overlapping another book of the bank account are refused: the screen stays
        list.findViewById(R.id.chequebook_list_add_fab).performClick();
        // The range 1040 to 1060 shares 1040..1050 with the first book on the same account, so
        // saving is refused with a toast and the screen stays open.
        TreasuryChequeSaveActivity overlap = fill("Book B Trs12", "Sepah Trs12", "1040", "1060");
        App.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("overlap"));
        assertFalse(overlap.isFinishing());
        ((EditText) overlap.findViewById(R.id.chequebook_define_from_text)).setText("1051");
        barAction(overlap);
        returnResult(list, overlap);
        App.waitUntil(() -> !Behind.texts(list.getWindow().getDecorView(), "Book B Trs12").isEmpty());
        Behind.save(list, "chequebooks");
        // The row shows the book's range as from - to.
        assertTrue(!Behind.texts(list.getWindow().getDecorView(), "1051 - 1060").isEmpty());

        // edit: the screen loads the book, a new name is stored
        rowMenu(list, "Book A Trs12", 0);
        // The edit screen loads the book after it opens, so the test waits for the stored last
        // number before reading the bank field.
        TreasuryChequeSaveActivity edit = App.next(TreasuryChequeSaveActivity.class);
        App.waitUntil(() -> "1050".equals(((EditText) edit.findViewById(R.id.chequebook_define_to_text)).getText().toString()));
        assertEquals("Sepah Trs12", ((EditText) edit.findViewById(R.id.chequebook_define_bank_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.chequebook_define_name_edt)).setText("Book A2 Trs12");
        barAction(edit);
        returnResult(list, edit);
        App.waitUntil(() -> !Behind.texts(list.getWindow().getDecorView(), "Book A2 Trs12").isEmpty());

        // delete, confirmed
        rowMenu(list, "Book B Trs12", 1);
        // A delete goes through a separate confirm screen, whose result is handed back like a
        // save.
        Confirm confirm = App.next(Confirm.class);
        confirm.findViewById(R.id.delete_confirm_OK).performClick();
        returnResult(list, confirm);
        App.waitUntil(() -> Behind.texts(list.getWindow().getDecorView(), "Book B Trs12").isEmpty());

        // a tap picks the book
        Behind.click(list.getWindow().getDecorView(), "Book A2 Trs12");
        // A tap on a row finishes this list with the chosen book as a serializable ITEM extra,
        // which is read back from the shadow.
        App.waitUntil(list::isFinishing);
        TrsChequeModel picked = (TrsChequeModel) shadowOf(list).getResultIntent().getSerializableExtra("ITEM");
        assertEquals("Book A2 Trs12", picked.getName());
    }
}
