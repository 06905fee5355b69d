/*
 * Loads the cash desk open/close records for the logged-in user through ShopService and shows them
 * as a one-column list. The add button is shown only when every record is closed. Tapping a record
 * opens ShopCashDeskCloseActivity, and the add button opens ShopOpenCashDeskActivity. When either
 * screen returns RESULT_OK, onActivityResult calls loadCashDeskDocs again, which builds a new
 * adapter and rebinds the click callback. Views must be found in initView before the request is
 * sent or listeners are set.
 */
package view.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adapters.PosOpenCloseAdapter;
import app.service.BaseApiCallback;
import app.service.ShopService;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import java.util.List;

import models.shop.PosOpenCloseAnswerModel;
import models.shop.PosOpenCloseReqModel;

import date.CurrentDateTime;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Response;
import common.AppEnums;

public class ShopCashDeskDocFragment extends HiltFragmentHolderB {
    /**
     * ShopService used for the cash desk list request. Nothing in this class assigns it, so it
     * must be set before onActivityCreated reaches loadCashDeskDocs.
     */
    ShopService shopService;
    /**
     * Request code for the close-details screen. onActivityResult treats it the same as 525 and
     * reloads the list on RESULT_OK.
     */
    private int requestCode = 56435;

    private PosOpenCloseAdapter docAdapter;
    private RecyclerView docRecycler;
    private RelativeLayout fullLayout;
    private FloatingActionButton addButton;
    private AppCompatImageView backImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_cash_desk_doc, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs first because loadCashDeskDocs's callback and setFactorListeners both use the views
        // it looks up.
        initView();
        loadCashDeskDocs();
        setFactorListeners();
    }

    /**
     * Adds listeners to fields and buttons.
     */
    private void setFactorListeners() {
        addButton.setOnClickListener(this::onAddClicked);
        backImage.setOnClickListener(this::onBackClicked);
    }

    /**
     * Initialize member variables.
     */
    private void initView() {
        docRecycler = requireView().findViewById(R.id.cash_desk_doc_recycler);
        fullLayout = requireView().findViewById(R.id.cash_desk_doc_full);
        addButton = requireView().findViewById(R.id.activityshop_cash_desk_float_btn);
        backImage = requireView().findViewById(R.id.shop_cash_desk_doc_back_img);
    }

    /**
     * OnClick listener for the add button; opens ShopOpenCashDeskActivity.
     * @param view Button clicked.
     */
    private void onAddClicked(View view) {
        Intent addCashIntent = new Intent(getActivity(), ShopOpenCashDeskActivity.class);
        addCashIntent.putExtra("from", ShopCashDeskDocFragment.class.getName());
        // 525 is the request code for opening a desk. An OK result with it reloads the list so the
        // new desk appears.
        startActivityForResult(addCashIntent, 525);
    }

    /**
     * OnClick listener for back button.
     * @param view Button clicked.
     */
    private void onBackClicked(View view) {
        // Finishes the hosting activity, not only this fragment.
        getBaseActivity().finish();
    }

    /**
     * Opens ShopCashDeskCloseActivity for a specific cash desk.
     * @param openCloseDeskReport PosOpenCloseAnswerModel to represent a cash desk.
     */
    private void openCloseDeskDetails(PosOpenCloseAnswerModel openCloseDeskReport) {
        Bundle bundle = new Bundle();
        String json = new Gson().toJson(openCloseDeskReport);
        bundle.putString("json", json);
        Intent intent = new Intent(getActivity(), ShopCashDeskCloseActivity.class);
        // The model is passed through Intent.putExtra, so its type must be one an Intent can carry
        // (Serializable or Parcelable).
        intent.putExtra("cashDeskDetails", openCloseDeskReport);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Sends API call to get the list of cash desks.
     */
    private void loadCashDeskDocs() {

        PosOpenCloseReqModel posOpenCloseReqModel = new PosOpenCloseReqModel();
        // The user code comes from the stored login info and is converted to a long. The start
        // date is sent as an empty string, and the end date is today's date from CurrentDateTime.
        posOpenCloseReqModel.setUserCode(Long.valueOf(StaticManagerCloud.loginInfoModel.getUserCode()));
        posOpenCloseReqModel.setAzDate("");
        posOpenCloseReqModel.setTaDate(new CurrentDateTime().getCurrentDate());

        Call<List<PosOpenCloseAnswerModel>> posOpenCloseCall;
        posOpenCloseCall = shopService.getCashDeskDetails(posOpenCloseReqModel);

        posOpenCloseCall.enqueue(new BaseApiCallback<List<PosOpenCloseAnswerModel>>() {
            @Override
            public void onSuccess(Call<List<PosOpenCloseAnswerModel>> call, Response<List<PosOpenCloseAnswerModel>> response) {
                List<PosOpenCloseAnswerModel> posOpenCloseAnswerModelList = response.body();
                // An empty list shows the NoItem error over fullLayout instead of the list. The
                // add button keeps whatever visibility it already had.
                if(posOpenCloseAnswerModelList.size() > 0) {
                    showDocs(posOpenCloseAnswerModelList);
                    // Starts true and becomes false at the first record whose isClosed is false.
                    // For example, three records with one still open hide the button, and three
                    // closed ones show it.
                    boolean allCashDepositClosed = true;
                    for (PosOpenCloseAnswerModel model : posOpenCloseAnswerModelList){
                        if(!model.isClosed())
                            allCashDepositClosed = allCashDepositClosed && false;
                    }
                    addButton.setVisibility(allCashDepositClosed ? View.VISIBLE : View.GONE);
                }
                else
                    getBaseActivity().showErrorDialog(AppEnums.ErrorKind.NoItem, fullLayout, null );
            }

            @Override
            public void onError(Call<List<PosOpenCloseAnswerModel>> call, Throwable t) {
                // Once the fragment is detached, getActivity returns null and no dialog can be
                // built, so the error is dropped.
                if (ShopCashDeskDocFragment.this.getActivity() == null)
                    return;
                new MaterialAlertDialogBuilder(ShopCashDeskDocFragment.this.getActivity())
                        .setTitle("خطا")
                        .setMessage(t.getMessage())
                        .show();
            }
        });

    }

    /**
     * Sets openCloseDeskDetails listener to docAdapter.
     */
    private void bindAdapterCallbacks() {
        // Must run after showDocs creates the adapter. Each reload replaces docAdapter, and a new
        // adapter starts without this listener.
        docAdapter.itemClickListener = this::openCloseDeskDetails;
    }

    /**
     * Shows a list of cash desks.
     * @param list List of PosOpenCloseAnswerModel.
     */
    private void showDocs(List<PosOpenCloseAnswerModel> list) {
        docAdapter = new PosOpenCloseAdapter(getActivity(), list);
        bindAdapterCallbacks();
        // RtlGridLayoutManager with a span count of 1 lays the records out as a single vertical
        // column.
        docRecycler.setLayoutManager(new RtlGridLayoutManager(getContext(), 1));
        docRecycler.setAdapter(docAdapter);
    }

    @Override
    public void onActivityResult(int newRequestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled screen, leave the current list as it
        // is.
        if(resultCode == Activity.RESULT_OK){
            if(newRequestCode == requestCode || newRequestCode == 525){
                loadCashDeskDocs();
            }
        }
    }
}
