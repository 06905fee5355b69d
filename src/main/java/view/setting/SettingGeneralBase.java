package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Hooking injection in the constructor means subclasses need no extra setup for their fields.
 */
abstract class SettingGeneralBase extends BaseActivity {

    private boolean injected = false;

    SettingGeneralBase() {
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
        // The first call wins, and the flag stops a second injection.
        if (!injected) {
            injected = true;
            SettingGeneralComponent component = (SettingGeneralComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingGeneralComponent) component).injectGeneral((SettingGeneralActivity) f5.e_2.a(this));
        }
    }
}
