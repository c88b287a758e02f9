/*
 * Submits hardware-scan results through DeliverPresenter and lists the returned items in a
 * RecyclerView. Scans arrive through the base class's onScanError hook, and only results that pass
 * its filter are sent. Each successful reply is appended to dataList, and the whole list is handed
 * to the adapter. The "end" and back views both close the screen.
 */
package com.zalviro.cloudapp.mvp.scan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.scan.model.StringDataListBean;

import app.order.statement.StatementAdapter;
import app.scan.view.DeliverView;
import app.scan.presenter.DeliverPresenter;

import java.util.ArrayList;
import java.util.List;

public class PDAStatementOfAccountActivity extends BaseActivity<DeliverPresenter> implements DeliverView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    public StatementAdapter adapter;
    /**
     * Grows with every successful reply and is never cleared here, so earlier items stay on
     * screen.
     */
    public List<String> dataList = new ArrayList<>();

    @Override
    public DeliverPresenter createPresenter() {
        if (presenter == null) {
            presenter = new DeliverPresenter();
        }
        return presenter;
    }

    @Override
    public void showDeliverResult(StringDataListBean baseBean) {
        dismissLoading();
        showResultMessage(baseBean.getMsg());
        List<String> data = baseBean.getData();
        // Null or empty data leaves the list and adapter unchanged. For example, replies of 2 and
        // then 3 items give the adapter 5 rows, duplicates included.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                dataList.add(data.get(i));
            }
            adapter.setData(dataList);
        }
    }

    @Override
    public void showDeliverError(String message) {
        dismissLoading();
        if (message.contains("Future_error")) {
            showResultMessage("网络连接失败");
        } else {
            showResultMessage(message);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onScanError(int type, String result) {
        super.onScanError(type, result);
        // A result is submitted only when the type is not 1, the result is not empty and it
        // contains ";". For example, "A;B" with type 0 is sent, but "AB" or type 1 is not.
        if (1 != type && !"".equalsIgnoreCase(result) && result.contains(";")) {
            presenter.submitDeliver(result);
            showLoading("结单中...");
        }
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before any reply reaches showDeliverResult, which calls setData
        // on it.
        adapter = new StatementAdapter(this);
        mRv.setAdapter(adapter);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mTitleTv.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pda_statement_of_account;
    }

    /**
     * Both ids lead to the same action of closing the activity.
     */
    @OnClick({R.id.end, R.id.left_break_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.end:
            case R.id.left_break_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
