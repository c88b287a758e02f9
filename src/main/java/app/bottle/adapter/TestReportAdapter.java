/*
 * Shows a test report as one list: row 0 is a header summarising a TaskReportCountBean, row 1 is a
 * two-tab bar, and every later row is a bottle record bound by TaskTestRecordHolder. The data list
 * must therefore hold the count bean at index 0, some object at index 1 and RowsBean records after
 * that, because each holder casts what it finds at its position. The tab bar keeps the chosen tab
 * in selectedTab. On a change it asks the hosting TestTaskResultActivity1 to reload the list, so
 * the context must be that activity.
 */
package app.bottle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.TestTaskResultActivity1;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.google.android.material.tabs.TabLayout;

import app.detection.holder.TaskTestRecordHolder;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.ToastUtils;

import java.util.List;

public class TestReportAdapter extends BaseRecyclerAdapter {


    /**
     * Index of the selected tab: 0 selects the inspection judgement tab, and any other value
     * selects the scrap judgement tab when the tab bar is rebound.
     */
    public int selectedTab = 0;

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public TestReportAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class; which class a row gets is fixed by getItemViewType
        // through onCreateViewHolder.
        if(holder instanceof ReportCountViewHolder){
            ReportCountViewHolder reportCountViewHolder = (ReportCountViewHolder) holder;
            reportCountViewHolder.bindData(holder.getAdapterPosition(),(TaskReportCountBean)data.get(holder.getAdapterPosition()));
        }else if(holder instanceof TaskTestRecordHolder){
            TaskTestRecordHolder testRecordHolder = (TaskTestRecordHolder) holder;
            testRecordHolder.bindData(holder.getAdapterPosition(),(TaskTestRecordBean.DataBean.RowsBean)data.get(holder.getAdapterPosition()));
        }else if(holder instanceof TabViewHolder){
            TabViewHolder viewHolder = (TabViewHolder) holder;
            viewHolder.bindData(holder.getAdapterPosition(),data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType){
            case 10:{
                view = inflater.inflate(R.layout.item_test_result_header,parent,false);
                RecyclerView.ViewHolder holder = new ReportCountViewHolder(view,context,this);
                return holder;
            }
            case 11:{
                view = inflater.inflate(R.layout.item_test_result_bottle,parent,false);
                RecyclerView.ViewHolder holder = new TaskTestRecordHolder(view,context,this);
                return holder;
            }
            case 12:{
                view = inflater.inflate(R.layout.item_view_tab_layout,parent,false);
                RecyclerView.ViewHolder holder = new TabViewHolder(view,context,this);
                return holder;
            }
        }
        // Only reached for a view type other than 10, 11 or 12, and getItemViewType here returns
        // only those three.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // first row is the report header, second the tab bar, the rest are bottle records
        switch (position){
            case 0:
                return 10;
            case 1:
                return 12;
            default:
                return 11;
        }
    }


    public class ReportCountViewHolder extends BaseViewHolder<TaskReportCountBean>{

        public TextView bottleOrgText;
        public TextView batchText;
        public TextView totalText;
        public TextView modelText;
        public TextView qualifiedText;
        public TextView unqualifiedText;
        public TextView testDateText;
        public TextView toTestDateText;


        public ReportCountViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }


        @Override
        public void bindData(int position, TaskReportCountBean bean) {
            // The header is filled only for a successful response that has data; otherwise its
            // views keep whatever text they already had.
            if(bean.getData()!=null&&bean.isSuccess()){
                try {
                    TaskReportCountBean.DataBean dataBean = bean.getData();
                    qualifiedText.setText(String.valueOf(dataBean.getQualCount()));
                    unqualifiedText.setText(String.valueOf(dataBean.getUnQualCount()));
                    totalText.setText(String.valueOf(dataBean.getTotalCount()));
                    List<TaskReportCountBean.DataBean.ModelCountBean> modelCountBeans = dataBean.getModelCount();
                    StringBuilder sb = new StringBuilder();
                    // Model names are joined with commas and no trailing separator. For example,
                    // models A, B and C give "A,B,C", and an empty list gives an empty string
                    // after the prefix.
                    for (int i = 0; i < modelCountBeans.size(); i++) {
                        if(i==modelCountBeans.size()-1){
                            sb.append(modelCountBeans.get(i).getModel());}
                        else {
                            sb.append(modelCountBeans.get(i).getModel());
                            sb.append(",");}
                    }
                    modelText.setText(String.valueOf("送检规格：" + sb.toString()));
                    bottleOrgText.setText(String.valueOf("送检单位:" + dataBean.getBottleOrgName()));
                    toTestDateText.setText(String.valueOf("送检日期:" + dataBean.getInspDate()));
                    testDateText.setText(String.valueOf("检测日期:" + dataBean.getTestDate()));
                    batchText.setText(String.valueOf("检验批次:" + dataBean.getReportNo()));
                }catch (Exception e){
                    ToastUtils.show("---------------------------"+e.getMessage());
                }
            }
        }


        @Override
        public void initViews(View view) {
            bottleOrgText = view.findViewById(R.id.bottle_org_name);
            batchText = view.findViewById(R.id.test_batch);
            TextView totalTitle = view.findViewById(R.id.test_total_title);
            totalText = view.findViewById(R.id.test_total_tv);
            modelText = view.findViewById(R.id.test_model_tv);
            qualifiedText = view.findViewById(R.id.qualified_count);
            unqualifiedText = view.findViewById(R.id.unqualified_count);
            toTestDateText = view.findViewById(R.id.to_test_date);
            testDateText = view.findViewById(R.id.test_date);
        }
    }

    public class TabViewHolder extends BaseViewHolder{

        public TabLayout tabLayout;

        public TabViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, Object item) {
            // Listeners are removed before the stored tab is selected, so this programmatic select
            // does not fire onTabSelected and call refreshList again on every rebind.
            tabLayout.clearOnTabSelectedListeners();
            if(getSelectedTab()==0){
                // getTabAt(0) and getTabAt(1) rely on initViews having added exactly two tabs in
                // that order.
                tabLayout.getTabAt(0).select();
            }else {
                tabLayout.getTabAt(1).select();
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The new index is stored before refreshList, so rebinding reads the updated
                    // value; the context cast fails for any other host activity.
                    setSelectedTab(tab.getPosition());
                    ((TestTaskResultActivity1)context).refreshList(false);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        @Override
        public void initViews(View view) {
            tabLayout = view.findViewById(R.id.tab_layout);
            // Tabs are added once, when the holder is created rather than on each bind, so a
            // recycled tab bar does not gain duplicate tabs.
            TabLayout.Tab tab_1 = tabLayout.newTab();
            tab_1.setText("检验判定");
            tabLayout.addTab(tab_1);
            TabLayout.Tab tab_2 = tabLayout.newTab();
            tab_2.setText("报废判定");
            tabLayout.addTab(tab_2);
        }
    }


}
