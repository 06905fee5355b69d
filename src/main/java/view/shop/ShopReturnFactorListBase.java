package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Parent class of {@link ShopReturnFactorListActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopReturnFactorListBase extends BaseActivity {
    /**
     * The constructor registers the listener so it is already attached when the context arrives,
     * and injection runs on that event.
     */
    ShopReturnFactorListBase() {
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
            // Raising the flag before the component call makes every later or nested call a no-op;
            // a failure here is not retried, because the flag stays set.
            injected = true;
            ((ShopReturnFactorListInjector) ((c_2) e_2.a(this)).generatedComponent()).injectReturnFactorList(
                    ((ShopReturnFactorListActivity) e_2.a(this)));
        }
    }
}
