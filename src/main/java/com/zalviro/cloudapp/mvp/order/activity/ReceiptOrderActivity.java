/*
 * Shows a delivery order passed in the intent and lets the user confirm or cancel its receipt.
 * initView reads the order and then builds the parts of the screen in a fixed order: the product
 * label list, the header fields with a preselected payment type, the spec rows filled with the
 * order's heavy bottle numbers, and the editable empty-bottle list. Later steps rely on adapters
 * that earlier steps create. Pay-type taps update payType. The confirm button validates the spec
 * rows and asks for confirmation through a shared dialog. submitReceipt then packs the order
 * status and bottle lists into a parameter map for the presenter, whose answer comes back through
 * showDeliveryResult.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import com.orhanobut.logger.Logger;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.adapter.BottleShopAdapter;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.order.model.ReceiptAdapterBean;
import com.zalviro.cloudapp.mvp.order.model.TableRowBean;

import app.base.ApiResult;
import app.base.RxBus;
import app.util2.FormatUtil;
import app.adapter2.SpecBottleAdapter;
import app.adapter2.TableRowAdapter;
import app.delivery.presenter.ReceiptPresenter;
import mvp.view.contract.DeliveryResultView;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.util.PhoneUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiptOrderActivity extends BaseActivity<ReceiptPresenter> implements DeliveryResultView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.customer_name_tv)
    public TextView mCustomerNameTv;
    @BindView(R.id.order_num_tv)
    public TextView mOrderNoTv;
    @BindView(R.id.address_tv)
    public TextView mAddressTv;
    @BindView(R.id.order_fee_tv)
    public TextView mOrderFeeTv;
    @BindView(R.id.order_pay_status_tv)
    public TextView mOrderPayStatus;
    @BindView(R.id.recovery_title)
    public TextView mRecoveryTitle;
    @BindView(R.id.bottle_info_rl)
    public RecyclerView mBottleInfoRl;
    @BindView(R.id.add_child)
    public ImageView mAddChild;
    @BindView(R.id.bottle_info_ll)
    public RecyclerView mBottleInfoLl;
    @BindView(R.id.cash)
    public TextView mCash;
    @BindView(R.id.weChat)
    public TextView mWeChat;
    @BindView(R.id.Alipay)
    public TextView mAlipay;
    @BindView(R.id.remark)
    public EditText mRemark;
    @BindView(R.id.shop_label_rv)
    public RecyclerView mShopLabelRv;
    @BindView(R.id.item_label_tv)
    public TextView mItemLabelTv;
    @BindView(R.id.divider_line1)
    public View mDividerLine1;

    /**
     * Created on first use in showPayConfirm and reused after that; its confirm listener is
     * replaced on each call.
     */
    public ConfirmDialog payConfirmDialog;
    /**
     * Read from the intent extra in initView. Nearly every other method dereferences it, so it
     * must be set first.
     */
    public OrderListBean.DataBean.RowsBean orderRow;
    /**
     * Holds the trimmed text of the last selected pay view, and submitReceipt maps it to a code.
     * fillOrderInfo sets it during initView.
     */
    public String payType;
    public BottleShopAdapter shopAdapter;
    public TableRowAdapter bottleInfoAdapter;
    public SpecBottleAdapter specAdapter;
    public List<TableRowBean> bottleRows = new ArrayList<>();//空瓶
    /**
     * Filled by buildSpecRows with one row per unit of each flagged product. These are the same
     * objects held in the spec adapter's row lists.
     */
    public List<TableRowBean> heavyBottleRows = new ArrayList<>();//重瓶

    /**
     * Receives the presenter's answer to loadReceipts, and the message is shown in both cases. On
     * success it posts the "refreshOrderList" event on RxBus and closes the screen. On failure the
     * screen stays open for another try.
     */
    @Override
    public void showDeliveryResult(ApiResult result) {
        dismissLoading();
        if (result.isSuccess()) {
            showToast(result.getMsg());
            RxBus.getInstance().post("refreshOrderList", "");
            finish();
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Runs from the add-child click and needs the bottleInfoAdapter created in initBottleInfoList.
     * The new row has no bottle number, so submitReceipt skips it until one is entered.
     */
    public final void addBottleRow() {
        TableRowBean bean = new TableRowBean();
        bean.setHeavyBottles(false);
        bottleRows.add(bean);
        bottleInfoAdapter.addItem(bean);
        bottleInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 构建规格行到规格重瓶列表
     */
    public void buildSpecRows() {
        // If the order has no product list, the spec adapter receives no data at all.
        List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> productList = orderRow.getOrderProductInfoVos();
        if (productList != null) {
            List<ReceiptAdapterBean> list = new ArrayList<>();
            for (int i = 0; i < productList.size(); i++) {//获取订单商品列表
                OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean product = productList.get(i);
                String productDesc = product.getName() + "-" + product.getAttributes() + "*" + product.getQuantity() + ",";
                // Only products whose flag is "1" get spec rows. Other products are skipped here
                // but still appear in the label list built by fillOrderInfo.
                if ("1".equalsIgnoreCase(product.getProductFlag())) {
                    ReceiptAdapterBean receiptAdapterBean = new ReceiptAdapterBean();
                    receiptAdapterBean.setSpecTv(product.getName() + "-" + product.getAttributes());
                    receiptAdapterBean.setSpecCode(product.getAttributeCodes());
                    List<TableRowBean> rowList = new ArrayList<>();
                    // Creates one blank row per unit, so a quantity of "3" gives three rows. A
                    // non-numeric quantity makes parseInt throw, and initView fails.
                    for (int n = 0; n < Integer.parseInt(product.getQuantity()); n++) {//生成规格行列表
                        TableRowBean tableRowBean = new TableRowBean();
                        tableRowBean.setStandardCode(product.getAttributeCodes());
                        tableRowBean.setStandardName(product.getName());
                        heavyBottleRows.add(tableRowBean);
                        rowList.add(tableRowBean);
                    }
                    receiptAdapterBean.setRowBean(rowList);
                    list.add(receiptAdapterBean);
                }
            }
            // Each heavy bottle fills the first still-empty row of every spec whose code equals
            // its standard code. For example, spec A with 2 rows and bottles X, Y and Z all coded
            // A gives rows X and Y; Z finds no empty row and is dropped. Bottles that match no
            // spec are ignored.
            List<OrderListBean.DataBean.HeavyBottleListBean> heavyBottleList = orderRow.getHeavyBottleList();//获取订单重瓶列表
            //规格名称填充重瓶号码
            if (heavyBottleList != null) {
                for (int i = 0; i < list.size(); i++) {//获取规格列表
                    ReceiptAdapterBean tableRowBean = list.get(i);
                    for (int j = 0; j < heavyBottleList.size(); j++) {//获取重瓶列表
                        OrderListBean.DataBean.HeavyBottleListBean bean = heavyBottleList.get(j);
                        if (tableRowBean.getSpecCode().equals(bean.getStandardCode())) {
                            List<TableRowBean> rowList = tableRowBean.getRowBean();
                            for (int n = 0; n < rowList.size(); n++) {
                                TableRowBean rowBean = rowList.get(n);
                                if (TextUtils.isEmpty(rowBean.getBottleNo())) {
                                    rowBean.setBottleNo(bean.getBottleNo());
                                    // Stops after one row so that each bottle fills a single row
                                    // of this spec.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            specAdapter.setData(list);
        }
    }

    @Override
    public void initComponents() {
        // Populates the @BindView fields and wires the @OnClick methods of this class.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_receipt_order1;
    }

    @Override
    public void initView() {
        // specAdapter must exist before buildSpecRows fills it.
        mBottleInfoRl.setLayoutManager(new LinearLayoutManager(this));
        specAdapter = new SpecBottleAdapter(this);
        mBottleInfoRl.setAdapter(specAdapter);

        // getCurrentStatus is dereferenced right away, so the extra must carry an order with a
        // status.
        orderRow = (OrderListBean.DataBean.RowsBean) getIntent().getSerializableExtra("orderRowsBean");
        String statusName = orderRow.getCurrentStatus().getStatusCode();
        // Status code "4" picks one title, and every other code picks the other.
        if ("4".equalsIgnoreCase(statusName)) {
            mTitleTv.setText("结单确认");
        } else {
            mTitleTv.setText("回单确认");
        }

        // The order of these calls matters. fillOrderInfo uses the shopAdapter made by
        // initShopLabelList. buildSpecRows needs the specAdapter created above. initBottleInfoList
        // comes last and creates the bottleInfoAdapter used by later clicks and by submit.
        initShopLabelList();

        fillOrderInfo();

        buildSpecRows();

        initBottleInfoList();
    }

    @Override
    public ReceiptPresenter createPresenter() {
        // Reuses an existing presenter instead of creating a new one.
        if (presenter == null) {
            presenter = new ReceiptPresenter();
        }
        return presenter;
    }

    public List<TableRowBean> getBottleRows() {
        return bottleRows;
    }

    /**
     * Lays out the product labels as chips, with at most five per row. The row breaker forces a
     * break at positions 5 and 11.
     */
    public final void initShopLabelList() {
        ChipsLayoutManager.Builder builder = ChipsLayoutManager.newBuilder(this);
        builder.setChildGravity(48);
        builder.setScrollingEnabled(true);
        builder.setMaxViewsInRow(5);
        builder.setGravityResolver(new IChildGravityResolver() {
            @Override
            public int getItemGravity(int position) {
                return 17;
            }
        });
        builder.setRowBreaker(new IRowBreaker() {
            @Override
            public boolean isItemBreakRow(int position) {
                return position == 11 || position == 5;
            }
        });
        builder.setOrientation(1);
        ChipsLayoutManager.StrategyBuilder f = builder.setRowStrategy(1);
        f.withLastRow(true);
        ChipsLayoutManager manager = f.build();
        mShopLabelRv.setLayoutManager(manager);
        shopAdapter = new BottleShopAdapter(this);
        mShopLabelRv.setAdapter(shopAdapter);
    }

    @OnClick
    public void onViewClicked() {
        finish();
    }

    /**
     * 拼接提交的参数
     */
    public final void submitReceipt() {
        Map<String, String> parasMap = new HashMap<>();
        List<Map<String, String>> orderList = new ArrayList<>();
        Map<String, String> orderStatus = new HashMap<>();

        // jsonArr carries a one-element list with the order id, order type and current status
        // change.
        orderStatus.put("orderId", orderRow.getId());
        orderStatus.put("orderTypeCode", orderRow.getOrderTypeCode());
        orderStatus.put("statusChangeId", orderRow.getCurrentStatus().getStatusChangeId());
        orderStatus.put("statusCode", orderRow.getCurrentStatus().getStatusCode());
        orderList.add(orderStatus);

        // Only spec rows that have a bottle number are sent. showPayConfirm already refuses a
        // submit while any spec row is empty.
        List<Map<String, String>> bottleList1 = new ArrayList<>();
        List<ReceiptAdapterBean> specList = specAdapter.getData();
        for (int i = 0; i < specList.size(); i++) {
            List<TableRowBean> rowList = specList.get(i).getRowBean();
            for (int j = 0; j < rowList.size(); j++) {
                Map<String, String> bottleMap = new HashMap<>();
                TableRowBean tableBottleRowBean = rowList.get(j);
                if (!TextUtils.isEmpty(tableBottleRowBean.getBottleNo())) {
                    bottleMap.put("standardValues", tableBottleRowBean.getStandardCode());
                    bottleMap.put("bottleCode", tableBottleRowBean.getBottleNo());
                    bottleList1.add(bottleMap);
                }
            }
        }

        // Empty-bottle rows are read from the adapter, including rows the user added, and blank
        // ones are skipped.
        List<TableRowBean> bottleInfoList = bottleInfoAdapter.getData();
        List<Map<String, String>> bottleList2 = new ArrayList<>();
        for (TableRowBean child : bottleInfoList) {
            if (!TextUtils.isEmpty(child.getBottleNo())) {
                Map<String, String> bottle = new HashMap<>();
                bottle.put("standardValues", child.getStandardCode());
                bottle.put("bottleCode", child.getBottleNo());
                bottleList2.add(bottle);
            }
        }

        // Each list is sent as a JSON string, so nested data travels inside a flat string map.
        parasMap.put("jsonArr", new Gson().toJson(orderList));
        parasMap.put("heavyBottles", new Gson().toJson(bottleList1));
        parasMap.put("bottleArray", new Gson().toJson(bottleList2));
        parasMap.put("tableName", "cl_recycleinfo");
        parasMap.put("orderId", orderRow.getId());
        parasMap.put("optCode", "5");
        // Two labels map to "1" and one maps to "2". Any other text adds no payType key.
        switch (payType) {
            case "微信":
            case "支付宝":
                parasMap.put("payType", "1");
                break;
            case "现金":
                parasMap.put("payType", "2");
                break;
        }
        // A blank remark is sent as the placeholder "无" rather than as an empty string.
        if (TextUtils.isEmpty(mRemark.getText().toString().trim())) {
            parasMap.put("remark", "无");
        } else {
            parasMap.put("remark", mRemark.getText().toString().trim());
        }
        Logger.d("----------------" + new Gson().toJson(parasMap));
        presenter.loadReceipts(parasMap);
    }

    /**
     * Resets all three pay views to the unselected look before highlighting tv, so only one looks
     * selected. payType follows the view's text, not its id.
     */
    public final void selectPayType(TextView tv) {
        mCash.setBackgroundResource(R.drawable.circle_white);
        mCash.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
        mWeChat.setBackgroundResource(R.drawable.circle_white);
        mWeChat.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
        mAlipay.setBackgroundResource(R.drawable.circle_white);
        mAlipay.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
        tv.setBackgroundResource(R.drawable.blue_white);
        tv.setTextColor(ContextCompat.getColor(this, R.color.white));
        payType = tv.getText().toString().trim();
    }

    /**
     * Also hooks the add-child click to addBottleRow, which needs the bottleInfoAdapter created
     * here.
     */
    public void initBottleInfoList() {
        mBottleInfoLl.setLayoutManager(new LinearLayoutManager(this));
        bottleInfoAdapter = new TableRowAdapter(this);
        mBottleInfoLl.setAdapter(bottleInfoAdapter);
        mAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBottleRow();
            }
        });

        // Prefills one row per empty bottle on the order, with its number and standard code.
        List<OrderListBean.DataBean.EmptyBottleListBean> list = orderRow.getEmptyBottleList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                OrderListBean.DataBean.EmptyBottleListBean bean = list.get(i);
                TableRowBean tableRowBean = new TableRowBean();
                tableRowBean.setHeavyBottles(false);
                tableRowBean.setBottleNo(bean.getBottleNo());
                tableRowBean.setStandardCode(bean.getStandardCode());
                bottleRows.add(tableRowBean);
            }
        }

        // The adapter receives the bottleRows list object itself.
        bottleInfoAdapter.setData(bottleRows);
    }

    /**
     * Order fields that are null show as empty text.
     */
    public void fillOrderInfo() {
        String customerName = orderRow.getCustomerName();
        if (customerName == null) {
            customerName = "";
        }
        mCustomerNameTv.setText("客户：" + customerName);

        // Order code and placement time go into one HTML string: the code, a line break, then the
        // time in smaller grey text.
        StringBuilder strOrderNo = new StringBuilder();
        String temp = orderRow.getOrderCode();
        if (temp == null) {
            temp = "";
        }
        strOrderNo.append(temp);
        strOrderNo.append("<br>");

        temp = orderRow.getPlaceOrderTime();
        if (temp == null) {
            temp = "";
        }
        strOrderNo.append("<font color='#999999'>");
        strOrderNo.append("<small><small>");
        strOrderNo.append(temp);
        strOrderNo.append("</small></small>");
        strOrderNo.append("</font>");
        mOrderNoTv.setText(Html.fromHtml(strOrderNo.toString()));

        // Splits the address on single spaces and drops each token that PhoneUtil takes for a
        // phone number. For "A B C" where B is a phone number, the view shows "A C " with a
        // trailing space.
        if (orderRow.getCustAddr() != null) {
            String[] custAddrs = orderRow.getCustAddr().split(" ");
            StringBuilder custAddr = new StringBuilder();
            for (int j = 0; j < custAddrs.length; j++) {
                if (!PhoneUtil.isPhoneNumber(custAddrs[j])) {
                    custAddr.append(custAddrs[j]).append(" ");
                }
            }
            mAddressTv.setText(custAddr.toString());
        } else {
            mAddressTv.setText("");
        }

        List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> list = orderRow.getOrderProductInfoVos();

        StringBuilder store = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean bean = list.get(i);
                store.append(bean.getName()).append("-").append(bean.getAttributes())
                        .append("*").append(bean.getQuantity()).append(",");
            }
            store.substring(0, store.length() - 1);
        }

        // The labels come straight from the product list, which may be null.
        shopAdapter.setData(list);

        // Paid orders are shown in green with the weChat view preselected. Other orders are shown
        // in orange with cash preselected, so payType is set before any submit.
        if ("已支付".equalsIgnoreCase(orderRow.getPayStatus())) {
            mOrderFeeTv.setTextColor(ContextCompat.getColor(this, R.color.GREEN_40BC08));
            mOrderPayStatus.setTextColor(ContextCompat.getColor(this, R.color.GREEN_40BC08));
            selectPayType(mWeChat);
        } else {
            mOrderFeeTv.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
            mOrderPayStatus.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
            selectPayType(mCash);
        }

        String businessFee;
        // A null fee shows as zero; otherwise FormatUtil formats the amount.
        if (orderRow.getBusinessFee() == null) {
            businessFee = "¥ 0.00";
        } else {
            businessFee = "¥ " + FormatUtil.formatMoney(orderRow.getBusinessFee());
        }

        String payStatus;
        // A WeChat pay order code overrides the stored pay status text.
        if (orderRow.getWxPayOrderCode() == null) {
            payStatus = orderRow.getPayStatus();
        } else {
            payStatus = "微信支付";
        }

        mOrderFeeTv.setText(businessFee);
        mOrderPayStatus.setText("(" + payStatus + ")");

        // Source codes "2", "1" and "3" each pick their own icon. Any other value, including null,
        // falls back to the app icon.
        if ("2".equalsIgnoreCase(orderRow.getOrderSource())) {
            setOrderSourceIcon(R.mipmap.order_source_wechat);
        } else if ("1".equalsIgnoreCase(orderRow.getOrderSource())) {
            setOrderSourceIcon(R.mipmap.order_source_pc);
        } else if ("3".equalsIgnoreCase(orderRow.getOrderSource())) {
            setOrderSourceIcon(R.mipmap.order_source_store);
        } else {
            setOrderSourceIcon(R.mipmap.order_source_app);
        }
        // Prefills the remark box with the content of the first remark only.
        if (orderRow.getRemarks() != null && !orderRow.getRemarks().isEmpty()) {
            mRemark.setText(orderRow.getRemarks().get(0).getOptContent());
        }
    }

    /**
     * setCompoundDrawables needs the bounds set, so the icon is drawn at its minimum size to the
     * left of the order number.
     */
    public final void setOrderSourceIcon(int resId) {
        Drawable drawableWeChat = ContextCompat.getDrawable(this, resId);
        drawableWeChat.setBounds(0, 0, drawableWeChat.getMinimumWidth(), drawableWeChat.getMinimumHeight());
        mOrderNoTv.setCompoundDrawables(drawableWeChat, null, null, null);
    }

    @OnClick({R.id.cash, R.id.weChat, R.id.Alipay, R.id.btn_cancel, R.id.confirm_btn, R.id.left_break_tv})
    public void onViewClicked(View view) {
        // Cancel and confirm both go through showPayConfirm, but only confirm is validated first.
        switch (view.getId()) {
            case R.id.cash:
                selectPayType(mCash);
                break;
            case R.id.weChat:
                selectPayType(mWeChat);
                break;
            case R.id.Alipay:
                selectPayType(mAlipay);
                break;
            case R.id.btn_cancel:
                showPayConfirm("是否确认取消", false);
                break;
            case R.id.confirm_btn:
                showPayConfirm("是否确认提交", true);
                break;
            case R.id.left_break_tv:
                finish();
                break;
        }
    }

    public final void showPayConfirm(String msg, final boolean isConfirm) {
        // Confirm is refused while any spec row lacks a bottle number, meaning fewer heavy bottles
        // than ordered units. It is also refused while no pay type is chosen.
        if (isConfirm) {
            List<ReceiptAdapterBean> list = specAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                List<TableRowBean> list1 = list.get(i).getRowBean();
                for (int j = 0; j < list1.size(); j++) {//获取一个规格名称的行列表
                    TableRowBean bean = list1.get(j);
                    if (TextUtils.isEmpty(bean.getBottleNo())) {
                        showToast("交付使用的重瓶个数不匹配!");
                        return;
                    }
                }
            }
            if (TextUtils.isEmpty(payType)) {
                showToast("请选择支付方式");
                return;
            }
        }
        if (payConfirmDialog == null) {
            payConfirmDialog = new ConfirmDialog(this);
        }
        payConfirmDialog.setContent(msg);
        // isConfirm is captured on each call, so the reused dialog acts on the most recent button
        // pressed.
        payConfirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // Confirm submits and closes the dialog but keeps the screen open until
                // showDeliveryResult. Cancel closes both the dialog and the screen.
                if (isConfirm) {
                    submitReceipt();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        payConfirmDialog.show();
    }

    @Override
    public void initData() {
    }
}
