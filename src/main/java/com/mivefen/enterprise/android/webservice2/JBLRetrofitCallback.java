/*
 * Shared failure handling for API calls. onFailure logs the error and ignores cancelled calls. In
 * every other case it posts a StatusShowSnackbar AppStatusEvent with a user message on the default
 * EventBus, and whoever subscribes shows it.
 */
package com.mivefen.enterprise.android.webservice2;

import android.os.Bundle;

import com.mivefen.enterprise.android.events.AppStatusEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * The Callback every API call uses. Subclasses handle onResponse; onFailure does the common part
 * (log it and tell the user). Closing a loading dialog is left to the subclasses, which call
 * super.onFailure first.
 */
public abstract class JBLRetrofitCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The error is logged before the cancel check, so cancelled calls still appear in the log.
        Timber.e(t, "API call failed");

        // A call cancelled on purpose is not a failure to show
        if (call != null && call.isCanceled()) {
            return;
        }

        String message;
        // Retrofit hands network failures, such as a lost connection or a timeout, to onFailure as
        // IOException; any other Throwable gets the generic message.
        if (t instanceof IOException) {
            message = "Please check your internet connection";
        } else {
            message = "Something went wrong, please try again";
        }

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("toast_length", "L");
        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusShowSnackbar, bundle));
    }
}
