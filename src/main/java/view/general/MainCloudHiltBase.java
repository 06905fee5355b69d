package view.general;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import f5.e_2;

/**
 * Registers injection at construction, so MainCloudActivity fields are filled during
 * super.onCreate.
 */
abstract class MainCloudHiltBase extends BaseActivity {

    private boolean injected = false;

    MainCloudHiltBase() {
        super();
        _initHiltInternal();
    }

    @Override
    protected void inject() {
        // The flag limits injection to one run even if the listener fires again.
        if (!injected) {
            injected = true;
            ((MainCloudEntryPoint) ((f5.c_2) e_2.a(this)).generatedComponent()).inject((MainCloudActivity) e_2.a(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
