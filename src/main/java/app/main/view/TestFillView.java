package app.main.view;

import java.util.Map;

import app.base.ApiResult;
import app.base.ResultListener;
import j.j_2;

/**
 * Not a BaseView. The result goes to listener, and the call returns a j_2 value.
 */
public interface TestFillView {
    j_2 testFill(Map<String, String> paraMap, ResultListener<ApiResult> listener);
}
