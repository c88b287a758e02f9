/*
 * Fetches one page of bottle detection records, filtered by test result, and hands it to a
 * DetectionRecordView. A failure arrives as an otherwise empty record bean that carries only the
 * error message, so the view reads both outcomes through showDetectionRecords and nothing is shown
 * when view is null.
 */
package app.detection.presenter;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.DetectionRecordView;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleDetectionRecordBean;

import java.util.HashMap;
import java.util.Map;

public class DetectionRecordPresenter extends BasePresenter<DetectionRecordView> {

    public final BottleApi recordRepository;

    public DetectionRecordPresenter() {
        super();
        this.recordRepository = new BottleApiImpl();
    }

    /**
     * Page size is fixed at 10. For example, state 1 and page 3 send pageSize "10", pageNumber "3"
     * and testResult "1".
     */
    public void loadBottleDetectionRecords(int state, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(10));
        params.put("pageNumber", String.valueOf(page));
        params.put("testResult", String.valueOf(state));
        rx.Subscription disposable = recordRepository.getDetectionRecord(params, new ResultListener<BottleDetectionRecordBean>() {
            @Override
            public void onNext(BottleDetectionRecordBean data) {
                if (view != null)
                    view.showDetectionRecords(data);
            }
            @Override
            public void onError(String msg) {
                if (view != null) {
                    BottleDetectionRecordBean bottleDetectionRecords = new BottleDetectionRecordBean();
                    bottleDetectionRecords.setMsg(msg);
                    view.showDetectionRecords(bottleDetectionRecords);
                }
            }
        });
        // The request's handle is added to the base presenter's subscriptions.
        subscriptions.add(disposable);
    }
}
