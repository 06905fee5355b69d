package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gheyas.cloud.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import models.ChequeFilterModel;
import support.App;
import view.treasury.TreasuryChequeFilterActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeFilterTest {

    private static void type(TreasuryChequeFilterActivity f, int id, String text) {
        EditText edit = f.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
        f.findViewById(R.id.cheque_filter_chequeNo_title).requestFocus();
    }

    @Test
    public void editsAPaidChequeFilterAndRefusesAMinimumAboveTheMaximum() throws Exception {
        Behind.login();
        JsonObject given = new JsonObject();
        given.addProperty("ChequeNumber", 7001);
        given.addProperty("IsPay", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreasuryChequeFilterActivity.class);
        intent.putExtra(ChequeFilterModel.class.getName(), new Gson().fromJson(given, ChequeFilterModel.class));
        intent.putExtra("TRS_OPERATION_TYPE", "2");
        TreasuryChequeFilterActivity f = Robolectric.buildActivity(TreasuryChequeFilterActivity.class, intent).setup().get();
        assertEquals("7001", ((TextView) f.findViewById(R.id.cheque_filter_chequeNo_title)).getText().toString());
        SwitchCompat isPay = f.findViewById(R.id.cheque_filter_is_pay_switch);
        assertTrue(isPay.isChecked());
        assertFalse(isPay.isEnabled());

        type(f, R.id.cheque_filter_minimum_price_txt, "900");
        type(f, R.id.cheque_filter_max_price_txt, "100");
        ((EditText) f.findViewById(R.id.cheque_define_dateAz_title)).setText("1404/01/01");
        ChequeBookTest.barAction(f);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(f.getString(R.string.error_minimum_maximum)));
        assertFalse(f.isFinishing());
        Behind.save(f, "cheque-filter");

        type(f, R.id.cheque_filter_max_price_txt, "1,000");
        ChequeBookTest.barAction(f);
        App.waitUntil(f::isFinishing);
        ChequeFilterModel result = (ChequeFilterModel) shadowOf(f).getResultIntent().getSerializableExtra("CHEQUE_FILTER_MODEL");
        assertEquals(Long.valueOf(900), result.getPriceMin());
        assertEquals(Long.valueOf(1000), result.getPriceMax());
        assertEquals(Long.valueOf(7001), result.getChequeNumber());
        assertEquals("1404/01/01", result.getDateAz());
        assertTrue(result.isPay());
    }
}
