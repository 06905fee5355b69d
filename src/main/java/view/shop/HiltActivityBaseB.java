/*
 * Injects a ShopFactorCashPayment at most once. A listener registered in the constructor calls
 * inject() when the context becomes available, and inject() passes the activity to its own
 * generated component, viewed as a ShopFactorCashPaymentInjector.
 */
package view.shop;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltActivityBaseB extends BaseActivity {
    private boolean injected = false;

    HiltActivityBaseB() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject(){
        // After the first call, later calls do nothing. The casts need the concrete subclass to be
        // a ShopFactorCashPayment that implements GeneratedComponentManager.
        if (!injected) {
            injected = true;
            ((ShopFactorCashPaymentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFactorCashPayment((ShopFactorCashPayment) UnsafeCasts.unsafeCast(this));
        }
    }
}
