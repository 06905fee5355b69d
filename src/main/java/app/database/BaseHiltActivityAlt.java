/*
 * Base activity that injects itself through a Hilt-generated component once its context is
 * available. The constructor registers a context-available listener that calls inject. inject
 * casts the component from componentManager to HelperCallback and passes this activity, cast to
 * SaleDocumentHelper, to onReady. The component manager is created lazily and also backs
 * generatedComponent and the default view-model factory.
 */
package app.database;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseHiltActivityAlt extends ComponentActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager manager;
    private final Object lock = new Object();
    private boolean injected = false;

    BaseHiltActivityAlt() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) { inject(); }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (manager == null) {
            synchronized (lock) {
                // Double-checked locking on the volatile field creates the manager only once, even
                // if two threads call this together.
                if (manager == null) manager = createComponentManager();
            }
        }
        return manager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so repeated context callbacks inject only once; the concrete
            // subclass must be a SaleDocumentHelper or the cast below throws ClassCastException.
            injected = true;
            HelperCallback appEntryPoint = ((HelperCallback) generatedComponent());
            SaleDocumentHelper injected = (SaleDocumentHelper) UnsafeCasts.unsafeCast(this);

            appEntryPoint.onReady(injected);
        }
    }
}
