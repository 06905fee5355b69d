/*
 * Base fragment that gives VerificationCodeFragment its component and field injection. A
 * FragmentComponentManager is created lazily and backs generatedComponent(). Each onAttach builds
 * a context wrapper over the host context and then injects the fragment once through
 * VerificationCodeFragmentVisitor. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so lookups and inflated views resolve against the fragment's component. The default ViewModel
 * factory is routed through the fragment factory from DefaultViewModelFactories.
 */
package view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class InjectableBaseFragment extends Fragment implements GeneratedComponentManager {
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

    /**
     * The wrapper is built once, on first attach or getContext. hasBaseContext records whether the
     * context fix flag is disabled, and getContext uses it to decide whether to return null.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock. The second
        // null check inside the lock keeps two threads from each creating a manager.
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
        // Both onAttach overloads call this; the flag keeps the visitor from injecting the same
        // instance twice.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((VerificationCodeFragmentVisitor) generatedComponent())
                    .visit((VerificationCodeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach is kept and not rebuilt, so it must belong to the same
        // activity. Attaching to a different activity fails the state check.
        Context baseContext = contextWrapper;
        if (baseContext != null) {
            Preconditions.checkState(FragmentComponentManager.findActivity(baseContext) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
        }

        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // With a null super context this returns null, as a plain fragment would. When the fix
        // flag is disabled, it returns the wrapper built earlier instead.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapper makes views inflated by this fragment resolve
        // against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
