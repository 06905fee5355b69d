package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopFactorRegisterActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopFactorRegisterActivityBase() {
        // Registering in the constructor means injection happens once a context is available,
        // before onCreate bodies read injected fields.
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
        // Setting the flag before the call keeps injection to a single run per activity instance.
        if (!injected) {
            injected = true;
            ((ShopFactorRegisterActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((ShopFactorRegisterActivity) e_2.a(this));
        }
    }
}
