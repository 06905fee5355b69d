package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Parent class of {@link ShopProductGroupAddProduct} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopProductGroupAddProductBase extends BaseActivity {
    /**
     * Registering in the constructor puts the callback in place before the activity has any
     * context, so the context-available event that triggers injection cannot be missed.
     */
    ShopProductGroupAddProductBase() {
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
            // The flag is set before the component call, so a repeated or reentrant call returns
            // at once; if the component call throws, injection is never retried.
            injected = true;
            ((ShopProductGroupAddProductInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopProductGroupAddProduct) UnsafeCasts.unsafeCast(this)));
        }
    }
}
