/*
 * Shows links that open web pages for buying, the demo and the site. The demo link is hidden as
 * soon as the screen is created, although its listener is still bound. onBackPressed has an empty
 * body, so the back button does nothing on this screen.
 */
package view.register;

import android.os.Bundle;
import android.view.View;

import app.binding.RegisterLoginNewUserBinding;

import base.BaseActivity;

public class RegisterLoginNewUser extends BaseActivity {


    private RegisterLoginNewUserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate so that the views exist when the base
        // class runs.
        this.binding = RegisterLoginNewUserBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        hideDemoText();
        bindClickListeners();
    }

    @Override
    public void onBackPressed() {
    }

    private void onSiteClicked(View view) {
        this.openHttpLink("https://www.vendor.example/");
    }

    private void onDemoClicked(View view) {
        this.openHttpLink("https://www.vendor.example/cloud/demo");

    }

    private void bindClickListeners(){
        var activity = this;
        binding.txtBuy.setOnClickListener(view -> activity.onBuyClicked(view));
        binding.txtDemo.setOnClickListener(view -> activity.onDemoClicked(view));
        binding.txtCompany.setOnClickListener(view -> activity.onSiteClicked(view));
    }

    private void hideDemoText(){
    binding.txtDemo.setVisibility(View.GONE);
    }
   private void onBuyClicked(View view) {
        this.openHttpLink("https://www.vendor.example/shop");
    }


}
