/*
 * Fills a home-list row with an image banner. initViews copies the URLs from
 * OrgSession.getHeaderImgUrls into imageUrls, using three filler entries when that returns null,
 * and finds the Banner view. bindData puts a BannerImageAdapter over that list, styles a circle
 * indicator and starts the banner. The inner adapter creates full-size, center-cropped ImageViews
 * and loads each URL with Glide. It uses one of three bundled images as placeholder and error
 * drawable, chosen by position.
 */
package app.main.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import app.base.OrgSession;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder extends BaseViewHolder {
    public Banner banner;
    /**
     * Filled only in initViews. bindData reuses it, so URLs that OrgSession returns later are not
     * picked up by this holder.
     */
    public List<String> imageUrls;
    public BannerViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }
    @Override
    public void bindData(int position, Object item) {
        // Each bind installs a fresh adapter and indicator over the same URL list.
        banner.setAdapter(new BannerImageAdapter(imageUrls));
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorSelectedColorRes(R.color.white);
        banner.setIndicatorNormalColorRes(R.color.gray_c7c7c7);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // BannerUtils.dp2px converts density-independent pixels to pixels. Here it gives 10dp
        // between dots and 5dp margins.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(10));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(5)));
        banner.setIndicatorWidth(20,20);
        banner.start();
    }
    @Override
    public void initViews(View itemView) {
        imageUrls = new ArrayList<>();
        List<String> imgUrls = OrgSession.getHeaderImgUrls();
        // With no URL list, the three filler entries still give the banner three pages. Their
        // images come from the fallback drawables in onBindView.
        if (imgUrls != null) {
            imageUrls.addAll(imgUrls);
        } else {
            imageUrls.add("12312");
            imageUrls.add("12312");
            imageUrls.add("12312");
        }
        banner = itemView.findViewById(R.id.banner);
    }

    public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerImageHolder> {
        public BannerImageAdapter(List<String> data) {
            super(data);
        }
        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerImageHolder(imageView);
        }
        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            int imgRes;
            // Positions 0 and 1 get their own fallback image, and every later position shares
            // banner_three. For example, with five URLs, positions 2 to 4 all fall back to
            // banner_three.
            if (position == 0) {
                imgRes = R.mipmap.banner_one;
            } else if (position == 1) {
                imgRes = R.mipmap.banner_two;
            } else {
                imgRes = R.mipmap.banner_three;
            }
            // The request is configured step by step on one object. into() runs last and starts
            // the load, with a 1000 ms cross-fade.
            DrawableTypeRequest<String> request = Glide.with(context).load(data);
            request.error(imgRes);
            request.placeholder(imgRes);
            request.crossFade(1000);
            request.centerCrop();
            request.into(holder.imageView);
        }

        /**
         * Only keeps the ImageView made in onCreateHolder so onBindView can load into it.
         */
        public class BannerImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public BannerImageHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}
