/*
 * Lists gas station filling stats for the time id "20" with pull-to-refresh and cursor-based load
 * more, and opens a detail screen for a tapped row. initView attaches a new presenter, initData
 * creates the adapter and requests the newest rows, and initListener wires taps, refresh and load
 * more. onGasStationFillingList merges each reply into items, remembers the last row as the
 * cursor, and treats a null list as the end of the data.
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

public class GasStationOverviewFragment20 extends BaseMvpFragment<GasStationStatsPresenter> implements GasStationFillingView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GasFillingStatsAdapter adapter;

    /**
     * A reply that arrives while this is 1 clears items first. Refresh resets it, and a load more
     * with a cursor increments it.
     */
    public int pageNo = 1;
    /**
     * Supplies the period sent by load more. It stays null until a non-empty page arrives, and
     * until then load more only closes the footer.
     */
    public GasStationFillingStatsListBean.DataBean lastItem;

    public List<GasStationFillingStatsListBean.DataBean> items = new ArrayList<>();

    public static GasStationOverviewFragment20 newInstance() {
        return new GasStationOverviewFragment20();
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
        // The adapter is built here, and initListener attaches its click listener, so this must
        // run before initListener.
        adapter = new GasFillingStatsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter.loadFillingStatsByTime("20", "");
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(getActivity(), GasStationOverviewActivity.class);
            intent.putExtra("period", item.getPeriod());
            intent.putExtra("timeId", "20");
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            presenter.loadFillingStatsByTime("20", "");
            // The header closes after 2000 ms, independent of when the reply comes.
            refreshLayout.finishRefresh(2000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (lastItem != null) {
                pageNo++;
                presenter.loadFillingStatsByTime("20", lastItem.getPeriod());
            }
            refreshLayout.finishLoadMore(2000);
        });
    }

    @Override
    public void onGasStationFillingList(GasStationFillingStatsListBean result) {

        List<GasStationFillingStatsListBean.DataBean> data = result.getData();

        // A null list ends paging: the footer stops loading, and items, lastItem and the adapter
        // are left as they were.
        if (data == null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        int count = data.size();
        if (count > 0) {
            // An empty page does not move the cursor, so the next load more asks from the same
            // period again.
            lastItem = data.get(count - 1);
        }

        if (pageNo == 1) {
            items.clear();
        }

        // less than a full page of 20 means nothing more to load
        if (20 > data.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Example: 20 rows on refresh, then 12 on load more, leaves 24 + 8 = 32 rows shown. The
        // 12-row reply also marks no more data.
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
