/*
 * Same paged bottle detail list as its sibling fragments, but requests carry "2" as the first
 * argument. The refresh and load-more indicators are closed by a 2000 ms timer set when each
 * request is sent, not by the answer. initView reads the arguments, attaches the presenter and
 * loads page 1. The listeners change pageNum and reload, and the answer or error callback uses
 * pageNum to decide whether to replace rows, append them or step back.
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

public class BottleDetailsTwoFragment extends BaseMvpFragment<UserBottleDetailsPresenter> implements UserBottleDetailsView {
	
	public SmartRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	public UserBottleDetailAdapter adapter;
	
	public String period; // 时间段
	public int pageNum = 1;  // 页码
	public String workerUserCode;
	public String timeId;

	
	/**
	 * Rows accumulated across pages; cleared only when an answer for page 1 arrives.
	 */
	public List<UserOpeBottleDetailsBean.DataBean> dataList = new ArrayList<>();
	
	public static BottleDetailsTwoFragment newInstance() {
		return new BottleDetailsTwoFragment();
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
		
		// Needs a Bundle with period, WorkerUserCode and timeId set by the caller, since
		// newInstance attaches none.
		Bundle bundle = getArguments();
		
		period = bundle.getString("period");
		workerUserCode = bundle.getString("WorkerUserCode");
		timeId = bundle.getString("timeId");
		
		presenter = new UserBottleDetailsPresenter();
		presenter.attachView(this);
		presenter.loadUserBottleDetails("2",workerUserCode,timeId,period,String.valueOf(pageNum));
	}
	
	@Override
	public void onUserBottleDetails(UserOpeBottleDetailsBean bean) {
		List<UserOpeBottleDetailsBean.DataBean> data = bean.getData();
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
			presenter.loadUserBottleDetails("2",workerUserCode,timeId,period,String.valueOf(pageNum));
			// Closes the indicator 2000 ms later whether or not the answer has arrived by then.
			refreshLayout.finishRefresh(2000);
		});
		//加载更多
		refreshLayout.setOnLoadMoreListener(layout -> {
			// Raised before the request; if the request fails, onUserBottleDetailsError lowers it
			// again.
			pageNum = pageNum + 1;
			presenter.loadUserBottleDetails("2",workerUserCode,timeId,period,String.valueOf(pageNum));
			refreshLayout.finishLoadMore(2000);
		});
	}
	
	/**
	 * The message is not shown here, and the indicators are left to their timers.
	 */
	@Override
	public void onUserBottleDetailsError(String message) {
		// A failed later page steps back, so the next load-more asks for it again.
		if (pageNum > 1) {
			pageNum = pageNum - 1;
		}
	}
	
	@Override
	public void initData() {
	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	
}
