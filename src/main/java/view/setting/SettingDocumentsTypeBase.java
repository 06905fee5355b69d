/*
 * Field injection for SettingDocumentsTypeActivity, run at most once. The constructor subscribes
 * to the context-available event, and inject() casts the component from generatedComponent() to
 * SettingDocumentsTypeComponent and calls injectDocumentsType.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingDocumentsTypeBase extends BaseActivity {

    private boolean injected = false;

    SettingDocumentsTypeBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Subscribed in the constructor so the callback is in place before onCreate dispatches the
        // context.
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
            injected = true;
            // Throws ClassCastException if the component is not a SettingDocumentsTypeComponent.
            SettingDocumentsTypeComponent component = (SettingDocumentsTypeComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingDocumentsTypeComponent) component).injectDocumentsType((SettingDocumentsTypeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
