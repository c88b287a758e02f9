/*
 * Lists bottle counts for one org and the time id "10" with pull-to-refresh and load more that
 * pages by the period of the last row. initData resolves the org code, creates the adapter and
 * sends the first request. Refresh and load more reuse that org code. A tapped row opens one of
 * two screens, depending on the session's org type. onOrgBottleCount replaces or extends items
 * according to pageNo and keeps the last row as the next cursor.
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

public class OrgBottleCount10Fragment extends BaseMvpFragment<OrgBottleCountPresenter> implements OrgBottleCountView {

    /**
     * Set once in initData from the arguments or the session, and reused by every later request of
     * this fragment.
     */
    public String orgCode;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public OrgBottleCountAdapter adapter;

    /**
     * Only checked against 1 to decide whether a reply replaces items. Refresh resets it, and each
     * load more with a cursor adds one.
     */
    public int pageNo = 1;
    /**
     * The period of this row is what load more sends. Until a non-empty reply arrives it is null,
     * and load more just closes the footer.
     */
    public OrgOpeBottleCountBean.DataBean lastItem;

    public List<OrgOpeBottleCountBean.DataBean> items = new ArrayList<>();

    public static OrgBottleCount10Fragment newInstance() {
        return new OrgBottleCount10Fragment();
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

        // Created here rather than in initView, so initListener, which sets its click listener,
        // needs initData to have run first.
        adapter = new OrgBottleCountAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        orgCode = bundle != null ? bundle.getString("userOrgCode") : null;
        // Without arguments or without a "userOrgCode" entry, the org code currently selected in
        // OrgSession is used.
        if (orgCode == null) {
            orgCode = OrgSession.getSwitchOrgCode();
        }
        presenter.loadOrgBottleCount(orgCode, "10", "");

    }

    @Override
    public void initListener() {

        adapter.setOnItemClickListener((position, item) -> {
            // The org type is read at tap time, so the target screen follows the session as it is
            // then. Both screens receive the same period and time id extras.
            if (OrgSession.isOrgTypeOne()) {
                Intent intent = new Intent(getActivity(), ManagerBottleTotalActivity.class);
                intent.putExtra("period", item.getPeriod());
                intent.putExtra("timeId", "10");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), BottleCirculationInStoreActivity.class);
                intent.putExtra("period", item.getPeriod());
                intent.putExtra("timeId", "10");
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            presenter.loadOrgBottleCount(orgCode, "10", "");
            // Closes the header after 2000 ms whether or not the reply has arrived.
            refreshLayout.finishRefresh(2000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (lastItem != null) {
                pageNo++;
                presenter.loadOrgBottleCount(orgCode, "10", lastItem.getPeriod());
            }
            refreshLayout.finishLoadMore(2000);
        });

    }

    @Override
    public void onOrgBottleCount(OrgOpeBottleCountBean result) {

        List<OrgOpeBottleCountBean.DataBean> data = result.getData();

        int count = data.size();
        if (count > 0) {
            // An empty reply keeps the previous cursor.
            lastItem = data.get(count - 1);
        }

        if (pageNo == 1) {
            items.clear();
        }

        // less than a full page of 20 means nothing more to load
        if (20 > data.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Example: a first page of 20 then a page of 3 shows 23 rows, and the 3-row page sets the
        // footer to no more data.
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
