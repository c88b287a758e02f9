/*
 * Base MVP presenter that holds the attached view, the Rx subscriptions started for it and one
 * reusable toast. detachView unsubscribes whatever is still running and drops the view.
 */
package app.base;

import android.widget.Toast;

import lib.mvp.BaseView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class BasePresenter<V extends BaseView> implements lib.mvp.BasePresenter<V> {

    public V view;
    public Toast toast;
    public List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        for (int i = 0; i < subscriptions.size(); i++) {
            Subscription s = subscriptions.get(i);
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        this.subscriptions.clear();
        this.view = null;
    }

    /**
     * Needs an attached view on first use, since the toast is created from view.getContext().
     * Messages carrying the "Future_error" marker set by ResultSubscriber.onError are shown as a
     * generic network-failure text instead.
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(view.getContext(), message != null && message.contains("Future_error") ? "网络请求失败" : message, Toast.LENGTH_SHORT);
        } else {
            if (message != null && message.contains("Future_error")) {
                toast.setText("网络请求失败");
            } else {
                toast.setText(message);
            }

        }
        toast.show();
    }
}
