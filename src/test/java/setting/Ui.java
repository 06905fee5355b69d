package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import support.App;

/** Moving through the setting screens as a user: laying out, finding by text, clicking, started screens. */
final class Ui {
    private Ui() {
    }

    /** On a device Picasso gets its context from its provider in the merged manifest, which this build lacks. */
    static void picasso() {
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(
                    new com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // an earlier test of this JVM set it
        }
    }

    /** The next intent the activity started. */
    static Intent started(Activity parent) {
        Intent[] started = new Intent[1];
        App.waitUntil(() -> (started[0] = shadowOf(parent).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The next screen the parent started, started as Android would. */
    static <T extends Activity> App.Child<T> next(Activity parent, Class<T> expected) {
        Intent intent = started(parent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        layout(activity, null);
        return new App.Child<>(parent, intent, activity);
    }

    /** Lays the window out at a phone's size; saves it as target/screens/setting-NAME.png when a name is given. */
    static void layout(Activity activity, String name) {
        App.layout(activity.getWindow().getDecorView(), name == null ? null : "setting-" + name);
    }

    /** The shown TextView whose text is the given one, or null. */
    static TextView text(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText()) && root.isShown())
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** Clicks the view, or its nearest clickable parent: the row a user taps. */
    static void tap(View v) {
        assertNotNull(v);
        View target = v;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View)
            target = (View) target.getParent();
        target.performClick();
        App.waitUntil(() -> true);
    }

    /** Taps the row of the view that shows the text: the first such text that a user can tap. */
    static void tap(View root, CharSequence text) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        collect(root, text, found);
        for (TextView t : found)
            for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners()) {
                    tap(v);
                    return;
                }
        throw new AssertionError("no row to tap shows " + text);
    }

    static void tap(Activity activity, CharSequence text) {
        layout(activity, null);
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void collect(View root, CharSequence text, java.util.List<TextView> found) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText()) && root.isShown())
            found.add((TextView) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                collect(((ViewGroup) root).getChildAt(i), text, found);
    }

    /** The list dialog (a DialogFragment) the activity shows, once shown and laid out. */
    static View dialog(androidx.fragment.app.FragmentActivity activity) {
        androidx.fragment.app.DialogFragment[] shown = new androidx.fragment.app.DialogFragment[1];
        App.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof androidx.fragment.app.DialogFragment && f.isAdded() && f.getView() != null && !f.isRemoving())
                    shown[0] = (androidx.fragment.app.DialogFragment) f;
            return shown[0] != null;
        });
        View root = shown[0].getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        return root;
    }
}
