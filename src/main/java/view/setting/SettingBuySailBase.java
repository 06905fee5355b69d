package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Registers injection from the constructor, so each instance is injected once its context becomes
 * available.
 */
abstract class SettingBuySailBase extends BaseActivity {

    private boolean injected = false;

    SettingBuySailBase() {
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
        // The flag makes repeat calls a no-op, so fields are assigned once.
        if (!injected) {
            injected = true;
            SettingBuySailComponent component = (SettingBuySailComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingBuySailComponent) component).injectBuySail((SettingBuySailActivity) f5.e_2.a(this));
        }
    }
}
