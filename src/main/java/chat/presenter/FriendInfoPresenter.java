/*
 * Loads one friend's details by id through ChatUserPresenter and hands either the result or the
 * error text to the attached ChatUserView.
 */
package chat.presenter;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.message.presenter.ChatUserPresenter;
import app.message.view.ChatUserView;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendBean;
import rx.Subscription;
import java.util.HashMap;
import java.util.Map;

public class FriendInfoPresenter extends BasePresenter<ChatUserView> {

    public ChatUserPresenter model = new ChatUserPresenter();

    public void loadFriendInfo(String id) {
        Map<String, String> params = new HashMap<>();

        params.put("id", id);
        Subscription d = model.fetchChatUserFriend(params, new ResultListener<ChatUserFriendBean>() {
            @Override
            public void onNext(ChatUserFriendBean data) {
                // The view may have been detached before the request finishes, so both callbacks
                // check for null before calling it.
                if (view != null) {
                    view.showChatUserFriend(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showErrorMessage(msg);
                }
            }
        });
        // Keeps the subscription in the shared list held by the base presenter.
        subscriptions.add(d);
    }


}
