/*
 * Inflates the treasury main screen through view binding and ties its bottom navigation bar to the
 * navigation controller of the main_nav_controller host, so bar taps switch destinations.
 */
package view.treasury;

import android.os.Bundle;

import base.BaseActivity;

import com.gheyas.cloud.R;

import app.binding.ActivityMainTreasuryBinding;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

public class TreasuryMainActivity extends BaseActivity {

    public ActivityMainTreasuryBinding binding;

    private void setupNavController() {
        NavController navController = Navigation.findNavController(this, R.id.main_nav_controller);
        NavigationUI.setupWithNavController(binding.bottomNav, navController);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainTreasuryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, since findNavController searches the content view for the
        // host.
        setupNavController();
    }
}
