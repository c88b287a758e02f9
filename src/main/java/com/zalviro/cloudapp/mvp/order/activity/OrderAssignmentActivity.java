/*
 * Shows one order, passed in the launching Intent under the key "orderRowsBean", and lets the user
 * assign it to a delivery worker. initComponents binds the views and builds the product chip list.
 * It then fills in the header, remark, appointment time, pay status and bottle list, and loads the
 * org's delivery workers for a picker. WorkerClickListener and WorkerSelectListener write the
 * chosen index back through setDeliverIndexOf. submitOrder reads that index together with the
 * bottle adapter's scanned barcodes and sends the request through the presenter. showResult
 * handles the reply: on success it deletes the order's stored bottle records, posts a list refresh
 * event and closes the page.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import com.orhanobut.logger.Logger;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.order.adapter.BottleShopAdapter;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.util2.FormatUtil;
import app.adapter2.OrderAssignmentAdapter;
import mvp.view.contract.ResultView;
import app.delivery.presenter.ResultPresenter;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单分配页
 */
public class OrderAssignmentActivity extends BaseActivity<ResultPresenter> implements ResultView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.order_order_no_tv)
    public TextView mOrderOrderNoTv;
    @BindView(R.id.order_pay_status)
    public TextView mOrderPayStatus;
    @BindView(R.id.order_create_time_tv)
    public TextView mOrderCreateTimeTv;
    @BindView(R.id.address_icon)
    public ImageView mAddressIcon;
    @BindView(R.id.order_customer_name_tv)
    public TextView mOrderCustomerNameTv;
    @BindView(R.id.customer_phone)
    public TextView mCustomerPhone;
    @BindView(R.id.customer_address)
    public TextView mCustomerAddress;
    @BindView(R.id.remark)
    public TextView mRemark;
    @BindView(R.id.order_info_ll)
    public LinearLayout mOrderInfoLl;

    @BindView(R.id.bottle_info_rv)
    public RecyclerView mBottleInfoRv;


    @BindView(R.id.rv_shopLabel)
    public RecyclerView rvShopLabel;

    @BindView(R.id.submit)
    public TextView mSubmit;
    @BindView(R.id.worker_ll)
    public LinearLayout mWorkerLl;
    @BindView(R.id.worker)
    public TextView mWorker;

    /**
     * Created lazily in loadBottleInfo and kept across reloads. submitOrder reads its
     * scanned-barcode map, so the adapter must exist before submitting, which holds whenever order
     * was non-null at startup.
     */
    public OrderAssignmentAdapter bottleAdapter;
    public BottleShopAdapter shopLabelAdapter;

    public OrderListBean.DataBean.RowsBean order; // 订单

    public List<OrgDeliverTable> deliverList; // 配送员列表
    /**
     * -1 means no worker has been chosen yet. Any other value is an index into deliverList, which
     * matches the picker row because both lists are built in the same order.
     */
    public int selectedDeliverIndex = -1;

    /**
     * Static accessors that WorkerSelectListener uses to read and write selectedDeliverIndex; the
     * setter returns the index it stored.
     */
    public static int getDeliverIndexOf(OrderAssignmentActivity activity) {
        return activity.selectedDeliverIndex;
    }

    public static int setDeliverIndexOf(OrderAssignmentActivity activity, int index) {
        activity.selectedDeliverIndex = index;
        return index;
    }

    public List<OrgDeliverTable> getDeliverList() {
        return deliverList;
    }

    @Override
    public void initComponents() {
        // Binding must run first because every later step reads the bound view fields.
        ButterKnife.bind(this);

        mTitleTv.setText("订单分配");

        Intent intent = getIntent();

        // May be null when the extra is missing. In that case the whole display block is skipped,
        // but the worker picker is still set up.
        order = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra("orderRowsBean");

        // Runs before the order block because it creates shopLabelAdapter, which that block fills
        // with the product list.
        initShopLabelLayout();


        if (order != null) {

            mOrderCustomerNameTv.setText(String.valueOf(order.getCustomerName()));
            mCustomerPhone.setText(order.getRecPhone());

            //展示地址信息
            mCustomerAddress.setText(order.getCustAddr());

            List<OrderListBean.DataBean.RowsBean.RemarksBean> remarksBeans = order.getRemarks();
            // Only the first remark is shown. The view is hidden when the list is null or empty,
            // or when that first remark has no content.
            if (remarksBeans != null && remarksBeans.size() > 0) {
                OrderListBean.DataBean.RowsBean.RemarksBean remarksBean = remarksBeans.get(0);
                if (remarksBean.getOptContent() != null) {
                    mRemark.setVisibility(View.VISIBLE);
                    mRemark.setText(String.valueOf("备注:" + remarksBean.getOptContent()));
                } else {
                    mRemark.setVisibility(View.GONE);
                }
            } else {
                mRemark.setVisibility(View.GONE);
            }

            //展示预约时间，没有预约时间则隐藏
            StringBuilder createTime = new StringBuilder();
            // The start time is cut from its sixth character on and the end time from its twelfth,
            // giving "<start tail> ~ <end tail>". With only a start time the text ends in " ~ ",
            // and with neither time the view is hidden.
            if (!TextUtils.isEmpty(order.getAppointmentStartTime())) {
                createTime.append(order.getAppointmentStartTime().substring(5));
                createTime.append(" ~ ");
            }
            if (!TextUtils.isEmpty(order.getAppointmentEndTime())) {
                createTime.append(order.getAppointmentEndTime().substring(11, order.getAppointmentEndTime().length()));
            }


            if (createTime.length() <= 0) {
                mOrderCreateTimeTv.setVisibility(View.GONE);
            } else {
                mOrderCreateTimeTv.setVisibility(View.VISIBLE);
                mOrderCreateTimeTv.setText(createTime.toString());
            }

            mBottleInfoRv.setLayoutManager(new LinearLayoutManager(this));

            //展示订单编号及下单时间
            String orderNo = String.valueOf(order.getOrderCode() == null ? "" : order.getOrderCode())
                    + "<br><font color='#999999'><small><small>"
                    + (order.getPlaceOrderTime() != null ? order.getPlaceOrderTime() : "")
                    + "</small></small></font>";
            // Html.fromHtml renders the order code on the first line and the order time below it
            // in smaller grey text; a null code or time becomes an empty string.
            mOrderOrderNoTv.setText(Html.fromHtml(orderNo));

            //展示订单来源：1:pc订单 2:微信订单 3:门店订单 其他:app订单
            if ("2".equalsIgnoreCase(order.getOrderSource())) {
                setOrderSourceIcon(R.mipmap.order_source_wechat);
            } else if ("1".equalsIgnoreCase(order.getOrderSource())) {
                setOrderSourceIcon(R.mipmap.order_source_pc);
            } else if ("3".equalsIgnoreCase(order.getOrderSource())) {
                setOrderSourceIcon(R.mipmap.order_source_store);
            } else {
                setOrderSourceIcon(R.mipmap.order_source_app);
            }

            // The same product list feeds both the chip row here and, after filtering, the bottle
            // list built in loadBottleInfo.
            List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> orderProductInfoVoBeanList = order.getOrderProductInfoVos();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < orderProductInfoVoBeanList.size(); i++) {

                OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean info = orderProductInfoVoBeanList.get(i);
                stringBuilder.append(info.getName());
                stringBuilder.append("-");
                stringBuilder.append(info.getAttributes());
                stringBuilder.append("*");
                stringBuilder.append(info.getQuantity());
                stringBuilder.append(",");
            }
            stringBuilder.substring(0, stringBuilder.length() - 1);
            shopLabelAdapter.setData(orderProductInfoVoBeanList);

            loadBottleInfo();
            //判断，如果有微信支付单号，即微信支付
            String wxPayOrderCode, totalFee;
            // A null total fee shows "¥ 0.00"; any other fee goes through FormatUtil.formatMoney.
            // The bracketed label is the WeChat-pay text when a WeChat pay order code exists and
            // the raw pay status otherwise, giving for example "¥ 0.00(微信支付)".
            totalFee = order.getTotalFee() == null ? "¥ 0.00" : ("¥ " + FormatUtil.formatMoney(order.getTotalFee()));
            wxPayOrderCode = order.getWxPayOrderCode() != null ? "微信支付" : order.getPayStatus();

            OrderListBean.DataBean.RowsBean.CurrentStatusBean currentStatusBean = order.getCurrentStatus();
            // Pay text and colour are set only when the order has a current status. Completed
            // orders are green and cancelled orders orange whatever their payment; any other
            // status is green only when the pay status equals the paid label.
            if (currentStatusBean != null) {
                String orderStatus = currentStatusBean.getStatusName();

                if ("已完成".equalsIgnoreCase(orderStatus)) {
                    mOrderPayStatus.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.GREEN_40BC08));
                } else if ("已取消".equalsIgnoreCase(orderStatus)) {
                    mOrderPayStatus.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.orange_F45C0A));
                } else {
                    if ("已支付".equalsIgnoreCase(order.getPayStatus())) {
                        mOrderPayStatus.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.GREEN_40BC08));
                    } else
                        mOrderPayStatus.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.orange_F45C0A));
                }

                mOrderPayStatus.setText(String.valueOf(totalFee + "(" + wxPayOrderCode + ")"));
            }
        }
        // Runs even when order is null, so deliverList is always loaded once initComponents
        // finishes.
        initWorkerPicker();

    }

    /**
     * Lays out the product chips at most five per row. Positions 5 and 11 are also reported as row
     * breaks, and every item gets the same gravity value from the resolver.
     */
    public final void initShopLabelLayout() {
        final ChipsLayoutManager.Builder chipsLayoutBuilder = ChipsLayoutManager.newBuilder(this);
        chipsLayoutBuilder.setChildGravity(48);
        chipsLayoutBuilder.setScrollingEnabled(true);
        chipsLayoutBuilder.setMaxViewsInRow(5);
        chipsLayoutBuilder.setGravityResolver(new IChildGravityResolver() {
            @Override
            public int getItemGravity(int position) {

                return 17;

            }
        });

        chipsLayoutBuilder.setRowBreaker(new IRowBreaker() {
            @Override
            public boolean isItemBreakRow(int position) {
                if (position == 11 || position == 5) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        chipsLayoutBuilder.setOrientation(1);
        // setRowStrategy returns a separate StrategyBuilder, so withLastRow and build are called
        // on that object rather than on the original builder.
        final ChipsLayoutManager.StrategyBuilder builderFinal = chipsLayoutBuilder.setRowStrategy(1);
        builderFinal.withLastRow(true);
        //构建chipsLayoutManager
        final ChipsLayoutManager chipsLayoutManager = builderFinal.build();
        //设置layoutManager
        rvShopLabel.setLayoutManager(chipsLayoutManager);
        //设置Adapter
        shopLabelAdapter = new BottleShopAdapter(this);
        rvShopLabel.setAdapter(shopLabelAdapter);
    }

    public final void initWorkerPicker() {
        // Loads every delivery worker stored for the current org code. Names are copied in the
        // same order, so a picker row index maps straight back into deliverList.
        deliverList = OrgDeliverDaoOpen.queryOrgAllDeliver(OrgSession.getOrgCode());
        List<String> workers = new ArrayList<>();
        for (int i = 0; i < deliverList.size(); i++) {
            workers.add(deliverList.get(i).getDeliverName());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.view_textview, workers);
        // Tapping the worker row opens the name picker; the selection flows back through
        // WorkerSelectListener.
        mWorkerLl.setOnClickListener(new WorkerClickListener(this, workers));
    }

    /**
     * 设置订单图标
     *
     * @param orderSourceResId 图标资源id
     */
    public final void setOrderSourceIcon(int orderSourceResId) {
        // setCompoundDrawables draws the drawable inside its own bounds, which start empty. They
        // are set here to its minimum size so the icon actually shows.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this, orderSourceResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mOrderOrderNoTv.setCompoundDrawables(drawable, null, null, null);
    }

    public OrderListBean.DataBean.RowsBean getOrder() {
        return order;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_assignment;
    }

    @Override
    public ResultPresenter createPresenter() {
        // Creates the presenter only once; repeated calls return the same instance.
        if (null == presenter) {
            presenter = new ResultPresenter();
        }
        return presenter;
    }


    /**
     * Any returning result, whatever its request or result code, rebuilds the bottle list from
     * order. The rebuild is skipped when there is no order, because loadBottleInfo needs one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (order != null) {
            loadBottleInfo();
        }
    }


    /**
     * Requires a non-null order. Keeps only products whose flag is "0" or "1", compared ignoring
     * case, and hands them to the adapter, replacing its previous data. Products with any other
     * flag, including null, are left out.
     */
    public final void loadBottleInfo() {
        List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> productInfoVo =
                order.getOrderProductInfoVos();

        List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> listData = new ArrayList<>();

        listData.clear();
        for (int i = 0; i < productInfoVo.size(); i++) {

            OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean bean = productInfoVo.get(i);
            if ("0".equalsIgnoreCase(bean.getProductFlag())) {
                listData.add(bean);
            } else if ("1".equalsIgnoreCase(bean.getProductFlag())) {
                listData.add(bean);
            }
        }

        // The adapter is reused across reloads, so the same instance stays attached for
        // submitOrder to read.
        if (null == bottleAdapter) {
            bottleAdapter = new OrderAssignmentAdapter(this);
        }


        bottleAdapter.setData(listData);
        mBottleInfoRv.setAdapter(bottleAdapter);

    }

    public int getSelectedDeliverIndex() {
        return selectedDeliverIndex;
    }


    /**
     * Back finishes the page and submit calls submitOrder; the phone view is wired to this handler
     * but its branch is empty.
     */
    @OnClick({R.id.left_break_tv, R.id.customer_phone, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:

                finish();
                break;
            case R.id.customer_phone:
                break;
            case R.id.submit:
                submitOrder();
                break;
            default:
        }
    }

    /**
     * Checks its preconditions in order. A worker must be chosen, otherwise a toast is shown; the
     * order and its current status must exist, otherwise the method returns silently.
     */
    public final void submitOrder() {
        if (-1 == selectedDeliverIndex) {
            showToast("请选择配送员");
            return;
        }
        if (null == order || null == order.getCurrentStatus()) {
            return;
        }

        // Keys are spec codes. Each inner map goes from a bottle barcode to its QR code value, as
        // the loop below uses them.
        Map<String, HashMap<String, String>> itemIdMap = bottleAdapter.getStandardInfoMap();

        Set<String> set = itemIdMap.keySet();

        StringBuilder params = new StringBuilder();

        // Each bottle adds "spec@barcode@qr#", and a barcode containing "*HZH*" is left out,
        // giving "spec@@qr#". For example, spec "15" with A1→Q1 and B2→Q2 builds
        // "15@A1@Q1#15@B2@Q2#", which is sent without the final "#".
        for (String key : set) {
            HashMap<String, String> hashMap = itemIdMap.get(key);
            Set<String> valueSet = hashMap.keySet();
            //该规格未添加气瓶
            if (valueSet.isEmpty()) {
                // A spec with no bottles blocks submission only when the session's
                // isScanDispatchNotOne flag is set; otherwise that spec is simply skipped.
                if (OrgSession.isScanDispatchNotOne()) {
                    //展示提示
                    showToast("请添加" + key + "kg规格气瓶");
                    return;
                }
            } else {
                for (String valueKey : valueSet) {
                    params.append(key);//规格编号
                    params.append("@");//字段之间以@分隔

                    String qrCodeValue = hashMap.get(valueKey);

                    //包含*HZH*标记的条码不提交
                    if (!valueKey.contains("*HZH*")) {
                        params.append(valueKey);//气瓶条码
                    }
                    params.append("@");
                    params.append(qrCodeValue);
                    params.append("#");//气瓶之间以#分隔
                }
            }
        }
        if (params.length() > 0)
            Logger.d("提交的气瓶参数" + params.substring(0, params.length() - 1));
        Map<String, String> orderParams = new HashMap<>();
        List<Map<String, String>> listParams = new ArrayList<>();
        // The order is sent as a one-element JSON array, built by Gson from the current status
        // codes and the order id.
        Map<String, String> jsonParamsMap = new HashMap<>();
        jsonParamsMap.put("orderTypeCode", String.valueOf(order.getCurrentStatus().getOrderTypeCode()));
        //设置订单状态码
        jsonParamsMap.put("statusCode", String.valueOf(order.getCurrentStatus().getStatusCode()));
        //设置订单流转id
        jsonParamsMap.put("statusChangeId", String.valueOf(order.getCurrentStatus().getStatusChangeId()));
        //设置订单id
        jsonParamsMap.put("orderId", String.valueOf(order.getId()));
        listParams.add(jsonParamsMap);

        orderParams.put("jsonArr", new Gson().toJson(listParams));
        // The worker code and type come from the deliverList entry at the picker's index, since
        // both lists share the same order.
        orderParams.put("delworkercode", deliverList.get(selectedDeliverIndex).getUserCode());//配送员代码
        //配送员类型
        orderParams.put("dwtypecode", deliverList.get(selectedDeliverIndex).getTypeCode());//配送员类型
        orderParams.put("deliverName", mWorker.getText().toString().trim());//配送员名称

        //订单分配标志
        orderParams.put("optCode", "3");
        // Logged before bottleCodes is added, so this log line never includes the bottle string.
        Logger.d("批量订单确认参数提交" + new Gson().toJson(orderParams));
        //没有气瓶参数时不传bottleCodes
        if (params.length() > 0) {
            orderParams.put("bottleCodes", params.substring(0, params.length() - 1));
        }
        // showLoading follows the request, and showResult dismisses it when the reply arrives.
        presenter.loadResult(orderParams);
        showLoading("");
    }

    @Override
    public void showResult(ApiResult bean) {
        dismissLoading();
        if (!TextUtils.isEmpty(bean.getMsg())) showToast(bean.getMsg());
        if (bean.isSuccess()) {
            //清空数据库的气瓶记录
            GasBottleDaoOpen.deleteOrderId(order != null ? order.getId() : "00000");
            //通知刷新订单列表并关闭页面
            RxBus.getInstance().post("refreshOrderList", "");
            finish();
        }
    }


}
