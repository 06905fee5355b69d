/*
 * Drives the report screens under Robolectric the way a user taps them. Each test opens the
 * category list, then a category's sub-list, then a report's parameter form. It fills the
 * parameters, picks a report type and taps accept, then parses the strings out of the PDF that
 * appears in the app's cache "temp" folder. Test data (customer groups, customers, or a unit,
 * product group and product) is inserted first through the app's Retrofit services, with every
 * name prefixed by the per-test tag so text searches match only this run's rows. Rows exist only
 * after a measure and layout pass, so every helper that looks up a view holder or child row calls
 * layOut first.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.service.ApiServiceFactory;
import app.service.GeneralApi;
import app.service.ShopService;
import models.ItemModel;
import models.general.CustomerGroupModel;
import models.general.CustomerModel;
import models.general.ResultModel;
import models.shop.ProductModel;
import models.shop.UnitModel;
import retrofit2.Response;
import support.App;
import view.report.ReportMainActivity;
import view.report.ReportParameterActivity;
import view.report.ReportSubGroupActivity;

/**
 * The online report job: the report categories, a category's reports, the parameter form and the
 * PDF that the app writes and hands to the print service, over customers made by the customer job.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Per-test prefix: "R" followed by the nanosecond clock taken modulo 10^9 and written in base
     * 36, which is at most six digits because 36^6 is about 2.18 billion. For example, a remainder
     * of 35 gives "Rz".
     */
    private String tag;

    /**
     * Runs before every test, so each screen and service call below comes after the login check,
     * and each test gets a fresh tag.
     */
    @Before
    public void behindLogIn() {
        App.loginBehindCheck();
        tag = "R" + Long.toString(System.nanoTime() % 1_000_000_000L, 36);
    }

    @Test
    public void runsTheCustomerReportWithItsParametersAndGetsItsPdf() throws Exception {
        // Alpha and Beta fit every filter set below. Gamma differs only by the supplier flag and
        // Delta only by its group, so the assertions show that both the group field and the check
        // box narrow the rows.
        long group = insertGroup(tag + " group");
        long other = insertGroup(tag + " other");
        insertCustomer(tag + " Alpha", group, true);
        insertCustomer(tag + " Beta", group, true);
        insertCustomer(tag + " Gamma", group, false);
        insertCustomer(tag + " Delta", other, true);

        ReportParameterActivity form = openCustomerForm();
        // Parameter 0 takes the tag and parameter 1 is a combo chosen from its list. Parameter 3
        // is the check box, and parameter 2 is left empty.
        setText(param(form, 0), tag);
        pickCombo(form, param(form, 1), tag + " group");
        ((MaterialCheckBox) param(form, 3)).setChecked(true);
        // Position 0 is the first entry in the report-type dialog's list.
        pickType(form, 0);
        form.findViewById(R.id.report_parameter_accept_lin).performClick();

        File pdf = waitForPdf(form);
        List<String> text = pdfText(pdf);
        assertTrue(text.toString(), text.contains(tag + " Alpha"));
        assertTrue(text.toString(), text.contains(tag + " Beta"));
        // Searched in the joined text without the tag, so no string holding Gamma or Delta may
        // appear at all.
        assertFalse(text.toString(), text.toString().contains("Gamma"));
        assertFalse(text.toString(), text.toString().contains("Delta"));
        // Must be one whole string drawn by a Tj operator, and it matches the two customers kept.
        assertTrue(text.toString(), text.contains("2 rows"));
    }

    @Test
    public void aFormWithoutTypeOrWithAWrongNumberGetsNoPdf() throws Exception {
        long group = insertGroup(tag + " group");
        insertCustomer(tag + " One", group, false);
        insertCustomer(tag + " Two", group, false);
        ReportParameterActivity form = openCustomerForm();

        // no report type chosen: the field shows its error and nothing is asked of the server
        form.findViewById(R.id.report_parameter_accept_lin).performClick();
        // The condition is already true, so this call only separates the click from the checks
        // that follow; the same pattern appears after other clicks below.
        App.waitUntil(() -> true);
        // The type field's enclosing TextInputLayout must carry an error, and the cache folder
        // must hold no PDF.
        assertNotNull(layoutOf(form.findViewById(R.id.report_parameter_type_txt)).getError());
        assertNull(newestPdf(form));

        // a code that is not a number: the server's refusal is shown and no file is written
        setText(param(form, 2), "abc");
        pickType(form, 0);
        form.findViewById(R.id.report_parameter_accept_lin).performClick();
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && messageOf(ShadowDialog.getLatestDialog()).contains("abc"));
        assertNull(newestPdf(form));
    }

    @Test
    public void theProductReportPrintsEachProductsUnit() throws Exception {
        ShopService shop = new ApiServiceFactory().saleApi();
        UnitModel unit = new UnitModel();
        unit.setName(tag);
        ItemModel group = new ItemModel();
        group.setName(tag + " group");
        ProductModel product = new ProductModel();
        product.setId(tag);
        product.setName(tag + " Cola");
        product.setTaxTypeCode(1);
        // Each insert's return value is parsed as the new row's code and set on the product, so
        // the product refers to this run's unit and group. A non-numeric return value makes
        // parseLong throw.
        product.setUnitCode(Long.parseLong(shop.insertUnit(unit).execute().body().getReturnValue()));
        product.setCodeGroup(Long.parseLong(shop.insertProductGroup(group).execute().body().getReturnValue()));
        assertTrue(shop.insertProduct(product).execute().body().isResult());

        // This report is expected to have three parameters; only its first, the name filter, is
        // filled.
        ReportParameterActivity form = openForm("گزارش انبار", "فهرست کالا", 3);
        setText(param(form, 0), tag);
        pickType(form, 0);
        form.findViewById(R.id.report_parameter_accept_lin).performClick();
        List<String> text = pdfText(waitForPdf(form));
        // The unit's name is the bare tag, so a PDF string exactly equal to the tag can only come
        // from the unit column.
        assertTrue("the unit column: " + text, text.contains(tag));
    }

    // ---- the screens ---------------------------------------------------------------------------

    /** From the report categories to the accounting category's customer report, as a user taps. */
    private ReportParameterActivity openCustomerForm() {
        // The form for this report is expected to have four parameter rows.
        return openForm("گزارش حسابداری", "اشخاص با شرط", 4);
    }

    /** From the report categories to the category's report with its count of parameters, as a user taps. */
    private ReportParameterActivity openForm(String category, String report, int count) {
        // Builds the main activity and waits for the category list to get its adapter. It then
        // taps the category row, and App.next hands back the sub-group screen it started. Only the
        // first group row's inner list is searched for the report, so the report must sit in that
        // first group. The method finally waits for the parameter list's adapter and asserts its
        // row count before returning the form.
        ReportMainActivity main = Robolectric.buildActivity(ReportMainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.report_main_recycler);
        App.waitUntil(() -> categories.getAdapter() != null);
        clickRow(categories, category);
        ReportSubGroupActivity sub = App.next(ReportSubGroupActivity.class);
        RecyclerView groups = sub.findViewById(R.id.activity_report_sub_group_recycler);
        layOut(sub.getWindow().getDecorView());
        RecyclerView children = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_list_recycler);
        clickRow(children, report);
        ReportParameterActivity form = App.next(ReportParameterActivity.class);
        RecyclerView params = form.findViewById(R.id.report_parameter_recycler);
        App.waitUntil(() -> params.getAdapter() != null);
        layOut(form.getWindow().getDecorView());
        assertEquals(count, params.getAdapter().getItemCount());
        return form;
    }

    /** The input of the parameter row: its text field or check box. */
    private static View param(ReportParameterActivity form, int position) {
        // Lays out again on every call, because findViewHolderForAdapterPosition returns null for
        // a row that has not been laid out; a row below the 2160-pixel height would still be null.
        // A row holding a check box returns the box; any other row returns its EditText.
        RecyclerView params = form.findViewById(R.id.report_parameter_recycler);
        layOut(form.getWindow().getDecorView());
        View row = params.findViewHolderForAdapterPosition(position).itemView;
        View input = App.find(row, MaterialCheckBox.class);
        return input != null ? input : App.find(row, EditText.class);
    }

    private static void setText(View field, String text) {
        ((EditText) field).setText(text);
    }

    private static void pickCombo(ReportParameterActivity form, View field, String name) {
        // The click opens a DialogFragment that is looked up under ReportParameterActivity's class
        // name. After the row is tapped, the field must show the chosen name exactly.
        field.performClick();
        App.waitUntil(() -> true);
        DialogFragment list = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag(ReportParameterActivity.class.getName());
        assertNotNull(list);
        layOut(list.getDialog().getWindow().getDecorView());
        clickRow(App.find(list.getView(), RecyclerView.class), name);
        App.waitUntil(() -> true);
        assertEquals(name, ((EditText) field).getText().toString());
    }

    private static void pickType(ReportParameterActivity form, int which) {
        form.findViewById(R.id.report_parameter_type_txt).performClick();
        App.waitUntil(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks through the list with a null view, passing the same number as both position and
        // id.
        dialog.getListView().performItemClick(null, which, which);
        App.waitUntil(() -> true);
    }

    private static void clickRow(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, and the first whose text contains
        // the given string is clicked, so a shorter string can match a longer name. If no row
        // matches, the test fails.
        layOut(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                row.performClick();
                App.waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean hasText(View v, String text) {
        // Depth-first search over the view tree, matching by substring.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasText(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    private static void layOut(View root) {
        // Idling the main looper before layout runs pending adapter updates, and idling after runs
        // work posted during layout. The fixed exact size of 1080 by 2160 pixels decides which
        // rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextInputLayout layoutOf(View field) {
        // Walks up the parent chain and stops when a parent is not a View, as at the view root.
        for (View v = field; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v instanceof TextInputLayout)
                return (TextInputLayout) v;
        throw new AssertionError("no TextInputLayout around the field");
    }

    private static String messageOf(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // An empty string makes a containment check fail instead of throwing when the dialog has
        // no message view.
        return message == null ? "" : message.getText().toString();
    }


    // ---- the file ------------------------------------------------------------------------------

    private static File newestPdf(ReportParameterActivity form) {
        // listFiles returns null when the folder is missing, so the result is null both then and
        // when it holds no PDF. The >= test means a later file in the listing wins a tie on
        // modification time.
        File[] files = new File(form.getCacheDir(), "temp").listFiles((d, n) -> n.endsWith(".pdf"));
        File newest = null;
        if (files != null)
            for (File f : files)
                if (newest == null || f.lastModified() >= newest.lastModified())
                    newest = f;
        return newest;
    }

    private static File waitForPdf(ReportParameterActivity form) {
        // The one-element array lets the lambda keep the file it found, since a lambda cannot
        // assign a local variable.
        File[] found = new File[1];
        App.waitUntil(() -> (found[0] = newestPdf(form)) != null);
        return found[0];
    }

    /** The strings the PDF's pages show, in order. */
    private static List<String> pdfText(File file) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so binary content never fails to decode.
        // The first checks are for the PDF 1.4 header and the end-of-file marker.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.trim().endsWith("%%EOF"));
        List<String> out = new ArrayList<>();
        // Captures the operand of each literal string directly followed by " Tj", allowing
        // backslash escapes inside and stopping at the first unescaped ")". Each backslash pair is
        // then replaced by its second character; for example, the raw operand a\)b becomes "a)b".
        // Strings drawn with TJ arrays are not read.
        Matcher m = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\) Tj").matcher(pdf);
        while (m.find())
            out.add(m.group(1).replaceAll("\\\\(.)", "$1"));
        return out;
    }

    // ---- data made by the customer jobs, through the app's service ---------------------------------

    private static GeneralApi api() {
        // A new factory on every call; nothing is cached between calls.
        return new ApiServiceFactory().generalApi();
    }

    private static long insertGroup(String name) throws IOException {
        CustomerGroupModel group = new CustomerGroupModel();
        group.setName(name);
        Response<ResultModel> r = api().insertCustomerGroup(group).execute();
        assertTrue(r.isSuccessful());
        // The return value is parsed as the new group's code and fed to insertCustomer.
        return Long.parseLong(r.body().getReturnValue());
    }

    private static void insertCustomer(String name, long group, boolean supplier) throws IOException {
        CustomerModel c = new CustomerModel();
        // The value from getMaxCustomerCode is used directly as the new customer's code, and it is
        // fetched anew for each insert.
        c.setCode(Long.parseLong(api().getMaxCustomerCode().execute().body()));
        c.setName(name);
        c.setCustomerGroupCode(group);
        c.setCustomer(true);
        c.setSupplier(supplier);
        c.setTafsilCode(-1);
        c.setTafsilGroupCode(1L);
        Response<ResultModel> r = api().insertCustomer(c).execute();
        // On failure, the message is the server's error body text.
        assertTrue(r.errorBody() == null ? "" : r.errorBody().string(), r.isSuccessful());
    }
}
