/*
 * Displays gas station filling stats for the time id "5" in a refreshable list that pages by the
 * period of the last row received. The presenter is attached in initView, and the adapter and
 * first request come from initData. initListener then wires row taps to a detail screen, refresh
 * and load more. onGasStationFillingList either replaces or appends items depending on pageNo and
 * keeps the last row for the next request.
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

public class GasStationOverviewFragment5 extends BaseMvpFragment<GasStationStatsPresenter> implements GasStationFillingView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GasFillingStatsAdapter adapter;

    /**
     * Compared only with 1 to choose between replacing and appending. Refresh puts it back to 1,
     * and load more with a cursor raises it.
     */
    public int pageNo = 1;
    /**
     * Source of the cursor period for load more. It is null before the first non-empty page, and
     * then load more sends nothing.
     */
    public GasStationFillingStatsListBean.DataBean lastItem;

    public List<GasStationFillingStatsListBean.DataBean> items = new ArrayList<>();

    public static GasStationOverviewFragment5 newInstance() {
        return new GasStationOverviewFragment5();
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
        // initListener sets a listener on this adapter, so that method depends on initData running
        // first.
        adapter = new GasFillingStatsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter.loadFillingStatsByTime("5", "");
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(getActivity(), GasStationOverviewActivity.class);
            // The detail screen gets the tapped row's period plus the same time id used for the
            // list.
            intent.putExtra("period", item.getPeriod());
            intent.putExtra("timeId", "5");
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            presenter.loadFillingStatsByTime("5", "");
            // Finishes the header after a fixed 2000 ms, not on the response.
            refreshLayout.finishRefresh(2000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (lastItem != null) {
                pageNo++;
                presenter.loadFillingStatsByTime("5", lastItem.getPeriod());
            }
            refreshLayout.finishLoadMore(2000);
        });
    }

    @Override
    public void onGasStationFillingList(GasStationFillingStatsListBean result) {

        List<GasStationFillingStatsListBean.DataBean> data = result.getData();

        int count = data.size();
        if (count > 0) {
            // A page with no rows keeps the old lastItem, so the cursor does not advance.
            lastItem = data.get(count - 1);
        }

        if (pageNo == 1) {
            items.clear();
        }

        // Example: a refresh reply of 20 rows gives 20 items; a later page of 20 makes 40, and a
        // refresh after that starts again from 20.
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
