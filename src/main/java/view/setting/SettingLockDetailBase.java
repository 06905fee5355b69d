/*
 * Performs one-time field injection for SettingLockDetailActivity. A listener added in the
 * constructor calls inject() when the context becomes available, and inject() resolves
 * SettingLockDetailComponent and calls injectLockDetail.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingLockDetailBase extends BaseActivity {

    private boolean injected = false;

    SettingLockDetailBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added at construction so it cannot miss the context event raised during onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Without this guard, a second inject() call would run injectLockDetail again and reassign
        // the fields.
        if (!injected) {
            injected = true;
            SettingLockDetailComponent component = (SettingLockDetailComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingLockDetailComponent) component).injectLockDetail((SettingLockDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
