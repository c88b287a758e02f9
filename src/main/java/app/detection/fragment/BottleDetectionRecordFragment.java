/*
 * Shows a paged list of bottle detection records, passing 1 as the first argument to every
 * loadBottleDetectionRecords call. initView attaches the presenter and requests page 1, refresh
 * sets page back to 1, load-more moves it forward, and showDetectionRecords handles every
 * response. The page counter decides whether a response clears the adapter or extends it, and it
 * is rolled back when a later page returns nothing.
 */
package app.detection.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.base.BaseMvpFragment;
import app.detection.presenter.DetectionRecordPresenter;
import app.detection.view.DetectionRecordView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.BottleDetectionRecordAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleDetectionRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 瓶检记录
 */

public class BottleDetectionRecordFragment extends BaseMvpFragment<DetectionRecordPresenter> implements DetectionRecordView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private BottleDetectionRecordAdapter adapter;
    /**
     * Page of the latest request, starting at 1. It is read by showDetectionRecords to choose
     * between replacing and appending rows.
     */
    private int page = 1;

    @Override
    public void initView(View v) {
        presenter = new DetectionRecordPresenter();
        presenter.attachView(this);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first request goes out right after the views are bound; the adapter only appears
        // once a response with data arrives.
        presenter.loadBottleDetectionRecords(1, page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                presenter.loadBottleDetectionRecords(1, page);
                // The indicator is closed after a fixed 2000 ms, whether or not the response has
                // come back.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page is incremented before the request; showDetectionRecords rolls it back when
                // the page returns no data.
                presenter.loadBottleDetectionRecords(1, ++page);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void showDetectionRecords(BottleDetectionRecordBean rsp) {
        // A response with no data changes nothing in the list. For example, if page 2 fails, page
        // drops to 1, and the next load-more requests 2 again.
        if (rsp.getData() == null) {
            if (page > 1) {
                page--;
            }
            showToast(rsp.getMsg());
            return;
        }
        List<BottleDetectionRecordBean.DataBean.RowsBean> rows = rsp.getData().getRows();
        // The adapter is built on the first response that has data and kept afterwards.
        if (adapter == null) {
            adapter = new BottleDetectionRecordAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }
        // Page 1 clears the adapter before adding rows. A later page with no rows rolls page back
        // by one, so the same page is requested on the next load-more.
        if (page == 1) {
            adapter.clear();
        } else if (rows == null || rows.isEmpty()) {
            page--;
        }
        adapter.addItems(rows);
    }
}
