/*
 * Lets the user review and add gas cylinders for a transport order in three lists: stores,
 * business entries (customer class "2") and agent entries (class "6"). initView reads the
 * EscortParameter from the launching intent and asks the presenter for shop and business data for
 * its toId. showShopAndBusiness then rebuilds the store list and the business list and sets the
 * total field. Choosing a store, tapping an item or scanning opens other screens with request
 * codes 11, 12 or 13, and onActivityResult either reloads or merges a returned store and
 * resubmits. submit copies the lists into the shared EscortParameter and sends it through the
 * presenter, and showEscortResult returns it with result code 10 only after a submit from the
 * button.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.BusinessBottleAdapter;
import com.zalviro.cloudapp.mvp.detection.adapter.StoreBottleDetailsAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.detection.model.entity.ShopAndBusinessInfoBean;
import com.zalviro.cloudapp.mvp.login.model.db.CurrentOrgShopsDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;

import app.base.ApiResult;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.DeviceUtils;
import ui.dialog.ChooseDialog;
import app.mvp.business.EscortResultView;
import app.mvp.business.EscortView;
import app.detection.presenter.ShopInfoPresenter;
import app.res.listener.OnItemChildClickListener;
import app.base.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:  气瓶添加
 */
public class TransportationOrderDetailsActivity extends BaseActivity<EscortView> implements EscortResultView {

    /**
     * The views below are bound by ButterKnife.bind in initComponents, so they are null until that
     * call has run.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.mStoreTitle)
    TextView mStoreTitle;
    @BindView(R.id.mStoreBottleCount)
    TextView mStoreBottleCount;
    @BindView(R.id.mStoreBottleRv)
    RecyclerView mStoreBottleRv;
    @BindView(R.id.mBusinessTitle)
    TextView mBusinessTitle;
    @BindView(R.id.mBusinessCount)
    TextView mBusinessCount;
    @BindView(R.id.mBusinessRv)
    RecyclerView mBusinessRv;
    @BindView(R.id.mAgentCount)
    TextView mAgentCount;
    @BindView(R.id.mAgentRv)
    RecyclerView mAgentRv;
    @BindView(R.id.mBottleTotal)
    EditText mBottleTotal;
    @BindView(R.id.submit)
    Button mSubmit;
    /**
     * Created on the first chooseStore call and reused afterwards; its items and listener are
     * replaced on every call.
     */
    ChooseDialog storeSelectDialog;
    /**
     * Backs storeBottleAdapter. initView may replace it with the non-empty list carried in the
     * EscortParameter, and then both refer to the same list object.
     */
    private List<EscortParameter.StoreBottle> storeBottles = new ArrayList<>();
    /**
     * Business entries built from the response in fillBusinessBottles; collectData wraps this list
     * in the BusinessUser sent with the parameter.
     */
    private List<EscortParameter.Bottle> businessBottles = new ArrayList<>();
    /**
     * Bound to agentAdapter and sent as the AgencyUser bottles by collectData.
     */
    private List<EscortParameter.Bottle> agentBottles = new ArrayList<>();
    private StoreBottleDetailsAdapter storeBottleAdapter;
    private BusinessBottleAdapter businessAdapter;
    private BusinessBottleAdapter agentAdapter;
    /**
     * Shared order state read from the intent in initView; most methods read or update it, and
     * finishWithResult hands it back to the caller.
     */
    private EscortParameter escortParameter;
    @BindView(R.id.scan_business_bottle)
    ImageView mScanBusinessBottle;
    @BindView(R.id.scan_agent_bottle)
    ImageView mScanAgentBottle;

