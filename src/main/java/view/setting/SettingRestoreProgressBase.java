package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * The constructor registers the injection hook, so subclass fields are filled when the context
 * arrives.
 */
abstract class SettingRestoreProgressBase extends BaseActivity {

    private boolean injected = false;

    SettingRestoreProgressBase() {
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
        // Only the first call injects, because the flag is set before the component lookup.
        if (!injected) {
            injected = true;
            SettingRestoreProgressComponent component = (SettingRestoreProgressComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingRestoreProgressComponent) component).injectRestoreProgress((SettingRestoreProgressActivity) f5.e_2.a(this));
        }
    }
}
