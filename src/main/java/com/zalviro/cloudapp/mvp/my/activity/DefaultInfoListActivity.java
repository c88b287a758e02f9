/*
 * Shows a list of default entries stored locally for the current user, either manufacturers (type
 * 1) or testing stations (type 2), read through the DAO for that table. The type and screen title
 * come in as the intent extras "querySqlType" and "title". The type is kept in queryType and also
 * passed to the presenter as its delete type. The add button opens AddDefaultInfoActivity with the
 * same type. When that screen closes, onActivityResult runs the same table query again and
 * re-attaches the adapter. initComponents must bind the views before it touches them, and it fills
 * the list once at startup.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.ManufacturerTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.TestingStationTableDaoOpen;
import com.zalviro.cloudapp.mvp.my.model.entity.DefaultInfoBean;

import app.base.UserSession;
import app.util2.PrefsHelper;
import settings.adapter.DefaultInfoAdapter;
import app.employee.presenter.DefaultInfoPresenter;

import java.util.List;

/**
 * <p>默认信息列表</p>
 */
public class DefaultInfoListActivity extends BaseActivity<DefaultInfoPresenter> {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.rv)
    public RecyclerView mRv;

    /**
     * Selects the table to read: 1 reads manufacturers, 2 reads testing stations. Any other value,
     * including the default 0 when the extra is absent, matches no case and leaves infoList as it
     * was.
     */
    public int queryType;
    public DefaultInfoAdapter adapter;
    public List<DefaultInfoBean> infoList;

    @Override
    public DefaultInfoPresenter createPresenter() {
        // Builds the presenter only once, so repeated calls return the same instance.
        if (presenter==null){
            presenter=new DefaultInfoPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 打开添加界面
     */
    public final void openAddActivity(){
        Intent intent=new Intent(this,AddDefaultInfoActivity.class);
        // The add screen gets the same type so it works on the table this list shows. Request code
        // 1 is the value onActivityResult matches to reload.
        intent.putExtra("querySqlType", queryType);
        // For an incoming title "X", the add screen's title becomes "添加X". If the extra is
        // missing, string concatenation gives "添加null".
        intent.putExtra("title", "添加"+getIntent().getStringExtra("title"));
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers the reload. It re-reads the whole table rather than
        // inserting the new row, and it does so without looking at resultCode.
        switch (requestCode){
            case 1:
                switch (queryType) {
                    case 1:
                        // 查询生产厂商
                        infoList = ManufacturerTableDaoOpen.queryBeanAll(UserSession.getUserCode());
                        break;
                    case 2:
                        // 查询检测站
                        infoList = TestingStationTableDaoOpen.queryBeanAll(UserSession.getUserCode());
                        break;
                }

                // A null query result leaves the adapter with its previous data, but the adapter
                // is still re-attached below.
                if (infoList != null) {
                    adapter.setData(infoList);
                }
                mRv.setAdapter(adapter);
                break;
        }
    }

    @OnClick({R.id.left_break_tv, R.id.right1_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right1_tv:
                openAddActivity();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRight1Tv.setText("添加");

        // Copies the current layout params into a LinearLayout.LayoutParams so the horizontal
        // margins can be cleared and the list spans the full width. The copy constructor keeps
        // width and height, plus weight and gravity when the source is already a
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = mRv.getLayoutParams() instanceof LinearLayout.LayoutParams
                ? new LinearLayout.LayoutParams((LinearLayout.LayoutParams) mRv.getLayoutParams())
                : new LinearLayout.LayoutParams(mRv.getLayoutParams());
        params.leftMargin = 0;
        params.rightMargin = 0;
        mRv.setLayoutParams(params);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DefaultInfoAdapter(this);

        if(getIntent()!=null){
            queryType=getIntent().getIntExtra("querySqlType",0);
            String title=getIntent().getStringExtra("title");
            mTitleTv.setText(title);
            // Passes the type to the presenter so deletes target the same table that the list was
            // read from.
            presenter.setDeleteType(queryType);
            PrefsHelper helper=new PrefsHelper();
            switch (queryType) {
                case 1:
                    // 查询生产厂商
                    infoList = ManufacturerTableDaoOpen.queryBeanAll(UserSession.getUserCode());
                    break;

                case 2:
                    // 查询检测站
                    infoList = TestingStationTableDaoOpen.queryBeanAll(UserSession.getUserCode());
                    break;
            }

            // Same null guard as the reload path: without data the adapter is attached empty.
            if (infoList != null) {
                adapter.setData(infoList);
            }
            mRv.setAdapter(adapter);
        }
    }
}
