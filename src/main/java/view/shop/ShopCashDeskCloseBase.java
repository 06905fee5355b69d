package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Parent class of {@link ShopCashDeskCloseActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopCashDeskCloseBase extends BaseActivity {
    /**
     * Registering from the constructor ensures the callback is attached before any context exists,
     * so injection fires on the first context-available event.
     */
    ShopCashDeskCloseBase() {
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
            // The flag is set before the component call, so repeated or nested calls return at
            // once; if the call throws, injection is not tried again.
            injected = true;
            ((ShopCashDeskCloseActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopCashDeskCloseActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
