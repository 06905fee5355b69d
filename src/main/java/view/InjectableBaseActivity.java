package view;

import android.content.Context;

import base.BaseActivity;

import f5.e_2;

abstract class InjectableBaseActivity extends BaseActivity {

    private boolean injected = false;

    InjectableBaseActivity() {
        _initHiltInternal();
    }

    /**
     * Injects this Activity as soon as its context is available.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new h.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            this.injected = true;
            ((ActivityInjector) ((f5.c_2) e_2.a(this)).generatedComponent())
                    .injectActivity((VerificationByPhoneChangePassActivity) e_2.a(this));
        }
    }
}
