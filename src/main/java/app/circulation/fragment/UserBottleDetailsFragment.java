/*
 * Lists a worker's bottle detail rows for a period and time id taken from the fragment arguments,
 * paging by page number. initView reads the arguments, attaches the presenter and sends the first
 * request straight away. initListener adds refresh and load more. onUserBottleDetails replaces or
 * appends items and attaches the adapter on the first reply. A failed request shows the error and
 * undoes the page step.
 */
package app.circulation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.UserOpeBottleDetailsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.report.adapter.UserBottleDetailAdapter;
import app.circulation.presenter.UserBottleDetailsPresenter;
import app.circulation.view.UserBottleDetailsView;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class UserBottleDetailsFragment extends BaseMvpFragment<UserBottleDetailsPresenter> implements UserBottleDetailsView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public UserBottleDetailAdapter adapter;
    /**
     * Page number sent to the presenter as a string. Load more raises it before the request, a
     * failure lowers it again but never below 1, and refresh resets it.
     */
    public int pageNo = 1;
    public String period;
    public String timeId;
    public String workerUserCode;
    public List<UserOpeBottleDetailsBean.DataBean> items = new ArrayList<>();

    public static UserBottleDetailsFragment newInstance() {
        return new UserBottleDetailsFragment();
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

        // The fragment must be created with arguments holding "period", "WorkerUserCode" and
        // "timeId"; the keys are read exactly as written.
        Bundle bundle = getArguments();
        period = bundle.getString("period");
        workerUserCode = bundle.getString("WorkerUserCode");
        timeId = bundle.getString("timeId");

        presenter = new UserBottleDetailsPresenter();
        presenter.attachView(this);

        // The first page is requested here, before initListener runs, with pageNo still 1.
        presenter.loadUserBottleDetails("3", workerUserCode, timeId, period, String.valueOf(pageNo));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onUserBottleDetails(UserOpeBottleDetailsBean result) {
        List<UserOpeBottleDetailsBean.DataBean> data = result.getData();

        // A reply to the first load or to refresh starts the list over; later pages are appended.
        if (pageNo == 1) {
            items.clear();
        }

        // less than a full page of 20 means nothing more to load
        if (20 > data.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Example: page 1 with 20 rows and page 2 with 6 rows give 26 items, and the 6-row reply
        // ends load more.
        items.addAll(data);
        adapter.setData(items);

        // The adapter is attached only once a response arrives, and only on the first response.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Errors are shown to the user, and a failed load more steps pageNo back.
     */
    @Override
    public void onUserBottleDetailsError(String error) {
        // Example: load more moves pageNo from 2 to 3; if that request fails it returns to 2, so
        // the next load more asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(error);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            // Sends page 1 directly, matching the reset on the line above.
            presenter.loadUserBottleDetails("3", workerUserCode, timeId, period, String.valueOf(1));
            refreshLayout.finishRefresh(2000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNo++;
            presenter.loadUserBottleDetails("3", workerUserCode, timeId, period, String.valueOf(pageNo));
            // The footer closes after 2000 ms whatever the reply. A failure is handled in
            // onUserBottleDetailsError.
            refreshLayout.finishLoadMore(2000);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
