/*
 * Injects SettingChangeYearActivity once its context becomes available. The constructor registers
 * a listener that calls inject(), which gets SettingChangeYearComponent from generatedComponent()
 * and calls injectChangeYear.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingChangeYearBase extends BaseActivity {

    private boolean injected = false;

    SettingChangeYearBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so it is in place before onCreate dispatches the context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // One-shot guard; the flag stays set even if the injection below throws.
        if (!injected) {
            injected = true;
            SettingChangeYearComponent component = (SettingChangeYearComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingChangeYearComponent) component).injectChangeYear((SettingChangeYearActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
