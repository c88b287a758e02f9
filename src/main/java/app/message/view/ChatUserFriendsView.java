package app.message.view;

import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;

import app.common.res.view.BaseView;

public interface ChatUserFriendsView extends BaseView {
    void showChatUserFriends(ChatUserFriendsBean bean);
    void showMessageError(String msg);
}
