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
 * Injects DefinitionCustomerListActivity once. The constructor's listener calls inject() when a context is
 * available, and the flag blocks repeats.
 */
abstract class CustomerListActivityBase extends BaseActivity {
  private boolean injected = false;

  CustomerListActivityBase() {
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
      // the component implements CustomerListComponent and this is a
      // DefinitionCustomerListActivity.
      injected = true;
      ((CustomerListComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDefinitionCustomerListActivity(((DefinitionCustomerListActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
