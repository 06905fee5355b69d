package view.register;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Injects RegisterChooseDatabaseActivity once. The constructor's listener calls inject() when a
 * context is available, and the flag blocks repeats.
 */
abstract class RegisterChooseDatabaseHiltBase extends BaseActivity {
  private boolean injected = false;

  RegisterChooseDatabaseHiltBase() {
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
      ((RegisterChooseDatabaseComponent) ((c_2) e_2.a(this)).generatedComponent()).injectRegisterChooseDatabase(((RegisterChooseDatabaseActivity) e_2.a(this)));
    }
  }
}
