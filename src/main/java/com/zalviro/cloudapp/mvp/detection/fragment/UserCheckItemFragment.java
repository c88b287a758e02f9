/*
 * Shows a list of check items in a RecyclerView and turns the user's answers into data for
 * submission. initView binds the list and creates the CheckDetailsAdapter, whose data list is the
 * shared state. onActivityResult replaces edited rows in that list, while buildSubmitData and
 * summarizeRectifyStatus read it. initView must run before the other methods, since they use the
 * adapter it creates.
 */
package com.zalviro.cloudapp.mvp.detection.fragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;

import app.bottle.adapter2.CheckDetailsAdapter;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserCheckItemFragment extends BaseMvpFragment {


    /**
     * Filled by ButterKnife.bind in initView through the matching ViewBinding class, and nulled
     * again when unbind runs in onDestroyView.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public Unbinder unbinder;
    public CheckDetailsAdapter adapter;

    public UserCheckItemFragment() {
    }

    public static UserCheckItemFragment newInstance() {
        return new UserCheckItemFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rv;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(View view) {
        this.unbinder = ButterKnife.bind(this, view);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new CheckDetailsAdapter(getContext());
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRecyclerView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
    }

    @Override
    public void initData() {
    }

    public CheckDetailsAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Serializes the answered check items; returns "ERROR" plus the check sort of the first
     * item that needs rectification but has no image.
     */
    public String buildSubmitData() {
        // Only items whose result entry is non-null are serialized. The others are skipped and
        // never reach the image check.
        List<CheckTableBean.DataBean.TableItemsBean> items = this.adapter.getData();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            CheckTableBean.DataBean.TableItemsBean tableItemsBean = items.get(i);
            if (tableItemsBean.getResultItemsBean() != null) {
                Set<Integer> selectCheckItemName = tableItemsBean.getSelectCheckItemName();
                Set<Integer> selectDealSuggest = tableItemsBean.getSelectDealSuggest();
                Map hashMap = new HashMap();
                hashMap.put("tableItemsId", tableItemsBean.getTableItemId());
                hashMap.put("danger", String.valueOf(tableItemsBean.getDanger()));
                hashMap.put("dealDay", String.valueOf(tableItemsBean.getDealDay()));
                hashMap.put("orderNo", String.valueOf(tableItemsBean.getOrderNo()));
                hashMap.put("resultItemId", tableItemsBean.getResultItemsBean().getResultItemId());
                hashMap.put("resultId", tableItemsBean.getResultItemsBean().getResultId());
                hashMap.put("rectifyStatus", tableItemsBean.getRectifyStatus());
                if (selectCheckItemName != null && selectCheckItemName.size() > 0) {
                    // The check item names form one pipe-separated string, and the selected set
                    // holds indices into it. For names "A|B|C" and a selection of {0, 2}, the
                    // result is "A|C", in the set's iteration order. The pipe is escaped because
                    // split takes a regex.
                    List checkItemNames = Arrays.asList(tableItemsBean.getCheckItemName().split("\\|"));
                    StringBuilder sb = new StringBuilder();
                    for (Integer num : selectCheckItemName) {
                        sb.append((String) checkItemNames.get(num));
                        sb.append("|");
                    }
                    // Removes the separator appended after the last name; the size check above
                    // guarantees that at least one name was appended.
                    sb.delete(sb.lastIndexOf("|"), sb.length());
                    hashMap.put("itemResult", sb.toString());
                }
                if (selectDealSuggest != null && selectDealSuggest.size() > 0) {
                    List dealSuggests = Arrays.asList(tableItemsBean.getDealSuggest().split("\\|"));
                    StringBuilder sb2 = new StringBuilder();
                    for (Integer num2 : selectDealSuggest) {
                        sb2.append((String) dealSuggests.get(num2));
                        sb2.append("|");
                    }
                    sb2.delete(sb2.lastIndexOf("|"), sb2.length());
                    hashMap.put("dealSuggest", sb2.toString());
                }
                // An item needs an image when its rectify status is present and not "0" and at
                // least one name or suggestion was selected. The first such item with an empty
                // image path stops serialization, and its check sort follows the ERROR prefix, so
                // callers must test for that prefix before treating the result as JSON.
                if (tableItemsBean.getRectifyStatus() != null && !"0".equals(tableItemsBean.getRectifyStatus()) && (hashMap.get("itemResult") != null || hashMap.get("dealSuggest") != null) && tableItemsBean.getImgPath().isEmpty()) {
                    return "ERROR" + tableItemsBean.getCheckSort();
                }
                arrayList.add(hashMap);
            }
        }
        // With no answered items this yields "[]".
        return new Gson().toJson(arrayList);
    }

    /**
     * Returns the first "1" or "3" status in list order; otherwise "2" if any item had "2", else
     * "0". For statuses "2", "0", "3" the result is "3"; for "2", "0" it is "2"; for an empty list
     * it is "0".
     */
    public String summarizeRectifyStatus() {
        List<CheckTableBean.DataBean.TableItemsBean> items = this.adapter.getData();
        boolean hasStatusTwo = false;
        for (int i = 0; i < items.size(); i++) {
            CheckTableBean.DataBean.TableItemsBean tableItemsBean = items.get(i);
            if ("1".equals(tableItemsBean.getRectifyStatus()) || "3".equalsIgnoreCase(tableItemsBean.getRectifyStatus())) {
                return tableItemsBean.getRectifyStatus();
            }
            if ("2".equals(tableItemsBean.getRectifyStatus())) {
                hasStatusTwo = true;
            }
        }
        return hasStatusTwo ? "2" : "0";
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 11 with a non-null intent is handled; any other result leaves the list
        // unchanged.
        if (intent != null && resultCode == 11) {
            // the request code is the position of the edited item
            CheckTableBean.DataBean.TableItemsBean tableItemsBean = (CheckTableBean.DataBean.TableItemsBean) intent.getSerializableExtra("CheckResultBean");
            // The returned bean replaces the old one in the adapter's list, so requestCode must be
            // a valid position or set throws. Notifying only that row redraws it without rebinding
            // the rest.
            this.adapter.getData().set(requestCode, tableItemsBean);
            this.adapter.notifyItemChanged(requestCode);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in initView, because the view is destroyed here while
        // the fragment instance may live on.
        this.unbinder.unbind();
    }

}
