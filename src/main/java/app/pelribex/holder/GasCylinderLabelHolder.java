/*
 * Fills one list row with a gas cylinder's label data. initViews looks up the text views once, and
 * bindData then writes an entity's fields into them each time the row is bound. Enum-like
 * sub-objects show their display name and empty the view when absent. The valve type code becomes
 * fixed text, and a button opens the scanner screen. Every step of bindData sits in one try block,
 * so the first exception is logged and stops the rest of that bind.
 */
package app.pelribex.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

/**
 * 钢瓶标签信息
 */
public class GasCylinderLabelHolder extends BaseViewHolder<PelriBexInfoBean.DataBean.RowsBean> {
    /**
     * Assigned in initViews. bindData assumes all of them are set, since a missing view throws
     * inside its try block and ends the bind at that point.
     */
    public TextView labelText,//标签
            replaceQrLabel,//重新补码按钮
            cylinderCode,//钢瓶编码
            manufactureCode,//出厂编号
            modelText,//型号
            specificationText,//规格
            bottleWeightText,//瓶重
            natureText,//性质
            ownUnitText,//产权单位
            installTimeText,//安装时间
            installUserText,//安装用户
            fillingStateText,//充装状态
            useStateText,//使用状态
            flowStateText,//流转状态
            examineStateText,//检验状态
            steelTypeText,//气瓶形式
            steelTypeTitleText;//气瓶形式标题

    public GasCylinderLabelHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    /**
     * Holders are reused, so each view is set on every path and no earlier row's text survives.
     * The one exception is the valve text when its code is not one of 0 to 3.
     */
    @Override
    public void bindData(int position, PelriBexInfoBean.DataBean.RowsBean entity) {
        try {

            // String.valueOf turns a null value into the text "null", so these three fields show
            // that word rather than an empty view when the value is missing.
            labelText.setText(String.valueOf(entity.getLableNo()));//标签
            cylinderCode.setText(String.valueOf(entity.getEnterpriseSteelNo()));//钢瓶编码
            manufactureCode.setText(String.valueOf(entity.getBottleNo()));//出厂编号
            // A null model, standard, nature or status clears its view, so a reused holder
            // does not show an earlier row's value.
            if (entity.getModel() != null) {
                PelriBexInfoBean.DataBean.RowsBean.ModelBean model = entity.getModel();
                modelText.setText(String.valueOf(model.getEnumerVaName()));//型号
            } else {
                modelText.setText("");
            }
            if (entity.getStandard() != null) {
                PelriBexInfoBean.DataBean.RowsBean.StandardBean standard = entity.getStandard();
                specificationText.setText(String.valueOf(standard.getEnumerVaName()));//规格
            } else {
                specificationText.setText("");
            }
            bottleWeightText.setText(String.valueOf(entity.getInitWeight()));//瓶重
            if (entity.getNature() != null) {
                PelriBexInfoBean.DataBean.RowsBean.NatureBean nature = entity.getNature();
                natureText.setText(String.valueOf(nature.getEnumerVaName()));//性质
            } else {
                natureText.setText("");
            }
            if (entity.getFillingStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.FillingStatusBean fillingStatus = entity.getFillingStatus();
                fillingStateText.setText(String.valueOf(fillingStatus.getEnumerVaName()));//充装状态
            } else {
                fillingStateText.setText("");
            }
            if (entity.getUseStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.UseStatusBean useStatus = entity.getUseStatus();
                useStateText.setText(String.valueOf(useStatus.getEnumerVaName()));//使用状态
            } else {
                useStateText.setText("");
            }
            if (entity.getFlowStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.FlowStatusBean flowStatus = entity.getFlowStatus();
                flowStateText.setText(String.valueOf(flowStatus.getEnumerVaName()));//流转状态
            } else {
                flowStateText.setText("");
            }
            if (entity.getExamineStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.ExamineStatusBean examineStatus = entity.getExamineStatus();
                examineStateText.setText(String.valueOf(examineStatus.getEnumerVaName()));//检验状态
            } else {
                examineStateText.setText("");
            }
            // The title and value views are shown only when a valve code exists, and they always
            // change visibility together.
            if (entity.getSteelType() != null) {
                String steelType = entity.getSteelType();
                steelTypeTitleText.setVisibility(View.VISIBLE);
                steelTypeText.setVisibility(View.VISIBLE);
                if (entity.getSteelType() != null) {
                    // Codes 0 to 3 map to fixed labels. Any other code sets no text, so the view
                    // keeps whatever the previous bind wrote.
                    switch (steelType) {
                        case "0"://直阀
                            steelTypeText.setText("直阀");
                            break;
                        case "1"://角阀
                            steelTypeText.setText("角阀");
                            break;
                        case "2"://气相阀
                            steelTypeText.setText("气相");
                            break;
                        case "3"://液相阀
                            steelTypeText.setText("液相");
                            break;
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the two views' space, so the row layout does
                // not shift when the code is absent.
                steelTypeTitleText.setVisibility(View.INVISIBLE);
                steelTypeText.setVisibility(View.INVISIBLE);
            }
            // A null install time shows as empty text, while a null creator shows the placeholder
            // 未知 instead.
            installTimeText.setText(String.valueOf(entity.getCreateTime() == null ? "" : entity.getCreateTime()));//安装时间
            installUserText.setText(String.valueOf(entity.getCreatorName() == null ? "未知" : entity.getCreatorName()));//安装用户
            ownUnitText.setText(String.valueOf(entity.getOwnUnit()));//产权单位
            //重新补码
            replaceQrLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ScannerContainerActivity.class);
                    intent.putExtra("ScanType", 24);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            Logger.e("出错了" + e.getMessage());
        }
    }

    @Override
    public void initViews(View itemView) {
        labelText = itemView.findViewById(R.id.gas_cylinder_label_tv);
        replaceQrLabel = itemView.findViewById(R.id.replace_qr_label);
        cylinderCode = itemView.findViewById(R.id.gas_cylinder_code_tv);
        manufactureCode = itemView.findViewById(R.id.gas_cylinder_manufacture_code_tv);
        modelText = itemView.findViewById(R.id.gas_cylinder_model_tv);
        specificationText = itemView.findViewById(R.id.gas_cylinder_specifications_tv);
        bottleWeightText = itemView.findViewById(R.id.gas_cylinder_bottle_weight_tv);
        natureText = itemView.findViewById(R.id.gas_cylinder_nature_tv);
        ownUnitText = itemView.findViewById(R.id.gas_cylinder_own_unit_tv);
        installTimeText = itemView.findViewById(R.id.production_label_installation_time_tv);
        installUserText = itemView.findViewById(R.id.production_label_installation_user_tv);
        fillingStateText = itemView.findViewById(R.id.gas_cylinder_filling_state_tv);
        useStateText = itemView.findViewById(R.id.gas_cylinder_use_state_tv);
        flowStateText = itemView.findViewById(R.id.gas_cylinder_the_circulation_state_tv);
        examineStateText = itemView.findViewById(R.id.gas_cylinder_to_examine_state_tv);
        steelTypeText = itemView.findViewById(R.id.gas_steelType);
        steelTypeTitleText = itemView.findViewById(R.id.gas_steelType_title);
    }
}
