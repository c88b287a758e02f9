/*
 * Lists bottle records page by page from BottlePresenter. It loads them either by a status code
 * passed in the launching intent or by a typed search key, and lets the user filter them from a
 * side drawer and delete the ones they select. Every load ends in showBottles, which rebuilds
 * allBottles and applies the drawer's current selections again through filterBottles. The text of
 * mRight1Tv also works as the mode flag: while it reads 管理 the list shows manageAdapter, and once
 * cleared the checkbox list bottleAdapter is shown for deleting. A finished delete, a return from
 * the details screen and pull-to-refresh each reset page to 1 and reload.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.BottleDetailsActivity1;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StyleBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.RxBus;
import app.util2.DialogUtils;
import app.bottle.adapter2.BottleListAdapter;
import app.bottle.adapter2.CheckableBottleAdapter;
import app.bottle.adapter2.StyleSelectAdapter;
import app.main.view.BottleView;
import app.bottle.register.presenter.BottlePresenter;
import app.ui.grid.GridSpacingDecoration;
import com.orhanobut.logger.Logger;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchListActivity extends BaseActivity<BottlePresenter> implements BottleView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.search_name)
    public EditText mSearchName;
    @BindView(R.id.gas_archives_scan_label_iv)
    public ImageView mGasArchivesScanLabelIv;
    @BindView(R.id.gas_archives_search_iv)
    public ImageView mGasArchivesSearchIv;
    @BindView(R.id.search_frame_ll)
    public LinearLayout mSearchFrameLl;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title)
    public RelativeLayout mTitle;

    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.dlShow)
    public DrawerLayout mDlShow;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.is_select_ll)
    public RelativeLayout mIsSelectLl;
    @BindView(R.id.is_all_select)
    public CheckBox mIsAllSelect;
    @BindView(R.id.confirm_select)
    public Button mConfirmSelect;
    @BindView(R.id.cancel_btn)
    public Button mCancelBtn;

    /**
     * Plain list shown in browse mode, while bottleAdapter is the checkbox list for selection
     * mode; both can be given the same list objects.
     */
    public BottleListAdapter manageAdapter;
    /**
     * Page number sent to the presenter, starting at 1; load-more raises it before the request,
     * and showBottleError lowers it again when that request fails.
     */
    public int page = 1;
    public StyleSelectAdapter filterAdapter;
    /**
     * Subset of allBottles that passes the drawer selections; it holds the same objects, so check
     * flags set through it are also seen through allBottles.
     */
    public List<BottlesBean.DataBean> filteredBottles = new ArrayList<>();
    /**
     * Kept in step both by the drawer listener, when the drawer is swiped, and by the filter
     * button.
     */
    public boolean drawerOpened = false;
    public CheckableBottleAdapter bottleAdapter;
    /**
     * Status code from the intent extra; 0, which is also the default when the extra is absent,
     * means search mode, and any other value loads bottles by that status and hides the search
     * bar.
     */
    public int bottleStatus;
    /**
     * Every row loaded so far across pages; cleared when a page-1 response arrives.
     */
    public List<BottlesBean.DataBean> allBottles = new ArrayList<>();
    /**
     * Kept so onDestroy can unregister it under the same key.
     */
    public Observable<String> eventSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.act_search_rv;
    }

    @Override
    public void initView() {
        // Relies on bottleStatus having been read from the intent; in search mode nothing is
        // loaded until the user searches.
        if (bottleStatus != 0) {
            presenter.loadBottlesByStatus(bottleStatus, page);
        }
        // Any string posted under this key runs the filter again with the drawer's current
        // selections; the string itself is ignored.
        eventSubscription = RxBus.getInstance().register("SearchCustomerBean", String.class);
        eventSubscription.subscribe(s -> filterBottles(filterAdapter.getSelectionMap()));
    }

    @Override
    public void initData() {
        // Pull-to-refresh restarts from page 1 in whichever mode bottleStatus selects; the spinner
        // closes after a fixed 2000 ms, not when the response arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (bottleStatus != 0) {
                presenter.loadBottlesByStatus(bottleStatus, page);
            } else {
                presenter.searchBottles(mSearchName.getText().toString().trim(), page);
            }
            mRefreshLayout.finishRefresh(2000);
        });
        // Load-more asks for the next page; showBottles appends it to allBottles.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (bottleStatus != 0) {
                ++page;
                presenter.loadBottlesByStatus(bottleStatus, page);
            } else {
                ++page;
                presenter.searchBottles(mSearchName.getText().toString().trim(), page);
            }
            mRefreshLayout.finishLoadMore(2000);
        });

        // Swipes open and close the drawer without the filter button, so the flag has to follow
        // the drawer's own callbacks.
        mDlShow.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerOpened = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpened = false;
            }
        });

        // Select-all acts on what the list shows: all loaded bottles when no filter option is
        // chosen, otherwise only the filtered ones, so check flags of hidden bottles stay as they
        // were.
        mIsAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (filterAdapter.getSelectionCount() == 0) {
                for (int i = 0; i < allBottles.size(); i++) {
                    allBottles.get(i).setCheck(isChecked);
                }

                bottleAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < filteredBottles.size(); i++) {
                    filteredBottles.get(i).setCheck(isChecked);
                }

                bottleAdapter.notifyDataSetChanged();
            }

        });

        // Both adapters open the same details screen, whose result comes back under request code
        // 1.
        manageAdapter.setOnItemClickListener((position, bean) -> openBottleDetails(bean)
        );
        bottleAdapter.setOnItemClickListener((position, bean) -> openBottleDetails(bean)
        );
    }

    @Override
    public void initComponents() {
        // Must run before the lines below, which all use bound views.
        ButterKnife.bind(this);

        mRight2Tv.setText("筛选");
        mRight1Tv.setText("管理");

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new GridSpacingDecoration(1, ContextCompat.getColor(this, R.color.gray_bg)));
        // Neither adapter is attached to mRv here; showBottles and the mode buttons attach them.
        manageAdapter = new BottleListAdapter(this);

        bottleAdapter = new CheckableBottleAdapter(this);

        Intent intent = getIntent();
        bottleStatus = intent.getIntExtra("bottleStatus", 0);
        String title = intent.getStringExtra("title");
        mTitleTv.setText(title);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The drawer's option list; its selections drive filterBottles, select-all and deletion.
        filterAdapter = new StyleSelectAdapter(this);
        mRecyclerView.setAdapter(filterAdapter);
        initStyleFilters();
        // The search bar only makes sense in search mode, where the typed key is what gets loaded.
        if (bottleStatus == 0) {
            mSearchFrameLl.setVisibility(View.VISIBLE);
        } else {
            mSearchFrameLl.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("SearchCustomerBean", eventSubscription);
    }

    /**
     * The scan button's result comes back in onActivityResult under request code 11.
     */
    @OnClick({R.id.left_break_tv, R.id.gas_archives_scan_label_iv, R.id.gas_archives_search_iv, R.id.confirm_select, R.id.cancel_btn, R.id.right1_tv, R.id.right2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.gas_archives_scan_label_iv:
                Intent intent = new Intent(this, ScannerContainerActivity.class);
                intent.putExtra("ScanType", 11);
                startActivityForResult(intent, 11);
                break;
            case R.id.gas_archives_search_iv:
                String key = mSearchName.getText().toString().trim();
                // An empty key is refused; otherwise the search restarts at page 1, and the
                // no-more-data state left by an earlier short page is cleared so paging works
                // again.
                if (!"".equalsIgnoreCase(key)) {
                    page = 1;
                    mRefreshLayout.setNoMoreData(false);
                    presenter.searchBottles(key, 1);
                } else {
                    showToast("请输入查询内容");
                }
                break;
            case R.id.right1_tv:
                // Enters selection mode only from browse mode; clearing the label marks the mode,
                // and the checkbox list gets the filtered subset when options are chosen, or every
                // loaded bottle when none are.
                if ("管理".equalsIgnoreCase(mRight1Tv.getText().toString())) {
                    mRight1Tv.setText("");
                    mRv.setAdapter(bottleAdapter);

                    Map<String, String> map = filterAdapter.getSelectionMap();
                    if (map.size() > 0) {
                        filterBottles(map);
                    } else {
                        bottleAdapter.setData(allBottles);
                    }
                    mIsSelectLl.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.right2_tv:
                // Toggles the drawer and the flag together, then logs each selected option's
                // value.
                if (!drawerOpened) {
                    mDlShow.openDrawer(Gravity.RIGHT);
                    drawerOpened = true;
                } else {
                    drawerOpened = false;
                    mDlShow.closeDrawers();
                }

                Map<String, String> map = filterAdapter.getSelectionMap();
                Set<String> keys = map.keySet();

                for (String k : keys) {
                    Logger.d(map.get(k));
                }

                break;
            case R.id.confirm_select:
                // Deletion covers only the list the user sees: the filtered subset when options
                // are chosen, otherwise everything loaded.
                if (filterAdapter.getSelectionCount() > 0) {
                    confirmDelete(filteredBottles);
                } else {
                    confirmDelete(allBottles);
                }

                break;
            case R.id.cancel_btn:
                // Putting the label back is what marks browse mode again; the plain list is
                // refilled the same way, and check flags are left as they are.
                mRight1Tv.setText("管理");
                mRv.setAdapter(manageAdapter);
                Map<String, String> map1 = filterAdapter.getSelectionMap();
                if (map1.size() > 0) {
                    filterBottles(map1);
                } else {
                    manageAdapter.setData(allBottles);
                }
                mIsSelectLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Passes the bottle's flow status and id; onActivityResult reloads page 1 when this screen
     * returns.
     */
    public final void openBottleDetails(BottlesBean.DataBean bean) {
        Intent intent = new Intent(this, BottleDetailsActivity1.class);
        intent.putExtra("flowStatus", bean.getFlowstatus());
        intent.putExtra("bottleId", bean.getBottleid());
        startActivityForResult(intent, 1);
    }

    /**
     * Joins the ids of checked bottles with commas, leaving a trailing comma: checked ids 5 and 9
     * give "5,9,". A checked bottle whose flow status is not "1" stops the whole delete with a
     * toast naming its label number, so nothing is sent even if other bottles qualify.
     */
    public final void confirmDelete(List<BottlesBean.DataBean> bottles) {


        StringBuilder bottleIds = new StringBuilder();
        for (int i = 0; i < bottles.size(); i++) {
            BottlesBean.DataBean dataBean = bottles.get(i);
            if (dataBean.isCheck()) {
                if (!"1".equalsIgnoreCase(dataBean.getFlowstatus())) {
                    showToast("标签" + dataBean.getLableno() + "气瓶已使用，无法删除");
                    return;
                }
                bottleIds.append(dataBean.getBottleid());
                bottleIds.append(",");

            }
        }


        // Nothing checked means nothing appended; otherwise the request is sent only from the
        // dialog's confirm button.
        if ("".equals(bottleIds.toString())) {
            showToast("请选择需要删除的气瓶");
            return;
        }

        DialogUtils.showDialog(this, "确定", "取消", "是否确认删除气瓶信息", (dialog, which) -> {
            presenter.deleteBottlesByIds(bottleIds.toString());
            dialog.dismiss();
        }, (dialog, which) -> dialog.dismiss());

    }

    /**
     * Builds the three drawer groups. filterBottles compares selection keys with these same title
     * strings and values with these option codes, so changing a title or code here changes what
     * the filter matches.
     */
    public final void initStyleFilters() {
        List<StyleBean> styles = new ArrayList<>();

        StyleBean fs = new StyleBean();
        fs.setStyleTitle("流转状态");
        fs.setStyleTitleCode("1");
        List<CheckBean> fbs = new ArrayList<>();
        fbs.add(new CheckBean("待启用", "1", false));
        fbs.add(new CheckBean("在用", "2", false));
        fbs.add(new CheckBean("流失", "3", false));
        fbs.add(new CheckBean("禁止", "4", false));
        fs.setBenList(fbs);
        styles.add(fs);

        StyleBean is = new StyleBean();
        is.setStyleTitle("安装状态");
        is.setStyleTitleCode("2");
        List<CheckBean> ibs = new ArrayList<>();
        ibs.add(new CheckBean("未安装", "0", false));
        ibs.add(new CheckBean("已安装", "1", false));
        is.setBenList(ibs);
        styles.add(is);

        StyleBean fsw = new StyleBean();
        fsw.setStyleTitle("充装状态");
        fsw.setStyleTitleCode("3");
        List<CheckBean> fb = new ArrayList<>();
        fb.add(new CheckBean("重瓶", "1", false));
        fb.add(new CheckBean("空瓶", "0", false));
        fsw.setBenList(fb);
        styles.add(fsw);

        filterAdapter.setData(styles);
    }

    @Override
    public BottlePresenter createPresenter() {
        // Reuses an existing presenter instead of replacing it.
        if (presenter == null) {
            presenter = new BottlePresenter();

        }
        return presenter;
    }

    /**
     * Rebuilds filteredBottles from allBottles and shows it in whichever adapter the current mode
     * uses. A key that matches none of the three group titles is skipped and rejects nothing.
     */
    public final void filterBottles(Map<String, String> params) {


        Set<String> keys = params.keySet();
        filteredBottles.clear();
        // 只保留满足全部筛选条件的气瓶
        for (int i = 0; i < allBottles.size(); i++) {
            BottlesBean.DataBean dataBean = allBottles.get(i);
            boolean isOk = true;
            for (String k : keys) {
                // Flow status must equal the selected code, ignoring case.
                if ("流转状态".equalsIgnoreCase(k)) {
                    if (!dataBean.getFlowstatus().equalsIgnoreCase(params.get(k))) {
                        isOk = false;
                        break;
                    }
                } else if ("安装状态".equalsIgnoreCase(k)) {
                    // Install status is judged by the label number: code "0" keeps bottles with no
                    // label number, and any other code keeps bottles that have one.
                    if ("0".equalsIgnoreCase(params.get(k))) {
                        if (dataBean.getLableno() != null) {
                            isOk = false;
                            break;
                        }
                    } else {
                        if (dataBean.getLableno() == null) {
                            isOk = false;
                            break;
                        }
                    }
                } else if ("充装状态".equalsIgnoreCase(k)) {
                    // Code "0" keeps bottles whose fillingstatus is "0"; any other code keeps
                    // every bottle whose fillingstatus is not "0", a null one included. Example:
                    // selections 安装状态 "1" and 充装状态 "0" keep a bottle with a label number and
                    // fillingstatus "0", and drop one whose label number is null.
                    if ("0".equalsIgnoreCase(params.get(k))) {
                        if (!"0".equalsIgnoreCase(dataBean.getFillingstatus())) {
                            isOk = false;
                            break;
                        }
                    } else {
                        if ("0".equalsIgnoreCase(dataBean.getFillingstatus())) {
                            isOk = false;
                            break;
                        }
                    }
                }
            }

            if (isOk) {
                filteredBottles.add(dataBean);
            }
        }
        if ("管理".equalsIgnoreCase(mRight1Tv.getText().toString())) {
            manageAdapter.setData(filteredBottles);
            manageAdapter.notifyDataSetChanged();
        } else {
            bottleAdapter.setData(filteredBottles);
            bottleAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void showBottles(BottlesBean bottles) {
        dismissLoading();
        List<BottlesBean.DataBean> data = bottles.getData();
        if (data != null) {
            if (page == 1) {
                allBottles.clear();
                if (manageAdapter == null) {
                    manageAdapter = new BottleListAdapter(this);
                } else {
                    if ("管理".equalsIgnoreCase(mRight1Tv.getText().toString().trim())) {
                        manageAdapter.setData(allBottles);
                        mRv.setAdapter(manageAdapter);
                    } else {
                        bottleAdapter.setData(allBottles);
                        mRv.setAdapter(bottleAdapter);
                    }
                }
            }

            if (20 > data.size()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            }
            allBottles.addAll(data);
        } else {
            showToast("没有找到匹配记录");
        }

        Map<String, String> map = filterAdapter.getSelectionMap();
        if (map.size() > 0) {
            filterBottles(map);
        } else {
            if ("管理".equalsIgnoreCase(mRight1Tv.getText().toString().trim())) {
                manageAdapter.setData(allBottles);
            } else {
                bottleAdapter.setData(allBottles);
            }
        }
    }

    @Override
    public void showBottleError(String msg) {
        dismissLoading();
        // Only load-more asks for a page above 1, so a failed one is asked for again next time.
        if (page > 1) {
            --page;
        }
        showToast(msg);
    }

    @Override
    public void showBottleMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showBottleStringData(StringDataBean bean) {
        dismissLoading();


        showToast("成功删除" + bean.getData() + "条数据");

        page = 1;
        if (bottleStatus != 0) {
            presenter.loadBottlesByStatus(bottleStatus, 1);
        } else {
            presenter.searchBottles(mSearchName.getText().toString().trim(), page);
        }
        mIsAllSelect.setChecked(false);

        showLoading("刷新中...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (data != null) {
                    Logger.d("data" + data.getStringExtra("code"));
                    PelriBexInfoBean.DataBean.RowsBean record =
                            (PelriBexInfoBean.DataBean.RowsBean) data.getSerializableExtra("pelriBexInfoBean");
                    if (record != null && record.getBottleId() != null) {
                        Intent intent = new Intent(this, BottleDetailsActivity1.class);
                        intent.putExtra("flowStatus", record.getFlowStatus().getValueCode());
                        intent.putExtra("bottleId", record.getBottleId());
                        startActivityForResult(intent, 1);
                    }

                }
                break;
            case 1:
                page = 1;
                if (resultCode == 2) {
                    if (bottleStatus != 0) {
                        presenter.loadBottlesByStatus(bottleStatus, 1);
                    } else {
                        presenter.searchBottles(mSearchName.getText().toString().trim(), page);
                    }
                } else {
                    if (bottleStatus != 0) {
                        presenter.loadBottlesByStatus(bottleStatus, 1);
                    } else {
                        presenter.searchBottles(mSearchName.getText().toString().trim(), page);
                    }
                }
                break;
        }

    }
}
