/*
 * Shows one health declaration that the list screen passes in as a Serializable row.
 * initComponents binds the views, sets the title and copies each row value into its TextView. Null
 * values become an empty string, except the comment, which gets a fixed placeholder. The
 * temperature line is coloured by its level code, and the travel block is shown only when the
 * travel state is 1. There is no presenter; both the back and close controls simply finish the
 * activity.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BasePresenter;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;
import androidx.core.content.ContextCompat;

/**
 * 健康信息录入详情
 */
public class CyneNoDetailsActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.applyName)
    public TextView mApplyName;
    @BindView(R.id.createTime)
    public TextView mCreateTime;
    @BindView(R.id.applyPhone)
    public TextView mApplyPhone;
    @BindView(R.id.applyIdNum)
    public TextView mApplyIdNum;
    @BindView(R.id.address)
    public TextView mAddress;
    @BindView(R.id.temperatureLevelName)
    public TextView mTemperatureLevelName;
    @BindView(R.id.symptomsName)
    public TextView mSymptomsName;
    @BindView(R.id.comment)
    public TextView mComment;
    @BindView(R.id.travelState)
    public TextView mTravelState;
    @BindView(R.id.leaveCityName)
    public TextView mLeaveCityName;
    @BindView(R.id.arrivalCityName)
    public TextView mArrivalCityName;
    @BindView(R.id.arrivalDate)
    public TextView mArrivalDate;
    @BindView(R.id.travelTypeName)
    public TextView mTravelTypeName;
    @BindView(R.id.trips)
    public TextView mTrips;
    @BindView(R.id.isTravel)
    public LinearLayout mIsTravel;

    /**
     * Set once from the launching Intent. If the extra is missing it stays null, and every view
     * keeps its layout text.
     */
    public CyneNoListBean.DataBean.RowsBean selectedRow;


    @Override
    public int getLayoutId() {
        return R.layout.act_health_declaration_details;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: everything shown comes from the Intent, and nothing is loaded here.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Binding must happen before any view below is touched, or those fields are still null.
        ButterKnife.bind(this);
        mTitleTv.setText("申报详情");
        // The extra key must match the one CyneNoListActivity passes to putExtra, or
        // selectedRow stays null.
        selectedRow = (CyneNoListBean.DataBean.RowsBean) getIntent().getSerializableExtra("CyneNoListBean");
        if(selectedRow!=null){
            mApplyName.setText( selectedRow.getApplyName()==null?"":selectedRow.getApplyName());
            mCreateTime.setText(selectedRow.getCreateTime()==null?"":selectedRow.getCreateTime());
            mApplyPhone.setText(selectedRow.getApplyPhone()==null?"":selectedRow.getApplyPhone());
            mApplyIdNum.setText(selectedRow.getApplyIdNum()==null?"":selectedRow.getApplyIdNum());
            mAddress.setText(selectedRow.getAddress()==null?"":selectedRow.getAddress());
            mTemperatureLevelName.setText(selectedRow.getTemperatureLevelName()==null?"":selectedRow.getTemperatureLevelName());
            // Level code 1 gives green text. Every other value, say 2, gives red.
            if(1 == selectedRow.getTemperatureLevelCode()){
                mTemperatureLevelName.setTextColor(ContextCompat.getColor(this, R.color.GREEN_59CF42 ));
            }else{
                mTemperatureLevelName.setTextColor(ContextCompat.getColor(this, R.color.RED_FF1F21 ));
            }
            mSymptomsName.setText(selectedRow.getSymptomsName()==null?"":selectedRow.getSymptomsName());
            // A null comment shows a fixed placeholder instead of the empty string the other
            // fields use.
            mComment.setText(selectedRow.getComment()==null?"未填写":selectedRow.getComment());
            // Travel state 1 shows the travel block and fills its five values. Any other value
            // hides the block and leaves those views unfilled.
            if( 1 == selectedRow.getTravelState()){
                mIsTravel.setVisibility(View.VISIBLE);
                mTravelState.setText("是");
                mLeaveCityName.setText(selectedRow.getLeaveCityName()==null?"":selectedRow.getLeaveCityName());
                mArrivalCityName.setText(selectedRow.getArrivalCityName()==null?"":selectedRow.getArrivalCityName());
                mArrivalDate.setText(selectedRow.getArrivalDate()==null?"":selectedRow.getArrivalDate());
                mTravelTypeName.setText(selectedRow.getTravelTypeName()==null?"":selectedRow.getTravelTypeName());
                mTrips.setText(selectedRow.getTrips()==null?"":selectedRow.getTrips());
            }else{
                mTravelState.setText("否");
                mIsTravel.setVisibility(View.GONE);
            }

        }
    }

    @OnClick({R.id.left_break_tv, R.id.close_btn})
    public void onViewClicked(View view) {
        // Both bound ids call this method. The view argument is ignored, so either control just
        // closes the screen.
        finish();
    }
}
