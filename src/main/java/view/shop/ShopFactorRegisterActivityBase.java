/*
 * Injects ShopFactorRegisterActivity once, when its context first becomes available, by casting
 * the activity's component to ShopFactorRegisterActivityInjector.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopFactorRegisterActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * The listener is added here so it is registered before the activity gets a context.
     */
    ShopFactorRegisterActivityBase() {
        _initHiltInternal();
    }

    // Runs injection as soon as a context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The runtime object must implement GeneratedComponentManager, which this class does not
        // declare, and must be a ShopFactorRegisterActivity. The flag is set before injecting, so
        // repeat calls do nothing.
        if (!injected) {
            injected = true;
            ((ShopFactorRegisterActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShopFactorRegisterActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
