/*
 * Sends security check submissions and uploads, and reads check tables, conditions and results
 * over a SecurityCheckApi. Each request runs off the main thread, and its outcome is delivered on
 * the Android main thread. Most methods pass one response straight through. getCheckTable zips two
 * reads and merges the stored answers into the table, while getCheckTableById merges result items
 * carried inside the same table response. No state is kept between calls: each method subscribes
 * at once and returns the Subscription so the caller can cancel it.
 */
package app.api.impl;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultDetailsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.api.CheckApi;
import app.api2.SecurityCheckApi;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements CheckApi by calling SecurityCheckApi from getSecurityCheckApi() and passing each
 * outcome to the caller's ResultListener: onSuccess goes to onNext, onFail to onError. Upload
 * methods wrap their map with setRequestBodyParameter, fetch methods wrap theirs with
 * setPublicParameter. Every method returns the Subscription that subscribe(...) returns.
 */
public class SecurityCheckPresenter extends ApiProvider implements CheckApi {
    @Override
    public Subscription submitCheck(HashMap<String, RequestBody> map, final ResultListener<ApiResult> listener) {
        // The request starts when subscribe runs; subscribeOn puts the network call on a new
        // thread and observeOn moves both callbacks to the Android main thread.
        return getSecurityCheckApi().createUserCheck(setRequestBodyParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        // String concatenation turns a null message into the text "null", so
                        // onError here never receives null.
                        listener.onError(msg + "");
                    }
                });
    }


    /**
     * Loads the check table and the stored result details with the same parameters, then copies
     * the stored answers onto the table items before delivering the table. Both sources use
     * Schedulers.io(), while the other methods here use Schedulers.newThread().
     */
    @Override
    public Subscription getCheckTable(Map<String, String> parameters, final ResultListener<CheckTableBean> listener) {
        SecurityCheckApi securityCheckApi = getSecurityCheckApi();
        // setPublicParameter is applied separately for each request, to the same parameters map.
        Observable observable1 = securityCheckApi.readCheckTableItems(setPublicParameter(parameters))
                .subscribeOn(Schedulers.io());
        Observable observable2 = securityCheckApi.readCheckResultDetails(setPublicParameter(parameters))
                .subscribeOn(Schedulers.io());
        // zip subscribes to both sources at once, so the two reads run concurrently on io threads;
        // call runs only after each has emitted, and an error from either source ends the stream
        // without a merge.
        return Observable.zip(observable1,//多个网络请求并发执行
                observable2,
                new Func2() {
                    @Override
                    public Object call(Object o1, Object o2) {
                        // With the raw Func2 both results arrive as Object; the first source
                        // yields the table and the second the details, so the casts depend on the
                        // argument order of zip.
                        CheckTableBean checkTableBean = (CheckTableBean) o1;
                        CheckResultDetailsBean resultDetailsBean = (CheckResultDetailsBean) o2;
                        /*
                         * 给检查表对应数据赋值
                         * */
                        List<CheckTableBean.DataBean.TableItemsBean> tableItemList = checkTableBean.getData().getTableItems();
                        // getData() must be non-null; an exception thrown in this function reaches
                        // the subscriber as an error instead of a table.
                        CheckResultDetailsBean.DataBean data = resultDetailsBean.getData();
                        List<CheckResultDetailsBean.DataBean.ResultItemListBean> resultItemList = data.getResultItemList();
                        List<CheckResultDetailsBean.DataBean.CheckResultBean> checkResult = data.getCheckResult();
                        // singImg belongs to the table bean and is filled in place, so the
                        // signature paths travel on the returned table.
                        Map<String, String> singImg = checkTableBean.getSingImg();

                        // Every entry overwrites both keys, so with several results the last
                        // entry's paths remain; an empty list leaves singImg untouched.
                        for (int i = 0; i < checkResult.size(); i++) {
                            CheckResultDetailsBean.DataBean.CheckResultBean checkResultBean = checkResult.get(i);
                            String custSignImg = checkResultBean.getCustSignImg();
                            singImg.put("custSignImg", custSignImg);
                            String checkUserSignImg = checkResultBean.getCheckUserSignImg();
                            singImg.put("checkUserSignImg", checkUserSignImg);
                        }

                        //遍历巡检表
                        for (int i = 0; i < tableItemList.size(); i++) {
                            CheckTableBean.DataBean.TableItemsBean tableItemsBean = tableItemList.get(i);
                            String tableItemId = tableItemsBean.getTableItemId();
                            // A null result list stops the whole table loop at the first item,
                            // leaving every item without results, selections or images; an empty
                            // list only makes the inner loop do nothing.
                            if (resultItemList == null)
                                break;
                            //遍历巡检条目结果
                            for (int j = 0; j < resultItemList.size(); j++) {
                                CheckResultDetailsBean.DataBean.ResultItemListBean resultItemListBean = resultItemList.get(j);
                                // IDs are compared ignoring case; if several result items match
                                // one table item, each match rewrites the fields, so the last one
                                // wins.
                                if (tableItemId.equalsIgnoreCase(resultItemListBean.getTableItemsId())) {
                                    tableItemsBean.setResult(true);
                                    /*
                                     * 巡检表选中的条目
                                     * */
                                    Set<Integer> selectCheckItemNameSet = new HashSet<>();
                                    // The pipe is escaped because split takes a regex. Example:
                                    // checkItemName "Leak|Rust|Crack" with itemResult "rust|CRACK"
                                    // yields the index set {1, 2}.
                                    List<String> checkItemNameList = Arrays.asList((tableItemsBean.getCheckItemName()).split("\\|"));
                                    //已选中的
                                    if (resultItemListBean.getItemResult() != null) {
                                        List<String> itemResultList = Arrays.asList((resultItemListBean.getItemResult()).split("\\|"));
                                        // Positions in the template are stored rather than texts;
                                        // a selected text absent from the template is dropped, and
                                        // a template text listed twice adds both positions.
                                        for (int k = 0; k < checkItemNameList.size(); k++) {
                                            String template = checkItemNameList.get(k);
                                            for (int l = 0; l < itemResultList.size(); l++) {
                                                if (template.equalsIgnoreCase(itemResultList.get(l))) {
                                                    selectCheckItemNameSet.add(k);
                                                }
                                            }
                                        }
                                    }
                                    // The set is stored even when itemResult is null, so the item
                                    // then carries an empty selection.
                                    tableItemsBean.setSelectCheckItemName(selectCheckItemNameSet);
                                    /*
                                     * 巡检表选中的处理建议
                                     * */
                                    Set<Integer> selectDealSuggestSet = new HashSet<>();
                                    // Same matching as for check items. Example: dealSuggest
                                    // "Repair|Replace" with a stored "replace" gives {1}.
                                    List<String> dealSuggestList = Arrays.asList((tableItemsBean.getDealSuggest()).split("\\|"));
                                    if (resultItemListBean.getDealSuggest() != null) {
                                        List<String> selectDealSuggestList = Arrays.asList((resultItemListBean.getDealSuggest()).split("\\|"));
                                        for (int k = 0; k < dealSuggestList.size(); k++) {
                                            String suggestion = dealSuggestList.get(k);
                                            for (int l = 0; l < selectDealSuggestList.size(); l++) {
                                                if (suggestion.equalsIgnoreCase(selectDealSuggestList.get(l))) {
                                                    selectDealSuggestSet.add(k);
                                                }
                                            }
                                        }
                                    }
                                    tableItemsBean.setSelectDealSuggest(selectDealSuggestSet);
                                    // The rectify status goes both onto the item and into the new
                                    // ResultItemsBean, the same fields bindResults fills in
                                    // getCheckTableById.
                                    tableItemsBean.setRectifyStatus(resultItemListBean.getRectifyStatus());

                                    tableItemsBean.setResultItemsBean(new CheckTableBean.DataBean.ResultItemsBean(resultItemListBean.getRectifyStatus(), resultItemListBean.getResultId(), resultItemListBean.getResultItemId(), resultItemListBean.getTableItemsId()));

                                    //条目图片路径
                                    List<CheckResultDetailsBean.DataBean.ResultItemListBean.ImgListBean> imgList = resultItemListBean.getImgList();
                                    // continue moves on to the next result item, not the next
                                    // table item; the item keeps its result flag and selections
                                    // but gets no images.
                                    if (imgList == null) {
                                        continue;
                                    }
                                    // imgPath is the item's own map and is filled in place.
                                    Map<String, String> imgPath = tableItemsBean.getImgPath();
                                    for (int k = 0; k < imgList.size(); k++) {
                                        CheckResultDetailsBean.DataBean.ResultItemListBean.ImgListBean imgListBean = imgList.get(k);
                                        String checkImg = imgListBean.getCheckImg();
                                        if (checkImg == null) {
                                            continue;
                                        }
                                        // The slot is the first of file1 to file6, tested in
                                        // order, that appears in the path; for example
                                        // "/upload/a_file3.jpg" goes to file3. A path with none is
                                        // dropped, and a later path for the same slot replaces an
                                        // earlier one.
                                        if (checkImg.contains("file1")) {
                                            imgPath.put("file1", checkImg);
                                        } else if (checkImg.contains("file2")) {
                                            imgPath.put("file2", checkImg);
                                        } else if (checkImg.contains("file3")) {
                                            imgPath.put("file3", checkImg);
                                        } else if (checkImg.contains("file4")) {
                                            imgPath.put("file4", checkImg);
                                        } else if (checkImg.contains("file5")) {
                                            imgPath.put("file5", checkImg);
                                        } else if (checkImg.contains("file6")) {
                                            imgPath.put("file6", checkImg);
                                        }
                                    }
                                }
                            }
                        }
                        // The same table instance that was received is returned, with all merged
                        // fields set on it.
                        return checkTableBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CheckTableBean>() {
                    @Override
                    public void onSuccess(CheckTableBean data) {
                        // Runs on the main thread with the merged table.
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }
                });
    }


    @Override
    public Subscription uploadCheckFile(Map<String, RequestBody> map, final ResultListener<ApiResult> listener) {
        // Same thread handling as submitCheck, sending the wrapped body map to
        // updateCheckResultSingle.
        return getSecurityCheckApi().updateCheckResultSingle(setRequestBodyParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }

                    @Override
                    public void onSuccess(ApiResult data) {
                        listener.onNext(data);
                    }
                });
    }

    @Override
    public Subscription getUserCheck(HashMap<String, String> map, final ResultListener<UserCheckBean> listener) {
        // Single read with no post-processing; the response reaches the listener unchanged.
        return getSecurityCheckApi().readUserCheckDetail(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserCheckBean>() {
                    @Override
                    public void onSuccess(UserCheckBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }
                });
    }

    @Override
    public Subscription getCheckTableConditions(Map<String, String> map, final ResultListener<CheckTableConditionsBean> listener) {
        // Single read of the table conditions, delivered as received.
        return getSecurityCheckApi().readCheckTableConditions(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CheckTableConditionsBean>() {
                    @Override
                    public void onSuccess(CheckTableConditionsBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }
                });
    }

    @Override
    public Subscription getCheckResult(Map<String, String> map, final ResultListener<CheckResultBean> listener) {
        // Single read of check results, delivered as received.
        return getSecurityCheckApi().readCheckResults(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CheckResultBean>() {
                    @Override
                    public void onSuccess(CheckResultBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }
                });
    }

    @Override
    public Subscription getCheckTableById(Map<String, String> map, final ResultListener<CheckTableBean> listener) {
        // The merge in map runs on the request thread, because it comes before observeOn; only the
        // listener calls run on the main thread.
        return getSecurityCheckApi().readCheckTableItems(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        CheckTableBean checkTableBean = (CheckTableBean) o;
                        // bindResults is reachable only through this call.
                        return bindResults(checkTableBean);
                    }

                    //绑定之前已经提交的结果
                    public CheckTableBean bindResults(CheckTableBean checkTableBean) {
                        List<CheckTableBean.DataBean.TableItemsBean> tableItemList = checkTableBean.getData().getTableItems();
                        // Both lists must be non-null; an empty resultItems list leaves every item
                        // as received.
                        List<CheckTableBean.DataBean.ResultItemsBean> resultItems = checkTableBean.getData().getResultItems();
                        for (int i = 0; i < tableItemList.size(); i++) {
                            CheckTableBean.DataBean.TableItemsBean tableItemsBean = tableItemList.get(i);
                            String tableItemId = tableItemsBean.getTableItemId();
                            for (int j = 0; j < resultItems.size(); j++) {
                                CheckTableBean.DataBean.ResultItemsBean resultItemsBean = resultItems.get(j);
                                // The first matching result item wins because of the break. Unlike
                                // getCheckTable, only the rectify status and the result bean are
                                // set, with no result flag, selections or images.
                                if (tableItemId.equalsIgnoreCase(resultItemsBean.getTableItemsId())) {
                                    tableItemsBean.setRectifyStatus(resultItemsBean.getRectifyStatus());
                                    // The item references the same ResultItemsBean instance held
                                    // in the response list.
                                    tableItemsBean.setResultItemsBean(resultItemsBean);
                                    break;
                                }
                            }
                        }
                        return checkTableBean;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CheckTableBean>() {
                    @Override
                    public void onSuccess(CheckTableBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }
                });
    }


    @Override
    public Subscription uploadCheckImage(Map<String, RequestBody> map, final ResultListener<ApiResult> listener) {
        // Sends the wrapped body map to updateCheckResults with the same thread handling as the
        // other uploads.
        return getSecurityCheckApi().updateCheckResults(setRequestBodyParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }

                    @Override
                    public void onSuccess(ApiResult data) {
                        listener.onNext(data);
                    }
                });
    }

    @Override
    public Subscription getCheckResultDetails(Map<String, String> map, final ResultListener<CheckResultDetailsBean> listener) {
        // Returns the result details on their own, without the merge that getCheckTable performs
        // on the same endpoint.
        return getSecurityCheckApi().readCheckResultDetails(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CheckResultDetailsBean>() {
                    @Override
                    public void onSuccess(CheckResultDetailsBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }
                });
    }

    @Override
    public Subscription uploadCheckData(Map<String, RequestBody> map, final ResultListener<StringDataBean> listener) {
        // Signature upload; the reply is read as a StringDataBean rather than an ApiResult.
        return getSecurityCheckApi().updateCheckResultSignInfo(setRequestBodyParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg + "");
                    }

                    @Override
                    public void onSuccess(StringDataBean data) {
                        listener.onNext(data);
                    }
                });
    }
}
