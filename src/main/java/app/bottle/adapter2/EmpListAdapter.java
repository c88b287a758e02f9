/*
 * Shows employees in a RecyclerView. When the list is empty and the placeholder flag is set, a
 * single placeholder row is shown instead. Each row loads an avatar with Glide from a URL built
 * from the user code, then shows name, employee code, phone, bind state, a role label, and either
 * the audit state or a self-operated label. Two adapter fields are read each time a row binds: a
 * non-empty searchKey hides the agree button and turns off the phone and details taps, and a false
 * showActions hides the agree button. A change to either field only shows on rows bound after it.
 * Whole-row taps go to itemClickListener with the row's current position and item.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.zalviro.cloudapp.mvp.my.activity.EmpInfoDetailsActivity;

import app.base.AppConstants;
import app.orders.adapter.EmptyViewHolder;
import app.orders.adapter.OrderViewHolderFactory;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.PhoneUtil;

/**
 * 员工列表
 */
public class EmpListAdapter extends BaseRecyclerAdapter {
    /**
     * Non-empty while a search is shown. bindData then hides the agree button and clears the
     * phone and details click handlers.
     */
    public String searchKey;
    /**
     * Read at the end of every bindData. When false, the agree button is hidden whatever the
     * search state is.
     */
    public boolean showActions = false;//显示审核按钮
    /**
     * Only used when data is empty. True makes getItemCount report one placeholder row.
     */
    public boolean showEmptyPlaceholder = false;

    /**
     * onCreateViewHolder compares only against this value, so any other type, itemViewType
     * included, inflates an employee row.
     */
    public int emptyViewType = 11;
    public int itemViewType = 12;


