package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopFactorRegisterTabletActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopFactorRegisterTabletActivityBase() {
        // The constructor registers the listener, so injection runs when a context first becomes
        // available, ahead of onCreate code.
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
        // The flag is checked and then set before injecting, so repeated calls have no further
        // effect.
        if (!injected) {
            injected = true;
            ((ShopFactorRegisterTabletActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((ShopFactorRegisterTabletActivity) e_2.a(this));
        }
    }
}
