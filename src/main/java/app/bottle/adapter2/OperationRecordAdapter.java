/*
 * Shows one row per scan record with its code and message, appends records as they arrive, and
 * returns all codes in list order.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;

import app.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码记录列表: 每行显示气瓶码和操作结果
 */
public class OperationRecordAdapter extends BaseRecyclerAdapter<AppOperationRecordBean> {

    public OperationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_operation_record;
    }

    @Override
    public void bindItem(ViewHolder holder, AppOperationRecordBean item, int position) {
        ((TextView) holder.findView(R.id.record_code_tv)).setText(item.getQrCode());
        ((TextView) holder.findView(R.id.record_msg_tv)).setText(item.getMsg());
    }

    public void addData(AppOperationRecordBean item) {
        data.add(item);
        // Every row is rebound for each added record.
        notifyDataSetChanged();
    }

    public void addRecord(AppOperationRecordBean item) {
        addData(item);
    }

    public List<String> getCodes() {
        // Builds a fresh list in insertion order. Duplicate or null codes are kept as they are,
        // and an empty adapter gives an empty list.
        List<String> codes = new ArrayList<>();
        for (AppOperationRecordBean bean : data) {
            codes.add(bean.getQrCode());
        }
        return codes;
    }
}
