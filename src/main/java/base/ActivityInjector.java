/*
 * HiltComponentActivity.inject casts its component to this type and calls it once per activity.
 */
package base;

public interface ActivityInjector {
    void injectActivity(BaseActivity activity);
}
