/*
 * Injects SettingRestoreChooseActivity once. The constructor registers a context listener that
 * calls inject(), which casts generatedComponent() to SettingRestoreChooseComponent and calls
 * injectRestoreChoose with the activity.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingRestoreChooseBase extends BaseActivity {

    private boolean injected = false;

    SettingRestoreChooseBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Set up at construction so the callback is registered before the activity gets its
        // context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before the lookup; if the lookup throws, the flag stays set and the
        // lookup is not retried.
        if (!injected) {
            injected = true;
            SettingRestoreChooseComponent component = (SettingRestoreChooseComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingRestoreChooseComponent) component).injectRestoreChoose((SettingRestoreChooseActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
