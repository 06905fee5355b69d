/*
 * Base activity that injects VerificationByPhoneChangePassActivity once. The constructor registers
 * a listener that calls inject() when a context becomes available. inject() casts this activity's
 * generated component to ActivityInjector and hands it this activity.
 */
package view;

import android.content.Context;

import base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class InjectableBaseActivity extends BaseActivity {

    private boolean injected = false;

    InjectableBaseActivity() {
        _initHiltInternal();
    }

    /**
     * Injects this Activity as soon as its context is available.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag turns later calls into no-ops, so however often inject() runs, the fields are
        // assigned only once.
        if (!injected) {
            this.injected = true;
            ((ActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((VerificationByPhoneChangePassActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
