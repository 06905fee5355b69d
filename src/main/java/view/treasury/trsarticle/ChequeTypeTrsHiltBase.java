/*
 * Connects TreasuryChequeTypeTrsFragment to Hilt dependency injection. Attaching wraps the host
 * context and lazily builds a FragmentComponentManager. The fragment is then injected once through
 * the component cast to ChequeTypeTrsInjector. getContext, onGetLayoutInflater and the default
 * view model factory route through the same component, so inflated views and view models resolve
 * against it. Both the wrapper and the manager are created on first need and kept for the
 * fragment's lifetime.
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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class ChequeTypeTrsHiltBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set by the first initContextWrapper call and never replaced; getContext returns it in place
     * of the host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; while it is still false, getContext returns null if the
     * host context is null.
     */
    private boolean contextFixDisabled;
    /**
     * Declared volatile so the double-checked lock in getComponentManager never exposes a partly
     * built manager to another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Wraps the host context once so the fragment can resolve its component
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    /**
     * Guarded by the flag, so repeated attach calls inject only once. The casts throw
     * ClassCastException unless this object is a TreasuryChequeTypeTrsFragment and the component
     * implements ChequeTypeTrsInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChequeTypeTrsInjector) generatedComponent()).injectChequeTypeFragment((TreasuryChequeTypeTrsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; attaching later to a
        // different activity fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // When the super call forwards to onAttach(Activity), that override already wrapped and
        // injected, so these calls change nothing.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With the fix flag disabled, a previously built wrapper is returned even after the host
        // context has gone null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Re-homing the inflater on a wrapped context lets inflated views look up this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
