package base;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import d5.ViewModelFactoryHelper;

import dagger.hilt.android.internal.managers.a_2;

import f5.ComponentCasts;
import f5.ComponentManagerOwner;
import f5.ComponentProvider;

import h.OnContextAvailableListener;

abstract class HiltComponentActivity extends AppCompatActivity implements ComponentProvider {
    /**
     * Volatile so that the unlocked first check in componentManager() sees a fully assigned
     * reference written by another thread.
     */
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so any later inject() call on this instance does nothing.
     */
    private boolean injected = false;

    HiltComponentActivity() {
        _initHiltInternal();
    }

    HiltComponentActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    // Injects dependencies as soon as the activity's context is available.
    private void _initHiltInternal() {
        // Both constructors register this listener. ComponentActivity fires it from onCreate, so
        // fields are injected before any subclass code after super.onCreate() runs.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Returns the component manager of this activity, creating it lazily on first use.
     */
    public final a_2 componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the same lazily created manager as componentManager(), typed as
     * ComponentManagerOwner.
     */
    public ComponentManagerOwner getComponentManager() {
        return componentManager();
    }

    /**
     * An overridable method that creates a new {@code a_2}.
     */
    protected a_2 createComponentManager() {
        // Subclasses may override this to supply another manager. It is called at most once per
        // instance, inside the lock.
        return new a_2(this);
    }

    /**
     * Returns the generated component of this activity.
     *
     * <p>This method is equivalent to calling {@link #componentManager()}.generatedComponent().
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to ViewModelFactoryHelper instead of discarding it.
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body at most once per instance. Whatever unwrap returns must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent())
                    .injectActivity((BaseActivity) ComponentCasts.unwrap(this));
        }
    }
}
