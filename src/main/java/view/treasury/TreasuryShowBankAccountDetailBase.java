/*
 * Adds Hilt injection to the bank account detail screen. The constructor registers a
 * context-available listener. When the activity receives its context, the listener calls inject,
 * which asks the activity's component to inject it exactly once.
 */
package view.treasury;

import android.content.Context;

import base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class TreasuryShowBankAccountDetailBase extends BaseActivity {
   private boolean injected = false;

   TreasuryShowBankAccountDetailBase() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            TreasuryShowBankAccountDetailBase.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so any repeated call to inject does nothing.
         this.injected = true;
         ((TreasuryShowBankAccountInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent())
            .injectShowBankAccount((TreasuryShowBankAccountDetail)UnsafeCasts.unsafeCast(this));
      }
   }
}
