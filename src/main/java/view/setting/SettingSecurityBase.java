/*
 * Injects SettingSecurityActivity a single time. A listener registered in the constructor calls
 * inject() once a context is available, and inject() hands the activity to
 * SettingSecurityComponent.injectSecurity.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingSecurityBase extends BaseActivity {

    private boolean injected = false;

    SettingSecurityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered during construction, ahead of the context dispatch in onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Later calls skip injection because the flag is set first and never cleared.
        if (!injected) {
            injected = true;
            SettingSecurityComponent component = (SettingSecurityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingSecurityComponent) component).injectSecurity((SettingSecurityActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
