/*
 * Shows the inspection list screen, with a ViewPager of four RectifyListFragment tabs and a
 * toolbar add button that opens a check-table picker dialog. initView requests the check-table
 * conditions from CheckPresenter and shows a loading indicator. showTableConditions later hides
 * the indicator, builds the dialog on its first call and fills its rows. Until that first call,
 * tapping add only shows a toast. If the launching intent carried orderUserCheck, that value and
 * any orderId are handed to the dialog, which then opens straight away.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.google.android.material.tabs.TabLayout;

import app.res.adapter.TabPagerAdapter;
import app.detection.fragment.RectifyListFragment;
import app.bottle.register.presenter.CheckPresenter;
import app.main.view.CheckTableView;

import java.util.ArrayList;
import java.util.List;

public class ChecklistActivity extends BaseActivity<CheckPresenter> implements CheckTableView {

	@BindView(R.id.tab_layout)
	public TabLayout mTabLayout;
	@BindView(R.id.view_pager)
	public ViewPager mViewPager;

	@BindView(R.id.title)
	public TextView mTitle;
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;

	/**
	 * The adapter pairs titles with fragments by index, so this order must match the order in
	 * createFragments.
	 */
	public String[] tabTitles = new String[]{"整改中", "整改完成", "无需整改", "用户拒检"};


	public CheckTableListDialog checkTableDialog = null;

	public String orderUserCheck;
	public String orderId;



	@Override
	public CheckPresenter createPresenter() {
		if (presenter == null) {
			presenter = new CheckPresenter();
		}
		return presenter;
	}


	/**
	 * The status arguments do not follow tab order: tab 0 gets 1, tab 1 gets 2, tab 2 gets 0 and
	 * tab 3 gets 3.
	 */
	public final ArrayList<Fragment> createFragments() {
		ArrayList<Fragment> list = new ArrayList<>();

		list.add(RectifyListFragment.newInstance(1));  		//整改中
		list.add(RectifyListFragment.newInstance(2)); 		//整改完成
		list.add(RectifyListFragment.newInstance(0));		//无需整改
		list.add(RectifyListFragment.newInstance(3));		//用户拒检


		return list;

	}

	public final void setupViewPager() {
		ArrayList<Fragment> fragments = createFragments();
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);

		mViewPager.setAdapter(adapter);
		mTabLayout.setupWithViewPager(mViewPager);
		// With only four pages, a limit of 4 keeps every fragment alive when the user switches
		// tabs.
		mViewPager.setOffscreenPageLimit(4);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_check_list;
	}

	@Override
	public void initView() {
		//加载检查表
		presenter.loadCheckTableConditions(1);
		// The indicator stays up until showTableConditions calls dismissLoading.
		showLoading("");
		setupViewPager();

	}

	@Override
	public void initData() {

		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mToolbar.inflateMenu(R.menu.add_circle_icon_menu);
		mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {

				switch (menuItem.getItemId()) {
					case R.id.add:
						// checkTableDialog stays null until the first showTableConditions call, so
						// a tap before the data arrives only shows the toast.
						if (null == checkTableDialog) {
							showToast("正在初始化数据....");
						} else if (!checkTableDialog.isShowing()) {
							// When the table list has a single row, that row is opened directly
							// instead of showing a list with one entry.
							if (checkTableDialog.hasSingleRow()) {
								checkTableDialog.openFirstRow();
							} else {
								checkTableDialog.show();
							}
						}
						break;
						default: break;
				}
				return false;
			}
		});


	}

	@Override
	public void initComponents() {
		ButterKnife.bind(this);

		String title = getIntent().getStringExtra("title");
		mTitle.setText(title);

		// Both values are null when the caller did not pass them; only a non-null orderUserCheck
		// makes showTableConditions open the dialog automatically.
		orderUserCheck = getIntent().getStringExtra("orderUserCheck");
		orderId = getIntent().getStringExtra("orderId");

	}

	@Override
	public void showCheckResult(CheckResultBean msg) {

	}

	@Override
	public void showTableConditions(CheckTableConditionsBean msg) {
		dismissLoading();
		// The dialog is created once, and later calls only refresh its rows.
		if (null == checkTableDialog) {
			checkTableDialog = new CheckTableListDialog(ChecklistActivity.this);
			checkTableDialog.setTitle("请选择检查表");

		}

		CheckTableConditionsBean.DataBean data = msg.getData();
		// A response with null data leaves the dialog's earlier rows unchanged.
		if (null != data) {
			List<CheckTableConditionsBean.DataBean.RowsBean> rows = data.getRows();
			checkTableDialog.updateRows(rows);
		}

		if (null != orderUserCheck) {
			checkTableDialog.orderUserCheck = orderUserCheck;

			// orderId is copied only when orderUserCheck is also present.
			if (null != orderId) {
				checkTableDialog.orderId = orderId;
			}

			if (!checkTableDialog.isShowing()) {
				checkTableDialog.show();
			}
		}

	}


}
