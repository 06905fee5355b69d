package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Parent class of {@link ShopReturnFactorProductListActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopReturnFactorProductListBase extends BaseActivity {
    /**
     * Registering the listener during construction, before any context exists, guarantees that the
     * first context-available event calls inject().
     */
    ShopReturnFactorProductListBase() {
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
    
    // Ensures the injection runs only once.
    private boolean injected = false;
    
    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before the component runs, so a repeated or reentrant call returns
            // early; if the call throws, injection is never attempted again.
            injected = true;
            ((ShopReturnProductListInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopReturnFactorProductListActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
