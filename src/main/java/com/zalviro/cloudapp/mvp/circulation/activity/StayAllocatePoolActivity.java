/*
 * Shows a paged list of allocation pools and lets the user add, edit or delete a pool through a
 * presenter. Loading goes from loadPage to the presenter and back through onAllocatePool. The page
 * field and the pools list carry state between requests: rows from each page are added to pools,
 * and load-more moves page forward. An event bus tag and the result callbacks for add, edit and
 * delete all reset to page 1 and reload. Dialogs collect the user's input and then call the
 * presenter, showing a loading indicator until a callback dismisses it.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import com.orhanobut.logger.Logger;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.AddAllocatePoolDialog;
import com.zalviro.cloudapp.base.widget.dialog.FunctionDialog;
import com.zalviro.cloudapp.mvp.circulation.adapter.StayAllocatePoolAdapter;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.res.listener.OnItemChildClickListener;
import app.base.BaseRecyclerAdapter;
import app.base.RxBus;
import app.circulation.presenter.PoolPresenter;
import app.circulation.view.PoolOperationView;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class StayAllocatePoolActivity extends BaseActivity<PoolPresenter> implements PoolOperationView {
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right1_tv)
    public TextView right1Tv;
    @BindView(R.id.title_right_iv)
    public ImageView titleRightIv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public StayAllocatePoolAdapter adapter;
    /**
     * The page currently requested. It starts at 1 and load-more raises it before the request. A
     * reload sets it back to 1, and a failed later page steps it back.
     */
    public int page = 1;
    /**
     * Created on first use and reused afterwards, so its submit listener is attached only once.
     */
    public AddAllocatePoolDialog addDialog;
    /**
     * Kept so onDestroy can unregister the same observable from the bus.
     */
    public Observable<String> updateObservable;

    /**
     * Holds every row loaded so far across pages. Later pages are added here and the whole list is
     * given to the adapter.
     */
    public List<AllocatePoolBean.DataBean.RowsBean> pools = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_stay_allocate_pool;
    }

    @Override
    public PoolPresenter createPresenter() {
        return new PoolPresenter();
    }

    @Override
    public void initData() {
        updateObservable = RxBus.getInstance().register("tag_pool_update_activity", String.class);
        // Any string posted on this tag reloads from the first page, dropping the rows that are
        // already shown.
        updateObservable.subscribe((f) -> {
            Logger.d("更新列表");
            page = 1;
            loadPage(page);
        });
    }

    @Override
    public void initView() {
        loadPage(page);
    }


    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                showPoolDialog(false, null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (updateObservable != null) {
            // Unregistering with the same tag and observable stops later posts from reaching an
            // activity that has been destroyed.
            RxBus.getInstance().unregister("tag_pool_update_activity", updateObservable);
        }
        super.onDestroy();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        titleRightIv.setVisibility(View.VISIBLE);
        titleTv.setText("调拨池");
        // Pull-to-refresh is off, so a reload happens only through the bus, the callbacks or
        // reopening the screen. Load-more stays available.
        refreshLayout.setEnableRefresh(false);
        // The pre-increment means the request asks for the next page. For example, page 2 becomes
        // 3 and then 3 is loaded.
        refreshLayout.setOnLoadMoreListener(v -> loadPage(++page));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StayAllocatePoolAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setLongClickListener((rowPosition, item) -> {
            if (item instanceof AllocatePoolBean.DataBean.RowsBean) {
                showItemMenu(rowPosition, ((AllocatePoolBean.DataBean.RowsBean) item));
            }
            // Returning true marks the long press as handled, whatever the row type is.
            return true;
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseRecyclerAdapter adapter, View view, final int position) {
                final AllocatePoolBean.DataBean.RowsBean bean = (AllocatePoolBean.DataBean.RowsBean) adapter.getData().get(position); //获取点击item绑定的数据
                // A pool whose status code is 20 or 70 cannot be deleted. Any other pool can be
                // deleted only if its count is empty or "0".
                if (bean.getCurclstatucode() == 20 || bean.getCurclstatucode() == 70) {
                    showToast("存在未检测或充装气瓶，不允许删除调拨池");
                } else {
                    if (TextUtils.isEmpty(bean.getNum()) || "0".equalsIgnoreCase(bean.getNum())) {
                        showDeletePoolDialog(bean.getPoolname(), bean.getPoolid());
                    } else {
                        showToast("调拨池不为空,不允许删除");
                    }
                }
            }
        });
    }

    public final void loadPage(int page) {
        showLoading("加载中..");
        // Asks for the given page with 15 rows per page. The same 15 decides in onAllocatePool
        // when there are no more pages.
        presenter.loadPoolList(String.valueOf(page), String.valueOf(15));
    }

    @Override
    public void onAllocatePool(AllocatePoolBean response) {
        dismissLoading();
        // A null response is a failed request. A failed first page empties the list; a failed later
        // page closes the footer, keeps the shown rows and steps page back, so the next load-more
        // asks for it again.
        if (response == null) {
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore(false);
                return;
            }
            adapter.setData(new ArrayList<>());
            return;
        }
        if (response.isSuccess()) {
            // On the first page, load-more is turned back on and pools is rebuilt from the new
            // rows, because a reload may follow a list that was already complete.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                pools.clear();
                adapter.setData(response.getData().getRows());
                pools.addAll(response.getData().getRows());
            } else {
                refreshLayout.finishLoadMore();
                pools.addAll(response.getData().getRows());
                adapter.setData(pools);
            }
            // A page shorter than 15 rows is taken as the last one. For example, 15 rows keep
            // load-more on and 7 rows turn it off. A last page of exactly 15 rows leads to one
            // more, empty request.
            if (response.getData().getRows().size() < 15)
                refreshLayout.setEnableLoadMore(false);//设置是否启用上拉加载功能
        } else {
            // An unsuccessful response clears the list on any page and turns load-more off. Unlike
            // the null case, page is not stepped back.
            if (page > 1){
                refreshLayout.finishLoadMore();
            }
            adapter.setData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);//设置是否启用上拉加载功能

        }
    }

    public final void showPoolDialog(boolean isEdit, AllocatePoolBean.DataBean.RowsBean bean) {
        if (addDialog == null) {
            addDialog = new AddAllocatePoolDialog(this);
            addDialog.setOnSubmitListener(new AddAllocatePoolDialog.PoolSubmitListener() {
                @Override
                public void onAdd(String poolCode, String poolName) {
                    // Dismissing before the request means the dialog has closed before the loading
                    // indicator appears.
                    addDialog.dismiss();

                    showLoading("正在保存");
                    presenter.addPool(poolCode, poolName);
                }

                @Override
                public void onEdit(String poolId, String poolCode, String poolName) {
                    addDialog.dismiss();
                    showLoading("正在更新");
                    presenter.updatePool(poolId, poolCode, poolName);
                }
            });
        }
        // The reused dialog is switched between edit mode with the row's data and add mode with no
        // data each time, so it never shows values from an earlier opening.
        if (isEdit) {
            addDialog.setPoolData(true, bean);
        } else {
            addDialog.setPoolData(false, null);
        }
        addDialog.show();
    }

    public final void showDeletePoolDialog(String poolName, String poolId) {
        // A new confirmation dialog is built each time. The presenter is called only when the user
        // confirms.
        ConfirmDialog dialog = new ConfirmDialog(StayAllocatePoolActivity.this);
        dialog.setContent("是否确认删除" + poolName);
        dialog.show();
        dialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                showLoading("正在删除");
                presenter.deletePool(poolId);
            }
        });
    }


    public final void showItemMenu(int rowPosition, AllocatePoolBean.DataBean.RowsBean bean) {
        FunctionDialog dialog = new FunctionDialog(this);
        List<String> functions = new ArrayList<>();
        // The menu has a single entry, so position 0 opens the pool dialog in edit mode for this
        // row.
        functions.add("编辑");
        dialog.setItems(functions);
        dialog.show();
        dialog.setItemListener((position) -> {
            switch (position) {
                case 0:
                    showPoolDialog(true, bean);
                    break;
                case 1:
                    showLoading("正在删除");
                    presenter.deletePool(bean.getPoolid());
                    break;
            }
            // The menu closes after any choice.
            dialog.dismiss();
        });
    }

    @Override
    public void onUpdateBottles(StringDataBean response, String error) {
        dismissLoading();
        if (response == null) {
            showToast(error);
            return;
        }
        if (response.isSuccess()) {
            showToast("删除成功");
            page = 1;
            loadPage(page);
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onAddBottles(StringDataBean response, String error) {
        dismissLoading();
        if (response == null) {
            showToast(error);
            return;
        }
        if (response.isSuccess()) {
            showToast("更新成功");
            page = 1;
            loadPage(page);
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onRemoveBottles(StringDataBean response, String error) {
        dismissLoading();
        if (response == null) {
            showToast(error);
            return;
        }
        if (response.isSuccess()) {
            showToast("添加成功");
            page = 1;
            loadPage(page);
        } else {
            showToast(response.getMsg());
        }
    }
}
