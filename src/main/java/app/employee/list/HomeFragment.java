/*
 * Drives the home screen grid by picking one of two modes from the fragment arguments. With a
 * UserBean it builds a four-column menu through HomePresenter and subscribes to two RxBus
 * observables; without one it shows a single column with a placeholder row, the user name row and
 * a status row. initView must run first because it finds the RecyclerView and registers the
 * observables that initData subscribes to, and initData must run before initListener because both
 * listeners are set on the adapter it creates. functionList is filled by the presenter, displayed
 * by the adapter and indexed by the click handlers; onDestroy releases the bus registrations.
 */
package app.employee.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.netty.NettyUtils;
import com.zalviro.cloudapp.mvp.circulation.activity.BottleCirculationInStoreActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.CirculationDetailsActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.DriverDeliveryListActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.EmptyBottleEscortRecordActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.GasStationOverviewActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.ShopTranOrderListActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.StayAllocatePoolActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleTestSubmitRecordActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleTestTaskListActivity1;
import com.zalviro.cloudapp.mvp.detection.activity.ChecklistActivity;
import com.zalviro.cloudapp.mvp.detection.activity.FillingBeforeActivity;
import com.zalviro.cloudapp.mvp.detection.activity.MaintainHistoryActivity;
import com.zalviro.cloudapp.mvp.detection.activity.ProprietaryUpdateActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TransportationOrderRecordActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemRecordsActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.HistoricalActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ScrapBottleEntryActivity;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.login.model.entity.BannerImgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.main.activity.BindSealActivity;
import com.zalviro.cloudapp.mvp.main.activity.CustomerShoppingActivity;
import com.zalviro.cloudapp.mvp.main.activity.EmpContainerActivity;
import com.zalviro.cloudapp.mvp.main.activity.GasArchivesActivity;
import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.main.activity.ShopManagerActivity;
import com.zalviro.cloudapp.mvp.main.activity.WarehouseActivity;
import com.zalviro.cloudapp.mvp.main.activity.WorkerListActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;
import com.zalviro.cloudapp.mvp.manager.activity.ManagerBottleMonitorActivity;
import com.zalviro.cloudapp.mvp.manager.activity.ManagerBottleTotalActivity;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoOneActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderListActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;
import com.zalviro.cloudapp.mvp.order.activity.SelectMethodActivity;
import com.zalviro.cloudapp.mvp.order.activity.StationOrderTodayListActivity;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.mvp.scan.activity.CustomerServiceStatementActivity;
import com.zalviro.cloudapp.mvp.scan.activity.PDAStatementOfAccountActivity;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.BottleOverviewActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerListActivity1;
import com.zalviro.cloudapp.mvp.statistics.activity.ShopClInfoCountActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.StatisticsActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.WorkerClInfoCountActivity;

import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import ui.dialog.NoticeDialog;
import app.bottle.adapter2.MainAdapter;
import app.bottle.register.presenter.HomePresenter;
import app.main.view.NoticeView;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;
import app.res.listener.OnItemChildClickListener;
import app.res.listener.OnItemClickListener;
import app.util.ActivityStack;
import app.util.DateUtil;
import app.util2.DeviceUtils;

import rx.Observable;

import java.util.ArrayList;

