/*
 * Runs one-shot delayed callbacks on the Android main thread and tracks them in a shared
 * CompositeSubscription, so cancel stops all pending ones at once. getInstance hands out one
 * lazily created shared instance.
 */
package app.base;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时定时器
 *
 */
public class CountdownTimer {
    public interface TickListener {
        void onTick(Long millisUntilFinished);
    }

    public static CountdownTimer instance;

    public static CountdownTimer getInstance() {
        if (instance == null) {
            synchronized (CountdownTimer.class) {
                if (instance == null) {
                    instance = new CountdownTimer();
                }
            }
        }
        return instance;
    }

    public CompositeSubscription subscriptions = new CompositeSubscription();

    public void cancel() {
        subscriptions.clear();
    }

    /**
     * Several starts may be pending together; Observable.timer emits a single 0 after the delay,
     * so onTick fires once with 0 rather than repeatedly.
     */
    public void start(long millisInFuture, final TickListener listener) {
        // A one-element array lets the observer reach its own subscription, which exists only
        // after subscribe returns; the null check covers an earlier completion.
        final Subscription[] self = new Subscription[1];
        Subscription s = Observable.timer(millisInFuture, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (listener != null)
                            listener.onTick(aLong);
                    }

                    @Override
                    public void onCompleted() {
                        if (self[0] != null)
                            subscriptions.remove(self[0]);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error clears every pending timer, not just this one.
                        cancel();
                    }

                });
        self[0] = s;
        subscriptions.add(s);
    }
}
