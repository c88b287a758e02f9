package app.message.presenter;

import com.zalviro.cloudapp.mvp.main.model.BooleanDataBean;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendBean;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;

import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.base.RetrofitFactory;
import app.message.api.MessageApi;

import rx.schedulers.Schedulers;
import rx.Subscription;

import java.util.Map;

public class ChatUserPresenter extends ApiProvider {

    public Subscription fetchChatUserFriend(Map<String, String> params, ResultListener<ChatUserFriendBean> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(MessageApi.class)
                .getChatUserFriend(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ChatUserFriendBean>() {
                    @Override
                    public void onSuccess(ChatUserFriendBean result) {
                        listener.onNext(result);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    public Subscription fetchChatUserFriends(Map<String, String> params, ResultListener<ChatUserFriendsBean> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(MessageApi.class)
                .getChatUserFriends(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ChatUserFriendsBean>() {
                    @Override
                    public void onSuccess(ChatUserFriendsBean result) {
                        listener.onNext(result);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    public Subscription fetchPlatformNotice(ResultListener<NoticeBean> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(MessageApi.class)
                .getPlatformNewNotice(setPublicParameter(null))
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<NoticeBean>() {
                    @Override
                    public void onSuccess(NoticeBean result) {
                        listener.onNext(result);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    public Subscription saveMsgConfirm(Map<String, String> params, ResultListener<BooleanDataBean> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(MessageApi.class)
                .saveMsgConfirmRequest(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BooleanDataBean>() {
                    @Override
                    public void onSuccess(BooleanDataBean result) {
                        listener.onNext(result);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    public Subscription sendUserMessage(Map<String, String> params, ResultListener<ApiResult> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(MessageApi.class)
                .sendUserMessageRequest(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        listener.onNext(result);
                    }
                });
    }


}
