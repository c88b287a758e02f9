package app.message.api;

import com.zalviro.cloudapp.mvp.main.model.BooleanDataBean;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendBean;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;

import app.base.ApiResult;

import j.c_2;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {
    @FormUrlEncoded
    @POST("/cloudApp/Chat/getChatUserFriends")
    c_2<ChatUserFriendsBean> getChatUserFriends(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/socket/sendUserMessage")
    c_2<ApiResult> sendUserMessageRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/Chat/getChatUserFriend")
    c_2<ChatUserFriendBean> getChatUserFriend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/Msg/saveMsgConfirm")
    c_2<BooleanDataBean> saveMsgConfirmRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/Msg/getPlatformNewNotice")
    c_2<NoticeBean> getPlatformNewNotice(@FieldMap Map<String, String> map);
}
