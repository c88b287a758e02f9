/*
 * Edits one row of an inspection table: it shows the row's options, its suggestions and six photo
 * slots, writes the user's choices back into that row, and submits them. initComponents takes the
 * whole result bean and the row at INDEX from the intent, then builds the chip list and its
 * adapter, which initView and initData fill and wire up. The rectify status, "0" to "3", controls
 * which options and suggestions can be picked; updateRectifyState sets it from button taps, option
 * taps, after-photo captures and restored state. Photos go from takePhoto through the camera and
 * onActivityResult into setPhotoPath, which stores each path under file1 to file6 in the row's
 * image map. submitResult checks the input and sends JSON parameters plus that map through the
 * presenter, and showFillingResult puts the row back into the bean and returns it with result code
 * 11.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zalviro.cloudapp.mvp.detection.adapter.CheckItemDetailsAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;

import app.base.BaseRecyclerAdapter;
import app.base.ApiResult;
import app.base.UserSession;
import com.zhy.view.flowlayout.TagAdapter;
import app.detection.presenter.CheckResultUpdatePresenter;
import app.res.listener.OnItemChildClickListener;
import app.mvp.filling.FillingResultView;
import app.mvp.filling.FillingSubmitView;
import app.util.ImageUtil;
import app.util.StorageUtil;
import app.util2.PrefsHelper;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works as the view side of the filling presenter: submitResult calls presenter.submitFilling, and
 * the answer comes back through showFillingResult.
 */
public class CheckItemDetailsActivity  extends BaseActivity<FillingSubmitView> implements FillingResultView {
    @BindView(R.id.check_item_title)
    public TextView mCheckItemTitle; //序号和检查项目
    @BindView(R.id.proposal)
    public TextView mProposal; //处置建议

    @BindView(R.id.check_item_details1)
    public RecyclerView mCheckItemDetails1; //检查项内容

    @BindView(R.id.check_proposal)
    public TagFlowLayout mCheckProposal; //处置建议内容
    /**
     * Before-rectification slots: taps send camera codes 4, 5 and 6, and the photos are stored
     * under keys file1, file2 and file3.
     */
    @BindView(R.id.img1_before) public ImageView mImg1Before;//图片占位1
    @BindView(R.id.img2_before) public ImageView mImg2Before;//图片占位2
    @BindView(R.id.img3_before) public ImageView mImg3Before;//图片占位3

    /**
     * After-rectification slots: taps send camera codes 1, 2 and 3, the photos are stored under
     * file4, file5 and file6, and each capture sets the status to complete.
     */
    @BindView(R.id.img1_after) public ImageView mImg1After;//图片占位1
    @BindView(R.id.img2_after) public ImageView mImg2After;//图片占位2
    @BindView(R.id.img3_after) public ImageView mImg3After;//图片占位3

    @BindView(R.id.container) public LinearLayout mContainer;//底部按钮区
    @BindView(R.id.qualified_btn) public Button mQualifiedBtn; //提交
    @BindView(R.id.unqualified_btn) public Button mUnqualifiedBtn; //返回

    @BindView(R.id.tie_title) public TextView mTitleTv; //title

    /**
     * Both prompts are cleared by updateRectifyState once file1 or file4 holds a path, so they
     * only show while the first slot of their row is empty.
     */
    @BindView(R.id.prompt_before) public TextView mPromptBefore; //提示整改部位
    @BindView(R.id.prompt_after) public TextView mPromptAfter; //提示整改部位

    @BindView(R.id.normal) public TextView mNormal; //正常
    @BindView(R.id.change) public TextView mChange; //整改
    @BindView(R.id.complete) public TextView mComplete; //完成
    @BindView(R.id.RefuseToCheck) public TextView mRefuseToCheck; //拒绝检查



    /**
     * Camera target on API 24 and above, shared through a FileProvider content URI;
     * legacyPhotoFile plays the same role below that level with a plain file URI.
     */
    public File photoFile;
    public File legacyPhotoFile;

