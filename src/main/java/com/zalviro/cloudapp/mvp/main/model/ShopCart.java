/*
 * Keeps an in-memory cart in which each product entry is keyed by its prodAttrRelateId with
 * productFlag appended. Every add or removal updates three things together: the running
 * shoppingTotalPrice, the per-key price sum in shoppingSingle, and a stored bean in map whose
 * quantity counts the units added. The counter shoppingAccount caps adds at nine.
 * addShoppingSingle always raises it, addCombinationShopping raises it only for productType "1",
 * and subShoppingSingle follows the same rule when lowering it. Money sums go through add and sub,
 * which do the arithmetic in BigDecimal.
 */
package com.zalviro.cloudapp.mvp.main.model;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopCart implements Serializable {

    public double shoppingTotalPrice = 0;
    /**
     * Example: prodAttrRelateId "A12" with productFlag 0 gives key "A120". Two adds at 5.5 leave
     * 11.0 under that key.
     */
    public Map<String, Double> shoppingSingle = new HashMap<>();   //单项总价 <prodAttrRelateId+productFlag,Double>
    /**
     * Insertion-ordered, so iteration lists products in the order each key was first added. Values
     * are beans built in addCacheData, not the objects callers pass in.
     */
    public Map<String, ProductListBean.DataBean.RowsBean> map = new LinkedHashMap<>();
    public CustomerListBean.DataBean.RowsBean customerBean = null;
    public ShopListBean.DataBean.RowsBean shopBean = null;
    /**
     * Checked against 9 before each add. A cart at 8 accepts one more counted add and then refuses
     * every add until a removal or clear lowers it.
     */
    public int shoppingAccount = 0;                                //购物总量

    public CustomerListBean.DataBean.RowsBean getCustomerBean() { return customerBean; }

    /**
     * Returns the live map itself, so a caller that edits it changes the cart contents directly.
     */
    public Map<String, ProductListBean.DataBean.RowsBean> getSelectProduct() { return map; }

    public ShopListBean.DataBean.RowsBean getShopBean() { return shopBean; }

    public int getShoppingAccount() {
        return shoppingAccount;
    }

    /**
     * Also the live map. Removing a key through it leaves map and shoppingTotalPrice untouched.
     */
    public Map<String, Double> getShoppingSingleMap() { return shoppingSingle; }

    public double getShoppingTotalPrice() { return shoppingTotalPrice; }

    public void setCustomerBean(CustomerListBean.DataBean.RowsBean customerBean) {
        this.customerBean = customerBean;
    }

    public void setShopBean(ShopListBean.DataBean.RowsBean shopBean) {
        this.shopBean = shopBean;
    }

    //增加数量
    public boolean addCombinationShopping(ProductListBean.DataBean.RowsBean rowsBean) {

        // Refuses without changing any state once nine units are counted. Otherwise it adds the
        // unit price to its key's sum and to the total, raises the stored quantity by one, and
        // returns true.
        if(shoppingAccount>=9){     //每单最多9个产品
            return false;
        }

        double itemTotal = 0;
        // A key seen for the first time starts from 0, so its sum becomes just this unit's price.
        if (shoppingSingle.containsKey(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag()))
            itemTotal = shoppingSingle.get(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag());

        itemTotal = itemTotal + rowsBean.getOriginalPrice();        //产品具体规格单项总价

        shoppingSingle.put(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag(), itemTotal);
        shoppingTotalPrice = add(shoppingTotalPrice, rowsBean.getOriginalPrice());          //单个价格叠加
        addCacheData(rowsBean);         //产品缓存数据
        // Units of any other type raise price and quantity but leave the counter as it is, so they
        // never move the cart toward the cap.
        if("1".equalsIgnoreCase(rowsBean.getProductType()))
            ++shoppingAccount;
        return true;
    }

    //增加数量
    public boolean addShoppingSingle(ProductListBean.DataBean.RowsBean rowsBean) {

        // Like addCombinationShopping, but every call counts toward the cap.
        if(shoppingAccount>=9){     //每单最多9个产品
            // Checked before any change, so a refused add leaves totals, sums and quantities
            // exactly as they were.
            return false;
        }

        double itemTotal = 0;
        if (shoppingSingle.containsKey(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag()))
            itemTotal = shoppingSingle.get(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag());

        itemTotal = itemTotal + rowsBean.getOriginalPrice();        //产品具体规格单项总价

        shoppingSingle.put(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag(), itemTotal);
        shoppingTotalPrice = add(shoppingTotalPrice, rowsBean.getOriginalPrice());          //单个价格叠加
        addCacheData(rowsBean);             //产品缓存数据
        // Every successful call counts, whatever its productType. For example, nine calls take the
        // counter from 0 to 9 and the tenth returns false.
        ++shoppingAccount;
        return true;
    }

    //清空数据
    public void clear() {
        // Resets amounts and products but keeps customerBean and shopBean, so the same customer
        // and shop stay selected.
        shoppingAccount = 0;
        shoppingTotalPrice = 0;
        shoppingSingle.clear();
        map.clear();
    }

    /**
     * Converting each double through Double.toString into BigDecimal avoids binary residue: 0.1
     * plus 0.2 returns 0.3 rather than 0.30000000000000004.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    //自减数量
    public boolean subShoppingSingle(ProductListBean.DataBean.RowsBean rowsBean) {
        // With no stored products there is nothing to take back, so it returns false before
        // reading the key.
        if (map.isEmpty()) {
            return false;
        }

        // A key that was never added, or was already removed, falls through to return false with
        // nothing changed.
        if (shoppingSingle.containsKey(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag())) {
            double itemTotal = shoppingSingle.get(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag());
            // A priced item whose sum is already 0 has had every unit taken back, so it refuses
            // rather than going negative. A zero-priced item always passes this check, and its
            // stored quantity decides removal below.
            if (0 == itemTotal && 0 != rowsBean.getOriginalPrice()) {
                return false;
            }

            // Example: sum 10.0 at price 5.0 becomes 5.0, and a second removal brings it to 0.0.
            itemTotal = sub(itemTotal, rowsBean.getOriginalPrice());
            shoppingSingle.put(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag(), itemTotal);

            shoppingTotalPrice = sub(shoppingTotalPrice, rowsBean.getOriginalPrice());

            removeCacheData(rowsBean);

            // As the adds counted it: a single product (flag 0) whatever its type, a combination
            // entry only when it is type "1".
            if(0 == rowsBean.getProductFlag() || "1".equalsIgnoreCase(rowsBean.getProductType()))
                --shoppingAccount;

            // Both maps drop the key once its sum is 0 and the stored quantity is 0 or the entry
            // is already gone. For example, two adds at 5.0 followed by two removals end with both
            // entries removed, and later removals for that key return false.
            if (0 == itemTotal && (!map.containsKey(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag())
                    || 0 == map.get(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag()).getQuantity())) {
                shoppingSingle.remove(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag());
                map.remove(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag());
            }
            return true;
        }

        return false;
    }

    /**
     * Builds a new bean from the incoming one's fields but switches to the stored bean when the
     * key exists, so repeated adds raise one shared quantity. The caller's own object is never put
     * in map.
     */
    private void addCacheData(ProductListBean.DataBean.RowsBean rowsBean){

        ProductListBean.DataBean.RowsBean dataBean = new ProductListBean.DataBean.RowsBean(rowsBean.getId(),
                rowsBean.getIsBuy(),rowsBean.getModuleCode(),rowsBean.getModuleName(),rowsBean.getOrgCode(),
                rowsBean.getOriginalPrice(),rowsBean.getPriceType(),rowsBean.getPriceUnit(),rowsBean.getProdAttrRelateId(),
                rowsBean.getProductCode(),rowsBean.getProductId(),rowsBean.getProductName(),rowsBean.getProductType(),
                rowsBean.getBottleType(),rowsBean.getTempPrice(),rowsBean.getProductFlag());

        if (map.containsKey(dataBean.getProdAttrRelateId() + dataBean.getProductFlag())) {
            dataBean = map.get(dataBean.getProdAttrRelateId() + dataBean.getProductFlag());
        }

        dataBean.setQuantity(dataBean.getQuantity()+1);     //数量自加一
        dataBean.setUnitPrice(dataBean.getOriginalPrice());
        map.put(dataBean.getProdAttrRelateId() + dataBean.getProductFlag(), dataBean);
    }

    /**
     * Lowers the stored quantity by one. A stored quantity already at 0 removes the entry instead,
     * and an absent key changes nothing.
     */
    private void removeCacheData(ProductListBean.DataBean.RowsBean rowsBean){

        ProductListBean.DataBean.RowsBean dataBean = new ProductListBean.DataBean.RowsBean();
        if (map.containsKey(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag())) {
            dataBean = map.get(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag());

            if(0==dataBean.getQuantity()){      //等于0做删除
                map.remove(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag());
                return;
            }

            dataBean.setQuantity(dataBean.getQuantity()-1);     //数量自减一
            dataBean.setUnitPrice(dataBean.getOriginalPrice());
            map.put(rowsBean.getProdAttrRelateId() + rowsBean.getProductFlag(), dataBean);
        }
    }

    //提供（相对）精确的减法运算。
    public static double sub(double v1, double v2) {
        // Takes the same Double.toString-to-BigDecimal route as add, so 0.3 minus 0.1 returns 0.2
        // rather than 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
}
