package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopProductEditActivityBase extends BaseActivity {

    private boolean injected = false;

    ShopProductEditActivityBase() {
        // Registering in the constructor ties injection to context availability, ahead of onCreate
        // code that uses the fields.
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
        // Checking and then setting the flag first keeps injection to exactly one run.
        if (!injected) {
            injected = true;
            ((ShopProductEditInjector) ((c_2) e_2.a(this)).generatedComponent()).injectProductEdit((ShopProductEditActivity) e_2.a(this));
        }
    }
}
