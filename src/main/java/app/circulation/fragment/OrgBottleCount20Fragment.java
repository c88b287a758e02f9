/*
 * Shows per-org bottle counts for the time id "20" as a refreshable list that loads further pages
 * by passing the last row's period. initData picks the org code from the arguments or the session,
 * builds the adapter and requests the first page. Refresh and load more reuse that code. Row taps
 * open a screen chosen by org type. onOrgBottleCount treats a null list as the end, otherwise
 * replaces or appends items and records the last row.
 */
package app.circulation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.BottleCirculationInStoreActivity;
import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;
import com.zalviro.cloudapp.mvp.manager.activity.ManagerBottleTotalActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.OrgSession;
import app.report.adapter.OrgBottleCountAdapter;
import app.circulation.presenter.OrgBottleCountPresenter;
import app.circulation.view.OrgBottleCountView;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class OrgBottleCount20Fragment extends BaseMvpFragment<OrgBottleCountPresenter> implements OrgBottleCountView {

    /**
     * Resolved once in initData, so refresh and load more keep asking for the same org even if the
     * session selection changes later.
     */
    public String orgCode;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public OrgBottleCountAdapter adapter;

    /**
     * A reply received while this is 1 replaces items. Refresh sets it to 1, and a load more that
     * has a cursor increments it.
     */
    public int pageNo = 1;
    /**
     * Cursor holder: null until the first non-empty reply, and no load more request is sent while
     * it is null.
     */
    public OrgOpeBottleCountBean.DataBean lastItem;

    public List<OrgOpeBottleCountBean.DataBean> items = new ArrayList<>();

    public static OrgBottleCount20Fragment newInstance() {
        return new OrgBottleCount20Fragment();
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

        presenter = new OrgBottleCountPresenter();
        presenter.attachView(this);

    }

    @Override
    public void initData() {

        // The adapter exists only after this runs, and initListener attaches a listener to it.
        adapter = new OrgBottleCountAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        orgCode = bundle != null ? bundle.getString("userOrgCode") : null;
        // Missing arguments or a missing "userOrgCode" fall back to the org code selected in
        // OrgSession.
        if (orgCode == null) {
            orgCode = OrgSession.getSwitchOrgCode();
        }
        presenter.loadOrgBottleCount(orgCode, "20", "");

    }

    @Override
    public void initListener() {

        adapter.setOnItemClickListener((position, item) -> {
            // Chooses the target screen by org type when the row is tapped. Both screens get the
            // row's period and the time id "20".
            if (OrgSession.isOrgTypeOne()) {
                Intent intent = new Intent(getActivity(), ManagerBottleTotalActivity.class);
                intent.putExtra("period", item.getPeriod());
                intent.putExtra("timeId", "20");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), BottleCirculationInStoreActivity.class);
                intent.putExtra("period", item.getPeriod());
                intent.putExtra("timeId", "20");
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            presenter.loadOrgBottleCount(orgCode, "20", "");
            // The header is closed 2000 ms later regardless of the reply.
            refreshLayout.finishRefresh(2000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (lastItem != null) {
                pageNo++;
                presenter.loadOrgBottleCount(orgCode, "20", lastItem.getPeriod());
            }
            refreshLayout.finishLoadMore(2000);
        });

    }

    @Override
    public void onOrgBottleCount(OrgOpeBottleCountBean result) {

        List<OrgOpeBottleCountBean.DataBean> data = result.getData();

        // A null list stops load more and returns early, so items, lastItem and the adapter keep
        // their current state.
        if (data == null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        int count = data.size();
        if (count > 0) {
            // An empty list keeps the old cursor, so a repeated load more asks from the same
            // period.
            lastItem = data.get(count - 1);
        }

        if (pageNo == 1) {
            items.clear();
        }

        // less than a full page of 20 means nothing more to load
        if (20 > data.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Example: refresh returns 20 rows, and load more returns 9, giving 29 rows. The 9-row
        // page also ends paging.
        items.addAll(data);
        adapter.setData(items);

    }

    @Override
    public void onOrgBottleCountError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
