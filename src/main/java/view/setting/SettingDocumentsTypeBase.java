package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * The constructor registers the injection hook, which fires when the activity's context becomes
 * available.
 */
abstract class SettingDocumentsTypeBase extends BaseActivity {

    private boolean injected = false;

    SettingDocumentsTypeBase() {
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
        // Repeat calls are ignored after the first, so the component injects this activity only
        // once.
        if (!injected) {
            injected = true;
            SettingDocumentsTypeComponent component = (SettingDocumentsTypeComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingDocumentsTypeComponent) component).injectDocumentsType((SettingDocumentsTypeActivity) f5.e_2.a(this));
        }
    }
}
