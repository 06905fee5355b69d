/*
 * Injects SettingOwnerDetailEdit a single time. The constructor adds a context listener that calls
 * inject(), and inject() resolves SettingOwnerDetailEditComponent from generatedComponent() and
 * calls injectOwnerDetailEdit.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingOwnerDetailEditBase extends BaseActivity {

    private boolean injected = false;

    SettingOwnerDetailEditBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added in the constructor so it is registered before the context event in onCreate.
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
            // A ClassCastException is thrown here if the runtime object does not implement
            // GeneratedComponentManager.
            SettingOwnerDetailEditComponent component = (SettingOwnerDetailEditComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            ((SettingOwnerDetailEditComponent) component).injectOwnerDetailEdit((SettingOwnerDetailEdit) UnsafeCasts.unsafeCast(this));
        }
    }
}
