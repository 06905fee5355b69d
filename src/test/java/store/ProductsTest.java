/*
 * Drives the product screens under Robolectric, using the sale service to set up groups, units and
 * products and to read back what the screens saved. products() opens the hub's product list.
 * pick() chooses a row from a field's list dialog, and inventoryRow() adds one opening-inventory
 * row through its own screen. The first test defines a product with a sub-unit, barcodes and two
 * stores, checks its card and the stored model, edits it and deletes it. The second test covers
 * refused saves. The third test checks paging and search. Each test puts a random six-character
 * tag into every name it creates, so repeated runs against the same server make new names.
 */
package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.UUID;

import app.service.ApiServiceFactory;
import app.service.ShopService;
import models.ItemModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.shop.BarcodeModel;
import models.shop.ProductModel;
import models.shop.UnitModel;
import support.App;
import view.store.StoreMainActivity;
import view.store.StoreProductAddEdit;
import view.store.StoreProductDetail;
import view.store.StoreProductList;
import view.store.StoreShowProduct;
import view.unusedView.ProductSubUnit;

/** Products, from the store hub's product row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductsTest {

    /**
     * Builds a new service client on each call. Every helper below goes through it.
     */
    private static ShopService shop() {
        return new ApiServiceFactory().saleApi();
    }

    /** A unit and a group made through the service (their own screens are tested elsewhere). */
    private static String unit(String name) throws Exception {
        UnitModel u = new UnitModel();
        u.setName(name);
        // Only the HTTP status is checked here, whereas group() checks the result flag in the
        // body. Both helpers return the name, because the screens pick units and groups by their
        // title.
        assertTrue(shop().insertUnit(u).execute().isSuccessful());
        return name;
    }

    private static String group(String name) throws Exception {
        ItemModel g = new ItemModel();
        g.setName(name);
        assertTrue(shop().insertProductGroup(g).execute().body().isResult());
        return name;
    }

    /**
     * Same route as GroupsTest.groups(), but through the product-list row of the hub.
     */
    private static StoreProductList products() {
        Behind.check();
        StoreMainActivity hub = Robolectric.buildActivity(StoreMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        Screens.click(hub.findViewById(R.id.lin_product_list));
        return Screens.next(hub, StoreProductList.class).activity;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the picker the field shows and picks the row. */
    private static void pick(androidx.fragment.app.FragmentActivity a, int field, String row) {
        Screens.click(a.findViewById(field));
        View dialog = Screens.dialog(a, d -> Screens.row(d, row) != null);
        Screens.click(Screens.row(dialog, row));
    }

    /**
     * A null store skips the store picker. The amount is typed and the unit picked either way,
     * then the row is saved. The returned child lets the caller deliver the row only when the save
     * is expected to succeed.
     */
    private static App.Child<StoreProductDetail> inventoryRow(StoreProductAddEdit form, String store, String amount, String unit) {
        Screens.click(form.findViewById(R.id.lin_add_store));
        App.Child<StoreProductDetail> row = Screens.next(form, StoreProductDetail.class);
        if (store != null)
            pick(row.activity, R.id.edt_store_name, store);
        type(row.activity, R.id.edt_inventory, amount);
        pick(row.activity, R.id.edt_unit_name, unit);
        Screens.click(row.activity.findViewById(R.id.txt_save));
        return row;
    }

    @Test
    public void defineAProductThenSeeEditAndDeleteIt() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 6);
        StoreProductList list = products();
        String group = group("PT-G " + tag), piece = unit("PT-Piece " + tag), box = unit("PT-Box " + tag);

        // define: id offered, name, group, main unit, a sub-unit (1 box = 12 pieces), tax type, two barcodes
        Screens.click(list.findViewById(R.id.fab_add));
        App.Child<StoreProductAddEdit> add = Screens.next(list, StoreProductAddEdit.class);
        StoreProductAddEdit form = add.activity;
        EditText id = form.findViewById(R.id.edt_id);
        // The form fills its id field with an offered id after it opens. Waiting keeps that id
        // from being read empty, and the same field is later compared against the card.
        App.waitUntil(() -> !id.getText().toString().isEmpty());
        type(form, R.id.edt_product_name, "0PT-Tea " + tag);
        pick(form, R.id.edt_product_group, group);
        pick(form, R.id.edt_main_unit, piece);
        Screens.click(form.findViewById(R.id.lin_add_sub_unit));
        App.Child<ProductSubUnit> sub = Screens.next(form, ProductSubUnit.class);
        pick(sub.activity, R.id.product_sub_unit_dropdown_edt, box);
        type(sub.activity, R.id.product_sub_unit_quantity_edt, "12");
        Screens.click(sub.activity.findViewById(R.id.product_sub_unit_record));
        sub.deliver();
        pick(form, R.id.edt_tax_type, "بدون مالیات");
        // a barcode typed in lower case is kept in upper case
        type(form, R.id.edt_product_barcode, "pt1" + tag + "\n");
        type(form, R.id.edt_product_barcode, "PT2" + tag + "\n");
        type(form, R.id.edt_sale_price, "25000");
        // Only the can-sale box is clicked, which is why the stored model below is expected to be
        // sellable but not returnable.
        Screens.click(form.findViewById(R.id.chb_can_sale));
        // opening inventory: 2 boxes in one store, 5 pieces in the other
        inventoryRow(form, "انبار مرکزی", "2", box).deliver();
        inventoryRow(form, "انبار فروشگاه", "5", piece).deliver();
        RecyclerView rows = form.findViewById(R.id.recycler_store);
        // One list row per delivered inventoryRow call: two boxes in the first store and five
        // pieces in the second.
        assertEquals(2, Screens.rows(rows).size());
        Behind.layout(form, "product-define");
        Screens.click(form.findViewById(R.id.txt_save));
        // Delivering the add screen after the save is what the list is checked after.
        add.deliver();

        // the list shows it; its card shows what was defined and the stores that hold it
        RecyclerView products = list.findViewById(R.id.recycler_product_list);
        Screens.click(Screens.rowWith(products, "0PT-Tea " + tag));
        App.Child<StoreShowProduct> card = Screens.next(list, StoreShowProduct.class);
        StoreShowProduct show = card.activity;
        // The card fills its store section after it opens, so the test waits until the second
        // store's name appears there before reading the whole window.
        App.waitUntil(() -> Screens.texts(show.findViewById(R.id.lin_stores)).contains("انبار فروشگاه"));
        Behind.layout(show, "product-card");
        String all = Screens.texts(show.getWindow().getDecorView());
        // Expects name, offered id, group, main unit, both upper-cased barcodes, the first store,
        // the sub-unit sentence built from 12, the piece unit and the box unit, and the tax type.
        for (String expected : new String[]{"0PT-Tea " + tag, id.getText().toString(), group, piece, ("PT1" + tag).toUpperCase(), ("PT2" + tag).toUpperCase(),
                "انبار مرکزی", "هر 12 " + piece + " برابر است با یک " + box, "بدون مالیات"})
            assertTrue(expected + " in " + all, all.contains(expected));
        // Reads the product back from the service by exact name, so the checks below test what was
        // stored, not what was displayed.
        ProductModel stored = find("0PT-Tea " + tag);
        assertEquals(2, stored.getBarcodes().size());
        // The ratio of the one sub-unit is the 12 typed as the sub-unit quantity.
        assertEquals(12, stored.getSecondUnits().get(0).getRatio());
        assertTrue("can sale", stored.isCanSale());
        assertFalse("can't return", stored.isCanReturn());

        // edit: a new name and a third opening-inventory row; the card shows the change
        Screens.click(show.findViewById(R.id.img_edit));
        App.Child<StoreProductAddEdit> edit = Screens.next(show, StoreProductAddEdit.class);
        RecyclerView editRows = edit.activity.findViewById(R.id.recycler_store);
        // The edit form loads the two existing inventory rows after it opens. Adding the third
        // before both arrive would leave the count below ambiguous.
        App.waitUntil(() -> Screens.rows(editRows).size() == 2);
        assertEquals("0PT-Tea " + tag, ((EditText) edit.activity.findViewById(R.id.edt_product_name)).getText().toString());
        type(edit.activity, R.id.edt_product_name, "0PT-Green tea " + tag);
        inventoryRow(edit.activity, "انبار مرکزی", "3", piece).deliver();
        Screens.click(edit.activity.findViewById(R.id.txt_save));
        edit.deliver();
        App.waitUntil(() -> Screens.texts(show.findViewById(R.id.txt_name)).contains("0PT-Green tea " + tag));
        // stored was fetched before the rename, but the product code does not change, so
        // code(stored) still addresses the product. Two original rows plus the one added in the
        // edit make three.
        List<models.shop.ProductFirstInventoryModel> opening = shop().getProductFirstInventory(code(stored)).execute().body();
        assertEquals(3, opening.size());

        // delete from the card, after the confirmation; the list no longer holds it
        Screens.click(show.findViewById(R.id.img_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete waits for the confirmation. The latest dialog is taken to be that
        // confirmation, and its positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        card.deliver();
        // Polls the list until no row holds the tag, then confirms through the service that the
        // renamed product is gone.
        App.waitUntil(() -> !Screens.rows(products).toString().contains(tag));
        assertEquals(null, find("0PT-Green tea " + tag));
    }

    @Test
    public void aProductNeedsItsFieldsAndAnIdOfItsOwn() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 6);
        StoreProductList list = products();
        String group = group("PT-G " + tag), piece = unit("PT-Piece " + tag);
        Screens.click(list.findViewById(R.id.fab_add));
        App.Child<StoreProductAddEdit> add = Screens.next(list, StoreProductAddEdit.class);
        StoreProductAddEdit form = add.activity;
        EditText id = form.findViewById(R.id.edt_id);
        App.waitUntil(() -> !id.getText().toString().isEmpty());
        // nothing chosen: the screen stays and marks the required fields
        Screens.click(form.findViewById(R.id.txt_save));
        assertFalse(form.isFinishing());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.product_define_product_name_layout)).getError());
        // an opening-inventory row needs a store
        pick(form, R.id.edt_main_unit, piece);
        Screens.click(form.findViewById(R.id.lin_add_store));
        App.Child<StoreProductDetail> row = Screens.next(form, StoreProductDetail.class);
        type(row.activity, R.id.edt_inventory, "1");
        Screens.click(row.activity.findViewById(R.id.txt_save));
        // The row screen, given an amount but no store, refuses to save and stays open. Backing
        // out and delivering leaves the form with no inventory rows.
        assertFalse(row.activity.isFinishing());
        Screens.click(row.activity.findViewById(R.id.img_back));
        row.deliver();
        assertEquals(0, Screens.rows(form.findViewById(R.id.recycler_store)).size());

        // an id that another product has: refused, the screen stays
        type(form, R.id.edt_product_name, "PT-Same id " + tag);
        pick(form, R.id.edt_product_group, group);
        pick(form, R.id.edt_tax_type, "بدون مالیات");
        // Creates a product through the service with the very id the form offered, so the form's
        // own save below must collide with it.
        makeProduct(id.getText().toString(), "PT-First " + tag, group, piece);
        Screens.click(form.findViewById(R.id.txt_save));
        // Sleeps for real time before the wait, so the service's answer can arrive before the form
        // is checked.
        Thread.sleep(300);
        App.waitUntil(() -> true);
        assertFalse(form.isFinishing());
        // The form stays open and no product with the form's name was stored.
        assertEquals(null, find("PT-Same id " + tag));
    }

    @Test
    public void productsComePageByPageAndSearchWithinWhatCame() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 6);
        Behind.check();
        String group = group("PT-G " + tag), piece = unit("PT-Piece " + tag);
        FilterModel all = new FilterModel();
        // Counts the products already on the server, so the loop only tops the total up to 25. For
        // example, with 3 already stored it makes indices 3 to 24, 22 products, and count becomes
        // 25.
        int before = shop().getProductList(all).execute().body().size();
        for (int i = before; i < 25; i++)
            makeProduct("PP" + tag + i, "PP-" + tag + "-" + i, group, piece);
        int count = shop().getProductList(all).execute().body().size();
        StoreProductList list = products();
        RecyclerView products = list.findViewById(R.id.recycler_product_list);
        App.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        // The first page holds 20 rows, whatever the total.
        assertEquals(20, products.getAdapter().getItemCount());
        // scrolled to the bottom: the next page comes under the first
        NestedScrollView scroll = list.findViewById(R.id.nested_scroll_view);
        Behind.layout(list, null);
        // The largest scroll offset is content height minus viewport height, for example 3000
        // minus 800 gives 2200, which puts the view at the bottom and triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The second page of up to 20 is appended. With count 25 the list grows to 25, and with 60
        // it stops at 40.
        App.waitUntil(() -> products.getAdapter().getItemCount() == Math.min(count, 40));
        Behind.layout(list, "products");
        // a search filters the products that came
        Screens.click(list.findViewById(R.id.img_search));
        // "PP-" plus the tag plus "-2" also matches indices 20 to 24, so every row left must
        // contain that prefix rather than equal it.
        type(list, R.id.edt_search, "PP-" + tag + "-2");
        Screens.after(constants.StaticManagerCloud.searchDelay + 50);
        List<String> shown = Screens.rows(products);
        assertFalse(shown.isEmpty());
        for (String r : shown)
            assertTrue(r, r.contains("PP-" + tag + "-2"));
    }

    /**
     * Makes a product through the service alone. It resolves the group and unit codes by exact
     * name, uses tax type 1 and an empty barcode list, and asserts that the body reports success.
     */
    private static void makeProduct(String id, String name, String group, String unit) throws Exception {
        ProductModel p = new ProductModel();
        p.setId(id);
        p.setName(name);
        // If no group has that name, code() returns null and the product goes out without a group
        // code. The unit loop below likewise keeps the last match.
        p.setCodeGroup(code(shop().getProductGroupList(new FilterModel()).execute().body(), group));
        FilterModel f = new FilterModel();
        for (UnitModel u : shop().getUnitList(f).execute().body())
            if (u.getName().equals(unit))
                p.setUnitCode(u.getCode());
        p.setTaxTypeCode(1);
        p.setBarcodes(new java.util.ArrayList<BarcodeModel>());
        assertTrue(shop().insertProduct(p).execute().body().isResult());
    }

    /**
     * Returns the code of the first item whose name matches exactly, or null if none does.
     */
    private static Long code(List<ItemModel> items, String name) {
        for (ItemModel i : items)
            if (i.getName().equals(name))
                return i.getCode();
        return null;
    }

    /**
     * Wraps a product's code in an ItemModel, the argument type getProductFirstInventory takes.
     */
    private static ItemModel code(ProductModel p) {
        ItemModel i = new ItemModel();
        i.setCode(p.getCode());
        return i;
    }

    /**
     * Lists products with an empty filter and returns the first exact name match, or null. The
     * tests use null to prove a product is absent.
     */
    private static ProductModel find(String name) throws Exception {
        for (ProductModel p : shop().getProductList(new FilterModel()).execute().body())
            if (p.getName().equals(name))
                return p;
        return null;
    }
}
