/*
 * Camera scan screen that reads a card QR code and resolves it through CustomerPresenter. Each
 * decoded result arrives in onResult, which chooses the lookup by scanType. The presenter replies
 * through showCustomer, which shows the card in a reusable confirm dialog whose confirm may
 * request bindCard, or through showGovCustomer; the reply to a bind arrives in showCustomerText.
 * Failure and cancel paths call resumeScanning, which resets the camera after one second, while
 * success paths set a result code and finish. pendingCardQrCode carries the card code from the
 * bind request to its reply.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpCustomerBean;

import app.camera.preview.ResultListener;
import app.base.UserSession;
import app.util2.CodeDecodeUtil;
import app.employee.presenter.CustomerPresenter;
import settings.view.CustomerInfoView;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;

public class ScanUserEmpCardActivity extends BaseActivity<CustomerPresenter> implements ResultListener, CustomerInfoView {
    @BindView(R.id.scannerView)
    public ScannerView mScannerView;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    /**
     * Read from the ScanType extra in initComponents and 0 when the extra is absent; onResult
     * starts a lookup only for 0 and 25.
     */
    public int scanType;
    /**
     * Created on the first successful lookup and reused for later ones.
     */
    public ConfirmDialog scanResultDialog;
    /**
     * Bound to the main looper, so the delayed camera reset runs on the UI thread whichever thread
     * posts it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set just before bindCard is requested and read back in showCustomerText; it stays null until
     * a bind is sent.
     */
    private String pendingCardQrCode;

    public static void restartScanner(ScanUserEmpCardActivity activity) {
        activity.resumeScanning();
    }

    @Override
    public void showCustomerText(StringDataBean customer) {
        showToast(customer.getMsg());
        if (customer.isSuccess()) {
            if (customer.getMsg().contains("绑定成功")) {
                UserSession.setUserEmpCode(customer.getData());
            }
            // Stores the card code that was sent for binding.
            UserSession.setUserEmpCardQrCode(pendingCardQrCode);
            setResult(1);
            finish();
        } else {
            resumeScanning();
        }
    }


    @Override
    public void showCustomer(EmpCustomerBean bean) {
        if (bean.isSuccess()) {

            if (scanResultDialog == null) {
                scanResultDialog = new ConfirmDialog(this);
            }
            if (bean.getData() != null) {
                EmpCustomerBean.DataBean orgBean = bean.getData();
                StringBuilder content = new StringBuilder();
                // Data type 1 with status "1" shows name, card number and registration time. Data
                // type 1 with any other status shows the item's message and the card number, or an
                // empty string if the number is null. Any other data type shows the top-level
                // message.
                if (1 == orgBean.getDataType()) {
                    if ("1".equalsIgnoreCase(orgBean.getStatus())){

                        content.append("名        称：")
                                .append(orgBean.getEmpName())
                                .append("\n")
                                .append("用户卡号：").append(orgBean.getEmpCardNo())
                                .append("\n")
                                .append("注册时间：").append(orgBean.getRegtime())
                                .append("\n");
                    }else {
                        content.append("状        态：")
                                .append(orgBean
                                        .getMsg()).append("\n")
                                .append("用户卡号：").append(orgBean.getEmpCardNo()==null?"":orgBean.getEmpCardNo())
                                .append("\n");

                    }
                } else {
                    content.append(bean.getMsg());
                }
                scanResultDialog.setContent(content.toString());
                scanResultDialog.setContentCenterVertical();
            }
            // Both listeners are set again on each lookup, so they capture the current bean rather
            // than an earlier one.
            scanResultDialog.setConfirmListener(new ConfirmListener2() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    if (bean.getData() != null) {
                        EmpCustomerBean.DataBean orgBean = bean.getData();
                        if (1 == (orgBean.getDataType())) {
                            // Only this branch leaves the screen open: the dialog closes and the
                            // outcome comes back through showCustomerText.
                            if ("1".equalsIgnoreCase(orgBean.getStatus())){
                                pendingCardQrCode = orgBean.getQrCode();
                                presenter.bindCard(orgBean.getQrCode(),orgBean.getEmpCardNo());
                                dialog.dismiss();
                                return;
                            }else {
                                showToast("该卡未注册,无法绑定");
                                dialog.dismiss();
                                restartScanner(ScanUserEmpCardActivity.this);
                                return;
                            }
                        } else {
                            // For data types other than 1, the cert number is saved when the
                            // message contains 绑定成功, and then the screen closes.
                            if (bean.getMsg().contains("绑定成功")) {
                                UserSession.setUserEmpCertNo(orgBean.getCertno());

                            }
                            dialog.dismiss();
                            finish();
                        }

                    }
                    // Reached when the bean carries no data: the dialog closes and the screen
                    // finishes.
                    dialog.dismiss();
                    finish();
                }
            });
            scanResultDialog.setCancelListener(new ConfirmListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    dialog.dismiss();
                    restartScanner(ScanUserEmpCardActivity.this);
                }
            });

            // The guard avoids calling show again on a dialog that is still open from an earlier
            // scan.
            if (!scanResultDialog.isShowing()) {
                scanResultDialog.show();
            }
        } else {
            showToast(bean.getMsg());
            resumeScanning();
        }
    }

    public final void resumeScanning() {
        // The one-second delay comes before the camera reset. The null check covers the view field
        // being cleared before the task runs, for example after the binding is released.
        mainHandler.postDelayed(() -> {
            if (mScannerView != null) {
                mScannerView.resetCamera();
            }
        }, 1000);
    }

    @Override
    public CustomerPresenter createPresenter() {
        if (presenter == null) {
            presenter = new CustomerPresenter();
        }
        return presenter;
    }

    @Override

    public void onPause() {
        super.onPause();
        // The camera is released on pause and set up again on resume, so it is held only while the
        // screen is in front.
        mScannerView.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setupCamera();
    }


    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showGovCustomer(GovCustomerInfoBean govCustomer) {
        // On success the bean is returned to the caller under the key GovCustomerInfoBean with
        // result code 10; on failure a toast is shown and scanning resumes.
        if (govCustomer.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("GovCustomerInfoBean", govCustomer);
            setResult(10, intent);
            finish();
        } else {
            showToast(govCustomer.getMsg());
            resumeScanning();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Decoded results from mScannerView are delivered to onResult.
        mScannerView.setOnDecodeListener(this);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("资格证采集");
        }
        scanType = getIntent().getIntExtra("ScanType", 0);
    }

    @Override
    public void onResult(String rawResult, Bundle bundle) {
        // A null bundle means there is no code to read, so the camera is reset for another try.
        if (bundle != null) {
            String code = bundle.getString("code");
            String decodedCode = CodeDecodeUtil.decode(code);
            // Type 0 sends the decoded text, or the raw code when decoding returns an empty
            // string. Type 25 sends the decoded text as it is.
            if (scanType == 0) {
                presenter.loadCustomerByQr(!"".equals(decodedCode) ? decodedCode : code);
            } else if (scanType == 25) {
                presenter.loadGovCustomer(decodedCode);
            }
        } else {
            resumeScanning();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanner;
    }
}
