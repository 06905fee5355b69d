/*
 * Base activity that owns TicketPanel's Dagger Hilt component and injects its fields once. The
 * constructor registers a context listener whose inject() asks generatedComponent() for the
 * component and passes the activity to TicketPanelComponent.injectTicketPanel. componentManager()
 * builds the ActivityComponentManager lazily, at most once, and
 * getDefaultViewModelProviderFactory() passes the inherited factory through
 * DefaultViewModelFactories.
 */
package view.setting;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltTicketPanelActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so that a thread reading it as non-null without taking the lock also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManagerHolder;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltTicketPanelActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so the listener exists before onCreate dispatches the
        // context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Lazily created with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    /**
     * Called only from componentManager(), at most once per instance; subclasses may override it.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the lookup, so later calls return at once even if the lookup throws.
            injected = true;
            TicketPanelComponent component = (TicketPanelComponent) generatedComponent();
            component.injectTicketPanel((TicketPanel) UnsafeCasts.unsafeCast(this));
        }
    }
}
