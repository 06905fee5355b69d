/*
 * Seeds the stub store with cheques and products, opens the home screen, waits for its notices and
 * alarms, and follows the bell into the alarm centre. Each of the four pager tabs is read by
 * binding every adapter item directly, and the rows are checked against the seeded data: due
 * received cheques, paid cheques, reorder products and messages. The last part taps a bulletin
 * listed on the messages page and checks the detail screen. Names carry a time-based tag so rows
 * from earlier runs in the same store don't match.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gheyas.cloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import settings.SettingsStore;
import stubs.Store;
import support.App;
import view.general.MainCloudActivity;
import view.notice.AlarmMainActivity;
import view.notice.NoticeDetailActivity;

/** The alarm centre opened from the home screen's bell: due cheques, reorder counts, the vendor's messages and bulletins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmsTest {

    private static String day(int fromToday) {
        // Today's date moved by the given number of days, formatted by `Store.persian`. A value of
        // -2 is two days ago.
        return Store.persian(LocalDate.now().plusDays(fromToday));
    }

    /** A receipt (pay false) or payment document with one cheque, as the treasury's InsertPayReceive stores it. */
    private static void cheque(Store store, String no, boolean pay, int dueIn, String customer, long amount) {
        // A payment uses 2 and a receipt uses 1, for both the article's TrsOperationType and the
        // document's TrsOperationCode. The cheque's due date is the article's TrackingDate.
        JsonObject article = Behind.row("Code", 1, "TrsType", 2, "TrsOperationType", pay ? 2 : 1, "TrackingCode", no,
                "TrackingDate", day(dueIn), "Price", amount, "CustomerCode", 9, "CustomerName", customer);
        JsonArray articles = new JsonArray();
        articles.add(article);
        JsonObject doc = Behind.row("Date", day(0), "RegDateLocal", day(0), "TrsOperationCode", pay ? 2 : 1, "Price", amount);
        doc.add("Articles", articles);
        store.insert("PayReceives", doc, "Code");
    }

    /** A product of the group and unit with its reorder count and opening stock, as the store's jobs keep them. */
    private static void product(Store store, String id, String name, long orderCount, long stock, JsonObject group, JsonObject unit) {
        // The inserted row is returned with its Code. That code is needed to link the opening
        // stock row.
        JsonObject p = store.insert("Products", Behind.row("Id", id, "Name", name, "OrderCountAlarm", orderCount,
                "UnitCode", Store.lng(unit, "Code", 0), "CodeGroup", Store.lng(group, "Code", 0)), "Code");
        // With stock 0 no inventory row is written, so the product has no stock at all.
        if (stock > 0)
            store.insert("ProductFirstInventory", Behind.row("ProductCode", Store.lng(p, "Code", 0), "StoreCode", 1,
                    "Amount", stock), null);
    }

    /** The texts of one view id in every row of the tab's list. */
    private static List<String> rows(AlarmMainActivity alarms, int tab, int listId, int textId) throws Exception {
        ViewPager2 pager = alarms.findViewById(R.id.view_pager);
        // Switches tabs without smooth scrolling, and the layout that follows creates the page.
        pager.setCurrentItem(tab, false);
        Behind.layout(alarms, null);
        // The tab's page fragment is looked up by the tag "f" followed by the tab position.
        Fragment page = alarms.getSupportFragmentManager().findFragmentByTag("f" + tab);
        RecyclerView list = page.requireView().findViewById(listId);
        App.waitUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a holder for each item rather than reading laid-out children.
            // Items off screen are included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static boolean anyContains(List<String> texts, String part) {
        for (String t : texts)
            if (t.contains(part))
                return true;
        return false;
    }

    @Test
    public void theBellOpensTheDueChequesReorderCountsMessagesAndBulletins() throws Exception {
        SettingsStore settings = Behind.login();
        settings.setShowFirstLogin(false);
        Store store = Behind.store();
        // The last five digits of nanoTime; for example, a time ending in 12345 gives "A12345".
        String tag = "A" + System.nanoTime() % 100000;
        // Due in 3 days and 2 days overdue are expected on the received tab. Due in 30 days is not
        // expected, and the payment is expected only on the paid tab.
        cheque(store, tag + "-in1", false, 3, "رضایی " + tag, 1200000);
        cheque(store, tag + "-in2", false, -2, "کریمی " + tag, 800000);
        cheque(store, tag + "-in-later", false, 30, "دیرتر " + tag, 5);
        cheque(store, tag + "-out1", true, 5, "تامین " + tag, 3000000);
        JsonObject group = store.insert("ProductGroups", Behind.row("Name", "خوراکی " + tag), "Code");
        JsonObject unit = store.insert("Units", Behind.row("Name", "بسته " + tag, "DecimalCount", 0), "Code");
        // Reorder count and stock pairs of 10/4, 5/0 and 5/50. The test expects only the first two
        // to be listed.
        product(store, tag + "-P1", "چای " + tag, 10, 4, group, unit);
        product(store, tag + "-P2", "قند " + tag, 5, 0, group, unit);
        product(store, tag + "-P3", "نمک " + tag, 5, 50, group, unit);

        MainCloudActivity home = Robolectric.buildActivity(MainCloudActivity.class).setup().get();
        View badge = home.findViewById(R.id.img_flag_notice);
        // Waits until the badge shows and the home screen holds both notices and alarms, so the
        // alarm centre has data to show.
        App.waitUntil(() -> badge.getVisibility() == View.VISIBLE && !home.notices.isEmpty() && !home.alarms.isEmpty());
        home.findViewById(R.id.rel_notification).performClick();
        AlarmMainActivity alarms = App.next(AlarmMainActivity.class);

        List<String> received = rows(alarms, 0, R.id.recycler_view, R.id.txt_customer_name);
        assertTrue(received.toString(), anyContains(received, "رضایی " + tag));
        assertTrue(received.toString(), anyContains(received, "کریمی " + tag));
        assertFalse("not due for a month", anyContains(received, "دیرتر " + tag));
        assertFalse("paid, not received", anyContains(received, "تامین " + tag));

        List<String> paid = rows(alarms, 1, R.id.recycler, R.id.txt_customer_name);
        assertTrue(paid.toString(), anyContains(paid, "تامین " + tag));
        assertFalse(anyContains(paid, "رضایی " + tag));

        List<String> reorder = rows(alarms, 2, R.id.recycler, R.id.txt_name);
        assertTrue("no stock at all", reorder.contains("قند " + tag));
        assertTrue("4 left of 10", reorder.contains("چای " + tag));
        assertFalse("50 left of 5", reorder.contains("نمک " + tag));
        // The group field joins the product id and the group name with a slash.
        assertTrue(rows(alarms, 2, R.id.recycler, R.id.txt_id_group).contains(tag + "-P2/خوراکی " + tag));
        assertTrue(anyContains(rows(alarms, 2, R.id.recycler, R.id.txt_unit), "بسته " + tag));

        List<String> messages = rows(alarms, 3, R.id.recycle, R.id.txt_ticket_code);
        // The newest message is expected first.
        assertEquals("newest first", "T-1002", messages.get(0));
        assertTrue(messages.contains("T-1001"));
        Behind.layout(alarms, "alarms-messages");

        // The bulletins the home screen fetched are listed above the messages; a tap opens one.
        Fragment page = alarms.getSupportFragmentManager().findFragmentByTag("f3");
        ViewGroup root = (ViewGroup) page.requireView();
        TextView bulletin = null;
        // Scans only the direct children of the messages page for a TextView with the bulletin
        // title. The bulletin row then stays null if it is absent.
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof TextView && "ساعات پشتیبانی".equals(((TextView) root.getChildAt(i)).getText().toString()))
                bulletin = (TextView) root.getChildAt(i);
        assertTrue("bulletin row", bulletin != null);
        // The inactive bulletin must not appear among those children.
        for (int i = 0; i < root.getChildCount(); i++)
            assertFalse("inactive bulletin shown", root.getChildAt(i) instanceof TextView
                    && "اطلاعیه قدیمی".equals(((TextView) root.getChildAt(i)).getText().toString()));
        bulletin.performClick();
        NoticeDetailActivity detail = App.next(NoticeDetailActivity.class);
        // The tapped bulletin's body must be the one shown on the detail screen.
        assertEquals("پشتیبانی در روزهای تعطیل پاسخگو نیست.",
                ((TextView) detail.findViewById(R.id.notice_details_body_txt)).getText().toString());
        Behind.layout(detail, "notice");
    }
}
