/*
 * Hilt support for TreasuryIncomeTypeTrsFragment. Attaching wraps the host context once, then
 * injects the fragment a single time through the component from getComponentManager(), cast to
 * IncomeTypeTrsFragmentInjector. getContext() and onGetLayoutInflater() hand out component-aware
 * wrappers, and ViewModels come from the DefaultViewModelFactories factory. State set on the first
 * attach is kept for the fragment's lifetime.
 */
package view.treasury.trsarticle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of {@link TreasuryIncomeTypeTrsFragment} that wraps its context for Hilt and injects it
 * once it is attached.
 */
abstract class IncomeTypeTrsHiltBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so that, under the double-checked lock in getComponentManager, other threads see
     * only a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is created; true keeps getContext() returning the wrapper after
     * the base context is gone.
     */
    private boolean hiltContextFlag;
    /**
     * Never reset, so injection happens once even across detach and reattach.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext==null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The first null test avoids locking on every call; the repeated test under the lock
        // ensures only one manager is created.
        if (componentManager==null) {
            synchronized (componentManagerLock) {
                if (componentManager==null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager} of the Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment through the generated component, only the first time it is called.
     */
    protected void injectFragment() {
        if (!injected) {
            // Set before the injection call, so if injection throws, later attaches will not retry
            // it.
            injected = true;
            ((IncomeTypeTrsFragmentInjector) generatedComponent()).injectIncomeTypeTrsFragment((TreasuryIncomeTypeTrsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already wrapped context must belong to the activity attached now.
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
                componentContext==null || FragmentComponentManager.findActivity(componentContext)==activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // One attach can call both onAttach overloads; the wrapper null check and the injected
        // flag turn the second into a no-op.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null before attach, or after detach when the get-context fix is not disabled.
        if (super.getContext()==null&&!hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so inflated views resolve through its
        // component.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
