/*
 * Shows a pull-to-refresh, load-more list of gas station filling stats for the time id "10", and
 * opens a detail screen when a row is tapped. initView attaches a new presenter, initData creates
 * the adapter and sends the first request, and initListener wires taps, refresh and load more.
 * Each response reaches onGasStationFillingList, which either replaces or extends items and keeps
 * the last row as the paging cursor.
 */
package app.circulation.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.GasStationOverviewActivity;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.report.adapter.GasFillingStatsAdapter;
import app.circulation.presenter.GasStationStatsPresenter;
import app.circulation.view.GasStationFillingView;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class GasStationOverviewFragment10 extends BaseMvpFragment<GasStationStatsPresenter> implements GasStationFillingView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GasFillingStatsAdapter adapter;

    /**
     * Only decides whether a response replaces the list. Refresh sets it back to 1, and each load
     * more that has a cursor adds one.
     */
    public int pageNo = 1;
    /**
     * Its period is the cursor for load more. While it is null, load more sends no request.
     */
    public GasStationFillingStatsListBean.DataBean lastItem;

    public List<GasStationFillingStatsListBean.DataBean> items = new ArrayList<>();

    public static GasStationOverviewFragment10 newInstance() {
        return new GasStationOverviewFragment10();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        presenter = new GasStationStatsPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        // initListener registers a click listener on this adapter, so it relies on this method
        // having run first.
        adapter = new GasFillingStatsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter.loadFillingStatsByTime("10", "");
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(getActivity(), GasStationOverviewActivity.class);
            intent.putExtra("period", item.getPeriod());
            intent.putExtra("timeId", "10");
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            presenter.loadFillingStatsByTime("10", "");
            // Closes the header after 2000 ms without waiting for the response.
            refreshLayout.finishRefresh(2000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (lastItem != null) {
                pageNo++;
                presenter.loadFillingStatsByTime("10", lastItem.getPeriod());
            }
            refreshLayout.finishLoadMore(2000);
        });
    }

    @Override
    public void onGasStationFillingList(GasStationFillingStatsListBean result) {

        List<GasStationFillingStatsListBean.DataBean> data = result.getData();

        int count = data.size();
        if (count > 0) {
            // An empty page leaves lastItem on the previous page's last row, so the next load more
            // reuses that cursor.
            lastItem = data.get(count - 1);
        }

        if (pageNo == 1) {
            items.clear();
        }

        // less than a full page of 20 means nothing more to load
        if (20 > data.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // For example, a page of 20 followed by a page of 7 gives 27 rows, and the 7-row page also
        // switches the footer to no more data.
        items.addAll(data);
        adapter.setData(items);

    }

    @Override
    public void onFillingStatsListError(String error) {

    }

    @Override
    public void onGasStationFillingStats(GasStationFillingStatsBean result) {

    }

    @Override
    public void onFillingStatsError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
