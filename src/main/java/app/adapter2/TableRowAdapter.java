/*
 * Builds the editable rows of a bottle table: each row shows a bottle spec picked from a popup, an
 * editable bottle number and a delete button. Edits go straight into the row's TableRowBean. The
 * TextWatcher writes the trimmed number, the popup writes the spec value code, and an empty spec
 * code is filled on bind with the code of the 15kg entry. Spec names and codes are read from
 * EnumValueDb under the bottlestandard type code on every bind and every time the popup opens.
 * Only the row at position 0 shows the table header and its lines. Deleting a row removes its bean
 * both from the adapter data and from the list ReceiptOrderActivity.getBottleRows() returns.
 */
package app.adapter2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OptionItem;
import app.db.EnumValueDb;
import app.dialog.OptionPopup;
import app.util.ScreenUtil;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity;
import com.zalviro.cloudapp.mvp.order.model.TableRowBean;

import java.util.List;

/**
 * 加入瓶表格的一行适配器
 */

public class TableRowAdapter extends BaseRecyclerAdapter<TableRowBean> {


    /**
     * Appends without any notify call, so the caller must notify the adapter before the new row
     * appears.
     */
    public void addItem(TableRowBean item) {
        data.add(item);
    }

    public TableRowAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TableRowHolder)
            ((TableRowHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_table_row, parent, false);
        return new TableRowHolder(view, context, this);
    }

    class TableRowHolder extends BaseViewHolder<TableRowBean> {

        /**
         * 瓶规格
         */
        TextView bottleSpecText;
        /**
         * 企业瓶码
         */
        EditText bottleNoEdit;
        /**
         * 删除按钮
         */
        ImageView deleteButton;
        /**
         * Shown only on the first row, like headerRow and dividerLine.
         */
        View topLine;
        /**
         * 表头行
         */
        LinearLayout headerRow;
        /**
         * 分割线
         */
        View dividerLine;
        /**
         * Replaced by a new OptionPopup each time the spec text is tapped.
         */
        OptionPopup popupWindow;
        /**
         * Kept so that bind can detach the watcher that belongs to the bean this holder showed
         * before.
         */
        TextWatcher bottleNoWatcher;

        public TableRowHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View rootView) {
            headerRow = rootView.findViewById(R.id.tabRowHeader);
            LinearLayout tabRow = rootView.findViewById(R.id.tabRow);
            bottleSpecText =  rootView.findViewById(R.id.bottleSpec);
            bottleNoEdit =  rootView.findViewById(R.id.bottleEnterpriseNo);
            deleteButton = rootView.findViewById(R.id.delete);
            dividerLine = rootView.findViewById(R.id.line);
            topLine = rootView.findViewById(R.id.topLine);
        }

        @Override
        public void bindData(int position, TableRowBean bean) {
            // Visibility is set in both branches because a recycled holder may come from position
            // 0; this keeps the header attached to the first row only.
            if (position == 0) {
                headerRow.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
            } else {
                headerRow.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
            }
            List<EnumValuesTable> bottleSpecs = loadBottleStandards();
            // An empty code shows 15kg and writes the value code of the entry named 15kg into the
            // bean. If several entries share that name, the last one wins; if none does, the code
            // stays empty and this default runs again on the next bind.
            if(TextUtils.isEmpty(bean.getStandardCode())){
                bottleSpecText.setText("15kg");
                for(EnumValuesTable table:bottleSpecs){
                    if("15kg".equals(table.getEnumerVaName())){
                        bean.setStandardCode(table.getValueCode());
                    }
                }
            }else{
                // When no entry matches the stored code, the text is left unchanged, which on a
                // recycled holder is the previous row's spec.
                for(EnumValuesTable table:bottleSpecs){
                    if(table.getValueCode().equals(bean.getStandardCode())){
                        bottleSpecText.setText(table.getEnumerVaName());
                    }
                }
            }
            // The old watcher must be removed before setText; otherwise setText fires it and
            // writes this row's number into the previous bean.
            if (bottleNoWatcher != null) {
                bottleNoEdit.removeTextChangedListener(bottleNoWatcher);
            }
            bottleNoEdit.setText(bean.getBottleNo() == null ? "" : bean.getBottleNo());
            bottleNoWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setBottleNo(s.toString().trim());
                }
            };
            bottleNoEdit.addTextChangedListener(bottleNoWatcher);
            // The context must be a ReceiptOrderActivity or the cast throws. The bean leaves both
            // that activity's list and data, and the full refresh lets the new first row take over
            // the header.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ReceiptOrderActivity) context).getBottleRows().remove(bean);
                    data.remove(bean);
                    notifyDataSetChanged();
                }
            });
            bottleSpecText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPopup(bean);
                    // The x offset moves the popup left from the row's start. On a 1080 px screen
                    // it is -1080 + 108*3 + dp2px(12), that is -756 px plus 12 dp, and the popup
                    // built in initPopup is 1080/10*3 = 324 px wide.
                    popupWindow.showAsDropDown(itemView, -ScreenUtil.getScreenWidth(context) + ((ScreenUtil.getScreenWidth(context)) / 10) * 3 + ScreenUtil.dp2px(context,12), 0);
                }
            });
        }

        /**
         * 加载瓶规格
         *
         * @return 返回瓶规格list
         */
        private List<EnumValuesTable> loadBottleStandards() {
            return EnumValueDb.findByTypeCode("bottlestandard");
        }

        private void initPopup(TableRowBean bean) {
            popupWindow = new OptionPopup(context, (ScreenUtil.getScreenWidth(context)) / 10 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView = popupWindow.getListView();
            if (listView != null) {
                listView.setBackgroundResource(R.drawable.input_edge_bg);
            }
            List<EnumValuesTable> list = loadBottleStandards();
            for (int i = 0; i < list.size(); i++) {
                EnumValuesTable t = list.get(i);
                // Only these five spec names are offered, in the order the database returns them;
                // other entries are skipped.
                switch (t.getEnumerVaName()) {
                    case "5kg":
                    case "10kg":
                    case "15kg":
                    case "50kg-气相":
                    case "50kg-液相":
                        popupWindow.addItem(new OptionItem(t.getEnumerVaName(), t.getValueCode()));
                        break;
                    default:
                        break;
                }
            }
            // The shown name is taken from the popup's item at index and the code from the
            // selected item. The code goes into the bean the row was bound to when the popup
            // opened.
            popupWindow.setOnItemSelectListener(new OptionPopup.OnItemSelectListener() {
                @Override
                public void onItemSelect(OptionItem item, int index) {
                    CharSequence name = popupWindow.getItem(index).text;
                    bean.setStandardCode(item.getValueCode());
                    bottleSpecText.setText(name);
                }
            });
        }
    }
}
