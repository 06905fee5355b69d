/*
 * Field injection for SettingTaxActivity, run at most once. The constructor adds a context
 * listener that calls inject(), which casts generatedComponent() to SettingTaxComponent and calls
 * injectTax.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingTaxBase extends BaseActivity {

    private boolean injected = false;

    SettingTaxBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added in the constructor so it is in place when onCreate dispatches the context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Set before injecting, so a repeated call returns at once.
        if (!injected) {
            injected = true;
            SettingTaxComponent component = (SettingTaxComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingTaxComponent) component).injectTax((SettingTaxActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
