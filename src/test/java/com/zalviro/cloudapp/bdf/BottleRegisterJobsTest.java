package com.zalviro.cloudapp.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.circorder.ContinuityScanJobsTest;
import com.zalviro.cloudapp.mvp.continue2scan.activity.GasCylinderInfoActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.main.activity.BottleDetailsActivity1;
import com.zalviro.cloudapp.mvp.main.activity.GasArchivesActivity;
import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.statistics.activity.BottleOverviewActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.SearchListActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Map;

import app.bottle.register.presenter.HomePresenter;
import app.db.EnumValueDb;
import app.label.fragment.LabelListFragment;
import app.util.ClickThrottle;
import backend.Store;

/**
 * BOTTLE job from the home menu (0): a free label is scanned and the bottle registered on it; the form's required fields are checked first.
 * Registered bottles are then found through 气瓶查询 and shown in the bottle details and the bottle info page.
 */
@RunWith(RobolectricTestRunner.class)
public class BottleRegisterJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** the screen as the home grid opens it, after the start's sync of the bottle models and specs */
    GasBottleRegisterActivity open() {
        com.zalviro.cloudapp.start.HomeFlowTest.signedInMain(backend);   // zhangsan (张三), org ORG1
        ClickThrottle.lastTime = 0; // the submit's 3 s guard is one static, on the real clock, across tests
        new HomePresenter().loadEnumValues();
        backend.await(() -> !EnumValueDb.findByTypeCode("bottlemodel").isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasBottleRegisterActivity.class)
                .putExtra("ScanType", 2).putExtra("title", "气瓶注册");
        return Robolectric.buildActivity(GasBottleRegisterActivity.class, intent).setup().get();
    }

    /** taps the view with this id as a user does, on the drawn screen */
    static void tap(Activity a, int id) {
        Screen.tap(a.findViewById(id));
    }

    /** picks year/month in the date picker that the click opens */
    static void pickMonth(View field, int year, int month) {
        Screen.tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, 1);
        // the framework date picker dialog (the picker stand-in) can't be laid out here: its calendar has no month view
        find(picker.getWindow().getDecorView(), android.widget.Button.class, "确定").performClick();
    }

    public static <T extends View> T find(View root, Class<T> type, String... text) {
        if (type.isInstance(root) && (text.length == 0 || text[0].contentEquals(((android.widget.TextView) root).getText()))) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), type, text);
            if (v != null) return v;
        }
        return null;
    }

    /** picks the drop-down entry with this text */
    public static void choose(ComboBox box, String text) {
        Screen.tap(box.arrowIcon);
        shadowOf(Looper.getMainLooper()).idle(); // the drop-down filters its entries on the main looper
        for (int i = 0; i < box.input.getAdapter().getCount(); i++)
            if (text.equals(box.input.getAdapter().getItem(i))) {
                box.input.setListSelection(i);
                box.input.performCompletion();
            }
        assertEquals(text, box.getText());
    }

    /** registers a bottle on a free label: made and last tested in June of these years, self-owned or not */
    void register(String label, int made, int tested, boolean own) throws Exception {
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        ShadowToast.reset();
        GasBottleRegisterActivity a = open();

        tap(a, R.id.gas_bottle_register_scan_label_iv);
        a.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("code", label)); // a label no bottle carries
        backend.await(() -> label.equals(a.mGasBottleRegisterLabelEt.getText().toString()));

        choose(a.mGasBottleRegisterCrateName, "示例钢瓶厂");
        Screen.tap(a.mGasBottleRegisterBottleMode);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // YSP35.5
        assertEquals("15kg", a.mGasBottleRegisterBottleSpec.getText().toString());
        pickMonth(a.mGasBottleRegisterCreateDate, made, 6);
        pickMonth(a.mGasBottleRegisterLastTestDate, tested, 6);
        choose(a.mGasBottleRegisterTestMechanism, "示例气瓶检测站");
        a.mGasBottleRegisterEnterpriseCode.setText("ST" + label.substring(1));
        if (!own) tap(a, R.id.gas_bottle_register_non_self_owned);
        tap(a, R.id.gas_bottle_register_img1);
        try (FileOutputStream out = new FileOutputStream(a.photoUriFile)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        a.onActivityResult(2367, Activity.RESULT_OK, null);
        tap(a, R.id.gas_bottle_register_submit_ll);
        backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBottleIsRegisteredOnAScannedFreeLabel() throws Exception {
        // a photo under a device's /storage/ is uploaded as a file
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0").toPath());
        register("L7777", 2024, 2024, true);
        Map<String, Object> row = backend.server.store.first("bottle", "lableNo", "L7777");
        assertEquals("ST7777", Store.text(row.get("enterpriseSteelNo")));
        assertEquals("F0", Store.text(row.get("manufacturercode")));
        assertEquals("F2", Store.text(row.get("testunitcode")));
        assertEquals("YSP35.5", Store.text(row.get("model")));
        assertEquals("15", Store.text(row.get("standard")));
        assertEquals("2028-06-01", Store.text(row.get("nexttesttime")));
        assertEquals("12 4", row.get("useLimit") + " " + row.get("testCycle"));   // as the details read them
        // its archive (气瓶档案) shows its dates, and the photo it was registered with in slot 1
        GasArchivesActivity archive = BottleMenuJobsTest.archive(backend, "ST7777");
        assertEquals("2024-06 2036-06 2024-06 2028-06 2036-06", BottleMenuJobsTest.dates(archive));
        backend.await(() -> archive.mGasArchivesGasImg1Iv.getDrawable() instanceof TransitionDrawable);   // crossfaded in over the placeholder
        // 重瓶接收 (home grid 2 on a phone) accepts the new bottle by its scanned label, its QR code
        Intent receive = new Intent(RuntimeEnvironment.getApplication(), ContinuityScanActivity.class).putExtra("ScanType", 1);
        ContinuityScanActivity scan = Robolectric.buildActivity(ContinuityScanActivity.class, receive).setup().get();
        scan.onResult("", ContinuityScanJobsTest.scanned("L7777"));
        backend.await(() -> scan.gasBottleInfoList.contains("L7777"));
        assertEquals(String.valueOf(scan.batchNo), Store.text(backend.server.store.first("appOpeRecord", "qrCode", "L7777").get("batchNo")));
    }

    /** 性质, 使用状态, 流转状态, 充装状态, 产权单位, 安装时间, 安装人员 | 企业名称, 制造时间, 失效时间, 使用年限, 检测周期, 检定单位, 上次检验结论,
     *  创建时间, 创建人 as a bottle's details list shows them (both rows built from one bottle) */
    static String shown(RecyclerView list) {
        int[][] ids = {{R.id.gas_cylinder_nature_tv, R.id.gas_cylinder_use_state_tv, R.id.gas_cylinder_the_circulation_state_tv, R.id.gas_cylinder_filling_state_tv,
                R.id.gas_cylinder_own_unit_tv, R.id.production_label_installation_time_tv, R.id.production_label_installation_user_tv},
                {R.id.production_enterprise_tv, R.id.production_create_time_tv, R.id.production_expiry_time_tv, R.id.production_service_life_tv,
                R.id.production_detection_cycle_tv, R.id.production_last_test_unit, R.id.production_last_test_conclusion_tv, R.id.production_created_date_tv,
                R.id.production_archiving_tv}};
        StringBuilder s = new StringBuilder();
        for (int row = 0; row < 2; row++) {
            list.scrollToPosition(row);
            Screen.draw((Activity) list.getContext());
            for (int id : ids[row]) s.append(s.length() == 0 ? "" : " ").append(Screen.rowText(list, row, id));
            s.append(row == 0 ? " |" : "");
        }
        return s.toString();
    }

    /** 气瓶查询 (bottle overview, menu 10) finds the bottle by code, its row showing this 建档人; the row opens the bottle details */
    static BottleDetailsActivity1 searchedDetails(BackendRule backend, String code, String creator) {
        BottleOverviewActivity overview = Robolectric.buildActivity(BottleOverviewActivity.class).setup().get();
        Screen.tap(overview.findViewById(R.id.search_rl));
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class, shadowOf(overview).getNextStartedActivity()).setup().get();
        search.mSearchName.setText(code);
        Screen.tap(search.mGasArchivesSearchIv);
        backend.await(() -> search.allBottles.size() == 1);
        Screen.draw(search);
        assertEquals("建档人:" + creator, Screen.rowText(search.mRv, 0, R.id.volume));
        Screen.tap(Screen.row(search.mRv, 0));
        BottleDetailsActivity1 details = Robolectric.buildActivity(BottleDetailsActivity1.class, shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        backend.await(() -> details.adapter.getItemCount() == 2);
        return details;
    }

    /** the bottle info page (as the day details open it, by the label's code), its 基本信息 tab */
    static String infoPage(BackendRule backend, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasCylinderInfoActivity.class).putExtra("qrCode", code);
        GasCylinderInfoActivity a = Robolectric.buildActivity(GasCylinderInfoActivity.class, intent).setup().get();
        backend.await(() -> a.fragments.size() == 2);
        Screen.draw(a);   // the pager adds its pages on its first layout
        return shown(((LabelListFragment) a.fragments.get(0)).recyclerView);
    }

    @Test
    public void registeredBottlesShowTheirNamedStatesInTheDetails() throws Exception {
        register("L7777", 2024, 2024, true);
        register("L7778", 2020, 2020, false);   // next test 2024-06: overdue
        // 创建时间 / 安装时间: the registration's own time, 创建人 / 安装人员 (and the list's 建档人): the registering user
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " \\d\\d:\\d\\d:\\d\\d";
        BottleDetailsActivity1 details = searchedDetails(backend, "L7777", "张三");
        assertEquals("自有 在用 待启用  示例燃气有限公司 今 张三 | 示例燃气有限公司 2024-06-01 2036-06-01 12 4 示例气瓶检测站 合格 今 张三",
                shown(details.mRv).replaceAll(now, "今"));
        Screen.tap(details.mDeleteLabelTv);   // 删除 is offered for the bottle not yet in use
        assertEquals("非自有 过期未检 待启用  示例燃气有限公司 今 张三 | 示例燃气有限公司 2020-06-01 2032-06-01 12 4 示例气瓶检测站 合格 今 张三",
                shown(searchedDetails(backend, "L7778", "张三").mRv).replaceAll(now, "今"));
        assertEquals("自有 在用 待启用  示例燃气有限公司 今 张三 | 示例燃气有限公司 2024-06 2036-06 12 4 示例气瓶检测站 合格 今 张三",
                infoPage(backend, "L7777").replaceAll(now, "今"));
    }

    /** a registered bottle with no stored picture is loaded whole, its ownership too */
    @Test
    public void aScannedBottleWithoutPictureIsLoadedWithItsOwnership() {
        backend.server.store.first("bottle", "id", "B1").put("nature", "2");   // 非自有
        GasBottleRegisterActivity a = open();
        a.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("code", "L0001"));
        backend.await(() -> "B1".equals(a.bottleId));
        assertTrue(a.mGasBottleRegisterNonSelfOwned.isChecked());
    }

    @Test
    public void aScrapConclusionTakesTheNonPassCode() {
        GasBottleRegisterActivity a = open();
        tap(a, R.id.gas_bottle_register_test_conclusion);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);   // 报废
        assertEquals("报废 0", a.mGasBottleRegisterTestConclusion.getText() + " " + a.testResultCode);
    }

    @Test
    public void theSecondEquipmentTypeTakesItsOwnCode() {
        GasBottleRegisterActivity a = open();
        tap(a, R.id.gas_bottle_register_equipment_type);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("车用气瓶 2", a.mGasBottleRegisterEquipmentType.getText() + " " + a.equipmentTypeCode);
    }

    @Test
    public void aRowWithoutUseLimitCycleOrResultShowsNoneOfTheEarlierRows() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasCylinderInfoActivity.class).putExtra("qrCode", "L0001");
        GasCylinderInfoActivity a = Robolectric.buildActivity(GasCylinderInfoActivity.class, intent).setup().get();
        backend.await(() -> a.fragments.size() == 2);
        Screen.draw(a);
        LabelListFragment page = (LabelListFragment) a.fragments.get(0);
        assertEquals("示例燃气有限公司 2020-01 2032-01 12 4 示例气瓶检测站 合格 2020-01-01 未知", shown(page.recyclerView).split(" \\| ")[1]);
        PelriBexInfoBean.DataBean.RowsBean bottle = (PelriBexInfoBean.DataBean.RowsBean) page.adapter.getData().get(1);
        bottle.setUseLimit(null);
        bottle.setTestCycle(null);
        bottle.setTestResult(null);
        page.adapter.setData(java.util.Arrays.asList(bottle, bottle));   // the production row's holder binds it again
        assertEquals("示例燃气有限公司 2020-01 2032-01   示例气瓶检测站  2020-01-01 未知", shown(page.recyclerView).split(" \\| ")[1]);
    }

    @Test
    public void aBottleWithoutManufacturerIsRefused() {
        GasBottleRegisterActivity a = open();
        tap(a, R.id.gas_bottle_register_submit_ll);
        assertEquals("请输入制造单位名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.store.first("bottle", "lableNo", ""));
    }

    @Test
    public void aBottleModelSentWithoutExp1IsOfferedWithTheOthers() {
        Map<String, Object> model = new java.util.HashMap<>();
        for (String key : new String[]{"code", "valueCode", "name", "enumerVaName"}) model.put(key, "YSP12");
        model.put("typeCode", "bottlemodel");   // no exp1, as the server sends a model without one
        backend.server.store.table("enumValues").add(model);
        GasBottleRegisterActivity a = open();
        Screen.tap(a.mGasBottleRegisterBottleMode);
        android.widget.ListView models = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(3, models.getAdapter().getCount());
        models.performItemClick(null, 1, 1);   // YSP35.5, after YSP12 (sorted on exp1, taken as 0)
        assertEquals("15kg", a.mGasBottleRegisterBottleSpec.getText().toString());
    }
}
