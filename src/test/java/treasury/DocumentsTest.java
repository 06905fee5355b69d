package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.gheyas.cloud.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.App;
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
        ReceiptPaymentTest.recordReceipt(a, "Kian Trs6", "777,001");
        ReceiptPaymentTest.recordReceipt(a, "Lale Trs6", "3");

        a.binding.bottomNav.setSelectedItemId(R.id.management_tab);
        TreasuryManageFragment docs = Screens.waitFor(a, TreasuryManageFragment.class);
        App.waitUntil(() -> shows(a, docs, "Lale Trs6") && shows(a, docs, "Kian Trs6"));

        Screens.view(docs, "imgFilter").performClick();
        TreasuryFilterTrsArticleFragment filter = Screens.waitFor(a, TreasuryFilterTrsArticleFragment.class);
        ((EditText) Screens.view(filter, "edtPriceMin")).setText("700000");
        Screens.view(filter, "txtSaveFilter").performClick();

        TreasuryManageFragment filtered = Screens.waitFor(a, TreasuryManageFragment.class);
        App.waitUntil(() -> !shows(a, filtered, "Lale Trs6") && shows(a, filtered, "Kian Trs6"));
        Behind.save(a, "documents-filtered");
        ChipGroup chips = Screens.view(filtered, "chipGroup");
        assertEquals(1, chips.getChildCount());
        assertEquals(View.VISIBLE, a.binding.bottomNav.getVisibility());

        // closing the chip drops the filter
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        App.waitUntil(() -> shows(a, filtered, "Lale Trs6"));
        assertEquals(0, chips.getChildCount());
    }
}
