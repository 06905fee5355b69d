/*
 * Robolectric UI tests of creating, listing, sharing, deleting and editing shop documents (quotes
 * with parent type 5, sale invoices with parent type 1). Each test seeds customers and priced
 * products through Behind. It opens ShopMainActivity and goes through the new-document sheet,
 * ShopFactorRegisterActivity and the ShopProductPriceActivity catalogue to ShopFactorDone. The
 * stored result is then checked against server queries such as SaleApi/GetSaleFactorList. Screens
 * are chained by taking the next started activity with App.next and handing each result back by
 * hand with receiveResult. The basket is read from the static
 * StaticManagerCloud.productPriceEditedModels, so its size reflects whatever the form last loaded.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.helpers.ConvertUtils;
import common.AppEnums;
import constants.StaticManagerCloud;
import support.App;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopProductPriceActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceTest {

    /** Opens the shop, taps "+", picks the document type of the caption, and returns the invoice form. */
    static ShopFactorRegisterActivity newDocument(ShopMainActivity shop, String caption) {
        Behind.layout(shop, null);
        shop.findViewById(R.id.btn_add_factor).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the new-document sheet", sheet);
        // The width is EXACTLY 1080, but the height is AT_MOST 2000, so the sheet takes its
        // content height and its captions become clickable views.
        sheet.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.getWindow().getDecorView().layout(0, 0, 1080, 2000);
        Behind.click(sheet.getWindow().getDecorView(), caption);
        // The form fills its fields in a chain, and the wait holds until both the price list and
        // the proposed number are shown.
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        // the defaults chain: number, customer 3, its price list
        App.waitUntil(() -> text(form, R.id.edt_price_list).length() > 0 && text(form, R.id.edt_factor_number).length() > 0);
        return form;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** From the form, opens the catalogue, taps the products (once per tap) and comes back with the basket. */
    static void fillBasket(ShopFactorRegisterActivity form, String... productIds) {
        // Each id is one tap, and a repeated id is expected to raise that line rather than add a
        // new one: ids 0, 1, 0 leave two basket entries.
        form.findViewById(R.id.lin_add_product).performClick();
        ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
        RecyclerView list = catalogue.findViewById(R.id.recycler_products);
        App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (String id : productIds) {
            // The catalogue is laid out again before each tap so the row with the "Item <id>" text
            // is bound and can be found.
            Behind.layout(catalogue, null);
            Behind.click(list, "Item " + id);
        }
        catalogue.findViewById(R.id.line_save_product).performClick();
        assertTrue(catalogue.isFinishing());
        Intent request = new Intent(form, ShopProductPriceActivity.class);
        // The catalogue's save result goes back to the form as if for the form's own request, and
        // only then does the form see the basket.
        shadowOf(form).receiveResult(request, shadowOf(catalogue).getResultCode(), shadowOf(catalogue).getResultIntent());
        App.waitUntil(() -> true);
    }

    static JsonObject stored(long serial) {
        // PageNo -1 is the query the tests use for the whole list, searched one by one for the
        // serial; null means no stored document has it, which the delete check waits for.
        for (JsonElement e : Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray())
            if (e.getAsJsonObject().get("FactorSerial").getAsLong() == serial)
                return e.getAsJsonObject();
        return null;
    }

    /** A quote saved with no payment, then seen in the day's list with its type's count and total. */
    @Test
    public void preFactorIsSavedAndListedForTheDay() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(1000, 2500);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = newDocument(shop, Behind.menu("SaleAndBuy_Pre_Invoicing").getCaption());

        // the harmless mistake: saving with an empty basket is refused with a message
        form.findViewById(R.id.txt_register_preFactor).performClick();
        // Saving with an empty basket must show a message dialog and must not open the done
        // screen.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);

        fillBasket(form, ids.get(0), ids.get(1), ids.get(0));
        assertEquals(2, StaticManagerCloud.productPriceEditedModels.size());
        Behind.layout(form, "prefactor-form");
        form.findViewById(R.id.txt_register_preFactor).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        Behind.layout(done, "prefactor-done");
        // The done screen shows the serial, and every later check of the stored document and list
        // row goes by that serial.
        long serial = Long.parseLong(text(done, R.id.txt_factor_serial));
        JsonObject doc = stored(serial);
        assertNotNull(doc);
        // the default time is the time of day, not the date
        assertTrue(doc.get("FactorTime").getAsString(), doc.get("FactorTime").getAsString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(5, doc.get("DocumentTypeParentCode").getAsInt());
        // Worked total: 1000 + 2500 + 1000 = 4500, with no tax or discount, so net and total are
        // equal.
        assertEquals(4500, doc.get("SumNetPrice").getAsLong());
        assertEquals(4500, doc.get("TotalPrice").getAsLong());
        // The digit-group mark the screen shows is replaced by a comma before comparing.
        assertEquals("4,500", text(done, R.id.txt_factor_price).replace("٬", ","));

        // back on the shop's "today" tab the day's list holds it, with its type's count and total
        closeChain(shop, form, done);
        RecyclerView rows = shop.findViewById(R.id.recycler_transact);
        // relayout runs only while the row is still missing, so the list is laid out again on each
        // poll until the new serial appears.
        App.waitUntil(() -> App.withText(rows, String.valueOf(serial)) != null || relayout(shop));
        long count = 0, total = 0;
        // The expected chip figures are rebuilt from the server: the count and the summed
        // TotalPrice of this user's type-5 documents dated the same day as the new one.
        for (JsonElement e : Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1,\"MySelf\":true,\"DocumentTypeParentCode\":5,\"FromDate\":\""
                + doc.get("FactorDatePersian").getAsString() + "\",\"ToDate\":\"" + doc.get("FactorDatePersian").getAsString() + "\"}").getAsJsonArray()) {
            count++;
            total += e.getAsJsonObject().get("TotalPrice").getAsLong();
        }
        RecyclerView chips = shop.findViewById(R.id.recycler_factor_type);
        // The chip's text starts with the type title, a space, the count and a space, and the
        // trailing space keeps a count of 1 from matching 12.
        String chip = AppEnums.DocumentType.PreFactor.title + " " + count + " ";
        Behind.layout(shop, "today");
        View chipView = null;
        // Only bound items of the chip list exist as views, so it is scrolled one position at a
        // time until a text with that prefix turns up.
        for (int i = 0; chipView == null && i < chips.getAdapter().getItemCount(); i++) {
            chips.scrollToPosition(i);
            Behind.layout(shop, null);
            chipView = findStarting(chips, chip);
        }
        assertNotNull("a chip " + chip + " in " + texts(chips), chipView);
        View chipItem = chipView;
        // The text's ancestors are climbed to the chip list's direct child, so the total with the
        // base currency name is sought within that one chip.
        while (chipItem.getParent() != chips)
            chipItem = (View) chipItem.getParent();
        assertNotNull(texts(chipItem), App.withText(chipItem, ConvertUtils.getInstance().formatNumber(total) + " "
                + StaticManagerCloud.loginInfoModel.getBaseCurrencyName()));
        // the chip filters the list to its type
        while (!chipView.isClickable())
            chipView = (View) chipView.getParent();
        chipView.performClick();
        Behind.layout(shop, "today-prefactors");
        // After the chip's filter, the day's list holds as many rows as the server counted for the
        // type.
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    /** The done screen closed, the form returns OK to the shop, which reloads the day (needUpdateFactor). */
    static void closeChain(ShopMainActivity shop, ShopFactorRegisterActivity form, ShopFactorDone done) {
        // Closing the done screen returns its result to the form, which must then finish, and the
        // form's result goes on to the shop so it reloads the day.
        done.findViewById(R.id.img_close).performClick();
        shadowOf(form).receiveResult(new Intent(form, ShopFactorDone.class), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertTrue(form.isFinishing());
        shadowOf(shop).receiveResult(new Intent(shop, ShopFactorRegisterActivity.class), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        App.waitUntil(() -> true);
        Behind.layout(shop, null);
    }

    /**
     * The layout is done for its side effect, and the return is always false, so it can sit in a
     * wait condition without ending the wait.
     */
    static boolean relayout(Activity a) {
        Behind.layout(a, null);
        return false;
    }

    /**
     * All texts under the view are joined depth first, each in brackets, and the result goes into
     * failure messages.
     */
    static String texts(View root) {
        if (root instanceof TextView)
            return "[" + ((TextView) root).getText() + "]";
        StringBuilder b = new StringBuilder();
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                b.append(texts(((android.view.ViewGroup) root).getChildAt(i)));
        return b.toString();
    }

    /**
     * The first TextView found depth first whose text starts with the prefix is returned, or null
     * when none does.
     */
    static View findStarting(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix))
            return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = findStarting(((android.view.ViewGroup) root).getChildAt(i), prefix);
                if (v != null)
                    return v;
            }
        return null;
    }

    /**
     * A sale invoice settled in cash in one tap; its details from the day's list;
     * then deleted from the list after its confirmation.
     */
    @Test
    public void saleInvoicePaidInCashThenDetailsThenDelete() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(1200, 800);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        // The cash desk field is filled later than the number and price list, and cash payment is
        // tried only once it is set.
        App.waitUntil(() -> text(form, R.id.edt_cash_desk).length() > 0);
        // the harmless mistake: paying an empty invoice is refused with a message
        form.findViewById(R.id.txt_cash_payment).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);

        fillBasket(form, ids.get(0), ids.get(1), ids.get(1));
        form.findViewById(R.id.txt_cash_payment).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        long serial = Long.parseLong(text(done, R.id.txt_factor_serial));
        JsonObject doc = stored(serial);
        assertEquals(1, doc.get("DocumentTypeParentCode").getAsInt());
        // Worked total: 1200 + 800 + 800 = 2800, all of it paid in one transaction of type 0.
        assertEquals(2800, doc.get("SumNetPrice").getAsLong());
        assertEquals(2800, doc.get("PaidPrice").getAsLong());
        JsonArray trs = Behind.api("SaleApi/GetFactorTrs", "{\"FactorSerial\":" + serial + "}").getAsJsonArray();
        assertEquals(1, trs.size());
        assertEquals(0, trs.get(0).getAsJsonObject().get("TrsType").getAsInt());
        assertEquals(2800, trs.get(0).getAsJsonObject().get("Price").getAsLong());

        // share its PDF in a chosen print layout: a real PDF made from the stored document
        done.findViewById(R.id.txt_share).performClick();
        // Sharing opens a dialog fragment under the done screen's tag, and it is laid out so the
        // print layout can be tapped by its caption.
        App.waitUntil(() -> done.getSupportFragmentManager().findFragmentByTag("ShopFactorDone") != null);
        View layouts = ((androidx.fragment.app.DialogFragment) done.getSupportFragmentManager().findFragmentByTag("ShopFactorDone"))
                .getDialog().getWindow().getDecorView();
        layouts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layouts.layout(0, 0, 1080, 2000);
        Behind.click(layouts, "فاکتور ساده");
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda keep the started intent, which must be a chooser.
        App.waitUntil(() -> (chooser[0] = shadowOf(done).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        java.io.File[] pdfs = new java.io.File(done.getCacheDir(), "temp").listFiles();
        assertNotNull(pdfs);
        String pdf = "";
        for (java.io.File f : pdfs)
            try {
                // ISO_8859_1 maps each byte to one char, so the plain text of the PDF can be
                // searched. The file whose text holds "Serial <serial> " is chosen because the
                // temp folder may hold other PDFs.
                String text = new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
                if (text.contains("Serial " + serial + " "))
                    pdf = text;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("Net 2800") && pdf.contains("Paid 2800"));

        // its details, from its row of the day's list
        closeChain(shop, form, done);
        RecyclerView rows = shop.findViewById(R.id.recycler_transact);
        App.waitUntil(() -> App.withText(rows, String.valueOf(serial)) != null || relayout(shop));
        Behind.click(rows, String.valueOf(serial));
        view.shop.ShopShowFactorDetailsActivity details = App.next(view.shop.ShopShowFactorDetailsActivity.class);
        // Details are ready once the header code equals the stored FactorNumber.
        App.waitUntil(() -> text(details, R.id.txt_header_code).equals(doc.get("FactorNumber").getAsString()));
        Behind.layout(details, "details");
        RecyclerView lines = details.findViewById(R.id.recycler_product);
        // Three taps of two products give two detail lines.
        assertEquals(2, lines.getAdapter().getItemCount());
        details.finish();

        // delete it from its row, after the confirmation
        View row = App.withText(rows, String.valueOf(serial));
        // The row's own view, the direct child of the list, holds the more icon, so the ancestors
        // are climbed from the serial text.
        while (row.getParent() != rows)
            row = (View) row.getParent();
        row.findViewById(R.id.img_more).performClick();
        Behind.popupPick(shop.getString(R.string.delete));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) latest).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The server must drop the document first, and then the list must stop drawing its row.
        App.waitUntil(() -> stored(serial) == null);
        App.waitUntil(() -> App.withText(rows, String.valueOf(serial)) == null || relayout(shop));
    }

    /**
     * A product of a tax that the settings keep for sale invoices is taxed at the rate valid on the
     * invoice's date (picked in the form), and its line keeps the tax and the toll each at its own rate of the net.
     */
    @Test
    public void aTaxedProductTakesTheRateValidOnTheDate() {
        Behind.check();
        Behind.customers();
        // The tax has four periods by start date: 5 %, then 8 % with a 2 % toll, then 11 % with a
        // 4 % toll, then 30 %. TaxFactorCodeList [1] ties it to sale invoices, and ReturnValue is
        // its code.
        long tax = Behind.api("SaleApi/InsertTax", "{\"Tax\":{\"Name\":\"" + Behind.unique("tax") + "\"},\"TaxFactorCodeList\":[1],\"TaxDetailList\":["
                + "{\"FromDateLocal\":\"1390/01/01\",\"TaxValue\":5},{\"FromDateLocal\":\"1405/01/01\",\"TaxValue\":8,\"TollValue\":2},"
                + "{\"FromDateLocal\":\"1405/02/01\",\"TaxValue\":11,\"TollValue\":4},{\"FromDateLocal\":\"1499/01/01\",\"TaxValue\":30}]}")
                .getAsJsonObject().get("ReturnValue").getAsLong();
        String id = Behind.unique("P");
        Behind.product(id, 1000, null, ",\"TaxTypeCode\":" + tax);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        App.waitUntil(() -> text(form, R.id.edt_cash_desk).length() > 0);
        // the form's date picker: 1405/01/20, in the 8 % + 2 % period (today is in the 11 % + 4 % one)
        form.findViewById(R.id.edt_factor_date).performClick();
        App.waitUntil(() -> true);
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The wheels' common parent holds three NumberPickers in day, month, year order, matching
        // the values set below.
        android.view.ViewGroup wheels = (android.view.ViewGroup) App.find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class).getParent();
        int[] dayMonthYear = {20, 1, 1405};
        for (int i = 0; i < 3; i++)
            ((android.widget.NumberPicker) wheels.getChildAt(i)).setValue(dayMonthYear[i]);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil(() -> true);
        assertEquals("1405/01/20", text(form, R.id.edt_factor_date));

        fillBasket(form, id);
        Behind.layout(form, "taxed-invoice");
        // Worked: the chosen date falls in the 8 % + 2 % period, so on a net of 1000 the tax is 80
        // and the toll is 20, shown together as 100.
        assertEquals("100", text(form, R.id.txt_total_tax).replace("٬", ","));
        form.findViewById(R.id.txt_cash_payment).performClick();
        long serial = Long.parseLong(text(App.next(ShopFactorDone.class), R.id.txt_factor_serial));
        // LoadArtikles asks for the lines along with the header, so the tax and toll of the single
        // line can be read.
        JsonObject saved = Behind.api("SaleApi/GetFactor", "{\"FactorSerial\":" + serial + ",\"LoadArtikles\":true}").getAsJsonObject();
        assertEquals("1405/01/20", saved.getAsJsonObject("Header").get("FactorDatePersian").getAsString());
        JsonObject line = saved.getAsJsonArray("Artikles").get(0).getAsJsonObject();
        assertEquals(80, line.get("Tax").getAsLong());
        assertEquals(20, line.get("Toll").getAsLong());
    }

    /** A number already taken by a document of the type: the form shows the server's refusal on the number field and nothing is stored. */
    @Test
    public void aTakenNumberIsRefusedOnTheNumberField() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(900);
        // A quote for customer 3 is stored first, and its number is the one the form must refuse.
        long taken = DocumentListTest.insert(5, 3, ids.get(0), 900);
        String number = stored(taken).get("FactorNumber").getAsString();
        int before = Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray().size();
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = newDocument(shop, Behind.menu("SaleAndBuy_Pre_Invoicing").getCaption());
        // The form proposes one more than the taken number, which is then typed back in.
        assertEquals(Long.parseLong(number) + 1, Long.parseLong(text(form, R.id.edt_factor_number)));
        ((EditText) form.findViewById(R.id.edt_factor_number)).setText(number);
        fillBasket(form, ids.get(0));
        form.findViewById(R.id.txt_register_preFactor).performClick();
        com.google.android.material.textfield.TextInputLayout layout = form.findViewById(R.id.lay_factor_number);
        // The server's refusal is shown as the error of the number field's layout.
        App.waitUntil(() -> layout.getError() != null);
        assertEquals("شماره سند تکراری می باشد", layout.getError().toString());
        // An unchanged list size and no started done screen show that nothing was stored.
        assertEquals(before, Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray().size());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
    }

    /** A saved quote opened from its details with "edit" is updated in place (same serial, one more line). */
    @Test
    public void aSavedQuoteIsEditedInPlace() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(900, 400);
        long serial = DocumentListTest.insert(5, 3, ids.get(0), 900);
        int before = Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray().size();
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        RecyclerView rows = shop.findViewById(R.id.recycler_transact);
        // the day's list, loaded when the shop opens
        App.waitUntil(() -> relayout(shop) | App.withText(rows, String.valueOf(serial)) != null);
        Behind.click(rows, String.valueOf(serial));
        view.shop.ShopShowFactorDetailsActivity details = App.next(view.shop.ShopShowFactorDetailsActivity.class);
        App.waitUntil(() -> text(details, R.id.txt_header_code).equals(stored(serial).get("FactorNumber").getAsString()));
        details.findViewById(R.id.img_edit).performClick();
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        // The edit form is ready once it has loaded the stored single line into the basket and
        // shown a price list.
        App.waitUntil(() -> StaticManagerCloud.productPriceEditedModels.size() == 1 && text(form, R.id.edt_price_list).length() > 0);
        fillBasket(form, ids.get(1));
        assertEquals(2, StaticManagerCloud.productPriceEditedModels.size());
        form.findViewById(R.id.txt_register_preFactor).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        // Editing keeps the serial, and the worked net is 900 + 400 = 1300 with the list size
        // unchanged, so no second document was made.
        assertEquals(serial, Long.parseLong(text(done, R.id.txt_factor_serial)));
        assertEquals(1300, stored(serial).get("SumNetPrice").getAsLong());
        assertEquals(before, Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray().size());
    }

}
