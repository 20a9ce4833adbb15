package com.renrira.ssms.service;

import android.os.Handler;
import android.os.Looper;

import com.renrira.ssms.util.Util;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services against the school server's base URL (the stored institute's).
 * Callbacks run on the main thread.
 */
public final class ServiceLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private ServiceLoader() {
    }

    /**
     * Sends each request to the school server current when it is made, so that a service kept in a
     * static field follows a change of server (another institute, another sign-in).
     */
    private static final OkHttpClient CURRENT_SERVER_CLIENT = CLIENT.newBuilder().addInterceptor(chain -> {
        Request request = chain.request();
        HttpUrl current = HttpUrl.parse(Util.getBaseUrl());
        if (current == null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder().scheme(current.scheme()).host(current.host()).port(current.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }).build();

    public static <S> S createService(Class<S> serviceClass) {
        return create(serviceClass, Util.getBaseUrl(), CURRENT_SERVER_CLIENT);
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return create(serviceClass, baseUrl, CLIENT);
    }

    private static <S> S create(Class<S> serviceClass, String baseUrl, OkHttpClient client) {
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
