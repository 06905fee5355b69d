/*
 * Base for LockActivity that fills its injected fields once through LockEntryPoint. The
 * constructor registers a context-available listener, so inject() runs when the activity receives
 * its context, before the subclass's onCreate body reads those fields.
 */
package view.general;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class LockHiltBase extends BaseActivity {

    private boolean injected = false;

    LockHiltBase() {
        super();
        _initHiltInternal();
    }

    @Override
    protected void inject() {
        // The flag makes repeat calls, from the listener or from BaseActivity, do nothing.
        if (!injected) {
            injected = true;
            ((LockEntryPoint) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LockActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
