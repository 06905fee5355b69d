package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Registers injection at construction, so fields are set when the context becomes available.
 */
abstract class SettingResetFactoryBase extends BaseActivity {

    private boolean injected = false;

    SettingResetFactoryBase() {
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
        // Guarded so the activity is never passed to the component twice.
        if (!injected) {
            injected = true;
            SettingResetFactoryComponent component = (SettingResetFactoryComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingResetFactoryComponent) component).injectResetFactory((SettingResetFactory) f5.e_2.a(this));
        }
    }
}
