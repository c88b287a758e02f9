/*
 * Entry screen that either plays a short fade and opens LoginActivity, or shows a four-page guide
 * pager whose last page has a button that opens LoginActivity. initComponents makes the choice. It
 * first closes a duplicate launcher start, then requests permissions and reads the "isFirstLogin"
 * flag. When the flag is true it fades mSplashFuture and then moves on. Otherwise it resets the
 * stored server address and shows the pager with one dot per page. The three resource arrays are
 * indexed by page position. The listener added in initData keeps the dots in step with the current
 * page. The last page's button sets the flag, so later starts take the fade path.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import app.base.AppConstants;
import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;
import app.util.ScreenUtil;
import app.util2.PrefsHelper;


/**
 * 闪屏Activity
 */

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_vp)
    public ViewPager mSplashVp;
    @BindView(R.id.sport_containt_ll)
    public LinearLayout mSportContaintLl;
    @BindView(R.id.splash_img)
    public ImageView mSplashImg;
    @BindView(R.id.app_name)
    public TextView mAppName;
    @BindView(R.id.splash_future)
    public RelativeLayout mSplashFuture;
    @BindView(R.id.splash_sz_img)
    public ImageView mSplashSzImg;
    @BindView(R.id.splash_sz)
    public RelativeLayout mSplashSz;
    @BindView(R.id.splash_jm_img)
    public ImageView mSplashJmImg;
    @BindView(R.id.jm_app_name)
    public TextView mJmAppName;
    @BindView(R.id.splash_jm)
    public RelativeLayout mSplashJm;
    @BindView(R.id.splash_cz)
    public RelativeLayout mSplashCZ;

    // 定义java侧所需的变量
    public int[] backgroundRes = new int[]{R.mipmap.qidy_bg_one, R.mipmap.qidy_bg_two, R.mipmap.qidy_bg_three, R.mipmap.qidy_bg_four};
    /**
     * Indexed by the same page position as backgroundRes, so it needs at least as many entries.
     */
    public int[] textRes = new int[]{R.mipmap.qidy_text_one, R.mipmap.qidy_text_two, R.mipmap.qidy_text_three, R.mipmap.qidy_text_four};
    public int[] colorRes = new int[]{R.color.splash_bg_one, R.color.splash_bg_two, R.color.splash_bg_three, R.color.splash_bg_four};
    /**
     * Sized from backgroundRes and filled by the loop in initComponents; onPageSelected changes
     * their selected state.
     */
    public ImageView[] pageIndicators = new ImageView[backgroundRes.length];

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mSplashVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the dot at position stays selected. For example, position 2 of 4 selects
                // index 2 and clears 0, 1 and 3.
                for (int i = 0; i < pageIndicators.length; i++) {
                    if (position == i) {
                        pageIndicators[position].setSelected(true);
                    } else {
                        pageIndicators[i].setSelected(false);
                    }
                }

                // On the last page (index 3 with four backgrounds) the dots are hidden, because
                // that page shows the experience button instead.
                if (position == backgroundRes.length - 1) {
                    mSportContaintLl.setVisibility(View.GONE);
                } else {
                    mSportContaintLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A launcher start while this activity is not its task's root means the task already has
        // activities below it. This copy closes so it does not stack on top, and nothing below
        // runs.
        if (!isTaskRoot()
                && intent != null
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        // After this helper returns, the code below goes on without checking which permissions
        // were granted.
        requestPermissionsIfNeeded(new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE}, 3);

        PrefsHelper helper = new PrefsHelper();
        // In this file the flag is only set true, by the last guide page's button.
        boolean isFirstLogin = helper.getBoolean("isFirstLogin");

        // The adapter is set on both paths, but the pager is only made visible on the guide path.
        mSplashVp.setAdapter(new SplashPagerAdapter());

        if (isFirstLogin) {
            // Fades from full to half opacity over 2000 ms. The overlay is made visible just
            // before the fade starts.
            AlphaAnimation animation = new AlphaAnimation(1f, 0.5f);
            animation.setDuration(2000);
            mSplashFuture.setVisibility(View.VISIBLE);
            mSplashFuture.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the fade ends the overlay is hidden, login opens, and finish keeps Back
                    // from returning to this screen.
                    mSplashFuture.setVisibility(View.GONE);
                    Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // On every start that takes the guide path, the stored server address is reset to the
            // default.
            helper.putString("http://app.wlego.cn", AppConstants.fixedHost("https://app.example"));
            // 第一次,不需要执行动画,而需要显示引导页
            mSplashVp.setVisibility(View.VISIBLE);
            mSportContaintLl.setVisibility(View.VISIBLE);
        }
        // Builds one 8 dp dot per page, with a 5 dp left margin on every dot except the first. The
        // dot's selected state is what onPageSelected toggles later.
        for (int i = 0; i < backgroundRes.length; i++) {

            ImageView indicator = new ImageView(SplashActivity.this);
            indicator.setBackgroundResource(R.drawable.splash_sport_select);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(SplashActivity.this, 8),
                    ScreenUtil.dp2px(SplashActivity.this, 8));

            if (i != 0) {
                layoutParams.leftMargin = ScreenUtil.dp2px(SplashActivity.this, 5);
            }
            indicator.setLayoutParams(layoutParams);

            // 默认选中第一张
            if (i == 0) {
                indicator.setSelected(true);
            } else {
                indicator.setSelected(false);
            }
            // 图片对象放入数组中,翻页时更新选中状态
            pageIndicators[i] = indicator;

            // 小点添加到线性布局中去
            mSportContaintLl.addView(indicator);
        }
    }


    /**
     * Inflates one guide page per position. The four fields are overwritten on each
     * instantiateItem call, so they only refer to the page created most recently.
     */
    public class SplashPagerAdapter extends PagerAdapter {

        public ImageView backgroundIv;
        public ImageView textIv;
        public TextView experienceTv;
        public RelativeLayout rootView;

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The page count comes from backgroundRes alone; textRes and colorRes are read at the
            // same positions.
            return backgroundRes.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 获取布局,实例化界面,所有的显示内容都在这里面
            View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.item_splash, container, false);
            rootView = view.findViewById(R.id.splash_root_view);

            backgroundIv = view.findViewById(R.id.splash_bg_iv);
            textIv = view.findViewById(R.id.splash_text_iv);
            experienceTv = view.findViewById(R.id.experience_experience_tv);


            rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.splash_bg_one));

            experienceTv.setVisibility(View.GONE);

            // One position indexes all three arrays. For example, page 1 gets the second
            // background, the second text image and the second color.
            backgroundIv.setImageResource(backgroundRes[position]);
            textIv.setImageResource(textRes[position]);
            rootView.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes[position]));
            // 如果是最后一张,就显示[立即体验]按钮
            if (position == backgroundRes.length - 1) {
                experienceTv.setVisibility(View.VISIBLE);
            } else {
                experienceTv.setVisibility(View.GONE);
            }
            // The listener is attached on every page, but the button is only visible on the last
            // one.
            experienceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // The flag is saved before finish, so the next start skips the guide and plays
                    // the fade.
                    new PrefsHelper().putBoolean("isFirstLogin", true);
                    finish();
                }
            });


            // 把显示内容的布局添加到ViewPager中
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its own view, because instantiateItem returns that view as the
            // page object.
            return view == object;
        }
    }
}
