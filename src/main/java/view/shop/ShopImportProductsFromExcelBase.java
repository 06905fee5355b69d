package view.shop;

import android.content.Context;

import base.BaseActivity;

import f5.c_2;
import f5.e_2;

import h.b_2;

abstract class ShopImportProductsFromExcelBase extends BaseActivity {

    private boolean injected = false;

    ShopImportProductsFromExcelBase() {
        // Injection is tied to context availability, so the fields are filled before onCreate code
        // that needs them runs.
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
        // The flag is raised before the component call, so injection never repeats for this
        // instance.
        if (!injected) {
            injected = true;
            ((ShopImportProductsFromExcelInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((ShopImportProductsFromExcel) e_2.a(this));
        }
    }
}
