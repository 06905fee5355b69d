package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import org.robolectric.Robolectric;

import support.App;

/** Moving through the store screens as a user: started screens, their results, list dialogs. */
final class Screens {
    private Screens() {
    }

    /** The next screen the parent started (for a result or not), started as Android would. */
    static <T extends Activity> App.Child<T> next(Activity parent, Class<T> expected) {
        Intent[] started = new Intent[1];
        App.waitUntil(() -> (started[0] = shadowOf(parent).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started[0]).setup().get();
        return new App.Child<>(parent, started[0], activity);
    }

    /** The list dialog (FullModuleListFragment) the activity shows, once shown. */
    static View dialog(FragmentActivity activity) {
        return dialog(activity, v -> true);
    }

    /** The newest list dialog the activity shows, once it meets the condition (laid out first). */
    static View dialog(FragmentActivity activity, java.util.function.Predicate<View> condition) {
        View[] shown = new View[1];
        App.waitUntil(() -> {
            shown[0] = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && f.isAdded() && f.getView() != null && !f.isRemoving())
                    shown[0] = f.getView();
            if (shown[0] == null)
                return false;
            try {
                Behind.layout(shown[0].getRootView(), null);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return condition.test(shown[0]);
        });
        return shown[0];
    }

    /** The row of a list dialog whose title is the text. */
    static View row(View dialog, String title) {
        RecyclerView list = dialog.findViewById(R.id.fml_list_recycler);
        assertNotNull(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView t = row.findViewById(R.id.fml_item_title);
            if (t != null && title.contentEquals(t.getText()))
                return row;
        }
        return null;
    }

    /** The titles of the rows of a list dialog. */
    static java.util.List<String> titles(View dialog) {
        RecyclerView list = dialog.findViewById(R.id.fml_list_recycler);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(R.id.fml_item_title);
            out.add(String.valueOf(t.getText()));
        }
        return out;
    }

    /** Picks the entry of the popup menu that the last click opened. */
    static void menu(int index) {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        android.widget.ListView list = findList(popup.getContentView());
        assertNotNull(list);
        list.performItemClick(list.getChildAt(index), index, index);
        App.waitUntil(() -> true);
    }

    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView)
            return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null)
                    return l;
            }
        return null;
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
        if (v instanceof android.widget.TextView)
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    /** The texts of the bound rows of a list, one string per row, after a layout pass. */
    static java.util.List<String> rows(RecyclerView list) {
        try {
            Behind.layout(list.getRootView(), null);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(texts(list.getChildAt(i)));
        return out;
    }

    /** The row of a list whose texts hold the text; waits for it. */
    static View rowWith(RecyclerView list, String text) {
        View[] found = new View[1];
        App.waitUntil(() -> {
            java.util.List<String> rows = rows(list);
            for (int i = 0; i < rows.size(); i++)
                if (rows.get(i).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            return false;
        });
        return found[0];
    }

    /** Lets the delayed work of the next millis run (searches wait for the typing to stop). */
    static void after(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        App.waitUntil(() -> true);
    }

    static void click(View v) {
        assertNotNull(v);
        assertTrue("not clickable/visible", v.isShown() || v.getVisibility() == View.VISIBLE);
        v.performClick();
        App.waitUntil(() -> true);
    }
}
