/*
 * Shows one labelled bottle: header text comes from the RowsBean in the fragment arguments, and
 * its circulation history is fetched through ShopClDetailsPresenter. initView creates and attaches
 * the presenter, then finds the header views and six stage items. initData fills the header and
 * asks for details by bottle id. The presenter returns the results through showDetails, which
 * fills each stage row. initView must run before initData, because initData uses the presenter and
 * the views initView sets.
 */
package app.label.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CirculationItemView;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClDetailsBean;

import app.bottle.presenter.ShopClDetailsPresenter;
import app.report.contract.ShopClDetailView;
import app.res.base.BaseMvpFragment;

public class LabelDetailFragment extends BaseMvpFragment<ShopClDetailsPresenter> implements ShopClDetailView {

    public TextView labelNoView;
    public TextView orgNameView;
    public TextView steelNoView;
    public TextView specView;
    public CirculationItemView recoveryItem;
    public CirculationItemView handoverItem;
    public CirculationItemView deliveryItem;
    public CirculationItemView supplyItem;
    public CirculationItemView transportItem;
    public CirculationItemView fillingItem;

    /**
     * No arguments are set here. initData reads "pelriBexInfoBean" from getArguments(), so the
     * caller must first add a bundle with that key.
     */
    public static LabelDetailFragment newInstance() {
        LabelDetailFragment fragment = new LabelDetailFragment();
        return fragment;
    }

    @Override
    public void initView(View view) {
        presenter = new ShopClDetailsPresenter();
        presenter.attachView(this);
        // The layout's title bar is looked up through butterknife's R and hidden.
        RelativeLayout title = view.findViewById(butterknife.R.id.title);
        title.setVisibility(View.GONE);

        ImageView icon = view.findViewById(R.id.bottle_icon);
         labelNoView = view.findViewById(R.id.bottle_label_no_tv);
         orgNameView = view.findViewById(R.id.org_name);
         steelNoView = view.findViewById(R.id.bottle_steel_no_tv);
         specView = view.findViewById(R.id.bottle_spec_tv);
         // recoveryItem is found by id recovery, handoverItem by deliver and deliveryItem by
         // delivery. showDetails writes to each field by name, so these pairs decide which row
         // shows which stage.
         recoveryItem = view.findViewById(R.id.recovery);
         handoverItem = view.findViewById(R.id.deliver);
         deliveryItem = view.findViewById(R.id.delivery);
         supplyItem = view.findViewById(R.id.supply);
         transportItem = view.findViewById(R.id.transport);
         fillingItem = view.findViewById(R.id.filling);

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_statistics_info;
    }

    @Override
    public void initData() {
        // getArguments() is dereferenced directly, so this line throws if no bundle was set. A
        // bundle without the key only skips the block below.
        PelriBexInfoBean.DataBean.RowsBean info = (PelriBexInfoBean.DataBean.RowsBean)getArguments().getSerializable("pelriBexInfoBean");

        if (info!=null) {
            // The request starts before the header is filled, and its result arrives later through
            // showDetails.
            presenter.loadDetails(info.getBottleId());
            labelNoView.setText("标签:"+info.getLableNo());
            orgNameView.setText(info.getEntOrgName());
            // getStandard() must be non-null here, because the enum name is read from it without a
            // check.
            specView.setText(info.getStandard().getEnumerVaName());
            steelNoView.setText("钢码:"+info.getEnterpriseSteelNo());
        }
    }

    @Override
    public void showDetails(ShopClDetailsBean bean) {
        // bean must be non-null. If its data part is null, all six rows stay as laid out.
        ShopClDetailsBean.DataBean dataBean = bean.getData();
        if (dataBean != null) {
            // A stage counts as done when its time is non-null. The row then gets labels, values,
            // time and an active state; otherwise setNull marks it with only the stage name. Rows
            // are filled in the order filling, transport, supply, delivery, handover, recovery.
            if (dataBean.getFillingtime()!=null) {
                // The filling row shows one label and one value, and its second pair is left
                // empty.
                fillingItem.setLabels("充装站：","");
                fillingItem.setValues(dataBean.getFillingOrgName(),"");
                fillingItem.setTime(dataBean.getFillingtime());
                fillingItem.setState("充装",true);
            } else {
                fillingItem.setNull("充装");
            }
            if (dataBean.getTransportTime()!=null){
                transportItem.setLabels("运输人：","接收站：");
                transportItem.setValues(dataBean.getTransportOpeName(), dataBean.getTransportOrgName());
                transportItem.setTime(dataBean.getTransportTime());
                transportItem.setState("运输",true);
            } else {
                transportItem.setNull("运输");
            }

            if (dataBean.getSupplyTime()!=null){
                supplyItem.setLabels("供应站：","接收人：");
                supplyItem.setValues(dataBean.getSupplyOrgName(),dataBean.getSupplyOpeName());
                supplyItem.setTime(dataBean.getSupplyTime());
                supplyItem.setState("供应",true);
            } else {
                supplyItem.setNull("供应");
            }

            if (dataBean.getDistributionTime()!=null) {
                deliveryItem.setLabels("配送站点：","配送人：");
                deliveryItem.setValues(dataBean.getDistributionOrgName(),dataBean.getDistributionOpeName());
                deliveryItem.setTime(dataBean.getDistributionTime());
                deliveryItem.setState("配送",true);
            } else {
                deliveryItem.setNull("配送");
            }
            if (dataBean.getHandoverTime()!=null) {
                handoverItem.setLabels("交付人：","交付客户：");
                handoverItem.setValues(dataBean.getHandoverOpeName(),dataBean.getHandoverCustName());
                handoverItem.setTime(dataBean.getHandoverTime());
                handoverItem.setState("交付",true);
            } else {
                handoverItem.setNull("交付");
            }
            if (dataBean.getRecycleTime()!=null){
                recoveryItem.setLabels("回收人：","回收客户：");
                recoveryItem.setValues(dataBean.getRecycleOpeName(),dataBean.getRecyclecustName());
                recoveryItem.setTime(dataBean.getRecycleTime());
                recoveryItem.setState("回收",true);
            } else {
                recoveryItem.setNull("回收");
            }
        }
    }
}
