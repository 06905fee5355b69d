package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopFactorPosPaymentActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopFactorPosPaymentActivityBase() {
        // The listener is registered in the constructor, so injection runs as soon as a context
        // exists and before onCreate code uses the fields.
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
        // The flag is set first, so a repeated callback or a direct call never injects twice.
        if (!injected) {
            injected = true;
            ((ShopFactorPosPaymentInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((ShopFactorPosPayment) e_2.a(this));
        }
    }
}
