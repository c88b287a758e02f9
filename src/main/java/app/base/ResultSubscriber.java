/*
 * Rx subscriber that routes stream events into onSuccess or onFail; subclasses implement only
 * those two methods.
 */
package app.base;

import com.orhanobut.logger.Logger;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 结果订阅者
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        // Any error becomes onFail with the "Future_error" prefix, which BasePresenter.showToast
        // replaces with a generic network-failure text; HTTP errors are logged first.
        try {
            if (e instanceof HttpException) {
               Logger.d(e);
            }
            onFail("Future_error"+"   "+e.getMessage());
        } catch (Exception e1) {

            e1.printStackTrace();
            onFail("Future_error"+"   "+e1.getMessage());
        }


    }



    @Override
    public void onNext(T t) {
        try {
            // An ApiResult that reports failure goes to onFail with its message and skips
            // onSuccess; other values go straight to onSuccess.
            if (t instanceof ApiResult) {
                ApiResult apiResult = (ApiResult) t;
                if (!apiResult.isSuccess()) {
                    if(apiResult.getMsg() != null && (apiResult.getMsg().equalsIgnoreCase("用户失效，请重新登录"))){
                        // 用户失效时暂无额外处理
                    }
                    onFail(((ApiResult) t).getMsg());
                    return;}
            }
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            onFail(e.getMessage());
        }


    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String errorMsg);

}
