/*
 * Shows one row per ordered product specification, each holding a nested list of the bottle
 * records saved for it, read by GasBottleDaoOpen.queryStandardInfo with the order id,
 * specification text, product id and the value 1. A row adds bottles in two ways: the scan icon
 * starts OrderAssignmentScanActivity for a result under request code 15, and the add icon inserts
 * an empty record through the host's presenter. Steel numbers loaded or typed in nested rows are
 * gathered into standardInfoMap under a shortened specification key, for the host to read through
 * getStandardInfoMap. Row binding and its handlers cast the context to OrderAssignmentActivity.
 */
package app.adapter2;

import com.orhanobut.logger.Logger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.order.activity.OrderAssignmentActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderAssignmentScanActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 燃气订单详情分配adapter
 */
public class OrderAssignmentAdapter extends BaseRecyclerAdapter<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> {

    /**
     * Maps each shortened specification key to the label-to-steel-number map of the row last bound
     * for it; binding another row with the same key replaces the earlier inner map, and entries
     * are only added or replaced, never removed here.
     */
    public Map<String, HashMap<String, String>> standardInfoMap = new HashMap<>();

    /**
     * Returns the map itself, not a copy, so the caller sees later binds and every steel number
     * typed afterwards.
     */
    public Map<String, HashMap<String, String>> getStandardInfoMap() {
        return standardInfoMap;
    }

