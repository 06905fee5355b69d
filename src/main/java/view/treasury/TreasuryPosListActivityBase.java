package view.treasury;

import android.content.Context;

import base.BaseActivity;
import callbacks.ContextAvailableCallback;
import component.ComponentCasts;
import component.ComponentProvider;

abstract class TreasuryPosListActivityBase extends BaseActivity {
   private boolean injected = false;

   /**
    * Injection waits for the context-available callback. The injected flag keeps a later callback
    * or a direct inject() call from injecting twice.
    */
   TreasuryPosListActivityBase() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ContextAvailableCallback() {
         @Override
         public void onAvailable(Context context) {
            TreasuryPosListActivityBase.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TreasuryPosListInjector2)((ComponentProvider)ComponentCasts.cast(this)).generatedComponent())
            .injectPosList((TreasuryPosListActivity)ComponentCasts.cast(this));
      }
   }
}
