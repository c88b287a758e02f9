/*
 * Lists per-period sales for an organisation given in the fragment arguments and opens the orders
 * of a period when its row is tapped. Paging is cursor-based: each request sends the period of the
 * last row received with a fixed page size of 20. showShopSales appends to or replaces items
 * depending on page. initView creates and attaches the presenter, and initData creates the
 * adapter, reads the arguments and requests the first batch, so initListener needs both to have
 * run.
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

import app.res.listener.OnItemClickListener;
import app.res.base.BaseMvpFragment;
import app.adapter2.ShopSalesAdapter;
import app.delivery.presenter.ShopSalesPresenter;
import mvp.view.contract.ShopSalesView;

import java.util.ArrayList;
import java.util.List;

public class ShopSalesFragment extends BaseMvpFragment implements ShopSalesView {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Not sent to the server; it only tells showShopSales whether a response replaces the list (1)
     * or extends it.
     */
    public int page = 1;
    public ShopSalesAdapter adapter;

    public List<ShopSalesBean.DataBean> items = new ArrayList<>();

    /**
     * Null until the first non-empty response; load-more does nothing while it is null.
     */
    public ShopSalesBean.DataBean lastItem;

    public ShopSalesPresenter presenter;

    public String userOrgCode;

    public String orgName;

    public static ShopSalesFragment newInstance() {
        return new ShopSalesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        presenter = new ShopSalesPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<ShopSalesBean.DataBean>() {
            @Override
            public void onItemClick(int position, ShopSalesBean.DataBean item) {
                Intent intent = new Intent(getActivity(), OrderTodayActivity.class);
                intent.putExtra("period", item.getPeriod());
                intent.putExtra("timeId", "5");
                intent.putExtra("userOrgCode", userOrgCode);
                intent.putExtra("orgName", orgName);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // A refresh sends an empty cursor and resets page so the response replaces items;
            // lastItem keeps its value until that response arrives.
            page = 1;
            presenter.loadShopSales(userOrgCode, "5", "", "20");
            refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (lastItem != null) {
                // page is raised only when a request is actually sent, so a pull-up without a
                // cursor does not turn the next refresh into an append.
                page++;
                String period = lastItem.getPeriod();
                presenter.loadShopSales(userOrgCode, "5", period, "20");
            }
            refreshLayout.finishLoadMore(2000);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showShopSalesError(String error) {

    }

    @Override
    public void showShopSales(ShopSalesBean data) {
        // data.getData() has to be non-null, as rows is used without a check.
        List<ShopSalesBean.DataBean> rows = data.getData();
        // The last row of each response becomes the cursor for the next pull-up. An empty response
        // leaves the cursor as it was.
        if (!rows.isEmpty()) {
            lastItem = rows.get(rows.size() - 1);
        }
        if (page == 1) {
            items.clear();
        }
        items.addAll(rows);
        adapter.setData(items);
    }

    @Override
    public void initData() {
        adapter = new ShopSalesAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The arguments must be set with userOrgCode and orgName before the fragment starts, since
        // the bundle is read directly.
        Bundle bundle = this.getArguments();
        userOrgCode = bundle.getString("userOrgCode");
        orgName = bundle.getString("orgName");

        // The first load uses an empty cursor, and with page still 1 the response replaces items.
        presenter.loadShopSales(userOrgCode, "5", "", "20");
    }
}
