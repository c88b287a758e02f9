package com.zalviro.cloudapp.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.zalviro.cloudapp.mvp.continue2scan.activity.GasCylinderInfoActivity;
import com.zalviro.cloudapp.mvp.detection.activity.ProprietaryUpdateActivity;
import com.zalviro.cloudapp.mvp.main.activity.BindSealActivity;
import com.zalviro.cloudapp.mvp.main.activity.GasArchivesActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.dorridex.scan.view.ScannerView;
import app.order.scan.ScanFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** BOTTLE jobs from the home menu: bottle archives (5), seal binding (21), self-owned bottle update (34); a seeded bottle's details. */
@RunWith(RobolectricTestRunner.class)
public class BottleMenuJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    <T extends Activity> T open(Class<T> c) {
        backend.login("U1001");
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** menu 5 (signed in): the archive that typing this steel number finds */
    static GasArchivesActivity archive(BackendRule backend, String steelNo) {
        GasArchivesActivity a = Robolectric.buildActivity(GasArchivesActivity.class).setup().get();
        a.mGasArchivesCodeEt.setText(steelNo);
        Screen.tap(a.mGasArchivesSearchTv);
        backend.await(() -> "示例钢瓶厂".equals(a.mGasArchivesManufacturerTv.getText().toString()));
        return a;
    }

    /** 生产日期 到期日期 上次检测日期 下次检测日期 失效时间 as the archive shows them */
    static String dates(GasArchivesActivity a) {
        return a.mGasArchivesDateOfManufactureTv.getText() + " " + a.mGasArchivesBeOverdueTv.getText() + " " + a.mGasArchivesLastTimeTv.getText()
                + " " + a.mGasArchivesAnotherTimeTv.getText() + " " + a.mGasArchivesTerminateUseTime.getText();
    }

    /** menu 5: typing a steel number finds the bottle's archive */
    @Test
    public void archiveIsFoundBySteelNumber() {
        backend.login("U1001");
        GasArchivesActivity a = archive(backend, "ST0002");
        assertEquals("2021-06 2033-06 2023-06 2027-06 2033-06", dates(a));
        // a new label for it, scanned with the camera
        Screen.tap(a.findViewById(com.zalviro.cloudapp.R.id.gas_archives_scan_label_iv));
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult();
        ScannerContainerActivity scanner = Robolectric.buildActivity(ScannerContainerActivity.class, scan.intent).setup().get();
        ScannerView camera = ((ScanFragment) scanner.getSupportFragmentManager().findFragmentById(com.zalviro.cloudapp.R.id.container_fl)).scannerView;
        camera.surfaceCreated(camera.surfaceView.getHolder());
        ScannerView.getActiveHandler().decode("L8888");
        backend.await(scanner::isFinishing);
        a.onActivityResult(scan.requestCode, org.robolectric.Shadows.shadowOf(scanner).getResultCode(), org.robolectric.Shadows.shadowOf(scanner).getResultIntent());
        assertEquals("L8888", a.mGasArchivesLabelEt.getText().toString());
    }

    /** menu 5: an empty steel number is refused before any request */
    @Test
    public void anEmptySteelNumberIsRefused() {
        GasArchivesActivity a = open(GasArchivesActivity.class);
        Screen.tap(a.mGasArchivesSearchTv);
        assertEquals("气瓶钢码不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** menu 21: a scanned bottle label and seal code are bound on the server */
    @Test
    public void aSealIsBoundToTheScannedBottle() {
        BindSealActivity a = open(BindSealActivity.class);
        PelriBexInfoBean.DataBean.RowsBean bottle = new PelriBexInfoBean.DataBean.RowsBean();
        bottle.setEqrCode("QR0001");
        bottle.setQrCode("QR0001");
        bottle.setLableNo("L0001");
        a.onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("pelriBexInfoBean", bottle));
        a.onActivityResult(13, Activity.RESULT_OK, new Intent().putExtra("bottleSealCode", "SEAL01"));
        assertEquals("L0001", a.mPelriBexTv.getText().toString());
        Screen.tap(a.findViewById(com.zalviro.cloudapp.R.id.confirm_btn));
        backend.await(() -> "SEAL01".equals(Store.text(backend.server.store.first("bottle", "qrCode", "QR0001").get("sealQRCode"))));
        // the bound bottle as the result dialog lists it: 充装介质 by its name, 气瓶防伪封条编号 the seal just bound
        backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ui.dialog.BindBottleSealDialog);
        java.util.List<com.zalviro.cloudapp.mvp.order.model.EntryBean> shown = ((ui.dialog.BindBottleSealDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).adapter.getData();
        assertEquals("液化石油气", shown.get(1).content);
        assertEquals("SEAL01", shown.get(10).content);
    }

    /** menu 21: after 下一个 a seal scanned alone is not bound to the bottle before */
    @Test
    public void theNextSealIsNotBoundToThePreviousBottle() {
        BindSealActivity a = open(BindSealActivity.class);
        PelriBexInfoBean.DataBean.RowsBean bottle = new PelriBexInfoBean.DataBean.RowsBean();
        bottle.setEqrCode("QR0001");
        bottle.setLableNo("L0001");
        a.onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("pelriBexInfoBean", bottle));
        a.onActivityResult(13, Activity.RESULT_OK, new Intent().putExtra("bottleSealCode", "SEAL01"));
        Screen.tap(a.findViewById(com.zalviro.cloudapp.R.id.confirm_btn));
        backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ui.dialog.BindBottleSealDialog);
        Screen.tap(((ui.dialog.BindBottleSealDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).nextButton);
        a.onActivityResult(13, Activity.RESULT_OK, new Intent().putExtra("bottleSealCode", "SEAL02"));
        Screen.tap(a.findViewById(com.zalviro.cloudapp.R.id.confirm_btn));
        assertEquals("请扫描气瓶标签", ShadowToast.getTextOfLatestToast());
        assertEquals("SEAL01", Store.text(backend.server.store.first("bottle", "qrCode", "QR0001").get("sealQRCode")));
    }

