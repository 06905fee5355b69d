/*
 * Injects SettingBuySailActivity's dependencies a single time. A listener added in the constructor
 * calls inject() once a context is available, and inject() passes the activity to
 * SettingBuySailComponent.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingBuySailBase extends BaseActivity {

    private boolean injected = false;

    SettingBuySailBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added during construction so it is in place before onCreate reports the context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before the lookup, so repeated or retried calls do nothing.
            injected = true;
            SettingBuySailComponent component = (SettingBuySailComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingBuySailComponent) component).injectBuySail((SettingBuySailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
