/*
 * Injects ShopImportProductsFromExcel once, when its context first becomes available, by casting
 * the activity's component to ShopImportProductsFromExcelInjector.
 */
package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class ShopImportProductsFromExcelBase extends BaseActivity {

    private boolean injected = false;

    /**
     * Adding the listener in the constructor registers it before any context is attached.
     */
    ShopImportProductsFromExcelBase() {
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
        // class does not declare, and being a ShopImportProductsFromExcel. The flag is set first,
        // so later calls skip injection.
        if (!injected) {
            injected = true;
            ((ShopImportProductsFromExcelInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ShopImportProductsFromExcel) UnsafeCasts.unsafeCast(this));
        }
    }
}
