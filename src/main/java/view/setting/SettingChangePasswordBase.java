package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Injection is hooked up in the constructor, so subclasses get their fields without calling
 * inject() themselves.
 */
abstract class SettingChangePasswordBase extends BaseActivity {

    private boolean injected = false;

    SettingChangePasswordBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new h.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Guarded so a second call, from the listener or elsewhere, does not inject twice.
        if (!injected) {
            injected = true;
            SettingChangePasswordComponent component = (SettingChangePasswordComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingChangePasswordComponent) component).injectChangePassword((SettingChangePasswordActivity) f5.e_2.a(this));
        }
    }
}