    /**
     * tableItem is the element of checkResult's item list at index; it is edited in place and put
     * back into the list only after a successful submit.
     */
    public CheckTableBean.DataBean checkResult;
    public CheckTableBean.DataBean.TableItemsBean tableItem;
    /**
     * Read from the "rectifyStatus" intent extra; when it equals "2", initView blocks suggestion
     * selection.
     */
    public  String viewMode="";
    public int index;

    /**
     * Position of the option whose text is "合格" in the split option list, or -1 when there is
     * none; if the text appears more than once, the last match wins.
     */
    public int qualifiedIndex = -1;

    /**
     * Stays empty until a status is chosen, which submitResult rejects; otherwise it holds "0"
     * normal, "1" change, "2" complete or "3" refuse to check.
     */
    public String checkStatus = "";

    public CheckItemDetailsAdapter adapter;

    public TagAdapter<String> dealSuggestAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.act_check_item_details;
    }

    @Override
    public FillingSubmitView createPresenter() {
        if (presenter == null) {
            presenter = new CheckResultUpdatePresenter();
        }
        return presenter;
    }

    /**
     * Returns a JSON array with exactly one object for this row. Checked option positions are
     * indexes into getCheckItemName split on "|", so they must be valid for that list. For
     * example, options "A|B|合格" with positions {0,2} give itemResult "A|合格"; the order follows the
     * iteration order of the set.
     */
    public final String buildSubmitParams() {
        List<Map<String, Object>> stringObjectMap = new ArrayList<>();
        Set<Integer> selectedCheckItem = adapter.getCheckedPositions();
        Set<Integer> selectProposalList = mCheckProposal.getSelectedList();
        Map<String, Object> map = new HashMap<>();
        map.put("tableItemsId", tableItem.getTableItemId());
        map.put("danger", String.valueOf(tableItem.getDanger()));
        map.put("dealDay", String.valueOf(tableItem.getDealDay()));
        map.put("orderNo", String.valueOf(tableItem.getOrderNo()));
        // itemResult is left out entirely when nothing is checked, rather than sent empty.
        if (selectedCheckItem != null && selectedCheckItem.size() > 0) {
            List<String> checkItem = Arrays.asList(tableItem.getCheckItemName().split("\\|"));
            StringBuilder checkItemName = new StringBuilder();
            Iterator iterator1 = selectedCheckItem.iterator();
            while (iterator1.hasNext()) {
                checkItemName.append(checkItem.get((Integer) iterator1.next())).append("|");
            }
            // Removes the single trailing "|" that the loop appends after the last entry.
            checkItemName.delete(checkItemName.lastIndexOf("|"), checkItemName.length());
            map.put("itemResult", checkItemName.toString());
        }
        if (selectProposalList != null && selectProposalList.size() > 0) {
            List<String> dealSuggestIndex = Arrays.asList(tableItem.getDealSuggest().split("\\|"));
            StringBuilder dealSuggestContent = new StringBuilder();
            Iterator iterator1 = selectProposalList.iterator();
            while (iterator1.hasNext()) {
                dealSuggestContent.append(dealSuggestIndex.get((Integer) iterator1.next())).append("|");
            }
            dealSuggestContent.delete(dealSuggestContent.lastIndexOf("|"), dealSuggestContent.length());
            map.put("dealSuggest", dealSuggestContent.toString());
        }
        // The result ids are only added when the row already has a saved result; a first
        // submission sends none.
        if (tableItem.getResultItemsBean() != null) {
            map.put("resultItemId", tableItem.getResultItemsBean().getResultItemId());
            map.put("resultId", tableItem.getResultItemsBean().getResultId());
        }
        map.put("rectifyStatus", tableItem.getRectifyStatus());
        stringObjectMap.add(map);
        Gson gson = new Gson();

        return gson.toJson(stringObjectMap);

    }

    // 初始化Chips布局管理器
    public final void setupChipsLayout() {
        ChipsLayoutManager.Builder builder = ChipsLayoutManager.newBuilder(this);
        builder.setChildGravity(Gravity.TOP);
        builder.setScrollingEnabled(true);
        builder.setMaxViewsInRow(5);
        builder.setGravityResolver(new IChildGravityResolver() {
            @Override
            public int getItemGravity(int adapterPosition) {
                return Gravity.CENTER;
            }
        });


        builder.setRowBreaker(new IRowBreaker() {
            @Override
            public boolean isItemBreakRow(int position) {
                return (position == 11 || position == 5) ? true : false;
            }
        });
        builder.setOrientation(1);
        ChipsLayoutManager.StrategyBuilder build = builder.setRowStrategy(1);
        build.withLastRow(true);

        ChipsLayoutManager chipsLayoutManager = build.build();

        mCheckItemDetails1.setLayoutManager(chipsLayoutManager);
        adapter = new CheckItemDetailsAdapter(CheckItemDetailsActivity.this);
        mCheckItemDetails1.setAdapter(adapter);
    }

    //拍照
    public void takePhoto(int index) {
        // Does nothing when no app can handle the capture intent.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            //如果大于N
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The file name is the current time in milliseconds, so each capture gets a new
                // file. The index passed on here comes back as requestCode in onActivityResult,
                // which hands it to setPhotoPath to pick the slot.
                photoFile = new File(StorageUtil.getCheckDir().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                // On API 24 and above a file URI cannot be handed to another app, so the path is
                // wrapped as a content URI with the authority package name plus ".fileProvider".
                Uri takeImageUrl = FileProvider.getUriForFile(getContext(),
                        getPackageName() + ".fileProvider", photoFile);
                ImageUtil.startCamera(this, takeImageUrl, index);
            } else {
                // The check directory is created on this branch before the file URI is built.
                File rootFile =StorageUtil.getCheckDir();
                if (!rootFile.exists()) {
                    rootFile.mkdirs();
                }
                legacyPhotoFile = new File(rootFile, System.currentTimeMillis() + ".jpg");
                ImageUtil.startCamera(this, Uri.fromFile(legacyPhotoFile), index);
            }
        }


    }

    //获取拍照之后的照片的本地uri
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads the file field set by the matching branch of takePhoto. On API 24 and above the
        // photo is compressed first and the returned path is the one stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (photoFile != null) {
                String photoPath = photoFile.getPath();
                //压缩图片
                photoPath = ImageUtil.compressImage(photoPath, getContext());
                setPhotoPath(photoPath, requestCode);
            }
        } else {
            if (legacyPhotoFile != null) {
                String absolutePath = legacyPhotoFile.getAbsolutePath();
                // On the legacy branch, only paths ending in .jpg, .jpeg or .png are passed on to
                // setPhotoPath.
                if (absolutePath.toLowerCase().endsWith(".jpg") || absolutePath.toLowerCase().endsWith(".jpeg") || absolutePath.toLowerCase().endsWith(".png")) {
                    setPhotoPath(absolutePath, requestCode);
                }
            }
        }
    }

    public void setPhotoPath(String photoPath, int index) {
        // Decodes the image at width 500 as a readability check; if it fails, the method returns
        // and no path is recorded.
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(photoPath, 500);
        if (bitmap == null)
            return;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        //设置到图片控件上
        if (index == 1) {
            mImg1After.setImageDrawable(null);
            tableItem.getImgPath().put("file4", photoPath);
            mPromptAfter.setText("");

            DrawableTypeRequest requestBuilder = Glide.with(this).load(photoPath);
            // The image is loaded by path with Glide's memory cache skipped.
            requestBuilder.skipMemoryCache(true);
            requestBuilder.into(mImg1After);

            updateRectifyState(mComplete);
        } else if (index == 2) {
            mImg2After.setImageDrawable(null);
            tableItem.getImgPath().put("file5", photoPath);

            DrawableTypeRequest requestBuilder = Glide.with(this).load(photoPath);
            requestBuilder.skipMemoryCache(true);
            requestBuilder.into(mImg2After);

            updateRectifyState(mComplete);
        } else if (index == 3) {
            mImg3After.setImageDrawable(null);
            tableItem.getImgPath().put("file6", photoPath);

            DrawableTypeRequest requestBuilder = Glide.with(this).load(photoPath);
            requestBuilder.skipMemoryCache(true);
            requestBuilder.into(mImg3After);

            updateRectifyState(mComplete);
        } else if (index == 4) {
                mImg1Before.setImageDrawable(null);
                tableItem.getImgPath().put("file1", photoPath);
                // Only the first slot of each row clears its prompt text.
                mPromptBefore.setText("");

                DrawableTypeRequest requestBuilder = Glide.with(this).load(photoPath);
                requestBuilder.skipMemoryCache(true);
                requestBuilder.into(mImg1Before);

            } else if (index == 5) {
                mImg2Before.setImageDrawable(null);
                tableItem.getImgPath().put("file2", photoPath);

                DrawableTypeRequest requestBuilder = Glide.with(this).load(photoPath);
                requestBuilder.skipMemoryCache(true);
                requestBuilder.into(mImg2Before);

            } else if (index == 6) {
                mImg3Before.setImageDrawable(null);
                tableItem.getImgPath().put("file3", photoPath);

                DrawableTypeRequest requestBuilder = Glide.with(this).load(photoPath);
                requestBuilder.skipMemoryCache(true);
                requestBuilder.into(mImg3Before);

            }
    }

    @OnClick({R.id.normal,R.id.change,R.id.complete,R.id.RefuseToCheck,R.id.unqualified_btn,R.id.qualified_btn,
            R.id.img1_before,R.id.img2_before,R.id.img3_before,R.id.img1_after,R.id.img2_after,R.id.img3_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal:
                updateRectifyState(mNormal);
                break;
            case R.id.change:
                updateRectifyState(mChange);
                break;
            case R.id.complete:
                updateRectifyState(mComplete);
                break;
            case R.id.RefuseToCheck:
                updateRectifyState(mRefuseToCheck);
                break;
            // left_break_tv is listed as a case but not in the OnClick id list, so only
            // unqualified_btn reaches it; it closes the screen without setting a result.
            case R.id.left_break_tv:
            case R.id.unqualified_btn:
                finish();
                break;
            case R.id.qualified_btn: {
                submitResult();
            }
            break;
            // Each photo view passes its slot code to takePhoto, and the same code comes back
            // through onActivityResult.
            case R.id.img1_before:
                takePhoto(4);
                break;
            case R.id.img2_before:
                takePhoto(5);
                break;
            case R.id.img3_before:
                takePhoto(6);
                break;
            case R.id.img1_after:
                takePhoto(1);
                break;
            case R.id.img2_after:
                takePhoto(2);
                break;
            case R.id.img3_after:

                takePhoto(3);
                break;
        }
    }

    //更新整改状态
    public final void updateRectifyState(TextView selectView) {
        Drawable normalLeft = androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.qualified_normal);
        Drawable pressLeft = androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.qualified_press);
        mNormal.setCompoundDrawablesWithIntrinsicBounds(normalLeft, null, null, null);
        mChange.setCompoundDrawablesWithIntrinsicBounds(normalLeft, null, null, null);
        mComplete.setCompoundDrawablesWithIntrinsicBounds(normalLeft, null, null, null);
        mRefuseToCheck.setCompoundDrawablesWithIntrinsicBounds(normalLeft, null, null, null);
        mCheckProposal.setMaxSelectCount(-1);
        switch (selectView.getId()) {
            case R.id.normal:
                // Normal leaves only the "合格" option checked, when one exists. It also clears the
                // suggestions and sets the maximum selection count to 0, so none can be picked.
                adapter.clearChecked();
                if (-1 != qualifiedIndex)
                    adapter.toggleChecked(qualifiedIndex);
                mCheckProposal.clearSelection();
                mCheckProposal.setMaxSelectCount(0);
                checkStatus = "0";
                mPromptBefore.setText("请拍照");
                mPromptAfter.setText("");
                break;
            case R.id.change:
                // The adapter's selected position is qualifiedIndex, set in initView; change,
                // complete and refuse all call removeSelectedPosition on it.
                adapter.removeSelectedPosition();
                checkStatus = "1";
                mPromptBefore.setText("整改部位");
                mPromptAfter.setText("");
                break;
            case R.id.complete:
                checkStatus = "2";
                mPromptAfter.setText("整改部位");
                mPromptBefore.setText("整改部位");
                adapter.removeSelectedPosition();
                break;
            case R.id.RefuseToCheck:
                adapter.removeSelectedPosition();
                checkStatus = "3";
                mPromptBefore.setText("客户家门");
                mPromptAfter.setText("");

                break;
        }
        selectView.setCompoundDrawablesWithIntrinsicBounds(pressLeft, null, null, null);
        tableItem.setRectifyStatus(checkStatus);
        Map<String, String> filePath = tableItem.getImgPath();
        // Runs after the switch, so an existing first photo overrides any prompt text the case
        // just set.
        if (filePath.get("file1") != null) {
            mPromptBefore.setText("");
        }
        if (filePath.get("file4") != null) {
            mPromptAfter.setText("");
        }
    }

    //提交整改结果
    public final void submitResult() {

        // The checks run in order: a status must be chosen, then at least one option for change or
        // complete, then photos. The first failure shows a toast and stops the submit.
        Set<Integer> selectCheckItem = adapter.getCheckedPositions();

        if ("".equalsIgnoreCase(checkStatus)) {
            showToast("请选择整改状态");
            return;
        }

        if ("1".equalsIgnoreCase(checkStatus) || "2".equalsIgnoreCase(checkStatus)) {
            if (selectCheckItem == null || selectCheckItem.size() == 0) {
                showToast("请选择检查项");
                return;
            }
        }

        // The parameters are built before the photo checks, but they are only sent if those checks
        // pass.
        String submitParam = buildSubmitParams();
        //提交参数
        Map<String, String> filePath = tableItem.getImgPath();
        // At least one before photo (file1 to file3) is required for every status. For refuse, the
        // toast only appears when the map is empty, yet the method still returns. So with only
        // file4 present it returns without a message.
        if (filePath.get("file1") == null && filePath.get("file2") == null && filePath.get("file3") == null) {
            if ("3".equalsIgnoreCase(checkStatus)) {
                if (filePath.isEmpty()) {
                    showToast("请拍取客户家门");
                }
            } else if ("0".equalsIgnoreCase(checkStatus)) {
                showToast("请拍取一张照片");
            } else {
                showToast("请拍取整改部位");
            }
            return;
        }
        // Only the complete status also needs at least one after photo (file4 to file6).
        if (filePath.get("file4") == null && filePath.get("file5") == null && filePath.get("file6") == null) {
            if ("2".equalsIgnoreCase(checkStatus)) {
                showToast("请拍取整改后的照片");
                return;
            }
        }
        // Saves the current selections into the row, so that the bean returned on success brings
        // them back when initView runs again.
        tableItem.setSelectDealSuggest(mCheckProposal.getSelectedList());
        tableItem.setSelectCheckItemName(adapter.getCheckedPositions());
        CheckTableBean.DataBean.ResultItemsBean resultItemsBean = tableItem.getResultItemsBean();
        showLoading("提交中...");
        // Both ids are null when the row has no earlier result; showFillingResult handles the
        // reply.
        this.presenter.submitFilling(resultItemsBean == null ? null : resultItemsBean.getResultId(),
                resultItemsBean == null ? null : resultItemsBean.getResultItemId(), submitParam, filePath);
    }

    @Override
    public void initView() {
        // Skips everything when there is no row. Any exception inside is swallowed, which can
        // leave the screen only partly filled.
        if (tableItem != null) {
            mTitleTv.setText("检查记录");
            // The row number is shown starting at 1: index 0 gives "(1)" followed by the sort
            // text.
            mCheckItemTitle.setText(String.valueOf("(" + (index + 1) + ")" + tableItem.getCheckSort()));
            try {
                List<String> checkItem = Arrays.asList(tableItem.getCheckItemName().split("\\|"));
                for (int i=0;i<checkItem.size();i++){
                        if ("合格".equalsIgnoreCase(checkItem.get(i))){
                            qualifiedIndex = i;
                        }
                }
                adapter.setData(checkItem);
                adapter.setSelectedPosition(qualifiedIndex);
                adapter.setCheckedPositions(tableItem.getSelectCheckItemName());

                // 数据源
                LayoutInflater mInflater = LayoutInflater.from(this);
                // When there are no suggestions, the text is set to "" and both views are hidden.
                // In Java, "".split returns one empty string, so the tag adapter below still
                // receives one blank tag.
                if (tableItem.getDealSuggest() != null && !tableItem.getDealSuggest().isEmpty()) {
                    mProposal.setVisibility(View.VISIBLE);
                    mCheckProposal.setVisibility(View.VISIBLE);
                } else {
                    tableItem.setDealSuggest("");
                    mProposal.setVisibility(View.GONE);
                    mCheckProposal.setVisibility(View.GONE);
                }
                List<String> filling = Arrays.asList(tableItem.getDealSuggest().split("\\|"));

                dealSuggestAdapter = new TagAdapter<String>(filling) {
                    @Override
                    public View getView(FlowLayout parent, int position, String fillingBean) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, mCheckProposal, false);
                        tv.setText(fillingBean);
                        return tv;
                    }
                };
                mCheckProposal.setAdapter(dealSuggestAdapter);
                dealSuggestAdapter.setSelectedList(tableItem.getSelectDealSuggest());

                // Every tag selection is copied straight into tableItem, so the row matches the
                // screen even if the user never submits.
                mCheckProposal.setOnSelectListener(new TagFlowLayout.OnTagSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectList) {
                        tableItem.setSelectDealSuggest(selectList);
                    }
                });

                String rectifyStatus = tableItem.getRectifyStatus();

                // A known status is restored through updateRectifyState. checkStatus is then set
                // to the stored value even if it is not one of the four.
                if (rectifyStatus!=null){
                    switch (rectifyStatus) {
                        case "0":
                            updateRectifyState(mNormal);
                            break;
                        case "1":
                            updateRectifyState(mChange);
                            break;
                        case "2":
                            updateRectifyState(mComplete);
                            break;
                        case "3":
                            updateRectifyState(mRefuseToCheck);
                            break;
                    }
                    checkStatus = rectifyStatus;
                }

                // This must come after the status restore, because updateRectifyState first resets
                // the maximum selection count to -1 and would undo a 0 set earlier.
                if("2".equalsIgnoreCase(viewMode)){
                    mCheckProposal.setMaxSelectCount(0);
                }

                Map<String, String> filePath = tableItem.getImgPath();
                DrawableTypeRequest requestBuilder = null;
                BitmapDrawable drawable = null;
                for (String key : filePath.keySet()) {
                    String value = filePath.get(key);
                    // A path containing "/storage/" is treated as a local capture and decoded at
                    // width 500. A failed decode returns from initView, so later keys are not
                    // shown.
                    if (value.contains("/storage/")) {
                        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(value, 500);
                        if (bitmap == null)
                            return;
                        drawable = new BitmapDrawable(getResources(), bitmap);
                    } else {
                        // 远程图片不沿用上一张本地图片
                        drawable = null;
                        //拼接url
                        if (!value.startsWith("http")) {
                            PrefsHelper prefs = PrefsHelper.getInstance();
                            String humpBackBridgeUrl = prefs.getString("http://app.wlego.cn");
                            value = humpBackBridgeUrl + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + value + "&token=" + UserSession.getToken();
                        }
                        // Remote images show default_gas_pic while loading and on error, and are
                        // centre-cropped with a 1000 ms cross-fade.
                        requestBuilder = Glide.with(this).load(value);
                        requestBuilder.error(R.mipmap.default_gas_pic);
                        requestBuilder.placeholder(R.mipmap.default_gas_pic);
                        requestBuilder.centerCrop();
                        requestBuilder.crossFade(1000);
                    }
                    // The key picks the slot: file1 to file3 are the before views and file4 to
                    // file6 the after views. Other keys are ignored.
                    switch (key) {
                        case "file1":   //整改前
                            showPhoto(mImg1Before,drawable,requestBuilder);
                            break;
                        case "file2":
                            showPhoto(mImg2Before,drawable,requestBuilder);
                            break;
                        case "file3":
                            showPhoto(mImg3Before,drawable,requestBuilder);
                            break;
                        case "file4":   //整改后
                            showPhoto(mImg1After,drawable,requestBuilder);
                            break;
                        case "file5":
                            showPhoto(mImg2After,drawable,requestBuilder);
                            break;
                        case "file6":
                            showPhoto(mImg3After,drawable,requestBuilder);
                            break;
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * A decoded local drawable is shown directly; otherwise the Glide request loads the view, so
     * the request must be non-null whenever the drawable is null.
     */
    public final void showPhoto(ImageView imgView,Drawable drawable,DrawableTypeRequest<String> requestBuilder) {
        if (drawable != null)
            imgView.setImageDrawable(drawable);
        else
            requestBuilder.into(imgView);
    }


    @Override
    public void initData() {

        // Keeps the "合格" option exclusive. Tapping it while unchecked first clears the other
        // checks. Tapping another option while it is checked first calls removeSelectedPosition.
        // For example, with {合格} checked, tapping position 0 leaves {0}, and the status moves from
        // normal to change.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter recyclerAdapter, View view, int position) {

                if (!adapter.isSelectedPositionChecked()) {
                    if (position == adapter.getSelectedPosition()) {
                        adapter.clearChecked();
                    }
                } else {
                    if (position != adapter.getSelectedPosition()) {
                        adapter.removeSelectedPosition();
                    }
                }
                adapter.toggleChecked(position);
                // When "合格" ends up checked, the status becomes normal and suggestions are locked.
                // Otherwise suggestions are unlocked, and the status only moves to change if it
                // was normal.
                if (adapter.isSelectedPositionChecked()) {
                    updateRectifyState(mNormal);
                    mCheckProposal.clearSelection();
                    mCheckProposal.setMaxSelectCount(0);
                }else{
                    if ("0".equalsIgnoreCase(checkStatus)) {
                        updateRectifyState(mChange);
                    }
                    mCheckProposal.setMaxSelectCount(-1);
                }
            }
        });
    }

    @Override
    public void initComponents() {
        // Views must be bound first. The intent must carry a CheckResultBean whose item list has
        // an entry at INDEX, which defaults to 0; otherwise tableItem cannot be read.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        checkResult = (CheckTableBean.DataBean) intent.getSerializableExtra("CheckResultBean");
        index = intent.getIntExtra("INDEX", 0);
        tableItem = checkResult.getTableItems().get(index);
        // This extra may be null; the equalsIgnoreCase check in initView then simply fails.
        viewMode = intent.getStringExtra("rectifyStatus");
        setupChipsLayout();
    }

    @Override
    public void showFillingResult(ApiResult checkReportResult) {
        dismissLoading();
        // On success the edited row replaces its entry, and the whole bean is returned with result
        // code 11 before the screen closes. On failure the screen stays open and the server
        // message is shown.
        if (checkReportResult.isSuccess()) {
            Intent intent = new Intent();
            checkResult.getTableItems().set(index, tableItem);
            intent.putExtra("CheckResultBean", checkResult);
            setResult(11, intent);
            finish();
        } else {
            showToast(checkReportResult.getMsg());
        }

    }

}
