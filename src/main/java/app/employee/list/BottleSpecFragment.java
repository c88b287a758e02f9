/*
 * Builds a fixed two-group list of bottle specifications from a string-array resource, with no
 * presenter or network request behind it. initView must run before initData, because initData
 * hands the list to the RecyclerView found there, and initListener only wires the pull gesture.
 */
package app.employee.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleSpecBean;

import app.bottle.adapter2.BottleSpecAdapter2;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottleSpecFragment extends BaseMvpFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.view_refresh_rv;
    }

    @Override
    public void initData() {

        //假数据

        BaseRecyclerAdapter adapter = new BottleSpecAdapter2(getActivity());
        // Holds String headers mixed with BottleSpecBean rows. Each group is a header, an empty
        // bean, then one bean per spec entry with both numbers zero, so 4 spec entries give 2 × (1
        // + 1 + 4) = 12 items.
        List<Object> beans= new ArrayList<>();
        beans.add("非自有");
        String[] spec = getActivity().getResources().getStringArray(R.array.spec);
        beans.add(new BottleSpecBean());

        for (int k = 0 ; k<spec.length;k++){
            beans.add(new BottleSpecBean(spec[k],0,0));
        }

        beans.add("自有");
        beans.add(new BottleSpecBean());

        for (int k = 0 ; k<spec.length;k++){
            beans.add(new BottleSpecBean(spec[k],0,0));
        }

        adapter.setData(beans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.sw_refresh);
        recyclerView = view.findViewById(R.id.rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {

            // The pull has just turned the indicator on, so flipping it stops it at once; nothing
            // is reloaded.
            swipeRefreshLayout.setRefreshing(!swipeRefreshLayout.isRefreshing());
        });

    }

}
