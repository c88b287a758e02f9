/*
 * Builds request parameters for billing, delivery orders and product price lookups, sends them
 * through OrderApi or GasRegisterModel, and passes each result or error message to the attached
 * BillingView. The request methods read the token, user codes and switched org code from
 * UserSession and OrgSession, and the org type code from PrefsHelper under userOrgTypeCode, so
 * these must be set before any call. Every callback checks view for null, so a response that
 * arrives with no view attached is dropped. createQrImageBytes stands apart: it draws text as a QR
 * code and converts it to printer byte chunks without any network call.
 */
package app.mvp.presenter;

import android.graphics.Bitmap;

import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerServiceBean;
import com.zalviro.cloudapp.mvp.main.model.GasRegisterModel;
import com.zalviro.cloudapp.mvp.main.model.entity.ProductPriceBean;

import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.util2.PrinterUtil;
import app.main.view.BillingView;
import app.util.DateUtil;
import app.util.QrCodeUtil;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import rx.Subscription;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BillingPresenter extends BasePresenter<BillingView> {

    public GasRegisterModel model = new GasRegisterModel();
    public final OrderApi api = new OrderModel();

    /**
     * floor and totalDepositPrice are sent as two-decimal text, while goodStr and goodsType are
     * passed unchanged under products and total.
     */
    public void submitBilling(String goodStr, String goodsType, String billNo, String customerId, String phone, String address, double floor, double totalDepositPrice) {
        PrefsHelper prefsHelper = new PrefsHelper();
        // A LinkedHashMap keeps the parameters in insertion order; the capacity of 3 is only a
        // starting size, and the map grows to hold all fourteen entries.
        LinkedHashMap<String, String> map = new LinkedHashMap<>(3);
        map.put("token", UserSession.getToken());
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("userCode", UserSession.getUserCode());
        map.put("userTypeCode", UserSession.getUserTypeCode());
        map.put("orderNo", billNo);
        map.put("customerPhone", phone);
        map.put("billingCustomerId", customerId);
        map.put("customerAddress", address);
        // Always two decimals: 5 becomes "5.00", 2.5 becomes "2.50" and 3.456 becomes "3.46".
        DecimalFormat format = new DecimalFormat("0.00");
        map.put("floorFee", format.format(floor));
        map.put("totalDepositPrice", format.format(totalDepositPrice));
        map.put("products", goodStr);
        map.put("total", goodsType);
        // Always sent as "0"; no caller value reaches this entry.
        map.put("paymemtWay", String.valueOf(0));//支付方式
        Subscription disposable = api.getBillingOrder(map, new ResultListener<BillingOrderBean>() {
            @Override
            public void onNext(BillingOrderBean data) {
                if (view != null) {
                    view.showBillingOrder(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showBillingError(errorMsg);
                }

            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Every argument is wrapped in String.valueOf, so a null becomes the text "null" rather than a
     * missing entry; orderTotal is sent as deliveryFee.
     */
    public void submitOrder(String customerId, String customerClassId, String customerAddrId, String customerAddr, String orderTotal, String goodsStr) {
        PrefsHelper prefsHelper = new PrefsHelper();
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>(3);
        map.put("customerId", String.valueOf(customerId));
        map.put("customerClassId", String.valueOf(customerClassId));
        map.put("customerAddrId", String.valueOf(customerAddrId));
        map.put("customerAddr", String.valueOf(customerAddr));
        // shopCode and orgCode both carry the switched org code, and shopTypeCode and orgTypeCode
        // both carry the stored userOrgTypeCode.
        map.put("shopCode", OrgSession.getSwitchOrgCode());
        map.put("shopTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("userCode", UserSession.getUserCode());
        map.put("userTypeCode", UserSession.getUserTypeCode());
        // deliveryType 1, hasInvoice 0, orderTypeCode 3 and orderSource 1 are fixed for every
        // order, and deliveryDate is stamped with the current time when the request is built.
        map.put("deliveryType", String.valueOf(1));
        map.put("deliveryFee", String.valueOf(orderTotal));
        map.put("hasInvoice", String.valueOf(0));//是否开具发票
        map.put("deliveryDate", DateUtil.getCurrentDateTime());
        map.put("remark", "");//备注
        map.put("productsJsonStr", goodsStr);
        map.put("vehicleno", "");//车牌
        map.put("orderTypeCode", String.valueOf(3));
        map.put("orderSource", String.valueOf(1));
        // Logs the whole parameter map as JSON; unlike the billing request, this map holds no
        // token.
        Logger.d("eee------->" + new Gson().toJson(map));
        Subscription disposable = api.deliverOrder(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                if (view != null) {
                    view.showBillingStatus(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showCustomerServiceError(errorMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Returns null when the bitmap cannot be allocated or QR generation fails, and otherwise
     * returns the printer byte chunks built from the bitmap.
     */
    public ArrayList<byte[]> createQrImageBytes(String printContent) {
        ArrayList<byte[]> imageBytes = null;
        Bitmap bmp;
        try {
            // A 350 by 350 ARGB_8888 bitmap needs 350 × 350 × 4 = 490,000 bytes, so an
            // OutOfMemoryError here is caught and turned into a null result.
            bmp = Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            return imageBytes;
        }
        boolean flag = QrCodeUtil.generateQrCode(printContent, bmp);
        if (!flag) {
            // The bitmap is recycled at once to free its pixel memory before null is returned.
            bmp.recycle();
            return imageBytes;
        }
        imageBytes = PrinterUtil.bitmapToPrintData(bmp);
        return imageBytes;
    }

    /**
     * Sends only the org code and org type code, with no token, and shows the result through
     * showProductPrice.
     */
    public void loadProductPrice() {
        PrefsHelper prefsHelper = new PrefsHelper();
        LinkedHashMap<String, String> map = new LinkedHashMap<>(3);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        Subscription disposable = model.readProductPrice(map, new ResultListener<ProductPriceBean>() {
            @Override
            public void onNext(ProductPriceBean data) {
                if (view != null) {
                    view.showProductPrice(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showBillingMessage(errorMsg);
                }

            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Adds the token to the same org parameters, reads prices with deposit and rent, and shows
     * them through showCustomerService.
     */
    public void loadProductPriceWithDeposit() {
        PrefsHelper prefsHelper = new PrefsHelper();
        LinkedHashMap<String, String> map = new LinkedHashMap<>(3);
        map.put("token", UserSession.getToken());
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        model.readProductPriceWithDepositRent(map, new ResultListener<CustomerServiceBean>() {
            @Override
            public void onNext(CustomerServiceBean data) {
                if (view != null) {
                    view.showCustomerService(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showBillingMessage(errorMsg);
                }
            }
        });
    }

}
