/*
 * Injects SettingMainActivity once a context is available. The constructor registers a listener
 * that calls inject(), which gets SettingMainComponent via generatedComponent() and calls
 * injectMain.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingMainBase extends BaseActivity {

    private boolean injected = false;

    SettingMainBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, before onCreate dispatches the context, so injection is
        // not skipped.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // One-shot: the flag is set before injecting and never cleared.
        if (!injected) {
            injected = true;
            SettingMainComponent component = (SettingMainComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingMainComponent) component).injectMain((SettingMainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
