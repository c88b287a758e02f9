/*
 * Shows sales grouped by period for the organization passed in the fragment arguments, and opens
 * the day's-orders screen for a tapped period. Paging uses a cursor: a pull-up sends the period of
 * the last item received, and the page field only tells showShopSales whether to replace or
 * append. The presenter is created and attached in initView, before initData and the listeners use
 * it.
 */
package app.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ShopSalesAdapter;
import app.delivery.presenter.ShopSalesPresenter;
import mvp.view.contract.ShopSalesView;
import app.res.base.BaseMvpFragment;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopSalesFragment3
        extends BaseMvpFragment
        implements ShopSalesView {
    /**
     * Only compared to 1 in showShopSales. It is never sent to the presenter.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ShopSalesAdapter adapter;
    private List<ShopSalesBean.DataBean> sales = new ArrayList<>();
    private String userOrgCode;
    private String orgName;
    private ShopSalesPresenter salesPresenter;
    /**
     * Last item of the most recent non-empty reply. Its period is the load-more cursor.
     */
    private ShopSalesBean.DataBean lastItem;

    public static ShopSalesFragment3 newInstance() {
        return new
                ShopSalesFragment3();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);
        RecyclerView.LayoutManager mLayoutManager = new
                LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        salesPresenter = new ShopSalesPresenter();
        salesPresenter.attachView(this);
    }

    @Override
    public void initData() {
        adapter = new ShopSalesAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The fragment must be created with arguments holding userOrgCode and orgName, or this
        // lookup fails.
        Bundle bundle = getArguments();
        userOrgCode = bundle.getString("userOrgCode");
        orgName = bundle.getString("orgName");

        salesPresenter.loadShopSales(userOrgCode, "20", "", "20");
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((position, data) -> {
            Intent intent = new Intent(getActivity(), OrderTodayActivity.class);
            intent.putExtra("period", data.getPeriod());
            intent.putExtra("timeId", "20");
            intent.putExtra("userOrgCode", userOrgCode);
            intent.putExtra("orgName", orgName);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // An empty period asks for the first batch. lastItem stays as it was until the
                // reply replaces it.
                salesPresenter.loadShopSales(userOrgCode, "20", "", "20");
                ShopSalesFragment3.this.refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any non-empty reply there is no cursor, so no request is made, but the
                // footer is still closed after 2000 ms.
                if (lastItem != null) {
                    page += 1;
                    String period = lastItem.getPeriod();
                    salesPresenter.loadShopSales(userOrgCode, "20", period, "20");
                }
                ShopSalesFragment3.this.refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void showShopSales(ShopSalesBean salesBean) {
        List<ShopSalesBean.DataBean> list = salesBean.getData();
        // The last item becomes the cursor for the next pull-up. An empty list leaves the cursor
        // as it was.
        if (!list.isEmpty()) {
            lastItem = list.get(list.size() - 1);
        }

        // After a refresh the list is replaced. After a pull-up page is above 1, so the reply is
        // appended to the items already shown.
        if (page == 1) {
            sales.clear();
        }
        sales.addAll(list);
        adapter.setData(sales);
    }

    /**
     * Errors are ignored, so the list keeps its previous contents.
     */
    @Override
    public void showShopSalesError(String error) {
    }
}
