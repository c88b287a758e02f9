/*
 * Shows the organisation's QR code image and name. initComponents binds the views, then fills the
 * title and the name from OrgSession. initView then loads the code image into mOrgIconIv with
 * Glide, so the binding must already be in place when it runs.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.OrgSession;
import app.util2.PrefsHelper;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import app.base.BasePresenter;

public class RecommendActivity extends BaseActivity {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;

    @BindView(R.id.org_icon_iv)
    public ImageView mOrgIconIv;
    @BindView(R.id.org_name_tv)
    public TextView mOrgNameTv;



    /**
     * Both the back text and right2_tv are routed here, but only the back id has a case, and that
     * case closes the screen.
     */
    @OnClick({R.id.left_break_tv, R.id.right2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
        }
    }

    @Override
    public void initView() {

        // The image address joins a base host read from PrefsHelper under that literal key, a
        // fixed path, and the current org code as the orgCode query parameter.
        String url = PrefsHelper.getInstance().getString("http://app.wlego.cn")+ "/cloudWeixin/getOrgQrcode"+"?orgCode="+ OrgSession.getOrgCode();
        DrawableTypeRequest builder=Glide.with(this)
                .load(  url);
                    // The image fades in over 1000 ms and skips the disk cache, so each visit
                    // fetches it again instead of reusing a stored copy.
                    builder.crossFade(1000);
                    builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    builder.into(mOrgIconIv);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("推荐新户");
        mOrgNameTv.setText(OrgSession.getOrgName());



    }

    @Override
    public int getLayoutId() {
        return R.layout.act_recommend;
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created because this screen makes no presenter calls.
        return null;
    }
}
