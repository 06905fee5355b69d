/*
 * Drives the shop screens under Robolectric from the definitions tab to the price list, and after
 * each save reads back the prices the service stores. The one test edits a product's levels
 * through the row editor and the calculator, saves the list and checks the levels through prices;
 * it then reopens the list and copies level 1 into level 2 raised by 10 percent. choose taps an
 * entry of the latest list dialog, and screens are chained through Behind.next and
 * App.returnResult in the order a user would cause them. Both the calculator and the copy form are
 * first saved incomplete and must stay open before the valid input goes in.
 */
package cashdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import support.App;
import view.shop.ShopMainActivity;
import view.shop.ShopPriceEdtGrpActivity;
import view.shop.ShopPriceListActivity;
import view.shop.ShopPriceListCalcActivity;
import view.shop.ShopPriceListEdtActivity;

/**
 * Native graphics mode makes Robolectric measure and draw views with real rendering rather than
 * leaving them unmeasured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceListTest {

    /**
     * Fetches the whole price list and scans it for the entry whose ProductId equals productId,
     * compared as strings; returns null when none matches, so callers that chain .get(...) on the
     * result need the product to be listed.
     */
    static JsonObject prices(String productId) {
        for (JsonElement e : Behind.api("SaleApi/GetPriceList", "{}").getAsJsonArray())
            if (productId.equals(e.getAsJsonObject().get("ProductId").getAsString()))
                return e.getAsJsonObject();
        return null;
    }

    /** Picks the entry of the list dialog (dialog.SelectionDialog) shown last. */
    static void choose(int index) {
        // Waits until the newest dialog is an AppCompat AlertDialog and is on screen, so a dialog
        // from an earlier step is not used by mistake.
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's views are laid out before reading the list, because ListView.getChildAt
        // only returns rows that have been laid out.
        Behind.layout(d.getWindow().getDecorView(), null);
        android.widget.ListView items = d.getListView();
        // performItemClick goes through the list's item-click listener with the row view, position
        // and id, as a tap would; index counts from the first visible row.
        items.performItemClick(items.getChildAt(index), index, items.getItemIdAtPosition(index));
        App.waitUntil(() -> true);
    }

    /** A level of one product set by the calculator and saved; then level 1 copied into level 2 plus 10%. */
    @Test
    public void setsALevelWithTheCalculatorAndCopiesItIntoAnother() {
        Behind.check();
        // The first product's main price is expected to be 200,000, as the later Price0 assertion
        // checks.
        List<String> ids = Behind.products(200000, 80000);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ((BottomNavigationView) shop.findViewById(R.id.main_shop_activity_bottom_bar)).setSelectedItemId(R.id.shopDefinitionsFragment);
        App.waitUntil(() -> true);
        Behind.layout(shop, null);
        View item = App.withText(shop.getWindow().getDecorView(), shop.getString(R.string.price_list));
        assertNotNull("the price list entry", item);
        // Climbs from the label to its nearest clickable ancestor, since the text view itself may
        // not take clicks; item is kept and clicked again later to reopen the list.
        while (!item.isClickable())
            item = (View) item.getParent();
        item.performClick();
        // One-slot holder: started[0] is read right after each Behind.next call, before the next
        // call reuses the slot, and is then handed to App.returnResult.
        Intent[] started = new Intent[1];
        ShopPriceListActivity list = Behind.next(shop, ShopPriceListActivity.class, started);
        RecyclerView rows = list.findViewById(R.id.recycler_price_list);
        App.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Behind.layout(list, "price-list");

        // the first product's editor, through the adapter's own click (expand, then edit)
        View name = App.withText(rows, "Item " + ids.get(0));
        assertNotNull(name);
        View row = name;
        // Climbs to the view that is a direct child of the RecyclerView, the row that the
        // adapter's click listener is attached to.
        while (row.getParent() != rows)
            row = (View) row.getParent();
        row.performClick();
        Behind.layout(list, null);
        row.findViewById(R.id.price_list_edit_linear).performClick();
        ShopPriceListEdtActivity edit = Behind.next(list, ShopPriceListEdtActivity.class, started);
        Intent editIntent = started[0];

        // level 1 by the calculator: the main price (200,000) less 25 percent
        ((TextInputLayout) edit.findViewById(R.id.shop_price_list_edt_amount_one_edt).getParent().getParent()).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ShopPriceListCalcActivity calc = Behind.next(edit, ShopPriceListCalcActivity.class, started);
        Intent calcIntent = started[0];
        // the harmless mistake: saving it empty is refused, nothing is written into the level
        calc.findViewById(R.id.shop_price_list_calc_save_txt).performClick();
        assertFalse(calc.isFinishing());
        calc.findViewById(R.id.shop_price_list_calc_src_edt).performClick();
        // First entry of the source picker; with the first radio button and 25 entered, the result
        // must be 150,000, as asserted after returning.
        choose(0);
        ((RadioButton) calc.findViewById(R.id.shop_price_list_calc_first_rbtn)).setChecked(true);
        ((EditText) calc.findViewById(R.id.shop_price_list_calc_amount_edt)).setText("25");
        Behind.layout(calc, "calculator");
        calc.findViewById(R.id.shop_price_list_calc_save_txt).performClick();
        App.returnResult(calc, edit, calcIntent);
        // Traces the calculator result: 200,000 less 25 percent (50,000) gives 150,000, shown with
        // a thousands separator.
        assertEquals("150,000", Behind.text(edit, R.id.shop_price_list_edt_amount_one_edt));
        ((EditText) edit.findViewById(R.id.shop_price_list_edt_amount_three_edt)).setText("175000");
        edit.findViewById(R.id.shop_price_list_edt_save_txt).performClick();
        App.returnResult(edit, list, editIntent);

        // a search after the edit still shows the edited product with its id
        list.findViewById(R.id.img_search).performClick();
        ((EditText) list.findViewById(R.id.edt_search)).setText(ids.get(0));
        Behind.layout(list, null);
        assertNotNull("the edited row keeps its product id", App.withText(rows, ids.get(0)));

        // Nothing is asserted in storage before this save of the whole list; the three levels are
        // read back only after the list finishes.
        list.findViewById(R.id.txt_save).performClick();
        App.waitUntil(list::isFinishing);
        JsonObject saved = prices(ids.get(0));
        assertEquals(150000, saved.get("Price1").getAsLong());
        assertEquals(175000, saved.get("Price3").getAsLong());
        assertEquals(200000, saved.get("Price0").getAsLong());

        // copy level 1 into level 2, 10 percent up, from the list opened again
        item.performClick();
        ShopPriceListActivity again = Behind.next(shop, ShopPriceListActivity.class, started);
        RecyclerView rows2 = again.findViewById(R.id.recycler_price_list);
        App.waitUntil(() -> rows2.getAdapter() != null && rows2.getAdapter().getItemCount() > 0);
        again.findViewById(R.id.img_copy_grp).performClick();
        ShopPriceEdtGrpActivity copy = Behind.next(again, ShopPriceEdtGrpActivity.class, started);
        Intent copyIntent = started[0];
        copy.findViewById(R.id.edt_price_grp_src_edt).performClick();
        // Entry 1 of the first picker is the source level and entry 2 of the second the
        // destination, matching level 1 into level 2.
        choose(1);
        copy.findViewById(R.id.edt_price_grp_dest_edt).performClick();
        choose(2);
        ((EditText) copy.findViewById(R.id.edt_price_grp_amount_edt)).setText("10");
        // the harmless mistake: no kind of change is chosen, nothing is sent
        copy.findViewById(R.id.edt_price_grp_save_txt).performClick();
        App.waitUntil(() -> true);
        assertFalse(copy.isFinishing());
        // Until a valid save, the stored level 2 of the first product must still be 0.
        assertEquals(0, prices(ids.get(0)).get("Price2").getAsLong());
        ((RadioButton) copy.findViewById(R.id.edt_product_price_grp_third_rbtn)).setChecked(true);
        Behind.layout(copy, "copy-level");
        copy.findViewById(R.id.edt_price_grp_save_txt).performClick();
        App.waitUntil(copy::isFinishing);
        // 150,000 plus 10 percent (15,000) gives 165,000; the second product, whose level 1 this
        // test never edited, must keep level 2 at 0.
        assertEquals(165000, prices(ids.get(0)).get("Price2").getAsLong());
        assertEquals(0, prices(ids.get(1)).get("Price2").getAsLong());
        // the list reloads the copied levels, so saving it all keeps the copy
        RecyclerView.Adapter<?> shown = rows2.getAdapter();
        App.returnResult(copy, again, copyIntent);
        App.waitUntil(() -> rows2.getAdapter() != shown);
        again.findViewById(R.id.txt_save).performClick();
        App.waitUntil(again::isFinishing);
        assertEquals(165000, prices(ids.get(0)).get("Price2").getAsLong());
    }
}
