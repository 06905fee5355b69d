package view.shop;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import hiltcore.ComponentProvider;
import hiltcore.HiltEntryPointAccessor;

/**
 * Base for ShopFactorFilterActivity. The callback registered in the constructor triggers the
 * one-time injection.
 */
abstract class HiltActivityBaseF extends BaseActivity {
    private boolean injected = false;

    HiltActivityBaseF() {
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
        // Later callbacks are ignored once this is set.
        if (!injected) {
            injected = true;
            ((ShopFactorFilterInjector) ((ComponentProvider) HiltEntryPointAccessor.cast(this)).generatedComponent()).inject((ShopFactorFilterActivity) HiltEntryPointAccessor.cast(this));
        }
    }
}
