/*
 * Stores request replies as JSON in the app's private "cache" preferences. loadCached wraps a
 * request stream so that every reply it emits is written under the key, even when readCache is
 * false; when a stored copy exists and readCache is true, that copy goes out ahead of the live
 * reply. The stored copy is read when the transformer is applied, not when the stream is
 * subscribed.
 */
package com.eltevio.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.DgcApplication;
import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Action1;

/**
 * Keeps the JSON of the last reply of each request in the app's storage, under the request's key.
 */
public class CacheHelper {

    private static final Gson GSON = new Gson();

    /**
     * Stores each reply under key. With readCache true and a stored copy, that copy is emitted
     * first and the server's reply after it.
     */
    public static <T> Observable.Transformer<T, T> loadCached(final boolean readCache, final String key, final Class<T> type) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                final SharedPreferences preferences = DgcApplication.getContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
                Observable<T> remote = source.doOnNext(new Action1<T>() {
                    @Override
                    public void call(T reply) {
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        preferences.edit().putString(key, GSON.toJson(reply)).apply();
                    }
                });
                String cached = preferences.getString(key, null);
                if (readCache && cached != null) {
                    // concatWith subscribes to the request only after the stored copy has been
                    // emitted, so the older data always reaches the subscriber first.
                    return Observable.just(GSON.fromJson(cached, type)).concatWith(remote);
                }
                return remote;
            }
        };
    }
}
