package com.belvara.bestnine.data.remote.api;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;

    // The HTTP client is built once; the Retrofit instance is rebuilt on every call.
    static Retrofit getRetrofit() {
        // Created on first use, then shared by every rebuilt instance.
        if (httpClient == null) {
            buildHttpClient();
        }
        Gson gson = new GsonBuilder().create();
        // The base URL is set here, separately from ApiConfig.getBaseUrl(); the system property
        // bestnine.api.url points it elsewhere, and the literal is the default.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("bestnine.api.url", "https://api.photogrid.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;
    }

    /**
     * Adds two HttpLoggingInterceptor instances, BODY level first and HEADERS level second, both
     * applied to every request. Both write through Timber, so nothing reaches the device log unless
     * a tree is planted.
     */
    private static void buildHttpClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> timber.log.Timber.d(message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        HttpLoggingInterceptor headersInterceptor = new HttpLoggingInterceptor(message -> timber.log.Timber.d(message));
        headersInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        httpClient = new OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headersInterceptor)
                .build();

    }
}
