/*
 * Hosts the shop's bottom-bar navigation: the NavController of the nav_container host is linked to
 * the bottom bar, and results from started activities are handled here. For request 54565 with
 * RESULT_OK, every ShopMainReportFragment among the host's child fragments reloads today's
 * factors.
 */
package view.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import base.BaseActivity;

import app.binding.MainShopActivityBinding;

import com.gheyas.cloud.R;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.navigation.ui.NavigationUI;

public class ShopMainActivity extends BaseActivity {

    private MainShopActivityBinding binding;

    /**
     * True until the first onResume, false from then on.
     */
    boolean isFirstRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainShopActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupNavigation();
    }

    private void setupNavigation() {
        final NavController navController =
                Navigation.findNavController(this, R.id.nav_container);
        NavigationUI.setupWithNavController(binding.bottomBar, navController);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFirstRun = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever its codes: the soft keyboard is kept hidden and the wait
        // indicator is turned off.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        showWait(false);
        // Refreshes the ShopMainReportFragment shown inside the navigation host, if present.
        if (requestCode == 54565) {
            if (resultCode == Activity.RESULT_OK) {
                Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_container);
                for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                    if (fragment instanceof ShopMainReportFragment) {
                        ((ShopMainReportFragment) fragment).loadTodayFactors();
                    }
                }

            }

        }
    }
}
