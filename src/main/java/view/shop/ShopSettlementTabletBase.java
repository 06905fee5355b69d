package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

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
            // Raising the flag before the component call makes later or reentrant calls no-ops; a
            // thrown exception leaves the flag set, so nothing retries.
            injected = true;
            ((ShopSettlementTabletInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettlementTablet(
                    ((ShopSettlementTabletActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
