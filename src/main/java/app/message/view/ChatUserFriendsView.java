package app.message.view;

import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;

import lib.mvp.BaseView;

public interface ChatUserFriendsView extends BaseView {
    void showChatUserFriends(ChatUserFriendsBean bean);
    void showMessageError(String msg);
}
