/*
 * Shows a settings list made of a user header followed by menu rows for account info, scanning,
 * basic settings, about, cache clearing and logout. initView builds the list and hands it to a
 * MineAdapter. It also subscribes to the RxBus "updateUserType" event, so the list is rebuilt
 * whenever that event fires, and onDestroyView drops that registration. initListener turns row
 * codes into actions: starting activities, clearing caches in the background with
 * CleanCacheSubscriber reporting the outcome, or confirming logout. It also routes header child
 * clicks to the hosting MainActivity.
 */
package settings.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.netty.NettyUtils;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.my.activity.AboutActivity;
import com.zalviro.cloudapp.mvp.my.activity.MyInfoActivity;
import com.zalviro.cloudapp.mvp.my.activity.SettingActivity;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.base.RxBus;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;
import app.util.ActivityStack;
import app.util.StorageUtil;
import lib.mvp.BaseView;
import app.res.listener.OnItemChildClickListener;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import settings.adapter.MineAdapter;
import app.employee.presenter.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingsFragment extends BaseMvpFragment<EmptyPresenter> implements BaseView {

    public RecyclerView recyclerView;
    public MineAdapter adapter;
    public List<Object> entries;
    public UserBean userBean;
    /**
     * Kept so onDestroyView can unregister the same observable that initView registered.
     */
    public Observable<String> updateSubscription;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rv;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        presenter = new EmptyPresenter();
        presenter.attachView(this);
        // The current layout params are copied into LinearLayout params so that only the left and
        // right margins change, both to zero.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        params.leftMargin = 0;
        params.rightMargin = 0;
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MineAdapter(context);
        // The caller must put a Serializable UserBean under "userBean" in the arguments; it
        // becomes row 0 of the list.
        userBean = (UserBean) getArguments().getSerializable("userBean");
        entries = new ArrayList<Object>();
        // Entries are loaded before setAdapter, so the first layout already has all seven rows.
        loadEntries();
        recyclerView.setAdapter(adapter);
        updateSubscription = RxBus.getInstance().register("updateUserType", String.class);
        // Each "updateUserType" event rebuilds the whole list through loadEntries.
        updateSubscription.subscribe(s -> loadEntries());
    }

    private void openScanner() {
        Intent scannerContainerIntent = new Intent(getContext(), ScannerContainerActivity.class);
        scannerContainerIntent.putExtra(
                "ScanType",
                0);
        startActivity(scannerContainerIntent);
    }

    private void loadEntries() {
        // Clearing first lets this run again on every update event without duplicating rows; the
        // same list instance is passed to setData each time.
        entries.clear();
        entries.add(userBean);
        entries.add(new EntryBean(R.mipmap.wd_icon_gr, "账号与安全", "", 2));
        entries.add(new EntryBean(R.mipmap.wd_icon_sm, "扫一扫", "", 3));
        entries.add(new EntryBean(R.mipmap.wd_icon_sz, "基础设置", "", 5));
        entries.add(new EntryBean(R.mipmap.wd_icon_gy, "关于", "", 4));
        entries.add(new EntryBean("清理缓存", "清理缓存", 7, 0));
        entries.add(new EntryBean("安全退出", "安全退出", 6, 0));
        adapter.setData(entries);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((pos, item) -> {
            // position 0 is the user header
            if (pos > 0) {
                // Codes map as follows: 2 opens my info, 3 the scanner, 5 settings and 4 about,
                // while 6 asks to confirm logout and 7 clears caches. Any other code does nothing.
                switch (((EntryBean) item).getCode()) {
                    case 2:
                        startActivity(new Intent(getContext(), MyInfoActivity.class));
                        break;
                    case 3:
                        openScanner();
                        break;
                    case 4:
                        startActivity(new Intent(getContext(), AboutActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;
                    case 6:
                        showLogoutDialog();
                        break;
                    // The host activity must be a BaseActivity for the loading indicator shown
                    // here.
                    case 7:
                        ((BaseActivity) getActivity())
                                .showLoading("正在清理中，请等待...");
                        // Both caches are cleared on an io thread, and delay holds the completion
                        // back about two seconds. It is then delivered on the main thread to
                        // CleanCacheSubscriber, which dismisses the indicator.
                        Observable.create(subscriber -> {
                            StorageUtil.clearAllImageCache(getContext());
                            StorageUtil.clearImageCache();
                            subscriber.onCompleted();
                        }).delay(2 * 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CleanCacheSubscriber(SettingsFragment.this));
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int pos) {
                // Header child clicks need a MainActivity host: the left break text switches it to
                // tab 1, and the user type text opens its organisation switch dialog with the
                // current userBean.
                switch (view.getId()) {
                    case R.id.left_break_tv:
                        ((MainActivity) getActivity()).selectTab(1);
                        break;
                    case R.id.my_user_user_type_switch_tv:
                        ((MainActivity) getActivity()).showSwitchOrgDialog(userBean);
                        break;
                }
            }
        });
    }

    public void showLogoutDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("确定要退出登录么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    //重写onClick方法
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Confirming starts the login screen first, then runs
                        // NettyUtils.sendOutMsg and finishes the activities held by ActivityStack.
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                        NettyUtils.sendOutMsg();
                        ActivityStack.getInstance().finishAll();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            //重写onClick方法
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog and leaves the session as it is.
                dialog.cancel();
            }
        }).create().show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity refreshes only row 0, the user header; the null check covers a
        // result arriving before initView has built the adapter.
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the bus from calling loadEntries after this fragment's view is
        // destroyed.
        RxBus.getInstance().unregister("updateUserType", updateSubscription);
    }
}
