/*
 * Injects ShopPriceListCalcActivity once, when its context first becomes available, by casting the
 * activity's component to ShopPriceListCalcActivityInjector.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopPriceListCalcActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * Registration in the constructor puts the listener in place before a context is attached.
     */
    ShopPriceListCalcActivityBase() {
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
        // This relies on the runtime object implementing GeneratedComponentManager, which this
        // class does not declare, and being a ShopPriceListCalcActivity. The flag turns later
        // calls into no-ops.
        if (!injected) {
            injected = true;
            ((ShopPriceListCalcActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShopPriceListCalcActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
