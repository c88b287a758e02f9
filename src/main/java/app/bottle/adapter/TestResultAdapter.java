/*
 * Lists bottle test records as TaskTestRecordHolder rows inflated from item_test_result_bottle. It
 * switches to an EmptyViewHolder with a no-records message when the data list is empty. Records
 * are appended through addItems, which redraws the whole list.
 */
package app.bottle.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;

import app.detection.holder.TaskTestRecordHolder;
import app.base.BaseRecyclerAdapter;
import app.orders.adapter.EmptyViewHolder;

public class TestResultAdapter extends BaseRecyclerAdapter {

    public TestResultAdapter(Context context) {
        super(context);
    }

    public void addItems(List items) {
        // Appends after the existing rows rather than replacing them. notifyDataSetChanged rebinds
        // every visible row, so view types are checked again against the new size.
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // 11: empty-list placeholder, 10: bottle record row
        return (data.size()==0?11:10);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EmptyViewHolder){
            ((EmptyViewHolder)holder).bindData(1,"没有相关记录");
        }
        if(holder instanceof TaskTestRecordHolder){
            TaskTestRecordHolder testRecordHolder = (TaskTestRecordHolder) holder;
            testRecordHolder.bindData(holder.getAdapterPosition(),(TaskTestRecordBean.DataBean.RowsBean)data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 10 gives a record row and 11 gives the placeholder; any other value returns null,
        // and getItemViewType here never produces one.
        switch (viewType){
            case 10:{
                view = inflater.inflate(R.layout.item_test_result_bottle,parent,false);
                RecyclerView.ViewHolder holder = new TaskTestRecordHolder(view,context,this);
                return holder;
            }
            case 11:{
                view = inflater.inflate(R.layout.item_empty,parent,false);
                RecyclerView.ViewHolder holder = new EmptyViewHolder(view,context,this);
                return holder;
            }
        }
        return null;
    }
}