    public EmpListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With no data the count comes only from the flag: 0 rows with the flag on gives 1, and
        // with it off gives 0. Any non-empty list uses the base count.
        if (data.size() == 0) {
            if (showEmptyPlaceholder)
                return 1;
            else
                return 0;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on whether data is empty, not on position, so the lone placeholder at
        // position 0 gets emptyViewType.
        if (data == null || data.size() == 0)
            return emptyViewType;
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmpViewHolder) {
            ((EmpViewHolder) holder).bindData(holder.getAdapterPosition(), (EmpListBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again when tapped, so a row that has moved since
                    // binding reports its current index. NO_POSITION skips taps on a row that is
                    // being removed.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }

        // The placeholder text is set here, and only when the factory returned an EmptyViewHolder.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getTvMessage().setText("暂无");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == emptyViewType) {
            return OrderViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);
        }
        // Inflating with the parent but without attaching gives the row RecyclerView layout params
        // and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_emp_info_list, parent, false);
        return new EmpViewHolder(view, context, this);
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean getShowActions() {
        return showActions;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setShowEmptyPlaceholder(boolean showEmptyPlaceholder) {
        this.showEmptyPlaceholder = showEmptyPlaceholder;
    }


    /**
     * Inner, not static, so bindData can read the adapter's searchKey and showActions through
     * getSearchKey and getShowActions.
     */
    public class EmpViewHolder extends BaseViewHolder<EmpListBean.DataBean.RowsBean> {

        public ImageView avatarImage;
        public TextView nameText;
        public TextView labelText;
        public TextView phoneText;
        public TextView empCodeText;
        public TextView bindStatusText;
        public TextView userNameText;
        public TextView orgNameText;
        public ImageView detailsIcon;
        public TextView empTypeText;
        public TextView agreeButton;
        public LinearLayout actionLayout;
        public LinearLayout bindLayout;

        public EmpViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View contentView) {
            avatarImage = contentView.findViewById(R.id.bg_name_tv);
            nameText = contentView.findViewById(R.id.name_tv);
            labelText = contentView.findViewById(R.id.customer_label_iv);
            phoneText = contentView.findViewById(R.id.customer_phone_tv);
            empCodeText = contentView.findViewById(R.id.emp_no_tv);
            bindStatusText = contentView.findViewById(R.id.is_bind);
            userNameText = contentView.findViewById(R.id.user_name_tv);
            orgNameText = contentView.findViewById(R.id.user_org_name_tv);
            detailsIcon = contentView.findViewById(R.id.to_details_iv);
            actionLayout = contentView.findViewById(R.id.btn_ll);
            LinearLayout userLayout = contentView.findViewById(R.id.user_ll);
            bindLayout = contentView.findViewById(R.id.is_bind_Ll);
            TextView refuseButton = contentView.findViewById(R.id.refuse_tv);
            agreeButton = contentView.findViewById(R.id.agree_tv);
            empTypeText = contentView.findViewById(R.id.emp_type);

            // Refuse and agree taps are registered through the base holder's addClick, apart from
            // the whole-row listener set in onBindViewHolder.
            addClick(R.id.refuse_tv);
            addClick(R.id.agree_tv);

        }

        @Override
        public void bindData(final int position, final EmpListBean.DataBean.RowsBean row) {
            String empName = row.getEmpname();

            // The row's user code goes into a query parameter on the host string returned by
            // AppConstants.fixedHost.
            String logoURL = AppConstants.fixedHost("http://www.logo-server.example") + "/cloudplatform/PublicModule/showUserLogo?userCode=" + row.getUsercode();
            DrawableTypeRequest requestBuilder = Glide.with(context).load(logoURL);
            requestBuilder.placeholder(R.mipmap.icon_customer_head);
            // Disk caching is off, so a rebind loads the avatar again unless Glide's memory cache
            // still holds it. Placeholder and error share the default head icon, so a failed load
            // looks the same as a pending one.
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            // The fade from placeholder to loaded image lasts 1000 ms.
            requestBuilder.crossFade(1000);
            requestBuilder.error(R.mipmap.icon_customer_head);
            requestBuilder.centerCrop();
            requestBuilder.into(avatarImage);

            nameText.setText(empName);
            empCodeText.setText(row.getEmpcode());
            // INVISIBLE rather than GONE keeps the phone's space, so rows without a phone keep the
            // same layout.
            if (TextUtils.isEmpty(row.getEmpphone())) {
                phoneText.setVisibility(View.INVISIBLE);
            } else {
                phoneText.setVisibility(View.VISIBLE);
            }
            // Null shows as an empty string. The tap handler reads its number from this text.
            phoneText.setText(row.getEmpphone() == null ? "" : row.getEmpphone());
            // Only a null username counts as unbound, so an empty username is still shown as
            // bound.
            if (row.getUsername() == null) {
                userNameText.setText("");
                orgNameText.setText("");
                bindStatusText.setText("未绑定");
                bindStatusText.setTextColor(ContextCompat.getColor(context, R.color.orange_F45C0A));
                bindStatusText.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_FAD0BA));
            } else {
                userNameText.setText(row.getUsername());
                orgNameText.setText(row.getEntorgname());
                bindStatusText.setText("已绑定");
                bindStatusText.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
                bindStatusText.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_C4E4FC));
            }

            String empTypeCode = row.getEmptypecode();
            showEmpType(empTypeCode);

            // In this branch empTypeText holds the audit state, and the role goes to labelText. A
            // non-empty status other than "0", "1" or "2" matches no case, so empTypeText,
            // bindLayout and actionLayout keep what they held before.
            if (!TextUtils.isEmpty(row.getAuditStatus())) {//不为空显示待审核已审核，已驳回的

                // Switching on a String compares with equals, so only the exact codes "0", "1" and
                // "2" match.
                String status = row.getAuditStatus();
                switch (status) {
                    case "0":
                        empTypeText.setText("待审核");
                        empTypeText.setTextColor(ContextCompat.getColor(context, R.color.pumpkin));

                        bindLayout.setVisibility(View.GONE);

                        // Pending and rejected rows show the action area in place of the bind
                        // area. Only the agree button's text tells pending ("去审核") apart from
                        // rejected ("重新审核").
                        actionLayout.setVisibility(View.VISIBLE);
                        agreeButton.setText("去审核");
                        break;
                    case "1":
                        empTypeText.setText("已审核");
                        empTypeText.setTextColor(ContextCompat.getColor(context, R.color.GREEN_1DA239));

                        bindLayout.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);

                        break;
                    case "2":
                        empTypeText.setText("不通过");
                        empTypeText.setTextColor(ContextCompat.getColor(context, R.color.torch_red));

                        bindLayout.setVisibility(View.GONE);

                        actionLayout.setVisibility(View.VISIBLE);
                        agreeButton.setText("重新审核");
                        break;
                }
            } else {
                // Without an audit status, the bind area is shown and the action area hidden. Only
                // selfEmp 1 counts as self-operated; any other value counts as not.
                bindLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                if (row.getSelfEmp() == 1) {
                    empTypeText.setText("自营");
                    empTypeText.setTextColor(ContextCompat.getColor(context, R.color.GREEN_1DA239));
                } else {
                    empTypeText.setText("非自营");
                    empTypeText.setTextColor(ContextCompat.getColor(context, R.color.gray_99));
                }
            }

            // During a search the agree button is hidden, and the phone and details clicks are
            // cleared.
            if (!TextUtils.isEmpty(getSearchKey())) {
                agreeButton.setVisibility(View.GONE);
                phoneText.setOnClickListener(null);
                detailsIcon.setOnClickListener(null);
            } else {
                // Both branches set or clear the listeners on every bind, so a recycled holder
                // never keeps a tap handler from the row it showed before.
                agreeButton.setVisibility(View.VISIBLE);
                phoneText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is taken from the view's text at tap time and trimmed. An
                        // empty phone passes an empty string.
                        String phone = phoneText.getText().toString().trim();
                        PhoneUtil.callPhone(v.getContext(), phone);
                    }
                });

                detailsIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EmpInfoDetailsActivity.class);
                        // row is captured when bound. Rebinding replaces this listener, so the
                        // details screen always gets the empId of the row currently shown.
                        intent.putExtra("empId", row.getEmpid());
                        context.startActivity(intent);
                    }
                });
            }

            // Checked last so that hiding wins over the VISIBLE set in the non-search branch. The
            // agree button shows only when searchKey is empty and showActions is true.
            if (!getShowActions()) {
                agreeButton.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the role label from the type code. An unknown or null code clears the label.
         */
        public final void showEmpType(String empTypeCode) {

            // A null code is turned into an empty string before the switch, because switching on a
            // null String throws NullPointerException. The empty string then falls to default.
            switch (empTypeCode == null ? "" : empTypeCode) {
                case "3":
                    labelText.setText("送气工");
                    break;
                case "4":
                    labelText.setText("充装工");
                    break;
                case "5":
                    labelText.setText("检测工");
                    break;
                case "6":
                    labelText.setText("供应站员工");
                    break;
                case "7":
                    labelText.setText("司机");
                    break;
                case "8":
                    labelText.setText("押运员");
                    break;
                case "A":
                    labelText.setText("站点安全负责人");
                    break;
                case "B":
                    labelText.setText("储配站员工");
                    break;
                case "N":
                    labelText.setText("安全部门负责人");
                    break;
                case "Q":
                    labelText.setText("企业负责人");
                    break;
                default:
                    labelText.setText("");
                    break;
            }

        }

    }
}
