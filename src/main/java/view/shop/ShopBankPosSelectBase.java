package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Parent class of {@link ShopBankPosSelectActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopBankPosSelectBase extends BaseActivity {
    /**
     * Added in the constructor so the callback is registered before the context becomes available
     * and injection runs on that event.
     */
    ShopBankPosSelectBase() {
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
            // The flag guards against double injection; it is set before the component call, so a
            // failed call is not repeated.
            injected = true;
            ((ShopBankPosSelectInjector) ((c_2) e_2.a(this)).generatedComponent()).inject(
                    ((ShopBankPosSelectActivity) e_2.a(this)));
        }
    }
}
