package com.renrira.ssms.user.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the models that the server identifies and sends as JSON; their static calls hand the
 * parsed data to a Callback.
 */
public abstract class Entity {

    /**
     * The data of a successful answer is parsed into type; any failure reaches onFailure.
     */
    protected static <T> void callService(Context context, Callback<T> callback, Call<ZResponse> call,
                                          boolean showErrorMessage, Class<T> type) {
        call.enqueue(new CallbackHandlerImpl<T>(context, showErrorMessage, true, type) {
            @Override
            protected void success(T data) {
                callback.onSuccess(data);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                ZResponse body = response.body();
                callback.onFailure(new IllegalStateException(body != null ? body.getMessage() : "ErrorCode:" + response.code()));
            }

            @Override
            protected void failure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }
}
