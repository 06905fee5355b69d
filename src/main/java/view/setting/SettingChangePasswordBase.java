/*
 * Runs field injection for SettingChangePasswordActivity at most once. The constructor hooks
 * inject() to the context-available event, and inject() fetches SettingChangePasswordComponent
 * through generatedComponent() and calls injectChangePassword.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingChangePasswordBase extends BaseActivity {

    private boolean injected = false;

    SettingChangePasswordBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Hooked up at construction time so the listener is registered before the activity
        // receives its context.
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
            // The unchecked casts require the runtime object to implement
            // GeneratedComponentManager; otherwise a ClassCastException is thrown.
            SettingChangePasswordComponent component = (SettingChangePasswordComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingChangePasswordComponent) component).injectChangePassword((SettingChangePasswordActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
