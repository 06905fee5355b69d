package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopOpenCashDeskActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopOpenCashDeskActivityBase() {
        // Registered in the constructor, so the listener injects once a context is available and
        // before onCreate code reads the fields.
        _initHiltInternal();
    }

    // Runs injection as soon as a context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Setting the flag before the call makes any later invocation a no-op.
        if (!injected) {
            injected = true;
            ((ShopOpenCashDeskActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((ShopOpenCashDeskActivity) e_2.a(this));
        }
    }
}
