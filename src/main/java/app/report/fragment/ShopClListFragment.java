/*
 * Shows a paged, pull-to-refresh list of circulation records for one clType and organisation code.
 * initView attaches the presenter and reads both values from the arguments. initData asks for page
 * 1. The refresh and load-more listeners reset or advance pageIndex before each request.
 * showInfoList creates the adapter on its first result, then replaces the list for page 1 or
 * appends later pages. Tapping a record opens ShopClDetailsActivity with that record.
 */
package app.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.statistics.activity.ShopClDetailsActivity;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.base.OrgSession;
import app.report.adapter2.CirculationListAdapter;
import app.report.contract.ShopClInfoListView;
import app.statistics.presenter.ShopInfoListPresenter;
import app.res.base.BaseMvpFragment;
import app.res.listener.OnItemClickListener;

import java.util.List;

public class ShopClListFragment extends BaseMvpFragment<ShopInfoListPresenter> implements ShopClInfoListView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Defaults to 3 only when there is no arguments Bundle. Bundle.getInt returns 0 if the Bundle
     * lacks the key.
     */
    public int clType = 3;
    /**
     * Stays null when there is no arguments Bundle at all. The OrgSession fallback applies only
     * when a Bundle is present but has no "userOrgCode".
     */
    public String userOrgCode;
    /**
     * 1-based page number sent with each request. It is also read by showInfoList to decide
     * between replacing and appending.
     */
    public int pageIndex = 1;
    /**
     * Created lazily on the first result, taking the clType value current at that moment.
     */
    public CirculationListAdapter adapter;

    @Override
    public void initView(View view) {
        //初始化
        presenter = new ShopInfoListPresenter();
        presenter.attachView(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        Bundle arguments = getArguments();
        if (arguments != null) {
            clType = arguments.getInt("clType");
            userOrgCode = arguments.getString("userOrgCode");
            if (userOrgCode == null) {
                userOrgCode = OrgSession.getSwitchOrgCode();
            }
        }

    }

    @Override
    public void showInfoList(ShopClInfoListBean bean) {
        // Built on the first response only, so later responses reuse the same adapter and its
        // click listener.
        if (adapter == null) {
            adapter = new CirculationListAdapter(getContext());
            adapter.setClType(clType);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<ShopClInfoListBean.DataBean>() {
                @Override
                public void onItemClick(int position, ShopClInfoListBean.DataBean dataBean) {
                    Intent intent = new Intent(getContext(), ShopClDetailsActivity.class);
                    intent.putExtra("shopClInfoDataBean", dataBean);
                    ShopClListFragment.this.startActivity(intent);
                }
            });
        }


        if (bean.getData() != null) {
            List<ShopClInfoListBean.DataBean> data = bean.getData();
            // Page 1, from the first load or a refresh, clears the list first; later pages append.
            // Null data (a failure) leaves the list as it is and steps a later page back.
            if (pageIndex == 1) {
                adapter.clear();
            }
            adapter.addAll(data);
            int size = data.size();
        } else if (pageIndex > 1) {
            pageIndex--;
        }

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Going back to page 1 makes the next showInfoList clear the old rows before
                // adding new ones.
                pageIndex = 1;
                presenter.loadInfoList(userOrgCode, clType, pageIndex);
                // The refresh indicator is closed after 2000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before the request. If the response has null data,
                // showInfoList steps it back so the same page is asked for again.
                pageIndex++;
                presenter.loadInfoList(userOrgCode, clType, pageIndex);
                refreshLayout.finishLoadMore(2000);
            }
        });


    }

    @Override
    public void initData() {
        // First load uses the initial pageIndex of 1.
        presenter.loadInfoList(userOrgCode, clType, pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }
}
