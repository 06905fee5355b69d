/*
 * Imports products from a spreadsheet the user picks. The file is read into bytes, Base64-encoded
 * and sent to GeneralApi.importExcel under the key "Product"; a successful upload shows a saved
 * toast and closes the screen, and a failed one shows the error. onCreate sets the layout, then
 * finds the two buttons and binds them, in that order because binding needs the found buttons. The
 * sample button opens the bundled sample-product.xls asset and closes it again, reporting any
 * exception in a toast.
 */
package view.shop;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import models.general.ExcelModel;
import models.general.JsonResult;

import permission.FilePickerListener;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import app.helpers.ConvertUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ShopImportProductsFromExcel extends ShopImportProductsFromExcelBase {

    private MaterialButton downloadSampleButton, addExcelButton;
    GeneralApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_import_products_from_excel);
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        downloadSampleButton.setOnClickListener(this::onDownloadSampleClick);
        addExcelButton.setOnClickListener(this::pickExcelFile);
    }

    private void findViews() {
        downloadSampleButton = findViewById(R.id.import_excel_download_sample);
        addExcelButton = findViewById(R.id.import_excel_add_excel_file);
    }

    private void onDownloadSampleClick(View view) {
        downloadSample();
    }

    private void pickExcelFile(View view) {
        fileChooser(
                new FilePickerListener() {
                    @Override
                    public void onFilePicked(Uri uri) {
                        String encodedFile = null;
                        // Below Android 10, the picked URI's path is read as a plain file. From
                        // Android 10 on, the content is read through the ContentResolver stream,
                        // which try-with-resources closes even on the early returns below.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            File file = new File(uri.getPath());
                            byte[] array = new ConvertUtils().fileToBytes(file);
                            encodedFile = Base64.encodeToString(array, Base64.DEFAULT);

                        } else {
                            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {

                                int size;
                                try {
                                    size = inputStream.available();


                                    byte[] buffer = new byte[size];

                                    byte[] file = new ConvertUtils().readStream(inputStream);

                                    encodedFile = Base64.encodeToString(file, Base64.DEFAULT);

                                } catch (IOException e) {
                                    // A read failure is printed and shown as a long toast, and the
                                    // method returns before anything is uploaded.
                                    e.printStackTrace();
                                    Toast.makeText(ShopImportProductsFromExcel.this, e.toString(), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ShopImportProductsFromExcel.this, e.toString(), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        // If reading the stream failed, the method has already returned above.
                        ExcelModel importItem = new ExcelModel();
                        importItem.setKey("Product");

                        importItem.setBase64(encodedFile);


                        api.importExcel(importItem).enqueue(
                                new BaseApiCallback<JsonResult>() {
                                    @Override
                                    public void onSuccess(Call<JsonResult> call, Response<JsonResult> r) {
                                        Toast.makeText(ShopImportProductsFromExcel.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                    @Override
                                    public void onError(Call<JsonResult> call, Throwable t) {
                                        Toast.makeText(ShopImportProductsFromExcel.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void downloadSample() {
        try {
            AssetManager assetManager = getAssets();

            InputStream in = assetManager.open("sample-product.xls");
            in.close();
        } catch (Exception e) {
            // Any failure to open the asset, such as a missing file, is shown as a short toast.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
