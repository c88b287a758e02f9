/*
 * Runs a camera scanner and, when a code is decoded, picks what to do from the integer "ScanType"
 * argument. It may hand the code back to the calling activity with setResult and finish, open
 * another screen, or pass the code to the presenter, which has this fragment attached as its view
 * and answers through the show callbacks below. Rejected or failed scans show a toast and call
 * restartScanDelayed, which posts a message that WeakHandler handles one second later by calling
 * pauseDecoding on the scanner view. The camera opens in onResume and closes in onPause, and
 * initData and onResult read getArguments() with no null check, so the fragment needs an arguments
 * bundle.
 */
package app.order.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.BottleTestingActivity;
import com.zalviro.cloudapp.mvp.detection.activity.SafeTestContainerActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderUploadActivity;
import com.zalviro.cloudapp.mvp.order.activity.UserDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.RentBottleDetailBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import app.camera.preview.ResultListener;
import app.base.ApiResult;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.CodeDecodeUtil;
import app.util2.LoginPrefixUtils;
import app.util2.SoundPlayer;
import app.scan.presenter.ScanPresenter;
import app.scan.view.ScanResultView;
import app.res.base.BaseMvpFragment;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public class ScanFragment extends BaseMvpFragment<ScanPresenter> implements ResultListener, ScanResultView {
    public TextView titleText;
    public ScannerView scannerView;
    public TextView leftBreakText;
    public TextView labelInfoText;
    /**
     * Shared by every restartScanDelayed call; onDestroy clears its queued messages.
     */
    public final WeakHandler handler = new WeakHandler(this);

    /**
     * Holds the fragment only through a weak reference, so a delayed message waiting in the queue
     * does not keep the fragment reachable; once the fragment is collected, messages are ignored.
     */
    public static class WeakHandler extends Handler {
        public final WeakReference<ScanFragment> activityRef;

        public WeakHandler(ScanFragment activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScanFragment activity = activityRef.get();
            if (activity != null) {
                // Acts the same for any message, since restartScanDelayed sends an empty one.
                getScannerView(activity).pauseDecoding();
            }
        }
    }


    /**
     * Static accessor used by WeakHandler to reach the scanner view from its weak reference.
     */
    public static ScannerView getScannerView(ScanFragment scanFragment) {
        return scanFragment.scannerView;
    }

    public static ScanFragment newInstance() {
        ScanFragment fragment = new ScanFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanner;
    }

    @Override
    public void initView(View mRootView) {
        scannerView = mRootView.findViewById(R.id.scannerView);
        leftBreakText = mRootView.findViewById(R.id.left_break_tv);
        titleText = mRootView.findViewById(R.id.title_tv);
        labelInfoText = mRootView.findViewById(R.id.labelInfo);
    }

    @Override
    public void initListener() {
        // Decoded codes from the scanner arrive in onResult.
        scannerView.setOnDecodeListener(this);
        leftBreakText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host activity without setting a result.
                getActivity().finish();
            }
        });
    }


    @Override
    public void onResult(String type, Bundle resultData) {
        if (null == resultData)
            return;

        Logger.d(resultData.getString("code"));
        SoundPlayer.playSound(R.raw.shake_match);

        Bundle bundle = getArguments();
        // Missing "ScanType" means 0, the general QR branch.
        int scanType = bundle.getInt("ScanType", 0);

        String result = resultData.getString("code");
        // Any decoded value other than the empty string replaces the raw code in result; the raw
        // string stays available through resultData.
        String code = CodeDecodeUtil.decode(result);
        if (!"".equalsIgnoreCase(code)) {
            result = code;
        }
        // Types 12 and 13 are separate if blocks, so they also fall through to the else-if chain
        // below, where no branch matches them.
        if (scanType == 12) {//标签扫描
            if ("".equalsIgnoreCase(code)) {
                presenter.queryPelriBex(result, result);
            } else {
                presenter.queryPelriBex(code, code);
            }
        }
        if (scanType == 13) {  //扫描二维码
            if (result != null && result.contains("Seal")) { //获取封条
                result = result.replaceAll(".label.example", "");
                result = result.replaceAll("http://", "");
                if (!result.startsWith("Seal")) {
                    showToast("非法标签，格式不支持");
                    restartScanDelayed();
                    return;
                }
                result = result.replaceAll("Seal", "");
                Intent intent = new Intent();
                intent.putExtra("bottleSealCode", result);
                // Result code 13 returns the seal number under "bottleSealCode".
                getActivity().setResult(13, intent);
                getActivity().finish();
            } else {
                showToast("非法标签，格式不支持");
                restartScanDelayed();
                return;
            }

        }
        // Type 11 searches with the raw scanned string, not the decoded one.
        if (scanType == 11) {
            String code11 = resultData.getString("code");
            if (!"".equals(code11)) {
                presenter.searchLabel(code11);
            } else {
                showToast("请扫描气瓶标签");
                restartScanDelayed();
            }
        } else if (scanType == 0) {
            String qrCode = resultData.getString("code");
            if (LoginPrefixUtils.isPcLogin(qrCode)) { //PC端登录二维码
                // Only the part after the first colon is sent; for "X:abc:d" split gives
                // ["X","abc","d"] and "abc" is queried.
                String[] split = qrCode.split(":");
                presenter.queryQrCode(split[1]);
            } else if (qrCode != null && !"".equals(qrCode)) {
                // Any other non-empty code that does not contain "ChatUser" is opened in
                // WebViewActivity, and the scanner screen closes.
                if (qrCode.contains("ChatUser")) {//扫描二维码添加好友
                    presenter.scanAddFriend(qrCode);
                } else {
                    Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                    webIntent.putExtra("qrCode", qrCode);
                    startActivity(webIntent);
                    this.getActivity().finish();
                }
            } else {
                showToast("请扫描气瓶标签");
                restartScanDelayed();
            }
        } else if (scanType == 3 && 16 == bundle.getInt("bottleDeliverSelectMethod")) {
            if ("".equals(result)) {
                showToast("扫码失败");
                restartScanDelayed();
            } else {
                presenter.loadUserCard(result);
            }
        } else if (scanType == 17) { //扫描车辆卡
            Logger.d("扫描车牌号后的结果：" + result);
            if ("".equals(result)) {
                showToast("请扫描车辆卡");
                restartScanDelayed();
            } else {
                Intent intent = new Intent();
                intent.putExtra("code", result);
                getActivity().setResult(scanType, intent);
                getActivity().finish();
                // finish does not stop this method, so the RxBus post still happens after the
                // result is set.
                RxBus.getInstance().post("scanVehicleCardNumber", result);

            }

        } else if (scanType == 10) {

            // Type 10 returns the code even when it is empty.
            Intent intent = new Intent();
            intent.putExtra("code", result);
            getActivity().setResult(scanType, intent);
            getActivity().finish();
        } else if (scanType == 18) {//扫描用户卡
            presenter.checkUserCard(result);
        } else if (scanType == 19) {  //运输检查
            showToast("运输检查");
            // Types 19, 20 and 21 open the check screen without finishing, so the scanner stays on
            // the back stack.
            startSafeTestActivity(19);
        } else if (scanType == 20) {//人员检查
            showToast("人员检查");
            startSafeTestActivity(20);
        } else if (scanType == 21) {//生产检查
            showToast("生产检查");
            startSafeTestActivity(21);
        } else if (scanType == 26) {//气瓶检测台扫描气瓶标签
            // Unlike type 11, type 26 searches with the decoded result.
            if (!"".equals(result)) {
                presenter.searchLabel(result);
            } else {
                showToast("请扫描气瓶标签");
                restartScanDelayed();
            }
        } else if (scanType == 4) { //扫描电脑端租赁单二维码
            String qrCode = resultData.getString("code");
            if (LoginPrefixUtils.isLease(qrCode)) {//租赁单二维码
                // The lease id is the second colon-separated field, taken the same way as the PC
                // login id.
                String[] split = qrCode.split(":");
                presenter.loadRentDetail(split[1]);
            } else {
                labelInfoText.setText("请扫描电脑端租赁单二维码");
                showToast("请扫描电脑端租赁单二维码");
                restartScanDelayed();
            }
        }
    }

    /**
     * 销毁view
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {
        titleText.setText("扫码");
        // The presenter is created and attached here, so every presenter call in onResult and the
        // callbacks relies on initData having run first.
        presenter = new ScanPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        // A "title" argument overrides the default, but types 13 and 12 set their own titles
        // further down, and those win.
        if (null != title)
            titleText.setText(title);
        int scanType = bundle.getInt("ScanType", 0);
        if (scanType == 4) { //扫描电脑端租赁单二维码
            labelInfoText.setText("请扫描电脑端租赁单二维码");
        }

        // Defaults to 0 when the argument is absent; type 18 and method 16 show the same prompt.
        int pickMethod = bundle.getInt("bottleDeliverSelectMethod");
        if (scanType == 18) { //扫描用户卡
            ((BaseActivity) getActivity()).showResultMessage("请扫描用户卡");
        }

        if (pickMethod == 16) { //扫描用户卡
            ((BaseActivity) getActivity()).showResultMessage("请扫描用户卡");
        }

        if (pickMethod == 25) { //扫描配送员卡
            ((BaseActivity) getActivity()).showResultMessage("请扫描配送员卡");
        }
        if (scanType == 13) { //扫描钢封
            titleText.setText("封条扫描");
        }
        if (scanType == 12) {//标签扫描
            titleText.setText("标签扫描");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opened here and closed in onPause, so the camera is held only while the fragment is
        // resumed.
        scannerView.setupCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.closeCamera();
    }

    @Override
    public void onDestroy() {
        // Detaching the listener first stops new results, and clearing the handler keeps a queued
        // message from reaching the scanner view after destruction.
        scannerView.setOnDecodeListener(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showPelriBex(PelriBexInfoBean bean) {
        // On success the rows go back under result code 12; otherwise the server message is shown
        // and a rescan is scheduled.
        if (bean.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("pelriBexInfoBean", bean.getData().getRows());
            getActivity().setResult(12, intent);
            getActivity().finish();
        } else {
            showToast(bean.getMsg());
            restartScanDelayed();
        }
    }

    @Override
    public void showBottleRows(PelriBexInfoBean.DataBean.RowsBean bean) {
        if (bean != null) {
            // Type 26 goes straight to the bottle test screen; any other type returns the row with
            // result code equal to the scan type and a "ScanType" extra of 0, while
            // showSimpleLabel sends 1, so the caller can tell a full row from a minimal one. A
            // null bean does nothing.
            if (this.getArguments().getInt("ScanType", 0) == 26) {
                //跳转气瓶自检
                Intent intent = new Intent(getActivity(), BottleTestingActivity.class);
                intent.putExtra("pelriBexInfoBean", bean);
                intent.putExtra("ScanType", 26);
                startActivity(intent);
                this.getActivity().finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("pelriBexInfoBean", bean);
                intent.putExtra("ScanType", 0);
                getActivity().setResult(this.getArguments().getInt("ScanType", 0), intent);
                this.getActivity().finish();
            }
        }
    }

    @Override
    public void showQrInfo(Object bottleAddFriend) {
        // The toast is shown after finish is requested; finish does not end this method.
        this.getActivity().finish();
        showToast("登录成功");
    }

    @Override
    public void showQrError(String error) {
        restartScanDelayed();
        showToast("登录失败");
    }

    @Override
    public void showAddFriend(ApiResult apiResult) {
        this.getActivity().finish();
        showToast(apiResult.getMsg());
    }


    @Override
    public void showAddFriendError(String msg) {
        // Unlike the other error callbacks, no rescan is scheduled here.
        showToast(msg);

    }

    @Override
    public void showUserCardError(String msg) {
        showToast(msg);
        labelInfoText.setText(msg);
        restartScanDelayed();
    }

    @Override
    public void showUserCard(UserCardInfoBean userCardInfoBean) {
        if (userCardInfoBean != null && userCardInfoBean.getData() != null) {
            Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
            intent.putExtra("userCardInfoBean", userCardInfoBean.getData());
            // The value 16 tells the details screen that it was opened from a user card scan.
            intent.putExtra("bottleDeliverSelectMethod", 16);//扫码进到一个界面用字段值区分了
            startActivity(intent);
            this.getActivity().finish();
        } else {
            showToast("用户卡查询失败");
            labelInfoText.setText("用户卡查询失败");
            restartScanDelayed();
        }
    }

    @Override
    public void showUserCheck(UserCheckBean userCheckBean) {
        Intent intent = new Intent(getActivity(), SafeTestContainerActivity.class);
        // The container screen gets type 18 plus the check result.
        intent.putExtra("ScanType", 18);
        intent.putExtra("userCheckBean", userCheckBean);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showRentBottleDetail(RentBottleDetailBean rentBottleDetailBean) {
        if (rentBottleDetailBean.isSuccess()) {
            Intent intent = new Intent(getContext(), OrderUploadActivity.class);
            intent.putExtra("RentBottleDetailBean", rentBottleDetailBean);
            // The title argument is passed on, with "" when it is absent.
            intent.putExtra("title", getArguments().getString("title", ""));
            startActivity(intent);
            getActivity().finish();
        } else {
            labelInfoText.setText(rentBottleDetailBean.getMsg());
            showToast(rentBottleDetailBean.getMsg());
            restartScanDelayed();
        }
    }

    @Override
    public void showCheckError(String error) {
        showToast(error);
        restartScanDelayed();
    }


    @Override
    public void showLabelError(String error) {
        // Any error containing "Future_error" is shown as a network failure message instead of the
        // raw text; error must be non-null for contains.
        if (error.contains("Future_error")) {
            showToast("网络连接失败");
            labelInfoText.setText("网络连接失败");
        } else {
            showToast(error);
            labelInfoText.setText(error);
        }
        restartScanDelayed();
    }

    @Override
    public void showLabelNotFound(String labelNo) {
        // When the full label lookup finds nothing, it is retried as a simple lookup together with
        // the current user code.
        presenter.querySimpleLabel(labelNo, UserSession.getUserCode());
    }

    @Override
    public void showSimpleLabel(SimplePelriBexBean bean, String labelNo) {
        if (bean != null) {
            Intent intent = new Intent();
            // Builds a minimal row holding only the label number the lookup returns and the scanned
            // `labelNo` as its QR code, so the caller gets the same extra type as a full lookup.
            PelriBexInfoBean.DataBean.RowsBean rowsBean = new PelriBexInfoBean.DataBean.RowsBean();
            rowsBean.setLableNo(bean.getData());
            rowsBean.setQrCode(labelNo);
            intent.putExtra("pelriBexInfoBean", rowsBean);
            intent.putExtra("ScanType", 1);
            getActivity().setResult(this.getArguments().getInt("ScanType", 0), intent);
            this.getActivity().finish();
        } else {
            showToast("获取气瓶标签失败");
            restartScanDelayed();
        }
    }

    /**
     * Each call queues another message, so repeated failures within one second queue several
     * pauseDecoding calls.
     */
    public final void restartScanDelayed() {
        handler.sendMessageDelayed(Message.obtain(), 1000);
    }


    public final void startSafeTestActivity(int scanType) {
        // The scanner activity is not finished here.
        Intent intent = new Intent(getActivity(), SafeTestContainerActivity.class);
        intent.putExtra("ScanType", scanType);
        startActivity(intent);
    }


}
