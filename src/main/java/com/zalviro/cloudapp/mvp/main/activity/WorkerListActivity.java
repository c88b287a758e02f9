/*
 * Lists a team's workers in a pull-to-refresh list and lets the user start assigning work to one
 * of them. The presenter loads the list when initView runs, on each swipe refresh, and after a
 * distribution screen returns RESULT_OK. Results arrive in showOrgDeliverList or
 * showOrgDeliverError, and both stop the refresh spinner. Tapping a row's assignment view picks a
 * scan screen from device settings and launches it for a result, passing the worker's card and
 * type code.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.main.adapter.WorkerListAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;

import app.base.UserSession;
import app.util2.DeviceUtils;
import app.bottle.register.presenter.DeliverListPresenter;
import app.main.view.OrgDeliverView;
import app.base.BaseRecyclerAdapter;
import app.res.listener.OnItemChildClickListener;

import java.util.List;

public class WorkerListActivity extends BaseActivity<DeliverListPresenter> implements OrgDeliverView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout mSwRefresh;
    /**
     * Created in initComponents; initData attaches a listener to it, so initComponents must run
     * first.
     */
    public WorkerListAdapter adapter;

    @Override
    public DeliverListPresenter createPresenter() {
        if (this.presenter == null){
            this.presenter = new DeliverListPresenter();
        }
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_refresh_rv;
    }

    @Override
    public void initView() {
        this.presenter.loadDeliverList();
    }

    @Override
    public void initData() {
        // Each swipe issues a new load, and the spinner stays on until one of the callbacks turns
        // it off.
        this.mSwRefresh.setOnRefreshListener(() -> presenter.loadDeliverList());

        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only taps on the assignment view act; taps on the row's other child views are
                // ignored.
                if (viewId == R.id.assignment_tv) {

                    // The item is cast to DataBean, the element type showOrgDeliverList hands to
                    // the adapter.
                    OrgDeliverListBean.DataBean dataBean = ( OrgDeliverListBean.DataBean)adapter.getData().get(position);
                    jumpToDistribute(dataBean);
                }
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        this.mTitleTv.setText(title);

        // The new params keep the list's width and height and set its left and right margins to
        // zero.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(this.mRv.getLayoutParams());
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        this.mRv.setLayoutParams(lp);

        this.mRv.setLayoutManager(new LinearLayoutManager(this));

        this.adapter = new WorkerListAdapter(this);
        this.mRv.setAdapter(this.adapter);
    }

    /*****************************************************************************
     ************************* 员工列表数据回调 start *********************************
     *****************************************************************************/

    /**
     * 员工列表
     */
    @Override
    public void showOrgDeliverList(OrgDeliverListBean orgDeliverList) {
        // The check makes this a no-op for the initial load, which does not start the spinner.
        if(mSwRefresh.isRefreshing()){
            mSwRefresh.setRefreshing(false);
        }

        List<OrgDeliverListBean.DataBean> list = orgDeliverList.getData();
        adapter.setData(list);
    }

    /**
     * 员工列表
     */
    @Override
    public void showOrgDeliverError(String msg) {
        if(mSwRefresh.isRefreshing()){
            mSwRefresh.setRefreshing(false);
        }

        showToast(msg);
    }

    /*****************************************************************************
     ************************* 员工列表数据回调 end *********************************
     *****************************************************************************/

    private static final int DISTRIBUTE_ACTIVITY = 11;

    /**
     * 跳转到分配
     */
    public final void jumpToDistribute(final OrgDeliverListBean.DataBean dataBean){
        // Example: on a special device with scan setting 1 the bar-code screen opens; with 0, or
        // on any other device, the continuity scan screen opens; on a special device with any
        // other setting nothing opens and no message is shown.
        boolean isSpecialDevice = DeviceUtils.isSpecialDeviceEnabled();
        if (isSpecialDevice) {
            int scan = UserSession.getPdaScan();
            switch (scan) {
                case 0:
                    startDistributeActivity(dataBean, ContinuityScanActivity.class);
                    break;

                case 1:
                    startDistributeActivity(dataBean, BarCodeActivity.class);
                    break;

                default:
                    break;
            }
        }else {
            startDistributeActivity(dataBean, ContinuityScanActivity.class);
        }
    }

    public final void startDistributeActivity(final OrgDeliverListBean.DataBean dataBean, final Class aimActivity){
        // TextUtils.isEmpty treats null and "" alike, so a worker without an emp id gets a toast
        // and no screen opens.
        if(TextUtils.isEmpty(dataBean.getEmpid())){
            showToast("未绑定从业人员,无法分配");
            return;
        }

        //constructing一个专门用于表达对象(要干什么和找谁)的intent对象
        Intent it = new Intent(this, aimActivity);
        // Fixed extras passed to the target screen along with the worker's card and type code.
        it.putExtra("ScanType", 1);
        it.putExtra("workerEmpCard", dataBean.getEmpid());
        it.putExtra("empTypeCode", dataBean.getEmptypecode());
        it.putExtra("distribute", 1);
        it.putExtra("opeTypeExtCode", 4);

        // The request code lets onActivityResult recognise the return from this screen.
        this.startActivityForResult(it, DISTRIBUTE_ACTIVITY); //普通startActivity不会有调用onActivityResult

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return or any other request code leaves the list as it is; only RESULT_OK
        // with DISTRIBUTE_ACTIVITY reloads it.
        if (resultCode == RESULT_OK) {
            if (requestCode == DISTRIBUTE_ACTIVITY){
                this.presenter.loadDeliverList();
            }
        }
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }
}
