/*
 * Hilt support for TreasuryFilterTrsArticleFragment. On attach it wraps the host context with
 * FragmentComponentManager.createContextWrapper, then injects the fragment once by casting the
 * component from getComponentManager() to FilterTrsArticleFragmentInjector. getContext() returns
 * that same wrapper, and inflaters are cloned around a new wrapper. The wrapper, the flag and the
 * injected marker are set on the first attach and never reset.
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
 * Base of {@link TreasuryFilterTrsArticleFragment} that wraps its context for Hilt and injects it
 * once it is attached.
 */
abstract class FilterTrsArticleHiltBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked lock in getComponentManager never hands another thread a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Captured together with the wrapper; when true, getContext() keeps returning the wrapper
     * after the base context goes null.
     */
    private boolean hiltContextFlag;
    /**
     * Set on the first injectFragment call and never cleared, so reattaching does not inject
     * again.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext==null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked null test skips the lock once the manager exists, and the second test
        // inside the lock stops two threads from each creating one.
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
            // Marked before injecting, so an exception thrown during injection still leaves the
            // fragment counted as injected.
            injected = true;
            ((FilterTrsArticleFragmentInjector) generatedComponent()).injectFilterTrsArticleFragment((TreasuryFilterTrsArticleFragment) UnsafeCasts.unsafeCast(this));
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
        // Both overloads can run for one attach; the null check in ensureComponentContext and the
        // injected flag make the second pass do nothing.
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
        // Before attach, or after detach while the get-context fix is not disabled, this returns
        // null instead of a wrapper.
        if (super.getContext()==null&&!hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a component-aware context through the cloned
        // inflater.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
