package view.treasury;

import android.content.Context;

import base.BaseActivity;
import callbacks.ContextAvailableCallback;
import component.ComponentCasts;
import component.ComponentProvider;

abstract class TreasuryShowBankAccountDetailBase extends BaseActivity {
   private boolean injected = false;

   /**
    * Injection is deferred to the context-available callback. The injected flag keeps repeated
    * callbacks or direct inject() calls from injecting a second time.
    */
   TreasuryShowBankAccountDetailBase() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ContextAvailableCallback() {
         @Override
         public void onAvailable(Context context) {
            TreasuryShowBankAccountDetailBase.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TreasuryShowBankAccountInjector)((ComponentProvider)ComponentCasts.cast(this)).generatedComponent())
            .injectShowBankAccount((TreasuryShowBankAccountDetail)ComponentCasts.cast(this));
      }
   }
}
