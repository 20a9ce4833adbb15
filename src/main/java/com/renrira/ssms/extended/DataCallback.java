/*
 * Handles Retrofit responses whose body may carry error, code, status and message fields, and
 * routes each to success or failure. A successful body is checked as a Gson JsonObject; other body
 * types are first turned into a JSON tree, and bodies that are not objects go straight to success.
 * An error flag with code 101 either sends the user to login or shows a credentials toast, then
 * calls clearLoader and skips failure. Other flagged errors call failure. HTTP errors and
 * transport failures show toasts and also end in failure.
 */
package com.renrira.ssms.extended;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DataCallback<T> implements Callback<T> {

    private final Context context;
    private final boolean handleLogin;
    /**
     * Defaults to true; only the three-argument constructor can turn it off.
     */
    private boolean showNoInternetMessage = true;

    /**
     * Defaults handleLogin to true.
     */
    public DataCallback(Context context) {
        this(context, true);
    }

    public DataCallback(Context context, boolean handleLogin) {
        this.context = context;
        this.handleLogin = handleLogin;
    }

    public DataCallback(Context context, boolean handleLogin, boolean showNoInternetMessage) {
        this.context = context;
        this.handleLogin = handleLogin;
        this.showNoInternetMessage = showNoInternetMessage;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            T data = response.body();

            // Check if Response have error field
            if (data instanceof JsonObject) {
                handleResponse(response, (JsonObject) data);
            } else {
                // Non-JsonObject bodies are serialised so typed models can be checked for an error
                // field too. A null body becomes JsonNull, which is not an object, so it falls
                // through to success.
                JsonElement jsonElement = new Gson().toJsonTree(data);
                if (jsonElement.isJsonObject()) {
                    handleResponse(response, jsonElement.getAsJsonObject());
                } else {
                    success(response);
                }
            }
        } else {
            if (!TextUtils.isEmpty(response.message())) {
                Util.showToast(context.getApplicationContext(), "Message:" + response.message());
            }

            Util.showToast(context.getApplicationContext(), "ErrorCode:" + response.code());
            try {
                // An OkHttp error body can be read only once, so after this call a subclass's
                // failure(response) cannot read it again.
                String message = response.errorBody().string();
                if (!TextUtils.isEmpty(message)) {
                    Util.showToast(context.getApplicationContext(), "Body:" + message);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            failure(response);
        }
    }

    /**
     * Treats only a boolean-true error field as an error; a missing field means success.
     */
    private void handleResponse(Response<T> response, JsonObject jsonObject) {
        JsonElement error = jsonObject.get("error");
        if (error != null && error.getAsBoolean()) {
            JsonElement code = jsonObject.get("code");

            // Code 101 is handled here and never reaches failure; clearLoader is called so
            // subclasses can hide progress UI on this path.
            if (code != null && code.getAsInt() == 101) {
                if (handleLogin) {
                    Util.goToLogin(context);
                } else {
                    Util.showToast(context.getApplicationContext(),
                            "Invalid username/password");
                }

                clearLoader();
            } else {

                // Check if message field is present
                JsonElement message = jsonObject.get("message");
                JsonElement status = jsonObject.get("status");

                // The server message is shown only for an explicit status of 0 with a non-null
                // message, while failure is called either way.
                if (status != null && status.getAsInt() == 0 && message != null && !message.isJsonNull()) {
                    String messageText = message.getAsString();
                    if (!TextUtils.isEmpty(messageText)) {
                        Util.showToast(context.getApplicationContext(), messageText);
                    }
                }

                failure(response);
            }
        } else {
            success(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        if (t.getCause() != null) {
            t.getCause().printStackTrace();
        }

        // Unlike CallbackHandlerImpl, this toast shows for every throwable, including cancelled
        // calls, whenever the flag is on.
        if (showNoInternetMessage) {
            Util.showToast(context.getApplicationContext(), "No Internet Connection");
        }

        failure(t);
    }

    protected abstract void success(Response<T> response);

    protected abstract void failure(Response<T> response);

    protected abstract void failure(Throwable throwable);

    /**
     * Empty hook that subclasses can override; it runs only on the code 101 path.
     */
    public void clearLoader() {

    }
}
