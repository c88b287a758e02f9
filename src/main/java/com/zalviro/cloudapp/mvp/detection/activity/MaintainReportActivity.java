/*
 * Shows one maintenance report screen, either for creating a new report or for editing an existing
 * one. initComponents reads the ids and the customer card from the launching Intent, and initView
 * picks the path: fill from the card, or ask the presenter for the saved report. The presenter
 * answers through showMaintainReport and showMaintainSaveResult. Taps on the reason and result
 * rows keep the visible selection and the numeric codes in step. The address comes from the
 * customer data or from the map picker. submitReport checks customer, address and description
 * before handing every field to the presenter.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainReportDetailBean;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.base.ApiResult;
import app.base.RxBus;
import app.detection.presenter.MaintainReportPresenter;
import app.detection.view.MaintainReportView;

import java.util.List;

/**
 * Acts as the view half of the presenter pair, so presenter calls come back on the show*
 * callbacks, usually after showLoading was called.
 */
public class MaintainReportActivity extends BaseActivity<MaintainReportPresenter> implements MaintainReportView {
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    @BindView(R.id.tvCustomerPhone)
    public TextView tvCustomerPhone;
    @BindView(R.id.tvCustomerAddress)
    public TextView tvCustomerAddress;
    @BindView(R.id.tvResultFix)
    public TextView tvResultFix;
    @BindView(R.id.tvResultUnFix)
    public TextView tvResultUnFix;
    @BindView(R.id.tvResultSuggest)
    public TextView tvResultSuggest;
    @BindView(R.id.etHandSuggest)
    public EditText etHandSuggest;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.tvReasonLeak)
    public TextView tvReasonLeak;
    @BindView(R.id.tvReasonMaintain)
    public TextView tvReasonMaintain;
    @BindView(R.id.tvReasonOther)
    public TextView tvReasonOther;


    /**
     * Stays 0 until a reason is chosen or loaded, and 0 is then sent as "0".
     */
    public int reasonType; //问题类型 3-泄露  5-维修 6-其他
    /**
     * Set by the result buttons (3, 4, 5) or by dealResult from a loaded report, and left at 0
     * otherwise.
     */
    public int resultType; //处理结果 3-修复 4-不修复 5-建议
    /**
     * An empty value marks a new report; a non-empty one makes initView load it and makes
     * submitReport keep the loaded customer ids.
     */
    public String reportId; //工单ID
    public String customerId; //用户ID
    public String customerAddressId;//地址id
    public String address;//地址
    public String suggestion;//意见建议
    public UserCardInfoBean userCardInfo;

    @Override
    public void initView() {
        // Relies on initComponents having already filled reportId from the Intent.
        if (TextUtils.isEmpty(reportId)) {
            fillCustomerInfo();
        } else {
            showLoading("加载中");
            presenter.loadMaintainDetail(reportId);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        titleTv.setText("工单上报");
        // Each extra may be absent, leaving the field null, and TextUtils.isEmpty treats that as a
        // new report.
        reportId = getIntent().getStringExtra("iMfid");
        customerId = getIntent().getStringExtra("ciid");
        customerAddressId = getIntent().getStringExtra("caid");
        // Read for new reports both here and in submitReport, where customer and default address
        // ids are taken from it.
        userCardInfo = (UserCardInfoBean) getIntent().getSerializableExtra("dataBean");
    }

    @Override
    public void showMaintainReport(MaintainReportDetailBean result) {
        dismissLoading();
        if (result.isSuccess()) {
            List<MaintainReportDetailBean.DataBean.RowsBean> rows = result.getData().getRows();
            // Only the first row is used.
            MaintainReportDetailBean.DataBean.RowsBean rowsBean = rows.get(0);
            customerId = rowsBean.getCustomerId();
            customerAddressId = rowsBean.getCustomerAddressId();
            reportId = rowsBean.getId();
            address = rowsBean.getAddressDetail();
            if (rowsBean.getTypeList() != null) {
                List<MaintainReportDetailBean.DataBean.RowsBean.TypeListBean> typeList = rowsBean.getTypeList();
                // When several type codes match, the last match in the list wins: codes ["5", "3"]
                // give reasonType 3.
                for (int i = 0; i < typeList.size(); i++) {
                    //只有3,5,6当前的三种类型
                    if (typeList.get(i).getTypeCode().equals("3") || typeList.get(i).getTypeCode().equals("5") || typeList.get(i).getTypeCode().equals("6")) {
                        reasonType = Integer.valueOf(typeList.get(i).getTypeCode());
                    }

                }
            }
            resultType = rowsBean.getDealResult();
            suggestion = rowsBean.getRemark();

            // Values other than 3, 5 or 6 (including the default 0) leave all three reason buttons
            // unselected.
            switch (reasonType) {
                case 3:
                    selectReason(tvReasonLeak);
                    break;
                case 5:
                    selectReason(tvReasonMaintain);
                    break;
                case 6:
                    selectReason(tvReasonOther);
                    break;
            }
            // Same rule for results: anything but 3, 4 or 5 selects nothing.
            switch (resultType) {
                case 3:
                    selectResult(tvResultFix);
                    break;
                case 4:
                    selectResult(tvResultUnFix);
                    break;
                case 5:
                    selectResult(tvResultSuggest);
                    break;
            }

            tvCustomerName.setText(rowsBean.getCustomerName());
            tvCustomerPhone.setText(rowsBean.getDealManPhone());
            tvCustomerAddress.setText(address);
            etHandSuggest.setText(suggestion);

        } else {
            // Falls back to a generic failure text when the server message is empty, then closes
            // the screen.
            if (TextUtils.isEmpty(result.getMsg())) {
                showToast("加载失败");
            } else {
                showToast(result.getMsg());
            }
            finish();
        }
    }


    @Override
    public void showMaintainSaveResult(ApiResult result) {
        dismissLoading();
        // On success the screen closes first and then a "data_fresh" / "refresh" event goes out on
        // RxBus for other screens to reload. On failure the screen stays open so the user can
        // retry.
        if (result.isSuccess()) {
            showToast("提交成功");
            finish();
            RxBus.getInstance().post("data_fresh", "refresh");
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_maintain_report;
    }


    @Override
    public MaintainReportPresenter createPresenter() {
        return new MaintainReportPresenter();
    }


    //打开地图点击事件
    public void openMapPicker() {
        Intent intent = new Intent(this, MapViewActivity.class);
        // Request code 100 is the one onActivityResult checks to read the chosen place.
        intent.putExtra("canMove", false);
        startActivityForResult(intent, 100);
    }

    //填充客户的基本数据信息
    public void fillCustomerInfo() {
        tvCustomerName.setText(userCardInfo.getData().getCustomerName());
        // The phone is cleared for new reports because the card data supplies no phone here.
        tvCustomerPhone.setText("");
        tvCustomerAddress.setText(userCardInfo.getData().getDefaultAddress());
        // Reads the text back from the view so that a null or blank default address ends up as an
        // empty string.
        address = tvCustomerAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            // The placeholder is shown only in the view; address stays empty, which makes a tap on
            // the address open the map picker.
            tvCustomerAddress.setText("点击选择定位地址");
        }
    }

    /**
     * Keeps exactly one reason button selected by clearing all three before selecting the given
     * one; the caller sets reasonType separately.
     */
    public final void selectReason(TextView textView) {
        tvReasonLeak.setSelected(false);
        tvReasonMaintain.setSelected(false);
        tvReasonOther.setSelected(false);
        textView.setSelected(true);
    }

    /**
     * Same single-selection rule for the three result buttons; resultType is set by the caller.
     */
    public final void selectResult(TextView textView) {
        tvResultFix.setSelected(false);
        tvResultSuggest.setSelected(false);
        tvResultUnFix.setSelected(false);
        textView.setSelected(true);
    }

    public final void submitReport() {
        // Values are re-read from the views at submit time, so edits and map picks both count.
        suggestion = etHandSuggest.getText().toString().trim();
        address = tvCustomerAddress.getText().toString().trim();
        // 占位提示文字不是地址
        if ("点击选择定位地址".equals(address)) {
            address = "";
        }
        //如果是新的提交需要传入新的数据
        if (TextUtils.isEmpty(reportId)) {
            customerId = userCardInfo.getData().getCustomerId();
            customerAddressId = userCardInfo.getData().getDefaultAddressId();
        }
        // Checks run in order customer, address, description, and the first failure shows a toast
        // and stops the submit.
        if (TextUtils.isEmpty(customerId)) {
            showToast("客户不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(suggestion)) {
            showToast("请填写维修描述");
            return;
        }
        showLoading("提交中");
        // Codes travel as strings made by concatenation, e.g. reasonType 5 becomes "5".
        presenter.submitMaintainResult(customerId, customerAddressId, reportId, address, reasonType + "", resultType + "", suggestion);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker typically returns no Intent, so nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
            LatLng latLng = poiInfo.getLocation();
            // The local address shadows the field, hence the explicit this.address below.
            String address = poiInfo.address;
            String lon = String.valueOf(latLng.longitude);
            String lat = String.valueOf(latLng.latitude);

            this.address = address;
            tvCustomerAddress.setText(address);
        }
    }

    @OnClick({R.id.left_break_tv, R.id.tvCustomerAddress, R.id.tvSubmit, R.id.tvResultFix, R.id.tvResultUnFix, R.id.tvResultSuggest, R.id.tvReasonLeak, R.id.tvReasonMaintain, R.id.tvReasonOther})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.tvCustomerAddress:
                // The map opens only while no address is known; once an address is set, further
                // taps on it do nothing.
                if (TextUtils.isEmpty(address)) {
                    openMapPicker();
                }
                break;
            case R.id.tvSubmit:
                submitReport();
                break;
            case R.id.tvResultFix:
                selectResult(tvResultFix);
                // Each button pairs a visual selection with its code: Fix 3, UnFix 4, Suggest 5,
                // and below Leak 3, Maintain 5, Other 6.
                resultType = 3;
                break;
            case R.id.tvResultUnFix:
                selectResult(tvResultUnFix);
                resultType = 4;
                break;
            case R.id.tvResultSuggest:
                selectResult(tvResultSuggest);
                resultType = 5;
                break;
            case R.id.tvReasonLeak:
                selectReason(tvReasonLeak);
                reasonType = 3;
                break;
            case R.id.tvReasonMaintain:
                selectReason(tvReasonMaintain);
                reasonType = 5;
                break;
            case R.id.tvReasonOther:
                selectReason(tvReasonOther);
                reasonType = 6;
                break;
        }
    }

}
