package app.message.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;
import com.zalviro.cloudapp.mvp.login.model.db.MessageUserDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.message.activity.MailListActivity;
import com.zalviro.cloudapp.mvp.message.activity.SessionActivity;
import com.zalviro.cloudapp.mvp.message.adapter.MessageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.RxBus;
import app.base.UserSession;
import app.util2.SoundPlayer;
import app.res.base.BaseMvpFragment;
import app.util.ActivityStack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseMvpFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView messageList;
    public MessageAdapter messageAdapter;
    public rx.Observable<String> messageReceiveSubject1;
    public rx.Observable<String> messageReceiveSubject3;
    public ImageView mailListIcon;
    public CircleImageView headImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void initView(View view) {
        messageList = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mailListIcon = view.findViewById(R.id.mail_list_iv);
        headImage = view.findViewById(R.id.ivHeadImg);

        messageAdapter = new MessageAdapter(getContext());
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.setAdapter(messageAdapter);

        updateMessageList();

        messageReceiveSubject1 = RxBus.getInstance().register("messageReceive1", String.class);
        messageReceiveSubject3 = RxBus.getInstance().register("messageReceive3", String.class);
    }

    public final void updateMessageList() {
        List<MessageUserTable> messageList;
        if (MessageUserDaoOpen.queryAll(UserSession.getUserCode()) == null) {
            messageList = new ArrayList<>();
        } else {
            messageList = MessageUserDaoOpen.queryAll(UserSession.getUserCode());
        }

        messageAdapter.setData(messageList);
        int noReadCountAll = 0;
        for (int i = 0; i < messageList.size(); i++) {
            noReadCountAll = noReadCountAll + messageList.get(i).getIsReadCount();
        }
        // Show the total unread count on the main screen's badge
        if (getActivity() instanceof MainActivity) {
            TextView msg_count_tv = ((MainActivity) getActivity()).getMsgCountTv();
            if (noReadCountAll == 0){
                msg_count_tv.setVisibility(View.GONE);
            }else{
                msg_count_tv.setVisibility(View.VISIBLE);
                if (noReadCountAll > 99) {
                    msg_count_tv.setText("99+");
                }else{
                    msg_count_tv.setText(String.valueOf(noReadCountAll));
                }
            }
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                updateMessageList();
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setEnableLoadMore(false);

        mailListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MailListActivity.class);
                startActivity(intent);
            }
        });
        initEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            updateMessageList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("messageReceive1", messageReceiveSubject1);
        RxBus.getInstance().unregister("messageReceive3", messageReceiveSubject3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        DrawableTypeRequest requestBuilder = Glide.with(getContext())
                .load(UserSession.getUserLogo());
        requestBuilder.placeholder(R.mipmap.wd_tx);
        requestBuilder.dontAnimate();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestBuilder.error(R.mipmap.tx1);
        requestBuilder.centerCrop();
        requestBuilder.into(headImage);
    }

    public void initEvents() {
        messageReceiveSubject1
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    // No sound while a chat session is already on screen
                    if (!(ActivityStack.getInstance().getTopActivity() instanceof SessionActivity)) {
                        SoundPlayer.playSound(R.raw.chat_voice);
                    }
                    updateMessageList();
                });
        messageReceiveSubject3
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(msg -> updateMessageList());

    }
}
