/*
 * Base for StartUpSplashActivity that owns its own Hilt component manager instead of inheriting
 * one. The constructor registers a context-available listener that calls inject() once, which asks
 * generatedComponent() for the StartUpSplashEntryPoint and fills the activity's fields. The
 * component manager is built lazily on first use and then reused, and the default ViewModel
 * factory is wrapped by Hilt's.
 */
package view.general;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class StartUpSplashHiltBase extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in componentManager() sees a fully published instance.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    /**
     * Guards inject() so the entry point fills the fields only once.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((StartUpSplashEntryPoint) generatedComponent()).inject((StartUpSplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    StartUpSplashHiltBase() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the first check skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Overridable factory; componentManager() calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the activity's default factory in so Hilt can fall back to it for ViewModels it
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
