/*
 * Shows one contact's card. The avatar URL and the id arrive as intent extras, and initComponents
 * starts the presenter's loadFriendInfo and shows a loading state. The view callbacks
 * showChatUserFriend or showErrorMessage end that loading state. Only a successful reply sets
 * friendInfo, which the send-message tap needs before it can open SessionActivity with the
 * friend's id and name.
 */
package com.zalviro.cloudapp.mvp.message.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.message.view.ChatUserView;
import chat.presenter.FriendInfoPresenter;

public class ChatUserFriendActivity extends BaseActivity<FriendInfoPresenter> implements ChatUserView {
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
   @BindView(R.id.user_photo_iv)
   public ImageView mUserPhotoIv;
   @BindView(R.id.user_name_tv)
   public TextView mUserNameTv;
   @BindView(R.id.org_name_tv)
   public TextView mOrgNameTv;
   @BindView(R.id.user_base_info_rl)
   public RelativeLayout mUserBaseInfoRl;
   @BindView(R.id.send_msg_rl)
   public RelativeLayout mSendMsgRl;

   public String avatarUrl;
   public ChatUserFriendBean friendInfo;

   @Override
   public int getLayoutId() {
      return R.layout.act_chat_user_friend;
   }

   @Override
   public void initView() {

   }

   @Override
   public FriendInfoPresenter createPresenter() {
      // Reuses an existing presenter, so repeated calls return the same instance.
      if(presenter == null){
         presenter = new FriendInfoPresenter();
      }
      return presenter;
   }

   @Override
   public void initData() {


   }

   @Override
   public void showChatUserFriend(ChatUserFriendBean friendInfo) {
      // Kept so onViewClicked can later read the friend id and name from it.
      this.friendInfo = friendInfo;
      dismissLoading();
      mUserNameTv.setText(this.friendInfo.getData().getUsername());
      mOrgNameTv.setText(this.friendInfo.getData().getOrgname());

   }

   @Override
   public void initComponents() {
      ButterKnife.bind(this);
      Intent intent = getIntent();
      // Keys match the extras put by the row click in MailListAdapter.
      String userCardId = intent.getStringExtra("userCardId");
      avatarUrl = intent.getStringExtra("userCardImg");
      presenter.loadFriendInfo(userCardId);
      showLoading("");
      // With an empty or absent URL no request is made, and mUserPhotoIv keeps whatever the layout
      // sets.
      if(!TextUtils.isEmpty(avatarUrl)){
         DrawableTypeRequest requestBuilder = Glide.with(this).load(avatarUrl);
         requestBuilder.placeholder(R.mipmap.msg_type_normal);
         requestBuilder.error(R.mipmap.msg_type_normal);
         requestBuilder.into(mUserPhotoIv);
      }

   }

   @Override
   public void showErrorMessage(String s) {
      // The message is not shown; only the loading state ends.
      dismissLoading();

   }



   /**
    * Taps on the title, the name and the org name reach onViewClicked but fall to default and do
    * nothing.
    */
   @OnClick({R.id.left_break_tv, R.id.title_tv, R.id.user_name_tv, R.id.org_name_tv, R.id.send_msg_rl})
   public void onViewClicked(View view) {
      Intent intent;
      switch (view.getId()) {
         case R.id.left_break_tv:
               finish();
            break;
         case R.id.send_msg_rl:
            // Before the presenter has replied, friendInfo is null, so the tap falls through to
            // default and is ignored.
            if(this.friendInfo!=null) {
               intent = new Intent(this, SessionActivity.class);
               // Uses getFriendid from the loaded data, not the userCardId extra this screen was
               // opened with.
               intent.putExtra("userCardId", friendInfo.getData().getFriendid());
               intent.putExtra("title", friendInfo.getData().getUsername());
               intent.putExtra("dateType", "0");
               startActivity(intent);
               break;
            }
         default:
            break;
      }
   }

}
