package app.detection.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseMvpFragment;
import app.detection.presenter.DetectionRecordPresenter;
import app.detection.view.DetectionRecordView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.BottleDetectionRecordAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleDetectionRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 瓶检记录
 */

public class BottleDetectionHistoryFragment extends BaseMvpFragment<DetectionRecordPresenter> implements DetectionRecordView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private BottleDetectionRecordAdapter adapter;
    private int page = 1;

    @Override
    public void initView(View v) {
        // The presenter is created and the first page requested here. The first argument is fixed
        // at 0, while BottleDetectionRecordFragment passes 1.
        presenter = new DetectionRecordPresenter();
        presenter.attachView(this);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.loadBottleDetectionRecords(0, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.W(new e.j.a.b.f.d_2() {
            @Override
            public void b(e.j.a.b.c.j_2 layout) {
                // Resetting page to 1 makes showDetectionRecords clear the adapter before adding
                // rows.
                page = 1;
                presenter.loadBottleDetectionRecords(0, page);
                refreshLayout.B(2000);
            }
        });
        refreshLayout.V(new e.j.a.b.f.b_2() {
            @Override
            public void f(e.j.a.b.c.j_2 layout) {
                // page is incremented before the request and is not rolled back when the load
                // fails.
                presenter.loadBottleDetectionRecords(0, ++page);
                refreshLayout.x(2000);
            }
        });
    }

    @Override
    public void showDetectionRecords(BottleDetectionRecordBean rsp) {
        // When data is null, the server message is shown and the current list is left untouched.
        if (rsp.getData() == null) {
            showToast(rsp.getMsg());
            return;
        }
        List<BottleDetectionRecordBean.DataBean.RowsBean> rows = rsp.getData().getRows();
        // The adapter is created on the first response, so the list has no adapter until the first
        // load with data returns.
        if (adapter == null) {
            adapter = new BottleDetectionRecordAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }
        if (page == 1) {
            adapter.clear();
        }
        adapter.addItems(rows);
    }
}
