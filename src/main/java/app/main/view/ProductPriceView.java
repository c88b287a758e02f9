/*
 * View contract delivering all product prices as AllProductPriceBean, or an error message.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.AllProductPriceBean;

import lib.mvp.BaseView;

public interface ProductPriceView extends BaseView {
    void showAllProductPrices(AllProductPriceBean body);

    void showProductPriceError(String message);
}
