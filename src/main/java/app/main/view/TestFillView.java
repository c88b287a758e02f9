package app.main.view;

import java.util.Map;

import app.base.ApiResult;
import app.base.ResultListener;
import rx.Subscription;

/**
 * Not a BaseView. The result goes to listener, and the call returns a Subscription value.
 */
public interface TestFillView {
    Subscription testFill(Map<String, String> paraMap, ResultListener<ApiResult> listener);
}
