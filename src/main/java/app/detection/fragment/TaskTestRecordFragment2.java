/*
 * Shows a task's test records as a paged list that grows only by scrolling to the end, with
 * pull-to-refresh turned off. initView attaches a new presenter, reads "taskId" from the fragment
 * arguments, requests page 1 and sets the adapter. The load-more listener asks for the next page.
 * The presenter answers through showTaskRecords, which appends rows to the adapter. The page field
 * is shared between the listener and that callback. The other view callbacks do nothing here.
 */
package app.detection.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.base.ApiResult;
import app.bottle.adapter.TestResultAdapter;
import app.detection.presenter.TaskTestRecordPresenter;
import app.detection.view.BottleInspectView;
import app.res.base.BaseMvpFragment;

import java.util.List;

public class TaskTestRecordFragment2 extends BaseMvpFragment<TaskTestRecordPresenter> implements BottleInspectView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TestResultAdapter adapter;
    public String taskId = "";

    public int page = 1;

    public static TaskTestRecordFragment2 newInstance() {
        return new TaskTestRecordFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initView(View view) {
        presenter = new TaskTestRecordPresenter();
        presenter.attachView(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestResultAdapter(getContext());
        Bundle bundle = this.getArguments();
        // getArguments() must be non-null with a "taskId" entry, or this line throws; the fragment
        // has to be created with arguments set.
        taskId = bundle.getString("taskId");
        // The first request uses page 1. The adapter already exists, so a reply that arrives early
        // can still append rows; setAdapter only attaches it to the list.
        presenter.loadTestRecords(taskId, page, 0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment advances page before the call, so from page 1 this requests
                // page 2. If that fails, showTaskRecords steps page back to 1, and the next scroll
                // asks for page 2 again.
                presenter.loadTestRecords(taskId, ++page, 0);
                // The footer closes after 1500 ms whether or not the presenter has answered, so it
                // never waits on the response.
                TaskTestRecordFragment2.this.refreshLayout.finishLoadMore(1500);
            }
        });
    }
    @Override
    public void showLabelInfo(PelriBexInfoBean data) {

    }

    @Override
    public void showLabelDetail(PelriBexInfoBean data) {

    }

    @Override
    public void showSaveResult(ApiResult data) {

    }

    /**
     * Only a successful response with a non-null, non-empty row list reaches the adapter. Failed
     * or empty pages leave the list as it was, and a failed later page steps page back.
     */
    @Override
    public void showTaskRecords(TaskTestRecordBean bean) {
        if (bean.isSuccess()) {
            TaskTestRecordBean.DataBean dataBean = bean.getData();
            if (dataBean != null) {
                List<TaskTestRecordBean.DataBean.RowsBean> list = dataBean.getRows();
                if (list!=null && list.size()>0) {
                    adapter.addItems(list);
                }
            }

        } else if (page > 1) {
            // The page > 1 guard keeps the counter at 1 or above. A failed first load leaves it at
            // 1 instead of 0.
            page--;
        }
    }

    @Override
    public void showStringMessage(StringDataBean data) {

    }
}
