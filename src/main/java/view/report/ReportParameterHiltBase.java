/*
 * Abstract base that injects ReportParameterActivity once per instance through Hilt. The
 * constructor registers a context-available listener whose callback runs inject(), which looks up
 * this activity's Hilt component and calls injectReportParameter on it.
 */
package view.report;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ReportParameterHiltBase extends BaseActivity {
  private boolean injected = false;

  ReportParameterHiltBase() {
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
      ((ReportParameterComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReportParameter(((ReportParameterActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
