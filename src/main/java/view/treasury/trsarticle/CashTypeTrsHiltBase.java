/*
 * Connects TreasuryCashTypeTrsFragment to Hilt dependency injection. On attach it wraps the host
 * context, creates a FragmentComponentManager on first request, and injects the fragment once
 * through the component cast to CashTypeTrsFragmentInjector. getContext, onGetLayoutInflater and
 * the default view model factory all go through that component, so views, context lookups and view
 * models share its objects. Both the context wrapper and the manager are made lazily and then kept
 * unchanged.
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

abstract class CashTypeTrsHiltBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created by the first initContextWrapper call and reused afterwards; this wrapper, not the
     * host context, is what getContext returns.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read in the same step as the wrapper and false before it, so getContext gives null whenever
     * the underlying context is null.
     */
    private boolean contextFixDisabled;
    /**
     * volatile makes the double-checked locking in getComponentManager publish the manager only
     * once it is completely constructed.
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
     * The flag makes injection happen once even though attach can reach this method from both
     * overloads. The casts throw ClassCastException unless the object is a
     * TreasuryCashTypeTrsFragment and the component implements CashTypeTrsFragmentInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CashTypeTrsFragmentInjector) generatedComponent()).injectCashTypeTrsFragment((TreasuryCashTypeTrsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper exists on the first attach, so the check passes; reattaching to another
        // activity throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // If the superclass forwards to onAttach(Activity), wrapping and injection already
        // happened there and the calls below do nothing further.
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
        // When the fix flag is disabled, an existing wrapper keeps being returned even after the
        // host context is gone.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapped context, so every view it inflates resolves dependencies
        // from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
