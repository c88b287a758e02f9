/*
 * A RecyclerView adapter for an employee review screen with four fixed rows: header, base info,
 * other info and submit buttons. Each row's layout resource id is also its view type. When the
 * base-info holder is created, it is cached so getEmpTypeText and getSelectedRoleCodes can read
 * its combo box and role tags. setEmpTypes must be called before that holder is created, because
 * its initViews reads the list. setRoles rebinds row 1 so its role tags are rebuilt from the new
 * list. Rows 0 to 2 cast their element of the inherited data list to EmpDetailsBean.DataBean.
 */
package app.employee.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagAdapter;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import app.base.AppConstants;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 员工审核记录
 */
public class EmpInfoAdapter extends BaseRecyclerAdapter {
    /**
     * Options for the employee-type combo box. They are read once, when the base-info holder is
     * created.
     */
    public List<String> empTypes;
    /**
     * Roles shown as tags in row 1. A tag's position is the index used to look up its role code.
     */
    public List<RoleInInfoBean.DataBean.RowsBean> roles;
    /**
     * The most recently created base-info holder, or null until row 1 has been created.
     */
    public EmpBaseInfoViewHolder baseInfoHolder;

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return R.layout.item_empinfo_detail_header;
            case 1:
                return R.layout.item_empinfo_detail_base_info;
            case 2:
                return R.layout.item_empinfo_detail_other_info;
            case 3:
                return R.layout.item_empinfo_detail_submit;

        }
        return super.getItemViewType(position);
    }

    public EmpInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public List<String> getEmpTypes() {
        return empTypes;
    }

    public List<RoleInInfoBean.DataBean.RowsBean> getRoles() {
        return roles;
    }

    /**
     * Returns the combo box text from the cached holder, or "" if row 1 has not been created yet.
     */
    public String getEmpTypeText() {
        if (baseInfoHolder != null) {
            ComboBox comboBox = baseInfoHolder.itemView.findViewById(R.id.cb_emp_type);
            return comboBox.getText();
        } else {
            return "";
        }
    }

    /**
     * Joins the codes of the selected role tags with commas. For example, selected positions {0,
     * 2} with codes "r1" and "r3" give "r1,r3". With no selection it shows a toast and returns "".
     * It also returns "" when roles is null or empty, or when row 1 does not exist.
     */
    public String getSelectedRoleCodes() {
        StringBuilder codes = new StringBuilder();
        if (baseInfoHolder != null) {
            TagFlowLayout tagFlowLayout = baseInfoHolder.itemView.findViewById(R.id.role);
            Set<Integer> rolePosition = tagFlowLayout.getSelectedList();
            if (rolePosition.size() <= 0) {
                showToast("请选择要绑定的角色");
                return "";
            } else {
                if (roles != null && roles.size() > 0) {
                    // Each selected position must be a valid index into roles. This holds because
                    // the tags are built from the same list in the same order.
                    for (int i : rolePosition) {
                        codes.append(roles.get(i).getCodeX() + ",");
                    }
                    // Removes the trailing comma. This is reached only when at least one code was
                    // appended, so lastIndexOf finds a comma.
                    codes.delete(codes.lastIndexOf(","), codes.length());
                }
                return codes.toString();
            }


        } else {
            return "";
        }
    }

    public void setEmpTypes(List<String> empTypes) {
        this.empTypes = empTypes;

    }

    /**
     * Dispatches on holder type. Each holder receives the data element at its own position. Only
     * the submit row takes an untyped element.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmpHeaderViewHolder)
            ((EmpHeaderViewHolder) holder).bindData(position, (EmpDetailsBean.DataBean) data.get(position));
        if (holder instanceof EmpInfoAdapter.EmpBaseInfoViewHolder) {
            ((EmpBaseInfoViewHolder) holder).bindData(position, (EmpDetailsBean.DataBean) data.get(position));
        }
        if (holder instanceof EmpInfoAdapter.EmpOtherInfoViewHolder) {
            ((EmpOtherInfoViewHolder) holder).bindData(position, (EmpDetailsBean.DataBean) data.get(position));
        }
        if (holder instanceof EmpInfoAdapter.EmpSubmitViewHolder) {
            ((EmpSubmitViewHolder) holder).bindData(position, data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.item_empinfo_detail_header:
                View headerView = inflater.inflate(R.layout.item_empinfo_detail_header, parent, false);
                return new EmpHeaderViewHolder(headerView, parent.getContext(), this);
            case R.layout.item_empinfo_detail_base_info:
                View baseInfoView = inflater.inflate(R.layout.item_empinfo_detail_base_info, parent, false);
                EmpBaseInfoViewHolder empBaseInfoHolder = new EmpBaseInfoViewHolder(baseInfoView, parent.getContext(), this);
                // Caches the holder for the getters above. Each new base-info holder replaces the
                // previous reference.
                baseInfoHolder = empBaseInfoHolder;
                return empBaseInfoHolder;
            case R.layout.item_empinfo_detail_other_info:
                View otherInfoView = inflater.inflate(R.layout.item_empinfo_detail_other_info, parent, false);
                return new EmpOtherInfoViewHolder(otherInfoView, parent.getContext(), this);
            case R.layout.item_empinfo_detail_submit:
                View submitView = inflater.inflate(R.layout.item_empinfo_detail_submit, parent, false);
                return new EmpSubmitViewHolder(submitView, parent.getContext(), this);

        }
        return null;
    }

    /**
     * Rebinds only row 1, the row whose bindData builds the role tags.
     */
    public void setRoles(List<RoleInInfoBean.DataBean.RowsBean> roles) {
        this.roles = roles;
        notifyItemChanged(1);
    }

    public static class EmpHeaderViewHolder extends BaseViewHolder<EmpDetailsBean.DataBean> {


        public ImageView avatarView;
        public TextView userNameView;
        public TextView empNameView;
        public TextView auditStatusView;
        public TextView genderView;
        public TextView phoneView;
        public TextView empCodeView;


        public EmpHeaderViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void initViews(View view) {
            avatarView = view.findViewById(R.id.iv_avatar);
            userNameView = view.findViewById(R.id.tv_user_name);
            empNameView = view.findViewById(R.id.tv_emp_name);
            auditStatusView = view.findViewById(R.id.tv_audit_status);
            genderView = view.findViewById(R.id.tv_sex);
            phoneView = view.findViewById(R.id.tv_phone);
            TextView addressView = view.findViewById(R.id.tv_address);
            empCodeView = view.findViewById(R.id.tv_emp_code);
            TextView userCodeView = view.findViewById(R.id.tv_user_code);
        }

        /**
         * Gender code 2 shows "女"; any other value shows "男".
         */
        @Override
        public void bindData(int position, EmpDetailsBean.DataBean dataBean) {


            genderView.setText(dataBean.getGender() == 2 ? "女" : "男");

            // Loads the avatar from the platform's user-logo endpoint, keyed by usercode. The same
            // icon is used as placeholder and error image. The disk cache is off, so each bind
            // fetches the image again, with a 1000 ms cross-fade.
            DrawableTypeRequest request = Glide.with(context).load(AppConstants.fixedHost("http://www.cloud-platform.example") + "/cloudplatform/PublicModule/showUserLogo?userCode=" + dataBean.getUsercode());
            request.placeholder(R.mipmap.icon_customer_head);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.crossFade(1000);
            request.error(R.mipmap.icon_customer_head);
            request.centerCrop();
            request.into(avatarView);

            userNameView.setText(dataBean.getEmpname());


            // An empty employee code hides the view with GONE, which removes its space. An empty
            // phone below uses INVISIBLE, which keeps the layout spacing.
            if (TextUtils.isEmpty(dataBean.getEmpcode())) {
                empCodeView.setVisibility(View.GONE);
            } else {
                empCodeView.setText("人员编号:" + dataBean.getEmpcode());
            }

            if (TextUtils.isEmpty(dataBean.getEmpphone())) {
                phoneView.setVisibility(View.INVISIBLE);
            } else {
                phoneView.setVisibility(View.VISIBLE);
                phoneView.setText(dataBean.getEmpphone() == null ? "" : dataBean.getEmpphone());
            }
            bindEmpTypeText(dataBean.getEmptypecode());

            // Only audit status "0", "1" and "2" have a label and colour. Any other value leaves
            // the view as it was.
            if (!TextUtils.isEmpty(dataBean.getAuditStatus())) {
                switch (dataBean.getAuditStatus()) {
                    case "0":
                        auditStatusView.setText("待审核");
                        auditStatusView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.pumpkin));
                        break;
                    case "1":
                        auditStatusView.setText("已审核");
                        auditStatusView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GREEN_1DA239));
                        break;
                    case "2":
                        auditStatusView.setText("不通过");
                        auditStatusView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.torch_red));
                        break;
                }
            }
        }

        /**
         * Maps the employee type code to a title, for example "4" gives "充装工". An unknown code
         * leaves the previous text, and a null code throws NullPointerException from the String
         * switch.
         */
        public final void bindEmpTypeText(String emptypecode) {
            switch (emptypecode) {
                case "A":
                    empNameView.setText("站点安全负责人");
                    break;
                case "6":
                    empNameView.setText("供应站员工");
                    break;
                case "7":
                    empNameView.setText("司机");
                    break;
                case "5":
                    empNameView.setText("检测工");
                    break;
                case "4":
                    empNameView.setText("充装工");
                    break;
                case "N":
                    empNameView.setText("安全部门负责人");
                    break;
                case "Q":
                    empNameView.setText("企业负责人");
                    break;
                case "B":
                    empNameView.setText("储配站员工");
                    break;
                case "3":
                    empNameView.setText("送气工");
                    break;


            }
        }


    }

    public static class EmpBaseInfoViewHolder extends BaseViewHolder<EmpDetailsBean.DataBean> {
        public TextView usernameView;
        public TextView birthdayView;
        public ComboBox empTypeView;
        public TagFlowLayout rolesView;

        public EmpBaseInfoViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void initViews(View view) {
            usernameView = view.findViewById(R.id.tv_user_name);
            birthdayView = view.findViewById(R.id.tv_birthday);
            EditText job_titleView = view.findViewById(R.id.et_job_title);
            empTypeView = view.findViewById(R.id.cb_emp_type);
            rolesView = view.findViewById(R.id.role);
            // The combo box options come from the adapter's empTypes as they are when this holder
            // is created. Later setEmpTypes calls do not reach an existing holder.
            List<String> dataList = ((EmpInfoAdapter) adapter).getEmpTypes();
            ArrayAdapter<String> simpleAdapter = new ArrayAdapter<>(context, R.layout.view_textview, dataList);
            empTypeView.setDataSource(simpleAdapter);
            // Disabling the combo box makes the employee type display-only on this screen.
            empTypeView.setEnable(false);
        }

        @Override
        public void bindData(int position, EmpDetailsBean.DataBean dataBean) {
            usernameView.setText(dataBean.getUsername());
            birthdayView.setText(TextUtils.isEmpty(dataBean.getBirthday()) ? "" : dataBean.getBirthday());
            // Shows the type name from the record itself, not a choice made in the combo box.
            empTypeView.setText(dataBean.getEmptypename());

            List<RoleInInfoBean.DataBean.RowsBean> roles = ((EmpInfoAdapter) adapter).getRoles();
            // Tags are built only when roles exist. Until setRoles supplies them, the tag layout
            // keeps whatever adapter it had.
            if (roles != null && roles.size() > 0) {
                final List<String> mRoleList = new ArrayList<>();
                for (int i = 0; i < roles.size(); i++) {
                    mRoleList.add(roles.get(i).getName());
                }
                final LayoutInflater mInflater = LayoutInflater.from(context);
                // Each tag at position i shows roles[i]'s name. getSelectedRoleCodes depends on
                // this one-to-one order.
                TagAdapter mAdapter = new TagAdapter<String>(mRoleList) {

                    @Override
                    public View getView(FlowLayout parent, int position, String roleName) {
                        TextView role = (TextView) mInflater.inflate(R.layout.tv,
                                rolesView, false);
                        role.setText(roleName);
                        return role;
                    }
                };
                rolesView.setAdapter(mAdapter);
            }

        }
    }

    /**
     * The other-info row only looks up its views, and its bindData sets nothing, so the row shows
     * the layout's own content.
     */
    public static class EmpOtherInfoViewHolder extends BaseViewHolder<EmpDetailsBean.DataBean> {

        public EmpOtherInfoViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void initViews(View view) {
            TextView tv_induction_training_timeView = view.findViewById(R.id.tv_induction_training_time);

            TextView tv_role_nameView = view.findViewById(R.id.tv_role_name);


            TextView tv_id_codeView = view.findViewById(R.id.tv_id_code);

            TextView tv_create_dateView = view.findViewById(R.id.tv_create_date);
            TextView tv_create_enterpriseView = view.findViewById(R.id.tv_create_enterprise);
            TextView tv_end_dateView = view.findViewById(R.id.tv_end_date);


            ImageView img = view.findViewById(R.id.img);


        }

        @Override
        public void bindData(int position, EmpDetailsBean.DataBean dataBean) {
        }
    }

    /**
     * The submit row registers the refuse and agree buttons through addClick and binds no data.
     */
    public static class EmpSubmitViewHolder extends BaseViewHolder {
        public EmpSubmitViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void initViews(View view) {
            addClick(R.id.btn_refuse);
            addClick(R.id.btn_agree);

        }

        @Override
        public void bindData(int position, Object dataBean) {
        }

    }

}
