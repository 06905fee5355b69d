/*
 * Shows the details for one lock serial, taken from the intent extra "lockSerial". It sends the
 * serial to GeneralApi, then fills the serial, entry-count and active-user labels and lists the
 * returned entries in a one-column right-to-left grid. If the request fails, onError does nothing,
 * so the labels and list stay unfilled.
 */
package view.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LockDetailAdapter;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import component.RtlGridLayoutManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import models.general.LockDetailModel;
import models.general.LockDetailReqModel;

import retrofit2.Call;
import retrofit2.Response;

public class SettingLockDetailActivity extends SettingLockDetailBase {

    private AppCompatImageView backImg, helpImg;
    private MaterialTextView serialTxt, activeUserTxt, itemTxt;
    private String lockSerial;
    private RecyclerView recycler;

    @Inject
    GeneralApi lockApi;


    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    /**
     * The active-user count is taken from the first entry's qty, and is shown only when the list
     * holds at least one model. The count in parentheses is the number of entries returned.
     */
    private void showLockDetails(List<LockDetailModel> models) {
        // A null body is treated as an empty list. The count then shows 0, and the active-user
        // label keeps whatever text the layout gives it.
        if (models == null) {
            models = Collections.emptyList();
        }
        int itemCount = models.size();

        serialTxt.setText(lockSerial);
        itemTxt.setText("( " + itemCount + " مورد )");
        if (!models.isEmpty()) {
            activeUserTxt.setText(String.valueOf(models.get(0).getQty()) + " کاربر فعال ");
        }
        LockDetailAdapter lockDetailAdapter = new LockDetailAdapter(models);
        // A span count of 1 gives a single column, which keeps the right-to-left ordering of the
        // custom manager.
        RecyclerView.LayoutManager gridLayoutManager = new RtlGridLayoutManager(this, 1);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(lockDetailAdapter);
    }

    private void loadLockDetails() {
        LockDetailReqModel lockDetailReqModel = new LockDetailReqModel();
        lockDetailReqModel.setLockSerial(lockSerial);
        lockApi.getLockDetail(lockDetailReqModel)
                .enqueue(new BaseApiCallback<List<LockDetailModel>>(this) {
                    @Override
                    public void onSuccess(Call<List<LockDetailModel>> call, Response<List<LockDetailModel>> response) {
                        List<LockDetailModel> lockDetailModelList = response.body();
                        showLockDetails(lockDetailModelList);
                    }

                    @Override
                    public void onError(Call<List<LockDetailModel>> call, Throwable t) {

                    }
                });
    }

    private void setClickListeners() {
        backImg.setOnClickListener(this::onBackClick);
        helpImg.setOnClickListener(this::onHelpClick);
    }

    private void bindViews() {
        backImg = findViewById(R.id.register_lock_detail_back_img);
        helpImg = findViewById(R.id.activity_register_lock_detail_img_help);
        serialTxt = findViewById(R.id.activity_register_lock_detail_serial_txt);
        activeUserTxt = findViewById(R.id.activity_register_lock_detail_active_user_txt);
        itemTxt = findViewById(R.id.activity_register_lock_detail_item_txt);
        recycler = findViewById(R.id.activity_register_lock_detail_main_recycler);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_lock_detail);
        // Read before loadLockDetails, because both the request and showLockDetails use it. It is
        // null when the extra is absent.
        lockSerial = getIntent().getStringExtra("lockSerial");
        bindViews();
        loadLockDetails();
        setClickListeners();

    }
}
