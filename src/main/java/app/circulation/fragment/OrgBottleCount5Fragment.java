/*
 * Presents bottle counts for one org and the time id "5" in a list with pull-to-refresh and
 * cursor-based load more. initData settles the org code from the arguments or the session, creates
 * the adapter and requests the newest rows. Refresh and load more reuse the same org code. Tapping
 * a row opens one of two screens chosen by org type. onOrgBottleCount merges each reply into items
 * and stores the last row for the next page.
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

public class OrgBottleCount5Fragment extends BaseMvpFragment<OrgBottleCountPresenter> implements OrgBottleCountView {

    /**
     * Filled in initData and not changed afterwards; every request from this fragment uses it.
     */
    public String orgCode;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public OrgBottleCountAdapter adapter;

    /**
     * Used only to tell a first-page reply, which clears items, from a later page, which appends.
     */
    public int pageNo = 1;
    /**
     * Holds the last row received. Its period is sent by load more, and while it is null load more
     * makes no request.
     */
    public OrgOpeBottleCountBean.DataBean lastItem;

    public List<OrgOpeBottleCountBean.DataBean> items = new ArrayList<>();

    public static OrgBottleCount5Fragment newInstance() {
        return new OrgBottleCount5Fragment();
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

        // initListener depends on this adapter already existing, so initData must come first.
        adapter = new OrgBottleCountAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        orgCode = bundle != null ? bundle.getString("userOrgCode") : null;
        // If the arguments are missing or lack "userOrgCode", the org selected in OrgSession is
        // used.
        if (orgCode == null) {
            orgCode = OrgSession.getSwitchOrgCode();
        }
        presenter.loadOrgBottleCount(orgCode, "5", "");

    }

    @Override
    public void initListener() {

        adapter.setOnItemClickListener((position, item) -> {
            // The org type at tap time picks the screen. Either way the intent carries the row's
            // period and the time id "5".
            if (OrgSession.isOrgTypeOne()) {
                Intent intent = new Intent(getActivity(), ManagerBottleTotalActivity.class);
                intent.putExtra("period", item.getPeriod());
                intent.putExtra("timeId", "5");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), BottleCirculationInStoreActivity.class);
                intent.putExtra("period", item.getPeriod());
                intent.putExtra("timeId", "5");
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            presenter.loadOrgBottleCount(orgCode, "5", "");
            // Ends the header animation after 2000 ms, independent of the reply.
            refreshLayout.finishRefresh(2000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (lastItem != null) {
                pageNo++;
                presenter.loadOrgBottleCount(orgCode, "5", lastItem.getPeriod());
            }
            refreshLayout.finishLoadMore(2000);
        });

    }

    @Override
    public void onOrgBottleCount(OrgOpeBottleCountBean result) {

        List<OrgOpeBottleCountBean.DataBean> data = result.getData();

        int count = data.size();
        if (count > 0) {
            // Left unchanged on an empty reply, so the cursor stays where it was.
            lastItem = data.get(count - 1);
        }

        if (pageNo == 1) {
            items.clear();
        }

        // less than a full page of 20 means nothing more to load
        if (20 > data.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Example: pages of 20 and 15 rows give 35 items, and the 15-row page tells the footer
        // there is no more data.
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
