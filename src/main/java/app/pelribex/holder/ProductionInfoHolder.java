/*
 * Fills one list row with a cylinder's production, test and archive data plus up to four photos.
 * initViews looks up the views once, and bindData formats the entity's fields, trimming dates to
 * year and month. bindData then calls loadBottlePictures, which clears every photo view through
 * resetPhoto before requesting images with Glide. Each image address is built from a stored base
 * address and the session token. Each loaded photo gets a click that fetches the same image as a
 * bitmap and shows it in an ImageScaleDialog. All of bindData, photo loading included, runs in one
 * try block, so an exception is logged and the remaining steps are skipped.
 */
package app.pelribex.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.base.UserSession;
import app.util2.PrefsHelper;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.dialog.ImageScaleDialog;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

/**
 * 生产信息
 */
public class ProductionInfoHolder extends BaseViewHolder<PelriBexInfoBean.DataBean.RowsBean> {

    /**
     * Set once in initViews and rewritten on every bind.
     */
    public TextView enterpriseNameText,//企业名称
            manufacturerText,//制造单位
            createTimeText,//制造时间
            expiryTimeText,//失效时间
            serviceLifeText,//使用年限
            detectionCycleText,//检测周期
            lastTestUnitText,//検定单位
            lastTestTimeText,//上次检验时间
            lastTestResultText,//上次检验结论
            nextTestTimeText,//下次检验时间
            createdDateText,//创建时间
            archivingText,//创建人
            auditorOrgText;//审核单位
    /**
     * The first photo view always stays visible. Only the other three change visibility between
     * binds.
     */
    public ImageView firstPhoto, //第一张图片
            secondPhoto,//第二张图片
            thirdPhoto,//第三张图片
            fourthPhoto;//第四张图片

    public ProductionInfoHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void bindData(int position, PelriBexInfoBean.DataBean.RowsBean entity) {
        // Order matters here. An exception in any line, such as from a short date string, is
        // caught below and skips every later line, including the photo loading.
        try {
            enterpriseNameText.setText(String.valueOf(entity.getEntOrgName()));//企业名称
            manufacturerText.setText(String.valueOf(entity.getManufacturer()));//制造单位
            // substring(0, 7) keeps the year and month of a yyyy-MM-dd string, giving yyyy-MM. A
            // non-null value shorter than seven characters throws and ends the bind.
            createTimeText.setText(String.valueOf(entity.getProductionDate() == null ? "" : entity.getProductionDate().substring(0, 7)));//制造日期（年月）
            expiryTimeText.setText(String.valueOf(entity.getInvalidTime() == null ? "" : entity.getInvalidTime().substring(0, 7)));//失效日期（年月）
            // A null use limit, test cycle or test result empties its view, so a reused holder
            // keeps no earlier row's value.
            if (entity.getUseLimit() != null) {
                serviceLifeText.setText(String.valueOf(entity.getUseLimit()));//使用年限
            } else {
                serviceLifeText.setText("");
            }
            if (entity.getTestCycle() != null) {
                detectionCycleText.setText(entity.getTestCycle());//检测周期
            } else {
                detectionCycleText.setText("");
            }
            if (entity.getTestResult() != null) {
                PelriBexInfoBean.DataBean.RowsBean.TestResultBean testResult = entity.getTestResult();
                lastTestResultText.setText(String.valueOf(testResult.getEnumerVaName()));//上次检验结论
            } else {
                lastTestResultText.setText("");
            }
            // Null and empty test units both show as empty text, and the create time below follows
            // the same rule.
            lastTestUnitText.setText(String.valueOf((entity.getTestUnit() == null || "".equals(entity.getTestUnit())) ? "" : entity.getTestUnit()));//检定单位
            lastTestTimeText.setText(String.valueOf(entity.getLastTestTime() == null ? "" : entity.getLastTestTime().substring(0, 7)));//上次检验时间
            nextTestTimeText.setText(String.valueOf(entity.getNextTestTime() == null ? "" : entity.getNextTestTime().substring(0, 7)));//下次检验时间
            createdDateText.setText(String.valueOf((entity.getCreateTime() == null || "".equals(entity.getCreateTime())) ? "" : entity.getCreateTime()));//创建时间
            // A missing creator shows the placeholder 未知, whereas a missing auditor organisation
            // shows empty text.
            archivingText.setText(String.valueOf(entity.getCreatorName() == null ? "未知" : entity.getCreatorName()));//创建人
            auditorOrgText.setText(String.valueOf(entity.getAuditorOrgName() != null ? entity.getAuditorOrgName() : ""));//审核机构
            // Photo loading runs last. If any text step above throws, the photos and click
            // handlers from the previous bind stay on screen.
            loadBottlePictures(entity);//钢瓶信息图片显示
        } catch (Exception e) {
            Logger.e("出错了" + e.getMessage());
        }
    }

