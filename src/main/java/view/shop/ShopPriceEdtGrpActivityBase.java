package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopPriceEdtGrpActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopPriceEdtGrpActivityBase() {
        // The context-available listener injects before onCreate code runs, so the fields are
        // ready when first used.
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
        // The flag is set ahead of injection, so a second callback or call does nothing.
        if (!injected) {
            injected = true;
            ((ShopPriceEdtGrpInjector) ((c_2) e_2.a(this)).generatedComponent()).injectPriceEdtGrp((ShopPriceEdtGrpActivity) e_2.a(this));
        }
    }
}
