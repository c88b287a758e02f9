package com.zalviro.cloudapp.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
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
import app.util.ClickThrottle;
import backend.Store;

/** BOTTLE job from the home menu (0): a free label is scanned and the bottle registered on it; the form's required fields are checked first. */
@RunWith(RobolectricTestRunner.class)
public class BottleRegisterJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** the screen as the home grid opens it, after the start's sync of the bottle models and specs */
    GasBottleRegisterActivity open() {
        String token = backend.login("U1001");
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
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

    static <T extends View> T find(View root, Class<T> type, String... text) {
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

    @Test
    public void aBottleIsRegisteredOnAScannedFreeLabel() throws Exception {
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        GasBottleRegisterActivity a = open();

        tap(a, R.id.gas_bottle_register_scan_label_iv);
        a.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("code", "L7777")); // a label no bottle carries
        backend.await(() -> "L7777".equals(a.mGasBottleRegisterLabelEt.getText().toString()));

        choose(a.mGasBottleRegisterCrateName, "示例钢瓶厂");
        Screen.tap(a.mGasBottleRegisterBottleMode);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // YSP35.5
        assertEquals("15kg", a.mGasBottleRegisterBottleSpec.getText().toString());
        pickMonth(a.mGasBottleRegisterCreateDate, 2024, 6);
        pickMonth(a.mGasBottleRegisterLastTestDate, 2024, 6);
        choose(a.mGasBottleRegisterTestMechanism, "示例气瓶检测站");
        a.mGasBottleRegisterEnterpriseCode.setText("ST7777");
        tap(a, R.id.gas_bottle_register_img1);
        try (FileOutputStream out = new FileOutputStream(a.photoUriFile)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        a.onActivityResult(2367, Activity.RESULT_OK, null);
        tap(a, R.id.gas_bottle_register_submit_ll);

        backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> row = backend.server.store.first("bottle", "lableNo", "L7777");
        assertEquals("ST7777", Store.text(row.get("enterpriseSteelNo")));
        assertEquals("F0", Store.text(row.get("manufacturercode")));
        assertEquals("F2", Store.text(row.get("testunitcode")));
        assertEquals("YSP35.5", Store.text(row.get("model")));
        assertEquals("15", Store.text(row.get("standard")));
        assertEquals("2028-06-01", Store.text(row.get("nexttesttime")));
    }

    @Test
    public void aBottleWithoutManufacturerIsRefused() {
        GasBottleRegisterActivity a = open();
        tap(a, R.id.gas_bottle_register_submit_ll);
        assertEquals("请输入制造单位名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.store.first("bottle", "lableNo", ""));
    }
}
