/*
 * Lists test-task rows (TestTaskBean.DataBean.RowsBean) from the item_test_task layout. When the
 * list is empty it shows either nothing or one placeholder row, depending on showEmpty. Each row
 * shows the task title, the inspector, the testing unit, the pass/total counts and the report
 * number. Its delete, details, reception and presentation buttons are shown or hidden from the
 * row's status and the integer ids in permissions. Row taps go to the inherited itemClickListener
 * with the row's current index; button clicks are registered through addClick.
 */
package app.bottle.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TestTaskAdapter extends BaseRecyclerAdapter {
    /**
     * False by default, so an empty list renders no rows at all until setShowEmpty(true) is
     * called.
     */
    public boolean showEmpty = false;
    /**
     * Ids checked in bindData: 1 shows presentation, 2 delete, 3 details and 4 reception. The
     * default empty list hides all four buttons.
     */
    public List<Integer> permissions = new ArrayList<>();
    public TestTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With an empty list, this returns 1 if the placeholder is enabled and 0 if not. A
        // non-empty list defers to the base adapter's count.
        if (data.size()== 0) {
            return isShowEmpty() ? 1 : 0;
        } else {
            return super.getItemCount();
        }
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is chosen for the whole list, not per position: 0 for task rows and 11 for the
        // placeholder.
        return data != null && data.size() != 0 ? 0 : 11;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Integer> permissions) {
        this.permissions = permissions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 11) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_test_task, parent, false);
            return new TestTaskHolder(view, context, this);
        }
        // getItemViewType only produces 0 or 11, so this fallback is not reached.
        return null;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TestTaskHolder) {
            ((TestTaskHolder) holder).bindData(holder.getAdapterPosition(), (TestTaskBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
            // The listener reads the position at click time rather than capturing the bind-time
            // one, so it reports the row's current index after insertions or removals.
            // NO_POSITION, which occurs while a row is being removed or laid out, is skipped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPosition = holder.getAdapterPosition();
                    if (itemClickListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(clickedPosition, data.get(clickedPosition));
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }

    /**
     * Does not notify the adapter. The caller must trigger a refresh for the row count to change.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public class TestTaskHolder extends BaseViewHolder<TestTaskBean.DataBean.RowsBean> {

        public TextView titleText;
        public TextView distributorText;
        public TextView stateText;
        public TextView testOrgText;
        public TextView inspectTimeText;
        public TextView createNameText;
        public TextView deleteButton;
        public TextView detailsButton;
        public TextView receptionButton;
        public TextView reportNoText;

        public TextView presentationButton;

        public TestTaskHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, TestTaskBean.DataBean.RowsBean data) {
            // Any exception thrown below is swallowed and stops binding at that point. The views
            // not yet reached keep what they last showed.
            try {
                // The title is the org name followed by the inspection date with every "-"
                // removed; a null date appends nothing.
                titleText.setText(String.valueOf(data.getBottleOrgName() + (data.getInspDate() == null ? "" : data.getInspDate().replace("-", ""))));
                String name = data.getBottleUserName();
                // TextUtils.isEmpty treats null and "" alike, and both become "--".
                if (TextUtils.isEmpty(name)) {
                    name = "--";
                }
                distributorText.setText(String.valueOf("送检员:" + name));
                testOrgText.setText(String.valueOf("检测单位:" + data.getTestUnitOrgName()));
                createNameText.setText(String.valueOf(data.getTestUserName()));
                inspectTimeText.setText(String.valueOf(data.getTestDate()));
                // The pass count renders in green before "/total". For example, 8 passed of 10
                // shows "8/10" with the 8 colored.
                stateText.setText(Html.fromHtml("<font color='#3ECB15'>" + data.getPassCount() + "</font>/" + data.getTotalCount()));
                presentationButton.setVisibility(View.VISIBLE);
                // Only status "0" can show the three action buttons, each still dropped if its
                // permission id is missing. Any other status, null included, hides all three.
                if ("0".equals(data.getStatus())){
                    deleteButton.setVisibility(View.VISIBLE);
                    detailsButton.setVisibility(View.VISIBLE);
                    receptionButton.setVisibility(View.VISIBLE);
                    if (!getPermissions().contains(2)){
                        deleteButton.setVisibility(View.GONE);
                    }
                    if (!getPermissions().contains(3)){
                        detailsButton.setVisibility(View.GONE);
                    }
                    if (!getPermissions().contains(4)){
                        receptionButton.setVisibility(View.GONE);
                    }
                }else {
                    deleteButton.setVisibility(View.GONE);
                    detailsButton.setVisibility(View.GONE);
                    receptionButton.setVisibility(View.GONE);
                }
                reportNoText.setText(String.format("检验批次:%s",data.getReportNo()));
                addClick(R.id.delete_test_task_tv);
                addClick(R.id.input_task_details_tv);
                addClick(R.id.presentation);
                addClick(R.id.vehicle_reception);
                // The presentation check applies whatever the status, undoing the VISIBLE set
                // earlier when id 1 is absent.
                if (!getPermissions().contains(1)) {
                    presentationButton.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void initViews(View view) {
            titleText = view.findViewById(R.id.test_task_title_tv);
            distributorText = view.findViewById(R.id.distributor_name_tv);
            stateText = view.findViewById(R.id.test_task_state_tv);
            testOrgText = view.findViewById(R.id.test_org_name_tv);
            createNameText=view.findViewById(R.id.create_name_tv);
            inspectTimeText = view.findViewById(R.id.inspect_time_tv);
            deleteButton = view.findViewById(R.id.delete_test_task_tv);
            detailsButton = view.findViewById(R.id.input_task_details_tv);
            receptionButton = view.findViewById(R.id.vehicle_reception);
            reportNoText = view.findViewById(R.id.report_no);
            presentationButton = view.findViewById(R.id.presentation);
        }
    }
}
