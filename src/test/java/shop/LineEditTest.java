/*
 * Robolectric test of editing one line of a sale invoice's basket and deleting another, run
 * against a backend that Behind's API calls both seed and read back. The test first stores a
 * product with a second unit, a buy invoice, a sale invoice and an opening stock in another store,
 * so the line editor has known last prices and stock. It then opens the shop, adds two products
 * from the catalogue, edits one through the editor and its dialogs, deletes the other, pays in
 * cash and checks the saved invoice. Each edit lands in the shared
 * StaticManagerCloud.productPriceEditedModels list, which line() reads between steps.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import constants.StaticManagerCloud;
import models.shop.ProductPriceModel;
import stubs.Store;
import support.App;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopProductEditActivity;
import view.shop.ShopProductPriceActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineEditTest {

    /**
     * Inserts a one-line invoice dated today at 09:00 through SaleApi/InsertFactor; type becomes
     * the DocumentType and sum is the line's total, so the unit price is sum / amount, for
     * instance 6000 / 10 = 600.
     */
    static void invoice(int type, long customer, String productId, int amount, long sum, int store) {
        Behind.api("SaleApi/InsertFactor", "{\"Header\":{\"DocumentType\":" + type + ",\"SaleSystemCode\":2,\"CustomerCode\":" + customer
                + ",\"StoreCode\":" + store + ",\"FactorDatePersian\":\"" + Store.persian(LocalDate.now()) + "\",\"FactorTime\":\"09:00\"},"
                + "\"Artikles\":[{\"ProductId\":\"" + productId + "\",\"Amount\":" + amount + ",\"SumPrice\":" + sum + "}]}");
    }

    /** Opens the line editor from the dialpad of the product's catalogue row. */
    static ShopProductEditActivity edit(ShopProductPriceActivity catalogue, String id) {
        RecyclerView list = catalogue.findViewById(R.id.recycler_products);
        Behind.layout(catalogue, null);
        View row = App.withText(list, "Item " + id);
        // App.withText returns a view showing the text, which may sit nested inside the row;
        // climbing until the parent is the RecyclerView yields the item view itself, where the
        // dialpad button lives.
        while (row.getParent() != list)
            row = (View) row.getParent();
        row.findViewById(R.id.products_item_list_dialpad).performClick();
        ShopProductEditActivity editor = App.next(ShopProductEditActivity.class);
        // Returns only once the editor has filled its store-stock text, which callers read right
        // after.
        App.waitUntil(() -> InvoiceTest.text(editor, R.id.txt_store_stock).length() > 0);
        return editor;
    }

    static String text(View root, int id) {
        // The views print numbers with the Arabic thousands separator; swapping it for a comma
        // lets assertions compare against values such as "1,100".
        return ((android.widget.TextView) root.findViewById(id)).getText().toString().replace("٬", ",");
    }

    static ProductPriceModel line(String id) {
        // Returns the first edited line whose id matches, or null when none does, which is how a
        // deleted line shows up below.
        return StaticManagerCloud.productPriceEditedModels.stream().filter(m -> id.equals(m.getId())).findFirst().orElse(null);
    }

    /** A basket line's unit, count, discount (a mistake, then 10 %) and note; another line deleted; stock per store and last prices. */
    @Test
    public void aBasketLineIsAdjustedAndAnotherDeleted() {
        Behind.check();
        long buyer = Behind.customers(), supplier = Behind.customers();
        String buyerName = Behind.api("generalApi/GetCustomer", "{\"Code\":" + buyer + "}").getAsJsonObject().get("Name").getAsString();
        String box = Behind.unique("Box");
        long boxCode = Behind.api("SaleApi/InsertUnit", "{\"Name\":\"" + box + "\",\"DecimalCount\":0}").getAsJsonObject().get("ReturnValue").getAsLong();
        String p = Behind.unique("P"), q = Behind.unique("Q");
        // P is given price 1000 and the new box unit at ratio 12, so one box costs 12 × 1000 =
        // 12,000; Q at 500 has no second unit.
        Behind.product(p, 1000, null, ",\"SecondUnits\":[{\"CodeUnit\":" + boxCode + ",\"Ratio\":12}]");
        Behind.product(q, 500, null, "");
        // The type-2 invoice of 10 units for 6000 from the supplier sets the last buy price to 600
        // and puts 10 into store 1; the type-1 invoice to the buyer takes 2 out for 2200, a last
        // sale price of 1,100, leaving 10 − 2 = 8 in store 1.
        invoice(2, supplier, p, 10, 6000, 1);
        invoice(1, buyer, p, 2, 2200, 1);
        // Opening stock of 5 in store 2 makes the product's total 8 + 5 = 13.
        Behind.api("SaleApi/SaveProductFirstInventory", "{\"ProductId\":\"" + p + "\",\"ProductInventory\":[{\"StoreCode\":2,\"Amount\":5}]}");

        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        form.findViewById(R.id.lin_add_product).performClick();
        ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
        RecyclerView list = catalogue.findViewById(R.id.recycler_products);
        App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Behind.layout(catalogue, null);
        Behind.click(list, "Item " + p);
        Behind.layout(catalogue, null);
        Behind.click(list, "Item " + q);

        // the line's product: last buy 600 and sale 1,100; 13 in stock, 8 in one store and 5 in the other
        ShopProductEditActivity editor = edit(catalogue, p);
        App.waitUntil(() -> InvoiceTest.text(editor, R.id.txt_price_in_out_amount).equals("600"));
        assertEquals("1,100", InvoiceTest.text(editor, R.id.txt_last_sale_price).replace("٬", ","));
        Object store = form.findViewById(R.id.edt_store).getTag();
        // The expected stock depends on the store the form already holds in its edt_store tag:
        // none or "0" means all stores, 13; "1" gives 8; any other store gives 5. The spaces
        // around the number keep "13" from matching inside a larger figure.
        String total = store == null || store.toString().equals("0") ? "13" : store.toString().equals("1") ? "8" : "5";
        assertTrue(InvoiceTest.text(editor, R.id.txt_store_stock), InvoiceTest.text(editor, R.id.txt_store_stock).contains(" " + total + " "));
        RecyclerView stores = editor.findViewById(R.id.recycler_store_stock_item);
        App.waitUntil(() -> stores.getAdapter() != null);
        Behind.layout(editor, null);
        // The per-store list must show both stores' counts, printed as decimals.
        assertTrue(InvoiceTest.texts(stores), InvoiceTest.texts(stores).contains("[8.0]") && InvoiceTest.texts(stores).contains("[5.0]"));

        // the last prices: overall, and to the customer picked
        editor.findViewById(R.id.txt_last_price_more_detail).performClick();
        // The price detail opens as a dialog; its decor view is the root for finding the price
        // fields.
        View prices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        App.waitUntil(() -> text(prices, R.id.txt_last_sale_price_amount).equals("1,100"));
        assertEquals("600", text(prices, R.id.txt_last_purchase_price));
        prices.findViewById(R.id.edt_sale_to).performClick();
        Behind.pick(editor, buyerName);
        // For the buyer, the last price to that customer is the 1,100 of the earlier sale.
        App.waitUntil(() -> text(prices, R.id.txt_sale_price_to_amount).equals("1,100"));
        prices.findViewById(R.id.edt_sale_to).performClick();
        Behind.pick(editor, "Cash customer");
        // For Cash customer, the field shows the app's sale_to_error string instead of a price.
        App.waitUntil(() -> text(prices, R.id.txt_sale_price_to_amount).equals(editor.getString(R.string.sale_to_error)));
        prices.findViewById(R.id.img_selection_close).performClick();

        // a box of 12 at 12,000; two of them
        editor.findViewById(R.id.edt_product_unit).performClick();
        Behind.pick(editor, box);
        // Choosing the box leaves the line at one box; one press of the add button makes it two, 2
        // × 12,000 = 24,000, and the stored count below is 2.
        editor.findViewById(R.id.btn_add_product).performClick();
        assertEquals("24,000", InvoiceTest.text(editor, R.id.txt_product_sum_price).replace("٬", ","));
        // the harmless mistake: a discount above the line's price is refused
        ((EditText) editor.findViewById(R.id.edt_discount)).setText("30000");
        // 30,000 exceeds the 24,000 line total, so the toast carries the asserted message.
        assertEquals("مبلغ تخفیف نمی تواند بیشتر از قیمت کالا باشد", ShadowToast.getTextOfLatestToast());
        // 10 % off, in the discount calculator
        TextInputLayout discount = editor.findViewById(R.id.lay_product_discount);
        // The discount field's end icon opens the discount calculator dialog.
        discount.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        View calc = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        calc.findViewById(R.id.btn_discount_type_percent).performClick();
        ((EditText) calc.findViewById(R.id.edt_discount_price_amount)).setText("10");
        // Advances the main looper's clock by 1.1 seconds so tasks the calculator posts with a
        // delay up to that long run before Save is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        calc.findViewById(R.id.btn_save).performClick();
        // 10 % of 24,000 is 2,400, and the payable amount is 24,000 − 2,400 = 21,600.
        assertEquals("2,400", InvoiceTest.text(editor, R.id.edt_discount).replace("٬", ","));
        assertEquals("21,600", InvoiceTest.text(editor, R.id.txt_product_payable_price_bottom).replace("٬", ","));
        ((EditText) editor.findViewById(R.id.edt_product_summery)).setText("gift wrap");
        Behind.layout(editor, "line-edit");
        editor.findViewById(R.id.btn_product_record).performClick();
        CounterSaleTest.deliver(editor, catalogue, ShopProductEditActivity.class);
        ProductPriceModel edited = line(p);
        assertEquals(boxCode, (long) edited.getUnitCode());
        assertEquals(2, edited.getCount(), 0);
        assertEquals(2400, (long) edited.getDiscount());
        assertEquals("gift wrap", edited.getDescription());

        // the other line deleted, after its confirmation
        ShopProductEditActivity other = edit(catalogue, q);
        other.findViewById(R.id.btn_delete_product).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CounterSaleTest.deliver(other, catalogue, ShopProductEditActivity.class);
        assertEquals(null, line(q));

        // the invoice, paid in cash, holds the adjusted line
        catalogue.findViewById(R.id.line_save_product).performClick();
        CounterSaleTest.deliver(catalogue, form, ShopProductPriceActivity.class);
        form.findViewById(R.id.txt_cash_payment).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        JsonObject doc = Behind.api("SaleApi/GetFactor", "{\"FactorSerial\":" + InvoiceTest.text(done, R.id.txt_factor_serial) + ",\"LoadArtikles\":true}")
                .getAsJsonObject();
        // Q was deleted, so the stored invoice has one line, P's: the box unit, sum 24,000, net
        // 21,600 after the 2,400 discount, and the note saved under Summery.
        assertEquals(1, doc.getAsJsonArray("Artikles").size());
        JsonObject stored = doc.getAsJsonArray("Artikles").get(0).getAsJsonObject();
        assertEquals(boxCode, stored.get("UnitCode").getAsLong());
        assertEquals(24000, stored.get("SumPrice").getAsLong());
        assertEquals(21600, stored.get("NetPrice").getAsLong());
        assertEquals("gift wrap", stored.get("Summery").getAsString());
        // The done screen stays open after the invoice is saved.
        assertFalse(done.isFinishing());
    }
}
