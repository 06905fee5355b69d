/*
 * One-time injection for SettingRestoreProgressActivity. The constructor hooks inject() to the
 * context-available event, and inject() obtains SettingRestoreProgressComponent from
 * generatedComponent() and calls injectRestoreProgress.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingRestoreProgressBase extends BaseActivity {

    private boolean injected = false;

    SettingRestoreProgressBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Hooked in the constructor so the listener exists before onCreate dispatches the context.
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
            injected = true;
            // Both unchecked casts fail with ClassCastException unless the object is a
            // GeneratedComponentManager and a SettingRestoreProgressActivity.
            SettingRestoreProgressComponent component = (SettingRestoreProgressComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingRestoreProgressComponent) component).injectRestoreProgress((SettingRestoreProgressActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
