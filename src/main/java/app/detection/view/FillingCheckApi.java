package app.detection.view;

import app.base.ResultListener;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.Map;

/**
 * Each call returns an rx.Subscription handle, and its result or error is delivered through the
 * listener.
 */
public interface FillingCheckApi {
    rx.Subscription getBottleCheckInfo(Map<String, String> params,
                             ResultListener<FillingCheckSubmitBean> listener);
    rx.Subscription submitCheckInfo(Map<String, String> params,
                          ResultListener<StringDataBean> listener);
}
