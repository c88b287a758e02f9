/*
 * Lets a user attach up to two photos to a deposit order and upload them. initView reads a
 * RentBottleDetailBean from the Intent and shows the first row's customer and order details.
 * Tapping an image slot stores the slot number in clickedImgIndex and opens a bottom dialog;
 * choosing camera or album sets pickType and launches with the slot number as the request code.
 * onActivityResult turns the result into a file path, and showImage previews it and records it in
 * uploadImages under file1 or file2. submit sends the order id and that map to
 * DepositPhotoPresenter, and showPayResult closes the screen on success.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.RentBottleDetailBean;

import app.base.ApiResult;
import app.delivery.presenter.DepositPhotoPresenter;
import mvp.view.contract.PayResultView;
import app.util.DateUtil;
import app.util.ImageUtil;
import app.util.StorageUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public class OrderUploadActivity extends BaseActivity<DepositPhotoPresenter> implements PayResultView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.img1_before)
    public ImageView mImg1Before;
    @BindView(R.id.img2_before)
    public ImageView mImg2Before;
    @BindView(R.id.submit)
    public TextView mSubmit;
    @BindView(R.id.customer_name)
    public TextView mCustomerName;
    @BindView(R.id.customer_code)
    public TextView mCustomerCode;
    @BindView(R.id.customer_address)
    public TextView mCustomerAddress;
    @BindView(R.id.order_code)
    public TextView mOrderCode;
    @BindView(R.id.standardName)
    public TextView mStandardName;
    @BindView(R.id.productType)
    public TextView mProductType;
    @BindView(R.id.use_day)
    public TextView mUseDay;
    @BindView(R.id.unitPrice)
    public TextView mUnitPrice;

    /**
     * Set only when the Intent's bean has at least one row; submit refuses to upload while it is
     * null.
     */
    public RentBottleDetailBean.DataBean.RowsBean orderRow;
    /**
     * Holds 1 or 2 for the tapped slot; it is passed as the request code and maps back to file1 or
     * file2 in showImage.
     */
    public int clickedImgIndex = 0;
    /**
     * Capture target on API 24 and above, shared through FileProvider; onActivityResult reads it
     * when the device runs at that level.
     */
    public File cameraFile;
    /**
     * 兼容7.0已下用
     */
    public File photoFile;
    /**
     * Path resolved from the most recent album result.
     */
    public String picturePath;
    /**
     * onActivityResult reads this to decide how to interpret a result; it keeps its last value
     * across picks.
     */
    public int pickType = 0;//0 未选择  1 相册 2 相机
    /**
     * Replaced by a new dialog on every showPickDialog call; the listener dismisses whichever one
     * is current.
     */
    public Dialog pickDialog;


    @Override
    public int getLayoutId() {
        return R.layout.act_order_upload;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("上传租赁单");
        }

        // When the extra, its data or its rows are missing, the detail views keep their layout
        // defaults and orderRow stays null.
        RentBottleDetailBean bean = (RentBottleDetailBean) getIntent().getSerializableExtra("RentBottleDetailBean");
        if (bean != null) {
            RentBottleDetailBean.DataBean dataBean = bean.getData();
            if (dataBean == null) {
                return;
            }
            List<RentBottleDetailBean.DataBean.RowsBean> rows = dataBean.getRows();
            if (rows != null && rows.size() > 0) {
                //只取第一行数据
                orderRow = rows.get(0);
                String cusName = orderRow.getCusName();
                String address = orderRow.getDetailAddress();
                String orderCode = orderRow.getSecondOrderCode();
                mCustomerName.setText(cusName);
                mCustomerAddress.setText(address);
                mOrderCode.setText(orderCode);
                mCustomerCode.setText(orderRow.getCusCode());

                // Measures from midnight of the deposit start day to now with mode 3, then adds 1
                // so the start day itself counts: a difference of 0 is shown as 1 day used.
                int dayDifference = DateUtil.getTimeDifference(orderRow.getDepositStartDay() + " 00:00:00", DateUtil.getCurrentDateTime(), 3);
                mUseDay.setText(orderRow.getDepositStartDay() + "起押（已用" + (dayDifference + 1) + "天）");

                // Only the string "1" picks the first label; any other value, including null,
                // picks the second.
                mProductType.setText("1".equals(orderRow.getType()) ? "无瓶按押" : "带瓶按押");
                mStandardName.setText(orderRow.getAttrvaluenames());
                mUnitPrice.setText(String.valueOf("¥" + (orderRow.getUnitDepositPrice())));

            }
        }
    }

    /**
     * 存放需要上传图片key=文件字段名（file1、file2），value=图片路径
     */
    public Map<String, String> uploadImages = new LinkedHashMap<>();

    @OnClick({R.id.left_break_tv, R.id.img1_before, R.id.img2_before, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.img1_before:
                // The slot number is stored before the dialog opens, because the dialog listener
                // and the later result callback have no other way to know which slot was tapped.
                clickedImgIndex = 1;
                showPickDialog();
                break;
            case R.id.img2_before:
                clickedImgIndex = 2;
                showPickDialog();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    public final void submit() {
        // The first photo is required and the second is optional; the order row is checked only
        // after the photo.
        if (TextUtils.isEmpty(uploadImages.get("file1"))) {
            showToast("第一张照片不能为空");
            return;
        }
        if (orderRow == null) {
            showToast("订单数据为空");
            return;
        }
        // The loading indicator follows the request; showPayResult dismisses it.
        presenter.uploadDepositPhotos(orderRow.getSecondOrderId(), uploadImages);
        showLoading("上传中...");

    }

    @Override
    public DepositPhotoPresenter createPresenter() {
        // Creates the presenter once and returns the same instance after that.
        if (presenter == null) {
            presenter = new DepositPhotoPresenter();
        }
        return presenter;
    }

    public View.OnClickListener pickDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel: {
                    pickDialog.dismiss();
                    break;
                }
                case R.id.camera: {
                    // pickType must be set before launching, since onActivityResult branches on
                    // it.
                    pickType = 2;
                    openCamera(clickedImgIndex);
                    pickDialog.dismiss();
                    break;
                }
                case R.id.album: {
                    pickType = 1;
                    openAlbum(clickedImgIndex);
                    pickDialog.dismiss();
                    break;
                }
            }
        }
    };

    /**
     * 打开相册
     */
    public void openAlbum(int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    public void openCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing is launched and no file is prepared.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String timeStamp = System.currentTimeMillis() + "";
                cameraFile = new File(StorageUtil.getRootDir().getPath() + "/" + timeStamp + ".jpg");
                photoUri = FileProvider.getUriForFile(getContext(), this.getPackageName() + ".fileProvider", cameraFile);
                ImageUtil.startCamera(this, photoUri, requestCode);
            } else {
                // Below Android 7.0 a plain file Uri is allowed; the bottleRegister subfolder is
                // created first if it does not exist.
                File photoDir = new File(StorageUtil.getRootDir() + "/bottleRegister");
                if (photoDir != null && !photoDir.exists()) {
                    photoDir.mkdirs();
                }
                photoFile = new File(photoDir, System.currentTimeMillis() + ".jpg");
                photoUri = Uri.fromFile(photoFile);
                ImageUtil.startCamera(this, photoUri, requestCode);
            }
        }
    }

    public void showImage(String path, int requestCode) {
        // Decodes a preview scaled to width 500. If decoding fails, the slot and uploadImages stay
        // unchanged, so the photo does not count for submit.
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(path, 500);
        if (bitmap == null) {
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        // Picking again for the same slot overwrites its map entry and preview; request codes
        // other than 1 and 2 are ignored.
        if (requestCode == 1) {
            uploadImages.put("file1", path);
            mImg1Before.setImageDrawable(bitmapDrawable);
        } else if (requestCode == 2) {
            uploadImages.put("file2", path);
            mImg2Before.setImageDrawable(bitmapDrawable);
        }
    }

    public final void showPickDialog() {
        pickDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = View.inflate(this, R.layout.dlg_open_camera_album, null);
        TextView camera = contentView.findViewById(R.id.camera);
        TextView album = contentView.findViewById(R.id.album);
        TextView cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(pickDialogListener);
        camera.setOnClickListener(pickDialogListener);
        album.setOnClickListener(pickDialogListener);
        // requestWindowFeature has to come before setContentView, or Android throws.
        pickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickDialog.setContentView(contentView);
        Window window = pickDialog.getWindow();
        if (window != null) {
            // Anchors the dialog at the bottom, removes the decor padding and sets the width to
            // MATCH_PARENT so the dialog spans the screen.
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        pickDialog.show();
    }


    @Override
    public void showPayResult(ApiResult result) {
        // The server message is shown either way; on failure the screen and the chosen photos
        // stay, so the user can submit again.
        dismissLoading();
        showToast(result.getMsg());
        if (result.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the previews and uploadImages as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (pickType == 1) {
            if (data != null) {
                Uri originalUri = data.getData();
                // A Uri with an authority is a content Uri and is resolved to a file path through
                // the MediaStore DATA column; a Uri without one is used as a direct path.
                if (!TextUtils.isEmpty(originalUri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null == cursor) {
                        Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // An empty cursor or a missing DATA column closes the cursor and reports the
                    // image as not found.
                    if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        cursor.close();
                        Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
                        return;
                    }
                    picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                } else {
                    picturePath = originalUri.getPath();
                }
                showImage(picturePath, requestCode);
            } else {
                Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
            }
        }
        if (pickType == 2) {
            // On API 24 and above, the captured file goes through ImageUtil.compressImage and the
            // path it returns is shown. Below that level the file is shown directly when its name
            // ends in .jpg, .jpeg or .png, which the name built in openCamera does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (cameraFile != null) {
                    showImage(ImageUtil.compressImage(cameraFile.getPath(), getContext()), requestCode);
                }
            } else if (photoFile != null) {
                String photoPath = photoFile.getAbsolutePath();
                if ((photoPath.toLowerCase().endsWith(".jpg")) || (photoPath.toLowerCase().endsWith(".jpeg")) || (photoPath.toLowerCase().endsWith(".png"))) {
                    showImage(photoPath, requestCode);
                }
            }
        }
    }
}
