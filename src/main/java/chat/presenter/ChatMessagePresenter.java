/*
 * Sends one chat message to another user: the message object is serialized to JSON with Gson,
 * encoded with CodeDecodeUtil, prefixed with "Chat:" and posted through ChatUserPresenter, and the
 * returned subscription is kept in the base presenter's subscriptions list.
 */
package chat.presenter;

import app.base.ApiResult;
import app.base.BasePresenter;
import lib.mvp.BaseView;
import app.base.ResultListener;
import app.util2.CodeDecodeUtil;
import app.message.presenter.ChatUserPresenter;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.google.gson.Gson;
import rx.Subscription;
import java.util.HashMap;
import java.util.Map;

public class ChatMessagePresenter extends BasePresenter<BaseView> {

    public ChatUserPresenter model = new ChatUserPresenter();

    public void sendChatMessage(String targetID, MessageUserTable messageUserTable) {
        Map<String, String> params = new HashMap<>();

        String msgString = new Gson().toJson(messageUserTable);
        params.put("userId", targetID);
        params.put("message", String.valueOf("Chat:" + CodeDecodeUtil.encode(msgString)));
        // Both callbacks are empty, so the send result and any error text go nowhere.
        Subscription d = model.sendUserMessage(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {

            }

            @Override
            public void onError(String msg) {

            }
        });
        subscriptions.add(d);
    }

}
