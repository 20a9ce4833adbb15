/*
 * Turns a Retrofit call with a raw body into typed success or failure callbacks. onResponse reads
 * the body text. A body starting with '{' is first checked for an error flag and code; any other
 * body is converted straight to the requested type. HTTP errors, read failures and flagged errors
 * go to failure(Response), and network errors go to failure(Throwable). Code 101 sends the user to
 * login instead.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallbackHandler<T> implements Callback<ResponseBody> {

    /**
     * Controls only the server-message toast; HTTP error codes are toasted regardless.
     */
    private boolean showErrorMessage;
    private Context context;
    private Class<T> type;

    public CallbackHandler(Context context, boolean showErrorMessage, Class<T> type) {
        this.context = context;
        this.showErrorMessage = showErrorMessage;
        this.type = type;
    }

    protected abstract void success(T result);

    protected abstract void failure(Throwable throwable);

    protected abstract void failure(Response<ResponseBody> response);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // A ResponseBody can be read only once, so the string is kept and passed on for
                // parsing.
                String responseJson = response.body().string();
                if (responseJson.startsWith("{")) {
                    JsonObject json = Util.convert(responseJson, JsonObject.class);
                    handleResponse(response, json, responseJson);
                } else {
                    handleOnSuccess(responseJson);
                }
            } catch (IOException e) {
                failure(response);
                e.printStackTrace();
            }
        } else {
            Util.showToast(context.getApplicationContext(), "ErrorCode:" + response.code(), Toast.LENGTH_LONG);

            failure(response);
        }
    }

    private void handleOnSuccess(String json) throws IOException {
        // Compares class names so that JsonArray gets its own conversion and cast.
        if (type.getName().equals(JsonArray.class.getName())) {
            JsonArray object = Util.convert(json, JsonArray.class);
            success((T) object);
        } else {
            T o = Util.convert(json, type);
            success(o);
        }
    }

    private void handleResponse(Response<ResponseBody> response, JsonObject jsonObject, String json) throws IOException {
        JsonElement error = jsonObject.get("error");
        // Only an "error" field that is true counts. A missing or false field treats the object as
        // a success payload converted to type.
        if (error != null && error.getAsBoolean()) {
            JsonElement errorCode = jsonObject.get("code");
            // 101: authentication failed
            if (errorCode != null && !errorCode.isJsonNull() && errorCode.getAsInt() == 101) {
                // On this path neither success nor failure is called.
                Util.showToast(context, "Authentication Failed Exception");
                Util.goToLogin(context);
            } else {
                if (showErrorMessage) {
                    // The toast appears only when the message is non-empty.
                    String message = jsonObject.get("message").getAsString();
                    if (!TextUtils.isEmpty(message))
                        Util.showToast(context.getApplicationContext(), message, Toast.LENGTH_LONG);
                }
                failure(response);
            }
        } else {
            handleOnSuccess(json);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        if (t.getCause() != null) {
            t.getCause().printStackTrace();
        }
        // Toasts only for I/O errors on calls that weren't cancelled, so a cancel stays silent;
        // failure(Throwable) still runs in every case.
        if (!call.isCanceled() && t instanceof IOException)
            Util.showToast(context.getApplicationContext(), "No Internet Connection");
        failure(t);
    }
}
