/*
 * Hilt support for TreasurySaveArticleFragment, built directly on androidx Fragment. On attach it
 * wraps the host context once and injects the fragment a single time through the component cast to
 * SaveArticleFragmentInjector. The wrapper is what getContext() returns, and inflaters are cloned
 * around a fresh one. ViewModels come from the DefaultViewModelFactories factory.
 */
package view.treasury.trsarticle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of {@link TreasurySaveArticleFragment} that wraps its context for Hilt and injects it
 * once it is attached.
 */
abstract class SaveArticleHiltBase extends Fragment implements GeneratedComponentManager {

  // Created lazily by getComponentManager().
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Never cleared, so reattaching does not inject a second time.
   */
  private boolean injected = false;
  private ContextWrapper componentContext;
  /**
   * Set when the wrapper is first made; true lets getContext() keep returning the wrapper after
   * the base context becomes null.
   */
  private boolean hiltContextFlag;

  SaveArticleHiltBase() {
    super();
  }

  /**
   * Fragment inflates this layout id as the fragment's view in its default onCreateView.
   */
  SaveArticleHiltBase(
      int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext==null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer null check skips locking once the manager exists; the inner check under the lock
    // keeps two threads from both creating it.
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
      // The flag is set before the call, so an exception during injection still counts as
      // injected.
      injected = true;
      ((SaveArticleFragmentInjector) generatedComponent()).injectSaveArticleFragment((TreasurySaveArticleFragment) UnsafeCasts.unsafeCast(this));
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
    // Both overloads may run for one attach; the wrapper null check and the injected flag make the
    // repeat pass harmless.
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
    // Null before attach, or after detach unless the get-context fix is disabled.
    if (super.getContext()==null&&!hiltContextFlag) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive a context tied to this fragment's component.
    return inflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
