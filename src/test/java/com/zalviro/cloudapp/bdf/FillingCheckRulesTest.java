/*
 * Drives FillingBeforePresenter directly, with no activity on screen. Each test logs in and
 * attaches a view whose only recording callback appends every FillingBeforeBean to answers. It
 * then calls checkPelriBex and reads the answers back in call order. JUnit builds a fresh instance
 * per test, so answers starts empty in each one.
 */
package com.zalviro.cloudapp.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.base.ApiResult;
import app.detection.presenter.FillingBeforePresenter;
import app.detection.view.FillingView;

/** FILL rules: the supervision platform's pre-fill answer (code 7 = may be filled), the label taken from the scanned URL, repeats refused locally. */
@RunWith(RobolectricTestRunner.class)
public class FillingCheckRulesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Positions in this list match the order of the checkPelriBex calls only because each test
     * awaits one answer before making the next call.
     */
    final List<FillingBeforeBean> answers = new ArrayList<>();

    /**
     * Logs in before the presenter is built, so every request it sends runs for U1001. The other
     * view callbacks stay empty because these tests assert only on the pre-fill answer.
     */
    FillingBeforePresenter presenter() {
        backend.login("U1001");
        FillingBeforePresenter p = new FillingBeforePresenter();
        p.attachView(new FillingView() {
            public void showFillingLabel(PelriBexInfoBean data) { }
            public void showFillingBefore(FillingBeforeBean data) { answers.add(data); }
            public void showFillingOverviewDetail(FillingBeforeOverviewBean data) { }
            public void showFillingSaveResult(ApiResult data) { }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
        return p;
    }

    @Test
    public void aBottleInItsTestPeriodMayBeFilledAndAnOverdueOneMayNot() {
        // L0001's next check date lies in the past and L0002's in the future; that difference
        // alone decides which bottle gets code 7.
        backend.server.store.first("bottle", "lableNo", "L0001").put("nextCheckDate", "2000-01-01");
        backend.server.store.first("bottle", "lableNo", "L0002").put("nextCheckDate", "2999-01-01");
        FillingBeforePresenter p = presenter();
        p.checkPelriBex("http://labels.example/L0002.rv6.cn");
        backend.await(() -> answers.size() == 1);
        assertEquals(7, answers.get(0).getCode());
        assertEquals("L0002", answers.get(0).getData().getPlaintextLabelNo());
        // A bare label is passed here, unlike the URL form above, so both input forms are shown to
        // reach the same label check.
        p.checkPelriBex("L0001");
        backend.await(() -> answers.size() == 2);
        assertNotEquals(7, answers.get(1).getCode());
        assertEquals("气瓶已超过下次检验日期", answers.get(1).getData().getTips());
    }

    @Test
    public void aLabelCheckedBeforeIsRefusedWithoutAskingThePlatform() {
        FillingBeforePresenter p = presenter();
        p.checkPelriBex("L0002");
        backend.await(() -> answers.size() == 1);
        // There is no await before the size check, so the refusal is delivered within this call.
        // The fillCheck table still holding one row shows that no second request reached the
        // server.
        p.checkPelriBex("L0002");
        assertEquals(2, answers.size());
        assertFalse(answers.get(1).isSuccess());
        assertEquals("重复", answers.get(1).getMsg());
        assertEquals(1, backend.server.store.table("fillCheck").size());
    }
}
