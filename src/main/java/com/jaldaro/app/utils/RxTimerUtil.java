/*
 * Runs callbacks on the Android main thread after a delay or at a fixed period using RxJava, and
 * keeps the latest subscription in static fields so cancel() can stop it. Because the state is
 * static and shared, only one repeating timer stays alive at a time. A timer started after an
 * interval takes over the handle that cancel() uses, while the interval keeps running under
 * mIntervalDisposable until the next interval call replaces it. Callbacks receive the emission
 * index starting at 0, and a null callback is accepted and skipped.
 */
package com.jaldaro.app.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {

    /**
     * timer, interval and intervalImmediately all write this one field. Each new subscription
     * replaces it, so cancel() disposes only the most recent one. A new interval or
     * intervalImmediately also disposes the previous repeating one.
     */
    private static Disposable mDisposable;

    /**
     * The running repeating subscription from interval or intervalImmediately, if any.
     */
    private static Disposable mIntervalDisposable;

    /**
     * Called from onSubscribe in both repeating methods. It disposes the older repeating
     * subscription, then points both fields at the new one so cancel() stops it.
     */
    private static void replaceInterval(Disposable d) {
        if (mIntervalDisposable != null && !mIntervalDisposable.isDisposed()) {
            mIntervalDisposable.dispose();
        }
        mIntervalDisposable = d;
        mDisposable = d;
    }

    /**
     * milliseconds毫秒后执行next
     */
    public static void timer(long milliseconds, final IRxNext next) {
        // Fires once, on the main thread, with value 0 after the delay. It then completes, which
        // calls cancel() unless a later subscription has replaced it.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Compared by reference with the shared field. This lets a one-shot timer that
                    // has finished tell whether it is still the subscription cancel() would
                    // dispose.
                    private Disposable mSelf;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSelf = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDisposable == mSelf) {
                            cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mDisposable == mSelf) {
                            cancel();
                        }

                    }
                });

    }

    /**
     * 每隔milliseconds毫秒后执行next
     */
    public static void interval(long milliseconds, final IRxNext next) {
        // The first value comes after one full period. For example, interval(1000, next) calls
        // next with 0 at 1 s, 1 at 2 s, and so on until disposed.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        replaceInterval(d);
                    }

                    @Override
                    public void onNext(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    // An interval never completes on its own, and disposing it calls neither this
                    // method nor onComplete.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void intervalImmediately(long milliseconds, final IRxNext next) {
        // The initial delay is 0, so value 0 is delivered on the next main-thread turn and value 1
        // follows one period later.
        Observable.interval(0, milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        replaceInterval(d);
                    }

                    @Override
                    public void onNext(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消订阅
     */
    public static void cancel() {
        // Disposes whichever handle was stored last. Calling it before any subscription, or again
        // after disposal, does nothing. mIntervalDisposable is not cleared here, but
        // replaceInterval sees it as disposed and skips it.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * number is the emission index: always 0 for timer, and 0, 1, 2 and so on for the repeating
     * methods.
     */
    public interface IRxNext {
        void doNext(long number);
    }
}
