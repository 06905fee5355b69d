package definition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import support.App;

/** Small screen helpers of the definition tests: lay out, find rows by their text, click them. */
final class Ui {
    private Ui() {
    }

    static void layout(View root) {
        App.layout(root, null);
    }

    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Every text shown under the view. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The texts of the list's bound rows, one string per row. */
    static List<String> rows(RecyclerView list) {
        layout(list.getRootView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(texts(list.getChildAt(i)));
        return out;
    }

    /** The row view whose texts hold the text; waits for it. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        try {
            App.waitUntil(() -> {
                layout(list.getRootView());
                for (int i = 0; i < list.getChildCount(); i++)
                    if (texts(list.getChildAt(i)).contains(text)) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                return false;
            });
        } catch (AssertionError e) {
            fail("no row with " + text + " in " + rows(list));
        }
        return found[0];
    }

    static void click(RecyclerView list, String text) {
        row(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the FullModuleListFragment dialog shown last, once it is shown. */
    static RecyclerView dialogList(FragmentActivity activity) {
        DialogFragment[] f = new DialogFragment[1];
        App.waitUntil(() -> {
            f[0] = null;
            for (androidx.fragment.app.Fragment x : activity.getSupportFragmentManager().getFragments())
                if (x instanceof DialogFragment && x.getView() != null && x.getView().findViewById(R.id.fml_list_recycler) != null)
                    f[0] = (DialogFragment) x;
            return f[0] != null;
        });
        RecyclerView list = f[0].getView().findViewById(R.id.fml_list_recycler);
        assertNotNull(list);
        layout(f[0].getDialog().getWindow().getDecorView());
        return list;
    }

    /** Picks the row with the text in the dialog list shown last. */
    static void pick(FragmentActivity activity, String text) {
        click(dialogList(activity), text);
    }

    /** The next activity the app starts, started as Android would, and the intent that started it. */
    static <T extends Activity> T next(Class<T> expected, Intent[] started) {
        App.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Saves what the activity shows as target/screens/definition-NAME.png. */
    static void save(Activity activity, String name) {
        App.layout(activity.getWindow().getDecorView(), "definition-" + name);
    }

    /** Chooses the item at the index of the popup menu shown last (androidx PopupMenu). */
    static void menu(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        android.widget.ListView list = findList(popup.getContentView());
        assertNotNull(list);
        list.performItemClick(list.getAdapter().getView(index, null, list), index, list.getAdapter().getItemId(index));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView)
            return (android.widget.ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null)
                    return l;
            }
        return null;
    }

    /** Opens the menu of the dialog list's row with the text and chooses the item at the index. */
    static void rowMenu(FragmentActivity activity, String text, int index) {
        row(dialogList(activity), text).findViewById(R.id.fml_item_menu).performClick();
        menu(index);
    }
}
