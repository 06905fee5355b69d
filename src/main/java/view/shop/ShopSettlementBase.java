package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Parent class of {@link ShopSettlementActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopSettlementBase extends BaseActivity {
    /**
     * The constructor registers the callback so it is attached before the activity's context
     * exists, and injection runs when that context arrives.
     */
    ShopSettlementBase() {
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
            // Because the flag is set before the component call, later or nested calls do nothing,
            // and a failed injection is not retried.
            injected = true;
            ((ShopSettlementActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).inject(
                    ((ShopSettlementActivity) e_2.a(this)));
        }
    }
}
