/*
 * Activity that only shows the layout for an Excel file detail screen, with no logic of its own.
 */
package view.shop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gheyas.cloud.R;

public class ShopShowExcelFileDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_show_excele_file_detaile);
    }
}
