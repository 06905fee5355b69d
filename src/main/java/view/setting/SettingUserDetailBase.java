/*
 * Injects SettingUserDetailActivity once it has a context. A listener from the constructor calls
 * inject(), which resolves SettingUserDetailComponent via generatedComponent() and calls
 * injectUserDetail.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingUserDetailBase extends BaseActivity {

    private boolean injected = false;

    SettingUserDetailBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered at construction, before onCreate dispatches the context, so the event is not
        // missed.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // One-shot guard: set first and never cleared, even if injection throws.
        if (!injected) {
            injected = true;
            SettingUserDetailComponent component = (SettingUserDetailComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingUserDetailComponent) component).injectUserDetail((SettingUserDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
