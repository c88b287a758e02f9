/*
 * Drives the home screen list with four row kinds chosen purely by position: index 0 is the
 * banner, index 1 is the user or vehicle-card row depending on UserSession.isEmpTypeCode7Or8(),
 * and every later index is a function cell. Each holder receives data.get(position), so the list
 * must also hold entries for the banner and user slots, not only the menu functions. Replacing the
 * list or changing the order badge rebinds the whole list.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;

import java.util.List;

import app.base.BaseRecyclerAdapter;
import app.base.RxBus;
import app.base.UserSession;
import app.main.home.BannerViewHolder;
import app.main.home.FunctionViewHolder;
import app.main.home.VehicleCardViewHolder;
import app.res.adapter.BaseViewHolder;
import rx.Observable;

/**
 * 首页列表: position 0 the banner, position 1 the user row (the vehicle card for drivers and
 * escorts), then one grid cell per menu function.
 */
public class MainAdapter extends BaseRecyclerAdapter<FunctionBean> {

    public static final int TYPE_BANNER = 0;
    public static final int TYPE_USER = 1;
    public static final int TYPE_VEHICLE = 2;
    public static final int TYPE_FUNCTION = 3;

    /**
     * 扫描车辆卡的结果 (ScanFragment posts "scanVehicleCardNumber"); HomeFragment unregisters it.
     */
    public Observable<String> scanCardNumberCallback = RxBus.getInstance().register("scanVehicleCardNumber", String.class);

    /**
     * 订单角标数量 (0 hides it)
     */
    public int orderCount;

    public MainAdapter(Context context, List<FunctionBean> data) {
        super(context);
        // The caller's list is stored as it is, so later changes to that list show up on the next
        // rebind.
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BANNER;
        }
        if (position == 1) {
            // This is evaluated on every call, not cached in the adapter.
            return UserSession.isEmpTypeCode7Or8() ? TYPE_VEHICLE : TYPE_USER;
        }
        return TYPE_FUNCTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_BANNER) {
            return new BannerViewHolder(inflater.inflate(R.layout.item_main_banner, parent, false), context, this);
        } else if (viewType == TYPE_USER) {
            return new UserHolder(inflater.inflate(R.layout.item_main_user, parent, false), context, this);
        } else if (viewType == TYPE_VEHICLE) {
            return new VehicleCardViewHolder(inflater.inflate(R.layout.item_main_vehicle, parent, false), context, this);
        }
        // Any other type, including TYPE_FUNCTION, falls through to the function cell.
        return new FunctionViewHolder(inflater.inflate(R.layout.item_main_function, parent, false), context, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindData(position, data.get(position));
        if (getItemViewType(position) != TYPE_FUNCTION) {
            // 只有功能格子打开菜单
            holder.itemView.setOnClickListener(null);
            // A listener set earlier would have made the view clickable, and clearing the listener
            // does not undo that, so banner and user rows are made unclickable explicitly.
            holder.itemView.setClickable(false);
        }
    }

    public void refreshItem(List<FunctionBean> list) {
        this.data = list;
        // Full rebind; no item-level change notifications are sent.
        notifyDataSetChanged();
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
        // The whole list is rebound, because the badge count is not tied to any single position
        // here.
        notifyDataSetChanged();
    }

    /**
     * 用户行: name, org and role counts; the button signs out with one org and one role, else
     * switches org (HomeFragment handles the child click).
     */
    public static class UserHolder extends BaseViewHolder<FunctionBean> {
        public TextView nameText, orgText, loginOrLogoutText;

        public UserHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            nameText = view.findViewById(R.id.main_user_name_tv);
            orgText = view.findViewById(R.id.main_user_org_tv);
            loginOrLogoutText = view.findViewById(R.id.main_login_or_logout_tv);
            addClick(R.id.main_login_or_logout_tv);
        }

        @Override
        public void bindData(int position, FunctionBean item) {
            // The user row reuses FunctionBean fields: the function name holds the displayed name,
            // and icon and code are the two numbers formatted into main_user_orgs.
            nameText.setText(item.getFunctionName());
            orgText.setText(context.getString(R.string.main_user_orgs, item.getFunctionIcon(), item.getFunctionCode()));
            // The button reads switch_org_quit only when both numbers are exactly 1; any other
            // combination, including 0, shows main_switch_org.
            loginOrLogoutText.setText(item.getFunctionCode() == 1 && item.getFunctionIcon() == 1
                    ? R.string.switch_org_quit : R.string.main_switch_org);
        }
    }
}
