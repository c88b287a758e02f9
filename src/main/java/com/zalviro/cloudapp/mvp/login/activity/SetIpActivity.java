/*
 * Lets the user pick or type a server base address and stores it with PrefsHelper under one fixed
 * preference key. initView shows the stored value in the text field and lists the entries of data
 * in a RecyclerView. A row tap and the confirm button both go to saveDomain. An empty value resets
 * the stored address to AppConstants.fixedHost of the first listed address without asking. Any
 * other value is stored only after the user confirms in a dialog, which then closes the screen.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import app.base.AppConstants;
import android.content.DialogInterface;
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

import app.base.BasePresenter;
import app.res.listener.OnItemClickListener;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.employee.info.StringAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetIpActivity extends BaseActivity {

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
    @BindView(R.id.domain_text_et)
    public EditText mDomainTextEt;
    @BindView(R.id.sure_tv)
    public TextView mSureTv;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Addresses shown as list rows in this order; the first is also the address saveDomain resets
     * to.
     */
    public String[] data = {"https://app.example", "http://192.168.1.217:8080", "http://192.168.1.230:8080",
            "http://192.168.1.231:8080", "http://192.168.1.21:8090"};

    /**
     * Created in initView, so saveDomain must not run before initView has run.
     */
    public PrefsHelper mPreferenceHelper;

    @Override
    public int getLayoutId() {
        return R.layout.act_set_ip;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mPreferenceHelper = new PrefsHelper();
        String domainName = mPreferenceHelper.getString("http://app.wlego.cn");
        mDomainTextEt.setText(String.valueOf(domainName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        StringAdapter adapter = new StringAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        // new ArrayList copies the entries, so the adapter's list is separate from the data array
        // that Arrays.asList wraps.
        List<String> list = Arrays.asList(data);
        adapter.setData(new ArrayList<String>(list));
        // A row tap passes the row's string to saveDomain, so listed addresses go through the same
        // confirm dialog as typed ones.
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                saveDomain(item);
            }
        });

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText(getResources().getString(R.string.domain_name_setting));
    }

    @Override
    public void initData() {

    }

    // 输入为空时恢复默认域名，否则弹窗确认后保存
    public final void saveDomain(String domain) {
        // Only the exact empty string takes this path. The confirm button trims first, so
        // whitespace-only input such as "  " becomes "" and also resets. No dialog appears and the
        // screen stays open.
        if ("".equalsIgnoreCase(domain)) {
            mPreferenceHelper.putString("http://app.wlego.cn", AppConstants.fixedHost("https://app.example"));
            return;
        }
        // The positive button stores the value and closes the screen; the negative one only
        // dismisses the dialog.
        DialogUtils.showDialog(SetIpActivity.this, "确定", "取消",
                "是否将域名设置为" + domain,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored before finish, so the new value is already saved when the screen
                        // closes.
                        mPreferenceHelper.putString("http://app.wlego.cn", domain);
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling keeps the previous value and leaves the screen open.
                        dialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.left_break_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:

                finish();
                break;
            case R.id.sure_tv:
                // Trimming makes whitespace-only input count as empty in saveDomain.
                String s = mDomainTextEt.getText().toString().trim();
                saveDomain(s);

                break;
            default:
                break;
        }
    }
}
