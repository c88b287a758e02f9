/*
 * Runs a camera scan screen that assigns filled gas bottles to one order, with each decoded code
 * either added to or removed from the current batch, depending on operationMode. Additions go to
 * the presenter through commitOperationRecord, and the presenter answers through the RecordView
 * callbacks (showOperationRecord, showPair, showDetailError, showSubmitError, showQueryError).
 * Those callbacks update scannedCodes, the per-standard counts and the on-screen count. The screen
 * shares batchNo, which groups the stored records, with the presenter, and standardQuotas against
 * standardScanned caps how many bottles of the ordered standard are accepted. After most outcomes
 * the scanner is reset one second later so the next code can be read.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ComboBox;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.DeliverGasBottleActivity;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.camera.preview.ResultListener;
import app.base.UserSession;
import app.util2.CodeDecodeUtil;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.util2.SoundPlayer;
import mvp.view.contract.RecordView;
import app.delivery.presenter.BottleRecordPresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAssignmentScanActivity extends BaseActivity<BottleRecordPresenter> implements ResultListener, RecordView {

   @BindView(R.id.gas_bottle_delivery_scanner)
   public ScannerView mGasBottleDeliveryScanner;
   @BindView(R.id.left_break_tv)
   public TextView mLeftBreakTv;
   @BindView(R.id.title_tv)
   public TextView mTitleTv;
   @BindView(R.id.title_right_iv)
   public ImageView mTitleRightIv;
   @BindView(R.id.worker)
   public ComboBox mWorker;
   @BindView(R.id.gas_bottle_entry)
   public TextView mGasBottleEntry;
   @BindView(R.id.gas_bottle_delete)
   public TextView mGasBottleDelete;
   @BindView(R.id.gas_bottle_info_tv)
   public TextView mGasBottleInfoTv;
   @BindView(R.id.gas_bottle_delivery_scan_number)
   public TextView mGasBottleDeliveryScanNumber;
   @BindView(R.id.gas_bottle_delivery_get_into_delivery)
   public Button mGasBottleDeliveryGetIntoDelivery;
   @BindView(R.id.gas_bottle_delivery_submission)
   public TextView mGasBottleDeliverySubmission;
   @BindView(R.id.submit_ll)
   public LinearLayout mSubmitLl;


   /**
    * 当前操作模式
    */
   public int operationMode = 0;

   @Override
   public BottleRecordPresenter createPresenter()
   {
      // Creates the presenter only once and returns the same instance on later calls.
      if(presenter==null) presenter=new BottleRecordPresenter();
      return presenter;
   }

   @Override
   public int getLayoutId()
   {
      return R.layout.act_order_assignment_scan;
   }


   @Override
   public void initView()
   {
      // Builds a "latitude,longitude" string from preferences, which saveOperationRecord passes
      // with every stored record.
      locationPlace=new StringBuilder().append(PrefsHelper.getInstance().getString("latitude")).append(",").append(PrefsHelper.getInstance().getString("longitude")).toString();
   }

   @Override
   public void initData()
   {
      // Registers this screen as the ResultListener, so every decoded code arrives in onResult.
      mGasBottleDeliveryScanner.setOnDecodeListener(this);

   }

   @Override
   public void initComponents()
   {
      // Binding has to come first, because every view field below is null until ButterKnife
      // assigns it.
      ButterKnife.bind(this);
      mGasBottleEntry.setSelected(true);
      mTitleRightIv.setVisibility(View.VISIBLE);
      mTitleRightIv.setImageResource(R.mipmap.historical_record);
      // Provisional batch number from the current millis, replaced a few lines later by the value
      // presenter.findBatchNo returns for this order.
      this.batchNo=String.valueOf(System.currentTimeMillis());
      Intent intent=getIntent();
      orderRowsBean=(OrderListBean.DataBean.RowsBean) intent.getSerializableExtra("orderRowsBean");
      // ScanType defaults to 1, and only scanType 1 gets the empty-bottle handling in
      // showOperationRecord.
      scanType=intent.getIntExtra("ScanType",1);
      distribute=intent.getIntExtra("distribute",-1);
      mTitleTv.setText("重瓶分配");
      OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean orderProductInfoVosBean= (OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean) intent.getSerializableExtra("bottleStandard");
      if(orderProductInfoVosBean!=null){
         // The quota is keyed by the attributes string, which showOperationRecord later matches
         // against the record's bottle standard; parseInt throws NumberFormatException if the
         // quantity is not an integer.
         standardQuotas.put(orderProductInfoVosBean.getAttributes(), Integer.parseInt(orderProductInfoVosBean.getQuantity()));
         standardScanned.put(orderProductInfoVosBean.getAttributes(),0);

         // Without a bottle standard extra, orderId keeps its empty default.
         orderId=orderProductInfoVosBean.getId();
      }
      batchNo=presenter.findBatchNo(String.valueOf(orderRowsBean.getId()),this.scanType,this.orderId,this.scannedCodes);
      int delivered=(int) presenter.countByProductId(this.orderId,this.orderRowsBean.getId());

      if(orderProductInfoVosBean!=null){
         // Replaces the 0 from above with the count already recorded for this product, so the
         // quota covers earlier sessions too; for example, with quantity 5 and 2 delivered, only 3
         // more bottles pass.
         standardScanned.put(orderProductInfoVosBean.getAttributes(),delivered);
         presenter.setStandardId(orderProductInfoVosBean.getAttributeCodes());
      }
      mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countByBatchNo(this.batchNo,this.orderId)));

      this.operationMode = this.entryMode;
      workerEmpCard = intent.getStringExtra("workerEmpCard");
      // Both the worker card and the employee type fall back to the logged-in user when the Intent
      // does not carry them.
      if (workerEmpCard==null) {
        workerEmpCard=UserSession.getEmpCard();
      }

      empTypeCode = intent.getStringExtra("empTypeCode");

      if (empTypeCode==null) {
        empTypeCode=UserSession.getUserEmpTypeCode();
      }
   }

   @OnClick({R.id.left_break_tv,  R.id.gas_bottle_entry, R.id.gas_bottle_delete ,R.id.gas_bottle_delivery_get_into_delivery,R.id.gas_bottle_delivery_submission,R.id.title_right_iv})
   public void onViewClicked(View view)
   {
      switch (view.getId()){
         case R.id.left_break_tv:
            finish();
            break;
         case R.id.gas_bottle_entry:
            this.operationMode = this.entryMode;
            mGasBottleEntry.setSelected(true);
            mGasBottleDelete.setSelected(false);

            break;
         case R.id.gas_bottle_delete:
            // Delete mode is entered only while at least one code is held; otherwise a message is
            // shown and the mode stays unchanged.
            if(scannedCodes.size()>0){
               this.operationMode = this.deleteMode;
               mGasBottleDelete.setSelected(true);
               mGasBottleEntry.setSelected(false);
            }else{
               showResultMessage(getString(R.string.entry_gas_info_empty));
            }
            break;
         case R.id.gas_bottle_delivery_get_into_delivery:
            clearScannedBottles();
            break;
         case R.id.gas_bottle_delivery_submission:
            // Closes the screen after a delay of 2 s.
            handler.postDelayed(this::finish,2000);
            break;
         case R.id.title_right_iv:
            // Opens the record history for the current batch and order.
            Intent intent=new Intent(this, DeliverGasBottleActivity.class);
            intent.putExtra("batchNo",String.valueOf(batchNo));
            intent.putExtra("orderId",orderId);
            startActivity(intent);
            break;
      }
   }

   /**
    * Asks for confirmation before clearing; if nothing is held, it only shows a toast.
    */
   private void clearScannedBottles() {
      if(scannedCodes.size()>0){

         DialogUtils.showDialog(this, "确定", "取消", "是否清空", (dialog, which) -> {
            scannedCodes.clear();
            if(orderRowsBean!=null){
               // Resets each standard's count to 0, including the earlier deliveries that
               // initComponents loaded.
               for(String key:standardScanned.keySet()){
                  standardScanned.put(key,0);
               }
            }
            mGasBottleInfoTv.setText("清除成功");
            presenter.deleteByBatchNo(batchNo);
            // A fresh batch number is taken after deleting the old batch, so later scans are
            // stored under a new group.
            batchNo=String.valueOf(System.currentTimeMillis());
            presenter.removeSubmitType(this.scanType,UserSession.getEmpCard(),orderId);
            if(orderRowsBean!=null){
               presenter.deleteByOrderId(orderRowsBean.getId());
            }
            // Queried with the new batch number, so the count shown right after clearing is that
            // batch's stored count.
            mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countByBatchNo(this.batchNo,orderId)));
            dialog.dismiss();

         }, (dialog, which) -> dialog.dismiss());
      }else {
         showToast("已扫气瓶为空");
      }
   }

   /**
    * 提交录入的气瓶
    * @param qrCode
    */
   private void submitEntry(String qrCode, String text)
   {
     // A code already held in this batch is refused locally and never reaches the presenter; the
     // scanner is reset after one second.
     if(scannedCodes.contains(qrCode)){
        handler.postDelayed(()->{
           mGasBottleDeliveryScanner.resetCamera();
        },1000);
        showResultMessage("请不要重复扫描");
        return;
     }
     // The presenter's answer comes back through showOperationRecord, and the code is only added
     // to scannedCodes there, after a success.
     presenter.commitOperationRecord(this.batchNo,this.workerEmpCard,this.empTypeCode,String.valueOf(scanType),orderRowsBean.getId(),orderRowsBean.getCustomerId(),"",qrCode,text,Integer.parseInt(orderRowsBean.getIsBuyIns()),this.distribute);
   }

   /**
    * 删除已经缓存的数据
    */
   private void removeBottle(String qrCode)
   {

      // Only codes held in this batch can be removed. scannedCodes is not changed here;
      // showDetailError removes the code.
      if(scannedCodes.contains(qrCode)){
         mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countByBatchNo(this.batchNo,orderId)));
         GasBottleInfoTable gasBottleInfoTable = presenter.takeRecord(qrCode, String.valueOf(this.batchNo));
         if (gasBottleInfoTable != null) {
            presenter.commitBottleRecord(this.batchNo,gasBottleInfoTable.getBottleId(),qrCode,scanType);
            // 减少该规格的已扫描数量
            if(orderRowsBean!=null&&standardScanned.containsKey(gasBottleInfoTable.getBottleStandard())){
               // Decrements the count of the stored bottle's standard, which frees one slot under
               // that standard's quota.
               int num=standardScanned.get(gasBottleInfoTable.getBottleStandard());
               standardScanned.put(gasBottleInfoTable.getBottleStandard(),num-1);
            }
         }
      }else{
         showResultMessage("该气瓶信息未录入");
         handler.postDelayed(()->{
            mGasBottleDeliveryScanner.resetCamera();
         },1000);
      }
   }

   @Override
   public void onResult(String text , Bundle bundle)
   {
      if (bundle == null) {
         handler.postDelayed(()->{
            mGasBottleDeliveryScanner.resetCamera();
         },1000);
         return;
      }
      // Allows at most 30 held codes. Only entry-mode scans are refused at the limit, so held
      // codes can still be deleted.
      if(this.operationMode == this.entryMode && scannedCodes.size()>29){
         showResultMessage("单次提交不能超过30条");
         handler.postDelayed(()->{
            mGasBottleDeliveryScanner.resetCamera();
         },1000);
         return;
      }
      String this_text=bundle.getString("code");
      if(this_text==null){
         handler.postDelayed(()->{
            mGasBottleDeliveryScanner.resetCamera();
         },1000);
         return;
      }
      String refText=this_text;
      // When CodeDecodeUtil returns a non-empty value, text becomes the decoded code and refText
      // keeps the raw scan; otherwise the raw scan is used as text and refText is empty.
      text=CodeDecodeUtil.decode(this_text);
      if(!"".equalsIgnoreCase(text)){
         refText=this_text;
      }
      else{
         text=this_text;
         refText="";
      }
      // A code carrying the fixed QR address prefix keeps the full text as the reference, while
      // the bare part after the prefix becomes the bottle code.
      if(text.contains("http://www.gas-qr.example/qr")){
         refText=text;
         text=text.replace("http://www.gas-qr.example/qr/","");

      }
      Logger.d("-------------->");
      // The beep plays before routing, so duplicates and unknown codes beep as well.
      SoundPlayer.playSound(R.raw.beep);
      if (this.operationMode == this.entryMode) {
         submitEntry(text,refText);
      } else if (this.operationMode == this.deleteMode) {
         // 删除瓶码信息
         this.removeBottle(text);
      }
   }


   @Override
   public void onPause()
   {
      super.onPause();
      Logger.d("onPause");
      mGasBottleDeliveryScanner.closeCamera();
   }

   @Override
   public void onResume()
   {
      super.onResume();
      Logger.d("onResume");
      mGasBottleDeliveryScanner.setupCamera();
   }

   @Override
   public void showOperationRecord(AppOperationRecordBean record, String qrCode)
   {
      AppOperationRecordBean.DataBean data = record.getData();
      data.setQrCode(qrCode);
      record.setQrCode(qrCode);
      if(orderRowsBean!=null){
         // 扫描数量限制
         String standardId=data.getBottleStandard();
         if(record.isSuccess()){
            if(standardQuotas.containsKey(standardId)){
               // The check is strictly less than: with a quota of 3 and 3 scanned, a fourth bottle
               // of that standard is refused with a toast and is not stored.
               if(standardScanned.get(standardId)!=null&&standardScanned.get(standardId)<standardQuotas.get(standardId)){
                  int num=standardScanned.get(standardId);
                  standardScanned.put(standardId,num+1);
                  handleRecordResult(record); ;
               }else{
                  showToast("该气瓶规格已满足订单要求");
                  handler.postDelayed(()->{
                     mGasBottleDeliveryScanner.resetCamera();
                  },1000);
               }
            }else{
               showToast("该气瓶规格不符合订单要求");
               handler.postDelayed(()->{
                  mGasBottleDeliveryScanner.resetCamera();
               },1000);
            }

         }else{
            // 判断是否 空瓶，情况
            if(scanType==1){
               if(record.getMsg().contains("不允许录入空瓶")){
                  // Confirming asks the presenter to force-accept the empty bottle, and a failure
                  // of that call comes back through showQueryError.
                  DialogUtils.showDialog(this, "确定", "取消", "是否强制接收", (dialog, which) -> {
                     presenter.fillBottle(record.getQrCode(),record.getZzCode());
                     dialog.dismiss();
                  }, (dialog, which) -> dialog.dismiss()).setCancelable(false);
               }else{
                  if(record.getMsg().contains("操作失败")){
                     handler.postDelayed(()->{
                        mGasBottleDeliveryScanner.resetCamera();
                     },1000);
                     showResultMessage(record.getMsg());
                  }else{
                     handler.postDelayed(()->{
                        mGasBottleDeliveryScanner.resetCamera();
                     },1000);
                  }
               }

            }
            // Every failure, including the force-accept case, still goes through
            // handleRecordResult, so the message is toasted and the record is saved.
            handleRecordResult(record); ;
         }
      }
      else{
         // With no order loaded, no quota applies and every result is handled directly.
         handleRecordResult(record);
      }


   }

   @Override
   public void showPair(String qrCode, String manager)
   {
        presenter.commitOperationRecord(this.batchNo,this.workerEmpCard,this.empTypeCode,String.valueOf(scanType),orderRowsBean.getId(),orderRowsBean.getCustomerId(),"",qrCode,manager,Integer.parseInt(orderRowsBean.getIsBuyIns()),this.distribute);

   }

   @Override
   public void showDetailError(String error)
   {
      // The error argument is treated as the code that was removed. Once the last code is gone, a
      // new batch number starts.
      mGasBottleInfoTv.setText("删除成功");
      scannedCodes.remove(error);
      if(scannedCodes.size()==0) batchNo=System.currentTimeMillis()+"";
      mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countByBatchNo(batchNo,orderId)));
      handler.postDelayed(()->{
         mGasBottleDeliveryScanner.resetCamera();
      },1000);
   }

   @Override
   public void showSubmitError(String errorMsg)
   {
      handler.postDelayed(()->{
         mGasBottleDeliveryScanner.resetCamera();
      },1000);
      showResultMessage(errorMsg);
   }

   @Override
   public void showQueryError(String errorMsg)
   {
      // Shows a fixed force-accept failure message and ignores errorMsg.
      showResultMessage("强制接收失败");
      handler.postDelayed(()->{
         mGasBottleDeliveryScanner.resetCamera();
      },1000);
   }

   private void handleRecordResult(AppOperationRecordBean record)
    {
        AppOperationRecordBean.DataBean data = record.getData();

        if (record.isSuccess()) {
            String qrCode=data.getQrCode();
            if (!this.scannedCodes.contains(qrCode)) {
                this.scannedCodes.add(qrCode);
            }
            showToast("录入成功");
        } else {
            showToast(record.getMsg());
        }
        saveOperationRecord(record,data.getQrCode());
        mGasBottleInfoTv.setText(new StringBuilder().append(data.getLabelNo()).append("   ").append(data.getNature())
                .append("   ").append(data.getBottleStandard()).append("   ").append(data.getEnterpriseSteelNo() == null ? "-" : data.getEnterpriseSteelNo()).toString());
        mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countByBatchNo(batchNo,orderId)));

        handler.postDelayed(()->{
         mGasBottleDeliveryScanner.resetCamera();
      },1000);
    }

   /**
    * 缓存已经扫描的气瓶信息
    * @param record
    * @param qrCode
    */
   private void saveOperationRecord(AppOperationRecordBean record, String qrCode)
   {
      // Calls presenter.saveRecord with the batch, order id, customer, location, orderId and
      // scanType; orderRowsBean must be set, because its id is read here.
      int assignedVehicle = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
      presenter.saveRecord(record,this.workerEmpCard,this.empTypeCode,String.valueOf(this.batchNo),String.valueOf(this.orderRowsBean.getId()),this.orderRowsBean.getCustomerId(),"",this.locationPlace,this.orderId ,this.scanType);
   }
   /**
    * Created when the activity is constructed, so the delayed scanner resets and finish run on the
    * main looper.
    */
   public Handler handler=new Handler();
   /**
    * Codes accepted in the current batch; in entry mode onResult stops adding at 30.
    */
   public List<String> scannedCodes = new ArrayList<>();
   public String orderId = "";
   public String workerEmpCard = "";
   public String empTypeCode = "";
   /** 订单各规格的数量 */
   public Map<String, Integer> standardQuotas = new HashMap<>();
   /** 各规格已扫描气瓶数 */
   public Map<String, Integer> standardScanned = new HashMap<>();
   /**
    * When null, showOperationRecord skips every quota check.
    */
   public OrderListBean.DataBean.RowsBean orderRowsBean;
   public int scanType;
   public int entryMode = 11;
   public int deleteMode = 12;
   /**
    * Groups the records the presenter stores; it is replaced with a new millis value when the
    * batch is cleared or emptied.
    */
   public String batchNo="";
   public String locationPlace;
   public int distribute;

}
