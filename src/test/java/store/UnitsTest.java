/*
 * Drives the unit-of-measure screens under Robolectric. Units are listed in a dialog the hub
 * shows, and each one is added or edited on its own screen. addUnit() opens the dialog, adds a
 * unit through its add button and waits until the dialog lists the name. stored() reads a unit
 * back from the service by exact name. The first test adds, renames, reopens and deletes units and
 * checks each step in both the dialog and the service. The second checks that a blank name and a
 * repeated name are refused.
 */
package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.service.ApiServiceFactory;
import models.general.FilterModel;
import models.shop.UnitModel;
import support.App;
import view.store.StoreAddProductUnit;
import view.store.StoreMainActivity;

/** The units of measure, from the store hub's unit row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnitsTest {

    /**
     * Each test gets its own hub, built after Behind.check().
     */
    private static StoreMainActivity hub() {
        Behind.check();
        StoreMainActivity hub = Robolectric.buildActivity(StoreMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        return hub;
    }

    private static View openUnits(StoreMainActivity hub) {
        Screens.click(hub.findViewById(R.id.lin_product_unit));
        // Returns the view of the newest shown dialog fragment once it has been laid out.
        return Screens.dialog(hub);
    }

    private static void addUnit(StoreMainActivity hub, String name, String decimals) {
        View dialog = openUnits(hub);
        Screens.click(dialog.findViewById(R.id.fml_list_fab));
        App.Child<StoreAddProductUnit> add = Screens.next(hub, StoreAddProductUnit.class);
        ((EditText) add.activity.findViewById(R.id.edt_unit_name)).setText(name);
        ((EditText) add.activity.findViewById(R.id.edt_unit_decimal)).setText(decimals);
        Screens.click(add.activity.findViewById(R.id.txt_save));
        add.deliver();
        // Waits until the dialog's laid-out titles include the new name, so the next step sees the
        // unit listed.
        Screens.dialog(hub, d -> Screens.titles(d).contains(name));
    }

    private static UnitModel stored(String name) throws Exception {
        FilterModel filter = new FilterModel();
        filter.setPageNo(-1);
        // The filter's page number is set to -1 before the whole unit list is fetched. The method
        // returns the first exact name match, or null.
        List<UnitModel> units = new ApiServiceFactory().saleApi().getUnitList(filter).execute().body();
        for (UnitModel u : units)
            if (u.getName().equals(name))
                return u;
        return null;
    }

    @Test
    public void addEditAndDeleteUnits() throws Exception {
        StoreMainActivity hub = hub();
        addUnit(hub, "UT-Box", "0");
        addUnit(hub, "UT-Kilo", "3");
        View dialog = Screens.dialog(hub);
        List<String> titles = Screens.titles(dialog);
        assertTrue(titles.toString(), titles.contains("UT-Box") && titles.contains("UT-Kilo"));
        // Lays out the whole dialog window after both new units are listed.
        Behind.layout(dialog.getRootView(), "units");

        // pick a unit: its edit screen, filled; rename and change the decimals
        Screens.click(Screens.row(dialog, "UT-Kilo"));
        App.Child<StoreAddProductUnit> edit = Screens.next(hub, StoreAddProductUnit.class);
        EditText name = edit.activity.findViewById(R.id.edt_unit_name);
        EditText decimals = edit.activity.findViewById(R.id.edt_unit_decimal);
        assertEquals("UT-Kilo", name.getText().toString());
        assertEquals("3", decimals.getText().toString());
        name.setText("UT-Kilogram");
        decimals.setText("2");
        Screens.click(edit.activity.findViewById(R.id.txt_save));
        edit.deliver();
        Screens.dialog(hub, d -> Screens.titles(d).contains("UT-Kilogram"));
        // The service holds the new decimal count, and the old name has no unit, so the save
        // renamed the unit rather than adding one.
        assertEquals(2, stored("UT-Kilogram").getDecimalCount());
        assertNull(stored("UT-Kilo"));

        // the row's menu: edit shows the unit as stored (decimals too); closing changes nothing
        dialog = Screens.dialog(hub);
        Screens.click(Screens.row(dialog, "UT-Kilogram").findViewById(R.id.fml_item_menu));
        // The first menu entry opens the edit screen, which must show the stored decimal count.
        // Closing it delivers the screen without saving.
        Screens.menu(0);
        edit = Screens.next(hub, StoreAddProductUnit.class);
        assertEquals("2", ((EditText) edit.activity.findViewById(R.id.edt_unit_decimal)).getText().toString());
        Screens.click(edit.activity.findViewById(R.id.img_close));
        edit.deliver();

        // the row's menu: delete
        dialog = Screens.dialog(hub);
        View row = Screens.row(dialog, "UT-Box");
        Screens.click(row.findViewById(R.id.fml_item_menu));
        // The second menu entry deletes the unit.
        Screens.menu(1);
        App.waitUntil(() -> {
            // The lambda cannot throw checked exceptions, so a failed service call is rethrown
            // unchecked and fails the wait instead of counting as not deleted.
            try {
                return stored("UT-Box") == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The dialog must drop Box while still listing Kilogram, so only the chosen unit went
        // away.
        Screens.dialog(hub, d -> !Screens.titles(d).contains("UT-Box") && Screens.titles(d).contains("UT-Kilogram"));
    }

    @Test
    public void aUnitNeedsANameAndANewName() throws Exception {
        StoreMainActivity hub = hub();
        View dialog = openUnits(hub);
        Screens.click(dialog.findViewById(R.id.fml_list_fab));
        App.Child<StoreAddProductUnit> add = Screens.next(hub, StoreAddProductUnit.class);
        // no name: the screen stays and says so, nothing is sent
        Screens.click(add.activity.findViewById(R.id.txt_save));
        // A save with no name stays on the screen and puts an error on the name layout.
        assertFalse(add.activity.isFinishing());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout)
                add.activity.findViewById(R.id.lay_unit_name)).getError());

        addUnit(hub, "UT-Pack", "0");
        // the same name again: the server refuses, the screen stays with its message
        dialog = Screens.dialog(hub);
        Screens.click(dialog.findViewById(R.id.fml_list_fab));
        add = Screens.next(hub, StoreAddProductUnit.class);
        ((EditText) add.activity.findViewById(R.id.edt_unit_name)).setText(" ut-pack ");
        Screens.click(add.activity.findViewById(R.id.txt_save));
        StoreAddProductUnit screen = add.activity;
        // The refusal comes back as a toast. The test waits for it, checks that it mentions
        // "exists" and that the add screen is still open.
        App.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("exists"));
        assertFalse(screen.isFinishing());
    }
}
