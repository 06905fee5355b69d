package view.treasury;

import android.content.Context;

import base.BaseActivity;
import callbacks.ContextAvailableCallback;
import component.ComponentCasts;
import component.ComponentProvider;

abstract class TreasuryPosSaveActivityBase extends BaseActivity {
   private boolean injected = false;

   /**
    * Injection runs from the context-available callback. The injected flag turns any repeated
    * callback or direct inject() call into a no-op.
    */
   TreasuryPosSaveActivityBase() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ContextAvailableCallback() {
         @Override
         public void onAvailable(Context context) {
            TreasuryPosSaveActivityBase.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TreasuryPosSaveInjector)((ComponentProvider)ComponentCasts.cast(this)).generatedComponent())
            .injectPosSave((TreasuryPosSaveActivity)ComponentCasts.cast(this));
      }
   }
}
