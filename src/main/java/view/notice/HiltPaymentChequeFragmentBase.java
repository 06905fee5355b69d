/*
 * Base class for PaymentChequeAlarmFragment that ties Hilt injection into the fragment lifecycle
 * on top of BaseFragment. On attach it creates a context wrapper bound to this fragment, once,
 * then injects fields through a lazily built component manager. getContext and the layout inflater
 * return that wrapper instead of the plain host context. The manager is built under a lock, and
 * the injected flag limits injection to one run.
 */
package view.notice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltPaymentChequeFragmentBase extends base.BaseFragment implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Double-checked locking. The volatile field lets the first unlocked read see a fully built
     * manager, and the lock makes sure only one is created.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null ) {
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

    /**
     * The flag covers the double call that occurs when onAttach(Context) also calls
     * onAttach(Activity). The cast requires the concrete subclass to be
     * PaymentChequeAlarmFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            var component = (PaymentChequeAlarmFragmentInjector) generatedComponent();
            component.inject(
                    (PaymentChequeAlarmFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists from an earlier attach, the new activity must be the one it
        // wraps; a different activity fails the check.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }


    @Override
    public Context getContext() {
        // Returns null before the first attach, and also after detach when the context fix is
        // enabled. With the fix disabled, the cached wrapper is returned after detach.
        if (super.getContext() == null && !disableGetContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
       LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
       return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
