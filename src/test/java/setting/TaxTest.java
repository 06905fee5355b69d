/*
 * Tests creating a value-added tax from general settings. The list dialog's add button opens the
 * tax screen, which refuses to save without rate rows, then takes two rows through addRate and one
 * ticked document type. After saving, the test checks that the list dialog shows the new name and
 * reopens it. It expects both rows, the ticked type, and a rate row that opens filled for editing.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.App;
import view.setting.SettingAddTaxValidationActivity;
import view.setting.SettingGeneralActivity;
import view.setting.SettingMainActivity;
import view.setting.SettingTaxActivity;

/** VAT and toll: a new tax with two rate rows and a sale document type, listed and opened again. */
@RunWith(RobolectricTestRunner.class)
public class TaxTest {

    private static void addRate(SettingTaxActivity tax, String from, String taxPercent, String tollPercent) {
        // Tapping the add row must start SettingAddTaxValidationActivity; Ui.next checks that and
        // builds the screen from the intent.
        Ui.tap(tax.findViewById(R.id.setting_tax_add_tax_lin));
        App.Child<SettingAddTaxValidationActivity> row = Ui.next(tax, SettingAddTaxValidationActivity.class);
        ((EditText) row.activity.findViewById(R.id.setting_add_tax_valid_edt)).setText(from);
        ((EditText) row.activity.findViewById(R.id.setting_add_tax_edt)).setText(taxPercent);
        ((EditText) row.activity.findViewById(R.id.setting_add_toll_edt)).setText(tollPercent);
        Ui.tap(row.activity.findViewById(R.id.setting_add_tax_save_txt));
        // deliver on the App.Child is called after save; the test then counts one rate row per
        // addRate call.
        row.deliver();
    }

    @Test
    public void newTaxWithTwoRatesIsListedAndOpensAgain() {
        App.loginBehindCheck();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.general_setting));
        SettingGeneralActivity general = Ui.next(main, SettingGeneralActivity.class).activity;
        Ui.tap(general, general.getString(R.string.setting_value_added));
        // The add button is the floating action button inside the list dialog that the value-added
        // row opens.
        Ui.tap(Ui.dialog(general).findViewById(R.id.fml_list_fab));
        App.Child<SettingTaxActivity> add = Ui.next(general, SettingTaxActivity.class);
        SettingTaxActivity tax = add.activity;
        RecyclerView types = tax.findViewById(R.id.setting_tax_checkbox_recycler);
        // Polls until the document-type list has at least one item, since a type is ticked from it
        // below.
        App.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);

        // Makes the name unique per run: nanoTime % 100000 keeps the last five digits, so a
        // nanoTime ending in 123456789 gives 56789.
        String name = "مالیات " + System.nanoTime() % 100000;
        ((EditText) tax.findViewById(R.id.setting_tax_header_title_edt)).setText(name);
        Ui.tap(tax.findViewById(R.id.setting_tax_toolbar_save_txt));
        // Saving with a title but no rate rows must show a dialog and keep the screen open;
        // dismissing the dialog clears the way for adding rows.
        assertNotNull("a tax without rate rows is refused", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(tax.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        addRate(tax, "1405/01/01", "9", "1");
        addRate(tax, "1405/07/01", "10", "0");
        Ui.layout(tax, "tax");
        assertNotNull(Ui.text(types, "برگشت از فروش"));
        // One label must be listed and another absent, since only the sale document types belong
        // here.
        assertNull("the sale document types only", Ui.text(types, "فاکتور خرید"));
        RecyclerView rates = tax.findViewById(R.id.setting_tax_list_recycler);
        assertEquals(2, rates.getAdapter().getItemCount());
        // The CheckBox that App.find returns is the type that must come back ticked when the tax
        // is reopened.
        CheckBox firstType = App.find(types, CheckBox.class);
        firstType.setChecked(true);
        Ui.tap(tax.findViewById(R.id.setting_tax_toolbar_save_txt));
        add.deliver();
        // The tax screen must end with RESULT_OK after its save.
        assertEquals(Activity.RESULT_OK, shadowOf(tax).getResultCode());

        // the list shows it; picking it opens the tax with its rows and document type
        View dialog = Ui.dialog(general);
        // Polls until the dialog, looked up afresh on each check, shows the new name.
        App.waitUntil(() -> Ui.text(Ui.dialog(general), name) != null);
        Ui.tap(Ui.dialog(general), name);
        SettingTaxActivity again = Ui.next(general, SettingTaxActivity.class).activity;
        EditText title = again.findViewById(R.id.setting_tax_header_title_edt);
        App.waitUntil(() -> name.contentEquals(title.getText()));
        RecyclerView rates2 = again.findViewById(R.id.setting_tax_list_recycler);
        assertEquals(2, rates2.getAdapter().getItemCount());
        Ui.layout(again, null);
        RecyclerView types2 = again.findViewById(R.id.setting_tax_checkbox_recycler);
        assertTrue("the ticked document type is kept", App.find(types2, CheckBox.class).isChecked());
        // tapping a rate row opens it, filled, for editing
        Ui.tap(again, again.getString(R.string.valid_from) + again.getString(R.string.two_points) + "1405/07/01");
        EditText rate = Ui.next(again, SettingAddTaxValidationActivity.class).activity.findViewById(R.id.setting_add_tax_edt);
        // A tax percent of 10 shows that the second row opened with its saved values.
        assertEquals("10", rate.getText().toString());
        assertNotNull(dialog);
    }
}
