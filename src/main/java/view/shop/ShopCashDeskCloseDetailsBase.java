package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Parent class of {@link ShopCashDeskCloseDetailsActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopCashDeskCloseDetailsBase extends BaseActivity {
    /**
     * Registered in the constructor so the listener exists before the activity receives a context
     * and the injection event fires.
     */
    ShopCashDeskCloseDetailsBase() {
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
            // The flag is set first, so injection happens at most once, even if the component call
            // throws partway through.
            injected = true;
            ((ShopCashDeskCloseDetailsInjector) ((c_2) e_2.a(this)).generatedComponent()).injectCashDeskCloseDetails(
                    ((ShopCashDeskCloseDetailsActivity) e_2.a(this)));
        }
    }
}
