package view.general;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import f5.e_2;

/**
 * Registers injection at construction, so FirstLoginActivity fields are filled during
 * super.onCreate.
 */
abstract class FirstLoginHiltBase extends BaseActivity {

    private boolean injected = false;

    FirstLoginHiltBase() {
        super();
        _initHiltInternal();
    }

    @Override
    protected void inject() {
        // The flag limits injection to one run even if the listener fires again.
        if (!injected) {
            injected = true;
            ((FirstLoginEntryPoint) ((f5.c_2) e_2.a(this)).generatedComponent()).inject((FirstLoginActivity) e_2.a(this));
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
