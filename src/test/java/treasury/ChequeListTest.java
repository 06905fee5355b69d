/*
 * Exercises the cheque management list. Documents that carry cheques are stored straight through
 * the treasury service, then the list is reached from the home screen's tile. The test filters the
 * list, refunds one received cheque, checks that an edit and a move which no longer apply are
 * refused, and opens the cheque's history. document builds a receipt or payment as JSON and
 * converts it with Gson into the request model, and book creates a chequebook and returns its
 * code. row searches only bound rows, so each wait lays the list out again before looking. The
 * test body depends on its order: the refund must happen before the refused edit, the refused move
 * and the history checks.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.service.ApiServiceFactory;
import app.service.TreasuryService;
import models.BankModel;
import models.general.FilterModel;
import models.treasury.BankReq;
import models.treasury.PayReceiveSaveReqModel;
import models.treasury.TrsPayReceiveResult;
import models.treasury.TrsChequeModel;
import settings.SettingsStore;
import support.App;
import utils.CalendarUtil;
import view.general.GardeshChequeListActivity;
import view.general.MainCloudActivity;
import view.treasury.TreasuryChangeStateChequeActivity;
import view.treasury.TreasuryChequeFilterActivity;
import view.treasury.TreasuryChequeManagerActivity;
import view.treasury.TreasuryDefinitionFragment;
import view.treasury.TreasuryMainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeListTest {

    /**
     * A receipt (book -bank) or a payment from the book of one cheque, stored (code -1) or edited
     * through the documents' service call.
     */
    private static retrofit2.Response<TrsPayReceiveResult> document(long code, long person, long book, long price, String number) throws Exception {
        // The line is built as JSON, and Gson maps these named fields onto the request model.
        JsonObject a = new JsonObject();
        a.addProperty("TrsType", 2);
        // A positive book makes the line a payment from that chequebook (operation 2) on bank 1.
        // Zero or a negative book makes it a receipt (operation 1) whose bank code is -book, so -1
        // and -2 select banks 1 and 2.
        a.addProperty("TrsOperationType", book > 0 ? 2 : 1);
        a.addProperty("CustomerCode", person);
        a.addProperty("CashDeskCode", 1);
        a.addProperty("BankCode", book > 0 ? 1 : -book);
        a.addProperty("ChequeBookCode", book);
        a.addProperty("TrackingCode", number);
        a.addProperty("TrackingDate", "1499/01/01");
        a.addProperty("Price", price);
        JsonObject doc = new JsonObject();
        doc.addProperty("Code", code);
        doc.addProperty("Date", new CalendarUtil().getCurrentDate());
        doc.add("TrsArtikles", new JsonArray());
        doc.getAsJsonArray("TrsArtikles").add(a);
        // The raw response is returned rather than its body, so a caller can read a refused edit's
        // error body.
        return new ApiServiceFactory().treasuryApi().insertPayReceive(new Gson().fromJson(doc, PayReceiveSaveReqModel.class)).execute();
    }

    /** A chequebook of the bank account, stored through the chequebook job's service calls; returns its code. */
    private static long book(String name, String bank, long from) throws Exception {
        TreasuryService api = new ApiServiceFactory().treasuryApi();
        JsonObject book = new JsonObject();
        book.addProperty("Name", name);
        book.addProperty("AzNo", from);
        book.addProperty("TaNo", from + 9);
        for (BankModel b : api.getBankAccountList(new BankReq(true)).execute().body())
            if (bank.equals(b.getName()))
                book.addProperty("Code_Bank", b.getCode());
        // The book is sent without a code, so its code is found afterwards by listing the
        // chequebooks with an empty filter and matching the name. If the bank name matches no
        // account, Code_Bank is never set.
        api.addNewCheque(new Gson().fromJson(book, TrsChequeModel.class)).execute();
        for (TrsChequeModel b : api.getChequeList(new FilterModel()).execute().body())
            if (name.equals(b.getName()))
                return b.getCode();
        throw new AssertionError(name);
    }

    /** The list's row of the cheque number, or null. */
    private static View row(TreasuryChequeManagerActivity list, String number) {
        // Laying out first makes the recycler bind rows for the latest data. Only bound children
        // are searched, so a cheque outside them counts as absent.
        Behind.layout(list.getWindow().getDecorView());
        RecyclerView rows = list.findViewById(R.id.cheque_manager_recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (!Behind.texts(rows.getChildAt(i), number + " ").isEmpty())
                return rows.getChildAt(i);
        return null;
    }

    private static void rowAction(TreasuryChequeManagerActivity list, String number, int index) {
        // row returns null for a missing cheque, so this call fails when the row is not bound.
        row(list, number).findViewById(R.id.img_more).performClick();
        Behind.popup(index);
    }

    private static void type(TreasuryChequeFilterActivity f, int id, String text) {
        EditText edit = f.findViewById(id);
        // The field gets focus before typing, and focus moves to the title afterwards, so the
        // field goes through a focus loss as it would when a user leaves it.
        edit.requestFocus();
        edit.setText(text);
        f.findViewById(R.id.cheque_filter_chequeNo_title).requestFocus();
    }

    @Test
    public void listsFiltersChangesAndTracesTheChequesOfReceiptsAndPayments() throws Exception {
        Behind.login();
        long payer = Behind.customer("Payer Trs18");
        long payee = Behind.customer("Payee Trs18");
        Behind.bankAccount("Tejarat Trs18");
        // Four documents are stored. The first is a receipt of 5000 on bank 1. The second and
        // third are both numbered 55500, from two different people: 7000 on bank 2 and 9000 on
        // bank 1. The fourth is a payment of 9000 from a new book starting at 18811. Only the
        // third one's code is kept, for the refused edit later.
        document(-1, payer, -1, 5000, "18801");
        document(-1, payee, -2, 7000, "55500");
        long refunded = document(-1, payer, -1, 9000, "55500").body().getCode();
        document(-1, payee, book("Book Trs18", "Tejarat Trs18", 18811), 9000, "18811");

        // home screen -> the treasury tile -> Definitions -> the cheque list (received, at hand)
        SettingsStore settings = App.useStandIn();
        // The settings are changed before the home screen is created below, so the values are in
        // place when it starts.
        settings.setShowFirstLogin(false);
        settings.setSmsCode("");
        // Picasso finds its context through a provider of its own manifest, which a test does not merge.
        java.lang.reflect.Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        MainCloudActivity home = Robolectric.buildActivity(MainCloudActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.grid_view);
        // Each tile is built from the adapter rather than taken from the laid-out grid, and the
        // one labelled with the pay_receive string is clicked. The test relies on that click
        // reaching the tile's listener.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (home.getString(R.string.pay_receive).contentEquals(((TextView) tile.findViewById(R.id.apps_gheyas_store_txt)).getText()))
                tile.findViewById(R.id.apps_gheyas_store_linear).performClick();
        }
        TreasuryMainActivity treasury = App.next(TreasuryMainActivity.class);
        treasury.binding.bottomNav.setSelectedItemId(R.id.treasury_definition_tab);
        TreasuryDefinitionFragment defs = Screens.waitFor(treasury, TreasuryDefinitionFragment.class);
        Behind.click(defs.getView(), treasury.getString(R.string.cheque_list));
        TreasuryChequeManagerActivity list = App.next(TreasuryChequeManagerActivity.class);
        // Before filtering, both 18801 and the payer's 55500 must be listed.
        App.waitUntil(() -> row(list, "18801") != null && row(list, "55500  Payer") != null);
        Behind.save(list, "cheque-list");

        // the filter refuses a minimum above the maximum; its result reloads the list
        ChequeBookTest.barAction(list);
        TreasuryChequeFilterActivity filter = App.next(TreasuryChequeFilterActivity.class);
        // A minimum of 6000 above a maximum of 1000 is refused with a toast, and the filter stays
        // open.
        type(filter, R.id.cheque_filter_minimum_price_txt, "6000");
        type(filter, R.id.cheque_filter_max_price_txt, "1000");
        ChequeBookTest.barAction(filter);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(filter.getString(R.string.error_minimum_maximum)));
        assertFalse(filter.isFinishing());
        // With 6000..10000, the filter keeps the 7000 and 9000 cheques and drops the 5000 one
        // numbered 18801, which the wait below checks.
        type(filter, R.id.cheque_filter_max_price_txt, "10000");
        ChequeBookTest.barAction(filter);
        // App.returnResult hands the filter's result to the list, with the filter's own intent
        // passed as the result data.
        App.returnResult(filter, list, filter.getIntent());
        App.waitUntil(() -> row(list, "18801") == null && row(list, "55500  Payer") != null);

        // refunded to its payer (8), the cheque leaves the cheques at hand for the spent ones
        rowAction(list, "55500  Payer", 3);
        TreasuryChangeStateChequeActivity refund = App.next(TreasuryChangeStateChequeActivity.class);
        ChequeBookTest.barAction(refund);
        App.returnResult(refund, list, refund.getIntent());
        // The payee's 55500 still shows after the refund, so only the refunded cheque has left
        // this view.
        App.waitUntil(() -> row(list, "55500  Payer") == null && row(list, "55500  Payee") != null);
        // its receipt can no longer be edited: the edit is refused, and the cheque stays refunded
        retrofit2.Response<TrsPayReceiveResult> edit = document(refunded, payer, -1, 9500, "55500");
        // The edit sends the refunded cheque's receipt again under its code with 9500. The refusal
        // arrives as an unsuccessful response whose error body carries the reason.
        assertTrue(!edit.isSuccessful() && edit.errorBody().string().contains("moved on"));
        // Entry 3 of the list's state menu switches to the state where the refunded payer's 55500
        // is listed again.
        list.findViewById(R.id.cheque_manager_state).performClick();
        Behind.popup(3);
        App.waitUntil(() -> row(list, "55500  Payer") != null);

        // back to a cash desk (10) is for a spent cheque, not a refunded one: the stand-in refuses
        rowAction(list, "55500  Payer", 0);
        TreasuryChangeStateChequeActivity back = App.next(TreasuryChangeStateChequeActivity.class);
        back.findViewById(R.id.cheque_management_other).performClick();
        Behind.pick("صندوق اصلی");
        // The toast record is cleared so that the wait below sees only a toast raised by this
        // save.
        ShadowToast.reset();
        ChequeBookTest.barAction(back);
        App.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("does not apply"));
        assertFalse(back.isFinishing());

        // its history: its own receipt, then the refund, not those of the other bank's 55500
        rowAction(list, "55500  Payer", 1);
        GardeshChequeListActivity history = App.next(GardeshChequeListActivity.class);
        // There are two rows, the receipt and the refund. The payee's 55500 on bank 2 is left out,
        // so the history follows the cheque and not only its number.
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.gardesh_cheque_recycler_view)).getAdapter().getItemCount());
        Behind.save(history, "cheque-history");
        assertFalse(Behind.texts(history.getWindow().getDecorView(), "استرداد").isEmpty());
        assertTrue(Behind.texts(history.getWindow().getDecorView(), "Payee Trs18").isEmpty());

        // the paid cheques: the payment's
        list.findViewById(R.id.cheque_manager_state).performClick();
        // State entry 4 lists the paid cheques, where the chequebook payment numbered 18811 must
        // appear.
        Behind.popup(4);
        App.waitUntil(() -> row(list, "18811") != null);
    }
}
