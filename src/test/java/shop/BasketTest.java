/*
 * Robolectric tests of the sale invoice's product catalogue. One test fills the basket four ways:
 * from a group tab, from a name search, from a camera scan, and from a product defined on the
 * spot. It also checks the two sort orders. The other test shows that a refused camera or a
 * cancelled scan leaves the basket empty. Each test first calls Behind.check, which logs in and
 * empties the static basket and catalogue lists in StaticManagerCloud, and then makes its data
 * through Behind's server calls. The helpers read those lists directly, while sort and camera
 * drive the catalogue screen as a user would.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import constants.StaticManagerCloud;
import models.shop.ProductPriceModel;
import support.App;
import view.shop.ShopBarcodeNonActivity;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopProductPriceActivity;
import view.store.StoreProductAddEdit;

/**
 * Native graphics mode makes views measure and draw for real, which the screenshots saved by
 * Behind.layout and the text lookups of Behind.click rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BasketTest {

    /**
     * Quantity of the product in the basket, taken from the first basket line whose id matches. A
     * product not in the basket gives 0, so a test can assert that nothing was added.
     */
    static double count(String id) {
        for (ProductPriceModel m : StaticManagerCloud.productPriceEditedModels)
            if (id.equals(m.getId()))
                return m.getCount();
        return 0;
    }

    /** The ids of ours among the catalogue's products, in the order it shows them. */
    static List<String> order(String... ids) {
        // Arrays.asList gives a fixed list, used only for contains, so the result keeps the
        // catalogue's order rather than the order the ids were passed in.
        List<String> ours = java.util.Arrays.asList(ids);
        // Reads the static source list, not the adapter, so a sort is checked on the data the list
        // shows. A catalogue id listed twice would appear twice.
        return StaticManagerCloud.productPriceSourceModels.stream().map(ProductPriceModel::getId).filter(ours::contains).collect(Collectors.toList());
    }

    /**
     * Opens the sort sheet, picks a field and a direction by their visible labels, then confirms.
     * The order matters: the field and direction are chosen before confirm_sort applies them.
     */
    static void sort(Activity catalogue, String field, String direction) {
        catalogue.findViewById(R.id.lin_sort).performClick();
        // The sheet is the most recent dialog. It is measured at a 1080 px width and laid out
        // before clicking, so that its views exist for Behind.click to find by their text.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, 2000);
        Behind.click(sheet, field);
        Behind.click(sheet, direction);
        sheet.findViewById(R.id.confirm_sort).performClick();
    }

    /** The camera screen, with its permission granted, hands back what the scanner app read. */
    static void camera(ShopProductPriceActivity catalogue, String read) {
        // The barcode icon opens ShopBarcodeNonActivity. The camera permission must already be
        // granted, otherwise no scan intent is started (see the refused-camera test).
        catalogue.findViewById(R.id.img_barcode).performClick();
        ShopBarcodeNonActivity camera = App.next(ShopBarcodeNonActivity.class);
        // The screen asks a scanner app for a result. The test checks the request's action and
        // answers with RESULT_OK and the read code in SCAN_RESULT, the way such an app returns it.
        ShadowActivity.IntentForResult scan = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        shadowOf(camera).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", read));
        // The camera screen's own result then goes back to the catalogue, which acts on the code.
        CounterSaleTest.deliver(camera, catalogue, ShopBarcodeNonActivity.class);
    }

    /** The basket filled from a group tab, a search, the camera and a product defined on the spot; sorted by price and by name. */
    @Test
    public void basketIsFilledFromTabSearchCameraAndANewProduct() {
        // Resets the login, permissions and the shared basket and catalogue lists.
        // Behind.customers makes customer 3, which the invoice form uses by default.
        Behind.check();
        Behind.customers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // b is "B" followed by digits, so the barcode is "71" followed by b's digits. The camera
        // step later also builds a "99" code that no product carries.
        String a = Behind.unique("A"), b = Behind.unique("B"), c = Behind.unique("C"), barcode = "71" + b.substring(1);
        // Sale prices a 3000, b 1000, c 2000. These decide the price sort below, which expects a,
        // c, b from high to low.
        long codeA = Behind.product(a, 3000, null, "");
        Behind.product(b, 1000, barcode, "");
        long codeC = Behind.product(c, 2000, null, "");
        String tab = Behind.unique("Tab");
        // A local group whose tab shows only a and c, found by the codes that Behind.product
        // returns.
        Behind.api("SaleApi/InsertLocalProductGroup", "{\"GroupName\":\"" + tab + "\",\"Products\":[\"" + codeA + "\",\"" + codeC + "\"]}");
        String group = Behind.unique("G"), unit = Behind.unique("U");
        // A product group and a unit made for the product defined later on the catalogue's define
        // screen.
        Behind.api("SaleApi/InsertProductGroup", "{\"Name\":\"" + group + "\"}");
        Behind.api("SaleApi/InsertUnit", "{\"Name\":\"" + unit + "\",\"DecimalCount\":0}");

        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        // Opens a new sale invoice through the menu caption of the sale-invoicing permission.
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        form.findViewById(R.id.lin_add_product).performClick();
        ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
        RecyclerView list = catalogue.findViewById(R.id.recycler_products);
        TabLayout tabs = catalogue.findViewById(R.id.tab_products_category);
        // Waits until the list has its adapter and the group tab has joined the first tab.
        App.waitUntil(() -> list.getAdapter() != null && tabs.getTabCount() > 1);

        // the group's tab shows its two products; a tap puts one in the basket
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (tab.contentEquals(tabs.getTabAt(i).getText()))
                tabs.getTabAt(i).select();
        // The layout binds the rows, so Behind.click can find "Item a" in the list.
        Behind.layout(catalogue, "basket-tab");
        // The group's tab shows only its two products, a and c. Tapping a puts it in the basket
        // once.
        assertEquals(2, list.getAdapter().getItemCount());
        Behind.click(list, "Item " + a);

        // sorted by price, high to low; by name, A to Z
        tabs.getTabAt(0).select();
        // Price, high to low: 3000 (a), 2000 (c), 1000 (b).
        sort(catalogue, "قیمت", "نزولی");
        assertEquals(java.util.Arrays.asList(a, c, b), order(a, b, c));
        // Name, low to high: the names "Item A…", "Item B…" and "Item C…" give a, b, c.
        sort(catalogue, "نام", "صعودی");
        assertEquals(java.util.Arrays.asList(a, b, c), order(a, b, c));

        // a search by name, then a tap
        catalogue.findViewById(R.id.img_search).performClick();
        // The text is lowercased while the name is "Item B…", yet one row must match, so the
        // search ignores case.
        CounterSaleTest.type(catalogue, "item " + b.toLowerCase());
        Behind.layout(catalogue, null);
        assertEquals(1, list.getAdapter().getItemCount());
        Behind.click(list, "Item " + b);
        ((EditText) catalogue.findViewById(R.id.edt_search)).setText("");

        // the camera: the harmless mistake, a code no product has, then the product's barcode
        camera(catalogue, "99" + b.substring(1));
        // The "99" code matches no product: a toast says so, and b's count stays at 1 from the
        // search tap.
        assertEquals(catalogue.getString(R.string.no_product_found), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(b), 0);
        camera(catalogue, barcode);
        // Scanning b's real barcode raises its count from 1 to 2 instead of adding a second line.
        assertEquals(2, count(b), 0);

        // a product defined from the catalogue is in the list and in the basket
        catalogue.findViewById(R.id.line_define_product).performClick();
        StoreProductAddEdit define = App.next(StoreProductAddEdit.class);
        EditText id = define.findViewById(R.id.edt_id);
        // The define screen fills in the new product's id itself. The test waits for it and names
        // the product from it.
        App.waitUntil(() -> id.getText().length() > 0);
        String newId = id.getText().toString();
        ((EditText) define.findViewById(R.id.edt_product_name)).setText("New " + newId);
        define.findViewById(R.id.edt_product_group).performClick();
        Behind.pick(define, group);
        define.findViewById(R.id.edt_main_unit).performClick();
        Behind.pick(define, unit);
        define.findViewById(R.id.edt_tax_type).performClick();
        // Group, unit and tax type are each chosen from a pick-list dialog by their shown text.
        Behind.pick(define, "بدون مالیات");
        ((EditText) define.findViewById(R.id.edt_sale_price)).setText("4000");
        define.findViewById(R.id.txt_save).performClick();
        App.waitUntil(define::isFinishing);
        // The define screen's result goes back to the catalogue, which puts the new product in the
        // basket with a count of 1 and adds it to its source list.
        CounterSaleTest.deliver(define, catalogue, StoreProductAddEdit.class);
        App.waitUntil(() -> count(newId) == 1);
        assertNotNull(StaticManagerCloud.productPriceSourceModels.stream().filter(m -> newId.equals(m.getId())).findFirst().orElse(null));
        Behind.layout(catalogue, "basket-catalogue");
        // 3000 for a, plus 2 × 1000 for b, plus 4000 for the new product, gives 9,000. The Arabic
        // thousands separator is replaced by a comma before comparing.
        assertEquals("9,000", InvoiceTest.text(catalogue, R.id.txt_factor_price).replace("٬", ","));

        // back on the form with the three lines
        catalogue.findViewById(R.id.line_save_product).performClick();
        CounterSaleTest.deliver(catalogue, form, ShopProductPriceActivity.class);
        // Three basket lines (a, b and the new product), and the form's list shows the same three.
        assertEquals(3, StaticManagerCloud.productPriceEditedModels.size());
        RecyclerView lines = form.findViewById(R.id.register_recycler);
        assertEquals(3, lines.getAdapter().getItemCount());
    }

    /** The camera refused, then a scan cancelled: the catalogue says why, or nothing happens, and the basket stays empty. */
    @Test
    public void aRefusedCameraOrACancelledScanAddsNothing() {
        Behind.check();
        Behind.customers();
        // One product with a sale price of 1000, so the catalogue has something to show.
        Behind.products(1000);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        form.findViewById(R.id.lin_add_product).performClick();
        ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        catalogue.findViewById(R.id.img_barcode).performClick();
        ShopBarcodeNonActivity refused = App.next(ShopBarcodeNonActivity.class);
        // Plays the system's permission callback with a denial, since Robolectric shows no
        // permission prompt.
        refused.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        CounterSaleTest.deliver(refused, catalogue, ShopBarcodeNonActivity.class);
        // The refused camera leaves a dialog showing on the catalogue once its result arrives. The
        // dialog is dismissed before the second try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        catalogue.findViewById(R.id.img_barcode).performClick();
        ShopBarcodeNonActivity camera = App.next(ShopBarcodeNonActivity.class);
        ShadowActivity.IntentForResult scan = shadowOf(camera).getNextStartedActivityForResult();
        // A cancelled scan comes back with an empty intent and no SCAN_RESULT.
        shadowOf(camera).receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent());
        CounterSaleTest.deliver(camera, catalogue, ShopBarcodeNonActivity.class);
        // Neither path adds anything to the basket or closes the catalogue.
        assertEquals(0, StaticManagerCloud.productPriceEditedModels.size());
        assertTrue(!catalogue.isFinishing());
    }
}
