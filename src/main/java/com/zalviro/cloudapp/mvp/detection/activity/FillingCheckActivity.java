/*
 * Shows a two-column menu of filling entries, where the first item holds a pre-filling check count
 * for a chosen day. initView sets up the grid and asks the presenter for the entries.
 * showFillingEntries stores them, sets selectedDate to today and passes it to
 * presenter.showFillingError, and showFillingOverview writes the returned count into item 0. A
 * child click opens a date picker whose choice updates item 0 and repeats that request, and a
 * click on item 1 opens the scanner.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.FillingCheckAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.listener.OnItemClickListener;
import app.util.DateUtil;
import app.mvp.filling.FillingOverviewView;
import app.detection.presenter.FillingOverviewPresenter2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.List;

/**
 * 充装类别菜单--充装前检查
 */
public class FillingCheckActivity extends BaseActivity<FillingOverviewPresenter2> implements FillingOverviewView {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public FillingCheckAdapter adapter;
    /**
     * Holds yyyy-MM-dd text. It starts empty and is set in showFillingEntries. showDatePicker
     * parses it, so the picker needs the entries to have loaded first.
     */
    public String selectedDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_empty_bottle_escort_record;
    }

    @Override
    public void initView() {
        mRv.setLayoutManager(new GridLayoutManager(FillingCheckActivity.this, 2));
        adapter = new FillingCheckAdapter(this);
        mRv.setAdapter(adapter);
        presenter.showFillingEntries();
    }

    @Override
    public void initData() {
        // A child click at any position opens the date picker.
        adapter.setOnItemChildClickListener((parent, view, position) -> {
            showDatePicker();
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Position 1 is the only item with a click action.
                if (position == 1) {
                    triggerScan();
                }
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(FillingCheckActivity.this);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitle.setText(title);
        } else {
            mTitle.setText("充装前检查");
        }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public FillingOverviewPresenter2 createPresenter() {
        if (presenter == null) {
            presenter = new FillingOverviewPresenter2();
        }
        return presenter;
    }

    /**
     * 展示--充装菜单
     *
     * @param data 菜单列表
     */
    @Override
    public void showFillingEntries(List<EntryBean> data) {
        // Each time the entries arrive, the day resets to today and item 0's count is requested
        // for it.
        selectedDate = DateUtil.getCurrentDateTime("yyyy-MM-dd");
        adapter.setData(data);
        presenter.showFillingError(selectedDate);
    }

    /**
     * 展示--充装前检查结果
     *
     * @param data 检查结果列表
     */
    @Override
    public void showFillingOverview(FillingBeforeOverviewBean data) {
        // The count is written into item 0, so the menu must already hold at least one entry.
        EntryBean listBean = adapter.getData().get(0);
        if (data.isSuccess()) {
            List<FillingBeforeOverviewBean.DataBean> dataList = data.getData();
            // Only the first row's SCALECOUNT is shown, so a successful response must carry at
            // least one row. An unsuccessful response shows 0.
            FillingBeforeOverviewBean.DataBean d = dataList.get(0);
            listBean.setContent(String.valueOf(d.getSCALECOUNT()));
        } else {
            listBean.setContent(String.valueOf(0));
        }
        adapter.notifyItemChanged(0);
    }

    /**
     * 打开日期选择器。
     */
    public void showDatePicker() {
        // The stored text splits into year, month and day. Calendar months start at 0, so month 3
        // is set as index 2.
        String[] date = selectedDate.split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[2]);
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(year, month - 1, day);
        Calendar startCalendar = Calendar.getInstance();
        // The picker allows days from the start of 1900 up to the current time, because
        // endCalendar is left at now.
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(this, (date1, v) -> {
            // The picked day replaces selectedDate, is shown on item 0 and is sent to the
            // presenter, so the count follows the new day.
            selectedDate = DateUtil.formatDate(date1, "yyyy-MM-dd");
            EntryBean listBean = adapter.getData().get(0);
            listBean.setOther(selectedDate);//置入日期属性值
            adapter.notifyItemChanged(0);
            presenter.showFillingError(selectedDate);
        });
        builder.setDate(selectedCalendar);
        builder.setRangDate(startCalendar, endCalendar);
        builder.build().show();
    }

    /**
     * 调用扫码功能模块
     */
    public final void triggerScan() {
        Intent intent = new Intent(FillingCheckActivity.this, ScannerContainerActivity.class);
        // Uses request code 10 and the same ScanType 10 as the check screen's scanner.
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results, including those for request code 10, are only passed to the superclass here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
