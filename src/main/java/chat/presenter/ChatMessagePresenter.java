package chat.presenter;

import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.util2.CodeDecodeUtil;
import app.message.presenter.ChatUserPresenter;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import e.i.b.e_2;
import j.j_2;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter that sends one chat message to another user.
 */
public class ChatMessagePresenter extends BasePresenter<Object> {

    public ChatUserPresenter model = new ChatUserPresenter();

    public void sendChatMessage(String targetID, MessageUserTable messageUserTable) {
        Map<String, String> params = new HashMap<>();

        String msgString = new e_2().r(messageUserTable);
        // The target's id is sent under the "userId" key.
        params.put("userId", targetID);
        // The serialized message is encoded and prefixed with "Chat:", giving "Chat:" plus the
        // encoded text.
        params.put("message", String.valueOf("Chat:" + CodeDecodeUtil.encode(msgString)));
        j_2 d = model.sendUserMessage(params, new ResultListener<ApiResult>() {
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
