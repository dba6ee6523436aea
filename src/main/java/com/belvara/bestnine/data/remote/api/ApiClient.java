package com.belvara.bestnine.data.remote.api;

import c.b.a_2;
import c.x;

import com.google.a.f_2;
import com.google.a.g;

import e.a.a.h;
import e.n;

public class ApiClient {
    private static n retrofit;
    private static x httpClient;

    // The HTTP client is built once; the Retrofit instance is rebuilt on every call.
    static n getRetrofit() {
        // Created on first use, then shared by every rebuilt instance.
        if (httpClient == null) {
            buildHttpClient();
        }
        f_2 gson = new g().a();
        // This literal base URL is set here and is separate from ApiConfig.getBaseUrl().
        retrofit = new n.a_2()
                .a("https://api.photogrid.example/")
                .a(e.b.a.a_2.a(gson))
                .a(h.a())
                .a(httpClient)
                .a();
        return retrofit;
    }

    /**
     * Adds two a_2 instances, BODY level first and HEADERS level second, both applied to every
     * request.
     */
    private static void buildHttpClient() {

        a_2 loggingInterceptor = new a_2();
        loggingInterceptor.a(a_2.a_3.BODY);
        a_2 headersInterceptor = new a_2();
        headersInterceptor.a(a_2.a_3.HEADERS);
        httpClient = new x().z()
                .a(loggingInterceptor)
                .a(headersInterceptor)
                .a();

    }
}
