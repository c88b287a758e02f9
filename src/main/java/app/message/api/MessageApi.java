package app.message.api;

import com.zalviro.cloudapp.mvp.main.model.BooleanDataBean;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendBean;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;

import app.base.ApiResult;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {
    @FormUrlEncoded
    @POST("/cloudApp/Chat/getChatUserFriends")
    Observable<ChatUserFriendsBean> getChatUserFriends(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/socket/sendUserMessage")
    Observable<ApiResult> sendUserMessageRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/Chat/getChatUserFriend")
    Observable<ChatUserFriendBean> getChatUserFriend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/Msg/saveMsgConfirm")
    Observable<BooleanDataBean> saveMsgConfirmRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/Msg/getPlatformNewNotice")
    Observable<NoticeBean> getPlatformNewNotice(@FieldMap Map<String, String> map);
}