    @Override
    public void showEscortResult(ApiResult result) {
        dismissLoading();
        if (result.isSuccess()) {
            if (scanClick) {
                finishWithResult();
            }
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * 开始选择站点
     */
    private void chooseStore() {
        // Names of stores already added are passed to the DAO so the dialog offers only stores not
        // yet in the list; the exclusion is by name.
        List<String> already = new ArrayList<>();
        for (int i = 0; i < storeBottles.size(); i++) {
            already.add(storeBottles.get(i).getShopName());
        }
        String[] notIn = already.toArray(new String[]{});
        List<CurrentOrgShopsTable> shops = CurrentOrgShopsDaoOpen.notIn(UserSession.getUserEmpId(), notIn);
        // No remaining stores, either because none exist for the employee or because all are
        // already added, shows a toast and stops.
        if (shops.size() == 0) {
            showToast("获取门店数据失败,请重新登录");
            return;
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < shops.size(); i++) {
            items.add(shops.get(i).getName());
        }
        HashMap<Integer, Boolean> myGroupItem = new HashMap<>();
        if (storeSelectDialog == null) {
            storeSelectDialog = new ChooseDialog(this);
            storeSelectDialog.setTitleText("站点选择");
        }
        storeSelectDialog.setSelected(myGroupItem);
        storeSelectDialog.setItems(items);
        storeSelectDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> selectedItem, int position) {
                // position indexes into shops, which lines up with items because both were built
                // in the same order. The new store takes the order's toId. When shops held a
                // single entry, this pick was the last store available, so the add row is hidden.
                storeSelectDialog.dismiss();
                CurrentOrgShopsTable shop = shops.get(position);
                EscortParameter.StoreBottle storeBottle = new EscortParameter.StoreBottle(shop.getName(), shop.getCode());
                storeBottle.setToId(escortParameter.getToId());
                storeBottle.setIsTranBotScan(shop.getIsTranBotScan());
                storeBottles.add(storeBottle);
                if (shops.size() == 1) {
                    storeBottleAdapter.setShowAddItem(false);
                }
                storeBottleAdapter.setData(storeBottles);
                // The updated parameter is sent in the background before the site screen opens for
                // the new store, so the new store is submitted before its bottles are edited.
                submit(false);
                openServicesSites(storeBottle);
            }
        });
        storeSelectDialog.show();
    }

    /**
     * 初始化气瓶信息
     */
    private List<EscortParameter.Bottle> initBottle() {
        // Builds five default rows, one per spec, each with a count of 0 and the value at the same
        // index in bottleNub in the id position. The two arrays must stay the same length.
        String[] spec = new String[]{"50kg", "15kg", "10kg", "5kg", "2kg"};
        int[] bottleNub = new int[]{16, 13, 9, 8, 7};
        List<EscortParameter.Bottle> boottles = new ArrayList<>();
        for (int i = 0; i < spec.length; i++) {
            EscortParameter.Bottle bottle = new EscortParameter.Bottle(spec[i], 0, String.valueOf(bottleNub[i]));
            boottles.add(bottle);
        }
        return boottles;
    }

    private void finishWithResult() {
        // Copies the trimmed text of the total field into botAmount, then returns the parameter to
        // the caller with result code 10.
        escortParameter.setBotAmount(mBottleTotal.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("EscortParameter", escortParameter);
        setResult(10, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_store_add;
    }

    @Override
    public EscortView createPresenter() {
        // Created once and reused on later calls.
        if (presenter == null) {
            presenter = new ShopInfoPresenter();
        }
        return presenter;
    }

    /**
     * 业务人员扫码记录
     */
    private void openBusinessBottleRecord(EscortParameter.Bottle bottle, String cusClassId) {
        // Does nothing unless the org enables customer bottle scanning. A non-empty signPicture is
        // treated as the vehicle having departed, so the record opens without expecting a result.
        // Otherwise request 13 makes onActivityResult reload the data.
        if (OrgSession.isTranCustBotScan()) {
            Intent intent = new Intent(this, BusinessUserBottleRecordActivity.class);
            intent.putExtra("Bottle", bottle);
            intent.putExtra("customerClassId", cusClassId);
            intent.putExtra("signPicture", escortParameter.getSignPicture());
            if (!TextUtils.isEmpty(escortParameter.getSignPicture())) {
                startActivity(intent);
            } else {
                startActivityForResult(intent, 13);
            }
        }
    }

    /**
     * 业务人员扫码
     */
    private void openBottleScan(String cusClassId) {
        // With scanning enabled, it opens either the PDA or the camera scan screen, chosen by
        // DeviceUtils, under request 12, which triggers a reload on result 12. Otherwise the
        // customer entry is edited by hand in ServicesSitesActivity under request 11.
        if (OrgSession.isTranCustBotScan()) {
            Intent intent;
            if (DeviceUtils.isSpecialDeviceEnabled()) {
                intent = new Intent(this, PDAScanBusinessUserBottleActivity.class);
            } else {
                intent = new Intent(this, ScanBusinessUserBottleActivity.class);
            }
            intent.putExtra("EscortParameter", escortParameter);
            intent.putExtra("customerClassId", cusClassId);
            startActivityForResult(intent, 12);
        } else {
            // The customer entry uses shop code "0". fillStoreBottles and onActivityResult use
            // that code to tell it apart from real stores.
            if (escortParameter.getUserStoreBottle() == null) {
                EscortParameter.StoreBottle bottles = new EscortParameter.StoreBottle("配送至客户", "0");
                int trance_store = OrgSession.isTranCustBotScan() ? 1 : 0;
                bottles.setIsTranBotScan(trance_store);
                escortParameter.setUserStoreBottle(bottles);
            }
            Intent intent = new Intent(this, ServicesSitesActivity.class);
            intent.putExtra("storeBottle", escortParameter.getUserStoreBottle());
            intent.putExtra("EscortParameter", escortParameter);
            startActivityForResult(intent, 11);
        }
    }

    /**
     * 打开网点信息
     */
    private void openServicesSites(EscortParameter.StoreBottle bottle) {
        // Once signPicture is set, the site screen opens read-only from this screen's point of
        // view: no result is requested, so nothing is merged back.
        Intent intent = new Intent(this, ServicesSitesActivity.class);
        intent.putExtra("storeBottle", bottle);
        intent.putExtra("EscortParameter", escortParameter);
        if (!TextUtils.isEmpty(escortParameter.getSignPicture())) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, 11);
        }
    }

    /**
     * 填充客户气瓶数据
     */
    private void fillBusinessBottles(ShopAndBusinessInfoBean.DataBean httpResp, EscortParameter.StoreBottle bottle) {
        // Fills the business list, cusBotCnt and the count label. Business records are used when
        // present. If there are none, the shop with code "0" supplies the bottles. With no shops
        // at all, the existing or a default customer entry is shown. With a null httpResp it shows
        // the given bottle's bots and count, so bottle must be non-null in that case.
        int count = 0;
        if (httpResp != null) {
            List<ShopAndBusinessInfoBean.DataBean.BusinessBean> business = httpResp.getBusiness();
            businessBottles.clear();
            if (business != null && business.size() > 0) {
                for (int i = 0; i < business.size(); i++) {
                    ShopAndBusinessInfoBean.DataBean.BusinessBean businessBean = business.get(i);
                    // The first pass keeps only class "2". For a non-empty business list, the
                    // second pass below repeats the scan, also accepts an empty class id, and
                    // replaces this result.
                    if (!TextUtils.isEmpty(businessBean.getCustomerClassId()) && "2".equalsIgnoreCase(businessBean.getCustomerClassId())) {
                        EscortParameter.Bottle busiBottle = new EscortParameter.Bottle(businessBean.getStandardName(),
                                businessBean.getStandardCount(), businessBean.getStandardId());
                        busiBottle.setTsId(businessBean.getToId());
                        businessBottles.add(busiBottle);
                        count += businessBean.getStandardCount();
                    }
                }
            } else {
                List<ShopAndBusinessInfoBean.DataBean.ShopsBean> shops = httpResp.getShops();
                if (shops != null && shops.size() > 0) {
                    for (int indexS = 0; indexS < shops.size(); indexS++) {
                        ShopAndBusinessInfoBean.DataBean.ShopsBean shopsBean = shops.get(indexS);
                        // Code "0" marks the deliver-to-customer entry, which fillStoreBottles
                        // skips. Here its bots become the business list instead.
                        if ("0".equalsIgnoreCase(shopsBean.getShopCode())) {
                            EscortParameter.StoreBottle storeBottle = new EscortParameter.StoreBottle(
                                    "配送至客户", shopsBean.getShopCode());
                            storeBottle.setToId(shopsBean.getToId());
                            storeBottle.setSignStatus(shopsBean.getSignStatus());
                            int storeNo = 0;
                            List<ShopAndBusinessInfoBean.DataBean.ShopsBean.BotsBean> bots = shopsBean.getBots();
                            if (bots != null && bots.size() > 0) {
                                List<EscortParameter.Bottle> bottlesServicePoint = new ArrayList<>();
                                for (int indexB = 0; indexB < bots.size(); indexB++) {
                                    ShopAndBusinessInfoBean.DataBean.ShopsBean.BotsBean botsBean = bots.get(indexB);
                                    // Bots with botStdId 0 are skipped, as in fillStoreBottles.
                                    if (botsBean.getBotStdId() != 0) {
                                        EscortParameter.Bottle shopBottle = new EscortParameter.Bottle(botsBean.getSpec(), botsBean.getBotNum(), String.valueOf(botsBean.getBotStdId()));
                                        shopBottle.setSignPicture(botsBean.getSignPicture());
                                        shopBottle.setSignStatus(shopsBean.getSignStatus());
                                        count += botsBean.getBotNum();
                                        bottlesServicePoint.add(shopBottle);
                                        storeNo += botsBean.getBotNum();
                                    }
                                }
                                storeBottle.setBots(bottlesServicePoint);
                                // count started at 0 and the business list was empty, so at this
                                // point it equals this shop's own total, storeNo.
                                storeBottle.setStoreBottleCount(count);
                            }
                            escortParameter.setUserStoreBottle(storeBottle);
                            // Recursing with a null response takes the else branch below, which
                            // shows this entry's bots and its count. The return skips the second
                            // pass.
                            fillBusinessBottles(null, storeBottle);
                            return;
                        }
                    }
                } else if (escortParameter.getUserStoreBottle() == null && !OrgSession.isTranCustBotScan()) {
                    EscortParameter.StoreBottle bottles = new EscortParameter.StoreBottle("配送至客户", "0");
                    bottles.setIsTranBotScan(0);
                    bottles.setBots(initBottle());
                    escortParameter.setUserStoreBottle(bottles);
                    businessBottles.clear();
                    businessAdapter.setData(bottles.getBots());
                    escortParameter.setCusBotCnt(bottles.getStoreBottleCount());
                    mBusinessCount.setText(String.valueOf("(" + bottles.getStoreBottleCount() + ")"));
                    return;
                } else if (escortParameter.getUserStoreBottle() != null) {
                    if (escortParameter.getUserStoreBottle().getBots() == null) {
                        escortParameter.getUserStoreBottle().setBots(initBottle());
                    }
                    businessAdapter.setData(escortParameter.getUserStoreBottle().getBots());
                    return;
                }
            }
            // Reached when business records exist, when shops exist without a code "0" entry, or
            // when there are no shops, scanning is enabled and no entry exists. In the last two
            // cases the list is empty and the count is 0.
            businessAdapter.setData(businessBottles);
            escortParameter.setCusBotCnt(count);
            mBusinessCount.setText(String.valueOf("(" + count + ")"));
        } else {
            businessBottles.clear();
            businessAdapter.setData(bottle.getBots());
            escortParameter.setCusBotCnt(bottle.getStoreBottleCount());
            mBusinessCount.setText(String.valueOf("(" + bottle.getStoreBottleCount() + ")"));
        }
        // Second pass for any response that did not return above. With no business records it
        // leaves an empty list and a count of 0.
        if (httpResp != null) {
            List<ShopAndBusinessInfoBean.DataBean.BusinessBean> business = httpResp.getBusiness();
            businessBottles.clear();
            int businessNo = 0;
            if (business != null && business.size() > 0) {
                for (int i = 0; i < business.size(); i++) {
                    ShopAndBusinessInfoBean.DataBean.BusinessBean businessBean = business.get(i);
                    if (TextUtils.isEmpty(businessBean.getCustomerClassId()) || "2".equalsIgnoreCase(businessBean.getCustomerClassId())) {
                        EscortParameter.Bottle busiBottle = new EscortParameter.Bottle(businessBean.getStandardName(),
                                businessBean.getStandardCount(), businessBean.getStandardId());
                        busiBottle.setTsId(businessBean.getToId());
                        businessBottles.add(busiBottle);
                        businessNo += businessBean.getStandardCount();
                    }
                }
            }
            businessAdapter.setData(businessBottles);
            escortParameter.setCusBotCnt(businessNo);
            mBusinessCount.setText(String.valueOf("(" + businessNo + ")"));
        }
    }

    /**
     * 填充门店气瓶数据
     */
    private void fillStoreBottles(ShopAndBusinessInfoBean.DataBean httpResp) {
        // Rebuilds storeBottles from every shop except code "0", dropping bots with botStdId 0.
        // Each store keeps its own total in storeBottleCount, while count sums all stores into
        // shopBotCnt. For example, stores with 3 and 5 bottles give counts 3 and 5 and a
        // shopBotCnt of 8. httpResp must be non-null.
        List<ShopAndBusinessInfoBean.DataBean.ShopsBean> shops = httpResp.getShops();
        // When initView adopted the list from the parameter, clearing it also empties the list
        // that the parameter still refers to at that point.
        storeBottles.clear();
        int count = 0;
        if (shops != null && shops.size() > 0) {
            for (int i = 0; i < shops.size(); i++) {
                ShopAndBusinessInfoBean.DataBean.ShopsBean shopsBean = shops.get(i);
                if (!"0".equalsIgnoreCase(shopsBean.getShopCode())) {
                    EscortParameter.StoreBottle storeBottle = new EscortParameter.StoreBottle(shopsBean.getShopName(), shopsBean.getShopCode());
                    storeBottle.setToId(shopsBean.getToId());
                    storeBottle.setIsTranBotScan(shopsBean.getIsTranBotScan());
                    storeBottle.setSignStatus(shopsBean.getSignStatus());
                    int storeNo = 0;
                    List<ShopAndBusinessInfoBean.DataBean.ShopsBean.BotsBean> bots = shopsBean.getBots();
                    // A store with no bots gets no bots list set here; collectData later gives it
                    // an empty list if it is null.
                    if (bots != null && bots.size() > 0) {
                        List<EscortParameter.Bottle> bottlesServicePoint = new ArrayList<>();
                        for (int n = 0; n < bots.size(); n++) {
                            ShopAndBusinessInfoBean.DataBean.ShopsBean.BotsBean botsBean = bots.get(n);
                            if (botsBean.getBotStdId() != 0) {
                                EscortParameter.Bottle shopBottle = new EscortParameter.Bottle(botsBean.getSpec(), botsBean.getBotNum(), String.valueOf(botsBean.getBotStdId()));
                                shopBottle.setSignPicture(botsBean.getSignPicture());
                                shopBottle.setSignStatus(shopsBean.getSignStatus());
                                storeNo += botsBean.getBotNum();
                                bottlesServicePoint.add(shopBottle);
                                count += botsBean.getBotNum();
                            }
                        }
                        storeBottle.setBots(bottlesServicePoint);
                        storeBottle.setStoreBottleCount(storeNo);
                    }
                    storeBottles.add(storeBottle);
                }
            }
        }
        escortParameter.setShopBotCnt(count);
        mStoreBottleCount.setText(String.valueOf("(" + escortParameter.getShopBotCnt() + ")"));
        storeBottleAdapter.setData(storeBottles);
    }

    private void collectData() {
        // The adapter data is only logged; storeBottles is what gets copied into the parameter.
        List<EscortParameter.StoreBottle> adapterStoreBottles = storeBottleAdapter.getData();
        Logger.d(new Gson().toJson(adapterStoreBottles));
        // The parameter receives a new list that holds the same store objects, with any null bots
        // replaced by an empty list first.
        List<EscortParameter.StoreBottle> storeBottlesOld = new ArrayList<>();
        for (int i = 0; i < storeBottles.size(); i++) {
            if (storeBottles.get(i).getBots() == null) {
                List<EscortParameter.Bottle> list = new ArrayList<>();
                for (int j = 0; j < 5; j++) {
                }
                storeBottles.get(i).setBots(list);
            }
            storeBottlesOld.add(storeBottles.get(i));
        }
        escortParameter.setStoreBottles(storeBottlesOld);
        // BusinessUser and AgencyUser wrappers are rebuilt on every call around the current
        // businessBottles and agentBottles lists.
        EscortParameter.BusinessUser businessUser = new EscortParameter.BusinessUser();
        businessUser.setBottles(businessBottles);
        escortParameter.setBusinessUser(businessUser);
        EscortParameter.AgencyUser agencyUser = new EscortParameter.AgencyUser();
        agencyUser.setBottles(agentBottles);
        escortParameter.setAgencyUser(agencyUser);
    }

    /**
     * True when the last submit came from the submit button; showEscortResult uses it to decide
     * whether to close the screen.
     */
    private boolean scanClick;

    /**
     * Sends the parameter when there is a customer entry or at least one store. Otherwise there is
     * nothing to send and the screen returns its result directly. Only in the finishing case with
     * no stores is botAmount refreshed from the total field before sending.
     */
    private void submit(boolean isFinish) {
        collectData();
        if (escortParameter.getUserStoreBottle() != null || escortParameter.getStoreBottles().size() != 0) {
            if (isFinish && storeBottles.size() == 0) {
                escortParameter.setBotAmount(mBottleTotal.getText().toString().trim());
                scanClick = isFinish;
                presenter.submitEscort(escortParameter);
            } else {
                presenter.submitEscort(escortParameter);
                scanClick = isFinish;
            }
        } else {
            finishWithResult();
        }
    }

    @Override
    public void showShopAndBusiness(final ShopAndBusinessInfoBean shopAndBusinessInfoBean, boolean isSelectSite) {
        dismissLoading();
        if (shopAndBusinessInfoBean.isSuccess()) {
            ShopAndBusinessInfoBean.DataBean data = shopAndBusinessInfoBean.getData();
            if (data == null) {
                return;
            }
            fillStoreBottles(data);
            fillBusinessBottles(data, null);
            if (isSelectSite) {
                mBottleTotal.setText(String.valueOf(escortParameter.getShopBotCnt() + escortParameter.getCusBotCnt()));
            } else {
                mBottleTotal.setText(escortParameter.getBotAmount());
            }
        } else {
            showToast("获取数据失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13) {
            presenter.loadShopAndBusiness(escortParameter.getToId(), true);
            showLoading("更新数据中...");
        } else if (requestCode == 11) {
            if (resultCode == 12) {
                escortParameter.setUserStoreBottle(null);
                presenter.loadShopAndBusiness(escortParameter.getToId(), true);
                showLoading("更新数据中...");
            } else if (resultCode == 11) {
                if (data != null) {
                    EscortParameter.StoreBottle storeBottle = (EscortParameter.StoreBottle) data.getSerializableExtra("storeBottle");
                    // For a real store, the matching entry by shop code is replaced and shopBotCnt
                    // is adjusted by the difference. For example, shopBotCnt 10 with an old store
                    // of 4 and a returned count of 6 gives 6 + 6 = 12. A code not found in the
                    // list is dropped.
                    if (!"0".equalsIgnoreCase(storeBottle.getShopCode())) {
                        for (int i = 0; i < storeBottles.size(); i++) {
                            if (storeBottle.getShopCode().equals(storeBottles.get(i).getShopCode())) {
                                int othersCount = escortParameter.getShopBotCnt() - storeBottles.get(i).getStoreBottleCount();
                                int returnedCount = storeBottle.getStoreBottleCount();
                                escortParameter.setShopBotCnt(othersCount + returnedCount);
                                storeBottles.set(i, storeBottle);
                                storeBottleAdapter.setData(storeBottles);
                                break;
                            }
                        }
                    } else {
                        // Code "0" is the customer entry: it becomes userStoreBottle and its bots
                        // fill the business list and cusBotCnt.
                        mBusinessCount.setText(String.valueOf("(" + storeBottle.getStoreBottleCount() + ")"));
                        escortParameter.setUserStoreBottle(storeBottle);
                        fillBusinessBottles(null, storeBottle);
                    }
                }
                // Runs even when data is null. The labels are then refreshed, and the total is
                // recomputed from both counts, overwriting any value typed into the field.
                submit(false);
                mStoreBottleCount.setText(String.valueOf("(" + escortParameter.getShopBotCnt() + ")"));
                mBottleTotal.setText(String.valueOf(escortParameter.getShopBotCnt() + escortParameter.getCusBotCnt()));
            }
        } else if (requestCode == 12) {
            if (resultCode == 12) {
                presenter.loadShopAndBusiness(escortParameter.getToId(), true);
                showLoading("更新数据中...");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy");
    }

    @OnClick({R.id.left_break_tv, R.id.submit, R.id.scan_business_bottle, R.id.scan_agent_bottle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.scan_business_bottle:
                if (TextUtils.isEmpty(escortParameter.getSignPicture())) {
                    openBottleScan("2");
                } else {
                    showToast("已发车无法在接收气瓶");
                }
                break;
            case R.id.scan_agent_bottle:
                if (TextUtils.isEmpty(escortParameter.getSignPicture())) {
                    openBottleScan("6");
                } else {
                    showToast("已发车无法在接收气瓶");
                }
                break;
            case R.id.submit:
                submit(true);
                showLoading("提交中...");
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        escortParameter = (EscortParameter) intent.getSerializableExtra("EscortParameter");
        List<EscortParameter.StoreBottle> passedStoreBottles = escortParameter.getStoreBottles();
        if (passedStoreBottles != null && passedStoreBottles.size() > 0) {
            storeBottles = passedStoreBottles;
        }
        mStoreBottleRv.setLayoutManager(new LinearLayoutManager(this));
        storeBottleAdapter = new StoreBottleDetailsAdapter(this);
        storeBottleAdapter.setData(storeBottles);
        mStoreBottleRv.setAdapter(storeBottleAdapter);
        mStoreBottleRv.setNestedScrollingEnabled(false);

        mBusinessRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        businessAdapter = new BusinessBottleAdapter(this);
        businessAdapter.setData(businessBottles);
        mBusinessRv.setAdapter(businessAdapter);
        mBusinessRv.setNestedScrollingEnabled(false);

        mAgentRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        agentAdapter = new BusinessBottleAdapter(this);
        agentAdapter.setData(agentBottles);
        mAgentRv.setAdapter(agentAdapter);
        mAgentRv.setNestedScrollingEnabled(false);

        presenter.loadShopAndBusiness(escortParameter.getToId(), false);
        showLoading("");

        // The business button shows a scan icon when scanning is enabled and an edit icon
        // otherwise, matching the two paths in openBottleScan.
        if (OrgSession.isTranCustBotScan()) {
            mScanBusinessBottle.setImageResource(R.mipmap.scan_orange);
        } else {
            mScanBusinessBottle.setImageResource(R.mipmap.ic_blue_edit);
        }
        // The total is editable only when the org allows it and signPicture is empty; the later
        // check overrides the org setting.
        mBottleTotal.setFocusable(OrgSession.isEditEscortTotal());
        mBottleTotal.setFocusableInTouchMode(OrgSession.isEditEscortTotal());
        if (!TextUtils.isEmpty(escortParameter.getSignPicture())) {
            mBottleTotal.setFocusable(false);
            mBottleTotal.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void initData() {
        storeBottleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //添加气瓶
                    case R.id.store_bottle_info:
                        Logger.t("kzl").d("添加气瓶");
                        EscortParameter.StoreBottle storeBottle = storeBottles.get(position);
                        openServicesSites(storeBottle);
                        break;
                    //选择门店
                    case R.id.add_store_ll:
                        if (TextUtils.isEmpty(escortParameter.getSignPicture())) {
                            Logger.t("kzl").d("选择门店");
                            chooseStore();
                        } else {
                            showToast("已发车无法修改数据");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        businessAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bottle_count:
                        List<EscortParameter.Bottle> data = businessAdapter.getData();
                        EscortParameter.Bottle bottle = data.get(position);
                        openBusinessBottleRecord(bottle, "2");
                        break;
                    default:
                        break;
                }
            }
        });
        agentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                List<EscortParameter.Bottle> data = agentAdapter.getData();
                EscortParameter.Bottle bottle = data.get(position);
                openBusinessBottleRecord(bottle, "6");
            }
        });
    }

    @Override
    public void initComponents() {
        // Binds the annotated views before the title is set, since mTitleTv is null until then.
        ButterKnife.bind(this);
        mTitleTv.setText("气瓶添加");
    }
}
