/*
 * Lists shop delivery sales rows for one worker, with "10" as the query's second argument, and
 * opens StatisticsActivity when a row is tapped. initView attaches ShopDeliverPresenter, and
 * initData reads WorkerUserCode, builds and attaches the adapter, and runs the first query with an
 * empty cursor. Load-more sends the period of the last received row (lastItem) as a cursor instead
 * of a page number. pageNum only decides whether an answer replaces or appends rows.
 */
package app.circulation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesListBean;
import com.zalviro.cloudapp.mvp.statistics.activity.StatisticsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.circulation.presenter.ShopDeliverPresenter;
import app.circulation.view.ShopDeliverSalesListView;
import app.report.adapter.ShopSalesListAdapter;
import app.res.listener.OnItemClickListener;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopDeliverSalesTenFragment extends BaseMvpFragment<ShopDeliverPresenter> implements ShopDeliverSalesListView {
	public SmartRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	public int pageNum = 1;
	public String workerUserCode;
	public ShopSalesListAdapter shopAdapter;
	public List<ShopDeliverSalesListBean.DataBean> dataList = new ArrayList<>();
	/**
	 * Last row of the latest non-empty answer, whose period serves as the next cursor; stays null
	 * until rows arrive and survives a refresh.
	 */
	public ShopDeliverSalesListBean.DataBean lastItem;
	
	
	public static ShopDeliverSalesTenFragment newInstance() {
		return new ShopDeliverSalesTenFragment();
	}
	
	@Override
	public void onShopDeliverSalesList(ShopDeliverSalesListBean bean) {
		List<ShopDeliverSalesListBean.DataBean> data = bean.getData();

		// A null list disables load-more and returns without touching the shown rows, even for
		// page 1.
		if(data == null){
			refreshLayout.finishLoadMoreWithNoMoreData();
			return;
		}

		int nums = data.size();
		//上拉加载
		if(nums > 0){
			lastItem = data.get(nums - 1);

		}

		if (pageNum == 1) {
			dataList.clear();
		}
		// 每页20条，不足一页说明没有更多数据
		if (20 > data.size()) {
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
		dataList.addAll(data);
		shopAdapter.setData(dataList);
	}
	
	@Override
	public void onShopDeliverSalesListError(String message) {
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.view_smart_rv;
	}
	
	@Override
	public void initView(View view) {
		refreshLayout = view.findViewById( R.id.refreshLayout);
		recyclerView = view.findViewById( R.id.rv);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		
		presenter = new ShopDeliverPresenter();
		presenter.attachView(this);
	}
	
	@Override
	public void initListener() {
		// Relies on initData having created shopAdapter first; otherwise this call fails on null.
		shopAdapter.setOnItemClickListener((OnItemClickListener<ShopDeliverSalesListBean.DataBean>) (position, item) -> {
			Intent it = new Intent(getContext(), StatisticsActivity.class);
			it.putExtra("period",item.getPeriod());
			it.putExtra("title",item.getPeriod());
			// Passes this fragment's "10" along with the tapped row's period and user code.
			it.putExtra("timeId","10");
			it.putExtra("WorkerUserCode",item.getUsercode());
			it.putExtra("isShowMore",false);

			this.startActivity(it);
		});

		//刷新 一页查询20条
		refreshLayout.setOnRefreshListener(layout->{
			pageNum = 1;
			// 查询
			presenter.loadShopDeliverSales(workerUserCode,"10","");
			refreshLayout.finishRefresh(2000);
		});

		//加载更多
		refreshLayout.setOnLoadMoreListener(layout->{
			//上拉加载
			if(lastItem != null) {
				// Only runs once some row has set lastItem; before that there is no cursor to
				// send.
				pageNum++;
				presenter.loadShopDeliverSales(workerUserCode,"10",lastItem.getPeriod());
			}
			refreshLayout.finishLoadMore(2000);
		});

	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void initData() {
		// Expects a Bundle with WorkerUserCode from the caller, as newInstance attaches none.
		Bundle bundle = getArguments();
		workerUserCode = bundle.getString("WorkerUserCode");
		shopAdapter = new ShopSalesListAdapter(getActivity());
		recyclerView.setAdapter(shopAdapter);
		presenter.loadShopDeliverSales(workerUserCode,"10","");
	}
}
