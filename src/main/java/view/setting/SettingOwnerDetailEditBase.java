package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Base for SettingOwnerDetailEdit. Its constructor schedules injection for when a context is
 * available.
 */
abstract class SettingOwnerDetailEditBase extends BaseActivity {

    private boolean injected = false;

    SettingOwnerDetailEditBase() {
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
        // Only the first call injects, because the flag is set before the component is reached.
        if (!injected) {
            injected = true;
            SettingOwnerDetailEditComponent component = (SettingOwnerDetailEditComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingOwnerDetailEditComponent) component).injectOwnerDetailEdit((SettingOwnerDetailEdit) f5.e_2.a(this));
        }
    }
}
