package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import constants.StaticManagerCloud;
import support.App;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorPosPayment;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopOpenCashDeskActivity;
import view.shop.ShopProductPriceActivity;
import view.shop.ShopSettlementActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterSaleTest {

    /** Text typed into the catalogue's search field (a barcode scanner types its code and a new line); the search runs after its delay. */
    static void type(ShopProductPriceActivity catalogue, String text) {
        ((EditText) catalogue.findViewById(R.id.edt_search)).setText(text);
        for (int i = 0; i < 3; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StaticManagerCloud.searchDelay + 10));
    }

    /** Hands the finished screen's result to the one that started it for the request. */
    static void deliver(Activity finished, Activity caller, Class<?> started) {
        App.waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(new Intent(caller, started), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        App.waitUntil(() -> true);
    }

    /** From the shop's "+" sheet, a counter sale. */
    static void counterSale() {
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        Behind.layout(shop, null);
        shop.findViewById(R.id.btn_add_factor).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.getWindow().getDecorView().layout(0, 0, 1080, 2000);
        Behind.click(sheet.getWindow().getDecorView(), Behind.menu("SaleAndBuy_Shop_Sale_Factor").getCaption());
    }

    /** Job 6: with no desk open the desk is opened first, then the catalogue; scanned goods, then the cash barcode, pay the sale. */
    @Test
    public void counterSaleOpensTheDeskThenScansGoodsAndPaysByTheCashBarcode() {
        Behind.check();
        Behind.customers();
        String tea = Behind.unique("T"), cake = Behind.unique("C");
        Behind.product(tea, 1500, "62" + tea.substring(1), "");
        Behind.product(cake, 700, "63" + cake.substring(1), "");
        JsonObject desk = Behind.api("SaleApi/IsOpenCashDesk", "{}").getAsJsonObject();
        if (desk.has("Code"))
            Behind.api("SaleApi/closePos", "{\"ShopCashDeskCode\":" + desk.get("Code").getAsLong() + ",\"TreasuryCashDeskCode\":1,\"CashSum\":0,\"FinishDate\":\""
                    + stubs.Store.persian(java.time.LocalDate.now()) + "\"}");
        counterSale();
        ShopOpenCashDeskActivity open = App.next(ShopOpenCashDeskActivity.class);
        open.findViewById(R.id.StoreCode).performClick();
        Behind.pick(open, "انبار فروشگاه");
        ((EditText) open.findViewById(R.id.Price)).setText("100000");
        open.findViewById(R.id.open_cashDesk_btnSubmit).performClick();
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        long session = StaticManagerCloud.posOpenCloseInfoModel.getCode();
        ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
        RecyclerView list = catalogue.findViewById(R.id.recycler_products);
        App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the harmless mistake: a barcode no product has adds nothing
        type(catalogue, "99" + tea.substring(1) + "\n");
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.lin_not_find).getVisibility());
        assertEquals(0, StaticManagerCloud.productPriceEditedModels.size());

        type(catalogue, "62" + tea.substring(1) + "\n");
        type(catalogue, "63" + cake.substring(1) + "\n");
        type(catalogue, "62" + tea.substring(1) + "\n");
        assertEquals(2, StaticManagerCloud.productPriceEditedModels.size());
        Behind.layout(catalogue, "counter-catalogue");
        type(catalogue, "1111" + "\n");
        deliver(catalogue, form, ShopProductPriceActivity.class);

        ShopFactorDone done = App.next(ShopFactorDone.class);
        JsonObject doc = InvoiceTest.stored(Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial)));
        assertEquals(1, doc.get("SaleSystemCode").getAsInt());
        assertEquals(session, doc.get("PosSystemCode").getAsLong());
        assertEquals(2, doc.get("StoreCode").getAsInt());
        assertEquals(3700, doc.get("SumNetPrice").getAsLong());
        assertEquals(3700, doc.get("PaidPrice").getAsLong());
        JsonArray trs = Behind.api("SaleApi/GetFactorTrs", "{\"FactorSerial\":" + doc.get("FactorSerial").getAsLong() + "}").getAsJsonArray();
        assertEquals(1, trs.size());
        assertEquals(0, trs.get(0).getAsJsonObject().get("TrsType").getAsInt());
    }

    /** With a desk open the form comes at once; the POS and the cheque barcodes open their payments for the basket's total. */
    @Test
    public void anOpenDeskGoesStraightOnAndThePosAndChequeBarcodesOpenTheirPayments() {
        Behind.check();
        Behind.customers();
        String tea = Behind.unique("T");
        Behind.product(tea, 1200, "64" + tea.substring(1), "");
        if (!Behind.api("SaleApi/IsOpenCashDesk", "{}").getAsJsonObject().has("Code"))
            Behind.api("SaleApi/OpenCashDesk", "{\"StoreCode\":2,\"Price\":0}");
        counterSale();
        ShopFactorRegisterActivity form = App.next(ShopFactorRegisterActivity.class);
        Class<?>[] payments = {ShopFactorPosPayment.class, ShopSettlementActivity.class};
        String[] barcodes = {"2222", "3333"};
        for (int i = 0; i < 2; i++) {
            if (i > 0)
                form.findViewById(R.id.lin_add_product).performClick();
            ShopProductPriceActivity catalogue = App.next(ShopProductPriceActivity.class);
            RecyclerView list = catalogue.findViewById(R.id.recycler_products);
            App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            if (i == 0)
                type(catalogue, "64" + tea.substring(1) + "\n");
            type(catalogue, barcodes[i] + "\n");
            deliver(catalogue, form, ShopProductPriceActivity.class);
            Intent[] next = new Intent[1];
            App.waitUntil(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
            assertEquals(payments[i].getName(), next[0].getComponent().getClassName());
            assertEquals(1200, next[0].getLongExtra("SETTLEMENT_TOTAL_PRICE", 0));
        }
    }
}
