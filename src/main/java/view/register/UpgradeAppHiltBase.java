package view.register;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Injects UpgradeAppActivity once. The constructor's listener calls inject() when a context is
 * available, and the flag blocks repeats.
 */
abstract class UpgradeAppHiltBase extends BaseActivity {
  private boolean injected = false;

  UpgradeAppHiltBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UpgradeAppComponent) ((c_2) e_2.a(this)).generatedComponent()).injectUpgradeApp(((UpgradeAppActivity) e_2.a(this)));
    }
  }
}
