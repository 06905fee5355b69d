/*
 * Injects ShopFactorPosPayment once, from a listener that fires when the activity's context
 * becomes available, through the component cast to ShopFactorPosPaymentInjector.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopFactorPosPaymentActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before any context exists.
     */
    ShopFactorPosPaymentActivityBase() {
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
        // class does not declare, and is a ShopFactorPosPayment. The flag turns any later call
        // into a no-op.
        if (!injected) {
            injected = true;
            ((ShopFactorPosPaymentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShopFactorPosPayment) UnsafeCasts.unsafeCast(this));
        }
    }
}
