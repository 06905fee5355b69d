/*
 * Checks three flows in the shop screens with PrintManager shadowed: a cash sale prints only once
 * auto-print is on in the buy/sale settings, and then in the layout set there; copying a saved
 * quote makes a new document with its own number and leaves the original's total as it was; and
 * printing or sharing a saved row builds a PDF in the layout picked. The Printer shadow collects
 * job names in a static list that the tests clear first. printed and pdf read the named file back
 * from the cache's "temp" folder so assertions can search it for layout markers, serial and
 * totals.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import constants.StaticManagerCloud;
import support.App;
import view.setting.SettingBuySailActivity;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;

/** Printing (auto-print after saving, a chosen layout) and copying a saved document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrintCopyTest.Printer.class)
public class PrintCopyTest {

    /** The device's print service: records the job names (the PDF's file name) handed to it. */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * Static, so the names collected in one test are still there in the next; the two tests
         * that count jobs clear it before acting.
         */
        static final List<String> jobs = new ArrayList<>();

        /**
         * Replaces PrintManager.print, so no print dialog runs; it returns null instead of a
         * PrintJob, and the job name is all the tests check.
         */
        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.add(name);
            return null;
        }
    }

    /** The text of the PDF the activity handed to the print service last. */
    private static String printed(FragmentActivity a) {
        // Reads the newest job; with an empty list this throws IndexOutOfBoundsException, which is
        // why each caller first waits for the job count.
        return pdf(a, Printer.jobs.get(Printer.jobs.size() - 1));
    }

    /** The text of the PDF file of the name that the activity wrote. */
    private static String pdf(FragmentActivity a, String name) {
        // The file sits in cacheDir/temp under the job name; the share test passes the shared
        // URI's last path segment instead, so both printing and sharing are expected to write into
        // this one folder.
        File pdf = new File(new File(a.getCacheDir(), "temp"), name);
        try {
            // ISO-8859-1 maps each byte to one char, so binary PDF bytes never fail to decode and
            // ASCII text such as "Serial 12 " stays searchable.
            String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
            // A PDF file starts with the "%PDF-" header, so this fails on an empty or non-PDF file
            // before any content check.
            assertTrue(text.startsWith("%PDF-"));
            return text;
        } catch (IOException e) {
            // Rethrown unchecked so the test methods need not declare IOException; a missing file
            // fails the test here.
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper for a while, as the server's replies arrive. */
    private static void settle() {
        // A fixed 1.5 s, for the checks that nothing happened, where there is no event to wait
        // for.
        long end = System.currentTimeMillis() + 1500;
        App.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Picks the layout in the print-layout list the screen shows. */
    private static void pickLayout(FragmentActivity a, String layout) {
        // A one-element array, because the lambda may only capture effectively final locals but
        // has to hand the found fragment back.
        DialogFragment[] shown = new DialogFragment[1];
        App.waitUntil(() -> {
            // Every fragment is scanned on each poll; when several dialogs are showing, the last
            // one in the manager's list wins.
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && !f.isRemoving() && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing())
                    shown[0] = (DialogFragment) f;
            return shown[0] != null;
        });
        View sheet = shown[0].getDialog().getWindow().getDecorView();
        // The dialog's window is measured at an exact 1080×2000 and laid out so its rows get real
        // bounds before the caption is clicked.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 2000);
        Behind.click(sheet, layout);
    }

    /**
     * Opens a new sale invoice from its menu caption, waits until the cash desk field is filled
     * (the form's data has loaded), adds the products and pays in cash; an id given twice is
     * counted twice, so 1500, 600, 600 totals 2700 below.
     */
    private static ShopFactorDone cashSale(ShopMainActivity shop, String... ids) {
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        App.waitUntil(() -> InvoiceTest.text(form, R.id.edt_cash_desk).length() > 0);
        InvoiceTest.fillBasket(form, ids);
        form.findViewById(R.id.txt_cash_payment).performClick();
        return App.next(ShopFactorDone.class);
    }

    /** With auto-print set in the buy/sale settings, saving hands the PDF in the set form to the printer. */
    @Test
    public void autoPrintAfterSavingUsesTheFormSetInSettings() {
        Behind.check();
        // Jobs from an earlier test would make the zero-count check below fail.
        Printer.jobs.clear();
        Behind.customers();
        List<String> ids = Behind.products(1500, 600);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        // auto-print off (the harmless default): saving prints nothing
        ShopFactorDone first = cashSale(shop, ids.get(0));
        settle();
        // With auto-print off, no job may reach the printer even after the wait.
        assertEquals(0, Printer.jobs.size());
        // Closes the done screen so the shop screen can open the next invoice.
        first.findViewById(R.id.img_close).performClick();

        SettingBuySailActivity settings = Robolectric.buildActivity(SettingBuySailActivity.class).setup().get();
        settle();
        ((SwitchMaterial) settings.findViewById(R.id.switch_print_after_save)).setChecked(true);
        settings.findViewById(R.id.edt_auto_print_form).performClick();
        // This caption is the layout whose PDF later carries "Layout 2:".
        pickLayout(settings, "فاکتور ساده");
        settings.findViewById(R.id.txt_register).performClick();
        // The settings screen finishing shows that registering the settings went through.
        App.waitUntil(settings::isFinishing);

        // The static list outlives the first sale's form and is emptied so the second sale starts
        // from no entries.
        StaticManagerCloud.productPriceEditedModels.clear();
        ShopFactorDone done = cashSale(shop, ids.get(0), ids.get(1), ids.get(1));
        // Exactly one job: the save printed once, in the layout stored in the settings.
        App.waitUntil(() -> Printer.jobs.size() == 1);
        long serial = Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial));
        String pdf = printed(done);
        // The trailing space after the serial keeps a longer serial with the same leading digits
        // from matching; Net 2700 is 1500 + 600 + 600.
        assertTrue(pdf, pdf.contains("Layout 2:") && pdf.contains("Serial " + serial + " ") && pdf.contains("Net 2700"));
    }

    /** "copy" on a saved quote makes a new document from its lines; the original stays as it was. */
    @Test
    public void copyMakesANewDocumentFromTheOriginalsLines() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(900, 400);
        long original = DocumentListTest.insert(5, 3, ids.get(0), 900);
        // The original's number, kept so the copy can be shown to get a different one.
        String number = InvoiceTest.stored(original).get("FactorNumber").getAsString();
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recycler_transact);
        // The non-short-circuit | runs relayout on every poll, so rows bound since the last poll
        // are laid out before the search.
        App.waitUntil(() -> InvoiceTest.relayout(shop) | App.withText(rows, String.valueOf(original)) != null);
        View row = App.withText(rows, String.valueOf(original));
        // Climbs from the matched text view to the recycler's direct child, the whole row that
        // holds its own more button.
        while (row.getParent() != rows)
            row = (View) row.getParent();
        row.findViewById(R.id.img_more).performClick();
        Behind.popupPick(shop.getString(R.string.copy_factor));
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        // One price-edited entry and a filled price list: the original's single line has been
        // loaded into the new form.
        App.waitUntil(() -> StaticManagerCloud.productPriceEditedModels.size() == 1 && InvoiceTest.text(form, R.id.edt_price_list).length() > 0);
        String next = InvoiceTest.text(form, R.id.edt_factor_number);
        assertNotEquals(number, next);
        // Adds the 400 product to the copied 900 line, so the copy's net is 1300.
        InvoiceTest.fillBasket(form, ids.get(1));

        // the harmless mistake: the time cleared, saving is refused and nothing is stored
        EditText time = form.findViewById(R.id.edt_factor_save_time);
        // With the time cleared the save is refused: no activity is started, so no done screen
        // opens.
        time.setText("");
        form.findViewById(R.id.txt_register_preFactor).performClick();
        App.waitUntil(() -> true);
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
        // With a valid time the same button saves as a quote.
        time.setText("10:30");
        form.findViewById(R.id.txt_register_preFactor).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        long copy = Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial));
        assertNotEquals(original, copy);
        JsonObject stored = InvoiceTest.stored(copy);
        assertEquals(next, stored.get("FactorNumber").getAsString());
        // Parent type 5, as inserted for the original, so the copy stays a quote.
        assertEquals(5, stored.get("DocumentTypeParentCode").getAsInt());
        assertEquals(1300, stored.get("SumNetPrice").getAsLong());
        // The original still totals 900: the copy's extra line did not reach it.
        assertEquals(900, InvoiceTest.stored(original).get("SumNetPrice").getAsLong());
    }

    /** A saved document printed and shared from its row, each in the layout picked; the PDF follows the layout. */
    @Test
    public void aDocumentIsPrintedAndSharedInTheChosenLayout() {
        Behind.check();
        Printer.jobs.clear();
        Behind.customers();
        List<String> ids = Behind.products(800, 300);
        // A document of type 1 whose single line is priced 800.
        long serial = DocumentListTest.insert(1, 3, ids.get(0), 800);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recycler_transact);
        App.waitUntil(() -> InvoiceTest.relayout(shop) | App.withText(rows, String.valueOf(serial)) != null);

        View row = App.withText(rows, String.valueOf(serial));
        while (row.getParent() != rows)
            row = (View) row.getParent();
        row.findViewById(R.id.img_more).performClick();
        // "show" on the row leads to the layout list, and picking a layout prints it.
        Behind.popupPick(shop.getString(R.string.show));
        pickLayout(shop, "فاکتور رسمی");
        App.waitUntil(() -> Printer.jobs.size() == 1);
        String official = printed(shop);
        // The official layout prints Discount and Tax columns.
        assertTrue(official, official.contains("Layout 1:") && official.contains("Serial " + serial + " ")
                && official.contains("| Discount | Tax |"));

        // The same row view is reused; it is still attached to the list.
        row.findViewById(R.id.img_more).performClick();
        Behind.popupPick(shop.getString(R.string.share));
        pickLayout(shop, "فاکتور ساده");
        Intent[] chooser = new Intent[1];
        // The assignment inside the condition keeps the started intent once one arrives.
        App.waitUntil(() -> (chooser[0] = shadowOf(shop).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // Sharing writes a PDF but sends no job to the print service, so the count stays at one.
        assertEquals(1, Printer.jobs.size());
        // The chooser wraps the send intent; that intent's EXTRA_STREAM URI ends with the PDF's
        // file name in cache/temp.
        android.net.Uri shared = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        String simple = pdf(shop, shared.getLastPathSegment());
        // The simple layout lists product, amount, price and net only, with no Discount column.
        assertTrue(simple, simple.contains("Layout 2:") && simple.contains("(Product | Amount | Price | Net)") && !simple.contains("Discount |"));

        // the harmless mistake: printing a row another user deleted meanwhile prints nothing
        Behind.api("SaleApi/DeleteFactor", "{\"FactorSerials\":[" + serial + "]}");
        row.findViewById(R.id.img_more).performClick();
        Behind.popupPick(shop.getString(R.string.show));
        pickLayout(shop, "فاکتور رسمی");
        settle();
        // After the wait the job count is still one: nothing was printed for the deleted document.
        assertEquals(1, Printer.jobs.size());
    }
}
