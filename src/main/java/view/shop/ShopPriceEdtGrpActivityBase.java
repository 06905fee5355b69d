/*
 * Injects ShopPriceEdtGrpActivity once, when its context first becomes available, by casting the
 * component to ShopPriceEdtGrpInjector and calling injectPriceEdtGrp.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopPriceEdtGrpActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * Registering here ensures the listener is in place before the activity receives a context.
     */
    ShopPriceEdtGrpActivityBase() {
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
        // declare, and must be a ShopPriceEdtGrpActivity. The flag makes later calls no-ops.
        if (!injected) {
            injected = true;
            ((ShopPriceEdtGrpInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPriceEdtGrp((ShopPriceEdtGrpActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
