/*
 * Fills one order's detail card from an OrderListBean row. initViews looks up the view fields, and
 * it must run before bindData, because bindData writes to all of them. bindData sets the insurance
 * row, the order number, the create time, a QR code for status "4", and the fee lines with a
 * payment suffix. It then calls addProductDetails and addRemarks, which clear their containers and
 * rebuild them from generated two-column rows using the inherited context.
 */
package app.order.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.util.QrCodeUtil;
import app.util.ScreenUtil;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.base.UserSession;
import app.util2.FormatUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * View holder for the order-info section, bound with one RowsBean at a time.
 */
public class OrderInfoHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
    public TextView orderNumber;
    public TextView createTime;
    public TextView totalFee;          //  订单总价
    public TextView deliveryFee;       //  配送费
    public TextView insuranceFee;      //  保险费
    public TextView businessFee;       //  商品费
    public TextView couponFee;         //  优惠券价格
    /**
     * Rebuilt on every bind by addProductDetails, one row per grouped product key.
     */
    public LinearLayout addGasLayout;
    /**
     * Rebuilt on every bind by addRemarks, one row per remark.
     */
    public LinearLayout remarksLayout;
    /**
     * Shown only when the row's isBuyIns equals "1".
     */
    public RelativeLayout insuranceLayout;
    /**
     * Hidden unless the current status code is "4" and QR generation succeeds.
     */
    public LinearLayout qrCodeLayout;  // 二维码
    public ImageView qrCodeImage;      // 二维码


    /**
     * Hands the view, context and adapter to the base holder, which provides the context used to
     * build rows.
     */
    public OrderInfoHolder(View view, Context context, BaseRecyclerAdapter adapter) {
        super(view, context, adapter);
    }


    /**
     * Every view is set again on each call, including the cleared create time and the hidden QR
     * block, so values from an earlier bind do not remain. The order matters only at the end:
     * isPay must be settled before totalFee is written.
     */
    @Override
    public void bindData(int position, OrderListBean.DataBean.RowsBean rowsBean) {

        //是否购买保险
        if ("1".equalsIgnoreCase(rowsBean.getIsBuyIns())) {
            // A null isBuyIns fails the case-insensitive comparison, so the insurance row is
            // hidden.
            insuranceLayout.setVisibility(View.VISIBLE);
        } else {
            insuranceLayout.setVisibility(View.GONE);
        }

        //  初始化订单编号
        orderNumber.setText(rowsBean.getOrderCode() == null ? "" : rowsBean.getOrderCode());

        // With no current status, the create time is cleared and the QR block hidden.
        createTime.setText("");
        // Reset before the null check, so a row with no current status ends with no QR block.
        qrCodeLayout.setVisibility(View.GONE);
        if(rowsBean.getCurrentStatus() != null) {
            //  下单时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // timeMillis is a decimal string of epoch milliseconds. For example, "0" formats as
            // 1970-01-01 00:00:00 in a UTC zone. A non-numeric string makes parseLong throw
            // NumberFormatException.
            String time = rowsBean.getCurrentStatus().getTimeMillis() == null ? "" : rowsBean.getCurrentStatus().getTimeMillis();
            if (!"".equals(time)) {
                String result = format.format(Long.parseLong(time, 10));
                createTime.setText(result);
            }

            //  状态码为 4 时才显示二维码
            if ("4".equalsIgnoreCase(rowsBean.getCurrentStatus().getStatusCode())) {
                qrCodeLayout.setVisibility(View.VISIBLE);

                // A fresh 500x500 ARGB bitmap is allocated on each bind; generateQrCode draws into
                // it and reports success as a boolean.
                Bitmap qrCode = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
                // The payload is the session token, a semicolon and the order id. With a null id,
                // an empty string is passed instead.
                String order_id = rowsBean.getId() != null ? UserSession.getToken() + ";" + rowsBean.getId() : "";
                if (QrCodeUtil.generateQrCode(order_id, qrCode)) {
                    qrCodeImage.setImageBitmap(qrCode);
                } else {
                    // When generation fails, the block is hidden rather than showing an empty
                    // image.
                    qrCodeLayout.setVisibility(View.GONE);
                }
            } else {
                qrCodeLayout.setVisibility(View.GONE);
            }
        }


        //  初始化支付状态
        String isPay = "(" + (rowsBean.getWxPayOrderCode() == null ?
                rowsBean.getPayStatus() + ")" : "微信支付)");

        //  处理退款状态
        if (rowsBean.getCurrentStatus() != null && "已取消".equalsIgnoreCase(rowsBean.getCurrentStatus().getStatusName())) {
            // The refund state replaces the suffix only when the order is cancelled, the pay
            // status is "已支付" and a refund state name exists.
            if ("已支付".equalsIgnoreCase(rowsBean.getPayStatus())) {
                if (rowsBean.getRefundStateName() != null) {
                    isPay = "(" + rowsBean.getRefundStateName() + ")";
                }
            }
        }

        //  初始化保险费
        insuranceFee.setText(rowsBean.getInsuranceFee() == null ? "¥ 0.00" : "¥ " + FormatUtil.formatMoney(rowsBean.getInsuranceFee()));
        //  初始化商品费
        businessFee.setText(rowsBean.getProductFee() == null ? "¥ 0.00" : "¥ " + FormatUtil.formatMoney(rowsBean.getProductFee()));
        //  初始化优惠券
        couponFee.setText(rowsBean.getCouponFee() == null ? "¥ 0.00" : "¥ -" + FormatUtil.formatMoney(rowsBean.getCouponFee()));

        //  初始化总费用
        totalFee.setText((rowsBean.getTotalFee() == null ? "¥ 0.00" : "¥ " + FormatUtil.formatMoney(rowsBean.getTotalFee())) + isPay);

        //  初始化配送费
        deliveryFee.setText(rowsBean.getDeliveryFee() == null ? "¥ 0.00" : "¥ " + FormatUtil.formatMoney(rowsBean.getDeliveryFee()));

        //  增加商品明细
        addProductDetails(rowsBean);

        addRemarks(rowsBean);

    }


    /**
     * 加气单商品详情
     */

    public final void addProductDetails(OrderListBean.DataBean.RowsBean rowsBean) {

        // Cleared first so rows from a previous bind never accumulate. When the product list is
        // null, the container's visibility is left as it was.
        addGasLayout.removeAllViews();
        if (rowsBean.getOrderProductInfoVos() != null) {

            List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> gasList = rowsBean.getOrderProductInfoVos();

            if (gasList != null && gasList.size() > 0) {
                //  保存同一商品不同规格
                HashMap<String, String> gasMap = new HashMap<>();
                for (int i = 0; i < gasList.size(); i++) {
                    String remarks = gasList.get(i).getRemark();
                    // Items with a null name are skipped entirely.
                    if (gasList.get(i).getName() != null) {
                        //判断key是否已经存在
                        if ("".equalsIgnoreCase(remarks) ? gasMap.containsKey(gasList.get(i).getName())
                                : gasMap.containsKey(gasList.get(i).getName() + "(" + remarks + ")")) {
                            if ("".equalsIgnoreCase(remarks)) {
                                String lastKeeps = gasMap.get(gasList.get(i).getName());
                                gasMap.put(gasList.get(i).getName(), lastKeeps
                                        + "," + String.valueOf(gasList.get(i).getAttributes() + "  X" + gasList.get(i).getQuantity()));
                            } else {
                                String lastKeeps = gasMap.get(gasList.get(i).getName() + "(" + remarks + ")");
                                gasMap.put(gasList.get(i).getName() + "(" + remarks + ")", lastKeeps
                                        + "," + String.valueOf(gasList.get(i).getAttributes() + "  X" + gasList.get(i).getQuantity()));
                            }
                        } else {
                            if ("".equalsIgnoreCase(remarks)) {
                                gasMap.put(gasList.get(i).getName(),
                                        String.valueOf(gasList.get(i).getAttributes() + "  X" + gasList.get(i).getQuantity()));
                            } else {
                                gasMap.put(gasList.get(i).getName() + "(" + remarks + ")",
                                        String.valueOf(gasList.get(i).getAttributes() + "  X" + gasList.get(i).getQuantity()));
                            }
                        }
                    }


                }

                if (gasMap.size() > 0) {
                    // HashMap iteration order is not insertion order, so the row order can differ
                    // from the product list order.
                    for (String s : gasMap.keySet()) {

                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Rows are spaced by a 5dp bottom margin converted to pixels.
                        llp.setMargins(0, 0, 0, ScreenUtil.dp2px(context, 5));
                        linearLayout.setLayoutParams(llp);

                        // Weight 1 lets the right text take the remaining width, and END gravity
                        // right-aligns it next to the key.
                        LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        TextView textLeft = new TextView(context);
                        textLeft.setTextColor(ContextCompat.getColor(context, R.color.GRAY_66));
                        textLeft.setTextSize(14);
                        textLeft.setText(String.valueOf(s));

                        TextView textRight = new TextView(context);
                        textRight.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                        textRight.setGravity(Gravity.END);
                        textRight.setLayoutParams(llp1);
                        textRight.setTextSize(14);
                        textRight.setText(String.valueOf(gasMap.get(s)));
                        // This padding is in raw pixels, not dp.
                        textRight.setPadding(10, 0, 0, 0);

                        linearLayout.addView(textLeft);
                        linearLayout.addView(textRight);

                        addGasLayout.addView(linearLayout);

                    }
                }
                // The container is made visible whenever the list is non-empty, even if every name
                // was null and no rows were added.
                addGasLayout.setVisibility(View.VISIBLE);
            } else {
                addGasLayout.setVisibility(View.GONE);
            }

        }

    }


    /**
     * 增加备注
     */
    public final void addRemarks(OrderListBean.DataBean.RowsBean rowsBean) {

        //  订单备注
        List<OrderListBean.DataBean.RowsBean.RemarksBean> remarksList = rowsBean.getRemarks();
        // A null or empty remark list adds nothing.
        remarksLayout.removeAllViews();
        // One row is added per remark, in list order.
        if (remarksList != null && remarksList.size() > 0) {

            for (int i = 0; i < remarksList.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.setMargins(0, 0, 0, ScreenUtil.dp2px(context, 5));
                linearLayout.setLayoutParams(llp);

                LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                TextView textLeft = new TextView(context);
                textLeft.setTextColor(ContextCompat.getColor(context, R.color.GRAY_66));
                textLeft.setTextSize(14);
                // Only the first row carries the "订单备注" label; later rows leave the left column
                // blank so their values stack under it.
                if (i == 0) {
                    textLeft.setText("订单备注");
                } else {
                    textLeft.setText("");
                }
                TextView textRight = new TextView(context);
                textRight.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                textRight.setGravity(Gravity.END);
                textRight.setLayoutParams(llp1);
                textRight.setTextSize(14);
                // A remark with null content is shown as "无".
                textRight.setText(remarksList.get(i).getOptContent() == null ? "无" : remarksList.get(i).getOptContent());
                textRight.setPadding(10, 0, 0, 0);

                linearLayout.addView(textLeft);
                linearLayout.addView(textRight);

                remarksLayout.addView(linearLayout);

            }


        }

    }


    /**
     * Binds every view field from rootView. bindData dereferences these fields, so this must run
     * first.
     */
    @Override
    public void initViews(View rootView) {

        orderNumber = rootView.findViewById(R.id.order_detail_order_number_tv);
        createTime = rootView.findViewById(R.id.order_detail_order_create_time_tv);  //  下单时间
        totalFee = rootView.findViewById(R.id.order_detail_order_total_fee_tv);  //  订单价格
        deliveryFee = rootView.findViewById(R.id.order_detail_order_delivery_fee_tv);  //  配送费
        addGasLayout = rootView.findViewById(R.id.order_detail_add_gas_ll);
        remarksLayout = rootView.findViewById(R.id.order_detail_remarks);
        insuranceLayout = rootView.findViewById(R.id.isInsuranceFee);
        qrCodeLayout = rootView.findViewById(R.id.qr_code_ll);
        qrCodeImage = rootView.findViewById(R.id.qr_code_iv);
        insuranceFee = rootView.findViewById(R.id.insuranceFee);
        businessFee = rootView.findViewById(R.id.businessFee);
        couponFee = rootView.findViewById(R.id.couponFee);
    }

}
