package view.treasury;

import android.content.Context;

import base.BaseActivity;
import callbacks.ContextAvailableCallback;
import component.ComponentCasts;
import component.ComponentProvider;

abstract class TreasuryShowPosDetailBase extends BaseActivity {
   private boolean injected = false;

   /**
    * Injection waits for the context-available callback. The injected flag makes a second callback
    * or a direct inject() call do nothing.
    */
   TreasuryShowPosDetailBase() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ContextAvailableCallback() {
         @Override
         public void onAvailable(Context context) {
            TreasuryShowPosDetailBase.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TreasuryShowPosDetailInjector)((ComponentProvider)ComponentCasts.cast(this)).generatedComponent())
            .injectShowPosDetail((TreasuryShowPosDetail)ComponentCasts.cast(this));
      }
   }
}
