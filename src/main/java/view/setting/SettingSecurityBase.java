package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Injection is scheduled from the constructor, so no subclass code has to trigger it.
 */
abstract class SettingSecurityBase extends BaseActivity {

    private boolean injected = false;

    SettingSecurityBase() {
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
        // Once set, the flag makes further calls return without injecting.
        if (!injected) {
            injected = true;
            SettingSecurityComponent component = (SettingSecurityComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingSecurityComponent) component).injectSecurity((SettingSecurityActivity) f5.e_2.a(this));
        }
    }
}
