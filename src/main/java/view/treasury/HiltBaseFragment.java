/*
 * Provides Hilt dependency injection for a fragment built on BaseFragment. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context with it, and injects the fragment into
 * the Hilt component on its first attach. Both onAttach overloads call ensureContext and then
 * injectOnce, so any later attach adds nothing new. getContext and onGetLayoutInflater hand out
 * the wrapped context, so lookups and inflated views from this fragment see the component. The
 * default ViewModel factory is also routed through Hilt.
 */
package view.treasury;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
   /**
    * Built once by ensureContext and then reused by every getContext call. It stays null until the
    * first attach, or until the first getContext call made while a host context exists.
    */
   private ContextWrapper componentContext;
   /**
    * Marked volatile so the unlocked null check in getComponentManager sees a fully built manager
    * that another thread created.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Copied from FragmentGetContextFix in ensureContext and read only by getContext.
    */
   private boolean contextAllowed;
   /**
    * Both onAttach overloads call injectOnce, so this flag keeps a second attach from injecting
    * again.
    */
   private boolean injected = false;

   private void ensureContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * An overridable factory, called at most once, under the lock in getComponentManager.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((TreasuryManageFragmentInjector)this.generatedComponent())
            .injectManageFragment((TreasuryManageFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // A null wrapper counts as the first attach. An existing wrapper whose activity differs from
      // the new one fails the check below, because the wrapper would still point at the old
      // activity.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // The wrapper is ensured before injection on every attach. After the first attach, both
      // calls return without doing anything.
      this.ensureContext();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectOnce();
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Returns null before attach unless FragmentGetContextFix allowed the context seen in ensureContext.
      if (super.getContext() == null && !this.contextAllowed) {
         return null;
      } else {
         this.ensureContext();
         return this.componentContext;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with a component-aware wrapper, so views inflated through it can
      // reach this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
