/*
 * Shows the current organisation's bottle test submission records as a paged list, and lets the
 * user scan a bottle and submit it for testing. Page requests go through the presenter, which
 * calls back showRecords; refresh and load-more both go through pageNumber, and that counter and
 * the records list are shared by every loading path. The title-bar icon starts the scanner with
 * request code 11. onActivityResult passes the scanned code to loadPelriBex, and onLabelInfoLoaded
 * opens the confirm dialog. Confirming calls saveSubmit, and a successful onSubmitResult reloads
 * page 1 so the new record appears.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.SaveBottleTestSubmitDialog;
import com.zalviro.cloudapp.mvp.detection.adapter.BottleTestSubmitRecordAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleTestSubmitBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.dialog.BaseDialog;
import app.listener.InputConfirmListener;
import app.base.ApiResult;
import app.base.OrgSession;
import app.mvp.inspection.BottleTestSubmitView;
import app.detection.presenter.BottleTestPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提检气瓶提交记录界面
 */
public class BottleTestSubmitRecordActivity extends BaseActivity<BottleTestPresenter>
        implements BottleTestSubmitView {
    /**
     * View fields are filled by the generated binding when ButterKnife.bind runs in
     * initComponents, and they are null before that call.
     */
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page number of the last request. It is raised before a load-more request and
     * stepped back when a later page fails.
     */
    public int pageNumber = 1;
    /**
     * Rows gathered across pages. The list is cleared only when a successful response arrives
     * while pageNumber is 1.
     */
    public List<BottleTestSubmitBean.DataBean.RowsBean> records = new ArrayList<>();
    /**
     * Built lazily in showRecords on the first response, so it stays null until a page has been
     * answered.
     */
    public BottleTestSubmitRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @Override
    public void initView() {
        // Requests page 1 as soon as the view is set up; the adapter does not need to exist yet
        // because showRecords creates it.
        loadFirstPage();
    }

    @Override
    public void initData() {
        // Pull-to-refresh restarts from page 1, which makes showRecords replace the list rather
        // than append to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshRecords(BottleTestSubmitRecordActivity.this);
                // The spinner is closed after a fixed 2000 ms delay, however long the response
                // takes to arrive.
                mRefreshLayout.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreRecords(BottleTestSubmitRecordActivity.this);
                mRefreshLayout.finishLoadMore(2000);
            }
        });
    }


    /**
     * Static forwarders that the anonymous listeners call with the activity instance.
     */
    public static void refreshRecords(BottleTestSubmitRecordActivity activity) {
        activity.loadFirstPage();
    }

    public static void loadMoreRecords(BottleTestSubmitRecordActivity activity) {
        activity.loadNextPage();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // The title comes from an optional intent extra; without one, the default title is used.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("提检气瓶");
        }
        // Shows the add icon, whose click is routed through onViewClicked to the scanner.
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.btn_white_add);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_bg));
    }


    @Override
    public BottleTestPresenter createPresenter() {
        if (presenter == null) {
            presenter = new BottleTestPresenter();
        }
        return presenter;
    }

    /**
     * The adapter is created on the first response. A failure on page 1 shows the server message;
     * a failure on any later page is reported as the end of the list and steps the page back.
     */
    @Override
    public void showRecords(BottleTestSubmitBean bean) {
        if (adapter == null) {
            adapter = new BottleTestSubmitRecordAdapter(this);
            mRv.setAdapter(adapter);
        }
        // On success, page 1 replaces the list and later pages append to it. For example, 100 rows
        // on page 1 followed by 40 on page 2 gives 140 records. Null rows add nothing, but the
        // adapter is still refreshed.
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                records.clear();
            }
            List<BottleTestSubmitBean.DataBean.RowsBean> rows =
                    bean.getData().getRows();
            if (rows != null) {
                records.addAll(rows);
            }
            adapter.setData(records);
        } else {
            // For example, if load-more asks for page 3 and it fails, pageNumber drops back to 2,
            // so the next load-more asks for page 3 again.
            if (pageNumber == 1) {
                showToast(bean.getMsg());
            } else {
                pageNumber--;
                showToast("没有更多记录");
            }

        }
    }

    /**
     * Raises the page before building the request, so the request and showRecords both see the new
     * number. The page size is fixed at 100 and the shop code is taken from OrgSession.
     */
    public final void loadNextPage() {
        pageNumber++;
        Map<String, String> paraMap = new HashMap<>(16);
        paraMap.put("shopCode", OrgSession.getOrgCode());
        paraMap.put("pageNumber", String.valueOf(pageNumber));
        paraMap.put("pageSize", String.valueOf(100));
        presenter.loadBottleTestSubmit(paraMap);
    }

    /**
     * Resetting to 1 before the request makes showRecords clear the old rows when the answer comes
     * back.
     */
    public final void loadFirstPage() {
        pageNumber = 1;
        Map<String, String> paraMap = new HashMap<>(16);
        paraMap.put("shopCode", OrgSession.getOrgCode());
        paraMap.put("pageNumber", String.valueOf(pageNumber));
        paraMap.put("pageSize", String.valueOf(100));
        presenter.loadBottleTestSubmit(paraMap);
    }

    /**
     * Called through the generated binding's debounced click listeners for the add icon and the
     * back view.
     */
    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_iv:
                // Request code 11 is the only code that onActivityResult acts on.
                startScanner(11);
                break;
            case R.id.left_break_tv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The argument is passed to startActivityForResult as the request code, so it comes back as
     * requestCode in onActivityResult.
     */
    public final void startScanner(int resultCode) {
        Intent scanIntent = new Intent(this, ScannerContainerActivity.class);
        scanIntent.putExtra("ScanType", 10);
        startActivityForResult(scanIntent, resultCode);
    }

    /**
     * Answer to loadPelriBex for a scanned code. On success, the single row it holds opens the
     * confirm dialog; otherwise the server message is shown.
     */
    @Override
    public void onLabelInfoLoaded(PelriBexInfoBean bean) {
        if (bean.isSuccess()) {
            showDetectDialog(bean.getData().getRows());
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * A single dialog instance is reused for every scan; its fixed settings are applied only when
     * it is first created.
     */
    public SaveBottleTestSubmitDialog detectDialog;

    public final void showDetectDialog(PelriBexInfoBean.DataBean.RowsBean row) {
        if (detectDialog == null) {
            detectDialog = new SaveBottleTestSubmitDialog(this);
            detectDialog.setCloseButtonVisible(false);
            detectDialog.setTipVisible(true);
            detectDialog.setTitleText("是否确认提检该气瓶");
        }
        // On each call the dialog is rebound to the new row and its submit listener is replaced,
        // so a confirm always submits the bottle that was scanned most recently.
        detectDialog.bindData(row);
        // The tip shows the row's initial weight.
        detectDialog.setTipText(row.getInitWeight());
        detectDialog.setSubmitListener(new InputConfirmListener() {
            @Override
            public void onConfirm(String inputText, BaseDialog dialog) {
                // Empty input is rejected. The typed weight is sent with the bottleId.
                if ("".equalsIgnoreCase(inputText)) {
                    showToast("瓶体重量不能为空");
                } else {
                    // Sends the typed weight rather than the stored one. The loading indicator
                    // started here is dismissed in onSubmitResult.
                    Map<String, String> paraMap = new HashMap<>(16);
                    paraMap.put("bottleId", row.getBottleId());
                    paraMap.put("initWeight", inputText);
                    presenter.saveSubmit(paraMap);
                    showLoading("正在提交....");
                    dialog.dismiss();
                }
            }
        });
        // If the dialog is already open, a new scan only rebinds it instead of showing it a second
        // time.
        if (!detectDialog.isShowing()) {
            detectDialog.show();
        }
    }

    @Override
    public void onSubmitResult(ApiResult bean) {
        // The server message is shown whatever the outcome; only a success reloads page 1.
        dismissLoading();
        showToast(bean.getMsg());
        if (bean.isSuccess()) {
            loadFirstPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent returns early, so no barcode lookup is made.
        if (data == null) {
            return;
        }
        String barCode = data.getStringExtra("code");

        // Any other request code is ignored, even if a code was returned.
        if (requestCode == 11) {
            // 扫描气瓶后弹出Dialog
            presenter.loadPelriBex(barCode);
        }
    }
}
