/*
 * Locates the fragment on screen inside the activity's navigation host and reads views from that
 * fragment's view binding by reflection, for tests. current asks the host fragment for its child
 * manager's primary navigation fragment. waitFor polls until that fragment has the requested type
 * and a created view. view reads the fragment's "binding" field and then the named field of that
 * binding.
 */
package treasury;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gheyas.cloud.R;

import java.lang.reflect.Field;

import support.App;

/** The fragment the treasury host shows, and the views of its binding (as the user sees them). */
final class Screens {

    private Screens() {
    }

    static Fragment current(FragmentActivity activity) {
        App.waitUntil(() -> true);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_controller);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> type) {
        App.waitUntil(() -> type.isInstance(current(activity)) && current(activity).getView() != null);
        return (T) current(activity);
    }

    /** A view of the fragment's binding, by the binding's field name. */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Fragment fragment, String name) {
        try {
            Field f = fragment.getClass().getDeclaredField("binding");
            f.setAccessible(true);
            Object binding = f.get(fragment);
            Class<?> c = binding.getClass();
            // Superclasses are searched because getDeclaredField sees only fields declared on that
            // exact class, not inherited ones.
            while (c != null) {
                try {
                    Field v = c.getDeclaredField(name);
                    v.setAccessible(true);
                    V view = (V) v.get(binding);
                    // A field that exists but holds null fails here, with the field name as the
                    // message.
                    assertNotNull(name, view);
                    return view;
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            throw new AssertionError("no view " + name);
        } catch (ReflectiveOperationException e) {
            // A missing "binding" field or a refused access becomes a test failure instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
