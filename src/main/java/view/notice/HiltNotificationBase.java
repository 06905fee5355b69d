/*
 * Base class for NotificationActivity. Its constructor registers a listener, so fields are
 * injected as soon as the activity's context becomes available.
 */
package view.notice;

import android.content.Context;

import androidx.annotation.NonNull;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class HiltNotificationBase extends BaseActivity {
    private boolean injected = false;

    HiltNotificationBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });

    }

    /**
     * The flag keeps injection to one run, whichever caller reaches it first. The casts require
     * this object to be a NotificationActivity whose generated component implements
     * NotificationActivityInjector.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            NotificationActivityInjector injector =
                    (NotificationActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.inject((NotificationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
