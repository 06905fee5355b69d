/*
 * Wraps a Retrofit Callback so that a request shows a wait indicator or progress flag while it
 * runs and reports its result through two abstract hooks, onSuccess and onError. The constructors
 * turn progress on, and onResponse and onFailure turn it off. HTTP error responses become a
 * Throwable whose message comes from the server's JSON error model or from a default string.
 */
package app.service;

import android.app.Activity;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.gson.Gson;

import models.RetrofitErrorModel;

import permission.ProgressController;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseApiCallback<T> implements Callback<T> {

    private Activity activity;
    ProgressController progressController;

    public BaseApiCallback() {

    }

    /**
     * The activity is cast to BaseActivity here and in both callbacks, so any other Activity type
     * throws ClassCastException.
     */
    public BaseApiCallback(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            ((BaseActivity) activity).showWait(true);
        }
    }

    /**
     * progressController must be non-null, since setValue is called on it right away.
     */
    public BaseApiCallback(ProgressController progressController) {
        this.progressController = progressController;
        progressController.setValue(true);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // On failure, onError runs before progress is hidden, whereas onResponse hides progress
        // first.
        onError(call, t);
        if (activity != null) {
            ((BaseActivity) activity).showWait(false);
        }
        if (progressController != null)
            progressController.setValue(false);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (activity != null) {
            ((BaseActivity) activity).showWait(false);
        }
        if (progressController != null)
            progressController.setValue(false);
        if (!response.isSuccessful()) {
            String errorMessage = "";
            try {
                // A missing body throws here and is caught, so errorMessage stays empty and Gson
                // then yields no model.
                errorMessage = response.errorBody().source().readUtf8();
            } catch (Exception e) {
                // unreadable error body: keep the empty message
            }
            RetrofitErrorModel errorModel = null;
            try {
                errorModel = new Gson().fromJson(errorMessage, RetrofitErrorModel.class);
            } catch (Exception e) {
                // error body is not a JSON error model: use the default message
            }
            String errorDescription = errorModel != null ? errorModel.getMessage() : null;

            // With an activity, a null or empty server message becomes operation_failed; without
            // one, the possibly null message is passed through unchanged.
            if (activity != null && (errorDescription == null || errorDescription.isEmpty())) {
                errorMessage = activity.getString(R.string.operation_failed);
            } else {
                errorMessage = errorDescription;
            }
            onError(call, new Throwable(errorMessage));

        } else {
            onSuccess(call, response);
        }


    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(Call<T> call, Throwable t);
}
