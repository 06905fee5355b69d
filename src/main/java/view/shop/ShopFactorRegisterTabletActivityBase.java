/*
 * Fills ShopFactorRegisterTabletActivity's dependencies once, from a listener that runs when the
 * activity's context becomes available, through the component cast to
 * ShopFactorRegisterTabletActivityInjector.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopFactorRegisterTabletActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * Registration in the constructor ensures the listener exists before any context is attached.
     */
    ShopFactorRegisterTabletActivityBase() {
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
        // The casts need the runtime object to implement GeneratedComponentManager, which this
        // class does not declare, and to be a ShopFactorRegisterTabletActivity. The flag makes
        // repeat calls no-ops.
        if (!injected) {
            injected = true;
            ((ShopFactorRegisterTabletActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShopFactorRegisterTabletActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
