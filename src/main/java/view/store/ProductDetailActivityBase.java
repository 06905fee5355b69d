/*
 * Defers field injection for StoreProductDetail until a context exists. A context-available
 * listener, added in the constructor, calls inject(), which passes the activity to the component's
 * injectProductDetail method.
 */
package view.store;

import android.content.Context;

import base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class ProductDetailActivityBase extends BaseActivity {
    /**
     * Set true before the component call, so repeated inject() calls skip injection after the
     * first.
     */
    private boolean injected = false;

    ProductDetailActivityBase() {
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

    // Injects the activity's dependencies only once
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProductDetailInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProductDetail((StoreProductDetail) UnsafeCasts.unsafeCast(this));
        }
    }
}
