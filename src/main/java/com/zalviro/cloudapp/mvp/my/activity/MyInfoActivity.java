/*
 * Runs the account-and-security screen: a list of profile rows whose taps open other screens, a
 * picker or a QR dialog. loadEntries reads the row data from UserSession and pushes it into the
 * adapter. onActivityResult either continues the avatar flow (pick an image, crop it, upload it
 * through the presenter) or rebuilds the rows after other screens return. imagePath carries the
 * chosen file from the picker, through cropping, to the upload callback, where it becomes the
 * stored avatar.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.netty.NettyUtils;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.my.adapter.MyInfoAdapter;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoListActivity;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.util.ActivityStack;
import app.res.listener.OnItemClickListener;
import app.base.ApiResult;
import app.base.RxBus;
import app.base.UserSession;
import ui.dialog.ImageDialog;
import settings.view.EmployeeView;
import app.employee.presenter.UploadPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity<UploadPresenter> implements EmployeeView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;

    /**
     * Created in initComponents. loadEntries and the click wiring in initData both use it, so they
     * must run after that.
     */
    public MyInfoAdapter adapter;
    /**
     * Holds the current avatar file path. The picker result overwrites it, then the crop result
     * does, and it is read again when the upload succeeds.
     */
    public String imagePath;
    public ImageDialog qrDialog;

    /**
     * Request code 10, shared with the nickname screen, has no case of its own in
     * onActivityResult, so returning lands in the default branch that reloads the rows.
     */
    public final void startPasswordUpdate() {
        startActivityForResult(new Intent(this, PasswordUpdateActivity.class), 10);
    }

    public final void startUpdateNickName() {
        startActivityForResult(new Intent(this, UpdateNickNameActivity.class), 10);
    }

    /**
     * Rebuilds every row from scratch on each call, which makes it the refresh path after any
     * change. The third EntryBean argument matches the case numbers in initData's click switch;
     * for example, the real-name row carries 7, so tapping it opens the certification screen.
     */
    public final void loadEntries() {
        List<EntryBean> entryBeans = new ArrayList<>();
        entryBeans.add(new EntryBean("头像", UserSession.getUserLogo(), 0, 0));
        entryBeans.add(new EntryBean("姓名", UserSession.getUserNickName(), 1, 1));
        // Status codes 0 to 3 map to not certified, certified, under review and rejected. Any
        // other code leaves the label empty.
        int code = UserSession.getCertificationStatus();
        String value = "";
        switch (code) {
            case 0:
                value = "未认证";
                break;
            case 1:
                value = "已认证";
                break;
            case 2:
                value = "审核中";
                break;
            case 3:
                value = "审核不通过";
                break;
            default:
                break;
        }
        entryBeans.add(new EntryBean("实名认证", value, 7, 1));
        entryBeans.add(new EntryBean("修改密码", "", 2, 1));
        entryBeans.add(new EntryBean("二维码名片", "", 3, 2));
        entryBeans.add(new EntryBean("认证卡采集", UserSession.getUserEmpCode(), 4, 1));
        entryBeans.add(new EntryBean("从业资格证采集", UserSession.getUserEmpCertNo(), 5, 1));
        entryBeans.add(new EntryBean("健康信息", "", 6, 1));
        adapter.setData(entryBeans);
        RxBus.getInstance().post("updateUserType", "");
    }

    /**
     * Both document-capture rows share this screen and differ only in the title extra. The result
     * returns with request code 1, which onActivityResult treats as a plain reload.
     */
    public final void startScanUserEmpCard(String type) {
        Intent intent = new Intent(this, ScanUserEmpCardActivity.class);
        intent.putExtra("title", type);
        startActivityForResult(intent, 1);
    }

    /**
     * This screen is started without a result request, so returning from it does not trigger the
     * reload in onActivityResult.
     */
    public final void startCertification() {
        startActivity(new Intent(this, CertificationActivity.class));
    }

    public final void showQrCodeDialog() {
        // The dialog and its QR image are set up only once and later taps reuse the same instance,
        // so a QR code that changes in UserSession afterwards is not reloaded.
        if (qrDialog == null) {
            qrDialog = new ImageDialog(this);
            qrDialog.setTitle("二维码名片");
            qrDialog.setChildTitle("扫一扫二维码添加我为好友");
            qrDialog.loadThumbnail(UserSession.getUserQrCode());
        }
        if (!qrDialog.isShowing()) {
            qrDialog.show();
        }
    }

    @Override
    public UploadPresenter createPresenter() {
        if (presenter == null) {
            presenter = new UploadPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        loadEntries();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // Copies the list's current size into fresh linear-layout params with zero side margins,
        // replacing whatever margins the layout gave it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mRv.getLayoutParams());
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        mRv.setLayoutParams(layoutParams);
        mTitleTv.setText("账号与安全");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyInfoAdapter(this);
        mRv.setAdapter(adapter);

        loadEntries();
    }

    @Override
    public void initData() {
        // The switch dispatches on the row code, not the list position, so reordering rows in
        // loadEntries does not change which action a row triggers.
        adapter.setOnItemClickListener(new OnItemClickListener<EntryBean>() {
            @Override
            public void onItemClick(int position, EntryBean itemBean) {
                int code = itemBean.getCode();
                switch (code) {
                    case 0:
                        pickImage(2);
                        break;
                    case 1:
                        startUpdateNickName();
                        break;
                    case 2:
                        startPasswordUpdate();
                        break;
                    case 3:
                        showQrCodeDialog();
                        break;
                    case 4:
                        startScanUserEmpCard("从业人员采集");
                        break;
                    case 5:
                        startScanUserEmpCard("资格证采集");
                        break;
                    case 6:
                        startCyneNoList();
                        break;
                    case 7:
                        startCertification();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    public final void startCyneNoList() {
        Intent intent = new Intent(this, CyneNoListActivity.class);
        startActivity(intent);
    }


    /**
     * code is passed as the request code, so it decides which onActivityResult branch handles the
     * picked image.
     */
    public void pickImage(int code) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");//相片类型
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // resultCode is not checked for the picker; a null intent is reported as image not
            // found.
            if (null != data) {
                Uri uri = data.getData();
                // A URI with an authority is queried through the content resolver for the media
                // DATA column. A URI without one has its path used directly.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    ContentResolver resolver = getContentResolver();
                    //查询我们需要的数据
                    Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null == cursor) {
                        Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // An empty cursor and a missing DATA column both end the flow with the same
                    // toast, after the cursor is closed.
                    if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        cursor.close();
                        Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //获取这个图片的存储路径
                    imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                } else {
                    imagePath = uri.getPath();
                }
                startImageCrop();
            } else {
                Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 3) {
            // On success the cropped path replaces imagePath before upload, so the later success
            // callback stores the cropped file, not the original pick.
            if (resultCode == Activity.RESULT_OK) {
                imagePath = data.getStringExtra("corp_img_path");
                presenter.uploadAvatar(imagePath);
            } else {
                Log.d("devlog", "裁剪失败");
            }
        } else {
            loadEntries();
        }
    }


    public final void startImageCrop() {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("img_path", imagePath);
        startActivityForResult(intent, 3);
    }

    @Override
    public void showEmployeeSaveResult(ApiResult apiResult) {
        UserSession.setUserLogo(imagePath);
        loadEntries();
    }

    @Override
    public void showEmployeeError(String error) {
        showToast(error);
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
    public void showExitConfirm() {
        // Confirming opens the login screen, calls NettyUtils.sendOutMsg, then finishes every
        // activity on ActivityStack. Cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("确定要退出登录么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(MyInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                        NettyUtils.sendOutMsg();
                        ActivityStack.getInstance().finishAll();
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }

                });
        builder.create().show();
    }
}
