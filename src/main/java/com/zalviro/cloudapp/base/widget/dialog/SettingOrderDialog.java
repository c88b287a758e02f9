/*
 * Declares a Dialog that holds views for an order summary, three payment choices, a remark field
 * and cancel and save buttons. The fields are filled by SettingOrderDialog_ViewBinding. The five
 * clickable views all report to one onViewClicked method.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalviro.cloudapp.R;

public class SettingOrderDialog extends Dialog {
    /**
     * Along with the other annotated fields, this is assigned by the matching _ViewBinding
     * constructor and nulled again by its unbind.
     */
    @BindView(R.id.content)
    public TextView mContent;
    @BindView(R.id.order_order_no_tv)
    public TextView mOrderOrderNoTv;
    @BindView(R.id.order_customer_name)
    public TextView mOrderCustomerName;
    @BindView(R.id.total_price)
    public TextView mTotalPrice;
    @BindView(R.id.cash)
    public TextView mCash;
    @BindView(R.id.weChat)
    public TextView mWeChat;
    @BindView(R.id.Alipay)
    public TextView mAlipay;
    @BindView(R.id.cancel_tv)
    public Button mCancelTv;
    @BindView(R.id.save_tv)
    public Button mSaveTv;
    @BindView(R.id.remark)
    public EditText mRemark;

    protected SettingOrderDialog() {
        super(null);
    }

    /**
     * The binding class registers a listener on each of these five ids, and every listener calls
     * this method with the tapped view.
     */
    @OnClick({R.id.cash, R.id.weChat, R.id.Alipay, R.id.cancel_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        throw null;
    }
}
