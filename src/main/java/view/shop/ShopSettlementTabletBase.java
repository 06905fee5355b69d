package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

/**
 * Parent class of {@link ShopSettlementTabletActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopSettlementTabletBase extends BaseActivity {
    /**
     * The callback is added during construction, so it is in place when the context arrives and
     * inject() runs on that event.
     */
    ShopSettlementTabletBase() {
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
            // Raising the flag before the component call makes later or reentrant calls no-ops; a
            // thrown exception leaves the flag set, so nothing retries.
            injected = true;
            ((ShopSettlementTabletInjector) ((c_2) e_2.a(this)).generatedComponent()).injectSettlementTablet(
                    ((ShopSettlementTabletActivity) e_2.a(this)));
        }
    }
}
