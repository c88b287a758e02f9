/*
 * Shows shop sales by period in a pull-to-refresh list and opens OrderTodayActivity for the tapped
 * period. Paging works by cursor: the first load and each refresh pass an empty period, and each
 * load-more passes the period of the last item received, with "10" and "20" fixed in every
 * request. page only tells showShopSales whether to replace or append the rows. initData needs
 * recyclerView and salesPresenter from initView and reads userOrgCode and orgName from the
 * fragment arguments.
 */
package app.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter2.ShopSalesAdapter;
import app.delivery.presenter.ShopSalesPresenter;
import mvp.view.contract.ShopSalesView;
import app.res.base.BaseMvpFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopSalesFragment2 extends BaseMvpFragment implements ShopSalesView {
    
    public static ShopSalesFragment2 newInstance() {
        return new ShopSalesFragment2();
    }
    
    public int page = 1;
    
    public ShopSalesPresenter salesPresenter;
    
    public ShopSalesAdapter adapter;
    
    public List<ShopSalesBean.DataBean> salesList = new ArrayList<>();
    
    public SmartRefreshLayout refreshLayout;
    
    public RecyclerView recyclerView;
    
    public String userOrgCode;
    
    public String orgName;

    /**
     * Cursor for load-more; it stays unchanged when a response is empty.
     */
    public ShopSalesBean.DataBean lastItem;

    @Override
    public void initView(View mParentView) {
        refreshLayout = mParentView.findViewById(R.id.refreshLayout);
        recyclerView = mParentView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        salesPresenter = new ShopSalesPresenter();
        salesPresenter.attachView(this);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((position, data) -> {
            Intent intent = new Intent(getActivity(), OrderTodayActivity.class);
            intent.putExtra("period", data.getPeriod());
            intent.putExtra("timeId", "10");
            intent.putExtra("userOrgCode", userOrgCode);
            intent.putExtra("orgName", orgName);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting page to 1 makes showShopSales replace the list instead of appending to
                // it.
                page = 1;
                salesPresenter.loadShopSales(userOrgCode, "10", "", "20");
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // With no item received yet, load-more sends no request and only closes the
                // spinner.
                if (lastItem != null) {
                    page++;

                    String period = lastItem.getPeriod();
                    salesPresenter.loadShopSales(userOrgCode, "10", period, "20");
                }
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void initData() {
        adapter = new ShopSalesAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        // getArguments() must be set when the fragment is created, or this line throws.
        userOrgCode = bundle.getString("userOrgCode");
        orgName = bundle.getString("orgName");

        salesPresenter.loadShopSales(userOrgCode, "10", "", "20");
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void showShopSales(ShopSalesBean shopSalesBean) {
        List<ShopSalesBean.DataBean> sales = shopSalesBean.getData();
        if (!sales.isEmpty()) {
            lastItem = sales.get(sales.size() - 1);
        }
        if (page == 1) {
            salesList.clear();
        }
        salesList.addAll(sales);

        adapter.setData(salesList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showShopSalesError(String error) {
    }
}
