/*
 * Connects TreasuryCostTypeTrsFragment to Hilt dependency injection. Attaching wraps the host
 * context, lazily creates a FragmentComponentManager, and injects the fragment once through the
 * component cast to CostTypeTrsInjector. getContext, onGetLayoutInflater and the default view
 * model factory all pass through that component, so views and view models get the same bindings.
 * The context wrapper and the manager are built on first need and then reused unchanged.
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

abstract class CostTypeTrsHiltBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created by the first initContextWrapper call and reused; getContext returns this wrapper
     * rather than the raw host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set at the same moment as the wrapper; until then false, which makes getContext return null
     * for a null host context.
     */
    private boolean contextFixDisabled;
    /**
     * volatile is what makes the double-checked locking below safe to publish the manager across
     * threads.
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
     * The flag prevents a second injection when both attach overloads run. The casts throw
     * ClassCastException unless this object is a TreasuryCostTypeTrsFragment and the component
     * implements CostTypeTrsInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CostTypeTrsInjector) generatedComponent()).injectCostTypeFragment((TreasuryCostTypeTrsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach with no wrapper yet; a later attach to another activity
        // fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // If the superclass forwards to onAttach(Activity), wrapping and injection already ran
        // there and these calls are no-ops.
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
        // If the fix flag is disabled, an existing wrapper continues to be returned after the host
        // context becomes null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the cloned inflater get the wrapped context and so resolve from this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
