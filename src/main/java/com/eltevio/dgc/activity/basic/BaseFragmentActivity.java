/*
 * Runs the three init hooks during onCreate and publishes a lifecycle stream. Every callback
 * pushes its ActivityEvent into one PublishSubject, and bindUntilEvent cuts a stream off when the
 * chosen event arrives. Streams started in initData are therefore bound after CREATE has already
 * been pushed.
 */
package com.eltevio.dgc.activity.basic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.eltevio.net.lifecycle.ActivityEvent;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Base screen: onCreate calls initContentView(), initViews() and initData() in that order, and
 * each lifecycle callback emits its ActivityEvent for bindUntilEvent.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the events pushed after it
     * subscribed.
     */
    private final PublishSubject<ActivityEvent> lifecycleSubject = PublishSubject.create();

    protected abstract void initContentView();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is pushed before the init methods run, so a stream bound to CREATE inside them is
        // never cut off.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        initContentView();
        initViews();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Ending events are pushed before super, so bound streams stop before the framework tears
        // the screen down.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the stream when this activity reaches the given event.
     */
    public <T> Observable.Transformer<T, T> bindUntilEvent(final ActivityEvent event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                // takeUntil unsubscribes from source when the first matching event arrives. A
                // reply that lands after that is dropped, for example after onDestroy for DESTROY.
                return source.takeUntil(lifecycleSubject.filter(new Func1<ActivityEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityEvent activityEvent) {
                        return activityEvent == event;
                    }
                }));
            }
        };
    }
}
