/*
 * Fills one test-record row from a RowsBean: standard, label, manufacturer, volume, checked
 * weight, production month and next test month. It then sets the state text, its colour and the
 * disposal layout from testResult. Result 0 marks a scrapped bottle and clears the volume and
 * next-test fields. Results 1 and 2 hide the disposal layout.
 */
package app.detection.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class TaskTestRecordHolder extends BaseViewHolder<TaskTestRecordBean.DataBean.RowsBean> {
    public TextView prodDateView; //制造日月
    public TextView standardView;
    public TextView labelNoView;
    public TextView manufacturerView;
    public TextView stateView;
    public LinearLayout qualifiedLayout;
    public TextView volumeView;
    public TextView unqualifiedResultView;
    public TextView checkedWeightView;
    public TextView nextTestDateView;

    public TaskTestRecordHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void bindData(int position, TaskTestRecordBean.DataBean.RowsBean data) {
        standardView.setText(data.getStandard());
        labelNoView.setText(String.valueOf("标签：" +  data.getLabelNo()));
        manufacturerView.setText(data.getManufacturer());
        // A null dimension gives empty text; otherwise 15 becomes "公称容积:15L".
        volumeView.setText(data.getDimension()==null?"":"公称容积:" +data.getDimension() + "L");
        nextTestDateView.setText(data.getNextTestTime()==null?"":data.getNextTestTime().substring(0, 7));
        // substring(0, 7) keeps the year-month part of a "yyyy-MM-dd…" string. A value shorter
        // than seven characters throws StringIndexOutOfBoundsException.
        prodDateView.setText(data.getProdDate()==null?"":"制造日月:"+ data.getProdDate().substring(0, 7));
        checkedWeightView.setText(data.getWeight()==null?"":"检后重量:" + data.getWeight() + "KG");
        nextTestDateView.setText(data.getNextTestTime()==null?"":"下次检验:"+data.getNextTestTime().substring(0, 7));
        // Values other than 0, 1 and 2 leave the state text, colour and layout visibility as an
        // earlier binding of this recycled holder set them.
        switch(data.getTestResult()) {
            case 0:
                qualifiedLayout.setVisibility(View.VISIBLE);
                stateView.setText("报废");
                stateView.setTextColor(ContextCompat.getColor(context, R.color.RED_FF2741));
                unqualifiedResultView.setText(String.valueOf("处理结果:" + (data.getScrapProcess()==null?"":data.getScrapProcess())));
                // Clears the volume and next-test text set above, so a scrapped bottle shows
                // neither. Because both are set again at the start of each bind, the clearing does
                // not carry over to the next row bound to this holder.
                volumeView.setText("");
                nextTestDateView.setText("");
                break;
            case 1:
                // Visibility is set again for every result because a recycled holder may still
                // show the layout from an earlier scrapped row.
                qualifiedLayout.setVisibility(View.GONE);
                stateView.setText("合格");
                stateView.setTextColor(ContextCompat.getColor(context, R.color.GREEN_1DA239));
                break;
            case 2:
                qualifiedLayout.setVisibility(View.GONE);
                stateView.setText("待检测");
                stateView.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
                break;
        }
    }

    @Override
    public void initViews(View view) {
        // Layout ids do not follow the field names: standard goes to bottle_weight_tv, and the
        // checked weight goes to create_date. Use these lookups, not the names, when editing the
        // layout.
        standardView = view.findViewById(R.id.bottle_weight_tv);
        labelNoView = view.findViewById(R.id.bottle_no);
        manufacturerView = view.findViewById(R.id.create_name_tv);
        stateView = view.findViewById(R.id.test_state_tv);
        qualifiedLayout = view.findViewById(R.id.is_qualified);
        volumeView = view.findViewById(R.id.volume);
        unqualifiedResultView = view.findViewById(R.id.un_qualified_result);
        checkedWeightView = view.findViewById(R.id.create_date);
        nextTestDateView = view.findViewById(R.id.next_test_date);
        prodDateView = view.findViewById(R.id.create_time_tv);
        TextView create = view.findViewById(R.id.create_label);
        View line = view.findViewById(R.id.line);
    }
}
