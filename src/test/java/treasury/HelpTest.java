/*
 * Opens a new receipt, then opens the document screen's help through the popup of its second image
 * and picks a help document by its title. It checks that an ACTION_VIEW intent for the matching
 * page was started, and that the page address ends with the picked title as it is, unencoded.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import view.treasury.TreasuryMainActivity;
import view.treasury.TreasuryMainFragment;
import view.treasury.trsarticle.TreasurySaveArticleFragment;

/** The help list of the screen, from the server's help documents, opens the chosen page. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void listsTheHelpDocumentsAndOpensTheChosenPage() {
        Behind.login();
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        Screens.waitFor(a, TreasuryMainFragment.class).getView().findViewById(R.id.pay_receive_main_fab).performClick();
        Behind.pick(a.getString(R.string.receipt));
        TreasurySaveArticleFragment doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        Screens.view(doc, "secondImageView").performClick();
        // Entry 0 of the popup lists the help documents. Picking one starts the view intent, which
        // is read from the shadow without any page being opened.
        Behind.popup(0);
        Behind.pick("دسته چک");
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.vendor.example/support/treasury/android/11/2/دسته چک", page.getData().toString());
    }
}
