/*
 * Shows a membership purchase screen. initComponents fills a list with two commodity entries
 * written in code, and tapping an entry highlights it and puts its price in the total label. The
 * open-member button shows a notice dialog whose confirm sends an order request, then starts the
 * payment with the server's reply. The request is a Gson-built JSON map sent over Retrofit on a
 * new thread, with the reply handled on the Android main thread.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import app.base.AppConstants;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.ServiceNoticeDialog;
import com.zalviro.cloudapp.mvp.main.adapter.MemberCommodityAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.MemberCommodityInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.WxResultBean;
import com.zalviro.cloudapp.mvp.main.model.http.GasApi;

import app.base.BasePresenter;
import app.listener.ConfirmListener2;
import app.res.listener.OnItemClickListener;
import app.dialog.BaseDialog;
import app.base.RetrofitFactory;
import app.base.ResultSubscriber;
import app.util2.SpanUtil;
import app.pay.wechat.WechatPay;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import rx.schedulers.Schedulers;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.title_right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.member_commodity_rv)
    public RecyclerView mMemberCommodityRv;
    @BindView(R.id.we_chat_pay)
    public TextView mWeChatPay;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.opening_member)
    public Button mOpeningMember;

    @BindView(R.id.total_price_tv)
    public TextView mTotalPriceTv;
    /**
     * Created in initComponents; initData dereferences it, so it must exist before initData runs.
     */
    public MemberCommodityAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.act_pay;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Selects the tapped row and rebuilds the total as a currency sign at 0.58 size followed
        // by the price at full size, e.g. price "1118" shows a small "¥" then "1118".
        adapter.setOnItemClickListener(new OnItemClickListener<MemberCommodityInfoBean>() {
            @Override
            public void onItemClick(int position, MemberCommodityInfoBean commodity) {
                adapter.setSelectedPosition(position);
                SpanUtil.SpanBuilder spanBuilder = SpanUtil.spanBuilder("");
                spanBuilder.setText("¥");
                spanBuilder.setRelativeSize(0.58F);
                spanBuilder.setText(commodity.getPrice());
                spanBuilder.setRelativeSize(1F);
                spanBuilder.into(mTotalPriceTv);
            }
        });
    }

    @OnClick({R.id.left_break_tv, R.id.we_chat_pay, R.id.opening_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.opening_member:
                ServiceNoticeDialog serviceNoticeDialog = new ServiceNoticeDialog(PayActivity.this);
                serviceNoticeDialog.setListener(new ConfirmListener2() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        createWeChatOrder();
                        dialog.dismiss();
                    }
                });
                serviceNoticeDialog.show();
                break;
        }
    }

    /**
     * 创建微信订单
     */
    public final void createWeChatOrder() {
        // Order fields are fixed strings, including the amount, joined by Gson into one JSON
        // object and sent as a text/plain body.
        Map<String, String> map = new HashMap<>();
        map.put("body", "APP账号续费测试");
        map.put("totalFee", "1");
        map.put("tradeType", "APP");
        map.put("outTradeNo", "201912310001");
        map.put("spbillCreateIp", "192.168.1.149");
        map.put("notifyUrl", "http://www.weixin.qq.com/wxpay/pay.php");
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), json);
        // The Retrofit instance targets a host passed through AppConstants.fixedHost rather than
        // the app's usual one.
        RetrofitFactory
                .createRetrofit(AppConstants.fixedHost("http://192.168.1.149:8080"))
                .create(GasApi.class)
                .weChatCreateOrder(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<WxResultBean>() {
                    @Override
                    public void onSuccess(WxResultBean wxResultBean) {
                        WechatPay.startPay(PayActivity.this, "YOUR_WECHAT_APP_ID", wxResultBean);
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRight1Tv.setText("已购买");
        mTitleTv.setText("会员中心");
        mMemberCommodityRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberCommodityAdapter(this);
        MemberCommodityInfoBean infoBean1 = new MemberCommodityInfoBean("黄金会员", "1118", "", "手机APP+PC客户端+开票系统+统计分析", R.mipmap.member_hj);
        MemberCommodityInfoBean infoBean2 = new MemberCommodityInfoBean("黄金会员", "2020", "", "手机APP+PC客户端+开票系统+统计分析+微信商城+营销推广+大屏展示", R.mipmap.member_bj);
        List<MemberCommodityInfoBean> list = new ArrayList<>();
        list.add(infoBean1);
        list.add(infoBean2);
        adapter.setData(list);
        mMemberCommodityRv.setAdapter(adapter);
    }
}
