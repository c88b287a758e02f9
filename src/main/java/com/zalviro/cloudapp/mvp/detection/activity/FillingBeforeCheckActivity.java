/*
 * Shows one gas cylinder's pre-filling and post-filling check items and submits the answers. The
 * cylinder comes from the launching intent's "qrCode" or "nfcNo" extra, or from a later scan.
 * Either way presenter.loadBottleCheckInfo is called, and showBottleInfo turns the answer into one
 * mixed list for FillBeforeCheckAdapter. The adapter's listener returns a continue flag and the
 * submission JSON. The flag is kept in rescanAfterSubmit, and when presenter.submitCheck answers
 * in showSubmitResult it decides between scanning again and closing the screen. initView uses the
 * adapter, so initComponents must have created it first.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.FillBeforeCheckAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.util2.DeviceUtils;
import app.detection.presenter.FillingCheckPresenter2;
import app.mvp.check.FillingCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充装前检查
 */
public class FillingBeforeCheckActivity extends BaseActivity<FillingCheckPresenter2> implements FillingCheckView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout mSwRefresh;
    public FillBeforeCheckAdapter adapter;
    /**
     * Set by the adapter's listener on each submit request and read only in showSubmitResult. When
     * true, a successful submission leads to another scan instead of closing the screen.
     */
    public boolean rescanAfterSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.view_title_refresh_rv;
    }

    @Override
    public void initView() {
        String qrcode = getIntent().getStringExtra("qrCode");
        String epc = getIntent().getStringExtra("nfcNo");
        com.orhanobut.logger.Logger.d("qrCode= " + qrcode);
        // With neither identifier there is nothing to look up, so the screen closes before any
        // request or loading indicator.
        if (TextUtils.isEmpty(qrcode) && TextUtils.isEmpty(epc)) {
            this.finish();
            return;
        }
        showLoading("加载中");
        // A cylinder opened by NFC tag has continue mode turned off in the adapter. Cylinders
        // loaded later from the scanner pass an empty epc and do not call setContinueEnabled.
        if (!TextUtils.isEmpty(epc)) {
            adapter.setContinueEnabled(false);
        }
        presenter.loadBottleCheckInfo(qrcode, epc);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("充装前后检查");
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.scan_white);
        mSwRefresh.setEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FillBeforeCheckAdapter(this);
        mRv.setAdapter(adapter);
        // The flag is stored even when submitJson is null, so it still decides what showSubmitResult
        // does next.
        adapter.setListener((isContinue, submitJson) -> {
            rescanAfterSubmit = isContinue;
            if (submitJson != null) {
                showLoading("提交中...");
                presenter.submitCheck(submitJson);
            }
        });
    }

    /**
     * 展示--标签查询结果
     */
    @Override
    public void showBottleInfo(FillingCheckSubmitBean bean) {
        dismissLoading();
        if (bean != null && bean.isSuccess()) {
            // The list mixes types in display order: the bottle info object, a title string before
            // each group, the row beans, and an Integer 0 as the last item. For example, a filled
            // cylinder (status 1) with two before rows and one after row gives [info, "充装前",
            // before1, before2, "充装后", after1, 0].
            final List<Object> data = new ArrayList<>();
            // On success, getData() and getBottleInfos() are dereferenced without checks, so the
            // response must contain both.
            final FillingCheckSubmitBean.DataBean.BottleInfosBean bottleInfos = bean.getData().getBottleInfos();
            final int fillingstatus = bottleInfos.getFillingstatus();
            data.add(bottleInfos);

            final List<FillingCheckSubmitBean.DataBean.RowBean> rowBefore = bean.getData().getRowBefore();
            if (rowBefore != null && rowBefore.size() > 0) {
                data.add("充装前");
                for (int i = 0; i < rowBefore.size(); i++) {
                    final FillingCheckSubmitBean.DataBean.RowBean rowBean = rowBefore.get(i);
                    //该气瓶已经充装则置灰
                    if (fillingstatus == 1) {
                        rowBean.setEnable(false);
                    }
                    data.add(rowBean);
                }
            }

            List<FillingCheckSubmitBean.DataBean.RowBean> rowAfter = bean.getData().getRowAfter();
            // After-filling rows are added only when the status is 1. For any other status they
            // are left out even if the response contains them.
            if (fillingstatus == 1 && rowAfter != null) {
                //该气瓶已经充装则显示充装后项目
                data.add("充装后");
                for (int i = 0; i < rowAfter.size(); i++) {
                    data.add(rowAfter.get(i));
                }
            }
            data.add(0);
            adapter.setData(data);
        } else {
            showToast("气瓶查询失败");
            adapter.setData(new ArrayList<>());
        }
    }

    @Override
    public FillingCheckPresenter2 createPresenter() {
        if (presenter == null) {
            presenter = new FillingCheckPresenter2();
        }
        return presenter;
    }

    @Override
    public void showSubmitResult(int result) {
        dismissLoading();
        // In continue mode a successful submission reopens the scanner and empties the list for
        // the next cylinder. A failure is reported and the list is kept.
        if (rescanAfterSubmit) {
            if (result == 1) {
                openScanner();
                // The list is cleared right after the scanner starts. If the user comes back
                // without scanning, the screen stays empty.
                adapter.setData(new ArrayList<>());
            } else {
                showToast("提交失败");
            }
        } else {
            // Outside continue mode, success closes the screen. Failure leaves it open with the
            // list unchanged.
            if (result == 1) {
                showToast("提交成功");
                this.finish();
            } else {
                showToast("提交失败");
            }
        }
    }

    @OnClick({R.id.left_break_tv, R.id.title_right_iv, R.id.title_right2_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                this.finish();
                break;
            case R.id.title_right_iv:
                openScanner();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanner closed without a result intent is ignored. resultCode is not checked, so any
        // returned intent with a non-empty "code" starts a load.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request code 1 matches openScanner. The scanned code is looked up as a QR code with
            // an empty NFC number.
            case 1:
                String code = data.getStringExtra("code");
                if (!TextUtils.isEmpty(code)) {
                    showLoading("加载中");
                    presenter.loadBottleCheckInfo(code, "");
                } else {
                    showToast("扫描标签为空");
                }
                break;
        }
    }

    public final void openScanner() {
        Intent intent;
        // Devices flagged by DeviceUtils get PDAScanActivity instead of ScannerContainerActivity.
        // Both return to onActivityResult with request code 1.
        if (DeviceUtils.isSpecialDeviceEnabled()) {//根据设备判断走哪个扫码模块
            intent = new Intent(this, PDAScanActivity.class);
        } else {
            intent = new Intent(this, ScannerContainerActivity.class);
        }
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 1);
    }
}
