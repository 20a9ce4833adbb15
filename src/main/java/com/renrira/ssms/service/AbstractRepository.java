package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the repositories: holds the Retrofit service S, sends DEFAULT_PLATFORM and the current
 * user's token, and unwraps ZResponse data for the listeners. A failed call shows the server's
 * message and does not call the listener.
 */
public abstract class AbstractRepository<S> {

    public static final String DEFAULT_PLATFORM = "mobile";

    protected final Context context;
    protected final S service;
    /** The user signed in when the repository was made; null when none. */
    protected final User currentUser;

    protected AbstractRepository(Context context, Class<S> serviceClass) {
        this.context = context;
        this.service = ServiceLoader.createService(serviceClass);
        this.currentUser = Util.getUser(context);
    }

    protected String getUserToken() {
        User user = Util.getUser(context);
        return user != null ? user.getToken() : null;
    }

    protected void enqueueObject(Call<ZResponse> call, OnSuccessListener<JsonObject> listener) {
        enqueue(call, listener, JsonObject.class);
    }

    protected void enqueueArray(Call<ZResponse> call, OnSuccessListener<JsonArray> listener) {
        enqueue(call, listener, JsonArray.class);
    }

    private <T> void enqueue(Call<ZResponse> call, OnSuccessListener<T> listener, Class<T> type) {
        enqueue(call, listener, type, false);
    }

    /** The data parsed into type; unlike the calls above, a failed call reaches the listener, with null. */
    protected <T> void enqueueOrNull(Call<ZResponse> call, Class<T> type, OnSuccessListener<T> listener) {
        enqueue(call, listener, type, true);
    }

    private <T> void enqueue(Call<ZResponse> call, OnSuccessListener<T> listener, Class<T> type, boolean failureAsNull) {
        call.enqueue(new CallbackHandlerImpl<T>(context, true, true, type) {
            @Override
            protected void success(T data) {
                listener.onSuccess(data);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                if (failureAsNull) listener.onSuccess(null);
            }

            @Override
            protected void failure(Throwable t) {
                if (failureAsNull) listener.onSuccess(null);
            }
        });
    }

    /** The value under key parsed into type; null when the object or the key is missing. */
    protected <T> T getOfType(JsonObject object, String key, Type type) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) return null;
        return new Gson().fromJson(object.get(key), type);
    }

    protected boolean getAsBoolean(String key, JsonObject object) {
        if (object == null) return false;
        JsonElement element = object.get(key);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }
}
