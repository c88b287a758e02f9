/*
 * Shows a paged list of bottle problem records filtered by problem type, bottle number and
 * handling status. Every load goes through presenter.loadProblemRecords with the filter texts
 * converted by the presenter and the shared pageNum. The reply arrives in showProblemRecords,
 * which replaces or extends the shared rows list depending on pageNum. Pull-to-refresh, the query
 * and reset buttons and a matching return from the details screen restart at page 1, while
 * load-more advances pageNum. A scanned label goes to presenter.queryLabelCode, and showLabelCode
 * writes the result into the bottle number field.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.BottleProblemRecordsBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.scan.model.LabelCodeBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.res.listener.OnItemClickListener;
import app.adapter.ProblemRecordAdapter;
import app.bottle.problem.BottleProblemPresenter;
import app.view.BottleProblemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题记录
 */
public class BottleProblemRecordsActivity extends BaseActivity<BottleProblemPresenter> implements BottleProblemView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.problem)
    public ComboBox mProblem;
    @BindView(R.id.bottleNo)
    public EditText mBottleNo;
    @BindView(R.id.status)
    public ComboBox mStatus;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scan_label_iv)
    public ImageView scanLabelIv;
    /**
     * The four problem types and two handling states fill the ComboBox dropdowns in initView; the
     * chosen text is turned into a request value by the presenter's bottleStateCode and
     * dealStatusCode.
     */
    public String[] problemOptions = {"正常瓶", "读码异常", "无码瓶", "漏气瓶"};
    public String[] statusOptions = {"未处理", "已处理"};
    public ProblemRecordAdapter adapter;
    /**
     * Page of the latest request, starting at 1; showProblemRecords reads it to choose between
     * replacing and appending, so it must not change between a request and its reply.
     */
    public int pageNum = 1;
    /**
     * Accumulates every loaded page; the same list instance is handed to the adapter on each
     * reply.
     */
    public List<BottleProblemRecordsBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * Serves both as the request code for the details screen and as the result code that screen
     * must return for onActivityResult to reload the list.
     */
    public int requestCode = 10;

    @Override
    public BottleProblemPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new BottleProblemPresenter();
        }
        return presenter;
    }

    /**
     * The result comes back in onActivityResult under request code 11, with the scanned text in
     * the code extra.
     */
    public final void openScanner() {
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 11);
    }

    /**
     * Restarts at page 1 with the current filters; the loading indicator shown after the call is
     * dismissed at the start of showProblemRecords.
     */
    public final void queryRecords() {
        pageNum = 1;
        presenter.loadProblemRecords(
                mBottleNo.getText().toString().trim(),
                presenter.bottleStateCode(mProblem.getText()),
                presenter.dealStatusCode(mStatus.getText()),
                pageNum);
        showLoading("");
    }

    /**
     * The filters are cleared before the request, so the reload reads empty texts and asks for
     * page 1 with no filter values; unlike queryRecords it shows no loading indicator.
     */
    public final void resetFilters() {
        pageNum = 1;
        mProblem.setText("");
        mStatus.setText("");
        mBottleNo.setText("");
        presenter.loadProblemRecords(
                mBottleNo.getText().toString().trim(),
                presenter.bottleStateCode(mProblem.getText()),
                presenter.dealStatusCode(mStatus.getText()),
                pageNum);
    }

    @Override
    public void showProblemRecords(BottleProblemRecordsBean bean) {
        dismissLoading();


        // The layout manager and adapter are created on the first reply only; later replies reuse
        // them and only pass in the updated rows.
        if (adapter == null) {
            mRv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ProblemRecordAdapter(this);

            adapter.setOnItemClickListener(new OnItemClickListener<BottleProblemRecordsBean.DataBean.RowsBean>() {
                @Override
                public void onItemClick(int position, BottleProblemRecordsBean.DataBean.RowsBean data) {
                    // The tapped row goes to the details screen as the BottleProblemRecordsBean
                    // extra, started with requestCode so its result can trigger a reload.
                    Intent intent = new Intent(BottleProblemRecordsActivity.this, BottleProblemDetailsActivity.class);
                    intent.putExtra("BottleProblemRecordsBean", data);
                    startActivityForResult(intent, requestCode);
                }
            });
            mRv.setAdapter(adapter);
        }

        // A first-page reply discards the old rows before the success check, so a failed first
        // page also leaves the list empty; load-more is re-enabled for the new sequence.
        if (pageNum == 1) {
            rows.clear();
            mRefreshLayout.setEnableLoadMore(true);
        }
        if (bean.isSuccess()) {
            // Only later pages decide whether paging continues. Example: with 20 rows held, 20 new
            // rows and a total of 35, 40 ≥ 35, so load-more is turned off; with a total of 50 it
            // stays on.
            if (pageNum > 1) {
                // The count includes this page's rows, so the end is reached once they cover the
                // total.
                if (rows.size() + bean.getData().getRows().size() >= bean.getData().getTotal()) {
                    BottleProblemRecordsActivity.this.showToast("没有更多数据了");
                    mRefreshLayout.setEnableLoadMore(false);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                    mRefreshLayout.finishLoadMore();
                }
            }
            // The new rows are appended only after the end check, which is why that check adds
            // this page's size to rows.size().
            List<BottleProblemRecordsBean.DataBean.RowsBean> mData = bean.getData().getRows();
            rows.addAll(mData);
            adapter.setData(rows);
        } else {
            // On failure no rows are added. Load-more stays enabled only when a later page fails
            // with data whose total is at least rows.size(); otherwise it is turned off and
            // finished.
            if (pageNum > 1) {
                if (bean.getData() != null) {
                    if (rows.size() > bean.getData().getTotal()) {
                        mRefreshLayout.setEnableLoadMore(false);
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishLoadMore();
            }
            // The adapter is still given the existing rows, and the server message is shown as a
            // toast.
            adapter.setData(rows);
            showToast(bean.getMsg());

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this.requestCode is needed to compare against the
        // stored value; a matching request and result clears the filters and reloads page 1.
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            resetFilters();
        }
        // Independent of the first check; a null intent skips the label lookup.
        if (requestCode == 11 && data != null) {
            String result = data.getStringExtra("code");
            presenter.queryLabelCode(result);
        }

    }

    @Override
    public void initView() {

        // view_textview is the item layout used for each dropdown entry.
        ArrayAdapter<String> problemAdapter = new ArrayAdapter<>(this,
                R.layout.view_textview,
                problemOptions);
        mProblem.setDataSource(problemAdapter);
        mProblem.setEnable(false);
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this,
                R.layout.view_textview,
                statusOptions);
        mStatus.setDataSource(statusAdapter);
        mStatus.setEnable(false);
        // The first load uses whatever pageNum holds, which is 1 on a fresh instance, along with
        // the initial filter texts.
        presenter.loadProblemRecords(
                mBottleNo.getText().toString().trim(),
                presenter.bottleStateCode(mProblem.getText()),
                presenter.dealStatusCode(mStatus.getText()),
                pageNum
        );
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageNum makes the reply replace rows instead of appending to them.
                pageNum = 1;
                presenter.loadProblemRecords(
                        mBottleNo.getText().toString().trim(),
                        presenter.bottleStateCode(mProblem.getText()),
                        presenter.dealStatusCode(mStatus.getText()),
                        pageNum
                );
                // Ends the refresh animation after 1500 ms, whether or not the reply has arrived.
                mRefreshLayout.finishRefresh(1500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the reply is treated as an appended page.
                pageNum += 1;

                presenter.loadProblemRecords(
                        mBottleNo.getText().toString().trim(),
                        presenter.bottleStateCode(mProblem.getText()),
                        presenter.dealStatusCode(mStatus.getText()),
                        pageNum
                );
            }
        });

    }

    @Override
    public void showLabelCode(LabelCodeBean labelCodeBean) {
        // On a failed lookup the bottle number field is left unchanged.
        if (labelCodeBean.isSuccess()) {
            mBottleNo.setText(labelCodeBean.getData());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_problem_records;
    }

    @Override
    public void initComponents() {
        // The @BindView fields are null until this bind runs, so every method that touches them
        // relies on this having been called first.
        ButterKnife.bind(this);
        // The caller may pass a title extra; without one a default title is shown.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("问题记录");
        }
    }

    @OnClick({R.id.left_break_tv, R.id.btn_reset, R.id.btn_query, R.id.scan_label_iv})
    public void onViewClicked(View view) {
        // Dispatches on view id for the four ids listed in @OnClick; any other id is ignored.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_query:
                queryRecords();
                break;
            case R.id.scan_label_iv:
                openScanner();
                break;
            default:
                break;
        }
    }
}
