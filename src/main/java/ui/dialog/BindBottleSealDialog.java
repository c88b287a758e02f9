/*
 * Shows bottle details as label-and-value rows and passes close and next clicks on to the caller.
 * initDialogViews strips the base dialog's chrome, wires a vertical RecyclerView to a
 * LabelContentAdapter, and routes both buttons to listeners that are set later. setBottleInfo
 * turns the info bean into the rows.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.bottle.adapter2.LabelContentAdapter;
import app.dialog.BaseDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定气瓶防伪封条对话框
 */
public class BindBottleSealDialog extends BaseDialog {
    public RecyclerView bottleInfoList;
    public Button closeButton;
    public Button nextButton;
    public LabelContentAdapter adapter;
    public ConfirmListener2 nextListener;
    public ConfirmListener closeListener;

    public BindBottleSealDialog(Context context) {
        super(context);
        initDialogViews();
    }

    public final void initDialogViews() {
        View contentView = getLayoutInflater().inflate(R.layout.dlg_bind_bottle_seal, null, false);
        // The container turns transparent, and the divider, title bar and confirm area are hidden,
        // so only this layout's own frame and buttons appear.
        contentContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        dividerView.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);

        bottleInfoList = (RecyclerView) contentView.findViewById(R.id.bottle_info_rv);
        closeButton = (Button) contentView.findViewById(R.id.close_btn);
        nextButton = (Button) contentView.findViewById(R.id.next_btn);

        bottleInfoList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LabelContentAdapter(context);
        bottleInfoList.setAdapter(adapter);

        setCustomView(contentView);

        // Neither button dismisses the dialog; with no listener set, a click does nothing, so
        // closing is up to the listeners.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(BindBottleSealDialog.this);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextListener != null) {
                    nextListener.onConfirm(BindBottleSealDialog.this);
                }
            }
        });
    }

    /**
     * Builds thirteen rows in a fixed display order from getData().getRows(). Several null values
     * become empty strings, while the manufacturer, steel number, creation time, owning enterprise
     * and bottle number are passed through as returned.
     */
    public void setBottleInfo(PelriBexInfoBean bottleInfo) {
        List<EntryBean> beanList = new ArrayList<>();
        PelriBexInfoBean.DataBean.RowsBean rowsBean = bottleInfo.getData().getRows();
        PelriBexInfoBean.DataBean.RowsBean.ModelBean modelBean = rowsBean.getModel();
        PelriBexInfoBean.DataBean.RowsBean.JarMediaBean jarMediaBean = rowsBean.getJarMedia();


        beanList.add(new EntryBean("型号(规格)：", modelBean.getEnumerVaName() == null ? "" : modelBean.getEnumerVaName()));
        // A missing medium bean gives an empty value, while the model bean above is read without a
        // null check.
        beanList.add(new EntryBean("充装介质：", jarMediaBean == null ? "" : jarMediaBean.getEnumerVaName()));
        beanList.add(new EntryBean("钢瓶制造单位：", rowsBean.getManufacturer()));
        beanList.add(new EntryBean("制造(钢印)编号：", rowsBean.getEnterpriseSteelNo()));
        beanList.add(new EntryBean("制造日期：", rowsBean.getCreateTime()));
        beanList.add(new EntryBean("报废日期：", rowsBean.getInvalidTime() == null ? "" : rowsBean.getInvalidTime()));
        // The empty-bottle weight always gets the kg suffix, whereas the filling weight gets it
        // only when present.
        beanList.add(new EntryBean("空瓶质量：", rowsBean.getInitWeight() + "kg"));
        beanList.add(new EntryBean("充装重量(净含重)：", rowsBean.getFillingWeight() == null ? "" : rowsBean.getFillingWeight()+ "kg"));
        beanList.add(new EntryBean("充装站点：", rowsBean.getStationName() == null ? "" : rowsBean.getStationName()));
        beanList.add(new EntryBean("充装时间：", rowsBean.getLastfillingtime() == null ? "" : rowsBean.getLastfillingtime()));
        beanList.add(new EntryBean("气瓶防伪封条编号：", rowsBean.getSeallableno()!= null ? rowsBean.getSeallableno() : ""));
        beanList.add(new EntryBean("气瓶所属企业：", rowsBean.getEntOrgName()));
        beanList.add(new EntryBean("气瓶二维码编号：", rowsBean.getBottleNo()));
        adapter.setData(beanList);
    }

    public void setNextListener(ConfirmListener2 listener) {
        nextListener = listener;
    }

    public void setCloseListener(ConfirmListener listener) {
        closeListener = listener;
    }
}
