/*
 * Robolectric tests of the shop's counter sale. They cover opening the cash desk when none is
 * open, selling by typed barcodes on a phone, and selling from the product grid on a tablet-sized
 * screen, where a basket can be emptied and brought back by undo, held for later and paid by cash,
 * POS or settlement. They also check the special barcodes that end the catalogue by starting a
 * payment. counterSale opens the sale from the shop's add sheet, and type feeds the catalogue's
 * search and lets its delayed search run. deliver hands a finished screen's result back to its
 * caller, which every step from one activity to the next needs. The asserts read the static basket
 * StaticManagerCloud.productPriceEditedModels, and saved sales are checked through Behind's server
 * calls.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import constants.StaticManagerCloud;
import support.App;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorPosPayment;
import view.general.Confirm;
import view.shop.ShopBankPosSelectActivity;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopFactorRegisterDetailsTabletModuleActivity;
import view.shop.ShopFactorRegisterTabletActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopOpenCashDeskActivity;
import view.shop.ShopProductPriceActivity;
import view.shop.ShopSettlementActivity;
import view.shop.ShopSettlementTabletActivity;

/**
 * Native graphics lets layouts measure and draw, which the screenshots and the visibility checks
 * on laid-out views need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterSaleTest {

    /** Text typed into the catalogue's search field (a barcode scanner types its code and a new line); the search runs after its delay. */
    static void type(ShopProductPriceActivity catalogue, String text) {
        ((EditText) catalogue.findViewById(R.id.edt_search)).setText(text);
        // Each round moves the main looper's clock 10 ms past StaticManagerCloud.searchDelay, so a
        // search scheduled after that delay runs. The further rounds also run work posted by that
        // search.
        for (int i = 0; i < 3; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StaticManagerCloud.searchDelay + 10));
    }

    /** Hands the finished screen's result to the one that started it for the request. */
    static void deliver(Activity finished, Activity caller, Class<?> started) {
        // Caller and screen must come in this order: the finished screen has to have called finish
        // before its result code and intent are read.
        App.waitUntil(finished::isFinishing);
        // The intent naming the started class tells Robolectric which startActivityForResult
        // request this answers. The caller's onActivityResult then gets the finished screen's code
        // and data.
        shadowOf(caller).receiveResult(new Intent(caller, started), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        App.waitUntil(() -> true);
    }

    /** From the shop's "+" sheet, a counter sale; returns the shop. */
    static ShopMainActivity counterSale() {
        // Each call builds a new shop screen, so a test that calls it twice gets two shop
        // activities.
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        Behind.layout(shop, null);
        shop.findViewById(R.id.btn_add_factor).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is measured at a 1080 px width and laid out, so its entries exist for
        // Behind.click to find by their caption.
        sheet.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.getWindow().getDecorView().layout(0, 0, 1080, 2000);
        // The entry is found by the caption of the counter-sale permission's menu. Behind.menu
        // throws if the login lacks that permission.
        Behind.click(sheet.getWindow().getDecorView(), Behind.menu("SaleAndBuy_Shop_Sale_Factor").getCaption());
        return shop;
    }

    /** Lays the tablet's screen out at the screen's size; given a name, saves it as target/screens/shop/NAME.png. */
    static void layout(Activity tablet, String name) {
        // Uses the display size from the @Config qualifiers: on the tablet test a 1024 by 600 dp
        // landscape screen, converted to pixels.
        DisplayMetrics screen = tablet.getResources().getDisplayMetrics();
        App.layout(tablet.getWindow().getDecorView(), name == null ? null : "shop/" + name, screen.widthPixels, screen.heightPixels);
    }

    /** Searches the tablet's grid for the product's name and taps its tile. */
    static void tap(ShopFactorRegisterTabletActivity tablet, String name) {
        ((EditText) tablet.findViewById(R.id.product_search_tablet_txt)).setText(name);
        // The search text narrows the grid to the product, whatever tab is chosen, and the layout
        // then binds its tile.
        RecyclerView grid = tablet.findViewById(R.id.shop_factor_register_product_tablet_recycler);
        layout(tablet, null);
        View tile = App.withText(grid, name);
        // Climbs from the view showing the name up to the grid's direct child, which is the whole
        // tile.
        while (tile.getParent() != grid)
            tile = (View) tile.getParent();
        // The click goes to the tile's inner full-size layout, which carries the listener, not to
        // the tile itself.
        tile.findViewById(R.id.shop_factor_register_product_tablet_grid_full_linear).performClick();
    }

    /** The sale's total as the tablet shows it. */
    static String total(Activity a, int id) {
        // Swaps the Arabic thousands separator for a comma, so "3٬700" compares as "3,700". A zero
        // total reads "0".
        return InvoiceTest.text(a, id).replace("٬", ",");
    }

    /** With no desk open the desk is opened first, then the catalogue; scanned goods, then the cash barcode, pay the sale. */
    @Test
    public void counterSaleOpensTheDeskThenScansGoodsAndPaysByTheCashBarcode() {
        // Two products with barcodes: tea at 1500, cake at 700. Each barcode is a two-digit prefix
        // followed by the name's digits.
        Behind.check();
        Behind.customers();
        String tea = Behind.unique("T"), cake = Behind.unique("C");
        Behind.product(tea, 1500, "62" + tea.substring(1), "");
        Behind.product(cake, 700, "63" + cake.substring(1), "");
        // If a desk is open it is closed first, so the counter sale has to show the desk-opening
        // screen.
        JsonObject desk = Behind.api("SaleApi/IsOpenCashDesk", "{}").getAsJsonObject();
        if (desk.has("Code"))
            Behind.api("SaleApi/closePos", "{\"ShopCashDeskCode\":" + desk.get("Code").getAsLong() + ",\"TreasuryCashDeskCode\":1,\"CashSum\":0,\"FinishDate\":\""
                    + stubs.Store.persian(java.time.LocalDate.now()) + "\"}");
        counterSale();
        // With no desk open, the counter sale goes to the desk screen. The store is picked there
        // and an opening amount of 100000 is entered.
        ShopOpenCashDeskActivity open = App.next(ShopOpenCashDeskActivity.class);
        open.findViewById(R.id.StoreCode).performClick();
        Behind.pick(open, "انبار فروشگاه");
        ((EditText) open.findViewById(R.id.Price)).setText("100000");
        open.findViewById(R.id.open_cashDesk_btnSubmit).performClick();
        // After submitting, the form opens and then the catalogue opens on its own, with no tap on
        // the form.
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        // The open session's code is read after the desk opens. The saved sale must carry it as
        // PosSystemCode.
        long session = StaticManagerCloud.posOpenCloseInfoModel.getCode();
        ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
        RecyclerView list = catalogue.findViewById(R.id.recycler_products);
        App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the harmless mistake: a barcode no product has adds nothing
        type(catalogue, "99" + tea.substring(1) + "\n");
        // A scanned code ends in a new line. The "99" code matches nothing, so the not-found panel
        // shows and the basket stays empty.
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.lin_not_find).getVisibility());
        assertEquals(0, StaticManagerCloud.productPriceEditedModels.size());

        type(catalogue, "62" + tea.substring(1) + "\n");
        type(catalogue, "63" + cake.substring(1) + "\n");
        type(catalogue, "62" + tea.substring(1) + "\n");
        // Tea scanned twice and cake once give two lines, tea with a count of 2.
        assertEquals(2, StaticManagerCloud.productPriceEditedModels.size());
        Behind.layout(catalogue, "counter-catalogue");
        // Typing "1111" as a barcode finishes the catalogue and pays the sale in cash, with no
        // further taps.
        type(catalogue, "1111" + "\n");
        deliver(catalogue, form, ShopProductPriceActivity.class);

        // The done screen shows the serial, which is used to fetch the stored invoice.
        ShopFactorDone done = App.next(ShopFactorDone.class);
        JsonObject doc = InvoiceTest.stored(Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial)));
        assertEquals(1, doc.get("SaleSystemCode").getAsInt());
        assertEquals(session, doc.get("PosSystemCode").getAsLong());
        assertEquals(2, doc.get("StoreCode").getAsInt());
        // 2 × 1500 + 700 = 3700, both as the net total and as the amount paid.
        assertEquals(3700, doc.get("SumNetPrice").getAsLong());
        assertEquals(3700, doc.get("PaidPrice").getAsLong());
        JsonArray trs = Behind.api("SaleApi/GetFactorTrs", "{\"FactorSerial\":" + doc.get("FactorSerial").getAsLong() + "}").getAsJsonArray();
        assertEquals(1, trs.size());
        // A single payment line of type 0, the same type as the tablet test's cash sale.
        assertEquals(0, trs.get(0).getAsJsonObject().get("TrsType").getAsInt());
    }

    /** The payment line of the saved sale at the index. */
    static JsonObject line(long serial, int index) {
        // Payment lines of a saved sale in the server's order. An index past the end throws from
        // JsonArray.get.
        return Behind.api("SaleApi/GetFactorTrs", "{\"FactorSerial\":" + serial + "}").getAsJsonArray().get(index).getAsJsonObject();
    }

    /**
     * On a tablet-sized screen the counter sale opens the tablet screen: its category tabs
     * and search pick the grid's tiles, which fill the basket; "delete all" empties it and undo
     * brings it back, a held basket comes back, then cash, the POS and (for the third sale) a
     * settlement by cash, a chosen POS terminal and a cheque pay; the invoices are saved, paid and
     * in the day's list.
     */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    public void onATabletTheCounterSaleSellsFromTheGridHoldsABasketAndPaysByCashByPosAndBySettlement() {
        // Tea at 1500 and cake at 700 have no barcodes here. They are picked from the grid by
        // their names.
        Behind.check();
        Behind.customers();
        String tea = Behind.unique("T"), cake = Behind.unique("C"), pos = Behind.unique("POS KS8223 "), other = Behind.unique("POS B ");
        long teaCode = Behind.product(tea, 1500, null, "");
        Behind.product(cake, 700, null, "");
        // Two POS terminals with unique names. Their codes are checked against the payment lines
        // at the end.
        long posCode = PaymentTest.pos(pos), otherCode = PaymentTest.pos(other);
        // Makes sure a desk is open, so the counter sale goes straight to the tablet screen.
        if (!Behind.api("SaleApi/IsOpenCashDesk", "{}").getAsJsonObject().has("Code"))
            Behind.api("SaleApi/OpenCashDesk", "{\"StoreCode\":2,\"Price\":0}");

        // a shop with no catalogue group: the tiles show at its first layout
        counterSale();
        // The first tablet screen is opened before any local group exists. Its tiles must have
        // bound children after one layout, and then it is closed.
        ShopFactorRegisterTabletActivity first = App.next(ShopFactorRegisterTabletActivity.class);
        RecyclerView firstGrid = first.findViewById(R.id.shop_factor_register_product_tablet_recycler);
        App.waitUntil(() -> firstGrid.getAdapter() != null && firstGrid.getAdapter().getItemCount() > 0);
        layout(first, null);
        assertTrue(firstGrid.getChildCount() > 0);
        first.finish();

        String group = Behind.unique("Tab");
        // A local group holding only tea, which gives the second tablet screen a category tab.
        Behind.api("SaleApi/InsertLocalProductGroup", "{\"GroupName\":\"" + group + "\",\"Products\":[\"" + teaCode + "\"]}");
        ShopMainActivity shop = counterSale();
        ShopFactorRegisterTabletActivity tablet = App.next(ShopFactorRegisterTabletActivity.class);
        RecyclerView grid = tablet.findViewById(R.id.shop_factor_register_product_tablet_recycler);
        TabLayout tabs = tablet.findViewById(R.id.shop_products_category_tablet_tablayout);
        // Waits for tiles and for the group's tab next to the first one. The empty basket totals
        // "0".
        App.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0 && tabs.getTabCount() > 1);
        assertEquals("0", total(tablet, R.id.shop_register_factor_tablet_total_price_view));
        layout(tablet, null);
        // After one layout the first tile already has a height.
        assertTrue(grid.getChildAt(0).getHeight() > 0);

        // the group's tab shows its one product; a search typed, then emptied, comes back to it
        Behind.click(tabs, group);
        // The group's tab shows tea alone. Searching "Item " matches every product made by Behind,
        // so more than one shows. Clearing the search restores the single tile.
        assertEquals(1, grid.getAdapter().getItemCount());
        EditText search = tablet.findViewById(R.id.product_search_tablet_txt);
        search.setText("Item ");
        assertTrue(grid.getAdapter().getItemCount() > 1);
        search.setText("");
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(tablet, "Item " + tea);
        tap(tablet, "Item " + cake);
        tap(tablet, "Item " + tea);
        // Tea twice and cake once: 2 × 1500 + 700 = 3,700.
        assertEquals("3,700", total(tablet, R.id.shop_register_factor_tablet_total_price_view));

        // "delete all" empties the basket, and its undo brings it back
        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_delete_linear).performClick();
        assertEquals(0, StaticManagerCloud.productPriceEditedModels.size());
        assertEquals("0", total(tablet, R.id.shop_register_factor_tablet_total_price_view));
        layout(tablet, null);
        // The undo is found by its text after a layout. It brings back both lines and the 3,700
        // total.
        Behind.click(tablet.getWindow().getDecorView(), tablet.getString(R.string.undo));
        assertEquals(2, StaticManagerCloud.productPriceEditedModels.size());
        assertEquals("3,700", total(tablet, R.id.shop_register_factor_tablet_total_price_view));
        layout(tablet, "tablet-sale");

        // held with a note: the basket empties for another customer, then the held one comes back
        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_waiting_btn_linear).performClick();
        ((EditText) tablet.findViewById(R.id.shop_register_factor_tablet_waiting_factor_desc_txt)).setText("table 4");
        // Holding the sale with the note "table 4" empties the basket, so a new basket, cake alone
        // at 700, can start.
        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_save_waiting_view).performClick();
        assertEquals(0, StaticManagerCloud.productPriceEditedModels.size());
        tap(tablet, "Item " + cake);
        assertEquals("700", total(tablet, R.id.shop_register_factor_tablet_total_price_view));
        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_waiting_btn_linear).performClick();
        RecyclerView waiting = tablet.findViewById(R.id.shop_factor_register_waiting_tablet_recycler);
        layout(tablet, null);
        // The held basket is found in the waiting list by its note and comes back only after the
        // confirm screen's OK is delivered.
        Behind.click(waiting, "table 4");
        Confirm confirm = App.next(Confirm.class);
        confirm.findViewById(R.id.delete_confirm_OK).performClick();
        deliver(confirm, tablet, Confirm.class);
        // The total is 3,700 again, not 3,700 + 700: the held basket replaces the cake basket
        // instead of joining it.
        assertEquals("3,700", total(tablet, R.id.shop_register_factor_tablet_total_price_view));
        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_waiting_close_img).performClick();
        tablet.findViewById(R.id.shop_factor_register_details_img).performClick();
        // The details screen shows the same 3,700 as both payable and total.
        ShopFactorRegisterDetailsTabletModuleActivity details = App.next(ShopFactorRegisterDetailsTabletModuleActivity.class);
        assertEquals("3,700", total(details, R.id.shop_factor_details_payable_price_view));
        assertEquals("3,700", total(details, R.id.shop_factor_details_total_price_view));

        // cash, then the next sale by the POS with its tracking code
        long last = 0;
        // The highest saved serial before the three sales. The sales are then expected as last +
        // 1, last + 2 and last + 3.
        for (JsonElement e : Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray())
            last = Math.max(last, e.getAsJsonObject().get("FactorSerial").getAsLong());
        // A cash payment saves the sale and the screen empties the basket, which the wait checks.
        tablet.findViewById(R.id.shop_register_factor_tablet_cash_view).performClick();
        App.waitUntil(() -> StaticManagerCloud.productPriceEditedModels.isEmpty());
        assertEquals("0", total(tablet, R.id.shop_register_factor_tablet_total_price_view));
        tap(tablet, "Item " + cake);
        tablet.findViewById(R.id.shop_register_factor_tablet_pos_pay_view).performClick();
        ShopBankPosSelectActivity posSelect = App.next(ShopBankPosSelectActivity.class);
        ((EditText) posSelect.findViewById(R.id.shop_pos_tracking_code_edt)).setText("778899");
        posSelect.findViewById(R.id.shop_pos_ok_linear).performClick();
        deliver(posSelect, tablet, ShopBankPosSelectActivity.class);
        App.waitUntil(() -> StaticManagerCloud.productPriceEditedModels.isEmpty());

        // the third sale settled by cash, a POS terminal chosen in the picker (none preselected:
        // OK before the choice is refused) and two cheques
        JsonObject terminal = Behind.api("TreasuryApi/GetBankAccount", "{\"Code\":" + posCode + "}").getAsJsonObject();
        terminal.addProperty("Name", pos.replace("KS8223", "A"));
        Behind.api("TreasuryApi/UpdateBankAccount", terminal.toString());
        // Third sale: 1500 + 700 = 2200, paid as 500 cash, 700 POS and cheques of 600 and 400,
        // which also sum to 2200.
        tap(tablet, "Item " + tea);
        tap(tablet, "Item " + cake);
        tablet.findViewById(R.id.shop_register_factor_tablet_settlement_view).performClick();
        ShopSettlementTabletActivity settlement = App.next(ShopSettlementTabletActivity.class);
        layout(settlement, "tablet-settlement");
        // Amount field and OK button of each payment: cash, POS, then the cheque pair twice for
        // two cheques.
        int[][] fields = {{R.id.fragment_shop_tablet_settlement_cash_amount_cleartxt, R.id.shop_settlement_tablet_cash_ok},
                {R.id.shop_tablet_pos_amount_txt, R.id.shop_settlement_tablet_pos_ok_view},
                {R.id.fragment_shop_tablet_cheque_amount_txt, R.id.shop_settlement_tablet_cheque_ok_view},
                {R.id.fragment_shop_tablet_cheque_amount_txt, R.id.shop_settlement_tablet_cheque_ok_view}};
        String[] amounts = {"500", "700", "600", "400"};
        TabLayout kinds = settlement.findViewById(R.id.shop_settlement_tablet_tablayout);
        RecyclerView posLines = settlement.findViewById(R.id.shop_settlement_tablet_pos_recycler);
        for (int i = 0; i < 4; i++) {
            // Tab 0 is cash, 1 is POS, and 2 is cheque for both i = 2 and i = 3.
            kinds.getTabAt(Math.min(i, 2)).select();
            if (i == 1) {
                // an amount past the int range is read, and the missing terminal refused
                ((EditText) settlement.findViewById(fields[i][0])).setText("3,000,000,000");
                // 3,000,000,000 is more than an int can hold (2,147,483,647). OK with no terminal
                // chosen shows the terminal error and adds no POS line.
                settlement.findViewById(fields[i][1]).performClick();
                assertEquals(View.VISIBLE, settlement.findViewById(R.id.shop_tablet_pos_bank_error_drop).getVisibility());
                assertTrue(posLines.getAdapter() == null || posLines.getAdapter().getItemCount() == 0);
                // one prompt: the field's own, not the layout's over it
                assertTrue(TextUtils.isEmpty(((TextInputLayout) settlement.findViewById(R.id.shop_tablet_pos_bank_drop).getParent().getParent()).getHint()));
                layout(settlement, "tablet-settlement-pos");
                // The terminal drop-down opens a pick list, and the second terminal is chosen by
                // its name.
                settlement.findViewById(R.id.shop_tablet_pos_bank_drop).performClick();
                Behind.pick(settlement, other);
            }
            // Cheques need a bank, a number and a due date. The numbers are "34567" followed by i,
            // so 345672 and 345673.
            if (i >= 2) {
                ((EditText) settlement.findViewById(R.id.fragment_shop_tablet_cheque_bank_txt)).setText("Melli");
                ((EditText) settlement.findViewById(R.id.fragment_shop_tablet_cheque_number_view)).setText("34567" + i);
                ((EditText) settlement.findViewById(R.id.fragment_shop_tablet_cheque_dou_date_edt)).setText("1405/02/20");
            }
            ((EditText) settlement.findViewById(fields[i][0])).setText(amounts[i]);
            settlement.findViewById(fields[i][1]).performClick();
            // Once the terminal is picked, the 700 POS line is taken and the error hides.
            if (i == 1)
                assertEquals(View.GONE, settlement.findViewById(R.id.shop_tablet_pos_bank_error_drop).getVisibility());
        }
        // with four lines, the amount fields and the final OK (scrolled to) are on the screen
        View ok = settlement.findViewById(R.id.shop_settlement_tablet_final_ok_view);
        // The screen is laid out, the final OK is scrolled into view and the screen laid out
        // again. The OK and the fourth amount field must both show with four lines.
        layout(settlement, null);
        ok.requestRectangleOnScreen(new Rect(0, 0, ok.getWidth(), ok.getHeight()), true);
        layout(settlement, "tablet-settlement-four-lines");
        assertTrue(ok.getGlobalVisibleRect(new Rect()));
        assertTrue(settlement.findViewById(fields[3][0]).getGlobalVisibleRect(new Rect()));
        // Both cheque numbers appear in the cheque list.
        for (int i = 2; i < 4; i++)
            assertTrue(App.withText(settlement.findViewById(R.id.shop_settlement_tablet_cheque_recycler), "34567" + i) != null);
        ok.performClick();
        deliver(settlement, tablet, ShopSettlementTabletActivity.class);
        App.waitUntil(() -> StaticManagerCloud.productPriceEditedModels.isEmpty());

        // back on the shop, the day's list holds all three
        tablet.onBackPressed();
        // Leaving the tablet screen asks for a confirm. Its OK, then the tablet's own result, go
        // back in turn to the tablet and to the shop.
        Confirm leave = App.next(Confirm.class);
        leave.findViewById(R.id.delete_confirm_OK).performClick();
        deliver(leave, tablet, Confirm.class);
        deliver(tablet, shop, ShopFactorRegisterTabletActivity.class);
        // Net totals of the three sales in order: cash 3700, POS 700, settlement 2200.
        long[] nets = {3700, 700, 2200};
        for (int i = 0; i < 3; i++) {
            String serial = String.valueOf(last + 1 + i);
            JsonObject doc = InvoiceTest.stored(last + 1 + i);
            // All three belong to the session that is open now.
            assertEquals(StaticManagerCloud.posOpenCloseInfoModel.getCode().longValue(), doc.get("PosSystemCode").getAsLong());
            assertEquals(nets[i], doc.get("SumNetPrice").getAsLong());
            assertEquals(nets[i], doc.get("PaidPrice").getAsLong());
            RecyclerView rows = shop.findViewById(R.id.recycler_transact);
            // Waits for a row showing the serial, asking InvoiceTest.relayout between checks.
            App.waitUntil(() -> App.withText(rows, serial) != null || InvoiceTest.relayout(shop));
        }
        // the Today tab shows at least three of them, by scrolling, on the tablet and on a 360×640 dp phone
        RecyclerView rows = shop.findViewById(R.id.recycler_transact);
        String[] screens = {"today-tablet", "today-phone"};
        int[][] sizes = {{1024, 600}, {360, 640}};
        // Sizes are in dp and are turned into pixels by the density. At density 2.0, for example,
        // the phone is 720 by 1280 px.
        float dp = shop.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 2; i++) {
            int width = (int) (sizes[i][0] * dp), height = (int) (sizes[i][1] * dp);
            App.layout(shop.getWindow().getDecorView(), null, width, height);
            if (i == 1) {
                // on the phone, each day of the week strip reads its name whole on one line, its number below
                View week = shop.findViewById(R.id.lin_week);
                // The week strip is scrolled into view and laid out again before its day views are
                // read.
                week.requestRectangleOnScreen(new Rect(0, 0, week.getWidth(), week.getHeight()), true);
                App.layout(shop.getWindow().getDecorView(), null, width, height);
                for (int d = 1; d <= 7; d++) {
                    // The seven day views are looked up by their names, calendar_week_day_1 to
                    // calendar_week_day_7.
                    TextView day = week.findViewById(shop.getResources().getIdentifier("calendar_week_day_" + d, "id", shop.getPackageName()));
                    day.clearAnimation(); // drawn where its slide-in ends
                    // Two lines per day: the name whole on the first, the number below.
                    assertEquals(2, day.getLineCount());
                }
                App.layout(shop.getWindow().getDecorView(), "shop/week-phone", width, height);
            }
            // At least three sale rows are bound. The third is scrolled to and must show at its
            // full height.
            assertTrue(rows.getChildCount() >= 3);
            View third = rows.getChildAt(2);
            third.requestRectangleOnScreen(new Rect(0, 0, third.getWidth(), third.getHeight()), true);
            App.layout(shop.getWindow().getDecorView(), "shop/" + screens[i], width, height);
            Rect shown = new Rect();
            assertTrue(third.getGlobalVisibleRect(shown) && shown.height() == third.getHeight());
        }
        // The first sale's line is cash (type 0). The second's carries the first terminal's code
        // and the tracking code entered.
        assertEquals(0, line(last + 1, 0).get("TrsType").getAsInt());
        assertEquals(posCode, line(last + 2, 0).get("BankCode").getAsLong());
        assertEquals("778899", line(last + 2, 0).get("TrackingCode").getAsString());
        // The third sale's lines in entry order: 500 cash, then POS with the second terminal, then
        // the first cheque.
        assertEquals(500, line(last + 3, 0).get("Price").getAsLong());
        assertEquals(otherCode, line(last + 3, 1).get("BankCode").getAsLong());
        JsonObject cheque = line(last + 3, 2);
        // The cheque line has type 2 and an amount of 600. Its number is saved as TrackingCode and
        // its due date as TrackingDate.
        assertEquals(2, cheque.get("TrsType").getAsInt());
        assertEquals(600, cheque.get("Price").getAsLong());
        assertEquals("345672", cheque.get("TrackingCode").getAsString());
        assertEquals("Melli", cheque.get("ChequeBankName").getAsString());
        assertEquals("1405/02/20", cheque.get("TrackingDate").getAsString());
    }

    /** With a desk open the form comes at once; the POS and the cheque barcodes open their payments for the basket's total. */
    @Test
    public void anOpenDeskGoesStraightOnAndThePosAndChequeBarcodesOpenTheirPayments() {
        Behind.check();
        Behind.customers();
        String tea = Behind.unique("T");
        // One product at 1200 with a "64" barcode.
        Behind.product(tea, 1200, "64" + tea.substring(1), "");
        // An open desk makes the counter sale go straight to the form and then the catalogue.
        if (!Behind.api("SaleApi/IsOpenCashDesk", "{}").getAsJsonObject().has("Code"))
            Behind.api("SaleApi/OpenCashDesk", "{\"StoreCode\":2,\"Price\":0}");
        counterSale();
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        // Expected screen for each payment barcode: "2222" opens ShopFactorPosPayment, "3333"
        // opens ShopSettlementActivity.
        Class<?>[] payments = {ShopFactorPosPayment.class, ShopSettlementActivity.class};
        String[] barcodes = {"2222", "3333"};
        for (int i = 0; i < 2; i++) {
            // In the first round the catalogue opens on its own. In the second it is reopened from
            // the form's add button.
            if (i > 0)
                form.findViewById(R.id.lin_add_product).performClick();
            ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
            RecyclerView list = catalogue.findViewById(R.id.recycler_products);
            App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // Only the first round scans tea. The second round scans no goods, yet still expects a
            // total of 1200.
            if (i == 0)
                type(catalogue, "64" + tea.substring(1) + "\n");
            // The payment barcode ends the catalogue. After its result reaches the form, the form
            // starts the payment screen.
            type(catalogue, barcodes[i] + "\n");
            deliver(catalogue, form, ShopProductPriceActivity.class);
            Intent[] next = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // screen that round started.
            App.waitUntil(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
            assertEquals(payments[i].getName(), next[0].getComponent().getClassName());
            // The total is passed as a long extra. A missing extra would read 0 and fail the
            // check.
            assertEquals(1200, next[0].getLongExtra("SETTLEMENT_TOTAL_PRICE", 0));
        }
    }
}
