/*
 * Once the activity's context is available, injects it as a TreasuryChangeStateChequeActivity
 * through TreasuryChangeStateInjector. The listener is registered in the constructor, so it is in
 * place before the context is attached.
 */
package view.treasury;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import base.BaseActivity;

abstract class HiltChangeStateChequeActivity extends BaseActivity {
  /**
   * Keeps injectChangeState to a single call per instance.
   */
  private boolean injected = false;

  HiltChangeStateChequeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Marked first, so a nested inject() call returns at once.
      injected = true;
      ((TreasuryChangeStateInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChangeState((TreasuryChangeStateChequeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
