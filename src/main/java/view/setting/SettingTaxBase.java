package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * The constructor adds the listener that injects this activity when its context is available.
 */
abstract class SettingTaxBase extends BaseActivity {

    private boolean injected = false;

    SettingTaxBase() {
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
        // The flag limits injection to one call per instance.
        if (!injected) {
            injected = true;
            SettingTaxComponent component = (SettingTaxComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingTaxComponent) component).injectTax((SettingTaxActivity) f5.e_2.a(this));
        }
    }
}
