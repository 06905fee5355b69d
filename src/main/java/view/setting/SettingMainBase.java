package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Injection is wired from the constructor and runs when the context becomes available.
 */
abstract class SettingMainBase extends BaseActivity {

    private boolean injected = false;

    SettingMainBase() {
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
        // Without this flag, a second call would assign the fields again.
        if (!injected) {
            injected = true;
            SettingMainComponent component = (SettingMainComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingMainComponent) component).injectMain((SettingMainActivity) f5.e_2.a(this));
        }
    }
}
