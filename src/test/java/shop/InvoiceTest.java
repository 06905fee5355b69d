package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import constants.StaticManagerCloud;
import support.App;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopProductPriceActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceTest {

    /** Opens the shop, taps "+", picks the document type of the caption, and returns the invoice form. */
    static ShopFactorRegisterActivity newDocument(ShopMainActivity shop, String caption) {
        Behind.layout(shop, null);
        shop.findViewById(R.id.btn_add_factor).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the new-document sheet", sheet);
        sheet.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.getWindow().getDecorView().layout(0, 0, 1080, 2000);
        Behind.click(sheet.getWindow().getDecorView(), caption);
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        // the defaults chain: number, customer 3, its price list
        App.waitUntil(() -> text(form, R.id.edt_price_list).length() > 0 && text(form, R.id.edt_factor_number).length() > 0);
        return form;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** From the form, opens the catalogue, taps the products (once per tap) and comes back with the basket. */
    static void fillBasket(ShopFactorRegisterActivity form, String... productIds) {
        form.findViewById(R.id.lin_add_product).performClick();
        ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
        RecyclerView list = catalogue.findViewById(R.id.recycler_products);
        App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (String id : productIds) {
            Behind.layout(catalogue, null);
            Behind.click(list, "Item " + id);
        }
        catalogue.findViewById(R.id.line_save_product).performClick();
        assertTrue(catalogue.isFinishing());
        Intent request = new Intent(form, ShopProductPriceActivity.class);
        shadowOf(form).receiveResult(request, shadowOf(catalogue).getResultCode(), shadowOf(catalogue).getResultIntent());
        App.waitUntil(() -> true);
    }

    static JsonObject stored(long serial) {
        for (JsonElement e : Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray())
            if (e.getAsJsonObject().get("FactorSerial").getAsLong() == serial)
                return e.getAsJsonObject();
        return null;
    }

    /** Job 2 and job 1: a quote saved with no payment, then seen in the day's list with its type's count and total. */
    @Test
    public void preFactorIsSavedAndListedForTheDay() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(1000, 2500);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = newDocument(shop, Behind.menu("SaleAndBuy_Pre_Invoicing").getCaption());

        // the harmless mistake: saving with an empty basket is refused with a message
        form.findViewById(R.id.txt_register_preFactor).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);

        fillBasket(form, ids.get(0), ids.get(1), ids.get(0));
        assertEquals(2, StaticManagerCloud.productPriceEditedModels.size());
        Behind.layout(form, "prefactor-form");
        form.findViewById(R.id.txt_register_preFactor).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        Behind.layout(done, "prefactor-done");
        long serial = Long.parseLong(text(done, R.id.txt_factor_serial));
        JsonObject doc = stored(serial);
        assertNotNull(doc);
        assertEquals(5, doc.get("DocumentTypeParentCode").getAsInt());
        assertEquals(4500, doc.get("SumNetPrice").getAsLong());
        assertEquals(4500, doc.get("TotalPrice").getAsLong());
        assertEquals("4,500", text(done, R.id.txt_factor_price).replace("٬", ","));
    }
}
