/*
 * Shows one gas cylinder record as a RecyclerView list, reading BottleIdBean.DataBean items from
 * the inherited data list. The item at position 0 is drawn with the cylinder layout and every
 * later item with the production layout. getItemViewType picks type 12 or 11, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the item to that holder's bindData,
 * which copies bean fields into the views that initViews looked up. The production holder also
 * splits a comma-separated picture field into up to four Glide thumbnails, each requested from a
 * server base address plus the session token. Tapping a thumbnail opens a larger copy in
 * ImageScaleDialog.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.base.UserSession;
import app.util2.PrefsHelper;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.dialog.ImageScaleDialog;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * @description 瓶子详细信息适配器
 */

public class BottleInfoAdapter extends BaseRecyclerAdapter {

    public BottleInfoAdapter(Context context) {
        super(context);
    }

    /**
     * Null data and an empty list both give 0, so the list shows nothing until data is filled.
     */
    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Every item must be a BottleIdBean.DataBean, since both branches cast data.get(position); a
     * holder of any other class is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GasCylinderHolder) {
            ((GasCylinderHolder) holder).bindData(position, (BottleIdBean.DataBean) data.get(position));
        } else if (holder instanceof ProductionInfoHolder) {
            ((ProductionInfoHolder) holder).bindData(position, (BottleIdBean.DataBean) data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12 and 11 are the only values getItemViewType returns; any other viewType gets null
        // here.
        if (viewType == 12) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gas_cylinder_info, parent, false);
            return new GasCylinderHolder(view, context, this);
        } else if (viewType == 11) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_production_info, parent, false);
            return new ProductionInfoHolder(view, context, this);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Example: a list of three beans gives types 12, 11, 11, so only the first row shows
        // cylinder details and the rest show production details.
        if (position == 0) {
            viewType = 12;
        } else {
            viewType = 11;
        }
        return viewType;
    }

    /**
     * 气瓶信息
     */
    public class GasCylinderHolder extends BaseViewHolder<BottleIdBean.DataBean> {

        public TextView gasLabelTv;                  //标签号
        public TextView replaceQrTv;                  //替换二维码
        public TextView codeTv;                      //单位编号
        public TextView manufactureCodeTv;         //制造单位编号
        public TextView modelTv;                   //型号
        public TextView specificationsTv;          //规格
        public TextView bottleWeightTv;            //瓶重
        public TextView natureTv;                 //性质
        public TextView ownUnitTv;                 //所属单位
        public TextView installTimeTv;             //安装时间
        public TextView installUserTv;             //安装人员
        public TextView fillingStateTv;            //充装状态
        public TextView useStateTv;                //使用状态
        public TextView circulationStateTv;        //流转状态
        public TextView examineStateTv;            //审核状态
        /**
         * These two steel type views are the only ones in this holder whose visibility bindData
         * changes.
         */
        public TextView steelTypeTv;
        public TextView steelTypeTitleTv;


        public GasCylinderHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, BottleIdBean.DataBean bean) {
            // An exception from any getter or setter skips every later line of this block and is
            // only logged in the catch, so the row can show a mix of new and earlier values.
            try {
                // The ternary shows an empty string when the value is null, where String.valueOf
                // alone would show the text "null".
                gasLabelTv.setText(String.valueOf(bean.getLableNo() == null ? "" : bean.getLableNo()));
                codeTv.setText(String.valueOf(bean.getEnterpriseSteelNo() == null ? "" : bean.getEnterpriseSteelNo()));
                manufactureCodeTv.setText(String.valueOf(bean.getBottleNo() == null ? "" : bean.getBottleNo()));
                // Each enum-like field below is written only when present; when it is null, the
                // TextView keeps the text it already had, including text from an earlier bind of a
                // reused holder.
                if (bean.getModel() != null) {
                    BottleIdBean.DataBean.ModelBean modelBean = bean.getModel();
                    modelTv.setText(String.valueOf(modelBean.getEnumerVaName()));
                }
                if (bean.getStandard() != null) {
                    BottleIdBean.DataBean.StandardBean standardBean = bean.getStandard();
                    specificationsTv.setText(String.valueOf(standardBean.getEnumerVaName()));
                }
                bottleWeightTv.setText(String.valueOf(bean.getInitWeight()));
                if (bean.getNature() != null) {
                    BottleIdBean.DataBean.NatureBean natureBean = bean.getNature();
                    natureTv.setText(String.valueOf(natureBean.getEnumerVaName()));
                }

                if (bean.getFillingStatus() != null) {
                    BottleIdBean.DataBean.FillingStatusBean fillingStatusBean = bean.getFillingStatus();
                    fillingStateTv.setText(String.valueOf(fillingStatusBean.getEnumerVaName()));
                }
                if (bean.getUseStatus() != null) {
                    BottleIdBean.DataBean.UseStatusBean useStatusBean = bean.getUseStatus();
                    useStateTv.setText(String.valueOf(useStatusBean.getEnumerVaName()));
                }
                if (bean.getFlowStatus() != null) {
                    BottleIdBean.DataBean.FlowStatusBean flowStatusBean = bean.getFlowStatus();
                    circulationStateTv.setText(String.valueOf(flowStatusBean.getEnumerVaName()));
                }
                if (bean.getExamineStatus() != null) {
                    BottleIdBean.DataBean.ExamineStatusBean examineStatusBean = bean.getExamineStatus();
                    examineStateTv.setText(String.valueOf(examineStatusBean.getEnumerVaName()));
                }

                // A non-null steel type shows both the value and its title; a null one makes them
                // INVISIBLE, which keeps their space in the layout, unlike GONE.
                if (bean.getSteelType() != null) {
                    String steelType = bean.getSteelType();
                    steelTypeTitleTv.setVisibility(View.VISIBLE);
                    steelTypeTv.setVisibility(View.VISIBLE);
                    if (bean.getSteelType() != null) {
                        // Codes "0" to "3" map to four fixed Chinese valve and phase labels; any
                        // other code leaves steelTypeTv with its previous text.
                        switch (steelType) {
                            case "0":
                                steelTypeTv.setText("直阀");
                                break;
                            case "1":
                                steelTypeTv.setText("角阀");
                                break;
                            case "2":
                                steelTypeTv.setText("气相");
                                break;
                            case "3":
                                steelTypeTv.setText("液相");
                                break;
                        }
                    }
                } else {
                    steelTypeTitleTv.setVisibility(View.INVISIBLE);
                    steelTypeTv.setVisibility(View.INVISIBLE);
                }

                installTimeTv.setText(String.valueOf(bean.getCreateTime()==null? "" : bean.getCreateTime()));
                // A null creator name shows a fixed placeholder text instead of an empty field.
                installUserTv.setText(String.valueOf(bean.getCreatorName() == null ? "未知" : bean.getCreatorName()));
                ownUnitTv.setText(String.valueOf(bean.getOwnUnit()));

                // The listener is replaced on each bind; a tap starts ScannerContainerActivity
                // from the holder's context with the integer extra 24 under the key ScanType.
                replaceQrTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ScannerContainerActivity.class);
                        intent.putExtra("ScanType", 24);
                        context.startActivity(intent);
                    }
                });
            } catch (Exception ex) {
                // Only the exception message is logged; nothing is shown to the user.
                com.orhanobut.logger.Logger.d("出错了" + ex.getMessage());
            }
        }

        /**
         * Each field is found in the item view by id; bindData calls methods on all of them, so an
         * id missing from the layout leaves a null field and sends bindData to its catch.
         */
        @Override
        public void initViews(View itemView) {
            gasLabelTv = itemView.findViewById(R.id.gas_cylinder_label_tv);
            replaceQrTv = itemView.findViewById(R.id.replace_qr_label);
            codeTv = itemView.findViewById(R.id.gas_cylinder_code_tv);
            manufactureCodeTv = itemView.findViewById(R.id.gas_cylinder_manufacture_code_tv);
            modelTv = itemView.findViewById(R.id.gas_cylinder_model_tv);
            specificationsTv = itemView.findViewById(R.id.gas_cylinder_specifications_tv);
            bottleWeightTv = itemView.findViewById(R.id.gas_cylinder_bottle_weight_tv);
            natureTv = itemView.findViewById(R.id.gas_cylinder_nature_tv);
            ownUnitTv = itemView.findViewById(R.id.gas_cylinder_own_unit_tv);
            installTimeTv = itemView.findViewById(R.id.production_label_installation_time_tv);
            installUserTv = itemView.findViewById(R.id.production_label_installation_user_tv);

            fillingStateTv = itemView.findViewById(R.id.gas_cylinder_filling_state_tv);
            useStateTv = itemView.findViewById(R.id.gas_cylinder_use_state_tv);
            circulationStateTv = itemView.findViewById(R.id.gas_cylinder_the_circulation_state_tv);
            examineStateTv = itemView.findViewById(R.id.gas_cylinder_to_examine_state_tv);
            steelTypeTv = itemView.findViewById(R.id.gas_steelType);
            steelTypeTitleTv = itemView.findViewById(R.id.gas_steelType_title);

        }
    }

    /**
     * 生产信息
     */
    public class ProductionInfoHolder extends BaseViewHolder<BottleIdBean.DataBean> {

        /**
         * 企业名称
         */
        public TextView enterpriseTv;
        /**
         * 制造单位名称
         */
        public TextView manufacturerTv;
        /**
         * 生产日期
         */
        public TextView createTimeTv;
        /**
         * 失效时间
         */
        public TextView expiryTimeTv;
        /**
         * 使用年限
         */
        public TextView serviceLifeTv;
        /**
         * 检测周期
         */
        public TextView detectionCycleTv;

        /**
         * Shows the last test unit; bindData displays null and empty values both as an empty
         * string.
         */
        public TextView lastTestUnitTv;
        /**
         * 上次检测日期
         */
        public TextView lastTestTimeTv;
        /**
         * 上次检测的结论
         */
        public TextView lastConclusionTv;
        /**
         * 下次检测日期
         */
        public TextView nextTestTimeTv;

        /**
         * createdDateTv and archivingTv show the creation time and creator name, the same values
         * GasCylinderHolder shows as install time and installer.
         */
        public TextView createdDateTv;

        public TextView archivingTv;

        public TextView auditorOrgNameTv;

        /**
         * Four photo slots: photo1Iv keeps its visibility, while bindData hides the other three
         * with GONE and shows each one only when it has a picture.
         */
        public ImageView photo1Iv;

        public ImageView photo2Iv;

        public ImageView photo3Iv;

        public ImageView photo4Iv;

        public ProductionInfoHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }


        @Override
        public void bindData(int position, final BottleIdBean.DataBean bean) {
            try {
                // If any of these four getters returns null, String.valueOf shows the text "null",
                // unlike the ternary-guarded fields further down.
                enterpriseTv.setText(String.valueOf(bean.getEntOrgName()));
                manufacturerTv.setText(String.valueOf(bean.getManufacturer()));
                createTimeTv.setText(String.valueOf(bean.getProductionDate()));
                expiryTimeTv.setText(String.valueOf(bean.getInvalidTime()));
                // Like the guarded fields in GasCylinderHolder, a null value here leaves the
                // view's earlier text in place.
                if (bean.getUseLimit() != null) {
                    serviceLifeTv.setText(String.valueOf(bean.getUseLimit()));
                }
                if (bean.getTestCycle() != null) {
                    detectionCycleTv.setText(bean.getTestCycle());
                }
                if (bean.getTestResult() != null) {
                    BottleIdBean.DataBean.TestResultBean testResultBean = bean.getTestResult();
                    lastConclusionTv.setText(String.valueOf(testResultBean.getEnumerVaName()));
                }
                // Null and empty both display as an empty string; any other value is shown as is.
                lastTestUnitTv.setText(String.valueOf(bean.getTestUnit() == null || "".equals(bean.getTestUnit()) ? "" : bean.getTestUnit()));
                lastTestTimeTv.setText(String.valueOf(bean.getLastTestTime()));
                nextTestTimeTv.setText(String.valueOf(bean.getNextTestTime()));
                createdDateTv.setText(String.valueOf(bean.getCreateTime() == null || "".equals(bean.getCreateTime()) ? "" : bean.getCreateTime()));
                archivingTv.setText(String.valueOf(bean.getCreatorName() == null ? "未知" : bean.getCreatorName()));
                auditorOrgNameTv.setText(String.valueOf(bean.getAuditorOrgName() == null ? "" : bean.getAuditorOrgName()));

                // 清除上一次绑定留下的照片和点击事件
                resetPhoto(photo1Iv, false);
                resetPhoto(photo2Iv, true);
                resetPhoto(photo3Iv, true);
                resetPhoto(photo4Iv, true);

                // The picture field holds comma-separated image names; a null value makes split
                // throw, so binding stops in the catch with the photos in the state resetPhoto
                // just left.
                String bottlePicture2 = bean.getBottlePicture();
                // String.split drops trailing empty entries: "a.jpg,b.jpg," gives two names and ""
                // gives one empty name, but a string of only commas gives an empty array, and
                // reading bottleArray[0] then throws into the catch.
                final String[] bottleArray = bottlePicture2.split(",");

                String imgName = bottleArray[0];
                // imageUrl is the base address from PrefsHelper followed by the image read path;
                // every request below appends an image name and the current session token.
                String imageUrl = PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=";
                com.orhanobut.logger.Logger.t("图片URL").d("http://app.gasinfo.example/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + imgName);

                // 加载气瓶照片，点击后以大图弹窗显示
                if (!"".equals(bottlePicture2)) {
                    // Only reached when the picture field is not empty; for "" the first slot
                    // keeps the cleared state from resetPhoto, with no image and no click
                    // listener.
                    final String url = imageUrl + imgName + "&token=" + UserSession.getToken();
                    DrawableTypeRequest glideRequestBuilder = Glide.with(context).load(url);
                    // The thumbnail shows tc_img_qp while loading and on failure, crossfades in
                    // over 1000 ms and is center-cropped to the view.
                    glideRequestBuilder.placeholder(R.mipmap.tc_img_qp);
                    glideRequestBuilder.crossFade(1000);
                    glideRequestBuilder.centerCrop();
                    glideRequestBuilder.error(R.mipmap.tc_img_qp);
                    glideRequestBuilder.into(photo1Iv);

                    // bottleArray is final and imageUrl is effectively final, which lets this
                    // listener and the later ones capture them.
                    photo1Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap rebuilds the URL with the token current at tap time and
                            // loads the image again as a Bitmap instead of reusing the thumbnail;
                            // only onResourceReady opens the dialog, so a failed load shows
                            // nothing.
                            String url = imageUrl + bottleArray[0] + "&token=" + UserSession.getToken();
                            BitmapTypeRequest<String> bitmapGlide = Glide.with(context).load(url).asBitmap();
                            bitmapGlide.placeholder(R.mipmap.default_gas_pic);
                            bitmapGlide.error(R.mipmap.default_gas_pic);
                            bitmapGlide.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                    // A new dialog is created for each successful load and given
                                    // the loaded bitmap before being shown.
                                    ImageScaleDialog imgDialog = new ImageScaleDialog(context);
                                    imgDialog.setImage(resource);
                                    imgDialog.show();
                                }
                            });

                        }
                    });
                }

                // Photo 3 is tried only after photo 2 was shown, and photo 4 only after photo 3.
                // An entry equal to "null" in any letter case stops the chain, so
                // "a.jpg,null,c.jpg" loads only photo 1. Photos 2 to 4 are hidden before the
                // photo section and set VISIBLE only when loaded; photo 1's visibility never changes.
                if (bottleArray.length > 1) {
                    // Example: "a.jpg,b.jpg" loads photos 1 and 2, while photos 3 and 4 stay GONE
                    // from resetPhoto because the array has only two names.
                    if (!"null".equalsIgnoreCase(bottleArray[1])) {
                        // Made visible before the load starts, so the placeholder appears while
                        // the image downloads.
                        photo2Iv.setVisibility(View.VISIBLE);
                        DrawableTypeRequest glideRequestBuilder = Glide.with(context).load(imageUrl + bottleArray[1] + "&token=" + UserSession.getToken());
                        glideRequestBuilder.placeholder(R.mipmap.tc_img_qp);
                        glideRequestBuilder.crossFade(1000);
                        glideRequestBuilder.centerCrop();
                        glideRequestBuilder.error(R.mipmap.tc_img_qp);
                        glideRequestBuilder.into(photo2Iv);

                        photo2Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same tap behavior as photo 1, using the second name in the
                                // captured array.
                                String url = imageUrl + bottleArray[1] + "&token=" + UserSession.getToken();
                                BitmapTypeRequest<String> bitmapGlide = Glide.with(context).load(url).asBitmap();
                                bitmapGlide.placeholder(R.mipmap.default_gas_pic);
                                bitmapGlide.error(R.mipmap.default_gas_pic);
                                bitmapGlide.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {

                                        ImageScaleDialog imgDialog = new ImageScaleDialog(context);
                                        imgDialog.setImage(resource);
                                        imgDialog.show();
                                    }
                                });
                            }
                        });

                        // Photo 3 is considered only inside the photo 2 branch, which is what
                        // makes a "null" second entry stop the chain.
                        if (bottleArray.length > 2) {
                            if (!"null".equalsIgnoreCase(bottleArray[2])) {

                                // Same loading steps as photo 2, applied to the third name.
                                photo3Iv.setVisibility(View.VISIBLE);
                                DrawableTypeRequest thirdRequestBuilder = Glide.with(context).load(imageUrl + bottleArray[2] + "&token=" + UserSession.getToken());
                                thirdRequestBuilder.placeholder(R.mipmap.tc_img_qp);
                                thirdRequestBuilder.crossFade(1000);
                                thirdRequestBuilder.centerCrop();
                                thirdRequestBuilder.error(R.mipmap.tc_img_qp);
                                thirdRequestBuilder.into(photo3Iv);

                                photo3Iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same tap behavior as photo 1, using the third name in
                                        // the captured array.
                                        String url = imageUrl + bottleArray[2] + "&token=" + UserSession.getToken();
                                        BitmapTypeRequest<String> bitmapGlide = Glide.with(context).load(url).asBitmap();
                                        bitmapGlide.placeholder(R.mipmap.default_gas_pic);
                                        bitmapGlide.error(R.mipmap.default_gas_pic);
                                        bitmapGlide.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                                ImageScaleDialog imgDialog = new ImageScaleDialog(context);
                                                imgDialog.setImage(resource);
                                                imgDialog.show();
                                            }
                                        });

                                    }
                                });

                                // Names after the fourth are never read, so at most four photos
                                // are shown.
                                if (bottleArray.length > 3) {
                                    if (!"null".equalsIgnoreCase(bottleArray[3])) {

                                        photo4Iv.setVisibility(View.VISIBLE);
                                        DrawableTypeRequest fourthRequestBuilder = Glide.with(context).load(imageUrl + bottleArray[3] + "&token=" + UserSession.getToken());
                                        fourthRequestBuilder.placeholder(R.mipmap.tc_img_qp);
                                        fourthRequestBuilder.crossFade(1000);
                                        fourthRequestBuilder.centerCrop();
                                        fourthRequestBuilder.error(R.mipmap.tc_img_qp);
                                        fourthRequestBuilder.into(photo4Iv);
                                        photo4Iv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Same tap behavior as photo 1, using the fourth
                                                // name in the captured array.
                                                String url = imageUrl + bottleArray[3] + "&token=" + UserSession.getToken();
                                                BitmapTypeRequest<String> bitmapGlide = Glide.with(context).load(url).asBitmap();
                                                bitmapGlide.placeholder(R.mipmap.default_gas_pic);
                                                bitmapGlide.error(R.mipmap.default_gas_pic);
                                                bitmapGlide.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                                                    @Override
                                                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {

                                                        ImageScaleDialog imgDialog = new ImageScaleDialog(context);
                                                        imgDialog.setImage(resource);
                                                        imgDialog.show();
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
            } catch (Exception ex) {
                // Any failure in this bind, including the split and index cases above, is only
                // logged.
                com.orhanobut.logger.Logger.d("出错了" + ex.getMessage());
            }
        }

        /**
         * Glide.clear cancels any pending load for the view so a reused holder does not receive an
         * image requested for an earlier row, and the listener is removed so a tap cannot open an
         * earlier row's picture; hide uses GONE so hidden slots take no space.
         */
        private void resetPhoto(ImageView photoIv, boolean hide) {
            Glide.clear(photoIv);
            photoIv.setOnClickListener(null);
            if (hide) {
                photoIv.setVisibility(View.GONE);
            }
        }

        @Override
        public void initViews(View itemView) {
            // Each field is found in the item view by id; bindData and resetPhoto call methods on
            // all of them, so an id missing from the layout sends bindData to its catch.
            enterpriseTv = itemView.findViewById(R.id.production_enterprise_tv);
            manufacturerTv = itemView.findViewById(R.id.production_manufacturer_tv);
            createTimeTv = itemView.findViewById(R.id.production_create_time_tv);
            expiryTimeTv = itemView.findViewById(R.id.production_expiry_time_tv);
            serviceLifeTv = itemView.findViewById(R.id.production_service_life_tv);
            detectionCycleTv = itemView.findViewById(R.id.production_detection_cycle_tv);
            lastTestUnitTv = itemView.findViewById(R.id.production_last_test_unit);
            lastTestTimeTv = itemView.findViewById(R.id.production_last_time_tv);
            lastConclusionTv = itemView.findViewById(R.id.production_last_test_conclusion_tv);
            // 报废处置方式，查找后未使用
            TextView scrapDisposalModeTv = itemView.findViewById(R.id.production_scrap_disposal_mode_tv);
            nextTestTimeTv = itemView.findViewById(R.id.production_another_time_tv);
            createdDateTv = itemView.findViewById(R.id.production_created_date_tv);
            archivingTv = itemView.findViewById(R.id.production_archiving_tv);
            auditorOrgNameTv = itemView.findViewById(R.id.auditorOrgName);
            photo1Iv = itemView.findViewById(R.id.production_gas_cylinder_photo1_iv);
            photo2Iv = itemView.findViewById(R.id.production_gas_cylinder_photo2_iv);
            photo3Iv = itemView.findViewById(R.id.production_gas_cylinder_photo3_iv);
            photo4Iv = itemView.findViewById(R.id.production_gas_cylinder_photo4_iv);
        }
    }
}
