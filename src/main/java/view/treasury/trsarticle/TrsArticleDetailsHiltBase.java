/*
 * Hilt support for TreasuryTrsArticleDetailsFragment. Attaching first wraps the host context, then
 * injects the fragment once by casting the component from getComponentManager() to
 * TrsArticleDetailsFragmentInjector. The same wrapper is returned from getContext(), inflaters are
 * cloned around a new one, and the default ViewModel factory is routed through
 * DefaultViewModelFactories. The wrapper, the flag and the injected marker persist once set.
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
 * Base of {@link TreasuryTrsArticleDetailsFragment} that wraps its context for Hilt and injects it
 * once it is attached.
 */
abstract class TrsArticleDetailsHiltBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully constructed
     * manager to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Taken when the wrapper is built; true means getContext() still returns the wrapper once the
     * base context is null.
     */
    private boolean hiltContextFlag;
    /**
     * Once true it stays true, so reattaching skips injection.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext==null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Lock-free fast path once the manager exists; the second check under the lock keeps
        // creation to a single instance.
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
            // Marked before injecting, so a failure inside injection is not retried on a later
            // attach.
            injected = true;
            ((TrsArticleDetailsFragmentInjector) generatedComponent()).injectTrsArticleDetailsFragment((TreasuryTrsArticleDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already wrapped context must belong to the activity attached now.
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
                componentContext==null
                        || FragmentComponentManager.findActivity(componentContext)==activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // A single attach may reach both overloads; the wrapper null check and the injected flag
        // make the second a no-op.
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
        // Gives null before attach, or after detach when the get-context fix is not disabled.
        if (super.getContext()==null&&!hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater hands this fragment's component-aware context to the views it
        // inflates.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
