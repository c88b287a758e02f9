/*
 * Shows one RowsBean from the arguments as a two-row list in LabelInfoAdapter, so the same record
 * appears as both the label card and the production card. initView sets up the RecyclerView with a
 * vertical LinearLayoutManager and the adapter. initData then hands the adapter its rows, so
 * initView must run first.
 */
package app.label.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.label.adapter.LabelInfoAdapter;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;

public class LabelListFragment extends BaseMvpFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public LabelInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_refresh_rv;
    }
    /**
     * No arguments are set here. The caller must supply "pelriBexInfoBean" before initData
     * runs.
     */
    public static LabelListFragment newInstance() {
        LabelListFragment fragment = new LabelListFragment();
        return fragment;
    }
    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.sw_refresh);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LabelInfoAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(() -> {
            // The listener only toggles the spinner from isRefreshing() and reloads no data.
            refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
        });
    }

    @Override
    public void initData() {
        // The argument is read without a null check, so a missing key gives a list holding two
        // nulls.
        PelriBexInfoBean.DataBean.RowsBean  pelriBexInfoBean = (PelriBexInfoBean.DataBean.RowsBean)getArguments().getSerializable("pelriBexInfoBean");

        ArrayList<PelriBexInfoBean.DataBean.RowsBean> list = new ArrayList<>();
        // Adding the same object twice makes getItemViewType yield 12 for position 0 and 11 for
        // position 1, giving one card of each kind.
        list.add(pelriBexInfoBean);
        list.add(pelriBexInfoBean);
        adapter.setData(list);
    }

}
