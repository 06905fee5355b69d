package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Registers the injection listener during construction, so it is in place before a context is
 * attached.
 */
abstract class SettingLockDetailBase extends BaseActivity {

    private boolean injected = false;

    SettingLockDetailBase() {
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
        // The flag guards the body, so only the first call reaches the component.
        if (!injected) {
            injected = true;
            SettingLockDetailComponent component = (SettingLockDetailComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingLockDetailComponent) component).injectLockDetail((SettingLockDetailActivity) f5.e_2.a(this));
        }
    }
}
