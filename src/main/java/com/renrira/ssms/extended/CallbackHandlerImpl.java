/*
 * Handles Retrofit responses wrapped in a ZResponse envelope and hands subclasses either the
 * decoded payload or the failure. HTTP success with status 1 decodes the data with Gson into the
 * given type and calls success. Any other status can show the server message, and code 101 re-runs
 * AppInitializer instead of reporting failure. HTTP errors and transport exceptions go to the two
 * failure overloads, with toasts controlled by the constructor flags.
 */
package com.renrira.ssms.extended;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.util.Util;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallbackHandlerImpl<T> implements Callback<ZResponse> {

    private static final int SUCCESS = 1;
    private static final int FAILURE = 0;

    private static final int AUTHENTICATION_FAILED_EXCEPTION = 101;

    private Context context;
    private boolean showNoInternetMessage;
    private boolean showErrorMessage;
    private boolean moveToLoginPageOnFailure;
    /**
     * Target class for Gson when decoding the envelope's data into T.
     */
    private Class<T> type;

    /**
     * Convenience form that turns moveToLoginPageOnFailure on.
     */
    public CallbackHandlerImpl(Context context,
                               boolean showErrorMessage,
                               boolean showNoInternetMessage,
                               Class<T> type) {
        this(context, showErrorMessage, showNoInternetMessage, true, type);
    }

    public CallbackHandlerImpl(Context context,
                               boolean showErrorMessage,
                               boolean showNoInternetMessage,
                               boolean moveToLoginPageOnFailure,
                               Class<T> type) {

        this.context = context;
        this.showErrorMessage = showErrorMessage;
        this.showNoInternetMessage = showNoInternetMessage;
        this.moveToLoginPageOnFailure = moveToLoginPageOnFailure;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
        if (response.isSuccessful()) {
            ZResponse zResponse = response.body();
            if (zResponse.getStatus() == SUCCESS) {
                success(new Gson().fromJson(zResponse.getData(), type));
            } else {
                if (showErrorMessage && !TextUtils.isEmpty(zResponse.getMessage())) {
                    Util.showToast(context, zResponse.getMessage());
                }

                // With code 101 and the flag set, failure is not called, so subclasses get no
                // callback for that response.
                if (moveToLoginPageOnFailure &&
                        (zResponse.getCode() == AUTHENTICATION_FAILED_EXCEPTION)) {
                    AppInitializer appInitializer = new AppInitializer(context);
                    appInitializer.initialize();
                } else {
                    failure(response);
                }
            }
        } else {
            // Non-2xx responses always show the HTTP code, whatever showErrorMessage is set to.
            Util.showToast(context.getApplicationContext(), "ErrorCode:" + response.code());
            failure(response);
        }
    }

    @Override
    public void onFailure(Call<ZResponse> call, Throwable t) {
        t.printStackTrace();
        if (t.getCause() != null) {
            t.getCause().printStackTrace();
        }

        // The offline toast is limited to IOException, which is what Retrofit reports for network
        // problems, and is skipped for calls cancelled on purpose.
        if (!call.isCanceled() && t instanceof IOException &&
                showNoInternetMessage) {
            Util.showToast(context.getApplicationContext(), "No Internet Connection");
        }

        failure(t);
    }

    protected abstract void success(T data);

    protected abstract void failure(Response<ZResponse> response);

    protected abstract void failure(Throwable t);
}