    /** menu 21: without a scanned bottle nothing is sent */
    @Test
    public void aSealWithoutBottleIsRefused() {
        BindSealActivity a = open(BindSealActivity.class);
        a.mSealLabelTv.setText("SEAL01");
        Screen.tap(a.findViewById(com.zalviro.cloudapp.R.id.confirm_btn));
        assertEquals("请扫描气瓶标签", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.store.first("bottle", "sealQRCode", "SEAL01"));
    }

    /** menu 34: a scanned self-owned bottle is loaded into the update form */
    @Test
    public void aScannedSelfOwnedBottleIsLoadedForUpdate() {
        backend.login("U1001");
        new app.bottle.register.presenter.HomePresenter().loadEnumValues();   // the start's sync of the bottle models and specs
        backend.await(() -> !app.db.EnumValueDb.findByTypeCode("bottlemodel").isEmpty());
        ProprietaryUpdateActivity a = open(ProprietaryUpdateActivity.class);
        Screen.tap(a.findViewById(com.zalviro.cloudapp.R.id.gas_bottle_register_scan_label_iv));
        assertEquals(10, org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("code", "L0002")); // the scanned label
        backend.await(() -> a.loadedBottle != null);
        assertEquals("YSP118", a.mGasBottleRegisterBottleMode.getText().toString());
        assertEquals("B2", a.loadedBottle.getBottleId());
        assertEquals("L0002", a.mGasBottleRegisterLabelEt.getText().toString());
        assertEquals("47", a.mGasBottleRegisterWeight.getText().toString());   // the bottle's own weight, in YSP118's range
        Screen.tap(a.findViewById(com.zalviro.cloudapp.R.id.gas_bottle_register_submit_ll));
        assertEquals("第一张图片不能为空", ShadowToast.getTextOfLatestToast());   // past the model, weight, label and cycle checks
    }

    /** 气瓶查询 → the row → bottle details, and the bottle info page (opened from the day details with the label's code): the seeded bottle's named states, owner, dates, use limit, test cycle and test unit */
    @Test
    public void bottleDetailsAndInfoPageShowTheSeededBottle() {
        backend.signIn("U1001", "ORG1");
        assertEquals("自有 在用 在用 空瓶 示例燃气有限公司 2021-06-01 未知 | 示例燃气有限公司 2021-06-01 2033-06-01 12 4 示例气瓶检测站 合格 2021-06-01 未知",
                BottleRegisterJobsTest.shown(BottleRegisterJobsTest.searchedDetails(backend, "ST0002", "").mRv));
        assertEquals("自有 在用 在用 空瓶 示例燃气有限公司 2021-06-01 未知 | 示例燃气有限公司 2021-06 2033-06 12 4 示例气瓶检测站 合格 2021-06-01 未知",
                BottleRegisterJobsTest.infoPage(backend, "L0002"));
    }

    /** the bottle info page (opened from the day details with the label's qrCode) builds its two tabs from the looked-up bottle */
    @Test
    public void bottleInfoPageShowsTheScannedBottle() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasCylinderInfoActivity.class).putExtra("qrCode", "L0002");
        GasCylinderInfoActivity a = Robolectric.buildActivity(GasCylinderInfoActivity.class, intent).setup().get();
        backend.await(() -> a.fragments.size() == 2);
        PelriBexInfoBean.DataBean.RowsBean row = (PelriBexInfoBean.DataBean.RowsBean) a.fragments.get(0).getArguments().getSerializable("pelriBexInfoBean");
        assertEquals("ST0002", row.getEnterpriseSteelNo());
        assertEquals("在用", row.getFlowStatus().getEnumerVaName());   // 流转状态 by its name
    }
}
