package app.main.view;

import com.zalviro.cloudapp.mvp.login.model.entity.BannerImgBean;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;

import lib.mvp.BaseView;

/**
 * Notice content and banner images. Only the notice has an error callback.
 */
public interface NoticeView extends BaseView {
    void showNotice(NoticeBean body);

    void showNoticeError(String errorMessage);

    void showBanners(BannerImgBean body);
}
