package view.setting;

import android.content.Context;

import base.BaseActivity;

abstract class SettingOwnerDescriptionBase extends BaseActivity {

    private boolean injected = false;

    SettingOwnerDescriptionBase() {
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
        if (!injected) {
            injected = true;
            // The component must implement OwnerDescriptionListener, or this cast throws
            // ClassCastException.
            OwnerDescriptionListener component = (OwnerDescriptionListener) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            // Receives the activity cast to SettingOwnerDescription, on the first call only.
            component.onOwnerDescriptionSelected((SettingOwnerDescription) f5.e_2.a(this));
        }
    }
}
