/*
 * Shows the test records of one task as an append-only list with load-more paging. initView reads
 * taskId from the arguments, attaches TaskTestRecordPresenter and requests page 1. initData turns
 * off pull-to-refresh and registers the load-more handler that requests the following pages, and
 * showTaskRecords adds the returned rows to the adapter. page and taskId are the state shared
 * between the first request and every later one.
 */
package app.detection.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ApiResult;
import app.res.base.BaseMvpFragment;
import app.bottle.adapter.TestResultAdapter;
import app.detection.presenter.TaskTestRecordPresenter;
import app.detection.view.BottleInspectView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class TaskTestRecordFragment extends BaseMvpFragment<TaskTestRecordPresenter> implements BottleInspectView {

    private RecyclerView recyclerView;
    private TestResultAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read once from the "taskId" argument in initView and reused for every page request.
     */
    private String taskId;

    public static TaskTestRecordFragment newInstance() {
        return new TaskTestRecordFragment();
    }
    /**
     * Page of the latest request. Load-more advances it, and it steps back only on an unsuccessful
     * response.
     */
    private int page = 1;

    @Override
    public void initView(View v) {
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestResultAdapter(getContext());

        presenter = new TaskTestRecordPresenter();
        presenter.attachView(this);
        // Requires a "taskId" string in the arguments; newInstance sets none, so callers supply
        // the bundle.
        taskId = getArguments().getString("taskId");
        presenter.loadTestRecords(taskId, page, 1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLabelInfo(PelriBexInfoBean baseEntity) {

    }

    @Override
    public void showLabelDetail(PelriBexInfoBean baseEntity) {

    }

    @Override
    public void showStringMessage(StringDataBean rsp) {

    }

    /**
     * Rows are only ever appended and nothing clears the adapter. Unsuccessful responses, null
     * data and empty rows are ignored without feedback; a failed later page steps page back.
     */
    @Override
    public void showTaskRecords(TaskTestRecordBean baseEntity) {
        if (baseEntity.isSuccess()) {
            TaskTestRecordBean.DataBean data = baseEntity.getData();
            if (data != null) {
                List<TaskTestRecordBean.DataBean.RowsBean> rows = data.getRows();
                if (rows != null && rows.size() > 0) {
                    adapter.addItems(rows);
                }
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void showSaveResult(ApiResult apiResult) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initData() {
        // Only load-more stays enabled, and page is never reset to 1 anywhere, so the list never
        // restarts from the first page within this fragment's lifetime.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page is incremented before each request and stepped back if it fails. The
                // trailing 1 is the same value used for the first load in initView.
                presenter.loadTestRecords(taskId, ++page, 1);
                // The load-more indicator closes after 1500 ms, whether or not the response has
                // arrived.
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    @Override
    public void initListener() {

    }
}
