/*
 * Shows the bottle records kept for one cylinder specification of a business customer in a
 * pull-to-refresh list, and lets the user delete one record or clear them all. initComponents
 * starts a list request through the presenter, which reports back through showBottleList and
 * showTransferString. A delete first asks for confirmation, stores the chosen record in
 * pendingDelete and sends a transfer query; only a successful reply removes it from bottleList and
 * from the local bottle table. A non-empty signPicture extra blocks every delete with a toast.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.BusinessUserBottleRecordAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.BusinessCustomerBottleListBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.mvp.business.TransferResultView;
import app.mvp.business.TransferView;
import app.detection.presenter.BusinessCustomerPresenter;
import app.base.BaseRecyclerAdapter;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.res.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessUserBottleRecordActivity
    extends BaseActivity<TransferView>
    implements TransferResultView {

  @BindView(R.id.left_break_tv)
  public TextView leftBreakTv;

  @BindView(R.id.title_tv)
  public TextView titleTv;

  @BindView(R.id.right1_tv)
  public TextView right1Tv;

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.swipe_refresh)
  public SwipeRefreshLayout swipeRefresh;

  public List<BusinessCustomerBottleListBean.DataBean> bottleList = new ArrayList<>();
  public BusinessUserBottleRecordAdapter adapter;
  public ConfirmDialog dialog;
  public EscortParameter.Bottle bottle;
  public String customerClassId;
  public String nextOrgCode;
  public String signPicture;
  private BusinessCustomerBottleListBean.DataBean pendingDelete;
  private boolean pendingClearAll;

  @Override
  public int getLayoutId() {
    return R.layout.act_business_user;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initComponents() {
    // Binding must happen before any annotated field is touched below. The 'Bottle' extra must be
    // present, since its ids are read right away for the first request.
    ButterKnife.bind(this);
    titleTv.setText("气瓶记录");
    right1Tv.setVisibility(View.VISIBLE);
    // The right-hand action becomes the clear-all button, handled by the right1_tv case in
    // onViewClicked.
    right1Tv.setText("清空");
    Intent intent = getIntent();
    bottle = ((EscortParameter.Bottle) intent.getSerializableExtra("Bottle"));
    customerClassId = intent.getStringExtra("customerClassId");
    nextOrgCode = intent.getStringExtra("nextOrgCode");
    signPicture = intent.getStringExtra("signPicture");
    presenter.loadBottleList(bottle.getTsId(), bottle.getBotStdId(), customerClassId, nextOrgCode);
    // The spinner is shown after the request is sent and is dismissed in showBottleList.
    showLoading("");
    swipeRefresh.setColorSchemeResources(
        R.color.torch_red,
        R.color.yellow_FAC127,
        R.color.blue_29A1F8);
  }

  @Override
  public void initData() {
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A pull repeats the same query with the same four arguments; showBottleList stops the
        // refresh spinner when the answer arrives.
        presenter.loadBottleList(bottle.getTsId(), bottle.getBotStdId(),
              customerClassId, nextOrgCode);
      }
    });
  }

  @Override
  public TransferView createPresenter() {
    // Returns the presenter already held if one is set, so repeated calls share one
    // BusinessCustomerPresenter.
    if (presenter == null) {
      presenter = new BusinessCustomerPresenter();
    }
    return presenter;
  }

  @OnClick({R.id.left_break_tv, R.id.right1_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_break_tv:
        finish();
        break;
      case R.id.right1_tv:
        // A non-empty signPicture means the load has been dispatched, as the toast says, so
        // clearing is refused.
        if(!TextUtils.isEmpty(signPicture)){
          showToast("已发车无法修改");
          return;
        }
        clearBottleList();
        break;
    }
  }

  public final void clearBottleList() {
    // Skipping an empty list also keeps deleteBottle(-1) from reading the first item of an empty
    // list.
    if (bottleList != null && bottleList.size() > 0) {
      showDeleteDialog(-1);
    }
  }

  // position -1 clears every record of this specification
  public final void showDeleteDialog(final int position) {
    // One dialog is reused; its text and confirm listener are reset on every call, so confirming
    // always deletes the position from the latest call.
    if (dialog == null) {
      dialog = new ConfirmDialog(this);
    }
    if (-1 != position) {
      dialog.setContent("是否确认删除该条记录?");
    } else {
      dialog.setContent("是否确认清空该规格记录?");
    }
    dialog.setConfirmListener(new ConfirmListener2() {
      @Override
      public void onConfirm(BaseDialog baseDialog) {
        deleteBottle(position);
        baseDialog.dismiss();
      }
    });
    dialog.show();
  }

  @Override
  public void showBottleList(BusinessCustomerBottleListBean bottleListBean) {
    dismissLoading();
    if (swipeRefresh.isRefreshing()) {
      swipeRefresh.setRefreshing(false);
    }
    // The list is emptied before the result is checked, so a failed response leaves the screen
    // showing no records.
    bottleList.clear();
    // The adapter, layout manager and item listener are created only on the first response; later
    // refreshes reuse them.
    if (adapter == null) {
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      adapter = new BusinessUserBottleRecordAdapter(this);
      recyclerView.setAdapter(adapter);
      adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(
            BaseRecyclerAdapter recyclerAdapter,
            View view,
            int position) {
          if (!TextUtils.isEmpty(signPicture)) {
            showToast("已发车无法修改");
          }else {
            showDeleteDialog(position);
          }
        }
      });
    }

    if (bottleListBean.isSuccess()) {
      List<BusinessCustomerBottleListBean.DataBean> data = bottleListBean.getData();
      bottleList.addAll(data);
      adapter.setData(bottleList);
    }
    adapter.setData(bottleList);
  }

  /**
   * Index -1 sends every record's clId joined by commas; for example, clIds a and b build "a,b,"
   * and the last comma is cut to give "a,b". Both branches pass a record's toId as the second
   * argument and leave bottleList unchanged until the reply arrives.
   */
  public final void deleteBottle(int index) {
    if (-1 != index) {
      BusinessCustomerBottleListBean.DataBean dataBean = adapter.getData().get(index);
      String clId = dataBean.getClId();
      pendingDelete = dataBean;
      pendingClearAll = false;
      presenter.queryTransfer(clId, dataBean.getToId());
      // The local list and the local bottle rows change in showTransferString, and only when that
      // response succeeds.
    } else {
      List<BusinessCustomerBottleListBean.DataBean> data = adapter.getData();
      StringBuilder stringBuilder = new StringBuilder();
      for (int i = 0; i < data.size(); i++) {
        stringBuilder.append(data.get(i).getClId() + ",");
      }
      String to_delete = stringBuilder.substring(0, stringBuilder.length() - 1);
      // For clear-all, the first record supplies the batch and standard whose local rows are
      // removed on success.
      pendingDelete = data.get(0);
      pendingClearAll = true;
      presenter.queryTransfer(to_delete, data.get(0).getToId());
    }
  }

  @Override
  public void showTransferString(StringDataBean response) {
    dismissLoading();

    // Only a successful response updates bottleList and the local rows and pushes them to the adapter.
    if (response.isSuccess()) {
      // pendingDelete is reset after use, so a later successful reply without a new delete only
      // refreshes the adapter.
      if (pendingDelete != null) {
        if (pendingClearAll) {
          bottleList.clear();
        } else {
          bottleList.remove(pendingDelete);
        }
        // 删除该批次下的瓶
        GasBottleDaoOpen.deleteGasBottleInfoByBatchNoAndBottleStandard(pendingDelete.getToId(),
            pendingDelete.getStandardName());
        pendingDelete = null;
      }
      adapter.setData(bottleList);
    }
  }
}
