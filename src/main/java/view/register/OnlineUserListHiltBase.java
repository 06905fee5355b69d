/*
 * Abstract base that injects OnlineUserListActivity once per instance through Hilt. The
 * constructor registers a context-available listener whose callback runs inject(), which looks up
 * this activity's Hilt component and calls injectOnlineUserList on it.
 */
package view.register;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class OnlineUserListHiltBase extends BaseActivity {
  private boolean injected = false;

  OnlineUserListHiltBase() {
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
      // Set first, so any later call returns without injecting again.
      injected = true;
      ((OnlineUserListComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnlineUserList(((OnlineUserListActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
