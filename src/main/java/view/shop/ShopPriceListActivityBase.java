/*
 * Injects ShopPriceListActivity once, from a listener run when the activity's context becomes
 * available, through the component cast to ShopPriceListInjector.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopPriceListActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * Adding the listener in the constructor registers it before any context exists.
     */
    ShopPriceListActivityBase() {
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
        // The casts assume the runtime object implements GeneratedComponentManager, which this
        // class does not declare, and is a ShopPriceListActivity. The flag is set first, so
        // repeats are skipped.
        if (!injected) {
            injected = true;
            ((ShopPriceListInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShopPriceListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
