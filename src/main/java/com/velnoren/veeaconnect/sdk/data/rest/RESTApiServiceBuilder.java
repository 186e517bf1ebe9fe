/*
 * Builds a Retrofit-backed RESTApiService over a new OkHttp client, with Gson for bodies and
 * RxJava for call results. Interceptors run in the order added: logging first, then per-request
 * timeout overrides, then the auth interceptor built from the stored user info, OS version name
 * and debug flag. Each build() call creates a fresh client and service.
 */
package com.velnoren.veeaconnect.sdk.data.rest;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RESTApiServiceBuilder {
    /**
     * Seconds used for both connect and read timeouts; the write timeout keeps OkHttp's default
     * unless a request overrides it through TimeoutsOkHttpInterceptor.
     */
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;
    private final UserInfoStore userInfoStore;
    private final Gson gson;
    private final String baseUrl;
    private final String osVersionName;
    private final boolean isDebug;

    public RESTApiServiceBuilder(UserInfoStore userInfoStore, Gson gson, String baseUrl, String osVersionName, boolean isDebug) {
        this.userInfoStore = userInfoStore;
        this.gson = gson;
        this.baseUrl = baseUrl;
        this.osVersionName = osVersionName;
        this.isDebug = isDebug;
    }

    public RESTApiService build() {
        // Logging is added first, so it sees each request before the timeout and auth interceptors
        // act on it.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
        .addInterceptor(createLoggingInterceptor())
        .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(new TimeoutsOkHttpInterceptor())
        .addInterceptor(new AuthOkHttpInterceptor(userInfoStore,osVersionName, isDebug));

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Retrofit resolves relative paths in RESTApiService against baseUrl.
        return retrofit.create(RESTApiService.class);
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug builds; otherwise logging is
        // off.
        httpInterceptor.setLevel(isDebug? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return httpInterceptor;
    }
}
