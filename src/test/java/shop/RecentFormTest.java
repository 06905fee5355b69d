/*
 * Opens a quote form and then a sale form from the shop and closes them without saving, then opens
 * the home screen and checks that both appear as recent shortcuts, newest first. Clicking the
 * older shortcut reopens the quote form with its menu selected; an empty basket is refused, and
 * two products save as a quote.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import constants.StaticManagerCloud;
import settings.SettingsStore;
import support.App;
import view.general.MainCloudActivity;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecentFormTest {

    /** Two invoice forms opened in the shop come back as home shortcuts; the older one resumes its form and saves. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRecentInvoiceFormResumesFromTheHomeScreen() {
        // The settings returned here are changed later so the home screen does not open the
        // first-login flow.
        SettingsStore settings = Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(700, 250);
        String quote = Behind.menu("SaleAndBuy_Pre_Invoicing").getCaption();
        String sale = Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption();
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        // The quote is opened before the sale, which puts the sale first in the newest-first list.
        InvoiceTest.newDocument(shop, quote).finish();
        InvoiceTest.newDocument(shop, sale).finish();
        shop.finish();

        settings.setShowFirstLogin(false);
        MainCloudActivity home = Robolectric.buildActivity(MainCloudActivity.class).setup().get();
        App.waitUntil(() -> true);
        Behind.layout(home, "home-recent");
        RecyclerView recent = home.findViewById(R.id.recent_recycler);
        // newest first: the sale invoice's shortcut, then the quote's
        RecyclerView.Adapter adapter = recent.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The list is not laid out, so a holder is created and bound by hand for each of the two
        // positions.
        RecyclerView.ViewHolder[] shortcuts = new RecyclerView.ViewHolder[2];
        for (int i = 0; i < 2; i++) {
            shortcuts[i] = adapter.createViewHolder(recent, adapter.getItemViewType(i));
            adapter.bindViewHolder(shortcuts[i], i);
        }
        assertEquals("[" + sale + "]", InvoiceTest.texts(shortcuts[0].itemView));
        assertEquals("[" + quote + "]", InvoiceTest.texts(shortcuts[1].itemView));
        // Cleared so the assertion below proves the shortcut's click set the selected menu.
        StaticManagerCloud.selectedMenu = null;
        shortcuts[1].itemView.performClick();
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        App.waitUntil(() -> InvoiceTest.text(form, R.id.edt_price_list).length() > 0 && InvoiceTest.text(form, R.id.edt_factor_number).length() > 0);
        assertEquals(quote, StaticManagerCloud.selectedMenu.getCaption());

        // the harmless mistake: saving the resumed form with an empty basket is refused
        form.findViewById(R.id.txt_register_preFactor).performClick();
        // A dialog shows and no activity is started: the save with an empty basket was refused.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);

        InvoiceTest.fillBasket(form, ids.get(0), ids.get(1));
        form.findViewById(R.id.txt_register_preFactor).performClick();
        ShopFactorDone done = App.next(ShopFactorDone.class);
        JsonObject doc = InvoiceTest.stored(Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial)));
        assertEquals(5, doc.get("DocumentTypeParentCode").getAsInt());
        // Parent type 5 is a quote; 950 is 700 + 250.
        assertEquals(950, doc.get("SumNetPrice").getAsLong());
    }
}
