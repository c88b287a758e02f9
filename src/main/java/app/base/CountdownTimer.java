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

    public void start(long millisInFuture, final TickListener listener) {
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
                        cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                });
        subscriptions.add(s);
    }
}
