/*
 * Shows a two-column grid of four bottle-inspection entries and opens the matching screen when one
 * is tapped. The base activity's hooks divide the work. initComponents finds the views and sets
 * the grid layout. initView turns the icon and title arrays into FunctionBean items for a new
 * adapter. initData attaches the click handlers, and because it uses the adapter built in
 * initView, initView has to have run first. The screen title comes from the launching intent's
 * "title" extra.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.base.BasePresenter;
import app.res.listener.OnItemClickListener;
import app.bottle.adapter.FunctionAdapter;

import java.util.ArrayList;
import java.util.List;

public class SafeTestActivity extends BaseActivity {
    public TextView leftBreakTv;
    public RecyclerView functionRv;
    public FunctionAdapter adapter;
    // 功能入口图标与标题，按下标一一对应
    public int[] iconIds = new int[]{R.mipmap.bottle_detection_icon,R.mipmap.batch_qualified_icon,
            R.mipmap.batch_scrap_icon,R.mipmap.detection_record_icon};
    /**
     * Must have at least as many entries as iconIds, since initView reads both arrays by the same
     * index up to iconIds.length.
     */
    public int[] titleIds = new int[]{R.string.bottle_detection,R.string.batch_bottle_qualified,
            R.string.batch_bottle_scrap,R.string.bottle_detection_record};
    @Override
    public int getLayoutId() {
        return R.layout.act_safe_test;
    }
    @Override
    public void initComponents() {
        leftBreakTv = findViewById(R.id.left_break_tv);
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(getIntent().getStringExtra("title"));
        functionRv = findViewById(R.id.safe_test_function_rv);
        // Two columns with vertical scrolling, so the four entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this,2, GridLayoutManager.VERTICAL, false);
        functionRv.setLayoutManager(manager);
    }

    @Override
    public void initView() {
        adapter = new FunctionAdapter(this);
        List<FunctionBean> groups = new ArrayList<>();
        for(int i=0;i<iconIds.length;i++){
            groups.add(new FunctionBean(getString(titleIds[i]),iconIds[i],0));
        }
        adapter.setData(groups);
        functionRv.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created because this screen only starts other activities.
        return null;
    }

    @Override
    public void initData() {

        adapter.setOnItemClickListener((OnItemClickListener<FunctionBean>) (position, bean) -> {
            Intent intent = null;
            // Positions follow the array order: 0 opens the scanner with scan type 26, the entry
            // titled batch qualified (1) passes state 1 and the one titled batch scrap (2) passes
            // state 0 to the same batch screen, and 3 opens the record list.
            switch (position) {
                case 0:
                    intent = new Intent(SafeTestActivity.this, ScannerContainerActivity.class);
                    intent.putExtra("ScanType", 26);
                    intent.putExtra("title","气瓶检测");
                    break;
                case 1:
                    intent = new Intent(SafeTestActivity.this, BatchBottleDetectionActivity.class);
                    intent.putExtra("bottleDetectionState",1);
                    break;
                case 2:
                    intent = new Intent(SafeTestActivity.this, BatchBottleDetectionActivity.class);
                    intent.putExtra("bottleDetectionState",0);
                    break;
                case 3:
                    intent = new Intent(SafeTestActivity.this, BottleDetectionRecordActivity.class);
                    break;
                default:
                    break;
            }

            // Any other position leaves intent null, so nothing is started.
            if (intent != null) {
                startActivity(intent);
            }
        });
        // The activity itself is the click listener, and onClick below closes the screen when the
        // back text is tapped.
        leftBreakTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if(vId == R.id.left_break_tv){
            finish();
        }
    }
}
