/*
 * Lists the user's contacts in a pull-to-refresh RecyclerView and offers a title-bar popup that
 * opens the scanner. initComponents binds the views and requests the list from
 * FriendListPresenter. Each reply arrives in showChatUserFriends, which creates the adapter on
 * first use and pushes dataList to it. Pull-to-refresh resets pageNo to 1 and reloads, so that
 * reply replaces the list. showPopupMenu relies on popupWindow having been created in initData.
 */
package com.zalviro.cloudapp.mvp.message.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.message.MailListAdapter;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.message.view.ChatUserFriendsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import chat.presenter.FriendListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MailListActivity extends BaseActivity<FriendListPresenter> implements ChatUserFriendsView {


   @BindView(R.id.left_break_tv)
   public TextView mLeftBreakTv;
   @BindView(R.id.title_tv)
   public TextView mTitleTv;
   @BindView(R.id.right1_tv)
   public TextView mRight1Tv;
   @BindView(R.id.right2_tv)
   public TextView mRight2Tv;
   @BindView(R.id.title_right_iv)
   public ImageView mTitleRightIv;
   @BindView(R.id.title_line)
   public View mTitleLine;
   @BindView(R.id.title)
   public RelativeLayout mTitle;
   @BindView(R.id.rv)
   public RecyclerView mRv;
   @BindView(R.id.refreshLayout)
   public SmartRefreshLayout mRefreshLayout;

   public MailListAdapter adapter;
   /**
    * Only ever set to 1 in this class, so each reply replaces dataList; load-more is disabled in
    * initData.
    */
   public int pageNo = 1;

   /**
    * The same list instance is passed to the adapter on every reply.
    */
   public List<ChatUserFriendsBean.DataBean> dataList = new ArrayList<ChatUserFriendsBean.DataBean>();
   public PopupWindow popupWindow;

   @Override
   public int getLayoutId() {
      return R.layout.view_title_smart_rv;
   }

   @Override
   public FriendListPresenter createPresenter() {
      if(presenter == null){
         presenter = new FriendListPresenter();
      }
      return presenter;
   }

   @Override
   public void initView() {

   }

   @Override
   public void initData() {
      mRefreshLayout.setEnableLoadMore(false);
      mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public void onRefresh(RefreshLayout refreshLayout) {
            pageNo = 1;
            presenter.loadFriendList();
            // Closes the refresh header after a fixed 2000 ms delay, independent of when the
            // presenter replies.
            mRefreshLayout.finishRefresh(2000);

         }
      });
      // Created once and reused by every showPopupMenu call, which only resets its content and
      // settings.
      popupWindow = new PopupWindow(this);
   }

   @Override
   public void initComponents() {
      ButterKnife.bind(this);
      // ButterKnife.bind must come first, because before it mTitleRightIv and mTitleTv are null.
      mTitleRightIv.setVisibility(View.VISIBLE);
      mTitleRightIv.setImageResource(R.mipmap.btn_white_add);
      mTitleTv.setText("联系人");
      presenter.loadFriendList();

   }

   @OnClick({R.id.left_break_tv, R.id.title_right_iv})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.left_break_tv:
            finish();
            break;
         case R.id.title_right_iv:
            showPopupMenu();
            break;
         default:
            break;

      }
   }

   @Override
   public void showChatUserFriends(ChatUserFriendsBean chatUserFriends) {
      // Because setup is lazy, the RecyclerView has no adapter until the first successful reply.
      if(adapter == null){
         initRecyclerView();
      }

      // the first page replaces whatever was loaded before
      if (pageNo == 1) {
         dataList.clear();
      }
      dataList.addAll(chatUserFriends.getData());
      // Example: a refresh that returns 3 friends after an earlier load of 5 leaves dataList with
      // 3 entries, not 8.
      adapter.setData(dataList);
   }

   public final void initRecyclerView() {
      mRv.setLayoutManager(new LinearLayoutManager(this));
      adapter = new MailListAdapter(this);
      mRv.setAdapter(adapter);
   }

   @Override
   public void showMessageError(String errorMessage) {
      // errorMessage is not shown; the toast text is fixed.
      showToast("获取联系人列表失败");
   }

   public final void showPopupMenu(){
      // Inflated with no parent, so a new content view is built each time the menu opens.
      final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_mail_lis, null);
      RelativeLayout rlRoot = (RelativeLayout) contentView.findViewById(R.id.rl_root);
      popupWindow.setContentView(contentView);
      popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      // A background drawable together with outside-touchable lets taps outside the window dismiss
      // it.
      popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      popupWindow.setFocusable(true);
      popupWindow.setTouchable(true);
      popupWindow.setOutsideTouchable(true);

      // Drops below the add icon with no horizontal offset, shifted 12 pixels upward.
      popupWindow.showAsDropDown(mTitleRightIv, 0, -12);

      View popupWindowView = popupWindow.getContentView();

      // Only tv_3 gets its own handler here.
      View mailList = popupWindowView.findViewById(R.id.tv_3);

      mailList.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Intent intent = new Intent(MailListActivity.this, ScannerContainerActivity.class);
            intent.putExtra("ScanType", 0);
            startActivity(intent);
            // Dismissed after starting the scanner so the popup is not left open on return.
            popupWindow.dismiss();
         }
      });

      // tapping the popup's root closes it
      rlRoot.setOnClickListener(v -> {
         // The isShowing check keeps dismiss from running on a window that is already closed.
         if(popupWindow.isShowing()){
            popupWindow.dismiss();
         }
      });

   }
}
