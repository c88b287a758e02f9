/*
 * Settings menu shown as a RecyclerView list of EntryBean rows. initComponents binds the views,
 * sets up the list and adapter, and loads the entries. initView loads them again, and initData
 * attaches a click listener that maps each entry's code to a screen or action. Helper methods open
 * the feedback, privacy policy, scanner and site location screens, and showExitConfirm logs the
 * user out after the user confirms. The presenter is created, but the StoreView callback is empty.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.netty.NettyUtils;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import app.base.ApiResult;
import app.base.AppConstants;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.DeviceUtils;
import settings.adapter.EntryListAdapter;
import app.employee.presenter.OrderStatusPresenter;
import settings.view.StoreView;
import app.res.listener.OnItemClickListener;
import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<OrderStatusPresenter>
        implements StoreView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    /**
     * Created in initComponents; loadEntries and initData both call it, so they must run after it
     * exists.
     */
    public EntryListAdapter adapter;

    public final void startFeedback() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    public final void showPrivacyPolicy() {
        Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
        intent.putExtra("title", "隐私政策");
        // The page address is AppConstants.fixedHost of a fallback host literal plus a fixed path,
        // passed in the qrCode extra.
        intent.putExtra("qrCode", AppConstants.fixedHost("http://cloud.provider.example") + "/console/privacy.html");
        startActivity(intent);
    }
    public final void startScanner() {
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 0);
        startActivity(intent);
    }

    /**
     * Rows are added in display order, and the third constructor argument matches the codes the
     * initData listener switches on. The PDA row appears only when DeviceUtils reports the special
     * device enabled and shows UserSession.getPdaScan() as its text. The site location row appears
     * only for employee type code "6". For example, on a device without the special flag and with
     * type "6", the list holds six rows with codes 2, 7, 8, 3, 4 and 6.
     */
    public final void loadEntries() {
        List<EntryBean> list = new ArrayList<>();
        if (DeviceUtils.isSpecialDeviceEnabled()){
            list.add(new EntryBean("PDA扫描", String.valueOf(UserSession.getPdaScan()), 0, 1));
        }
        list.add(new EntryBean("万能扫码", "", 2, 0));
        list.add(new EntryBean("制造厂商", "", 7, 0));
        list.add(new EntryBean("检测机构", "", 8, 0));
        list.add(new EntryBean("我的反馈", "", 3, 0));
        list.add(new EntryBean("隐私政策", "", 4, 0));
        if ("6".equalsIgnoreCase(UserSession.getUserEmpTypeCode())) {
            list.add(new EntryBean("站点定位", "", 6, 0));
        }
        // Each call builds a new list and passes it to setData.
        adapter.setData(list);
        // After each load, an updateUserType event with an empty payload is posted on RxBus.
        RxBus.getInstance().post("updateUserType", "");
    }

    public final void startSiteLocation() {

        Intent intent = new Intent(this, SiteLocationActivity.class);
        startActivity(intent);

    }

    /**
     * Static wrappers that the item click listener calls with the activity instance.
     */
    public static void openScanner(SettingActivity activity) {
        activity.startScanner();
    }

    public static void openFeedback(SettingActivity activity) {
        activity.startFeedback();
    }

    public static void openPrivacyPolicy(SettingActivity activity) {
        activity.showPrivacyPolicy();
    }

    public static void openSiteLocation(SettingActivity activity) {
        activity.startSiteLocation();
    }

    @Override
    public void showExitConfirm() {
        // Confirming opens the login screen, calls NettyUtils.sendOutMsg, and then finishes every
        // activity in ActivityStack. Cancelling only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定要退出登录么？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {


                                Intent intent = new Intent(SettingActivity.this,
                                        LoginActivity.class);
                                startActivity(intent);
                                NettyUtils.sendOutMsg();
                                ActivityStack.getInstance().finishAll();


                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 关闭Dialog
                        dialog.cancel();
                    }
                }).create().show();
    }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
   }


    @OnClick({R.id.left_break_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        loadEntries();
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener(new OnItemClickListener<EntryBean>() {
            @Override
            public void onItemClick(int position, EntryBean entry) {
                // Codes with no case here, such as 0 on the PDA row, are ignored by this listener.
                switch (entry.getCode()) {
                    case 8:
                        Intent detectionIntent = new Intent(SettingActivity.this, DetectionMechanismActivity.class);
                        startActivity(detectionIntent);
                        break;
                    case 7:
                        Intent intent = new Intent(SettingActivity.this, ManufacturersActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        openScanner(SettingActivity.this);
                        break;
                    case 3:
                        openFeedback(SettingActivity.this);
                        break;
                    case 4:
                        openPrivacyPolicy(SettingActivity.this);
                        break;
                    case 5:
                        showExitConfirm();
                        break;
                    case 6:
                        openSiteLocation(SettingActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // New layout params are copied from the list's current ones with the left and right
        // margins set to zero, so the list has no side margins.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams( mRv.getLayoutParams());
        params.leftMargin=0;
        params.rightMargin=0;
        mRv.setLayoutParams(params);
        mTitleTv.setText("基础设置");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadEntries(), which calls setData on it.
        adapter = new EntryListAdapter(this);
        mRv.setAdapter(adapter);
        loadEntries();
    }

    /**
     * Creates the presenter once and returns the same instance on later calls.
     */
    @Override
    public OrderStatusPresenter createPresenter() {
        if (presenter == null) {
            presenter = new OrderStatusPresenter();
        }
        return presenter;
    }

    /**
     * Empty, so presenter results are not shown on this screen.
     */
    @Override
    public void showStoreResult(ApiResult result) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }
}
