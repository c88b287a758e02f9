package app.main.view;

import com.zalviro.cloudapp.mvp.login.model.entity.BannerImgBean;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;

import lib.mvp.BaseView;

/**
 * Notice content, banner images and the order badge count.
 */
public interface NoticeView extends BaseView {
    void showNotice(NoticeBean body);

    void showOrderCount(String orderCount);

    void showBanners(BannerImgBean body);
}
