/*
 * Injects a ShopFactorDone at most once. A listener registered in the constructor calls inject()
 * when the context becomes available, and inject() passes the activity to its own generated
 * component, viewed as a ShopFactorDoneInjector.
 */
package view.shop;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltActivityBaseD extends BaseActivity {
    private boolean injected = false;

    HiltActivityBaseD() {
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
        // a ShopFactorDone that implements GeneratedComponentManager.
        if (!injected) {
            injected = true;
            ((ShopFactorDoneInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFactorDone((ShopFactorDone) UnsafeCasts.unsafeCast(this));
        }
    }
}
