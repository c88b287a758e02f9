package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.employee.list.HomeFragment;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;

/** DETECT jobs opened from the Work tab: menu 7 tests, 18 check sheets, 27 test submissions, 30 maintenance. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** MainActivity as login leaves it, with the menu granted; taps the menu and returns the screen it starts */
    Intent tap(int code, String name) {
        String token = backend.login("U1001");
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
        RuntimeEnvironment.getApplication().getSharedPreferences("Future", 0).edit().putString("orgCode", "ORG1").commit();
        MenuDaoOpen.insertMenu(new MenuTable(null, name, "M" + code, String.valueOf(code)));
        UserBean user = new Gson().fromJson("{\"success\":true,\"data\":{\"user_code\":\"U1001\",\"user_nickname\":\"张三\",\"user_orgs\":[{\"orgcode\":\"ORG1\",\"orgname\":\"示例燃气公司\",\"orgroles\":[{\"rolecode\":\"R1\",\"rolename\":\"管理员\"}]}]}}", UserBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("userBean", user);
        HomeFragment home = HomeFragment.newInstance();
        home.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        for (int i = 0; i < home.functionList.size(); i++) {
            FunctionBean f = home.functionList.get(i);
            if (f.getFunctionCode() == code && name.equals(f.getFunctionName())) home.adapter.itemClickListener.onItemClick(i, f);
        }
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void menu7() {
        Intent i = tap(7, "安全检测");
        System.out.println("DBG " + i);
    }
}
