/*
 * Drives the home screen, MainCloudActivity, under Robolectric once Behind.login has put the
 * settings and the stub server into a logged-in state. Each test logs in, adjusts settings, recent
 * screens or the static permission list in StaticManagerCloud, then builds the activity through
 * openHome and checks what it shows or starts. Tiles are read and tapped through fresh views asked
 * of the grid's adapter, so a check does not depend on which tiles the grid has laid out. Started
 * activities are read back from the shadow application's record right after the click that caused
 * them.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.general.ChangeUserImageReqModel;
import models.general.MenuModel;
import models.general.RecentActivityModel;
import settings.SettingsStore;
import support.App;
import view.definition.DefinitionUserEditActivity;
import view.definition.DefinitionsMainActivity;
import view.general.MainCloudActivity;
import view.general.MainUserIdentifierCode;
import view.register.RegisterExpireDateActivity;
import view.report.ReportMainActivity;
import view.setting.SettingMainActivity;
import view.shop.ShopMainActivity;
import view.store.StoreMainActivity;
import view.store.StoreProductAddEdit;
import view.treasury.TreasuryMainActivity;

/** The home screen behind the log-in check: its header and the module grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    /**
     * Both values are cleared before building because SharedScreensTest sets them together, the
     * flag true and a code, to reach the first-log-in screen; here the test wants the home screen
     * itself.
     */
    private static MainCloudActivity openHome(SettingsStore settings) {
        settings.setShowFirstLogin(false);
        settings.setSmsCode("");
        return Robolectric.buildActivity(MainCloudActivity.class).setup().get();
    }

    /**
     * The id must name a TextView: any other view makes the cast throw ClassCastException, and an
     * id absent from the layout gives a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The tiles' captions, in order. */
    private static List<String> tiles(Activity home) {
        // The captions come from the adapter rather than the grid's children, so tiles outside the
        // laid-out area still count; each getView call with a null convertView inflates a new
        // tile.
        ListAdapter adapter = ((GridView) home.findViewById(R.id.grid_view)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            out.add(((TextView) adapter.getView(i, null, home.findViewById(R.id.grid_view))
                    .findViewById(R.id.apps_gheyas_store_txt)).getText().toString());
        // The order is the adapter's position order, which is what the permission test compares
        // against its expected list.
        return out;
    }

    /** Taps the tile with the caption, as a user would, and returns what it started. */
    private static Intent tap(Activity home, String caption) {
        GridView grid = home.findViewById(R.id.grid_view);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tile = adapter.getView(i, null, grid);
            if (caption.equals(((TextView) tile.findViewById(R.id.apps_gheyas_store_txt)).getText().toString())) {
                tile.findViewById(R.id.apps_gheyas_store_linear).performClick();
                // The click goes to the tile's inner linear view, the same view a user's tap
                // reaches; the started intent is then taken from the shadow record, or null when
                // the tile started nothing.
                return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        // The failure message lists the captions that do exist, so a renamed or missing string
        // resource shows at once.
        throw new AssertionError("no tile " + caption + " in " + tiles(home));
    }

    /** The centre colour of the picture the view shows, or 0 while it shows none (or the placeholder). */
    private static int pictureColour(ImageView view) {
        // Picasso's dispatcher hands its finished pictures over in batches a moment apart
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        // With no drawable, or a placeholder that is not a BitmapDrawable, the result is 0;
        // Color.BLUE is non-zero, so the caller's wait keeps polling until the loaded picture
        // arrives.
        if (!(view.getDrawable() instanceof BitmapDrawable))
            return 0;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // For the 60 by 40 picture the centre is pixel (30, 20); since the whole picture is one
        // colour, any resizing on load still leaves blue there.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void homeShowsTheUserTheCreditAndOpensEveryModuleAllowed() throws Exception {
        SettingsStore settings = Behind.login();
        // the user's picture, as the settings' picture job saves it
        Bitmap blue = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Every pixel is filled, so the colour sampled after loading does not depend on where the
        // image is cropped or scaled.
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixel equals Color.BLUE exactly and the equality in the
        // wait can succeed.
        blue.compress(Bitmap.CompressFormat.PNG, 100, png);
        ChangeUserImageReqModel picture = new ChangeUserImageReqModel();
        picture.setFileImage(Base64.getEncoder().encodeToString(png.toByteArray()));
        // The picture is saved on the server before the home screen is built, so the screen's
        // first load already finds it.
        new ApiServiceFactory().generalApi().saveUserImage(picture).execute();
        MainCloudActivity home = openHome(settings);
        // The name, the score and the picture arrive by separate loads, so all three are polled
        // together instead of asserted once.
        App.waitUntil(() -> text(home, R.id.txt_user_name).equals("admin") && text(home, R.id.txt_user_point).equals("150")
                && pictureColour(home.findViewById(R.id.img_user_picture)) == Color.BLUE);
        Behind.layout(home, "main");
        picture.setFileImage(null);
        // Saving a null image clears the picture again, so later tests in the same run, which
        // share the server, see no user picture.
        new ApiServiceFactory().generalApi().saveUserImage(picture).execute();

        // The stand-in grants no licence time, so 0 days remain and the credit card shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.card_view_credit_extending).getVisibility());
        assertTrue(text(home, R.id.txt_credit_title).startsWith("0"));
        // getBooleanExtra defaults to false here, so a start without the HaveCredit extra fails
        // the check just as a false one would.
        home.findViewById(R.id.btn_credit_extending).performClick();
        Intent credit = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterExpireDateActivity.class.getName(), credit.getComponent().getClassName());
        assertTrue(credit.getBooleanExtra("HaveCredit", false));

        // The admin may use every module: each tile opens its module's screen, a link its page.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, so tiles are tapped in this order, and each
        // caption serves as the assertion message when its screen is wrong.
        screens.put(home.getString(R.string.buy_and_sell), ShopMainActivity.class);
        screens.put(home.getString(R.string.store), StoreMainActivity.class);
        screens.put(home.getString(R.string.online_report), ReportMainActivity.class);
        screens.put(home.getString(R.string.general), DefinitionsMainActivity.class);
        screens.put(home.getString(R.string.pay_receive), TreasuryMainActivity.class);
        screens.put(home.getString(R.string.setting), SettingMainActivity.class);
        screens.put(home.getString(R.string.point), MainUserIdentifierCode.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet())
            assertEquals(e.getKey(), e.getValue().getName(), tap(home, e.getKey()).getComponent().getClassName());
        // Unlike the module tiles, this one starts a view intent carrying a web address rather
        // than one of the app's activities.
        Intent link = tap(home, "بلاگ");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.vendor.example/blog", link.getDataString());
        // Seven mapped screens plus two make nine tiles: the blog link tapped above and one more
        // tile this test does not tap.
        assertEquals(screens.size() + 2, tiles(home).size());
    }

    @Test
    public void recentScreensComeBackAsShortcutsNewestFirst() throws Exception {
        SettingsStore settings = Behind.login();
        // The user-edit screen is added first and last; the list then shows two shortcuts with it
        // at position 0, so adding A, B, A yields A, B: a repeated screen keeps one entry and the
        // latest addition leads.
        settings.addRecentActivity(new RecentActivityModel(DefinitionUserEditActivity.class.getName(), "کاربر", "", ""));
        settings.addRecentActivity(new RecentActivityModel(StoreProductAddEdit.class.getName(), "کالا", "Store", ""));
        settings.addRecentActivity(new RecentActivityModel(DefinitionUserEditActivity.class.getName(), "کاربر", "", ""));
        MainCloudActivity home = openHome(settings);
        RecyclerView recent = home.findViewById(R.id.recent_recycler);
        // A null name lays the window out without saving a picture.
        Behind.layout(home, null);
        assertEquals("one shortcut per screen", 2, recent.getAdapter().getItemCount());
        assertEquals(DefinitionUserEditActivity.class.getName(), tapRecent(recent, 0).getComponent().getClassName());
        assertEquals(StoreProductAddEdit.class.getName(), tapRecent(recent, 1).getComponent().getClassName());
    }

    /** Binds the shortcut at the position as the list would and taps it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Intent tapRecent(RecyclerView recent, int position) {
        // The holder is created and bound directly, as the list would during layout, so a row can
        // be tapped whether or not it is on screen; raw types let bindViewHolder take a holder of
        // the adapter's unknown type.
        RecyclerView.Adapter adapter = recent.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The entry is built from JSON by Gson, so the keys must match MenuModel's serialized field
     * names; the caption equals the id, and every entry is active with the same icon id.
     */
    private static MenuModel permission(String ghId, String href) {
        MenuModel m = new com.google.gson.Gson().fromJson(
                Behind.row("GhId", ghId, "Caption", ghId, "IsActive", true, "Href", href, "IconId", 1925), MenuModel.class);
        return m;
    }

    @Test
    public void theGridShowsOnlyWhatThePermissionsGrant() throws Exception {
        SettingsStore settings = Behind.login();
        // Two store permissions yield a single store tile, the note permission yields no tile, and
        // the settings and score tiles appear though no permission here names them.
        List<MenuModel> permissions = new ArrayList<>();
        permissions.add(permission("Note", null));
        permissions.add(permission("Store_Product_Group", null));
        permissions.add(permission("Store_Product_Definition", null));
        permissions.add(permission("Vendor_Help", "https://www.vendor.example/help"));
        permissions.add(permission("Vendor_Old", "ftp://old"));
        // The list is assigned directly to the static field the home screen reads, before the
        // activity is built.
        StaticManagerCloud.userPermissions = permissions;
        MainCloudActivity home = openHome(settings);
        List<String> expected = new ArrayList<>();
        expected.add(home.getString(R.string.store));
        expected.add(home.getString(R.string.setting));
        expected.add(home.getString(R.string.point));
        expected.add("Vendor_Help");
        // The ftp link is left out: only http links become tiles.
        assertEquals(expected, tiles(home));
        // the note permission keeps the note section, whatever other permissions follow it
        assertEquals(View.VISIBLE, home.findViewById(R.id.lin_note).getVisibility());
    }

    @Test
    public void withoutPermissionsTheHomeScreenAsksToLogInAgain() throws Exception {
        SettingsStore settings = Behind.login();
        // A null list, rather than an empty one, is the case checked here.
        StaticManagerCloud.userPermissions = null;
        MainCloudActivity home = openHome(settings);
        // Without permissions the screen finishes itself and shows the log-in-again toast instead
        // of the grid.
        assertTrue(home.isFinishing());
        assertEquals(home.getString(R.string.error_message_login_again), ShadowToast.getTextOfLatestToast());
        // The grid may be missing or merely unfilled; either passes, so long as no adapter was
        // set.
        assertFalse(home.findViewById(R.id.grid_view) != null
                && ((GridView) home.findViewById(R.id.grid_view)).getAdapter() != null);
    }
}
