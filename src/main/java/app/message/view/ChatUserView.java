package app.message.view;

import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendBean;

import lib.mvp.BaseView;

public interface ChatUserView extends BaseView {
    void showChatUserFriend(ChatUserFriendBean bean);
    void showErrorMessage(String msg);
}
