/*
 * Lazily builds one Retrofit service for the whole app; replies are parsed by Gson, and calls
 * return RxJava Observables.
 */
package com.eltevio.net;

import com.appbyme.app158351.R;
import com.eltevio.dgc.DgcApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one OpencomApiService of the app. Its base URL is the string R.string.api_base_url.
 */
public class ApiClient {

    private static OpencomApiService service;

    /**
     * synchronized, so two first callers cannot build two services. The first call must come after
     * DgcApplication.onCreate, which supplies the context for the base URL.
     */
    public static synchronized OpencomApiService getInstance() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(DgcApplication.getContext().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(OpencomApiService.class);
        }
        return service;
    }
}
