/*
 * Injects ShopProductEditActivity once, from a listener that fires when its context becomes
 * available, by casting the component to ShopProductEditInjector and calling injectProductEdit.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopProductEditActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * The listener is added in the constructor so it exists before any context is attached.
     */
    ShopProductEditActivityBase() {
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
        // class does not declare, and to be a ShopProductEditActivity. The flag prevents a second
        // injection.
        if (!injected) {
            injected = true;
            ((ShopProductEditInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProductEdit((ShopProductEditActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
