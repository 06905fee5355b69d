/*
 * Supplies the concrete activity's injected fields through the component reached by casting this
 * activity to GeneratedComponentManager. Registering the listener from the constructor puts it in
 * place before onCreate dispatches the context.
 */
package view.definition;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects DefinitionUserEditActivity once. The constructor's listener calls inject() when a context is
 * available, and the flag blocks repeats.
 */
abstract class UserEditActivityBase extends BaseActivity {
  private boolean injected = false;

  UserEditActivityBase() {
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
      // Set before the component call, so a later inject() does nothing. The casts throw unless
      // the component implements UserEditComponent and this is a DefinitionUserEditActivity.
      injected = true;
      ((UserEditComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDefinitionUserEditActivity(((DefinitionUserEditActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
