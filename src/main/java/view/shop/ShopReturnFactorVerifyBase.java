package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Parent class of {@link ShopReturnFactorVerifyActivity} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopReturnFactorVerifyBase extends BaseActivity {
    /**
     * The constructor attaches the callback early, so it is present when the activity receives its
     * context and injection is triggered.
     */
    ShopReturnFactorVerifyBase() {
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
            // Setting the flag first turns any further or nested call into a no-op; after a thrown
            // exception the flag remains set and nothing retries.
            injected = true;
            ((ShopReturnFactorVerifyActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopReturnFactorVerifyActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
