/*
 * Offers one transformer that subscribes the stream on RxJava's io scheduler and delivers its
 * items on the main thread, so subscribers may touch views.
 */
package com.eltevio.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxTransformers {

    /**
     * Work on an io thread, results on Android's main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
