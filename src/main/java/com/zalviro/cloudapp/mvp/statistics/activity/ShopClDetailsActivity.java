/*
 * Shows the circulation history of one item picked from a list. initView reads the serialized list
 * entry from the intent and shows its label, organisation, spec and steel number at once. It also
 * asks BottleDetailPresenter for details by the entry's bottle id and shows a loading indicator.
 * The presenter answers through showDetails, which clears the indicator and fills six
 * CirculationItemView rows, one per stage. initComponents must bind the views before initView or
 * showDetails touch any field.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CirculationItemView;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClDetailsBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;

import app.report.contract.ShopClDetailView;
import app.statistics.presenter.BottleDetailPresenter;

public class ShopClDetailsActivity extends BaseActivity<BottleDetailPresenter> implements ShopClDetailView {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_line)
    View mTitleLine;
    @BindView(R.id.bottle_icon)
    ImageView mBottleIcon;
    @BindView(R.id.recovery)
    CirculationItemView mRecovery;
    @BindView(R.id.delivery)
    CirculationItemView mDelivery;
    @BindView(R.id.supply)
    CirculationItemView mSupply;
    @BindView(R.id.filling)
    CirculationItemView mFilling;
    @BindView(R.id.left_break_tv)
    TextView mLeftBreakTv;
    @BindView(R.id.bottle_label_no_tv)//标签号
            TextView mPelriBexNoTv;
    @BindView(R.id.org_name)//所属单位
            TextView mOrgName;
    @BindView(R.id.bottle_steel_no_tv)//钢印号
            TextView mBottleSteelNoTv;
    @BindView(R.id.bottle_spec_tv)//气瓶规格
            TextView mBottleSpecTv;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.deliver)
    CirculationItemView mDeliver;
    @BindView(R.id.transport)
    CirculationItemView mTransport;

    @Override
    public int getLayoutId() {
        return R.layout.act_statistics_info;
    }

    @Override
    public void initComponents() {
        // Until this bind runs every @BindView field is null, so it has to come before the view
        // calls below and in initView.
        ButterKnife.bind(this);
        mTitleLine.setVisibility(View.GONE);
        // The back control keeps its click handler (onViewClicked) but shows no text.
        mLeftBreakTv.setText("");
        mTitleTv.setText("流转详情");
        mFilling.markFirstItem();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Intent i = getIntent();
        // The extra key must match the one the launching screen uses. A missing extra yields null
        // and skips everything below, while an extra of another Serializable type makes this cast
        // throw ClassCastException.
        ShopClInfoListBean.DataBean bean = (ShopClInfoListBean.DataBean) i.getSerializableExtra("shopClInfoDataBean");
        if (bean != null) {
            // Only the bottle id goes to the presenter; the header texts below come straight from
            // the list entry without waiting for the response.
            presenter.loadBottleDetail(bean.getBottleId());
            mPelriBexNoTv.setText("标签:" + bean.getLabelNo());
            mOrgName.setText(bean.getOptName());
            mBottleSpecTv.setText(bean.getStandName());
            mBottleSteelNoTv.setText("钢码:" + bean.getSteelNo());
            // Shown only when a request was actually sent, so the dismissLoading at the top of
            // showDetails always has a matching call.
            showLoading("");
        }
    }

    @Override
    public BottleDetailPresenter createPresenter() {
        // Keeps a presenter that is already assigned, so repeated calls return the same instance.
        if (null == presenter) {
            presenter = new BottleDetailPresenter();
        }
        return presenter;
    }


    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showDetails(ShopClDetailsBean bean) {
        dismissLoading();
        ShopClDetailsBean.DataBean dataBean = bean.getData();
        if (dataBean != null) {
            if (dataBean.getFillingtime() != null) {
                // The filling stage has only one label/value pair, so the second slot gets an
                // empty string.
                mFilling.setLabels("充装站：", "");
                mFilling.setValues(dataBean.getFillingOrgName(), "");
                mFilling.setTime(dataBean.getFillingtime());
                mFilling.setState("充装", true);
            } else {
                mFilling.setNull(("充装"));
            }

            if (dataBean.getTransportTime() != null) {
                mTransport.setLabels("运输人：", "接收站：");
                mTransport.setValues(dataBean.getTransportOpeName(), dataBean.getTransportOrgName());
                mTransport.setTime(dataBean.getTransportTime());
                mTransport.setState("运输", true);

            } else {
                mTransport.setNull(("运输"));
            }

            if (dataBean.getSupplyTime() != null) {
                mSupply.setLabels("供应站：", "接收人：");
                mSupply.setValues(dataBean.getSupplyOrgName(), dataBean.getSupplyOpeName());
                mSupply.setTime(dataBean.getSupplyTime());
                mSupply.setState("供应", true);
            } else {
                mSupply.setNull(("供应"));
            }

            if (dataBean.getDistributionTime() != null) {
                mDelivery.setLabels("配送站点：", "配送人：");
                mDelivery.setValues(dataBean.getDistributionOrgName(), dataBean.getDistributionOpeName());
                mDelivery.setTime(dataBean.getDistributionTime());
                mDelivery.setState("配送", true);
            } else {
                mDelivery.setNull(("配送"));
            }

            if (dataBean.getHandoverTime() != null) {
                mDeliver.setLabels("交付人：", "交付客户：");
                mDeliver.setValues(dataBean.getHandoverOpeName(), dataBean.getHandoverCustName());
                mDeliver.setTime(dataBean.getHandoverTime());
                mDeliver.setState("交付", true);
            } else {
                mDeliver.setNull(("交付"));
            }

            if (dataBean.getRecycleTime() != null) {
                mRecovery.setLabels("回收人：", "回收客户：");
                // The recycle customer getter is spelled getRecyclecustName, unlike the other
                // getters.
                mRecovery.setValues(dataBean.getRecycleOpeName(), dataBean.getRecyclecustName());
                mRecovery.setTime(dataBean.getRecycleTime());
                mRecovery.setState("回收", true);
            } else {
                mRecovery.setNull(("回收"));
            }
        }
    }
}
