package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Parent class of {@link ShopProductPriceActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopProductPriceActivityBase extends BaseActivity {
    /**
     * Added from the constructor so the callback exists before the activity gets a context and the
     * injection event fires.
     */
    ShopProductPriceActivityBase() {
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
            // The flag is set first, so repeated or nested calls do nothing; if the component call
            // fails, the flag stays set and injection is not attempted again.
            injected = true;
            ((ShopProductPriceActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).inject(
                    ((ShopProductPriceActivity) e_2.a(this)));
        }
    }
}
