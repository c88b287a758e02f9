/*
 * Pre-filling check screen callbacks: bottle info to show, and the submit outcome as an int code.
 */
package app.mvp.check;

import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;

import lib.mvp.BaseView;

/**
 * 充装前检查页面
 */
public interface FillingCheckView extends BaseView {

    void showBottleInfo(FillingCheckSubmitBean bean);

    void showSubmitResult(int result);
}
