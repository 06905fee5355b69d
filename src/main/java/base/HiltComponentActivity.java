package base;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class HiltComponentActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in componentManager() sees a fully assigned
     * reference written by another thread.
     */
    private volatile ActivityComponentManager componentManager;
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
    public final ActivityComponentManager componentManager() {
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
     * GeneratedComponentManager.
     */
    public GeneratedComponentManager getComponentManager() {
        return componentManager();
    }

    /**
     * An overridable method that creates a new {@code ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        // Subclasses may override this to supply another manager. It is called at most once per
        // instance, inside the lock.
        return new ActivityComponentManager(this);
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
        // Hands the superclass default factory to DefaultViewModelFactories instead of discarding it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body at most once per instance. Whatever unwrap returns must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent())
                    .injectActivity((BaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
