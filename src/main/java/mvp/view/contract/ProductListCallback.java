/*
 * Callback pair, not a BaseView, through which a product list reports a selected or removed row,
 * passing the same RowsBean type in both cases.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;

public interface ProductListCallback {

    /**
     * 商品选择结果
     */
    void onProductSelected(ProductListBean.DataBean.RowsBean bean);

    /**
     * 移除商品
     */
    void onProductRemoved(ProductListBean.DataBean.RowsBean bean);
}
