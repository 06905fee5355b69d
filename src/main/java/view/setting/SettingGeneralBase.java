/*
 * Injects SettingGeneralActivity's fields one time. The constructor registers a context listener
 * that calls inject(), which hands the activity to SettingGeneralComponent.injectGeneral.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingGeneralBase extends BaseActivity {

    private boolean injected = false;

    SettingGeneralBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered before any context exists, so the callback runs when onCreate supplies one.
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
            // Set first, so later calls from the listener or elsewhere return without injecting
            // again.
            injected = true;
            SettingGeneralComponent component = (SettingGeneralComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingGeneralComponent) component).injectGeneral((SettingGeneralActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
