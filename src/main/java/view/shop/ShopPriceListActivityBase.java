package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopPriceListActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopPriceListActivityBase() {
        // Registering here means injection happens as soon as a context exists, ahead of onCreate
        // code.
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
        // Setting the flag first guarantees injection runs at most once per activity.
        if (!injected) {
            injected = true;
            ((ShopPriceListInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((ShopPriceListActivity) e_2.a(this));
        }
    }
}
