package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopPriceListCalcActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopPriceListCalcActivityBase() {
        // The listener registered in the constructor injects once a context is available, before
        // onCreate code reads the fields.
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
        // Because the flag is raised before the call, injection cannot run twice for one instance.
        if (!injected) {
            injected = true;
            ((ShopPriceListCalcActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((ShopPriceListCalcActivity) e_2.a(this));
        }
    }
}
