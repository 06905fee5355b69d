package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Injection is tied to context availability through the listener added in the constructor.
 */
abstract class SettingUserDetailBase extends BaseActivity {

    private boolean injected = false;

    SettingUserDetailBase() {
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
        // The check-then-set flag keeps the component from injecting the activity twice.
        if (!injected) {
            injected = true;
            SettingUserDetailComponent component = (SettingUserDetailComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingUserDetailComponent) component).injectUserDetail((SettingUserDetailActivity) f5.e_2.a(this));
        }
    }
}
