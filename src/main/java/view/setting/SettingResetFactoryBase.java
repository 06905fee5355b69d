/*
 * Field injection for SettingResetFactory, run once. A listener added in the constructor calls
 * inject() when a context becomes available, and inject() resolves SettingResetFactoryComponent
 * and calls injectResetFactory.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingResetFactoryBase extends BaseActivity {

    private boolean injected = false;

    SettingResetFactoryBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added in the constructor so it precedes the context dispatch in onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Never reset, so injection cannot repeat for this instance.
        if (!injected) {
            injected = true;
            SettingResetFactoryComponent component = (SettingResetFactoryComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingResetFactoryComponent) component).injectResetFactory((SettingResetFactory) UnsafeCasts.unsafeCast(this));
        }
    }
}
