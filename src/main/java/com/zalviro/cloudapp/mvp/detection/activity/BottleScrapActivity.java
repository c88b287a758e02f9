/*
 * Scrap-handling screen for one bottle record passed in the launching Intent. It shows the
 * record's label number, stored scrap method and up to two stored pictures, and lets the user
 * choose a method and a month, take two photos, and submit through ScrapSubmitPresenter.
 * initComponents reads the record and decides whether input stays editable; initView then fills
 * the method picker. Photos flow from openCamera through onActivityResult into showPicture, which
 * records their paths in pictureFiles for submit. The presenter replies through
 * showCheckSubmitResult, which closes the screen on success.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;

import app.base.ApiResult;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.detection.presenter.ScrapSubmitPresenter;
import app.detection.view.CheckSubmitView;
import app.util.DateUtil;
import app.util.ImageUtil;
import app.util.StorageUtil;

import com.bumptech.glide.DrawableTypeRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottleScrapActivity extends BaseActivity<ScrapSubmitPresenter> implements CheckSubmitView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.tv_bottle_label_number)
    public TextView mTvPelriBexNumber;
    @BindView(R.id.btn_select_date)
    public Button mBtnSelectDate;
    @BindView(R.id.scrap_method)
    public ComboBox mScrapMethod;
    @BindView(R.id.file1)
    public ImageView mFile1;
    @BindView(R.id.file2)
    public ImageView mFile2;
    @BindView(R.id.cancel)
    public Button mCancel;
    @BindView(R.id.confirm)
    public Button mConfirm;
    @BindView(R.id.root_view)
    public RelativeLayout mRootView;


    /**
     * The two choices the method picker offers; the first is also the default that initView puts
     * in.
     */
    public String[] scrapMethods = {"压扁", "切割解体"};

    /**
     * Built on the first call to showDatePicker and reused after that.
     */
    public TimePickerView timePicker;
    /**
     * Capture target below API N, set in openCamera and read back in onActivityResult.
     */
    public File photoFile;
    /**
     * Capture target from API N on, shared with the camera app through a FileProvider URI.
     */
    public File cameraFile;
    public TaskTestRecordBean.DataBean.RowsBean orderRecord;
    public String taskId;
    /**
     * Maps the keys file1 and file2 to local photo paths. A retake of the same slot replaces its
     * entry, and a slot never photographed is simply absent when submitted.
     */
    public Map<String, String> pictureFiles = new HashMap<>();

    /**
     * Leaf views whose enabled and focus state setInputEnabled switches.
     */
    public List<View> disabledViews = new ArrayList<>();

    /**
     * Walks the hierarchy depth-first and adds every non-group view except the back, cancel and
     * confirm controls, so those three stay usable when input is locked. A group carrying one of
     * those ids is skipped with all its children.
     */
    public final void collectEditableViews(ViewGroup container) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child.getId() == R.id.left_break_tv
                    || child.getId() == R.id.cancel
                    || child.getId() == R.id.confirm) {
                continue;
            } else if (child instanceof ViewGroup) {
                collectEditableViews((ViewGroup) child);
            } else {
                disabledViews.add(child);
            }
        }
    }

    @Override
    public ScrapSubmitPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new ScrapSubmitPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_scrap;
    }

    @Override
    public void initView() {
        // initComponents, which runs first, put the stored method; the default is for a record without one
        if (orderRecord == null || orderRecord.getScrapProcess() == null) {
            mScrapMethod.setText("压扁");
            mScrapMethod.setTvSelection("压扁");
        }
        // Each method string is shown with the view_textview row layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.view_textview, scrapMethods);
        mScrapMethod.setDataSource(arrayAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        mTitleTv.setText("报废处理");

        Intent intent = getIntent();
        // Null when the Intent lacks the extra; the block below is then skipped, nothing is
        // collected, and every input stays enabled.
        orderRecord = (TaskTestRecordBean.DataBean.RowsBean) intent.getSerializableExtra("orderRowsBean");
        taskId = intent.getStringExtra("taskId");

        if (orderRecord != null) {
            String labelNumber = orderRecord.getLabelNo();
            mTvPelriBexNumber.setText(labelNumber);
            // The stored method, which may be null when no scrap process is recorded; initView,
            // which runs after this, then puts the default.
            mScrapMethod.setText(orderRecord.getScrapProcess());
            // showPictures
            try {
                // A comma-separated list of picture names. A null value throws on split, and the
                // catch leaves both image views as they were.
                String pictures = orderRecord.getScrapPictures();
                String[] pictureArray = pictures.split(",");

                for (int i = 0; i < pictureArray.length; i++) {
                    String picture = pictureArray[i];
                    // Each name is requested from the server address stored in preferences with
                    // the session token appended. The error and placeholder icons cover failed or
                    // pending loads, and the crossfade lasts 1000 ms.
                    DrawableTypeRequest requestBuilder = Glide.with(this)
                            .load(PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + picture + "&token=" + UserSession.getToken());
                    requestBuilder.error(R.mipmap.msg_type_normal);
                    requestBuilder.placeholder(R.mipmap.msg_type_normal);
                    requestBuilder.crossFade(1000);

                    // The first name goes to mFile1 and every later one to mFile2. For example,
                    // with "a,b,c", a loads into mFile1, then b and then c into mFile2, so c shows
                    // last.
                    ImageView target = i == 0 ? mFile1 : mFile2;
                    requestBuilder.into(target);
                }
            } catch (Exception e) {
            }

            // Collected only after the label and pictures are set; the lock decision below uses
            // the test result and the stored method.
            collectEditableViews(mRootView);
            // Only test result 0 with no stored method stays editable. Result 0 with a method
            // already recorded, or any nonzero result, locks the inputs.
            if (orderRecord.getTestResult() == 0) {
                if (orderRecord.getScrapProcess() != null) {
                    setInputEnabled(false);
                } else {
                    setInputEnabled(true);
                }
            } else {
                collectEditableViews(mRootView);
                setInputEnabled(false);
            }
        }
    }

    public void openCamera(int requsetCode) {
        // 创建启动相机的Intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some app can handle the capture intent; otherwise the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The millisecond timestamp keeps each shot's name distinct; only the latest path
                // is kept in cameraFile.
                cameraFile = new File(StorageUtil.getRegisterDir().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                Uri imageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", cameraFile);
                // 启动相机
                ImageUtil.startCamera(this, imageUri, requsetCode);
            } else {
                // Only this branch creates the folder when it is missing.
                File folder = StorageUtil.getRegisterDir();
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
                ImageUtil.startCamera(this, Uri.fromFile(photoFile), requsetCode);
            }
        }
    }

    /**
     * Opens a year-and-month picker whose start, end and default are all the first day of the
     * current month. For example, in March every one of the three is March 1 of that year, so
     * March is the only selectable value. The picker is built once, and later calls show the same
     * instance with the range from that first build.
     */
    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1 - 1;
        calendar.set(curYear, curMonth, 1);

        //起初时间精确至月份
        Calendar startDate = Calendar.getInstance();
        startDate.set(curYear, curMonth, 1);

        //结束时间精确至月份
        Calendar endDate = Calendar.getInstance();
        endDate.set(curYear, curMonth, 1);

        if (timePicker == null) {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String mDate = DateUtil.formatDate(date);
                    Log.e("AAA", String.valueOf(date.getTime()));
                    Log.e("AAA", String.valueOf(date.getTime()));
                    // The chosen date, formatted by DateUtil, becomes the button's text.
                    mBtnSelectDate.setText(mDate);
                }
            });
            // Only the year and month columns appear; day, hour, minute and second are hidden.
            timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
            timePickerBuilder.setDate(calendar);//默认选中当前时间
            timePickerBuilder.setRangDate(startDate, endDate);

            timePicker = timePickerBuilder.build();
        }
        // Prevents showing the picker a second time while it is already open.
        if (!timePicker.isShowing()) {
            timePicker.show();
        }
    }

    @OnClick({R.id.left_break_tv, R.id.btn_select_date, R.id.file1, R.id.file2, R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.btn_select_date:
                showDatePicker();
                break;
            case R.id.file1:
                // Request codes 11 and 12 come back to onActivityResult and choose which slot
                // showPicture fills.
                openCamera(11);
                break;
            case R.id.file2:
                openCamera(12);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                submit();
                break;
        }
    }

    /**
     * Decodes the photo scaled by width, sets it as the background of the matching slot's view,
     * and records its path under file1 or file2. A failed decode changes nothing; a request code
     * other than 11 or 12 decodes the photo but stores nothing.
     */
    public void showPicture(String picture, int requestId) {
        // 设置压缩后尺寸为500像素以内
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(picture, 500);
        if (bitmap == null) {
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);

        if (requestId == 11) {
            pictureFiles.put("file1", picture);
            // Set as background, so a picture loaded by Glide into the same view as its image
            // draws on top of it.
            mFile1.setBackground(bitmapDrawable);
        } else if (requestId == 12) {
            pictureFiles.put("file2", picture);
            mFile2.setBackground(bitmapDrawable);
        }
    }

    /**
     * Switches enabled and focusable on each collected view; EditTexts also get touch focus
     * switched, so a locked field cannot be typed into.
     */
    public final void setInputEnabled(boolean enabled) {
        for (View view : disabledViews) {
            view.setEnabled(enabled);
            view.setFocusable(enabled);
            if (view instanceof EditText) {
                view.setFocusableInTouchMode(enabled);
            }
        }
    }

    /**
     * Follows the same lock rule as initComponents: only a result-0 record with no stored method
     * submits, and every other record just closes the screen. The chosen method is trimmed before
     * the empty check.
     */
    public final void submit() {
        if (orderRecord.getTestResult() == 0) {
            if (orderRecord.getScrapProcess() != null) {
                finish();
                return;
            }
            String selectedScrapMethod = mScrapMethod.getText().toString().trim();
            // 未选择处置方式
            if ("".equalsIgnoreCase(selectedScrapMethod)) {
                showToast("请选择处理方式");
                return;
            }
            // Sends the record id, task id, bottle id, label, chosen method and the photo map; the
            // answer arrives in showCheckSubmitResult.
            presenter.submitScrapRecord(orderRecord.getRecordId(), taskId, orderRecord.getBottleId(), orderRecord.getLabelNo(), selectedScrapMethod, pictureFiles);
        } else {
            finish();
        }
    }

    @Override
    public void showCheckSubmitResult(ApiResult apiResult) {
        // On failure the server's message is shown and the screen stays open, so the user can
        // submit again.
        if (apiResult.isSuccess()) {
            showToast("处理完成");
            finish();
        } else {
            showToast(apiResult.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (cameraFile != null) {
                String path = cameraFile.getPath();
                // From API N the photo is compressed first, and the compressed path is the one
                // showPicture records.
                path = ImageUtil.compressImage(path, getContext());
                showPicture(path, requestCode);
            }
        } else if (photoFile != null) {
            String picture = photoFile.getAbsolutePath();
            // Names built in openCamera always end in .jpg, so photos taken there pass this check.
            if (picture.toLowerCase().endsWith(".jpg")
                    || picture.toLowerCase().endsWith(".jpeg")
                    || picture.toLowerCase().endsWith(".png")) {
                showPicture(picture, requestCode);
            }
        }
    }
}
