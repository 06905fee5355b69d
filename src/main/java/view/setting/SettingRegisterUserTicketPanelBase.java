/*
 * Injects SettingRegisterUserTicketPanel at most once. The constructor subscribes inject() to the
 * context-available event, and inject() casts the component from generatedComponent() to
 * SettingRegisterUserTicketPanelComponent and calls injectRegisterUserTicketPanel.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingRegisterUserTicketPanelBase extends BaseActivity {

    private boolean injected = false;

    SettingRegisterUserTicketPanelBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Subscribed in the constructor so the listener is present before onCreate provides the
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
        // Guarded so that a second call, whether from the listener or a subclass, does not inject
        // twice.
        if (!injected) {
            injected = true;
            SettingRegisterUserTicketPanelComponent component = (SettingRegisterUserTicketPanelComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingRegisterUserTicketPanelComponent) component).injectRegisterUserTicketPanel((SettingRegisterUserTicketPanel) UnsafeCasts.unsafeCast(this));
        }
    }
}
