/*
 * Base fragment that wires Dagger Hilt into a fragment. On attach it wraps the host context,
 * checks the fragment is not re-attached to a different activity, and injects members once through
 * a FragmentComponentManager that is built on first use. getContext and onGetLayoutInflater both
 * hand out context wrappers tied to this fragment, so views inflated here see the fragment's
 * component.
 */
package view.notice;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

  private ContextWrapper contextWrapper;
  private boolean hasAppContext;
  /**
   * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
   * that another thread published under the lock.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  /** Performs fragment injection, only once per fragment. */
  protected void injectIfNeeded() {
    // Both onAttach overloads call this, so the flag makes repeated attaches inject only once. It
    // is set before injecting, so an inject that throws is not retried.
    if (!injected) {
      injected = true;
      ((ReceivedChequeAlarmFragmentInjector) generatedComponent())
          .inject((ReceivedChequeAlarmFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  /** Initializes the Fragment context if it has not been initialized yet. */
  private void initContext() {
    if (contextWrapper == null) {
      // The wrapper is created only once and then reused by getContext. hasAppContext records
      // whether the library's getContext fix is disabled for this context, and getContext checks
      // it once the fragment is detached.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the component manager using double-checked locking. */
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

  /** Creates the {@link FragmentComponentManager}. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fragment re-attached to a different activity would keep a wrapper around the old one. This
    // check throws in that case instead of reusing the stale wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt's fragment factory can build ViewModels and falls
    // back to the superclass factory otherwise.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. Unless hasAppContext is set, null is returned
    // rather than the stale wrapper; otherwise the wrapper is created if needed and returned.
    if (super.getContext() == null && !hasAppContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper so that views inflated by this fragment resolve the
    // fragment's component from their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
