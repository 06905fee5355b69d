package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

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
            // The flag is set first, so injection happens at most once, even if the component call
            // throws partway through.
            injected = true;
            ((ShopCashDeskCloseDetailsInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCashDeskCloseDetails(
                    ((ShopCashDeskCloseDetailsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
