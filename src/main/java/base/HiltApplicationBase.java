/*
 * Application base that obtains the app component through ApplicationComponentManager and injects
 * the application during onCreate. generatedComponent delegates to that manager. inject casts the
 * result to ApplicationInjector and passes this application, cast to CloudBaseApplication, to
 * injectApplication.
 */
package base;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager {
    /**
     * Guards inject so that a second call does nothing, and the application is injected at most
     * once.
     */
    private boolean injected = false;
    /**
     * The supplier builds the app component with this application passed to ApplicationContextModule.
     */
    private final ApplicationComponentManager componentManagerHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationModule(new ApplicationContextModule(HiltApplicationBase.this))
                    .build();
        }
    });

    /**
     * Returns the manager that holds the application component.
     */
    public final ApplicationComponentManager componentManager() {
        return componentManagerHolder;
    }

    /**
     * The flag is set before injectApplication runs, so a nested call to inject during injection
     * returns at once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .injectApplication((CloudBaseApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the generated application component. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the rest
        // of startup runs.
        inject();
        super.onCreate();
    }
}
