/*
 * Gives ShopCashDeskDocFragment a Hilt component and injects it once on attach. Each onAttach
 * overload first builds a context wrapper tied to this fragment. injectOnce then passes the
 * fragment, as a ShopCashDeskDocInjector, to the component held by a lazily created
 * FragmentComponentManager. getContext and the layout inflater return such wrappers, and view
 * models are created through Hilt's factory.
 */
package view.shop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltFragmentHolderB extends BaseFragment implements GeneratedComponentManager {

    /**
     * Built once from the host context on first attach and reused after that.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;
    private boolean hasBaseContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A re-attach must come from the same activity as the cached wrapper, because the
        // component made for the first activity is kept; a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // If both overloads run during one attach, the null check in ensureComponentContext and
        // the injected flag make the second pass do nothing.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // hasBaseContext stays false until the first attach, so this returns null before attach.
        // After attach, if the Hilt flag read was false, it returns null whenever the host context
        // is gone; otherwise it keeps returning the cached wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Need to clone the inflater so we get a new one that has the injected
        // component context
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets this unlocked read see a fully built manager, and the second
        // check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    protected void injectOnce() {
        // Runs from onAttach once the wrapper exists; the cast needs the concrete subclass to be a
        // ShopCashDeskDocFragment.
        if (!injected) {
            injected = true;
            ((ShopCashDeskDocInjector) generatedComponent()).injectCashDeskDoc((ShopCashDeskDocFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
