/*
 * Builds a multipart form for a deposit photo upload on an IO thread, then sends it through
 * TaskModel once the form reaches the main thread. uploadDepositPhotos adds orderId as text, sorts
 * each photoMap entry into a text field or an image part, and emits the finished map once; the
 * upload then starts in the subscriber's onNext. Every outcome, including failures while building
 * the form, reaches the view as an ApiResult through showPayResult.
 */
package app.delivery.presenter;

import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.util.ImageUtil;
import app.util2.FormatUtil;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import mvp.view.contract.PayResultView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 存气照片上传Presenter：
 * - 负责将界面采集的文件与固定字段一并提交到后端
 */
public class DepositPhotoPresenter extends BasePresenter<PayResultView> {

    private final TaskModel taskModel = new TaskModel();

    /**
     * 将文件转换为 multipart 的 Part 并加入表单
     */
    private final void putPhotoPart(Map<String, RequestBody> maps, String key, String photoPath) {
        // An empty photoPath gives a File whose path is empty, and then no part is added for that
        // key.
        File file = new File(photoPath);
        if (!"".equals(file.getPath())) {
            ImageUtil.decodeBitmapByWidth(photoPath, 500);
            // The key is extended with a filename clause, so the part's name also carries the
            // file's name; the body is whatever ImageUtil.saveBitmapToCache returns for the path,
            // typed image/webp.
            maps.put(key + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(file.getPath())));
        }
    }

    /**
     * 提交存气照片到后端
     *
     * @param orderId   订单ID
     * @param photoMap  表单项的映射：key=字段名，value=文本值或本地文件路径
     */
    public void uploadDepositPhotos(String orderId, Map<String, String> photoMap) {
        Subscription disposable =
                Observable.create((Observable.OnSubscribe<Map<String, RequestBody>>)
                        subscriber -> {
                            Map<String, RequestBody> maps = new HashMap<>();
                            maps.put("orderId", FormatUtil.toPlainTextBody(orderId));
                            for (String key : photoMap.keySet()) {
                                String val = photoMap.get(key);
                                // Values containing /storage/ are treated as local file paths and
                                // become image parts; any other value is sent as plain text. A
                                // null value fails this check and ends the build with an error.
                                if (!val.contains("/storage/")) {
                                    maps.put(key, FormatUtil.toPlainTextBody(val));
                                } else {
                                    putPhotoPart(maps, key, val);
                                }
                            }
                            // The map is emitted exactly once, after all entries have been
                            // processed.
                            subscriber.onNext(maps);
                            subscriber.onCompleted();
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Map<String, RequestBody>>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors while building the form reach the view, on the main thread,
                            // as a failed ApiResult.
                            @Override
                            public void onError(Throwable e) {
                                view.showPayResult(new ApiResult(e.getMessage(), false));
                            }

                            @Override
                            public void onNext(Map<String, RequestBody> maps) {
                                // The upload starts only after the form is built. Its Subscription
                                // is added to the presenter's collection, which is named
                                // explicitly because this code runs inside an anonymous
                                // Subscriber.
                                Subscription disposable =
                                        taskModel.uploadDepositPhoto(maps, new ResultListener<ApiResult>() {
                                            @Override
                                            public void onNext(ApiResult bean) {
                                                view.showPayResult(bean);
                                            }

                                            @Override
                                            public void onError(String message) {
                                                // Upload errors are wrapped the same way as build
                                                // errors, so the view sees one result type.
                                                ApiResult bean = new ApiResult(message, false);
                                                view.showPayResult(bean);
                                            }
                                        });
                                DepositPhotoPresenter.this.subscriptions.add(disposable);

                            }
                        });
        subscriptions.add(disposable);
    }
}
