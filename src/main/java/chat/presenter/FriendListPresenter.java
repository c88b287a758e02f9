/*
 * Fetches the logged-in user's friend list, shows it on the attached view, and then replaces the
 * locally stored mail list with the fetched entries. Control goes from loadFriendList to
 * ChatUserPresenter, whose success callback first updates the view, then clears the MailListTable
 * store and bulk-inserts one row per friend. The local store is only rewritten while a view is
 * attached.
 */
package chat.presenter;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.message.presenter.ChatUserPresenter;
import app.message.view.ChatUserFriendsView;
import com.zalviro.cloudapp.mvp.login.model.db.MessageUserDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.MailListTable;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;
import rx.Subscription;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendListPresenter extends BasePresenter<ChatUserFriendsView> {


    public ChatUserPresenter model = new ChatUserPresenter();

    public FriendListPresenter() {
        new PrefsHelper();
    }

    public void loadFriendList() {
        Map<String, String> params = new HashMap<>();
        // The request is keyed by the current user's code from UserSession.
        params.put("userId", UserSession.getUserCode());

        Subscription d = model.fetchChatUserFriends(params, new ResultListener<ChatUserFriendsBean>() {
            @Override
            public void onNext(ChatUserFriendsBean data) {
                if (view != null) {
                    view.showChatUserFriends(data);
                    // All stored mail-list rows are deleted before the new ones are built, so the
                    // table ends up holding exactly the entries of this response; an empty
                    // response leaves it empty.
                    MessageUserDaoOpen.deleteAllMailList();

                    List<ChatUserFriendsBean.DataBean> resultBeans = data.getData();
                    List<MailListTable> mailListTables = new ArrayList<>();
                    for (int i = 0; i < resultBeans.size(); i++) {
                        ChatUserFriendsBean.DataBean item = resultBeans.get(i);
                        // Each friend item maps field by field onto a MailListTable row; the first
                        // constructor argument is passed as null.
                        MailListTable mailListTable = new MailListTable(null, item.getFriendid(),
                                item.getInvitetime(), item.getLogoimg(), item.getMobile(), item.getSex(),
                                item.getStatus(), item.getType(), item.getUserid(), item.getUsername());
                        mailListTables.add(mailListTable);

                    }

                    // Rows are written in one call after the loop rather than one at a time.
                    MessageUserDaoOpen.insertMailList(mailListTables);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessageError(msg);
                }
            }
        });
        subscriptions.add(d);
    }


}
