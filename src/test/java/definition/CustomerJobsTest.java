/*
 * Exercises the customer screens reached from the definitions menu, one scenario per test, against
 * the app's own service calls. Each test starts from behindTheCheck, which passes the log-in check
 * and creates a customer group named with a random six-character tag; every name a test types or
 * stores carries that tag, so searches and row checks match only this run's records. Some
 * customers are made through the UI (fill and add), others straight through the service (store),
 * and stored counts the service's matches for a text to confirm what was or was not written.
 * Screens are chained with Ui.next and App.returnResult, passing back the intent that started each
 * screen.
 */
package definition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.UUID;

import app.service.ApiServiceFactory;
import models.general.CustomerGroupModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import support.App;
import view.definition.DefinitionCharacterEditActivity;
import view.definition.DefinitionCustomerListActivity;
import view.definition.DefinitionCustomerListFilterActivity;
import view.definition.DefinitionShowCustomerActivity;
import view.definition.DefinitionsMainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerJobsTest {
    /**
     * Random six-character text put into every name of the current test.
     */
    private String tag;
    /**
     * Name of the customer group made for this test; fill picks it by this text.
     */
    private String group;
    /**
     * Service code of that group, which store files its customers under.
     */
    private long groupCode;

    @Before
    public void behindTheCheck() throws IOException {
        Behind.check();
        tag = UUID.randomUUID().toString().substring(0, 6);
        group = "گروه " + tag;
        CustomerGroupModel g = new CustomerGroupModel();
        g.setName(group);
        // The insert reply carries the new group's code as text in its return value; it is parsed
        // to a long for store.
        groupCode = Long.parseLong(new ApiServiceFactory().generalApi().insertCustomerGroup(g).execute().body().getReturnValue());
    }

    /** How many customers the stand-in holds whose name, code or mobile has the text. */
    static int stored(String search) throws IOException {
        // Only the search text is set on the request; the size of the returned list is the count.
        CustomerReq req = new CustomerReq();
        req.setSearch(search);
        return new ApiServiceFactory().generalApi().getCustomerList(req).execute().body().size();
    }

    private DefinitionCustomerListActivity openList() {
        // Opens the definitions menu and taps its characters entry; the customer list is the next
        // screen started.
        DefinitionsMainActivity main = Robolectric.buildActivity(DefinitionsMainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.recycler), main.getString(R.string.characters));
        return App.next(DefinitionCustomerListActivity.class);
    }

    /** Fills the customer form as a user: name, group, tafsil group, a new tafsil account, a role. */
    private void fill(DefinitionCharacterEditActivity edit, String name, String mobile) {
        Ui.type(edit, R.id.edt_name, name);
        Ui.type(edit, R.id.edt_mobile, mobile);
        edit.findViewById(R.id.edt_group).performClick();
        // Ui.pick chooses by visible text, so the group created in behindTheCheck must be in this
        // picker.
        Ui.pick(edit, group);
        edit.findViewById(R.id.edt_detailed_group).performClick();
        Ui.pick(edit, "اشخاص");
        edit.findViewById(R.id.edt_detailed).performClick();
        Ui.pick(edit, edit.getString(R.string.create_new_detailed_account));
        ((CheckBox) edit.findViewById(R.id.chk_type_customer)).setChecked(true);
    }

    /**
     * Adds one customer through the list's add button; postal may be empty, as for the first
     * customer of addCustomersThenListAndSearchThem.
     */
    private void add(DefinitionCustomerListActivity list, String name, String mobile, String postal) {
        list.findViewById(R.id.btn_add_customer).performClick();
        Intent[] started = new Intent[1];
        DefinitionCharacterEditActivity edit = Ui.next(DefinitionCharacterEditActivity.class, started);
        // Typing starts only once the form shows a non-blank value in its id field.
        App.waitUntil(() -> !Ui.texts(edit.findViewById(R.id.edt_id)).trim().isEmpty());
        fill(edit, name, mobile);
        Ui.type(edit, R.id.edt_postal_code, postal);
        edit.findViewById(R.id.txt_save).performClick();
        // Returns the edit screen's result to the list with the intent recorded when the edit
        // screen started.
        App.returnResult(edit, list, started[0]);
    }

    @Test
    public void addCustomersThenListAndSearchThem() {
        DefinitionCustomerListActivity list = openList();
        add(list, "علی " + tag, "09121111111", "");
        add(list, "رضا " + tag, "09122222222", "1234567890");
        RecyclerView rows = list.findViewById(R.id.recycler_customer_list);
        // Both new names must be rows of the list after the two adds.
        Ui.row(rows, "علی " + tag);
        Ui.row(rows, "رضا " + tag);
        Ui.save(list, "customers");

        list.findViewById(R.id.img_search).performClick();
        Ui.type(list, R.id.edt_search, "رضا " + tag);
        // Advances the paused main looper by 1.1 seconds so that a search scheduled with a delay
        // after typing has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Exactly one row matches the second name, and its row text includes that customer's
        // mobile.
        assertEquals(1, Ui.rows(rows).size());
        assertTrue(Ui.rows(rows).get(0).contains("09122222222"));
    }

    @Test
    public void aShortPostalCodeIsRefusedBeforeAnythingIsSent() throws IOException {
        DefinitionCustomerListActivity list = openList();
        list.findViewById(R.id.btn_add_customer).performClick();
        DefinitionCharacterEditActivity edit = App.next(DefinitionCharacterEditActivity.class);
        App.waitUntil(() -> !Ui.texts(edit.findViewById(R.id.edt_id)).trim().isEmpty());
        fill(edit, "کوتاه " + tag, "09123333333");
        // Five digits, against the ten-digit code accepted for the second customer of the first
        // test.
        Ui.type(edit, R.id.edt_postal_code, "12345");
        edit.findViewById(R.id.txt_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(edit.isFinishing());
        // The refusal shows as the postal code field's error text, and the form stays open.
        assertEquals(edit.getString(R.string.invalid_postal_code_number),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) edit.findViewById(R.id.lay_postal_code)).getError()));
        // Nothing with the rejected name reached the service.
        assertEquals(0, stored("کوتاه " + tag));
    }

    /** A customer stored through the app's service, with a new tafsil account; returns its code. */
    private long store(String name, String mobile, boolean supplier) throws IOException {
        // The code the service returns comes with quote characters, which are stripped before
        // parsing; it becomes the new customer's code.
        long code = Long.parseLong(new ApiServiceFactory().generalApi().getMaxCustomerCode().execute().body().replace("\"", ""));
        CustomerModel c = new CustomerModel();
        c.setCode(code);
        c.setName(name);
        c.setMobileNo(mobile);
        c.setEmail("");
        c.setRealCustomer(true);
        c.setCustomerGroupCode(groupCode);
        // supplier true stores a supplier only, false a customer only; the filter test relies on
        // this split.
        c.setCustomer(!supplier);
        c.setSupplier(supplier);
        c.setTafsilGroupCode(1L);
        c.setTafsilCode(-1);
        assertTrue(new ApiServiceFactory().generalApi().insertCustomer(c).execute().isSuccessful());
        return code;
    }

    @Test
    public void showACustomerContactThemAndDeleteThem() throws IOException {
        // Two customers are stored so that after deleting the first, the second still proves the
        // list reloaded rather than emptied.
        store("حسن " + tag, "09124444444", false);
        store("حسین " + tag, "09125555555", false);
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Makes the shadow package manager report a package of that name as installed before the
        // show screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        DefinitionCustomerListActivity list = openList();
        Ui.click(list.findViewById(R.id.recycler_customer_list), "حسن " + tag);
        Intent[] started = new Intent[1];
        DefinitionShowCustomerActivity show = Ui.next(DefinitionShowCustomerActivity.class, started);
        // Waits until the show screen has filled in the chosen customer's name.
        App.waitUntil(() -> Ui.texts(show.findViewById(R.id.txt_character_name)).contains("حسن " + tag));
        assertTrue(Ui.texts(show.findViewById(R.id.txt_character_group)).contains(group));
        Ui.save(show, "customer");

        show.findViewById(R.id.img_mobile_call).performClick();
        // Each button's effect is read as the next activity start recorded by the shadow
        // application, in click order.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09124444444", dial.getDataString());
        show.findViewById(R.id.img_whats_app).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The stored mobile 09124444444 loses its leading 0 and gains 98, giving
        // phone=989124444444.
        assertEquals("https://api.whatsapp.com/send?phone=989124444444", chat.getDataString());


        // edit the shown customer: its card shows the new mobile
        show.findViewById(R.id.img_edit).performClick();
        Intent[] editStarted = new Intent[1];
        DefinitionCharacterEditActivity edit = Ui.next(DefinitionCharacterEditActivity.class, editStarted);
        assertEquals("حسن " + tag, Ui.texts(edit.findViewById(R.id.edt_name)).trim());
        Ui.type(edit, R.id.edt_mobile, "09124444440");
        edit.findViewById(R.id.txt_save).performClick();
        // Returns the edit result to the show screen, which must then display the changed mobile.
        App.returnResult(edit, show, editStarted[0]);
        App.waitUntil(() -> Ui.texts(show.findViewById(R.id.txt_mobile)).contains("09124444440"));

        show.findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The show screen returns to the list with the intent the list used to start it.
        App.returnResult(show, list, started[0]);
        RecyclerView rows = list.findViewById(R.id.recycler_customer_list);
        App.waitUntil(() -> !String.join("|", Ui.rows(rows)).contains("حسن " + tag));
        Ui.row(rows, "حسین " + tag);
        // The deleted customer is gone from the list and from the service.
        assertEquals(0, stored("حسن " + tag));
    }

    @Test
    public void theFilterScreenNarrowsTheListToTheTickedRole() throws IOException {
        store("فروشنده " + tag, "09126666666", true);
        store("خریدار " + tag, "09127777777", false);
        DefinitionCustomerListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_customer_list);
        // The buyer is listed before filtering, so its absence afterwards comes from the filter.
        Ui.row(rows, "خریدار " + tag);
        list.findViewById(R.id.img_filter).performClick();
        Intent[] started = new Intent[1];
        DefinitionCustomerListFilterActivity filter = Ui.next(DefinitionCustomerListFilterActivity.class, started);
        ((CheckBox) filter.findViewById(R.id.activity_definition_customer_list_filer_supplier_chk)).setChecked(true);
        filter.findViewById(R.id.activity_definition_customer_list_filter_apply_filter_btn).performClick();
        App.returnResult(filter, list, started[0]);
        String shown = String.join("|", Ui.rows(rows));
        assertTrue(shown, shown.contains("فروشنده " + tag));
        assertFalse(shown, shown.contains("خریدار " + tag));
    }

    @Test
    public void theCustomerReportIsAPdfOfTheStoredCustomers() throws Exception {
        store("گزارش " + tag, "09128888888", false);
        DefinitionCustomerListActivity list = openList();
        // The parent of the cache folder is the app's data folder, searched with its subfolders
        // for the report.
        File folder = RuntimeEnvironment.getApplication().getCacheDir().getParentFile();
        // Files modified up to one second before the click still count as new.
        long since = System.currentTimeMillis() - 1000;
        list.findViewById(R.id.img_report_pdf).performClick();
        File[] pdf = new File[1];
        // The array lets the lambda hand the found file out of the wait.
        App.waitUntil(() -> (pdf[0] = newestPdf(folder, since)) != null);
        byte[] bytes = Files.readAllBytes(pdf[0].toPath());
        // ISO-8859-1 maps each byte to one char, so raw PDF bytes can be searched as a string.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-"));
        // Each UTF-16BE byte of the name becomes two uppercase hex digits, four per character, and
        // that hex text must appear in the PDF.
        StringBuilder hex = new StringBuilder();
        for (byte b : ("گزارش " + tag).getBytes(StandardCharsets.UTF_16BE))
            hex.append(String.format("%02X", b));
        assertTrue("the customer's row is in the report", text.contains(hex));
    }

    /**
     * Searches dir and its subfolders depth-first and returns the last .pdf met, in listing order,
     * whose modified time is at or after since; returns null when dir cannot be listed or nothing
     * qualifies.
     */
    private static File newestPdf(File dir, long since) {
        File found = null;
        File[] files = dir.listFiles();
        if (files == null)
            return null;
        for (File f : files) {
            if (f.isDirectory()) {
                File inner = newestPdf(f, since);
                if (inner != null)
                    found = inner;
            } else if (f.getName().endsWith(".pdf") && f.lastModified() >= since) {
                found = f;
            }
        }
        return found;
    }

    @Test
    public void anInvoicePicksACustomerFromTheListInSelectionMode() throws IOException {
        // The code is kept to compare with the customer returned in selection mode.
        long code = store("انتخاب " + tag, "09129999999", false);
        store("دیگری " + tag, "09120000009", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefinitionCustomerListActivity.class)
                .putExtra("fromFactorRegister", true).putExtra("customerType", 1);
        DefinitionCustomerListActivity list = Robolectric.buildActivity(DefinitionCustomerListActivity.class, intent).setup().get();
        Ui.click(list.findViewById(R.id.recycler_customer_list), "انتخاب " + tag);
        App.waitUntil(list::isFinishing);
        // Tapping a row finishes the list with RESULT_OK and the chosen CustomerModel under
        // selectedCustomer.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        CustomerModel picked = (CustomerModel) shadowOf(list).getResultIntent().getSerializableExtra("selectedCustomer");
        assertEquals(Long.valueOf(code), picked.getCode());
        assertEquals("09129999999", picked.getMobileNo());

        // or creates one from the same list: the new customer goes back to the invoice
        list = Robolectric.buildActivity(DefinitionCustomerListActivity.class, intent).setup().get();
        list.findViewById(R.id.btn_add_customer).performClick();
        Intent[] started = new Intent[1];
        DefinitionCharacterEditActivity edit = Ui.next(DefinitionCharacterEditActivity.class, started);
        App.waitUntil(() -> !Ui.texts(edit.findViewById(R.id.edt_id)).trim().isEmpty());
        fill(edit, "تازه " + tag, "09120000010");
        edit.findViewById(R.id.txt_save).performClick();
        App.returnResult(edit, list, started[0]);
        App.waitUntil(list::isFinishing);
        picked = (CustomerModel) shadowOf(list).getResultIntent().getSerializableExtra("selectedCustomer");
        assertEquals("تازه " + tag, picked.getName());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws IOException {
        // 52 customers guarantee more than one page of 50.
        for (int i = 0; i < 52; i++)
            store("صفحه " + i + " " + tag, "", false);
        DefinitionCustomerListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_customer_list);
        // The first page holds exactly 50 rows.
        App.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 50);
        // Each list record carries the total count in get__RC, read from the first record of an
        // unfiltered list.
        long total = new ApiServiceFactory().generalApi().getCustomerList(new CustomerReq()).execute().body().get(0).get__RC();
        androidx.core.widget.NestedScrollView scroll = list.findViewById(R.id.nested_scroll_view);
        // Lays the screen out so measured heights are real before computing the scroll end.
        Ui.layout(list);
        // Child height minus viewport height is the largest scroll offset, i.e. the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // After the bottom is reached, a second page must load: with 80 stored customers 80 rows,
        // with 130 stored 100 rows, two pages of 50.
        App.waitUntil(() -> rows.getAdapter().getItemCount() == Math.min(total, 100));
    }
}
