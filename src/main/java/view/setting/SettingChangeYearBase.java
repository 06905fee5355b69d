package view.setting;

import android.content.Context;

import base.BaseActivity;

abstract class SettingChangeYearBase extends BaseActivity {

    private boolean injected = false;

    /**
     * The listener is added before any context exists, so injection happens as soon as one is
     * attached.
     */
    SettingChangeYearBase() {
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
        // The flag is set first, so later calls return without touching the component.
        if (!injected) {
            injected = true;
            SettingChangeYearComponent component = (SettingChangeYearComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingChangeYearComponent) component).injectChangeYear((SettingChangeYearActivity) f5.e_2.a(this));
        }
    }
}
