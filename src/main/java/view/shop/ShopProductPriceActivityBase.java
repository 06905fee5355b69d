package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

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
            // The flag is set first, so repeated or nested calls do nothing; if the component call
            // fails, the flag stays set and injection is not attempted again.
            injected = true;
            ((ShopProductPriceActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopProductPriceActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
