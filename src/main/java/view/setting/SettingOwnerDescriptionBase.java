/*
 * Runs a one-time step for SettingOwnerDescription. A listener added in the constructor calls
 * inject(), which casts the component from generatedComponent() to OwnerDescriptionListener and
 * passes the activity to onOwnerDescriptionSelected.
 */
package view.setting;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SettingOwnerDescriptionBase extends BaseActivity {

    private boolean injected = false;

    SettingOwnerDescriptionBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered during construction so the callback is set before onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The guard is set first, so the call below happens at most once.
        if (!injected) {
            injected = true;
            OwnerDescriptionListener component = (OwnerDescriptionListener) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                .generatedComponent();
            component.onOwnerDescriptionSelected((SettingOwnerDescription) UnsafeCasts.unsafeCast(this));
        }
    }
}
