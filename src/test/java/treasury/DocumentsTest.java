/*
 * Checks the treasury document filters. The first test records two one-line receipts through
 * ReceiptPaymentTest.recordReceipt, opens the management tab and filters by a minimum amount. It
 * then drops the filter by closing its chip and checks that both documents show again. The second
 * test builds TreasuryFilterPayRecActivity with a filter model in its intent and reads the fields
 * back.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gheyas.cloud.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import models.PayReceiveFilterModel;
import support.App;
import view.treasury.TreasuryFilterPayRecActivity;
import view.treasury.TreasuryMainActivity;
import view.treasury.TreasuryManageFragment;
import view.treasury.trsarticle.TreasuryFilterTrsArticleFragment;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /** Whether the fragment shows the text once the window is laid out (the list's rows come with a layout pass). */
    private static boolean shows(TreasuryMainActivity a, androidx.fragment.app.Fragment f, String text) {
        Behind.layout(a.getWindow().getDecorView());
        return !Behind.texts(f.getView(), text).isEmpty();
    }

    @Test
    public void filtersAllDocumentsByAmountWithARemovableChip() throws Exception {
        Behind.login();
        Behind.customer("Kian Trs6");
        Behind.customer("Lale Trs6");
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        // The amounts 777,001 and 3 lie far on either side of the 700000 minimum set below, so the
        // filter must separate them.
        ReceiptPaymentTest.recordReceipt(a, "Kian Trs6", "777,001");
        ReceiptPaymentTest.recordReceipt(a, "Lale Trs6", "3");

        a.binding.bottomNav.setSelectedItemId(R.id.management_tab);
        TreasuryManageFragment docs = Screens.waitFor(a, TreasuryManageFragment.class);
        App.waitUntil(() -> shows(a, docs, "Lale Trs6") && shows(a, docs, "Kian Trs6"));

        Screens.view(docs, "imgFilter").performClick();
        TreasuryFilterTrsArticleFragment filter = Screens.waitFor(a, TreasuryFilterTrsArticleFragment.class);
        ((EditText) Screens.view(filter, "edtPriceMin")).setText("700000");
        Screens.view(filter, "txtSaveFilter").performClick();

        // The management fragment is looked up again after the filter closes instead of reusing
        // docs.
        TreasuryManageFragment filtered = Screens.waitFor(a, TreasuryManageFragment.class);
        App.waitUntil(() -> !shows(a, filtered, "Lale Trs6") && shows(a, filtered, "Kian Trs6"));
        Behind.save(a, "documents-filtered");
        ChipGroup chips = Screens.view(filtered, "chipGroup");
        // One chip stands for the one active criterion, and the bottom navigation stays visible on
        // the filtered list.
        assertEquals(1, chips.getChildCount());
        assertEquals(View.VISIBLE, a.binding.bottomNav.getVisibility());

        // closing the chip drops the filter
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        // After the close, the dropped receipt returns and no chip is left.
        App.waitUntil(() -> shows(a, filtered, "Lale Trs6"));
        assertEquals(0, chips.getChildCount());
    }

    /** The receipts and payments filter opens with the filter that it is handed. */
    @Test
    public void thePayReceiveFilterOpensWithTheFilterItIsHanded() throws Exception {
        Behind.login();
        PayReceiveFilterModel saved = new PayReceiveFilterModel();
        saved.setCodeSanad("12");
        saved.setMablaghMin("5000");
        saved.setDescription("rent");
        // The filter model travels as the FilterQuery extra, which the activity reads while it is
        // set up.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TreasuryFilterPayRecActivity.class).putExtra("FilterQuery", saved);
        TreasuryFilterPayRecActivity filter = Robolectric.buildActivity(TreasuryFilterPayRecActivity.class, open).setup().get();
        // The code, the minimum amount and the description must appear in their fields as handed
        // in.
        assertEquals("12", ((TextView) filter.findViewById(R.id.edt_document_cod)).getText().toString());
        assertEquals("5000", ((TextView) filter.findViewById(R.id.edt_price_min)).getText().toString());
        assertEquals("rent", ((TextView) filter.findViewById(R.id.edt_description)).getText().toString());
    }
}
