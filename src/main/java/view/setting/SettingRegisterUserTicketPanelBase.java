package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * Base for SettingRegisterUserTicketPanel. Injection is registered in the constructor and runs
 * once a context exists.
 */
abstract class SettingRegisterUserTicketPanelBase extends BaseActivity {

    private boolean injected = false;

    SettingRegisterUserTicketPanelBase() {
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
        // The flag turns every call after the first into a no-op.
        if (!injected) {
            injected = true;
            SettingRegisterUserTicketPanelComponent component = (SettingRegisterUserTicketPanelComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingRegisterUserTicketPanelComponent) component).injectRegisterUserTicketPanel((SettingRegisterUserTicketPanel) f5.e_2.a(this));
        }
    }
}
