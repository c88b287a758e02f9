/*
 * Shows one gas bottle's record in a list and lets the user delete it only while its flow status
 * is "1". initView reads the bottle id, flow status and isBuyIns flag from the launching intent,
 * asks the presenter to load the bottle and shows a loading indicator. The presenter answers
 * through the BottleIdView callbacks, each of which dismisses that indicator first. Deleting goes
 * through a confirmation dialog, and a successful delete hands result code 2 back to the caller
 * and closes the screen.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;

import app.base.ApiResult;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.bottle.adapter2.BottleInfoAdapter;
import app.main.view.BottleIdView;
import app.bottle.register.presenter.BottleIdPresenter;

import java.util.ArrayList;
import java.util.List;

public class BottleDetailsActivity1 extends BaseActivity<BottleIdPresenter> implements BottleIdView {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.delete_label_tv)
    public Button mDeleteLabelTv;
    @BindView(R.id.confirm_info_tv)
    public Button mConfirmInfoTv;
    @BindView(R.id.confirm_1)
    public LinearLayout mConfirm1;

    /**
     * Read from the intent in initView and passed to loadBottleId; the delete path reads the extra
     * again instead of using this field.
     */
    public String bottleId;
    /**
     * Overwritten by the intent extra in initView, so it can become null;
     * "1".equalsIgnoreCase(null) is false, so the bottle is then treated as not deletable.
     */
    public String flowStatus = "";
    public BottleInfoAdapter adapter;

    @Override
    public BottleIdPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (this.presenter == null) {
            this.presenter = new BottleIdPresenter();
        }

        return this.presenter;
    }

    @Override
    public void showBottleIdStatus(ApiResult result) {
        dismissLoading();
        showToast("删除成功");
        // Result code 2 with an empty intent tells the caller that the bottle was deleted, just
        // before this screen closes.
        setResult(2, new Intent());
        finish();
    }

    @Override
    public void showBottleId(BottleIdBean resp) {
        dismissLoading();

        BottleIdBean.DataBean data = resp.getData();

        List<BottleIdBean.DataBean> bottleIdDetailInfoList = new ArrayList<>();

        // The same record is handed to the adapter twice
        bottleIdDetailInfoList.add(data);
        bottleIdDetailInfoList.add(data);

        // adapter is created in initComponents, so this callback depends on that having run first.
        adapter.setData(bottleIdDetailInfoList);
    }

    /**
     * Unlike showBottleIdError, this path closes the screen after showing the message.
     */
    @Override
    public void showBottleIdMessage(String message) {
        dismissLoading();
        showToast(message);

        finish();
    }

    @Override
    public void showBottleIdError(String s) {
        dismissLoading();
        showToast(s);
    }


    @OnClick({R.id.left_break_tv, R.id.delete_label_tv, R.id.confirm_info_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.delete_label_tv:
                // Checked again at click time, not only by hiding the button in initView.
                if ("1".equalsIgnoreCase(flowStatus)) {
                    String bottleId1 = this.getIntent().getStringExtra("bottleId");
                    // Only an empty id stops here; a missing extra gives null, which does not
                    // match and still reaches the dialog.
                    if ("".equalsIgnoreCase(bottleId1)) {
                        return;
                    }

                    DialogUtils.showDialog(BottleDetailsActivity1.this, "确定", "取消", "是否确认删除气瓶信息", (dialog, which) -> {
                        // The request is sent before the loading indicator appears;
                        // showBottleIdStatus or showBottleIdError later dismisses it.
                        presenter.deleteBottle(bottleId1);

                        showLoading("正在删除气瓶...");

                        dialog.dismiss();
                    }, (dialog, which) -> dialog.dismiss());
                } else {
                    showToast("该气瓶已使用，无法删除");
                }
                break;
            case R.id.confirm_info_tv:
                finish();
                break;
        }
    }



    @Override
    public void showBottleIdDetail(BottleIdInfoBean resp) {
        dismissLoading();
    }

    @Override
    public void initView() {
        Intent getBottleIdIntent = this.getIntent();
        this.bottleId = getBottleIdIntent.getStringExtra("bottleId");
        this.flowStatus = getBottleIdIntent.getStringExtra("flowStatus");
        int isBuyIns = getBottleIdIntent.getIntExtra("isBuyIns", 0);


        presenter.loadBottleId(bottleId);

        if ("1".equalsIgnoreCase(flowStatus)) {
            // With flow status "1" and isBuyIns 1, the delete button is hidden and the confirm
            // button relabelled; any other isBuyIns leaves delete visible.
            if (1 == isBuyIns) {
                mDeleteLabelTv.setVisibility(View.GONE);
                mConfirmInfoTv.setText("确        定");
            } else {
                mDeleteLabelTv.setVisibility(View.VISIBLE);
            }
        } else {
            mDeleteLabelTv.setVisibility(View.GONE);
        }

        // Shown after the load request is issued; every presenter callback above starts by
        // dismissing it.
        showLoading("加载中..");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_details1;
    }

    @Override
    public void initComponents() {
        // Binding must run before any bound field is used, since mTitleTv, mRv and the buttons
        // stay null until then.
        ButterKnife.bind(this);
        mTitleTv.setText("气瓶详情");

        new PrefsHelper();

        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BottleInfoAdapter(this);
        mRv.setAdapter(adapter);

    }
}
