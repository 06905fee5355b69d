package base;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

import e5.ApplicationModule;

import f5.ComponentCasts;
import f5.ComponentProvider;

import s0.AppBaseApplication;

public abstract class HiltApplicationBase extends AppBaseApplication implements ComponentProvider {
    private boolean injected = false;
    /**
     * The supplier builds the app component with this application passed to ApplicationModule.
     */
    private final d_2 componentManagerHolder = new d_2(new e_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationModule(new ApplicationModule(HiltApplicationBase.this))
                    .build();
        }
    });

    /**
     * Returns the manager that holds the application component.
     */
    public final d_2 componentManager() {
        return componentManagerHolder;
    }

    /**
     * Runs its body at most once. The unwrapped application must be a CloudBaseApplication, or the
     * cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .injectApplication((CloudBaseApplication) ComponentCasts.unwrap(this));
        }
    }

    /** Returns the generated application component. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate(), so the fields are already set when the
        // superclass onCreate body runs.
        inject();
        super.onCreate();
    }
}
