package view.shop;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Parent class of {@link ShopProductGroupingDefinition} Activity.
 * <p>
 * We should inherit from this class and set it as superclass.
 */
abstract class ShopProductGroupingDefinitionBase extends BaseActivity {
    /**
     * The listener is added in the constructor, before any context exists, so the first
     * context-available event is guaranteed to reach inject().
     */
    ShopProductGroupingDefinitionBase() {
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
            // The flag is raised before injecting, so any later or nested call returns early; a
            // throw from the component still leaves the flag set and nothing retried.
            injected = true;
            ((ProductGroupingInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    ((ShopProductGroupingDefinition) UnsafeCasts.unsafeCast(this)));
        }
    }
}
