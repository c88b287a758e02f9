/*
 * Runs the main screen: a pager of fragments with a bottom tab bar, a dialog for switching
 * organisation and role, and a location permission check. initComponents binds the views and
 * builds the pager from the launching intent. With a serialized "userBean" extra, the pager holds
 * MessageFragment, HomeFragment and SettingsFragment and opens on page 1. Without it, the pager
 * holds only HomeFragment and the bottom bar is hidden. In the switch dialog, two RadioAdapters
 * mark the chosen org and role through their selectedIndex fields; confirming saves the choice to
 * preferences and calls the presenter, and onSwitchOrg posts "updateUserType" on RxBus when the
 * switch succeeds.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import com.orhanobut.logger.Logger;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;
import com.zalviro.cloudapp.base.widget.NoScrollViewPager;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import app.util.ActivityStack;
import app.res.listener.OnItemClickListener;
import app.res.adapter.TabPagerAdapter;
import app.base.ApiResult;
import app.base.RxBus;
import app.base.UserSession;
import app.base.OrgSession;
import app.util2.PrefsHelper;

import app.bottle.register.contract.OrgMenuView;
import app.employee.info.RadioAdapter;
import app.employee.list.HomeFragment;
import app.bottle.register.presenter.OrgMenuPresenter;
import app.message.fragment.MessageFragment;
import settings.fragment.SettingsFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<OrgMenuPresenter> implements OrgMenuView {

    /**
     * ButterKnife.bind in initComponents fills these fields through MainActivity_ViewBinding, so
     * they are null until that call.
     */
    @BindView(R.id.main_vp)
    public NoScrollViewPager mMainVp;
    @BindView(R.id.main_home_ll)
    public LinearLayout mMainHomeLl;
    @BindView(R.id.sy_tab_msg)
    public TextView mSyTabMsg;
    @BindView(R.id.sy_tab_me)
    public TextView mSyTabMe;
    @BindView(R.id.sy_tab_work)
    public TextView mSyTabWork;
    @BindView(R.id.msg_count_tv)
    public TextView mMsgCountTv;
    @BindView(R.id.bg_iv)
    public ImageView mBgIv;

    @BindView(R.id.bottom_bar)
    public FrameLayout mBottomBar;


    /**
     * Pages in pager order: one entry without a userBean extra, three with one. onActivityResult
     * checks size > 2 before it touches pages 0 and 2.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 makes the first
     * press always show the toast.
     */
    public long pressTime = 0;

    /**
     * Organisations in the left list of the switch dialog, cleared and refilled each time the
     * dialog opens.
     */
    public List<UserBean.DataBean.UserOrgsBean> orgsList = new ArrayList<>();
    /**
     * Roles of the currently selected organisation, shown in the right list; cleared and refilled
     * whenever another org is picked.
     */
    public List<UserBean.DataBean.UserOrgsBean.OrgrolesBean> orgsRoleList = new ArrayList<>();
    /**
     * The confirm button reads selectedIndex from both adapters to look up the chosen org and role
     * in the two lists above.
     */
    public RadioAdapter orgsAdapter, orgsRoleAdapter;


    /**
     * Passes only name and code extras and no userBean, so the activity opens with the single-page
     * layout and no bottom bar.
     */
    public static void start(Context context, String userName, String userCode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userCode", userCode);
        context.startActivity(intent);
    }

    @Override
    public void onSwitchOrg(SwitchOrgBean bean) {
        dismissLoading();
        if (bean.isSuccess()) {
            RxBus.getInstance().post("updateUserType", "");
        }
    }

    public TextView getMsgCountTv() {
        return mMsgCountTv;
    }


    @Override
    public OrgMenuPresenter createPresenter() {
        // Creates a presenter only when the field is still null; otherwise it returns the existing
        // one.
        if (null == presenter) {
            presenter = new OrgMenuPresenter();
        }
        return presenter;
    }

    /**
     * Example: with a userBean the pages are [MessageFragment, HomeFragment(userBean),
     * SettingsFragment(userBean)]; without one they are [HomeFragment].
     */
    public final void setupViewPager() {

        Serializable userBean = getIntent().getSerializableExtra("userBean");
        Fragment fragment = null;

        if (null != userBean) {
            fragment = MessageFragment.newInstance();
            fragments.add(fragment);
        }

        fragment = HomeFragment.newInstance();
        if (null != userBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userBean", userBean);
            fragment.setArguments(bundle);
        }

        String userName = getIntent().getStringExtra("userName");
        String userCode = getIntent().getStringExtra("userCode");
        // This new Bundle replaces the one holding userBean. When both extras are present,
        // HomeFragment receives only userName and, if non-empty, userCode.
        if (!TextUtils.isEmpty(userName)) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", userName);
            if(!TextUtils.isEmpty(userCode)){
                bundle.putString("userCode", userCode);
            }
            fragment.setArguments(bundle);
        }
        fragments.add(fragment);
        if (null != userBean) {
            fragment = SettingsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("userBean", getIntent().getSerializableExtra("userBean"));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, null);
        adapter.setFragments(fragments);
        mMainVp.setAdapter(adapter);
        if (null != userBean) {
            // A limit of 3 with three pages keeps every page alive, so switching tabs does not
            // recreate any of them.
            mMainVp.setOffscreenPageLimit(3);
            // Opens on the home page, highlights its tab and shows mBgIv.
            selectTab(1);
        }
    }

    /**
     * 检查定位权限
     */
    public final void checkLocation() {
        // Coarse, low-power criteria used only to pick the provider whose last known location is
        // logged below.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (null != locationManager) {
            // The second argument true limits the choice to enabled providers.
            String bestProvider = locationManager.getBestProvider(criteria, true);
            // The whole check runs only while GPS is enabled; with GPS off nothing is asked or
            // logged.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The dialog appears only when both fine and coarse permission are missing; either
                // one alone is enough to go on.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The dialog cannot be cancelled. "Cancel" finishes the activity, and the
                    // other button opens this app's system details page so the user can grant the
                    // permission.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setCancelable(false);
                    builder.setMessage("请前往应用详情开启手机定位权限");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                    builder.setPositiveButton(getString(R.string.menu_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    });
                    builder.create().show();
                    // Stops here, so no location is read while permission is missing.
                    return;
                }
                // Cached last fix of the chosen provider, possibly null. It is only logged,
                // longitude first.
                Location location = locationManager.getLastKnownLocation(bestProvider);
                if (location != null) {
                    Logger.d(String.valueOf(location.getLongitude()) + "----------------------" + String.valueOf(location.getLatitude()));
                }
            }
        }
    }

    /**
     * Clears all three tab highlights and hides mBgIv, then highlights the tab for position (0
     * msg, 1 work, 2 me) and shows mBgIv only for 1. Any other position leaves every tab
     * unhighlighted but still moves the pager.
     */
    public void selectTab(int position) {
        mSyTabMsg.setSelected(false);
        mSyTabWork.setSelected(false);
        mSyTabMe.setSelected(false);
        mBgIv.setVisibility(View.INVISIBLE);
        if (position == 0) {
            mSyTabMsg.setSelected(true);
        } else if (position == 1) {
            mSyTabWork.setSelected(true);
            mBgIv.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            mSyTabMe.setSelected(true);
        }
        mMainVp.setCurrentItem(position);
    }

    /**
     * 显示切换组织对话框
     */
    public void showSwitchOrgDialog(UserBean userBean) {
        // Returns without a dialog when there are no orgs or the first org has no roles; role
        // lists of the other orgs are not checked here.
        if (userBean.getData().getUser_orgs() == null || userBean.getData().getUser_orgs().size() <= 0
                || userBean.getData().getUser_orgs().get(0).getOrgroles() == null || userBean.getData().getUser_orgs().get(0).getOrgroles().size() <= 0) {
            return;
        }
        PrefsHelper prefsHelper = new PrefsHelper();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_switch_org, null, false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The no-title feature is requested before the content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        RecyclerView leftRv = view.findViewById(R.id.left_rv);
        CircleImageView userLogo = view.findViewById(R.id.userLogo);
        RecyclerView rightRv = view.findViewById(R.id.right_rv);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView name = view.findViewById(R.id.userNickName);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_quit = view.findViewById(R.id.tv_quit);
        name.setText(UserSession.getUserNickName());
        // Loads the user's logo cropped to fill with a 1000 ms cross-fade, showing wd_tx while
        // loading and on error.
        DrawableTypeRequest<String> load = Glide.with(MainActivity.this)
                .load(UserSession.getUserLogo());
        load.placeholder(R.mipmap.wd_tx);
        load.crossFade(1000);
        load.centerCrop();
        load.error(R.mipmap.wd_tx);
        load.into(userLogo);
        // Quit exits the whole app through ActivityStack; cancel only closes the dialog.
        tv_quit.setOnClickListener(v -> ActivityStack.getInstance().exitApp());
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        // Does nothing while the role list is empty. Otherwise it saves the chosen org type code,
        // role code and trimmed org and role names. It also sets the role name as the current user
        // type on userBean, then sends orgcode and rolecode to the presenter, which answers
        // through onSwitchOrg.
        tv_sure.setOnClickListener(v -> {
            if (orgsRoleList.isEmpty()) {
                return;
            }
            dialog.dismiss();
            PrefsHelper switchPrefs = new PrefsHelper();
            switchPrefs.putString("userOrgTypeCode", orgsList.get(orgsAdapter.selectedIndex).getTypecode());
            switchPrefs.putString("roleCode", orgsRoleList.get(orgsRoleAdapter.selectedIndex).getRolecode());
            switchPrefs.putString("currentOrgName", orgsList.get(orgsAdapter.selectedIndex).getOrgname().trim());
            switchPrefs.putString("currentRoleName", orgsRoleList.get(orgsRoleAdapter.selectedIndex).getRolename().trim());
            userBean.getData().setCurrentUserType(orgsRoleList.get(orgsRoleAdapter.selectedIndex).getRolename());
            HashMap<String, String> map = new HashMap(3);
            map.put("orgcode", orgsList.get(orgsAdapter.selectedIndex).getOrgcode());
            map.put("rolecode", orgsRoleList.get(orgsRoleAdapter.selectedIndex).getRolecode());

            showLoading("加载中...");
            presenter.switchOrg(map);
        });
        leftRv.setLayoutManager(new LinearLayoutManager(this));
        orgsAdapter = new RadioAdapter(this);
        orgsRoleAdapter = new RadioAdapter(this);
        leftRv.setAdapter(orgsAdapter);
        rightRv.setAdapter(orgsRoleAdapter);
        List<UserBean.DataBean.UserOrgsBean> orgs = userBean.getData().getUser_orgs();
        // Role code saved by an earlier confirm, used to preselect the matching role.
        String roleCode = prefsHelper.getString("roleCode");
        orgsRoleList.clear();
        // Preselects the org whose code equals OrgSession.getSwitchOrgCode() and loads its roles,
        // choosing the last role that matches the saved roleCode. Example: orgs [A, B], switch
        // code B, roles [r1, r2], saved r2 gives org index 1 and role index 1. If no org matches,
        // the role list stays empty and confirm does nothing until an org is tapped.
        for (int i = 0; i < orgs.size(); i++) {
            if (orgs.get(i).getOrgcode().equals(OrgSession.getSwitchOrgCode())) {
                orgsAdapter.selectedIndex = i;
                orgsRoleList.addAll(userBean.getData().getUser_orgs().get(i).getOrgroles());
                for (int j = 0; j < orgs.get(i).getOrgroles().size(); j++) {
                    if (orgs.get(i).getOrgroles().get(j).getRolecode().equals(roleCode)) {
                        orgsRoleAdapter.selectedIndex = j;
                    }
                }
            }
        }
        // Filled only after the loop, which reads orgs directly rather than this list.
        orgsList.clear();
        orgsList.addAll(userBean.getData().getUser_orgs());
        orgsAdapter.setData(this.orgsList);
        orgsRoleAdapter.setData(orgsRoleList);
        rightRv.setLayoutManager(new LinearLayoutManager(this));
        orgsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Tapping the selected org again changes nothing. Another org replaces the role
                // list with its roles and preselects index 0; if that org has no roles, the list
                // is empty and confirm returns early.
                if (orgsAdapter.selectedIndex != position) {
                    orgsAdapter.selectedIndex = position;
                    orgsRoleList.clear();
                    orgsRoleList.addAll(orgsList.get(position).getOrgroles());
                    orgsRoleAdapter.selectedIndex = 0;
                    orgsAdapter.notifyDataSetChanged();
                    orgsRoleAdapter.setData(orgsRoleList);
                }
            }
        });
        // A role tap only moves the highlight; nothing is saved until confirm.
        orgsRoleAdapter.setOnItemClickListener((position, object) -> {
            orgsRoleAdapter.selectedIndex = position;
            orgsRoleAdapter.notifyDataSetChanged();
        });
        dialog.show();
        // The window is sized after show(). The width becomes 90% of the display, e.g. 1080 px
        // gives 972 px.
        final Window window = dialog.getWindow();
        if (null != window) {
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.9);
            dialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 10 with data carries a code for the presenter. Any other result goes to
        // pages 0 and 2 when the three-page layout is in use.
        if (10 == resultCode && null != data) {
            String code = data.getStringExtra("code");
            showLoading("正在充装....");
            presenter.testFill(code);
        } else if (fragments.size() > 2) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
            fragments.get(2).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never simply closes this activity; every press goes through the double-press exit
        // check.
        exitOnDoubleBack();
    }

    @Override
    public void onClick(View view) {

        // The tabs land here because initData sets this activity as their click listener; the base
        // class handles the click first.
        super.onClick(view);
        if (view.getId() == R.id.sy_tab_msg) {
            selectTab(0);
        } else if (view.getId() == R.id.sy_tab_work) {
            selectTab(1);
        } else if (view.getId() == R.id.sy_tab_me) {
            selectTab(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void exitOnDoubleBack() {
        // A press more than 2000 ms after the last toasted press shows the hint and restarts the
        // timer; a press within 2000 ms ends the process. Example: presses at 5000 and 6500 give a
        // toast, then exit; presses at 5000 and 7500 give two toasts.
        if ((System.currentTimeMillis() - pressTime) > 2000) {
            showToast(getResources().getString(R.string.common_pressback_exit));
            pressTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    @Override
    public void initView() {
        checkLocation();
    }

    @Override
    public void initData() {
        mSyTabMe.setOnClickListener(this);
        mSyTabMsg.setOnClickListener(this);
        mSyTabWork.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        // Must run before setupViewPager and the bottom bar lookup below, which use the bound
        // views.
        ButterKnife.bind(this);
        // From Lollipop on, the activity's own status bar is coloured; older versions go through a
        // new Dialog instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setActivityStatusBarColor(this, R.color.colorPrimary);
        } else {
            setDialogStatusBarColor(new Dialog(this), R.color.colorPrimary);
        }

        Serializable serializable = getIntent().getSerializableExtra("userBean");

        setupViewPager();
        // Without a userBean only HomeFragment exists, so the tab bar is hidden.
        if (null == serializable) {
            mBottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public void onResult(ApiResult result) {
        // Ends any loading, colours the shared result dialog's message green on success or red on
        // failure, then shows the message.
        dismissLoading();

        if (result.isSuccess()) {
            resultDialog.setMessageColor(ContextCompat.getColor(this, R.color.GREEN_59CF42));
        } else {
            resultDialog.setMessageColor(ContextCompat.getColor(this, R.color.RED_FF2741));
        }
        showResultMessage(result.getMsg());
    }

}
