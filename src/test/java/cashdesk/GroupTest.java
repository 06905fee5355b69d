/*
 * Tests product groups: making a group from chosen products, editing it, deleting it through the
 * row menu, and paging through the product picker. Screens are driven by clicks on views found
 * through their shown text. Behind.next and App.returnResult carry each started intent and its
 * result between parent and child screens, and group checks each change on the server. clickRow
 * and list find views inside a row or a popup, while toEnd and reload drive the picker's scroll
 * paging and its clear icon.
 */
package cashdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import support.App;
import view.shop.ShopMainActivity;
import view.shop.ShopProductGroupAddProduct;
import view.shop.ShopProductGroupingDefinition;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupTest {

    /** The stored group's product ids, or null when no group has the name. */
    static List<String> group(String name) {
        // Reads the server's groups and matches one by name. Product ids keep the server's order,
        // which the list equality checks below depend on.
        for (JsonElement e : Behind.api("SaleApi/GetLocalProductGroupList", "{}").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            if (!name.equals(g.get("GroupName").getAsString()))
                continue;
            List<String> ids = new ArrayList<>();
            for (JsonElement p : g.getAsJsonArray("Products"))
                ids.add(p.getAsJsonObject().get("Id").getAsString());
            return ids;
        }
        return null;
    }

    /**
     * Lays the window out first so the list has bound rows to search. It then climbs from the text
     * to the list's direct child, which is the row, and clicks the view with the given id inside
     * that row only.
     */
    static void clickRow(RecyclerView list, String text, int id) {
        Behind.layout(list.getRootView(), null);
        View v = App.withText(list, text);
        assertNotNull("no row " + text, v);
        while (v.getParent() != list)
            v = (View) v.getParent();
        v.findViewById(id).performClick();
        App.waitUntil(() -> true);
    }

    /**
     * Searches depth first, starting with v itself, and returns the first ListView found, or null
     * when there is none.
     */
    static ListView list(View v) {
        if (v instanceof ListView)
            return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (list(((ViewGroup) v).getChildAt(i)) != null)
                return list(((ViewGroup) v).getChildAt(i));
        return null;
    }

    /** A group made with two products, one removed again, then the group deleted. */
    @Test
    public void makesEditsAndDeletesACatalogueGroup() {
        Behind.check();
        // Three products: the first and third go into the group, so the middle one checks that
        // unpicked products stay out.
        List<String> ids = Behind.products(1000, 2000, 3000);
        String name = Behind.unique("Group ");
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ((BottomNavigationView) shop.findViewById(R.id.main_shop_activity_bottom_bar)).setSelectedItemId(R.id.shopDefinitionsFragment);
        App.waitUntil(() -> true);
        Behind.layout(shop, null);
        // Finds the grouping entry by its label text and climbs to its clickable parent.
        View item = App.withText(shop.getWindow().getDecorView(), shop.getString(R.string.product_grouping));
        while (!item.isClickable())
            item = (View) item.getParent();
        item.performClick();
        // The groups list is the fragment whose view holds the fml_list_fab button. Its view is
        // kept so the list can be found again later.
        App.waitUntil(() -> shop.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && f.getView().findViewById(R.id.fml_list_fab) != null));
        View groups = shop.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && f.getView().findViewById(R.id.fml_list_fab) != null).findFirst().get().getView();
        groups.findViewById(R.id.fml_list_fab).performClick();
        Intent[] started = new Intent[1];
        ShopProductGroupingDefinition edit = Behind.next(shop, ShopProductGroupingDefinition.class, started);
        // The intent is kept because the picker opened next reuses started.
        Intent editIntent = started[0];

        // the harmless mistake: a group needs a name
        edit.findViewById(R.id.txt_save).performClick();
        App.waitUntil(() -> true);
        // Saving without a name leaves the screen open.
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.edt_name)).setText(name);

        edit.findViewById(R.id.lin_add_product).performClick();
        ShopProductGroupAddProduct pick = Behind.next(edit, ShopProductGroupAddProduct.class, started);
        Intent pickIntent = started[0];
        RecyclerView products = pick.findViewById(R.id.activity_shop_product_group_add_product_recycler);
        App.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() >= 3);
        // Switches on the first and third products.
        clickRow(products, "Item " + ids.get(0), R.id.grouping_product_list_item_add_switch);
        clickRow(products, "Item " + ids.get(2), R.id.grouping_product_list_item_add_switch);
        Behind.layout(pick, "group-products");
        pick.findViewById(R.id.activity_shop_product_group_add_save_txt).performClick();
        // The picker's saved choice returns to the edit screen, which then lists the 2 products.
        App.returnResult(pick, edit, pickIntent);
        RecyclerView chosen = edit.findViewById(R.id.recycler_product);
        assertEquals(2, chosen.getAdapter().getItemCount());
        Behind.layout(edit, "group");
        edit.findViewById(R.id.txt_save).performClick();
        App.waitUntil(edit::isFinishing);
        // The group is stored in the order chosen, first then third.
        assertEquals(List.of(ids.get(0), ids.get(2)), group(name));
        App.returnResult(edit, shop, editIntent);

        // the list shows the new group; picking it opens it with its products; one is taken out
        RecyclerView list = groups.findViewById(R.id.fml_list_recycler);
        // Each pass lays the window out again so that newly bound rows can be searched for the
        // name.
        App.waitUntil(() -> { Behind.layout(list.getRootView(), null); return App.withText(list, name) != null; });
        View row = App.withText(list, name);
        while (row.getParent() != list)
            row = (View) row.getParent();
        // Clicking a group's row reopens the edit screen with that group's name and products.
        row.performClick();
        edit = Behind.next(shop, ShopProductGroupingDefinition.class, started);
        editIntent = started[0];
        assertEquals(name, ((EditText) edit.findViewById(R.id.edt_name)).getText().toString());
        RecyclerView inGroup = edit.findViewById(R.id.recycler_product);
        assertEquals(2, inGroup.getAdapter().getItemCount());
        // Takes the first product out with its row's delete icon, leaving only the third.
        clickRow(inGroup, "Item " + ids.get(0), R.id.local_product_group_item_delete_img);
        edit.findViewById(R.id.txt_save).performClick();
        App.waitUntil(edit::isFinishing);
        assertEquals(List.of(ids.get(2)), group(name));
        App.returnResult(edit, shop, editIntent);

        // delete through the row's menu, confirmed
        App.waitUntil(() -> { Behind.layout(list.getRootView(), null); return App.withText(list, name) != null; });
        row = App.withText(list, name);
        while (row.getParent() != list)
            row = (View) row.getParent();
        row.findViewById(R.id.fml_item_menu).performClick();
        App.waitUntil(() -> true);
        // The row menu is a popup window. Its ListView is found inside the content view, and the
        // first entry is clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = list(popup.getContentView());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        // The dialog's positive button confirms the delete.
        App.waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits first for the server to drop the group, then for the list to stop showing it.
        App.waitUntil(() -> group(name) == null);
        App.waitUntil(() -> { Behind.layout(list.getRootView(), null); return App.withText(list, name) == null; });
        assertNull(group(name));
    }

    /**
     * Scrolls to the top, lays the window out so heights are measured, then scrolls to the bottom,
     * at the child's height minus the view's height. Going to the top first makes the last scroll
     * a real change of position, since scrollTo to the current position reports no scroll.
     */
    static void toEnd(ShopProductGroupAddProduct pick) {
        NestedScrollView scroll = pick.findViewById(R.id.activity_shop_product_group_nested_scroll);
        scroll.scrollTo(0, 0);
        Behind.layout(pick, null);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** The search's clear icon reloads the picker's first page. */
    static void reload(ShopProductGroupAddProduct pick) {
        // Opens the search field, then clicks its start icon, which clears the search.
        pick.findViewById(R.id.activity_shop_product_group_add_search_img).performClick();
        pick.findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
    }

    /**
     * Scrolled to its end, the product picker adds the next page below the first and then asks for
     * no more; after a reload it pages from the first page again, and each chosen product is
     * returned once, a product taken out not at all.
     */
    @Test
    public void thePickerPagesToTheEndAgainAfterAReloadAndKeepsEachChoiceOnce() {
        Behind.check();
        // named to sort after the other test's "Item" products, which its picker must show on the first page
        Behind.products("Page ", new long[21]);
        // The 21 products created above guarantee more than one 20-row page. The first page is
        // sorted by name, and the first row's __RC field is read as the total count.
        JsonArray first = Behind.api("SaleApi/GetProductList", "{\"PageNo\":1,\"Sort\":\"Name\"}").getAsJsonArray();
        long total = first.get(0).getAsJsonObject().get("__RC").getAsLong();
        // The first two products of that page are passed to the picker as already chosen.
        ArrayList<ItemModel> chosen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            JsonObject p = first.get(i).getAsJsonObject();
            ItemModel m = new ItemModel();
            m.setId(p.get("Id").getAsString());
            m.setCode(p.get("Code").getAsLong());
            m.setName(p.get("Name").getAsString());
            chosen.add(m);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopProductGroupAddProduct.class)
                .putExtra("selectedProducts", chosen);
        ShopProductGroupAddProduct pick = Robolectric.buildActivity(ShopProductGroupAddProduct.class, open).setup().get();
        RecyclerView products = pick.findViewById(R.id.activity_shop_product_group_add_product_recycler);
        // The first page holds 20 rows.
        App.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
        toEnd(pick);
        // The second page is appended below the first. With a total of 27 the list holds 27 rows,
        // and with 60 it holds 40.
        App.waitUntil(() -> products.getAdapter().getItemCount() == Math.min(total, 40));

        // all shown: the end asks for no further page
        RecyclerView.Adapter<?> shown = products.getAdapter();
        toEnd(pick);
        // After another scroll to the end, half a second passes. The adapter must still be the
        // same object, which the test takes to mean no further page was loaded.
        long until = System.currentTimeMillis() + 500;
        App.waitUntil(() -> System.currentTimeMillis() > until);
        assertSame(shown, products.getAdapter());

        // A reload drops back to the first 20 rows, and paging to the end works again from there.
        reload(pick);
        App.waitUntil(() -> products.getAdapter().getItemCount() == 20);
        toEnd(pick);
        App.waitUntil(() -> products.getAdapter().getItemCount() == Math.min(total, 40));

        // Switches off the second preselected product while its row is shown.
        clickRow(products, chosen.get(1).getName(), R.id.grouping_product_list_item_add_switch);
        // Reloads again, so the choices must survive a reload.
        reload(pick);
        App.waitUntil(() -> products.getAdapter().getItemCount() == 20);
        pick.findViewById(R.id.activity_shop_product_group_add_save_txt).performClick();
        List<String> ids = new ArrayList<>();
        // The result carries the chosen ItemModel objects under the products extra. Only the first
        // preselected id must remain, and only once.
        for (Object p : (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("products"))
            ids.add(((ItemModel) p).getId());
        assertEquals(List.of(chosen.get(0).getId()), ids);
    }
}
