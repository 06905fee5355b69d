package view.store;

import android.content.Context;

import base.BaseActivity;

import contextaware.OnContextAvailableListener;

import hilt.ComponentProvider;
import hilt.HiltEntryPointAccessor;

/**
 * Injects fields through inject(), which is hooked to the context-available callback in the
 * constructor.
 */
abstract class ProductAddEditActivityBase extends BaseActivity {
    private boolean injected = false;

    ProductAddEditActivityBase() {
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

    // Injects the activity's dependencies only once
    @Override
    protected void inject() {
        if (!injected) {
            // The cast fails unless this activity is a StoreProductAddEdit; the flag turns repeat
            // callbacks into no-ops.
            injected = true;
            ((ProductAddEditInjector) ((ComponentProvider) HiltEntryPointAccessor.fromActivity(this)).generatedComponent()).injectProductAddEdit((StoreProductAddEdit) HiltEntryPointAccessor.fromActivity(this));
        }
    }
}