    public OrderAssignmentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // The item is looked up by the holder's current adapter position, and that same
            // position is what bindData uses for the divider check.
            productViewHolder.bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses this one layout, so there is a single view type and every holder is a
        // ProductViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_assignment_info, parent, false);
        return new ProductViewHolder(view, context, this);
    }

    /**
     * Holds one specification row; its nested BottleInfoAdapter is created once per holder and
     * reattached on each bind, so a recycled holder reuses it for a different specification.
     */
    public class ProductViewHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> {
        public TextView title;
        public BottleInfoAdapter adapter;
        public RecyclerView recyclerView;
        public ImageView mToScanView, mAddChild;
        public View line;
        /**
         * Filled by the nested bottle rows with label-to-steel-number pairs; bindData swaps in a
         * new map and registers it in standardInfoMap, so the nested rows always write into the
         * map of the current item.
         */
        public HashMap<String, String> steelNoMap = new HashMap<>();

        public ProductViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            title = (TextView) itemView.findViewById(R.id.item_title_child);
            mToScanView = (ImageView) itemView.findViewById(R.id.toScan);
            mAddChild = (ImageView) itemView.findViewById(R.id.addChild);
            recyclerView = itemView.findViewById(R.id.child_info_rv);
            line = itemView.findViewById(R.id.line);
            adapter = new BottleInfoAdapter(context);
        }


        @Override
        public void bindData(final int position, final OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean data) {
            // Strips "kg", "-", "气相" and "液相" from the specification to form the map key, e.g.
            // "15kg-液相" becomes "15"; specifications that differ only in those parts end up
            // sharing one key.
            String fixString = data.getAttributes().replace("kg", "").replace("-", "").replace("气相", "").replace("液相", "");
            // A fresh map on each bind keeps steel numbers from the holder's previous item out of
            // this row's entry.
            steelNoMap = new HashMap<>();
            standardInfoMap.put(fixString, steelNoMap);  // 储存钢印号
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

            // Loads the bottles already saved for this order, specification and product; both
            // click handlers repeat the same query so their count includes records inserted or
            // deleted after this bind.
            List<GasBottleInfoTable> details = GasBottleDaoOpen.queryStandardInfo(((OrderAssignmentActivity) context).getOrder().getId(),
                    data.getAttributes(), data.getId(), 1);
            String produceName = data.getRemark();
            // Only an empty remark shows the specification alone; any other remark is appended in
            // parentheses after it.
            if ("".equalsIgnoreCase(produceName))
                title.setText(data.getAttributes());
            else
                title.setText(String.valueOf(data.getAttributes() + "(" + produceName + ")"));

            //扫码
            mToScanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Scanning needs the host's deliverer list and a selected deliverer; a null
                    // list or a selected index of -1 stops with a toast before anything is
                    // queried.
                    final List<OrgDeliverTable> deliverList = ((OrderAssignmentActivity) context).getDeliverList();
                    if (deliverList == null) {
                        OrderAssignmentAdapter.this.showToast("送气工数据未同步");
                        return;
                    }

                    final int selectedIndex = ((OrderAssignmentActivity) context).getSelectedDeliverIndex();
                    if (-1 == selectedIndex) {
                        OrderAssignmentAdapter.this.showToast("请先选择送气工");
                        return;
                    }

                    // Refuses to scan once the saved bottle count reaches the ordered quantity,
                    // e.g. quantity "2" with two saved bottles shows the toast; the quantity
                    // string must parse as an int or parseInt throws.
                    int size = GasBottleDaoOpen.queryStandardInfo(((OrderAssignmentActivity) context).getOrder().getId(), data.getAttributes(), data.getId(), 1).size();
                    if (size >= Integer.parseInt(data.getQuantity())) {
                        OrderAssignmentAdapter.this.showToast("该规格数量已满足需求");
                        return;
                    }

                    // The scan screen gets the order, this product bean and the chosen deliverer's
                    // employee id and type code, with "3" sent when the type code is null; its
                    // result returns to the host under request code 15.
                    Intent intent = new Intent(context, OrderAssignmentScanActivity.class);
                    intent.putExtra("orderRowsBean", ((OrderAssignmentActivity) context).getOrder());
                    intent.putExtra("bottleDeliverSelectMethod", 15);
                    intent.putExtra("bottleStandard", data);
                    intent.putExtra("ScanType", 1);
                    intent.putExtra("distribute", 1);
                    intent.putExtra("workerEmpCard", deliverList.get(selectedIndex).getEmpId());
                    intent.putExtra("empTypeCode", (deliverList.get(selectedIndex).getDeliverEmpTypeCode() == null) ? "3" : deliverList.get(selectedIndex).getDeliverEmpTypeCode());
                    ((OrderAssignmentActivity) context).startActivityForResult(intent, 15);
                }
            });

            //手动添加
            mAddChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same quantity limit as the scan path, checked against a fresh query so a row
                    // added moments ago counts.
                    List<GasBottleInfoTable> detailList = GasBottleDaoOpen.queryStandardInfo(((OrderAssignmentActivity) context).getOrder().getId(), data.getAttributes(), data.getId(), 1);
                    if (detailList.size() >= Integer.parseInt(data.getQuantity())) {
                        OrderAssignmentAdapter.this.showToast("该规格数量已满足需求");
                        return;
                    }

                    // The new record gets its id from the presenter's insertEmptyRecord and is
                    // appended to the queried list in memory, so the blank row appears without a
                    // second database query.
                    GasBottleInfoTable details = new GasBottleInfoTable();
                    details.setOrderId(((OrderAssignmentActivity) context).getOrder().getId());
                    details.setBottleStandard(data.getAttributes());
                    details.setId(((OrderAssignmentActivity) context).presenter.insertEmptyRecord(data.getAttributes(), ((OrderAssignmentActivity) context).getOrder().getId(), 1, data.getId()));
                    detailList.add(details);

                    // setItems copies the list into the nested adapter and notifies it; the
                    // adapter is then set on the RecyclerView again.
                    adapter.setItems(detailList);
                    recyclerView.setAdapter(adapter);
                }
            });

            // An empty result clears the nested adapter's items.
            if (details != null && details.size() > 0)
                adapter.setItems(details);
            else
                adapter.setItems(new ArrayList<GasBottleInfoTable>());

            // The divider shows under every row but the last, e.g. with three items rows 0 and 1
            // show it and row 2 hides it.
            if (position < OrderAssignmentAdapter.this.data.size() - 1)
                line.setVisibility(View.VISIBLE);
            else
                line.setVisibility(View.GONE);

        }


        /**
         * Lists the bottle records of one specification row from its own bottles list; the item
         * count comes only from that list.
         */
        public class BottleInfoAdapter extends BaseRecyclerAdapter<GasBottleInfoTable> {

            public List<GasBottleInfoTable> bottles = new ArrayList<>();

            public BottleInfoAdapter(Context context) {
                super(context);
            }

            @Override
            public int getItemCount() {
                return bottles.size();
            }

            /**
             * Removes the row locally, then refreshes the whole outer adapter, which rebinds the
             * specification row and re-queries the database; the caller deletes the database row
             * first so that re-query no longer returns it.
             */
            public void removeItem(int position) {
                bottles.remove(position);
                notifyItemRemoved(position);
                ((OrderAssignmentAdapter) ProductViewHolder.super.adapter).notifyDataSetChanged();
            }

            /**
             * Clears and then copies, so later changes to the caller's list do not reach this
             * adapter.
             */
            public void setItems(List<GasBottleInfoTable> bottles) {
                this.bottles.clear();
                this.bottles.addAll(bottles);
                notifyDataSetChanged();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof BottleInfoViewHolder) {
                    BottleInfoViewHolder bottleInfoViewHolder = (BottleInfoViewHolder) holder;
                    bottleInfoViewHolder.bindData(holder.getAdapterPosition(), bottles.get(holder.getAdapterPosition()));
                }

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The inflated item is only a container; the row's views are built in code on each
                // bind.
                View view = LayoutInflater.from(context).inflate(R.layout.item_container, parent, false);
                return new BottleInfoViewHolder(view, context, this);
            }

            /**
             * Each bind builds a horizontal row: the label number on the left, the steel number on
             * the right as an editable field or fixed text, and a delete icon last.
             */
            public class BottleInfoViewHolder extends BaseViewHolder<GasBottleInfoTable> {
                public LinearLayout container;

                public BottleInfoViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
                    super(itemView, context, adapter);
                }

                @Override
                public void bindData(final int position, final GasBottleInfoTable data) {

                    // Records an existing steel number in the row's steelNoMap; the key is the
                    // label number, or when that is null the specification plus the position plus
                    // "*HZH*", e.g. "15kg" at position 2 gives "15kg2*HZH*".
                    String enterpriseSteelNo = data.getEnterpriseSteelNo();
                    if (enterpriseSteelNo != null) {
                        steelNoMap.put(data.getLabelNo() == null ? data.getBottleStandard() + position + "*HZH*" : data.getLabelNo(),
                                data.getEnterpriseSteelNo() == null ? "" : data.getEnterpriseSteelNo());
                    }

                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Width 0 with weight 1 makes the label block and the steel number split the
                    // free width evenly; this one params object is set on both.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1);

                    LinearLayout tvLayout = new LinearLayout(context);
                    tvLayout.setGravity(Gravity.START);
                    TextView tv1 = new TextView(context);
                    tv1.setTextSize(16);
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv1.setGravity(Gravity.START);
                    tv1.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GRAY_66));
                    tv1.setPadding(ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 0), ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 0));
                    tv1.setText(data.getLabelNo() == null ? "" : data.getLabelNo());
                    tvLayout.setLayoutParams(lp);
                    tvLayout.addView(tv1);


                    // Records without a QR code get an editable steel number; records with one
                    // show it as plain text.
                    if (data.getQrCode() == null) {
                        EditText edit = new EditText(context);
                        edit.setTextSize(16);
                        edit.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GRAY_66));
                        edit.setLayoutParams(lp);
                        edit.setGravity(Gravity.CENTER);
                        edit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // The text is set before the watcher is attached, so filling the field
                        // does not save the record; a new EditText is created on every bind, so no
                        // earlier watcher remains.
                        edit.setText(data.getEnterpriseSteelNo() != null ? data.getEnterpriseSteelNo() : "");
                        //监听
                        edit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit stores the trimmed text on the record, writes it into
                                // steelNoMap under the same key as the bind used, and saves the
                                // record through the host's presenter.
                                data.setEnterpriseSteelNo(s.toString().trim());
                                steelNoMap.put(data.getLabelNo() == null ? data.getBottleStandard() + position + "*HZH*" : data.getLabelNo(),
                                        data.getEnterpriseSteelNo());
                                Logger.d("更新了");
                                ((OrderAssignmentActivity) context).presenter.updateRecord(data);
                            }
                        });

                        linearLayout.addView(tvLayout);
                        linearLayout.addView(edit);
                    } else {
                        TextView steelNoTextView = new TextView(context);
                        steelNoTextView.setTextSize(16);
                        steelNoTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GRAY_66));
                        steelNoTextView.setLayoutParams(lp);
                        steelNoTextView.setGravity(Gravity.CENTER);
                        steelNoTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        steelNoTextView.setText(data.getEnterpriseSteelNo() != null ? data.getEnterpriseSteelNo() : "");

                        linearLayout.addView(tvLayout);
                        linearLayout.addView(steelNoTextView);
                    }


                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.mipmap.btn_gb);
                    //删除
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The database row is deleted before removeItem, whose outer refresh
                            // re-queries; the holder's current position is used rather than the
                            // one captured at bind.
                            GasBottleDaoOpen.deleteId(data.getId());
                            removeItem(getAdapterPosition());
                        }
                    });

                    linearLayout.addView(imageView);

                    // The cast holds only when the container is the item's root view; the same
                    // params object is passed to the built row, so the 3dp top and bottom margins
                    // apply to that shared object.
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
                    params.setMargins(0, ScreenUtil.dp2px(context, 3), 0, ScreenUtil.dp2px(context, 3));
                    linearLayout.setLayoutParams(params);

                    // Clearing first keeps a recycled holder from stacking rows left by earlier
                    // binds.
                    container.removeAllViews();
                    container.addView(linearLayout);
                }

                @Override
                public void initViews(View itemView) {
                    container = (LinearLayout) itemView.findViewById(R.id.container);

                }

            }
        }

    }
}
