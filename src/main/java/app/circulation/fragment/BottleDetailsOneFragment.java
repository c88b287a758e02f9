/*
 * Shows one worker's bottle detail records as a paged list with pull-to-refresh and load-more,
 * acting as the view of UserBottleDetailsPresenter. initView reads period, WorkerUserCode and
 * timeId from the arguments, attaches the presenter and asks for page 1, always sending "1" as the
 * first argument. The listeners then ask for page 1 again or for the next page. Each answer lands
 * in onUserBottleDetails or onUserBottleDetailsError, which share pageNum and dataList with the
 * listeners: pageNum names the page the pending answer belongs to, and dataList holds every row
 * loaded so far.
 */
package app.circulation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.UserOpeBottleDetailsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.circulation.presenter.UserBottleDetailsPresenter;
import app.circulation.view.UserBottleDetailsView;
import app.report.adapter.UserBottleDetailAdapter;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class BottleDetailsOneFragment extends BaseMvpFragment<UserBottleDetailsPresenter> implements UserBottleDetailsView {

	public SmartRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	public   UserBottleDetailAdapter adapter;
	public String period; // 时间段
	public  int pageNum = 1;  // 页码
	public String workerUserCode;
	public String timeId;
	
	/**
	 * Rows from every page loaded since the last refresh; the adapter is handed this same list
	 * after each answer.
	 */
	public List<UserOpeBottleDetailsBean.DataBean> dataList = new ArrayList<>();
	
	public static BottleDetailsOneFragment newInstance() {
		return new BottleDetailsOneFragment();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.view_smart_rv;
	}
	
	@Override
	public void initView(View view) {
		refreshLayout = view.findViewById(R.id.refreshLayout);
		recyclerView = view.findViewById(R.id.rv);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new UserBottleDetailAdapter(getContext());
		
		// newInstance sets no arguments, so the caller must supply a Bundle before the view is
		// built, or the getString calls below fail on null.
		Bundle bundle = getArguments();
		
		period = bundle.getString("period");
		workerUserCode = bundle.getString("WorkerUserCode");
		timeId = bundle.getString("timeId");
		
		presenter = new UserBottleDetailsPresenter();
		presenter.attachView(this);
		presenter.loadUserBottleDetails("1",workerUserCode,timeId,period,String.valueOf(pageNum));
	}
	
	@Override
	public void onUserBottleDetails(UserOpeBottleDetailsBean bean) {
		// Both indicators close when the answer comes (here or in onUserBottleDetailsError), not
		// after a fixed delay.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		List<UserOpeBottleDetailsBean.DataBean> data = bean.getData();
		// Page 1, whether a first load or a refresh, replaces the list; later pages append, so
		// pages of 20 and 7 rows give 27.
		if (pageNum == 1) {
			dataList.clear();
		}
		// 每页20条，不足一页说明没有更多数据
		if (20 > data.size()) {
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
		dataList.addAll(data);
		adapter.setData(dataList);
		// Attached on the first response only; setting it again would scroll back to the top.
		if (recyclerView.getAdapter() != adapter) {
			recyclerView.setAdapter(adapter);
		}
	}
	
	@Override
	public void initListener() {
		 //刷新
		refreshLayout.setOnRefreshListener(layout -> {
			pageNum = 1;
			presenter.loadUserBottleDetails("1",workerUserCode,timeId,period,String.valueOf(pageNum));
			// Lifts the no-more-data state that a short page set earlier, so load-more works again
			// after a refresh.
			refreshLayout.resetNoMoreData();
		});
		//加载更多
		refreshLayout.setOnLoadMoreListener(layout -> {
			// pageNum rises before the request is sent; the answer handler reads it to choose
			// between replacing and appending.
			pageNum = pageNum + 1;
			presenter.loadUserBottleDetails("1",workerUserCode,timeId,period,String.valueOf(pageNum));
		});
	}
	
	@Override
	public void onUserBottleDetailsError(String message) {
		refreshLayout.finishRefresh(false);
		refreshLayout.finishLoadMore(false);
		// A failed later page steps back, so the next load-more asks for it again.
		if (pageNum > 1) {
			pageNum = pageNum - 1;
		}
		showToast(message);
	}
	
	@Override
	public void initData() {
	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
