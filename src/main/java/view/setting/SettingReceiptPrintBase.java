package view.setting;

import android.content.Context;

import base.BaseActivity;

/**
 * The constructor adds the listener, so injection needs no call from the subclass.
 */
abstract class SettingReceiptPrintBase extends BaseActivity {

    private boolean injected = false;

    SettingReceiptPrintBase() {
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
        // The flag is flipped before injecting, so any later call returns immediately.
        if (!injected) {
            injected = true;
            SettingReceiptPrintComponent component = (SettingReceiptPrintComponent) ((f5.c_2) f5.e_2.a(this))
                .generatedComponent();
            ((SettingReceiptPrintComponent) component).injectReceiptPrint((SettingReceiptPrintActivity) f5.e_2.a(this));
        }
    }
}
