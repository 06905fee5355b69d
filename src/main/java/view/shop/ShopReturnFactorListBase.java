package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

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
            // Raising the flag before the component call makes every later or nested call a no-op;
            // a failure here is not retried, because the flag stays set.
            injected = true;
            ((ShopReturnFactorListInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReturnFactorList(
                    ((ShopReturnFactorListActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
