package view.general;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import f5.e_2;

/**
 * Unlike the other bases, this one extends AppCompatActivity directly and owns its component
 * manager.
 */
abstract class StartUpSplashHiltBase extends AppCompatActivity implements f5.c_2 {

    /**
     * volatile is needed for the double-checked locking in componentManager().
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManagerInstance;

    private final Object componentLock = new Object();

    private boolean injected = false;

    protected void inject() {
        // The flag limits injection to one run even if the listener fires again.
        if (!injected) {
            injected = true;
            ((StartUpSplashEntryPoint) generatedComponent()).inject((StartUpSplashActivity) e_2.a(this));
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

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        // Creates the manager lazily. The lock keeps threads that race here from building two
        // managers, so every call returns the same one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
