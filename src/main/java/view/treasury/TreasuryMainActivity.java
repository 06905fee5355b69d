package view.treasury;

import android.os.Bundle;

import base.BaseActivity;

import com.gheyas.cloud.R;

import app.binding.ActivityMainTreasuryBinding;

import t0.i_2;
import t0.x_2;
import app.resources2.b_2;

/**
 * Hosts the treasury screens behind a bottom navigation bar.
 */
public class TreasuryMainActivity extends BaseActivity {

    public ActivityMainTreasuryBinding binding;

    private void setupNavController() {
        i_2 navController = x_2.b(this, R.id.main_nav_controller);
        b_2.d(binding.bottomNav, navController);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainTreasuryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView, so the layout holding main_nav_controller is already
        // attached.
        setupNavController();
    }
}
