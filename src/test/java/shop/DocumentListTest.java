/*
 * Robolectric UI test of the shop's document list and its customer filter. Documents are first
 * written straight to the server through Behind.api, one for the test's customer and one for
 * customer 3. The list is then opened from the bottom bar, narrowed through
 * ShopFactorFilterActivity and widened again. Each filter result is handed back to the shop by
 * hand with receiveResult. The check is whether the other customer's row is there and how many
 * chips the chip group holds.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.List;

import stubs.Store;
import support.App;
import view.shop.ShopFactorFilterActivity;
import view.shop.ShopMainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentListTest {

    /** A document other jobs left: one line of the product, for the customer, of the document type. */
    static long insert(int documentType, long customer, String productId, long price) {
        // The body holds a header for today's date and one line: amount 1, SumPrice as given, and
        // no discount, tax or toll.
        String json = "{\"Header\":{\"DocumentType\":" + documentType + ",\"SaleSystemCode\":2,\"CustomerCode\":" + customer
                + ",\"StoreCode\":1,\"FactorDatePersian\":\"" + Store.persian(LocalDate.now()) + "\",\"FactorTime\":\"10:00\"},"
                + "\"Artikles\":[{\"ProductId\":\"" + productId + "\",\"Amount\":1,\"SumPrice\":" + price + ",\"Discount\":0,\"Tax\":0,\"Toll\":0}]}";
        // The server's "Code" of the new document is what the list rows show, so callers look rows
        // up by it.
        return Behind.api("SaleApi/InsertFactor", json).getAsJsonObject().get("Code").getAsLong();
    }

    /** All documents, filtered by customer through the filter screen, the chip removed again. */
    @Test
    public void browseAndFilterByCustomerWithARemovableChip() {
        Behind.check();
        long customer = Behind.customers();
        List<String> ids = Behind.products(700);
        // Type 1 for the chosen customer stays visible under the filter, while type 5 for customer
        // 3 is the row the filter must hide.
        long mine = insert(1, customer, ids.get(0), 700);
        long other = insert(5, 3, ids.get(0), 700);

        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ((BottomNavigationView) shop.findViewById(R.id.main_shop_activity_bottom_bar)).setSelectedItemId(R.id.shopFactorListManagementFragment);
        App.waitUntil(() -> shop.findViewById(R.id.recycler_factor) != null);
        RecyclerView rows = shop.findViewById(R.id.recycler_factor);
        // The single | makes relayout run on every poll, and it always returns false, so the wait
        // ends only when the other document's row is drawn.
        App.waitUntil(() -> rows.getAdapter() != null && InvoiceTest.relayout(shop) | App.withText(rows, String.valueOf(other)) != null);
        assertNotNull(App.withText(rows, String.valueOf(mine)));

        // The customer is picked in the filter by the name shown, so that name is read from the
        // server.
        String name = Store.str(Behind.api("generalApi/GetCustomer", "{\"Code\":" + customer + "}").getAsJsonObject(), "Name");
        ShopFactorFilterActivity filter = filterByCustomer(shop, name);
        Behind.layout(filter, "filter");
        // Applying finishes the filter screen, and its result is then passed to the shop as the
        // shop's own request would receive it.
        filter.findViewById(R.id.txt_apply_filter).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(shop).receiveResult(new Intent(shop, ShopFactorFilterActivity.class), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The filter is in force once customer 3's document is no longer drawn.
        App.waitUntil(() -> InvoiceTest.relayout(shop) | App.withText(rows, String.valueOf(other)) == null);
        Behind.layout(shop, "documents-filtered");
        assertNotNull(App.withText(rows, String.valueOf(mine)));
        ChipGroup chips = shop.findViewById(R.id.chip_group);
        // Exactly one chip, labelled with the customer's name, stands for the active filter.
        assertEquals(1, chips.getChildCount());
        assertEquals(name, ((Chip) chips.getChildAt(0)).getText().toString());

        // removing the chip shows every document again
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        App.waitUntil(() -> InvoiceTest.relayout(shop) | App.withText(rows, String.valueOf(other)) != null);
        assertEquals(0, chips.getChildCount());

        // a customer picked, then "remove filter" and apply: nothing is filtered and no chip is left
        ShopFactorFilterActivity cleared = filterByCustomer(shop, name);
        // The customer is chosen first so that "remove filter" has something to clear before
        // apply.
        cleared.findViewById(R.id.txt_remove_filter).performClick();
        cleared.findViewById(R.id.txt_apply_filter).performClick();
        shadowOf(shop).receiveResult(new Intent(shop, ShopFactorFilterActivity.class), shadowOf(cleared).getResultCode(), shadowOf(cleared).getResultIntent());
        App.waitUntil(() -> InvoiceTest.relayout(shop) | App.withText(rows, String.valueOf(other)) != null);
        assertEquals(0, chips.getChildCount());
    }

    /** Opens the filter screen from the document list and picks the customer of the name. */
    static ShopFactorFilterActivity filterByCustomer(ShopMainActivity shop, String name) {
        // The filter screen is taken as the next activity the shop started, and its customer field
        // opens a picker dialog fragment under the tag as written.
        shop.findViewById(R.id.img_filter).performClick();
        ShopFactorFilterActivity filter = App.next(ShopFactorFilterActivity.class);
        filter.findViewById(R.id.edt_customer).performClick();
        App.waitUntil(() -> filter.getSupportFragmentManager().findFragmentByTag("ShopFactorRegisterActivity") != null);
        DialogFragment picker = (DialogFragment) filter.getSupportFragmentManager().findFragmentByTag("ShopFactorRegisterActivity");
        View sheet = picker.getDialog().getWindow().getDecorView();
        // The dialog is measured and laid out at 1080 by 2000 so its rows exist as views and
        // Behind.click can find the name by its text.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 2000);
        Behind.click(sheet, name);
        return filter;
    }
}
