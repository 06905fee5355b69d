/*
 * Drives the shop's cash desk from opening a session to closing it, and checks each step on the
 * server through Behind.api. The test opens a session on a store and records sales directly
 * through the server's InsertFactor call. It then builds the cash desk tab again so its list
 * reloads, and closes the session from that list's row. StaticManagerCloud carries the opened
 * session's code from the open screen to the test. Behind.next fills the shared started array with
 * each started intent, which App.returnResult then uses to pass a finished screen's result back to
 * its parent.
 */
package cashdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import constants.StaticManagerCloud;
import support.App;
import view.shop.ShopCashDeskCloseActivity;
import view.shop.ShopCashDeskCloseDetailsActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopOpenCashDeskActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashDeskTest {

    /**
     * Builds a new ShopMainActivity and switches its bottom bar to the cash desk tab. Waiting for
     * the tab's recycler means the list and the add button exist before callers look for them.
     * Because every call builds a new activity, a later call sees a list loaded after any sales
     * made in between.
     */
    static ShopMainActivity cashDeskTab() {
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ((BottomNavigationView) shop.findViewById(R.id.main_shop_activity_bottom_bar)).setSelectedItemId(R.id.shopCashDeskDocFragment);
        App.waitUntil(() -> shop.findViewById(R.id.cash_desk_doc_recycler) != null);
        return shop;
    }

    /**
     * Looks up the session with the given code among the GetCashDeskDetails rows for user 1, sent
     * with empty date bounds, reading the server rather than the screen. It returns null when no
     * row has that code.
     */
    static JsonObject session(long code) {
        for (JsonElement e : Behind.api("SaleApi/GetCashDeskDetails", "{\"UserCode\":1,\"AzDate\":\"\",\"TaDate\":\"\"}").getAsJsonArray())
            if (e.getAsJsonObject().get("Code").getAsLong() == code)
                return e.getAsJsonObject();
        return null;
    }

    /** A sale saved in the session, as the counter sale does: paid by the trs lines {type, price}. */
    static void sale(long session, String productId, long amount, long[]... payments) {
        // Each payment array is {type, price}. The price also forms the tracking code, so a 250000
        // cheque can later be found by the text T250000.
        JsonArray trs = new JsonArray();
        for (long[] p : payments) {
            JsonObject t = new JsonObject();
            t.addProperty("TrsType", p[0]);
            t.addProperty("Price", p[1]);
            t.addProperty("TrackingCode", "T" + p[1]);
            trs.add(t);
        }
        JsonObject line = new JsonObject();
        line.addProperty("ProductId", productId);
        line.addProperty("Amount", 1);
        line.addProperty("SumPrice", amount);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject header = new JsonObject();
        header.addProperty("DocumentType", 1);
        header.addProperty("PosSystemCode", session);
        header.addProperty("FactorDatePersian", new date.CurrentDateTime().getCurrentDate());
        JsonObject doc = new JsonObject();
        doc.add("Header", header);
        doc.add("Artikles", lines);
        doc.add("TrsArtikles", trs);
        Behind.api("SaleApi/InsertFactor", doc.toString());
    }

    /** Open the desk on a store, see the session, close it against the counted cash. */
    @Test
    public void opensListsAndClosesTheCashDesk() {
        Behind.check();
        List<String> ids = Behind.products(400000, 250000);
        ShopMainActivity shop = cashDeskTab();
        View add = shop.findViewById(R.id.activityshop_cash_desk_float_btn);
        // According to its message, the add button shows only while no session is open. It is
        // expected to hide once the new session appears in the reloaded list.
        assertEquals("every session is closed: a desk may be opened", View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent[] started = new Intent[1];
        ShopOpenCashDeskActivity open = Behind.next(shop, ShopOpenCashDeskActivity.class, started);

        // the harmless mistake: store and opening balance are required
        open.findViewById(R.id.open_cashDesk_btnSubmit).performClick();
        App.waitUntil(() -> true);
        // Submitting the empty form puts an error on the store field and leaves the screen open.
        assertNotNull(((TextInputLayout) open.findViewById(R.id.open_cash_desk_store_layout)).getError());
        assertFalse(open.isFinishing());

        open.findViewById(R.id.StoreCode).performClick();
        // Picks the store by its shown name in the list dialog. The check below expects this
        // choice to carry store code 2.
        Behind.pick(open, "انبار فروشگاه");
        ((EditText) open.findViewById(R.id.Price)).setText("500000");
        ((EditText) open.findViewById(R.id.Description)).setText("morning shift");
        Behind.layout(open, "open");
        open.findViewById(R.id.open_cashDesk_btnSubmit).performClick();
        App.waitUntil(open::isFinishing);
        // The open screen leaves the new session in StaticManagerCloud. Its code ties the later
        // sales and server checks to this session.
        assertNotNull(StaticManagerCloud.posOpenCloseInfoModel.getPosOpenClose());
        long code = StaticManagerCloud.posOpenCloseInfoModel.getCode();
        assertEquals(2, StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar().intValue());
        App.returnResult(open, shop, started[0]);
        // the list reloaded: the open session is there and no second desk may be opened
        App.waitUntil(() -> add.getVisibility() == View.GONE);

        // two sales in the session: one in cash, one by POS and cash
        sale(code, ids.get(0), 400000, new long[]{0, 400000});
        // According to the comment above, type 0 is cash and type 1 is POS. The session therefore
        // now holds 400,000 + 50,000 in cash and 200,000 by POS.
        sale(code, ids.get(1), 250000, new long[]{1, 200000}, new long[]{0, 50000});

        ShopMainActivity again = cashDeskTab();
        RecyclerView list = again.findViewById(R.id.cash_desk_doc_recycler);
        App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Behind.layout(again, "sessions");
        // The row total is 500,000 opening + 400,000 + 250,000 = 1,150,000. The row is sought
        // first with the separator that Behind.text turns into a comma, and then with plain
        // commas.
        View row = App.withText(list, "1,150,000".replace(",", "٬"));
        if (row == null)
            row = App.withText(list, "1,150,000");
        assertNotNull("the open session shows its expected 1,150,000", row);
        while (!row.isClickable())
            row = (View) row.getParent();
        row.performClick();
        ShopCashDeskCloseActivity close = Behind.next(again, ShopCashDeskCloseActivity.class, started);
        // The intent is kept now because the detail screens opened below overwrite started.
        Intent closeIntent = started[0];
        Behind.layout(close, "close");
        // Only cash counts toward the expected amount: 500,000 + 400,000 + 50,000 = 950,000. The
        // 200,000 paid by POS is shown separately, and 2 is the number of sales.
        assertEquals("950,000", Behind.text(close, R.id.cash_desk_close_card_expected_amount_view));
        assertEquals("2", Behind.text(close, R.id.cash_desk_close_total_count_view));
        assertEquals("200,000", Behind.text(close, R.id.shop_cash_close_details_pos_amount_view));

        // the POS receipts of the session
        close.findViewById(R.id.cash_dec_close_pos_show_title).performClick();
        ShopCashDeskCloseDetailsActivity pos = Behind.next(close, ShopCashDeskCloseDetailsActivity.class, started);
        RecyclerView receipts = pos.findViewById(R.id.full_page_recycler);
        App.waitUntil(() -> receipts.getAdapter() != null);
        // The session has one POS payment, so the list has one receipt row.
        assertEquals(1, receipts.getAdapter().getItemCount());
        pos.finish();

        // a sale paid by a cheque: the session's cheque list shows its number
        sale(code, ids.get(1), 250000, new long[]{2, 250000});
        close.findViewById(R.id.cash_dec_close_cheque_show_title).performClick();
        ShopCashDeskCloseDetailsActivity cheques = Behind.next(close, ShopCashDeskCloseDetailsActivity.class, started);
        RecyclerView chequeList = cheques.findViewById(R.id.full_page_recycler);
        App.waitUntil(() -> chequeList.getAdapter() != null);
        Behind.layout(cheques, "cheques");
        // The cheque sale was added while the close screen stayed open, and its number is found by
        // the T250000 tracking code.
        assertNotNull(App.withText(chequeList, "T250000"));
        cheques.finish();

        // the harmless mistake: closing with no treasury cash box and no counted cash is refused
        close.findViewById(R.id.cash_desk_close_ok_view).performClick();
        App.waitUntil(() -> true);
        assertFalse(close.isFinishing());
        // The refusal is also checked on the server, where the session is still open.
        assertFalse(session(code).get("IsClosed").getAsBoolean());

        close.findViewById(R.id.product_define_grp_lay).performClick();
        // Picks the treasury cash box by its shown name. The closed session is later expected to
        // carry treasury code 1.
        Behind.pick(close, "صندوق اصلی");
        // Tapping the expected amount copies 950,000 into the counted field.
        close.findViewById(R.id.cash_desk_close_card_expected_amount_view).performClick();
        assertEquals("950,000", Behind.text(close, R.id.cash_desk_close_card_amount_show_edt));
        EditText counted = close.findViewById(R.id.cash_desk_close_card_amount_show_edt);
        counted.setText("940000");
        // The difference is expected minus counted: 950,000 − 940,000 = 10,000.
        assertEquals("10,000", Behind.text(close, R.id.fragment_cash_desk_discord));
        // a cleared count counts as no cash
        counted.setText("");
        // An empty count is taken as 0, so the difference is 950,000 − 0 = 950,000.
        assertEquals("950,000", Behind.text(close, R.id.fragment_cash_desk_discord));
        counted.setText("940000");
        close.findViewById(R.id.cash_desk_close_ok_view).performClick();
        App.waitUntil(close::isFinishing);
        JsonObject closed = session(code);
        assertTrue(closed.get("IsClosed").getAsBoolean());
        // The server's record matches the screen, with 940,000 counted in cash and a difference of
        // 10,000.
        assertEquals(940000, closed.get("Naghd_Inclose").getAsLong());
        assertEquals(10000, closed.get("Ekhtelaf").getAsLong());
        assertEquals(1, closed.get("TreasuryCashDeskCode").getAsLong());
        // Once the close result reaches the tab, the add button shows again because no session is
        // open.
        App.returnResult(close, again, closeIntent);
        View addAgain = again.findViewById(R.id.activityshop_cash_desk_float_btn);
        App.waitUntil(() -> addAgain.getVisibility() == View.VISIBLE);
    }
}
