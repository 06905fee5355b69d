package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Injection is attached in the constructor and fires when a context is first available.
 */
abstract class SettingRestoreChooseBase extends BaseActivity {

    private boolean injected = false;

    SettingRestoreChooseBase() {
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
        // Setting the flag up front keeps a repeat or re-entrant call from injecting again.
        if (!injected) {
            injected = true;
            SettingRestoreChooseComponent component = (SettingRestoreChooseComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingRestoreChooseComponent) component).injectRestoreChoose((SettingRestoreChooseActivity) f5.e_2.a(this));
        }
    }
}
