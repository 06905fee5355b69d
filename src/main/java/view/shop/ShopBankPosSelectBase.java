package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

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
            // The flag guards against double injection; it is set before the component call, so a
            // failed call is not repeated.
            injected = true;
            ((ShopBankPosSelectInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopBankPosSelectActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