/**
 * showBanners, showNotice and showOrderCount override the view contract and two of them touch the
 * adapter, so they rely on initData having already assigned it.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements NoticeView {
    /**
     * Found in initView; its layout manager is chosen later in initData, a four-span grid in
     * signed-in mode or a plain vertical list otherwise.
     */
    public RecyclerView recyclerView;
    public MainAdapter adapter;
    /**
     * Registered under the bus key "updateUserType" in initView, but only subscribed in signed-in
     * mode, where each event rebuilds the menu and reloads the order count.
     */
    public Observable<String> userTypeObserver;
    /**
     * Registered under the key "refreshOrderCount"; in signed-in mode each event triggers
     * presenter.loadOrderCount.
     */
    public Observable<String> orderCountObserver;
    /**
     * Read once in initData; it holds either a serialized "userBean" or the "userName" and
     * "userCode" strings.
     */
    public Bundle arguments;
    /**
     * A null value after initData selects pending mode; a non-null value is given to the presenter
     * and passed to the organisation switch dialog from the child-click handler.
     */
    public UserBean userBean;
    /**
     * One list instance is shared by the presenter (which fills and refreshes it in place), the
     * adapter and the click handler that indexes it by position, so replacing it with a new list
     * would leave those three out of step.
     */
    public ArrayList<FunctionBean> functionList = new ArrayList<>();

    /**
     * Sets no arguments; the caller has to attach a Bundle with setArguments before initData runs,
     * because initData reads getArguments() without a null check.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }


    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // Creating the observables here lets initData subscribe to them; onDestroy unregisters
        // them under these same keys.
        userTypeObserver = RxBus.getInstance().register("updateUserType", String.class);
        orderCountObserver = RxBus.getInstance().register("refreshOrderCount", String.class);
    }

    @Override
    public void showBanners(BannerImgBean b) {
        // Redraws only position 0, which spans the full grid width in signed-in mode and is the
        // blank placeholder row in pending mode.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void showNotice(NoticeBean b) {
        // A new dialog is built on every call, so each notice gets its own dialog.
        NoticeDialog mNoticeDialog = new NoticeDialog(getActivity());
        mNoticeDialog.setTitle(b.getData().getTitle());
        mNoticeDialog.setContent(b.getData().getContent());
        // TextUtils.isEmpty treats null and "" alike, so a notice without an open URL gets the
        // plain acknowledge label and one with a URL gets the label that leads to the page.
        if (TextUtils.isEmpty(b.getData().getOpenurl())) {
            mNoticeDialog.setConfirmText("我知道了");
        } else {
            mNoticeDialog.setConfirmText("去查看");
        }
        // The whole content area acts as the confirm control: a tap dismisses the dialog first,
        // then reports the notice as read, then navigates if there is a URL.
        mNoticeDialog.getContentLayout().setOnClickListener(view -> {
            mNoticeDialog.dismiss();
            // The read mark is only sent when the notice has a non-empty id.
            if (!TextUtils.isEmpty(b.getData().getId())) {
                presenter.markNoticeRead(b.getData().getId());
            }
            if (!TextUtils.isEmpty(b.getData().getOpenurl())) {
                // The URL travels under the extra key "qrCode", and a null notice title falls back
                // to a fixed label, so WebViewActivity always receives a non-null "title".
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("qrCode", b.getData().getOpenurl());
                intent.putExtra("title", b.getData().getTitle() == null ? "公告信息" : b.getData().getTitle());
                startActivity(intent);
            }
        });
        mNoticeDialog.show();
    }

    /**
     * Picks the delivery screen from OrgSession.getSwitchDeliveryType(): "1" or "3" open the order
     * list with method 15, "2" opens the method picker with the caller's title, and "0" opens one
     * of two screens depending on getIfMustUserCard(). Any other value, null included, leaves
     * intent null.
     */
    public final void startDeliverPage(String title) {
        Intent intent = null;
        String switchDeliveryType = OrgSession.getSwitchDeliveryType();
        if ("1".equals(switchDeliveryType) || "3".equalsIgnoreCase(switchDeliveryType)) {
            intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("bottleDeliverSelectMethod", 15);
        } else if ("2".equals(switchDeliveryType)) {
            intent = new Intent(getActivity(), SelectMethodActivity.class);
            intent.putExtra("ScanType", 3);
            intent.putExtra("title", title);
        } else if ("0".equals(switchDeliveryType)) {
            // In this branch the caller's title is ignored and a fixed title is used; a result of
            // 0 opens HistoricalActivity, while any other value opens OrderDeliverActivity with
            // method 16.
            if (OrgSession.getIfMustUserCard() == 0) {
                intent = new Intent(getActivity(), HistoricalActivity.class);
                intent.putExtra("ScanType", 3);
                intent.putExtra("title", "重瓶交付");
            } else {
                intent = new Intent(getActivity(), OrderDeliverActivity.class);
                intent.putExtra("bottleDeliverSelectMethod", 16);
                intent.putExtra("ScanType", 3);
                intent.putExtra("title", "重瓶交付");
            }
        }
        // Needed because unmatched delivery types leave intent null, and passing null to
        // startActivity would throw.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Reuses HistoricalActivity with ScanType 1 and a fixed title. Case 3 opens the same activity
     * with ScanType 2, and startDeliverPage can open it with ScanType 3.
     */
    public final void startBottleReceivePage() {
        Intent intent = new Intent(getActivity(), HistoricalActivity.class);
        intent.putExtra("ScanType", 1);
        intent.putExtra("title", "重瓶接收");
        startActivity(intent);
    }

    @Override
    public void initListener() {
        // Only the login/logout view is handled; clicks on any other child id fall to default and
        // do nothing.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_login_or_logout_tv:
                        // The adapter position is used directly as an index into functionList,
                        // which relies on the adapter showing that list in order.
                        FunctionBean item = functionList.get(position);
                        // The pending-mode row built with new FunctionBean(userName, 1, 1) passes
                        // this test and signs out. Any other row opens the organisation switch
                        // dialog, which casts the host to MainActivity, so a different host
                        // activity would throw ClassCastException.
                        if (item.getFunctionCode() == 1 && item.getFunctionIcon() == 1) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            NettyUtils.sendOutMsg();
                            ActivityStack.getInstance().finishAll();
                        } else {
                            ((MainActivity) getActivity()).showSwitchOrgDialog(userBean);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Dispatch is by the model's function code, not by position, and codes outside 0 to 34 hit
        // default and do nothing. Most cases pass the item name as "title"; case 13 uses "title2",
        // case 15 a fixed title, and case 24 and the phone path of case 2 pass none.
        adapter.setOnItemClickListener((OnItemClickListener<FunctionBean>) (position, model) -> {
            int functionCode = model.getFunctionCode();
            String title = model.getFunctionName();
            Intent intent;
            switch (functionCode) {
                //扫一扫 气瓶注册
                case 0:
                    intent = new Intent(getActivity(), GasBottleRegisterActivity.class);
                    intent.putExtra("ScanType", 2);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //扫一扫 重瓶交付
                case 1:
                    startDeliverPage(title);
                    break;
                //扫一扫 重瓶接收
                case 2:
                    // Tablets choose by role: a valid role type opens the receive history screen,
                    // and otherwise the shop transfer order list. Non-tablets go straight to
                    // continuous scanning with ScanType 1.
                    if (DeviceUtils.isTablet(getContext())) {
                        if (OrgSession.isValidRoleType()) {
                            startBottleReceivePage();
                        } else {
                            startShopTranOrderPage(title);
                        }
                    } else {
                        intent = new Intent(getContext(), ContinuityScanActivity.class);
                        intent.putExtra("ScanType", 1);
                        startActivity(intent);
                    }
                    break;
                //扫一扫 空瓶收回
                case 3:
                    intent = new Intent(getActivity(), HistoricalActivity.class);
                    intent.putExtra("ScanType", 2);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //客户购物
                case 4:
                    intent = new Intent(getActivity(), CustomerShoppingActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //气瓶档案
                case 5:
                    intent = new Intent(getActivity(), GasArchivesActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //库存
                case 6:
                    intent = new Intent(getActivity(), WarehouseActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //安全检测
                case 7:
                    intent = new Intent(getActivity(), BottleTestTaskListActivity1.class);
                    // The tapped code itself, 7, is forwarded as functionParentCode; cases 20 and
                    // 22 forward 20 and 22 the same way.
                    intent.putExtra("functionParentCode", functionCode);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //客服仓管对账
                case 8:
                    // The PDA statement screen opens only when the special device is enabled and
                    // getPdaScan() returns 1. Every other combination opens the customer service
                    // statement screen, so intent is always set before the shared putExtra.
                    if (!DeviceUtils.isSpecialDeviceEnabled()) {
                        intent = new Intent(getActivity(), CustomerServiceStatementActivity.class);
                    } else {
                        if (UserSession.getPdaScan() == 1) {
                            intent = new Intent(getActivity(), PDAStatementOfAccountActivity.class);
                        } else {
                            intent = new Intent(getActivity(), CustomerServiceStatementActivity.class);
                        }
                    }
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //商城订单
                case 9:
                    intent = new Intent(getActivity(), StoreOrderListActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //气瓶统计
                case 10:
                    intent = new Intent(getActivity(), BottleOverviewActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //今日订单
                case 11:
                    // Only org type code "1" selects the station list; any other value, null
                    // included, opens the general today-order screen.
                    if ("1".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
                        //加气站今日订单
                        intent = new Intent(getActivity(), StationOrderTodayListActivity.class);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    } else {
                        //非加气站今日订单
                        intent = new Intent(getActivity(), OrderTodayActivity.class);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                    break;
                //气瓶流转
                case 12:
                    // A valid role type opens circulation details for the current user, with
                    // today's date as a yyyyMMdd period and timeId "5". Otherwise isOrgTypeOne
                    // picks the manager total screen or the in-store circulation screen; all three
                    // paths assign intent before the shared title extra.
                    if (OrgSession.isValidRoleType()) {
                        intent = new Intent(getActivity(), CirculationDetailsActivity.class);
                        intent.putExtra("period", DateUtil.getCurrentDateTime("yyyyMMdd"));
                        intent.putExtra("timeId", "5");
                        intent.putExtra("WorkerUserCode", UserSession.getUserCode());
                        intent.putExtra("WorkerUserName", UserSession.getUserNickName());
                    } else {
                        if (OrgSession.isOrgTypeOne()) {
                            intent = new Intent(getActivity(), ManagerBottleTotalActivity.class);
                        } else {
                            intent = new Intent(getContext(), BottleCirculationInStoreActivity.class);
                        }
                    }
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //气瓶流转统计
                case 13:
                    // The title goes under "title2" here, and the statistics screen gets the same
                    // user code, yyyyMMdd period and timeId "5" that case 12 sends.
                    intent = new Intent(getContext(), StatisticsActivity.class);
                    intent.putExtra("title2", title);
                    intent.putExtra("period", DateUtil.getCurrentDateTime("yyyyMMdd"));
                    intent.putExtra("WorkerUserCode", UserSession.getUserCode());
                    intent.putExtra("timeId", "5");
                    startActivity(intent);
                    break;
                //工人清单
                case 14:
                    intent = new Intent(getContext(), WorkerListActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //首页
                case 15:
                    intent = new Intent(getContext(), GasStationOverviewActivity.class);
                    // A fixed title replaces the item name for this screen.
                    intent.putExtra("title", "今日");
                    startActivity(intent);
                    break;
                //客户清单
                case 16:
                    intent = new Intent(getContext(), CustomerListActivity1.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //店员管理
                case 17:
                    intent = new Intent(getContext(), ShopManagerActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //检测单
                case 18:
                    intent = new Intent(getActivity(), ChecklistActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 19:
                    // Three-way choice: a valid role type opens the worker count screen, an
                    // employee type code of "6" opens the shop count screen, and anything else,
                    // null included, opens the manager monitor.
                    if (OrgSession.isValidRoleType()) {
                        intent = new Intent(getActivity(), WorkerClInfoCountActivity.class);
                    } else {
                        if ("6".equalsIgnoreCase(UserSession.getUserEmpTypeCode())) {
                            //店员
                            intent = new Intent(getActivity(), ShopClInfoCountActivity.class);
                        } else {
                            intent = new Intent(getActivity(), ManagerBottleMonitorActivity.class);
                        }
                    }
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //容器管理
                case 20:
                    intent = new Intent(getActivity(), EmpContainerActivity.class);
                    intent.putExtra("functionParentCode", functionCode);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //绑定封签
                case 21:
                    intent = new Intent(getActivity(), BindSealActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //气瓶灌装
                case 22:
                    intent = new Intent(getContext(), FillingBeforeActivity.class);
                    intent.putExtra("functionParentCode", functionCode);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //检测标签
                case 23:
                    intent = new Intent(getContext(), ScannerContainerActivity.class);
                    intent.putExtra("title", title);
                    // ScanType 4 tells the shared scanner container which scan to run; case 33
                    // reuses the same container with ScanType 10.
                    intent.putExtra("ScanType", 4);
                    startActivity(intent);
                    break;
                case 24:
                    // Opens with no extras at all.
                    intent = new Intent(getContext(), CyneNoOneActivity.class);
                    startActivity(intent);
                    break;
                //气瓶报废
                case 25:
                    intent = new Intent(getContext(), ScrapBottleEntryActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //问题气瓶
                case 26:
                    intent = new Intent(getContext(), BottleProblemRecordsActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 27:
                    intent = new Intent(getContext(), BottleTestSubmitRecordActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 28:
                    intent = new Intent(getContext(), StayAllocatePoolActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                //运输单
                case 29:
                    intent = new Intent(getContext(), TransportationOrderRecordActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 30:
                    intent = new Intent(getContext(), MaintainHistoryActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 31:
                    intent = new Intent(getContext(), DriverDeliveryListActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;

                case 32:
                    intent = new Intent(getContext(), EmptyBottleEscortRecordActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 33:
                    intent = new Intent(getContext(), ScannerContainerActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("ScanType", 10);
                    // The only launch that asks for a result, with request code 2;
                    // onActivityResult below only forwards to super, so the result is not examined
                    // in this class.
                    startActivityForResult(intent, 2);
                    break;
                case 34:
                    intent = new Intent(getContext(), ProprietaryUpdateActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Used by case 2 on tablets without a valid role type; it passes ScanType 1 and the caller's
     * title.
     */
    public final void startShopTranOrderPage(String title) {
        Intent intent;
        intent = new Intent(getActivity(), ShopTranOrderListActivity.class);
        intent.putExtra("ScanType", 1);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keys must match those passed to register in initView for the bus to drop the same
        // observables.
        RxBus.getInstance().unregister("updateUserType", userTypeObserver);
        RxBus.getInstance().unregister("refreshOrderCount", orderCountObserver);
        // The third key belongs to a callback held by the adapter, so this line dereferences
        // adapter, which initData assigns in both modes.
        RxBus.getInstance().unregister("scanVehicleCardNumber", adapter.scanCardNumberCallback);
    }

    @Override
    public void initData() {
        arguments = getArguments();
        // The presence of "userBean" decides the mode; getArguments() must be non-null here.
        userBean = (UserBean) arguments.getSerializable("userBean");
        if (userBean != null) {
            // Four spans per row, so ordinary items sit four to a row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            // Worked example: positions 0 and 1 each take all 4 spans and get their own rows;
            // positions 2 to 5 take one span each and fill the third row; position 6 starts the
            // fourth row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the first two items take the full row width
                    return (position == 0 || position == 1) ? 4 : 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            // The presenter is created and attached before any load call, so each request has a
            // view attached from the start.
            presenter = new HomePresenter();
            presenter.attachView(this);
            presenter.setUser(userBean);
            // Only org type code "5" loads the order count at startup; other organisations load it
            // only when a bus event arrives.
            if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
                presenter.loadOrderCancelReasons();
                presenter.loadOrderCount();
            }
            // Role type six loads cancel reasons whatever the org type code is.
            if (OrgSession.isRoleTypeSix()) {
                presenter.loadOrderCancelReasons();
            }
            presenter.syncOrgShops();
            // The menu is filled before the adapter is built on the same list, so the first layout
            // shows it; later userTypeObserver events refresh that list in place and hand it to
            // adapter.refreshItem.
            presenter.addMenuFunctions(functionList);
            adapter = new MainAdapter(getActivity(), functionList);
            recyclerView.setAdapter(adapter);
            // These subscriptions exist only in signed-in mode; in pending mode the registered
            // observables are never subscribed.
            userTypeObserver.subscribe(o -> {
                presenter.refreshFunctions(functionList);
                presenter.loadOrderCount();
                adapter.refreshItem(functionList);
            });
            orderCountObserver.subscribe(o -> presenter.loadOrderCount());
            presenter.loadNotice();
        } else {
            // Pending mode uses a single-column list with no span lookup, so every row takes the
            // full width.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            String userName = arguments.getString("userName");
            String userCode = arguments.getString("userCode");
            // This presenter is built from userCode alone and is never given a UserBean.
            presenter = new HomePresenter(userCode);
            presenter.attachView(this);
            presenter.loadBanner(userCode);
            // Three rows: a blank placeholder at 0 (the row showBanners redraws), the user name
            // row that the login/logout handler tests with both numbers 1, and a status row built
            // with both numbers 0.
            functionList.add(new FunctionBean());
            functionList.add(new FunctionBean(userName, 1, 1));
            functionList.add(new FunctionBean("身份认证中!", 0, 0));
            adapter = new MainAdapter(getActivity(), functionList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reads adapter, which is assigned only in initData.
     */
    @Override
    public void showOrderCount(String orderCount) {
        // orderCount must be a decimal integer; any other text makes Integer.parseInt throw
        // NumberFormatException. The parsed value is used directly as the adapter's badge
        // count.
        adapter.setOrderCount(Integer.parseInt(orderCount));
    }
}
