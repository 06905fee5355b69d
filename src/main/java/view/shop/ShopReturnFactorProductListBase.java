package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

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
            // The flag is set before the component runs, so a repeated or reentrant call returns
            // early; if the call throws, injection is never attempted again.
            injected = true;
            ((ShopReturnProductListInjector) ((c_2) e_2.a(this)).generatedComponent()).injectReturnFactorProductList(
                    ((ShopReturnFactorProductListActivity) e_2.a(this)));
        }
    }
}
