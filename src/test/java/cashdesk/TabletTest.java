package cashdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import common.AppEnums;
import constants.StaticManagerCloud;
import models.general.MenuModel;
import models.shop.ProductPriceModel;
import support.App;
import view.general.Confirm;
import view.shop.ShopFactorRegisterTabletActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabletTest {

    /** A basket line as the catalogue leaves it. */
    static ProductPriceModel line(String id, long price, double count) {
        ProductPriceModel p = new ProductPriceModel();
        p.setId(id);
        p.setName("Item " + id);
        p.setSalePrice(price);
        p.setCount(count);
        p.setTotalPrice(Math.round(price * count));
        return p;
    }

    static View row(RecyclerView list, String text) {
        Behind.layout(list.getRootView(), null);
        View v = App.withText(list, text);
        assertNotNull("no row " + text, v);
        while (v.getParent() != list)
            v = (View) v.getParent();
        return v;
    }

    /** Job 8: a basket held with a note, changed, then brought back from the waiting list. */
    @Test
    public void holdsASaleAndBringsItBack() {
        Behind.check();
        List<String> ids = Behind.products(50000, 20000, 0);
        MenuModel menu = new MenuModel();
        menu.setDocumentTypeParent(AppEnums.DocumentType.SaleFactor);
        StaticManagerCloud.selectedMenu = menu;
        StaticManagerCloud.productPriceEditedModels = new ArrayList<>(List.of(
                line(ids.get(0), 50000, 2), line(ids.get(1), 20000, 1), line(ids.get(2), 0, 0)));
        ShopFactorRegisterTabletActivity tablet = Robolectric.buildActivity(ShopFactorRegisterTabletActivity.class).setup().get();
        Behind.layout(tablet, "tablet");

        // the harmless mistake: a product without a price is not sold
        RecyclerView grid = tablet.findViewById(R.id.shop_factor_register_product_tablet_recycler);
        row(grid, "Item " + ids.get(2)).findViewById(R.id.shop_factor_register_product_tablet_grid_full_linear).performClick();
        assertEquals(tablet.getString(R.string.add_zero_price_error_message), ShadowToast.getTextOfLatestToast());

        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_waiting_btn_linear).performClick();
        ((EditText) tablet.findViewById(R.id.shop_register_factor_tablet_waiting_factor_desc_txt)).setText("table 4");
        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_save_waiting_view).performClick();

        // the basket changes after holding: the first line is deleted
        RecyclerView cart = tablet.findViewById(R.id.shop_register_factor_tablet_shopping_list_recycler);
        row(cart, "Item " + ids.get(0)).findViewById(R.id.shop_shopping_item_delete_view).performClick();
        assertEquals(0, StaticManagerCloud.productPriceEditedModels.get(0).getCount(), 0);

        // the held sale, brought back after the confirmation
        tablet.findViewById(R.id.shop_register_factor_tablet_shopping_waiting_btn_linear).performClick();
        RecyclerView waiting = tablet.findViewById(R.id.shop_factor_register_waiting_tablet_recycler);
        Behind.layout(tablet, "tablet-waiting");
        View held = row(waiting, "table 4");
        assertNotNull(App.withText(held, "120,000"));
        held.performClick();
        Intent[] started = new Intent[1];
        Confirm confirm = Behind.next(tablet, Confirm.class, started);
        confirm.findViewById(R.id.delete_confirm_OK).performClick();
        App.returnResult(confirm, tablet, started[0]);
        assertEquals(2, StaticManagerCloud.productPriceEditedModels.get(0).getCount(), 0);
        assertEquals(1, StaticManagerCloud.productPriceEditedModels.get(1).getCount(), 0);
    }
}
