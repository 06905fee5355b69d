package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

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
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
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
            ((ShopProductGroupAddProductInjector) ((c_2) e_2.a(this)).generatedComponent()).inject(
                    ((ShopProductGroupAddProduct) e_2.a(this)));
        }
    }
}
