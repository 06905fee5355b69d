package view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import f5.d_2;
import f5.e_2;

abstract class InjectableBaseFragment extends Fragment implements f5.c_2 {
    private boolean fragmentInjected = false;

    InjectableBaseFragment() {
    }

    InjectableBaseFragment(int layoutId) {
        super(layoutId);
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean hasBaseContext;
    private ContextWrapper contextWrapper;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.m(), this);
            hasBaseContext = a5.a_2.a(super.m());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d5.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this Fragment if necessary. */
    protected void injectFragment() {
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((VerificationCodeFragmentVisitor) generatedComponent())
                    .visit((VerificationCodeFragment) e_2.a(this));
        }
    }

    @Override
    public void f0(Activity activity) {
        super.f0(activity);
        Context baseContext = contextWrapper;
        if (baseContext != null) {
            d_2.c(FragmentComponentManager.findActivity(baseContext) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
        }

        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void g0(Context context) {
        super.g0(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context m() {
        if (super.m() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater s0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.s0(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
