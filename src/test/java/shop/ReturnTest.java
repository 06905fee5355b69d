/*
 * Returns lines of a sale invoice for cash, through the list of original invoices, the line
 * chooser and the verify screen, and checks the stored returns. The first return takes two of
 * three units of a discounted line, so its price carries two thirds of that line's discount. The
 * second return of the same invoice starts with every count at zero, each line showing what is
 * left. returnLines opens the screens and stores the originals list in a static field; saveInCash
 * saves, closes the chain and relies on that field, so it must follow a returnLines call.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import stubs.Store;
import support.App;
import view.shop.ShopFactorDone;
import view.shop.ShopMainActivity;
import view.shop.ShopReturnFactorListActivity;
import view.shop.ShopReturnFactorProductListActivity;
import view.shop.ShopReturnFactorVerifyActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReturnTest {

    /** The list of original invoices that the last returnLines opened. */
    private static ShopReturnFactorListActivity originals;

    /** From the shop's "+" sheet, a sale return against the original invoice: its lines' screen. */
    private static ShopReturnFactorProductListActivity returnLines(ShopMainActivity shop, long original, int lineCount) {
        // The shop window is laid out first so the add button can take the click.
        Behind.layout(shop, null);
        shop.findViewById(R.id.btn_add_factor).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Height is AT_MOST, so the sheet takes only the height its content needs, up to 2000.
        sheet.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.getWindow().getDecorView().layout(0, 0, 1080, 2000);
        Behind.click(sheet.getWindow().getDecorView(), Behind.menu("SaleAndBuy_Returned_Sale_Invoicing").getCaption());
        originals = App.next(ShopReturnFactorListActivity.class);
        RecyclerView rows = originals.findViewById(R.id.recycler_factor);
        // The non-short-circuit | lays the list out on each poll before searching for the
        // invoice's serial.
        App.waitUntil(() -> InvoiceTest.relayout(originals) | App.withText(rows, String.valueOf(original)) != null);
        Behind.click(rows, String.valueOf(original));
        ShopReturnFactorProductListActivity lines = App.next(ShopReturnFactorProductListActivity.class);
        RecyclerView articles = lines.findViewById(R.id.shop_factor_product_list_recycler);
        // Waits until the adapter shows all of the invoice's lines, so rows can be read by index.
        App.waitUntil(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == lineCount);
        Behind.layout(lines, null);
        return lines;
    }

    /** The row's count field and its "from" suffix (what is left to return). */
    private static String countFrom(ShopReturnFactorProductListActivity lines, int row) {
        RecyclerView articles = lines.findViewById(R.id.shop_factor_product_list_recycler);
        EditText count = articles.getChildAt(row).findViewById(R.id.shop_factor_return_count_edt);
        // The suffix carries the "from" text and the count left, e.g. "0 from 1".
        return count.getText() + " " + lines.getTextLayout(count).getSuffixText();
    }

    /** Saves the chosen lines as a return paid in cash; the stored return. */
    private static JsonObject saveInCash(ShopReturnFactorProductListActivity lines, int pricedLines) {
        lines.findViewById(R.id.shop_products_register_factor_Linear).performClick();
        ShopReturnFactorVerifyActivity verify = App.next(ShopReturnFactorVerifyActivity.class);
        RecyclerView priced = verify.findViewById(R.id.shop_factor_product_recycler);
        App.waitUntil(() -> priced.getAdapter() != null && priced.getAdapter().getItemCount() == pricedLines);
        Behind.layout(verify, "return-verify");
        // Both returns in these tests choose two units priced 1,000, so these checks hold only for
        // such a return.
        assertNotNull("2 returned", App.withText(priced, "2"));
        assertNotNull("at 1,000 each", App.withText(priced, "1,000"));
        verify.findViewById(R.id.shop_return_factor_accept_cash_payment_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        JsonObject stored = InvoiceTest.stored(Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial)));
        // done: the return's screens close, the list of original invoices with them
        done.findViewById(R.id.img_close).performClick();
        // The close is passed down the stack one screen at a time, from the done screen to verify,
        // to lines, to the originals list, which must end up finishing.
        CounterSaleTest.deliver(done, verify, ShopFactorDone.class);
        CounterSaleTest.deliver(verify, lines, ShopReturnFactorVerifyActivity.class);
        CounterSaleTest.deliver(lines, originals, ShopReturnFactorProductListActivity.class);
        assertTrue(originals.isFinishing());
        return stored;
    }

    /**
     * Two of three units of a sale invoice's line returned for cash, priced from the original (its
     * discount shared); a second return of the same invoice starts from nothing chosen and what is left.
     */
    @Test
    public void saleReturnAgainstAnInvoiceIsPricedFromItsLines() {
        Behind.check();
        long customer = Behind.customers();
        List<String> ids = Behind.products(1000, 1000);
        // Line one: 3 units for 3000 with 300 discount; line two: 2 units for 2000 with no
        // discount; the reply's Code is the invoice serial.
        long original = Behind.api("SaleApi/InsertFactor", "{\"Header\":{\"DocumentType\":1,\"SaleSystemCode\":2,\"CustomerCode\":" + customer
                + ",\"StoreCode\":1,\"FactorDatePersian\":\"" + Store.persian(LocalDate.now()) + "\",\"FactorTime\":\"10:00\"},"
                + "\"Artikles\":[{\"ProductId\":\"" + ids.get(0) + "\",\"Amount\":3,\"SumPrice\":3000,\"Discount\":300,\"Tax\":0,\"Toll\":0},"
                + "{\"ProductId\":\"" + ids.get(1) + "\",\"Amount\":2,\"SumPrice\":2000,\"Discount\":0,\"Tax\":0,\"Toll\":0}]}")
                .getAsJsonObject().get("Code").getAsLong();

        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopReturnFactorProductListActivity lines = returnLines(shop, original, 2);

        // the harmless mistake: nothing chosen to return
        lines.findViewById(R.id.shop_products_register_factor_Linear).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(lines).peekNextStartedActivity() == null);

        RecyclerView articles = lines.findViewById(R.id.shop_factor_product_list_recycler);
        View add = articles.getChildAt(0).findViewById(R.id.factor_return_icon_add_btn);
        // Two clicks raise the first line's count from 0 to 2.
        add.performClick();
        add.performClick();
        JsonObject ret = saveInCash(lines, 1);
        assertNotNull(ret);
        // Parent type 3 marks the stored document as a sale return.
        assertEquals(3, ret.get("DocumentTypeParentCode").getAsInt());
        // 2 x 1000 less two thirds of the 300 discount
        assertEquals(1800, ret.get("SumNetPrice").getAsLong());
        assertEquals(1800, ret.get("PaidPrice").getAsLong());
        JsonObject line = Behind.api("SaleApi/GetFactor", "{\"FactorSerial\":" + original + ",\"LoadArtikles\":true}")
                .getAsJsonObject().getAsJsonArray("Artikles").get(0).getAsJsonObject();
        // 3 sold − 2 returned leaves 1 on the original's first line.
        assertEquals(1, line.get("RemainCount").getAsLong());

        // a second return: nothing chosen yet, each line "from" what is left; only the line chosen is returned
        ShopReturnFactorProductListActivity again = returnLines(shop, original, 2);
        // Counts start at zero again; the first line offers its 1 left and the second its full 2.
        assertEquals("0 " + again.getString(R.string.from) + again.getString(R.string.space) + "1", countFrom(again, 0));
        assertEquals("0 " + again.getString(R.string.from) + again.getString(R.string.space) + "2", countFrom(again, 1));
        RecyclerView articles2 = again.findViewById(R.id.shop_factor_product_list_recycler);
        View add2 = articles2.getChildAt(1).findViewById(R.id.factor_return_icon_add_btn);
        add2.performClick();
        add2.performClick();
        JsonObject second = saveInCash(again, 1);
        // The second line carried no discount, so 2 × 1000 = 2000.
        assertEquals(2000, second.get("SumNetPrice").getAsLong());
        JsonArray returned = Behind.api("SaleApi/GetFactor", "{\"FactorSerial\":" + second.get("FactorSerial").getAsLong()
                + ",\"LoadArtikles\":true}").getAsJsonObject().getAsJsonArray("Artikles");
        // Only the chosen line is stored; the first line, left at zero, is not in the return.
        assertEquals(1, returned.size());
        assertEquals(ids.get(1), returned.get(0).getAsJsonObject().get("ProductId").getAsString());
    }
}
