/*
 * Shows submitted bottle-test records in a RecyclerView, one row per RowsBean, or a single
 * no-records placeholder when the data is empty. getItemViewType returns a layout id,
 * onCreateViewHolder inflates the layout with that id, and onBindViewHolder passes the record at
 * the holder's adapter position to the row holder.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleTestSubmitBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class BottleTestSubmitRecordAdapter extends BaseRecyclerAdapter
{
  public BottleTestSubmitRecordAdapter(Context context)
  {
    super(context);
  }

  /**
   * Reports one slot for the placeholder when there is no data, and one slot per record otherwise.
   */
  @Override
  public int getItemCount()
  {
    if (this.data.size() == 0)
      return 1;
    return this.data.size();
  }

  /**
   * The view type is the layout id itself, so onCreateViewHolder can compare it directly against
   * the two layouts.
   */
  @Override
  public int getItemViewType(int position)
  {
    if (this.data.size() == 0)
      return R.layout.item_empty;
    return R.layout.item_bottle_test_submit;
  }

  /**
   * Reads the record by getAdapterPosition rather than by the position argument, and passes that
   * same index as the row's position.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    if (holder instanceof BottleTestSubmitRecordHolder)
      ((BottleTestSubmitRecordHolder)holder).bindData(holder.getAdapterPosition(), (BottleTestSubmitBean.DataBean.RowsBean)this.data.get(holder.getAdapterPosition()));
    if ((holder instanceof EmptyViewHolder))
      ((EmptyViewHolder)holder).bindData(0, "没有相关记录");
  }

  /**
   * Inflates the layout whose id was returned as the view type.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    LayoutInflater inflater = LayoutInflater.from(this.context);
    if (viewType == R.layout.item_bottle_test_submit)
    {
      View view = inflater.inflate(R.layout.item_bottle_test_submit, parent, false);
      return new BottleTestSubmitRecordHolder(view, this.context, this);
    }
    if (viewType == R.layout.item_empty)
    {
      View view = inflater.inflate(R.layout.item_empty, parent, false);
      return new EmptyViewHolder(view, this.context, this);
    }
    return null;
  }

  /**
   * Row showing the submitter, site, spec, submit time, label and code of one record.
   */
  public class BottleTestSubmitRecordHolder extends BaseViewHolder<BottleTestSubmitBean.DataBean.RowsBean>
  {

    @BindView(R.id.code)
    public TextView code;

    @BindView(R.id.label)
    public TextView label;

    @BindView(R.id.line)
    public View mLine;

    @BindView(R.id.site)
    public TextView mSite;

    @BindView(R.id.spec)
    public TextView mSpec;

    @BindView(R.id.submitter)
    public TextView mSubmitter;

    @BindView(R.id.time)
    public TextView mTime;

    public BottleTestSubmitRecordHolder(View itemView, Context context, BaseRecyclerAdapter adapter)
    {
      super(itemView, context, adapter);
    }

    @Override
    public void bindData(int position, BottleTestSubmitBean.DataBean.RowsBean data)
    {
      // The divider is hidden under the last record.
      if (position == BottleTestSubmitRecordAdapter.this.data.size() - 1)
        this.mLine.setVisibility(View.GONE);
      else
        this.mLine.setVisibility(View.VISIBLE);
      // Every field swaps null for an empty string before being set, so each bind overwrites any
      // text left from a recycled row.
      this.mSubmitter.setText(data.getV_username() == null ? "" : data.getV_username());
      this.mSite.setText(data.getStationName() == null ? "" : data.getStationName());
      this.mSpec.setText(data.getStandName() == null ? "" : data.getStandName());
      this.mTime.setText(data.getD_subtime() == null ? "" : data.getD_subtime());
      this.label.setText(data.getV_lableno() == null ? "" : data.getV_lableno());
      this.code.setText(data.getTsId() != null ? data.getTsId() : "");
    }

    @Override
    public void initViews(View itemView)
    {
      ButterKnife.bind(this, itemView);
    }
  }
}
