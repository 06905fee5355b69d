/*
 * One-time field injection for SettingReceiptPrintActivity. A listener registered in the
 * constructor calls inject() once a context exists, and inject() passes the activity to
 * SettingReceiptPrintComponent.injectReceiptPrint.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingReceiptPrintBase extends BaseActivity {

    private boolean injected = false;

    SettingReceiptPrintBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registration happens before onCreate, which is when the context event is dispatched.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before the component lookup, so even a failed lookup is not retried.
        if (!injected) {
            injected = true;
            SettingReceiptPrintComponent component = (SettingReceiptPrintComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingReceiptPrintComponent) component).injectReceiptPrint((SettingReceiptPrintActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
