/*
 * Injects ShopOpenCashDeskActivity once, from a listener that fires when the activity's context
 * becomes available, through the component cast to ShopOpenCashDeskActivityInjector.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopOpenCashDeskActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * The listener is registered in the constructor, ahead of any context being attached.
     */
    ShopOpenCashDeskActivityBase() {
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
        // The casts require the runtime object to implement GeneratedComponentManager, which this
        // class does not declare, and to be a ShopOpenCashDeskActivity. The flag stops repeat
        // injection.
        if (!injected) {
            injected = true;
            ((ShopOpenCashDeskActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShopOpenCashDeskActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
