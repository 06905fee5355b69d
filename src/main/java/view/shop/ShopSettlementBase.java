package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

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
            // Because the flag is set before the component call, later or nested calls do nothing,
            // and a failed injection is not retried.
            injected = true;
            ((ShopSettlementActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopSettlementActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
