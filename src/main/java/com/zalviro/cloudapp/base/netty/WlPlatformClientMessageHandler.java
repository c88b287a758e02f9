/*
 * Handles the client side of a Netty 3 socket connection. On connect it registers the channel with
 * the WlPlatformClient singleton, saves an "isConnect" flag in preferences and sends a connected
 * message; on disconnect it sets that flag back to false. Each incoming frame must already be a
 * String holding JSON. The message field of that JSON is colon-separated text, and a keyword
 * inside it picks the branch. Branches update the stored device ID, post events on RxBus channels
 * such as "send_service", save chat messages to the local database, or show a notice dialog over
 * the top activity, and the fixed order of the keyword checks decides which branch wins.
 */
package com.zalviro.cloudapp.base.netty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.MessageUserDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.NettyMessageBean;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.main.model.BooleanDataBean;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderListActivity;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import app.base.OrgSession;
import app.base.ResultListener;
import app.base.RxBus;
import app.base.UserSession;
import app.message.presenter.ChatUserPresenter;
import app.util.ActivityStack;
import app.util2.CodeDecodeUtil;
import app.util2.PrefsHelper;
import ui.dialog.NoticeDialog;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WlPlatformClientMessageHandler extends SimpleChannelHandler {

    /**
     * 当有客户端终端连接服务器
     */
    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        // 保存连接
        Log.e("-----" + "3", "客戶端建立连接" + ctx.getChannel().getId());
        WlPlatformClient.getInstance().register(ctx.getChannel());
        boolean isConnect = true;
        // Stores true under "isConnect"; channelDisconnected writes false under the same key, so
        // the flag follows the channel state.
        new PrefsHelper().putBoolean("isConnect", isConnect);
        NettyUtils.sendConnectedMsg();
    }

    /**
     * 如果断开连接
     */
    @Override
    public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
        Log.e("-----" + "4", "客戶端断开连接" + ctx.getChannel().getId());
        new PrefsHelper().putBoolean("isConnect", false);
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        // 读取从服务端发回来的内容
        String json = (String) e.getMessage();
        Log.e("-----" + "5", "客戶端接收消息2" + ctx.getChannel().getId() + json);

        // The frame arrives as a String (the cast above fails otherwise) and is parsed as
        // NettyBean JSON; its message field holds text such as KEYWORD:value:value.
        NettyBean nettyBean = new Gson().fromJson(json, NettyBean.class);
        NettyMessageBean nettyMessageBean = new NettyMessageBean();
        String strRec = nettyBean.getMessage();
        PrefsHelper helper = new PrefsHelper();
        //更新当前设备的UUID
        if (strRec.contains(WlPlatformClientMessageHandler.UUID)) {
            if (strRec != null && !"".equalsIgnoreCase(strRec)) {
                String strRecin[] = strRec.split(":");
                // Needs at least three segments; for "UUID:abc:x" the second segment "abc" becomes
                // the device ID that sendChatInfo later compares against each chat message's uuid.
                if (strRecin.length > 2) {
                    String mIme = strRecin[1];
                    UserSession.setIme(mIme);
                }
            }
        } else if (strRec.contains(WlPlatformClientMessageHandler.DIST)) {
            //指挥配送消息
            sendDistInfo(strRec,nettyMessageBean);
        } else if (strRec.contains(WlPlatformClientMessageHandler.ORDER_BX)) {
            // 收到报修信息
            nettyMessageBean.setActivity(MainActivity.class);
            // Repair notices: "ORDERBX:text" gives type "ORDERBX" and msg "text", posted with the
            // chime to "send_service" with MainActivity as target; a message with no colon posts
            // nothing.
            String strRecin[] = strRec.split(":");
            if (strRecin.length > 1) {

                nettyMessageBean.setType(strRecin[0]);
                nettyMessageBean.setMsg(strRecin[1]);
                nettyMessageBean.setPlayRes(R.raw.dingdong);
                RxBus.getInstance().post("send_service", nettyMessageBean);
            }
        } else if (strRec.contains(WlPlatformClientMessageHandler.ORDER_JS)) {
            //刷新订单列表
            RxBus.getInstance().post("refreshOrderList","");
            RxBus.getInstance().post("refreshSearchOrderList","");
        }  else if (strRec.contains(WlPlatformClientMessageHandler.ORDER)) {
            // Reached only after ORDERBX and ORDERJS were ruled out; both contain "ORDER", so they
            // must be tested first or they would land in sendOrderInfo.
            sendOrderInfo(strRec,nettyMessageBean);
        } else if (strRec.contains(WlPlatformClientMessageHandler.CHAT)) {
            //收到一个聊天信息
            sendChatInfo(strRec);
        } else if (strRec.contains(WlPlatformClientMessageHandler.TOP_IC_NOTICE)) {
            //顶部栏指挥消息
            String[] data = strRec.split(":");
            // The second segment is encoded notice JSON; CodeDecodeUtil.decode turns it back into
            // JSON for NoticeBean.DataBean.
            String noticeJson = CodeDecodeUtil.decode(data[1]);
            NoticeBean.DataBean msgBean = new Gson().fromJson(noticeJson, NoticeBean.DataBean.class);
            // The activity is captured now and reused inside the delayed callback; when there is
            // no activity, the notice is dropped.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (null != activity) {
                // The 100 ms timer hops onto the Android main thread, where the dialog must be
                // built and shown, because this handler runs on a Netty I/O thread.
                Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e1 -> {
                            NoticeDialog reportDialog;
                            reportDialog = new NoticeDialog(activity);
                            reportDialog.setTitle(msgBean.getTitle());
                            reportDialog.setContent(msgBean.getContent());
                            // The button reads as a prompt to view only when the notice carries a
                            // URL.
                            if (TextUtils.isEmpty(msgBean.getOpenurl())) {
                                reportDialog.setConfirmText("我知道了");
                            } else {
                                reportDialog.setConfirmText("去查看");
                            }
                            // Tapping the content dismisses the dialog and reports the notice id
                            // through sendMsgBackCall. If the notice has a URL, it then opens that
                            // URL in WebViewActivity under the "qrCode" extra, with a default
                            // title when the notice has none.
                            reportDialog.getContentLayout().setOnClickListener(view -> {
                                reportDialog.dismiss();
                                sendMsgBackCall(msgBean.getId());
                                if (!TextUtils.isEmpty(msgBean.getOpenurl())) {
                                    Intent intent = new Intent(activity, WebViewActivity.class);
                                    intent.putExtra("qrCode", msgBean.getOpenurl());
                                    intent.putExtra("title", msgBean.getTitle() == null ? "公告信息" : msgBean.getTitle());
                                    activity.startActivity(intent);
                                }
                            });
                            reportDialog.show();
                        });
            }
        }
    }

    /**
     * Same split as the repair branch but targets OrderListActivity: "Dist:text" sends type "Dist"
     * and msg "text" to "send_service" with the chime.
     */
    private void sendDistInfo(String strRec, NettyMessageBean nettyMessageBean) {
        nettyMessageBean.setActivity(OrderListActivity.class);
         String strRecin[] = strRec.split(":");
        if (strRecin.length > 1) {

            nettyMessageBean.setType(strRecin[0]);
            nettyMessageBean.setMsg(strRecin[1]);
            nettyMessageBean.setPlayRes(R.raw.dingdong);
            RxBus.getInstance().post("send_service", nettyMessageBean);
        }
    }

    /**
     * Sends the id through ChatUserPresenter.saveMsgConfirm as a one-entry map under "msgId";
     * failures are only logged and a success result is ignored.
     */
    private void sendMsgBackCall(String msgId) {
        Map<String, String> map = new HashMap<>(1);
        map.put("msgId", msgId);
        ChatUserPresenter chatUserPresenter = new ChatUserPresenter();
        chatUserPresenter.saveMsgConfirm(map, new ResultListener<BooleanDataBean>() {
            @Override
            public void onError(String msg) {
                Logger.d(msg);
            }

            @Override
            public void onNext(BooleanDataBean bean) {

            }
        });
    }

    /**
     * 收到一个聊天信息
     *
     * @param strRec
     */
    private void sendChatInfo(String strRec) {
        // Only the second segment is used, decoded into MessageUserTable JSON.
        String[] data = strRec.split(":");
        String messageJson = CodeDecodeUtil.decode(data[1]);
        Logger.d(CHAT + ":--------------->" + messageJson);
        MessageUserTable messageUserTable = new Gson().fromJson(messageJson, MessageUserTable.class);
        // The receiver fields come from the logged-in session and the current time, not from the
        // payload.
        messageUserTable.setReceiveCode(UserSession.getUserCode());
        messageUserTable.setReceiveName(UserSession.getUserNickName());
        messageUserTable.setReceiveTime(System.currentTimeMillis());
        // A message whose uuid matches this device's stored ID is neither stored nor announced.
        if (!messageUserTable.getUuid().equalsIgnoreCase(UserSession.getIme())) {
            //插入消息至数据库
            MessageUserDaoOpen.insert(messageUserTable);
            // The handler thread pauses 300 ms after the insert, then two "messageReceive" events
            // carry the sender code; an interrupt skips both posts.
            try {
                Thread.sleep(300);
                RxBus.getInstance().post("messageReceive1", messageUserTable.getCode());
                RxBus.getInstance().post("messageReceive2", messageUserTable.getCode());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 收到了一条订单信息
     *
     * @param strRec
     */
    private void sendOrderInfo(String strRec, NettyMessageBean nettyMessageBean) {
        nettyMessageBean.setActivity(StoreOrderListActivity.class);
        String strRecin[] = strRec.split(":");
        // Needs three segments, and the second must equal the currently switched organisation
        // code, ignoring case. "ORDER:org1:text" posts type "ORDER" and msg "text" only while org1
        // is selected, and without a sound.
        if (strRecin.length > 2) {
            if (OrgSession.getSwitchOrgCode().equalsIgnoreCase(strRecin[1])) {
                nettyMessageBean.setType(strRecin[0]);
                nettyMessageBean.setMsg(strRecin[2]);
                RxBus.getInstance().post("send_service", nettyMessageBean);
            }
        }
    }

    /**
     * 异常处理
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
        // Errors are only logged; the channel is not closed here.
        Log.e("-----" + "6", "客戶端异常处理" + ctx.getChannel().getId() + "----" + e.getCause().getMessage());
    }


    /**
     * Keywords are matched case-sensitively with contains, anywhere in the message text.
     */
    public static final String ORDER = "ORDER";
    public static final String CHAT = "Chat";
    public static final String ORDER_BX = "ORDERBX";
    public static final String ORDER_JS = "ORDERJS";
    public static final String DIST = "Dist";
    public static final String UUID = "UUID";
    public static final String TOP_IC_NOTICE = "TOPICNOTICE";
}