    //钢瓶信息图片显示
    public final void loadBottlePictures(PelriBexInfoBean.DataBean.RowsBean list) {
        // Loads up to four comma-separated photo names into the four image views in order. Each
        // loaded photo gets a click that opens an enlarged copy.
        // 清除上一次绑定留下的照片和点击事件
        resetPhoto(firstPhoto, false);
        // After the reset, only the first slot stays in the layout. The other three collapse with
        // GONE, so they take no space.
        resetPhoto(secondPhoto, true);
        resetPhoto(thirdPhoto, true);
        resetPhoto(fourthPhoto, true);
        String bottlePicture = list.getBottlePicture(); //返回参数为逗号分隔
        // Splitting "a,null,c" yields three names. An empty string yields one empty name, so
        // photos[0] always exists. A null picture string throws here and is caught in bindData.
        String photos[] = bottlePicture.split(",");
        // Only logs the first name against a fixed address. The requests below build their address
        // from the stored base instead.
        Logger.t("图片URL").d("http://app.cloud.example/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + photos[0]);
        // Every photo address is this stored base, a fixed path, the photo name and then the
        // session token.
        String etCode = PrefsHelper.getInstance().getString("http://app.wlego.cn");  //获取etcode地址
        String url = etCode + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=";
        //第一张照片
        if (!"".equals(bottlePicture)) {
            // A thumbnail request: the same image shows while loading and on failure, and
            // centerCrop fills the view.
            DrawableTypeRequest fir = Glide.with(context).load(url + photos[0] + "&token=" + UserSession.getToken());
            fir.placeholder(R.mipmap.tc_img_qp);//设置加载过程中的图片资源
            fir.crossFade(1000);//设置动画时长
            fir.centerCrop();
            fir.error(R.mipmap.tc_img_qp);
            fir.into((firstPhoto));

            // The click starts a fresh bitmap request rather than reusing the thumbnail, and it
            // reads the token at click time. The dialog opens only when that bitmap arrives.
            firstPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看图片放大
                    BitmapTypeRequest<String> bitmapRequest = Glide.with(context).load(url + photos[0] + "&token=" + UserSession.getToken()).asBitmap();
                    bitmapRequest.placeholder(R.mipmap.default_gas_pic);
                    bitmapRequest.error(R.mipmap.default_gas_pic);
                    bitmapRequest.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> bp) {
                            // Uses the holder's context field, the same context passed to
                            // Glide.with.
                            ImageScaleDialog myDialog = new ImageScaleDialog(ProductionInfoHolder.this.context);
                            myDialog.setImage(resource);
                            myDialog.show();
                        }
                    });
                }
            });
        }

        //第二张照片
        if (photos.length > 1) {
            // A name equal to "null", in any letter case, marks an empty slot and is skipped.
            if (!"null".equalsIgnoreCase(photos[1])) {
                // The later slots are hidden before loading and made visible here only when
                // loaded, so a reused holder shows no earlier row's photos.
                secondPhoto.setVisibility(View.VISIBLE);
                DrawableTypeRequest f = Glide.with(context).load(url + photos[1] + "&token=" + UserSession.getToken());
                f.placeholder(R.mipmap.tc_img_qp);//设置加载过程中的图片资源
                f.crossFade(1000);//设置动画时长
                f.centerCrop();
                f.error(R.mipmap.tc_img_qp);
                f.into((secondPhoto));

                secondPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BitmapTypeRequest<String> bitmapRequest = Glide.with(context).load(url + photos[1] + "&token=" + UserSession.getToken()).asBitmap();
                        bitmapRequest.placeholder(R.mipmap.default_gas_pic);
                        bitmapRequest.error(R.mipmap.default_gas_pic);
                        bitmapRequest.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> bp) {
                                ImageScaleDialog myDialog = new ImageScaleDialog(ProductionInfoHolder.this.context);
                                myDialog.setImage(resource);
                                myDialog.show();
                            }
                        });
                    }
                });

                //第三张照片
                if (photos.length > 2) {
                    if (!"null".equalsIgnoreCase(photos[2])) {
                        thirdPhoto.setVisibility(View.VISIBLE);
                        DrawableTypeRequest f1 = Glide.with(context).load(url + photos[2] + "&token=" + UserSession.getToken());
                        f1.placeholder(R.mipmap.tc_img_qp);//设置加载过程中的图片资源
                        f1.crossFade(1000);//设置动画时长
                        f1.centerCrop();
                        f1.error(R.mipmap.tc_img_qp);
                        f1.into((thirdPhoto));

                        thirdPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BitmapTypeRequest<String> bitmapRequest = Glide.with(context).load(url + photos[2] + "&token=" + UserSession.getToken()).asBitmap();
                                bitmapRequest.placeholder(R.mipmap.default_gas_pic);
                                bitmapRequest.error(R.mipmap.default_gas_pic);
                                bitmapRequest.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> bp) {
                                        ImageScaleDialog myDialog = new ImageScaleDialog(ProductionInfoHolder.this.context);
                                        myDialog.setImage(resource);
                                        myDialog.show();
                                    }
                                });
                            }
                        });

                        //第四张照片
                        if (photos.length > 3) {
                            if (!"null".equalsIgnoreCase(photos[3])) {
                                fourthPhoto.setVisibility(View.VISIBLE);
                                DrawableTypeRequest f2 = Glide.with(context).load(url + photos[3] + "&token=" + UserSession.getToken());
                                f2.placeholder(R.mipmap.tc_img_qp);//设置加载过程中的图片资源
                                f2.crossFade(1000);//设置动画时长
                                f2.centerCrop();
                                f2.error(R.mipmap.tc_img_qp);
                                f2.into((fourthPhoto));

                                fourthPhoto.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BitmapTypeRequest<String> bitmapRequest = Glide.with(context).load(url + photos[3] + "&token=" + UserSession.getToken()).asBitmap();
                                        bitmapRequest.placeholder(R.mipmap.default_gas_pic);
                                        bitmapRequest.error(R.mipmap.default_gas_pic);
                                        bitmapRequest.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> bp) {
                                                ImageScaleDialog myDialog = new ImageScaleDialog(ProductionInfoHolder.this.context);
                                                myDialog.setImage(resource);
                                                myDialog.show();
                                            }
                                        });
                                    }
                                });
                            }

                        }
                    }

                }
            }

        }
    }

    /**
     * Clears a view before rebinding. Glide.clear cancels a pending request into it, so an earlier
     * row's slow load cannot land here. Removing the listener stops a click from opening the old
     * photo, and hide collapses the view.
     */
    private void resetPhoto(ImageView photo, boolean hide) {
        Glide.clear(photo);
        photo.setOnClickListener(null);
        if (hide) {
            photo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(View itemView) {
        enterpriseNameText = itemView.findViewById(R.id.production_enterprise_tv);
        manufacturerText = itemView.findViewById(R.id.production_manufacturer_tv);
        createTimeText = itemView.findViewById(R.id.production_create_time_tv);
        expiryTimeText = itemView.findViewById(R.id.production_expiry_time_tv);
        serviceLifeText = itemView.findViewById(R.id.production_service_life_tv);
        detectionCycleText = itemView.findViewById(R.id.production_detection_cycle_tv);
        lastTestUnitText = itemView.findViewById(R.id.production_last_test_unit);
        lastTestTimeText = itemView.findViewById(R.id.production_last_time_tv);
        lastTestResultText = itemView.findViewById(R.id.production_last_test_conclusion_tv);
        TextView scrapDisposalModeText = itemView.findViewById(R.id.production_scrap_disposal_mode_tv);
        nextTestTimeText = itemView.findViewById(R.id.production_another_time_tv);
        createdDateText = itemView.findViewById(R.id.production_created_date_tv);
        archivingText = itemView.findViewById(R.id.production_archiving_tv);
        auditorOrgText = itemView.findViewById(R.id.auditorOrgName);
        // The four photo views, filled in order by loadBottlePictures.
        firstPhoto = itemView.findViewById(R.id.production_gas_cylinder_photo1_iv);
        secondPhoto = itemView.findViewById(R.id.production_gas_cylinder_photo2_iv);
        thirdPhoto = itemView.findViewById(R.id.production_gas_cylinder_photo3_iv);
        fourthPhoto = itemView.findViewById(R.id.production_gas_cylinder_photo4_iv);
    }
}
