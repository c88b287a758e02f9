/*
 * Collects two signature images, one for the user and one for the inspector, and also receives
 * camera results. Tapping either signature view starts SignNameActivity with request code 1024 or
 * 1025 and a file name. onActivityResult reads the returned path, and showSignImage decodes it at
 * width 500, sets it as the matching view's background and records it under a fixed key in
 * signImagePathMap. Any other request code is treated as a camera result, whose path comes from
 * cameraFile or legacyCameraFile depending on the Android version.
 */
package com.zalviro.cloudapp.mvp.detection.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.SignNameActivity;

import app.res.base.BaseMvpFragment;
import app.util.ImageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PhotoCollectionFragment extends BaseMvpFragment {

    @BindView(R.id.user_single_iv)
    public ImageView mUserSingleIv;
    @BindView(R.id.check_single_iv)
    public ImageView mCheckSingleIv;
    @BindView(R.id.afterImgContainer)
    public LinearLayout mAfterImgContainer;
    @BindView(R.id.beforeImgContainer)
    public LinearLayout mBeforeImgContainer;

    /**
     * Read on Android N and later. It must be set before a camera result arrives, otherwise that
     * result is ignored.
     */
    public File cameraFile;
    /**
     * The pre-N counterpart of cameraFile, read as an absolute path.
     */
    public File legacyCameraFile;
    /**
     * Maps custSignImg and checkUserSignImg to the latest signature file paths. A new signature
     * for the same role replaces the earlier path.
     */
    public Map<String, String> signImagePathMap = new HashMap<>();

    public Unbinder unbinder;

    public static PhotoCollectionFragment newInstance() {
        return new PhotoCollectionFragment();
    }

    public LinearLayout getAfterImgContainer() {
        return mAfterImgContainer;
    }

    @Override
    public void initView(View view) {

        unbinder = ButterKnife.bind(this, view);
    }

    public LinearLayout getBeforeImgContainer() {
        return mBeforeImgContainer;
    }

    public ImageView getCheckSingleIv() {
        return mCheckSingleIv;
    }

    public Map<String, String> getSignImagePathMap() {
        return signImagePathMap;
    }

    public ImageView getUserSingleIv() {
        return mUserSingleIv;
    }

    /**
     * Code 1024 gets the user title, and any other code, including 1025, gets the inspector title.
     * The same code comes back through onActivityResult.
     */
    public final void startSignActivity(int reqCode, String fileName) {
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        if (reqCode == 1024) {
            intent.putExtra("title", "用户签名");
        } else {
            intent.putExtra("title", "检人员签名");
        }
        intent.putExtra("fileName", fileName);
        startActivityForResult(intent, reqCode);
    }

    public void showSignImage(String filePath, int reqCode) {
        // If decoding yields null, nothing is shown and nothing is recorded in the map.
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(filePath, 500);

        if (bitmap == null) {
            return;
        }

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        if (reqCode == 1024) {
            signImagePathMap.put("custSignImg", filePath);
            mUserSingleIv.setBackground(drawable);
        } else if (reqCode == 1025) {
            signImagePathMap.put("checkUserSignImg", filePath);
            mCheckSingleIv.setBackground(drawable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath, filePath;
        // Signature results are handled whatever the resultCode is. A missing Intent ends handling
        // without any change.
        if (requestCode == 1024 || requestCode == 1025) {
            if (data == null){
                return;
            }

            filePath = data.getStringExtra("fileName");
            imgPath = filePath;
            showSignImage(imgPath, requestCode);
            return;
        } else {
            // On N and later, the captured file is compressed first and the path that
            // compressImage returns is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (cameraFile != null) {
                    imgPath = ImageUtil.compressImage(cameraFile.getPath(), getContext());
                } else {
                    return;
                }
            } else {
                if (legacyCameraFile != null) {
                    imgPath = legacyCameraFile.getAbsolutePath();
                } else {
                    return;
                }

                // Before N, only paths ending in .jpg, .jpeg or .png are kept, compared
                // case-insensitively.
                if (!imgPath.toLowerCase().endsWith(".jpg")
                        && !imgPath.toLowerCase().endsWith(".jpeg")
                        && !imgPath.toLowerCase().endsWith(".png")) {
                    return;
                }
            }
        }
        showSignImage(imgPath, requestCode);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in initView, so this relies on initView having run for this view.
        unbinder.unbind();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.user_single_iv, R.id.check_single_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.user_single_iv:
                //用户签字图片
                startSignActivity(1024, "userSingle.png");
                break;
            case R.id.check_single_iv:
                //检查人员签字图片
                startSignActivity(1025, "checkSingle.png");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_collection;
    }
}
