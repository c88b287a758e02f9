/*
 * Shows the stored entries of one conversation in a list, lets the user append a typed message,
 * and deletes an entry picked by long-press through a popup. initComponents reads the conversation
 * id, title and dateType extras, loads the rows from MessageUserDaoOpen, marks them read and
 * registers on the "messageReceive2" bus channel. initView subscribes to that channel and builds
 * the delete popup, and initData wires the touch and long-press handlers. initView needs the
 * messageSubject created in initComponents, and a long-press needs the popWindow built in
 * initView. The listeners share sessionList, selectedPosition and the last touch coordinates.
 */
package com.zalviro.cloudapp.mvp.message.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.MessageUserDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.mvp.login.model.table.SessionTable;
import com.zalviro.cloudapp.mvp.message.adapter.SessionAdapter;

import app.base.BaseRecyclerAdapter;
import lib.mvp.BaseView;
import app.popup.PopupBuilder;
import app.base.RxBus;
import app.base.UserSession;
import app.util.ActivityStack;
import app.util.DateUtil;
import chat.presenter.ChatMessagePresenter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.List;

public class SessionActivity extends BaseActivity<ChatMessagePresenter> implements BaseView {

    /**
     * Filled by ButterKnife.bind in initComponents, and set back to null when the binding is
     * unbound.
     */
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.etContent)
    public EditText mEtContent;
    @BindView(R.id.send_tv)
    public TextView mSend;
    @BindView(R.id.session_rv)
    public RecyclerView mSessionRv;
    @BindView(R.id.send_msg_rl)
    public RelativeLayout mSendMsgRl;

    /**
     * Rows currently shown. The delete handler indexes into this list with selectedPosition, so it
     * has to match the adapter's order.
     */
    public List<SessionTable> sessionList;
    public SessionAdapter adapter;
    public Observable<String> messageSubject;
    /**
     * Conversation id taken from the intent. It is compared with each bus payload to decide
     * whether to reload.
     */
    public String userCardId = "";
    public PopupBuilder popWindow;
    /**
     * Index of the long-pressed row, or -1 when nothing is selected. The popup's delete button
     * does nothing while it is -1.
     */
    public int selectedPosition = -1;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to place the popup where the finger
     * went down.
     */
    public float touchX, touchY;

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mSessionRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SessionAdapter(this);
        Intent intent = getIntent();
        // This replaces the "" default, and getStringExtra yields null when the extra is missing.
        userCardId = intent.getStringExtra("userCardId");
        String title = intent.getStringExtra("title");
        String dateType = intent.getStringExtra("dateType");
        mTitleTv.setText(title);
        // The rows are loaded before the read count is updated, so this load still reflects the
        // state before the update.
        sessionList = MessageUserDaoOpen.querySession(userCardId, UserSession.getUserCode());
        MessageUserDaoOpen.updateIsReadCount(userCardId,UserSession.getUserCode());
        adapter.setData(sessionList);
        mSessionRv.setAdapter(adapter);
        // Scrolls to the last row. For example, with 5 rows it scrolls to position 4.
        mSessionRv.scrollToPosition((sessionList.size() - 1));
        // The returned Observable carries String payloads posted on this channel. onDestroy
        // unregisters it under the same key.
        messageSubject = RxBus.getInstance().register("messageReceive2", String.class);
        // Only dateType "0" shows the input bar. Any other value, including null, hides it,
        // because "0".equalsIgnoreCase(null) is false.
        if ("0".equalsIgnoreCase(dateType)) {
            mSendMsgRl.setVisibility(View.VISIBLE);
        } else {
            mSendMsgRl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_session;
    }

    @Override
    public ChatMessagePresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (null == presenter) {
            presenter = new ChatMessagePresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        // The payload is delivered on the main thread because the handler updates the adapter and
        // the RecyclerView.
        messageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                // Reloads only when the payload equals this conversation's id, ignoring case.
                // Posts for other conversations are ignored.
                if (!"".equalsIgnoreCase(userCardId) && userCardId.equalsIgnoreCase(string)) {
                    sessionList = MessageUserDaoOpen.querySession(userCardId, UserSession.getUserCode());
                    MessageUserDaoOpen.updateIsReadCount(userCardId,UserSession.getUserCode());
                    adapter.setData(sessionList);
                    mSessionRv.scrollToPosition((sessionList.size() - 1));
                }
            }
        });
        showDeletePopup();


    }


    @Override
    public void initData() {
        // The listener only records where the touch started. It returns false so the event is not
        // consumed and long-press handling still runs.
        adapter.setTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getRawY();
                }
                return false;
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int position) {
                selectedPosition = position;
                // The float raw coordinates are truncated to whole pixels for the popup position.
                popWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) touchX, (int) touchY);

                return false;
            }
        });
    }

    @OnClick({R.id.left_break_tv, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                exitSession();
                break;
            case R.id.send_tv:
                // Trimming makes a whitespace-only entry count as empty, which shows a toast
                // instead of sending.
                String content = mEtContent.getText().toString().trim();
                if ("".equalsIgnoreCase(content)) {
                    showToast("不能发送空白消息");
                } else {
                    // This record goes to the presenter and is stored afterwards. The new row is
                    // then built from the same content and timestamp source.
                    MessageUserTable table = new MessageUserTable(null, content, UserSession.getUserNickName(), UserSession.getIme(), DateUtil.getCurrentDateTime(),
                            UserSession.getUserNickName(), UserSession.getUserCode(), UserSession.getUserCode(), 0, System.currentTimeMillis(), 0, "", "", "");
                    // The sixth argument joins the conversation id and the user code. For example,
                    // "A1" and "U9" give "A1U9".
                    SessionTable newTable = new SessionTable(null, UserSession.getUserNickName(), content, DateUtil.getCurrentDateTime(), false, (userCardId + UserSession.getUserCode()), 0, "", UserSession.getUserLogo());
                    // The row is stored first, then shown through the adapter and tracked in
                    // sessionList so later deletes can find it by index.
                    MessageUserDaoOpen.insertSession(newTable);
                    adapter.addItem(newTable);
                    sessionList.add(newTable);
                    mEtContent.setText("");
                    // The record is sent before its code is set. setCode(userCardId) only affects
                    // the copy saved by updateMessageUserTable.
                    presenter.sendChatMessage(userCardId, table);
                    table.setCode(userCardId);
                    MessageUserDaoOpen.updateMessageUserTable(table);
                    // Uses the adapter's data size so the scroll reaches the row that was just
                    // added.
                    mSessionRv.scrollToPosition((adapter.getData().size() - 1));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same exit path as the title's back button instead of the default finish.
        exitSession();
    }

    public final void exitSession() {
        // Posts an empty payload on "messageReceive1" to notify subscribers before ActivityStack
        // closes the stacked activities.
        RxBus.getInstance().post("messageReceive1", "");
        ActivityStack.getInstance().finishAllExceptBottom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initComponents, which uses the same channel key and
        // Observable.
        RxBus.getInstance().unregister("messageReceive2", messageSubject);
    }

    public final void showDeletePopup() {
        // Built once per activity. The delete button below is looked up inside the popup's own
        // layout.
        popWindow = PopupBuilder.create().setContext(this).setLayout(R.layout.layout_everywhere_pop)
                .setAnimationStyle(R.style.RightTopPopAnim).build();
        TextView btnDelete = popWindow.findViewById(R.id.delete);

        popWindow.setOnPopupPositionListener(new PopupBuilder.OnPopupPositionListener() {
            @Override
            public void onPositionCalculated(PopupBuilder p, int width, int height, int x, int y) {
                // Centres the popup horizontally and then shifts it by dp_30. For example, with a
                // 1080px screen, a 300px popup and dp_30 at 90px, offsetX is (1080-300)/2-90 = 300
                // and the offset set is -300.
                int windowWidth=getResources().getDisplayMetrics().widthPixels;
                int offsetX=(windowWidth-width)/2-getResources().getDimensionPixelSize(R.dimen.dp_30);
                popWindow.setOffsetX(-offsetX);
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap on delete when no row is selected.
                if (selectedPosition != -1) {
                    // The entry is deleted from storage before it is removed from the list,
                    // because the delete reads it via the index. The index is then reset and the
                    // adapter refreshed.
                    MessageUserDaoOpen.deleteSession(sessionList.get(selectedPosition));
                    sessionList.remove(selectedPosition);
                    selectedPosition = -1;
                    adapter.setData(sessionList);
                    popWindow.dismiss();
                }
            }
        });

    }


}
