/*
 * Checks dependency wiring under Robolectric: the manifest's Application is a
 * CloudBaseApplication, activities and fragments get injected fields, and view models resolve by
 * class-name keys. Fields are read by reflection because they are not public. A second activity
 * instance is compared with the first to show one settings object is shared while the API service
 * is made per screen. The view-model test builds each key's class through a ViewModelProvider and
 * checks the exact class returned.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.viewmodel.PayReceiveTrsViewModelKeyProvider;
import app.viewmodel.SettingMainViewModelKeyProvider;
import app.viewmodel.ShopReportFactorViewModelKeyProvider;
import app.viewmodel.VerificationCodeFragmentViewModelKeyProvider;
import base.CloudBaseApplication;
import support.App;
import treasurykeys.TreasuryBankTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryCashTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryChequeTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryCostTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryIncomeTypeTrsViewModelKeyProvider;
import treasurykeys.TreasurySaveTrsArticleViewModelKeyProvider;
import view.notice.AlarmMainActivity;
import view.notice.MessageAlarmFragment;
import view.report.ReportMainActivity;

/** The manifest's Application builds the component, and screens get what it provides. */
@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    @Before
    public void pointAtStandIn() {
        App.useStandIn();
    }

    @Test
    public void activityAndFragmentGetTheirFieldsFromTheComponent() throws Exception {
        // The application comes from the manifest, so the component is built by
        // CloudBaseApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CloudBaseApplication);
        ReportMainActivity report = Robolectric.buildActivity(ReportMainActivity.class).setup().get();
        assertNotNull("screen's own service", field(report, "apiService"));
        assertNotNull(field(report, "prefManagerCloud"));
        assertNotNull(field(report, "generalService"));
        assertNotNull(field(report, "seyaghService"));

        // A second screen of the same class shows which fields are shared and which are made for
        // each screen.
        ReportMainActivity other = Robolectric.buildActivity(ReportMainActivity.class).setup().get();
        // One SettingsStore for the whole app; the general service is made for each screen.
        assertSame(field(report, "prefManagerCloud"), field(other, "prefManagerCloud"));
        assertNotSame(field(report, "apiService"), field(other, "apiService"));
        AlarmMainActivity alarms = Robolectric.buildActivity(AlarmMainActivity.class).setup().get();
        MessageAlarmFragment fragment = new MessageAlarmFragment();
        // commitNow runs the transaction at once, so the fragment is attached before its field is
        // read.
        alarms.getSupportFragmentManager().beginTransaction().add(fragment, "messages").commitNow();
        assertNotNull(field(fragment, "apiService"));
    }

    /** The injected fields are package-visible to their setters only. */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Walks from the runtime class up through its superclasses and returns the first field of
        // that name. A subclass field hides one of the same name higher up. NoSuchFieldException
        // is thrown once Object's superclass, null, is reached without a match.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    @Test
    public void eachViewModelKeyGivesItsViewModel() throws Exception {
        // Each key is a fully qualified class name. Four come from `key()` and six from
        // `provide()`.
        String[] keys = {
                PayReceiveTrsViewModelKeyProvider.key(), SettingMainViewModelKeyProvider.key(),
                ShopReportFactorViewModelKeyProvider.key(), VerificationCodeFragmentViewModelKeyProvider.key(),
                TreasuryBankTypeTrsViewModelKeyProvider.provide(), TreasuryCashTypeTrsViewModelKeyProvider.provide(),
                TreasuryChequeTypeTrsViewModelKeyProvider.provide(), TreasuryCostTypeTrsViewModelKeyProvider.provide(),
                TreasuryIncomeTypeTrsViewModelKeyProvider.provide(), TreasurySaveTrsArticleViewModelKeyProvider.provide()};
        ReportMainActivity activity = Robolectric.buildActivity(ReportMainActivity.class).setup().get();
        ViewModelProvider provider = new ViewModelProvider(activity);
        for (String key : keys) {
            // asSubclass throws ClassCastException if a key names a class that is not a ViewModel.
            Class<? extends ViewModel> type = Class.forName(key).asSubclass(ViewModel.class);
            // The provider must build exactly the named class, not a subclass. The key is the
            // failure message.
            assertEquals(key, type, provider.get(type).getClass());
        }
    }
}
