/*
 * Drives the product-group screens under Robolectric, checking each result both on screen and,
 * where needed, through the sale service. groups() opens the store hub and follows its group row
 * to the group list. add() opens the add screen from that list, types a name and saves. The first
 * test adds two groups, narrows them by search, renames one through its edit screen and deletes
 * the other from its row menu. The second test checks that a blank name, a repeated name and a
 * group that still holds a product are each refused while the screen or row stays.
 */
package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import constants.StaticManagerCloud;
import support.App;
import view.store.StoreAddProductGrp;
import view.store.StoreMainActivity;
import view.store.StoreProductGrpList;

/** Product groups, from the store hub's group row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupsTest {

    /**
     * Builds a fresh hub for each call. Screens.click performs the click, and Screens.next waits
     * for the started intent, asserts that it targets the group list and builds that activity from
     * the intent.
     */
    static StoreProductGrpList groups() {
        Behind.check();
        StoreMainActivity hub = Robolectric.buildActivity(StoreMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        Screens.click(hub.findViewById(R.id.lin_product_group));
        return Screens.next(hub, StoreProductGrpList.class).activity;
    }

    /**
     * Returns the child without delivering it. Callers call deliver() once a save is expected to
     * succeed, and they inspect the still-open screen when it should be refused.
     */
    static App.Child<StoreAddProductGrp> add(StoreProductGrpList list, String name) {
        Screens.click(list.findViewById(R.id.float_btn));
        App.Child<StoreAddProductGrp> add = Screens.next(list, StoreAddProductGrp.class);
        ((EditText) add.activity.findViewById(R.id.product_group_define_name_edt)).setText(name);
        Screens.click(add.activity.findViewById(R.id.product_group_define_save_view));
        return add;
    }

    @Test
    public void addSearchRenameAndDeleteGroups() throws Exception {
        StoreProductGrpList list = groups();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Each add is followed by rowWith, which re-lays out the list and polls until some row's
        // texts contain the name, so the next step starts from a list that shows it.
        add(list, "UT-G Drinks").deliver();
        Screens.rowWith(rows, "UT-G Drinks");
        add(list, "UT-G Snacks").deliver();
        Screens.rowWith(rows, "UT-G Snacks");

        // search narrows the loaded list once the typing stops
        Screens.click(list.findViewById(R.id.img_search));
        ((EditText) list.findViewById(R.id.edt_search)).setText("snack");
        // Screens.after idles the main looper for the search delay plus 50 ms, so the delayed
        // search has run by the time the rows are read.
        Screens.after(StaticManagerCloud.searchDelay + 50);
        List<String> shown = Screens.rows(rows);
        assertTrue(shown.toString(), shown.stream().anyMatch(r -> r.contains("UT-G Snacks")));
        // "snack" matches "UT-G Snacks" only if the search ignores case, and "UT-G Drinks" must be
        // filtered out.
        assertFalse(shown.toString(), shown.stream().anyMatch(r -> r.contains("UT-G Drinks")));
        Behind.layout(list, "groups");
        ((EditText) list.findViewById(R.id.edt_search)).setText("");
        // Clears the search and lets the same delay pass, so the full list is back and the Drinks
        // row can be found below.
        Screens.after(StaticManagerCloud.searchDelay + 50);

        // a row opens its edit screen: the code shown and locked, the name renamed
        Screens.click(Screens.rowWith(rows, "UT-G Drinks").findViewById(R.id.lin_main));
        App.Child<StoreAddProductGrp> edit = Screens.next(list, StoreAddProductGrp.class);
        EditText code = edit.activity.findViewById(R.id.product_group_define_code_edt);
        assertFalse(code.isEnabled());
        // The code was filled in when the group was created, so the edit screen must show a
        // non-empty, locked code.
        assertFalse(code.getText().toString().isEmpty());
        EditText name = edit.activity.findViewById(R.id.product_group_define_name_edt);
        assertEquals("UT-G Drinks", name.getText().toString());
        name.setText("UT-G Beverages");
        Screens.click(edit.activity.findViewById(R.id.product_group_define_save_view));
        edit.deliver();
        String row = Screens.texts(Screens.rowWith(rows, "UT-G Beverages"));
        // The renamed row still shows the same code as the edit screen, so saving the rename kept
        // the group and did not create a new one.
        assertTrue(row, row.contains(code.getText().toString()));
        assertFalse(Screens.rows(rows).toString().contains("UT-G Drinks"));

        // the row's menu: delete
        Screens.click(Screens.rowWith(rows, "UT-G Snacks").findViewById(R.id.img_more));
        // Picks the second popup entry, the delete action, and then polls until no row mentions
        // Snacks.
        Screens.menu(1);
        App.waitUntil(() -> !Screens.rows(rows).toString().contains("UT-G Snacks"));
        assertTrue(Screens.rows(rows).toString().contains("UT-G Beverages"));
    }

    @Test
    public void aGroupNeedsANameOfItsOwn() throws Exception {
        StoreProductGrpList list = groups();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // no name: the screen stays and marks the field
        App.Child<StoreAddProductGrp> add = add(list, "");
        // With an empty name the save is refused on the spot, so the activity is not finishing and
        // the name layout carries an error.
        assertFalse(add.activity.isFinishing());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout)
                add.activity.findViewById(R.id.product_group_define_name_layout)).getError());
        // The refused screen is closed by hand so it does not stay open under the next add.
        add.activity.finish();

        add(list, "UT-G Tools").deliver();
        Screens.rowWith(rows, "UT-G Tools");
        // the same name again: refused, the screen stays with the server's reason
        App.Child<StoreAddProductGrp> again = add(list, "ut-g  tools");
        App.waitUntil(() -> Screens.texts(again.activity.getWindow().getDecorView()).contains("exists"));
        assertFalse(again.activity.isFinishing());
        // Exactly one Tools row remains, so the refused save added nothing.
        assertEquals(1, Screens.rows(rows).stream().filter(r -> r.contains("UT-G Tools")).count());
        again.activity.finish();

        // a group that holds a product stays; the list says why
        app.service.ShopService shop = new app.service.ApiServiceFactory().saleApi();
        models.shop.UnitModel unit = new models.shop.UnitModel();
        unit.setName("UT-G unit " + System.nanoTime());
        shop.insertUnit(unit).execute();
        models.shop.ProductModel p = new models.shop.ProductModel();
        p.setId("UTG" + System.nanoTime());
        p.setName("UT-G held product");
        p.setTaxTypeCode(1);
        p.setBarcodes(new java.util.ArrayList<>());
        // Looks up the server codes by exact name. There is no break, so the last match wins, and
        // with no match the code is simply not set.
        for (models.ItemModel g : shop.getProductGroupList(new models.general.FilterModel()).execute().body())
            if (g.getName().equals("UT-G Tools"))
                p.setCodeGroup(g.getCode());
        for (models.shop.UnitModel u : shop.getUnitList(new models.general.FilterModel()).execute().body())
            if (u.getName().equals(unit.getName()))
                p.setUnitCode(u.getCode());
        // The product must really exist before the delete is tried, or the refusal below would
        // have no reason.
        assertTrue(shop.insertProduct(p).execute().body().isResult());
        Screens.click(Screens.rowWith(rows, "UT-G Tools").findViewById(R.id.img_more));
        // Second menu entry, delete. The refusal shows up as a dialog rather than as a removed
        // row.
        Screens.menu(1);
        App.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        String said = Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog gives the reason with the count of products the group holds, one here, and
        // the row stays in the list.
        assertTrue(said, said.contains("holds 1 product"));
        assertTrue(Screens.rows(rows).toString().contains("UT-G Tools"));
    }
}
