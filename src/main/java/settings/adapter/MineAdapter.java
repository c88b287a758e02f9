/*
 * Builds the profile screen as one RecyclerView over a mixed, raw-typed list: the first element is
 * a UserBean shown as a header, the last two are EntryBean footers, and everything between is an
 * EntryBean menu row. getItemViewType decides this purely by position, onCreateViewHolder turns
 * the codes 10, 11 and 13 into head, item and foot holders, and onBindViewHolder casts each
 * element to the class its holder expects. The header reads what it displays from UserSession,
 * OrgSession and PrefsHelper rather than from the bound bean. Clicks on menu rows and on footers
 * both reach the base adapter's item click listener.
 */
package settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.base.OrgSession;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.util2.UpdateChecker;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class MineAdapter extends BaseRecyclerAdapter {


    public MineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 elements, position 0 is 10, positions 4 and 5 (at least 6 - 2) are 13, and
        // positions 1 to 3 are 11. Position 0 is tested first, so with 1 or 2 elements the first
        // one is still the header.
        if (position == 0) {
            return 10;
        } else if (position >= data.size() - 2) {
            return 13;
        } else {
            return 11;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on the list layout that getItemViewType assumes; an element of the wrong
        // class at a position throws ClassCastException.
        if (holder instanceof MineHeadViewHolder) {
            ((MineHeadViewHolder) holder).bindData(holder.getAdapterPosition(), (UserBean) data.get(holder.getAdapterPosition()));
        } else if (holder instanceof MineItemViewHolder) {
            ((MineItemViewHolder) holder).bindData(holder.getAdapterPosition(), (EntryBean) data.get(holder.getAdapterPosition()));
            // Only menu rows get a row-wide click listener here; footers set their own on
            // footLayout in FootViewHolder.bindData, and the header passes its view ids to
            // addClick.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bindData(holder.getAdapterPosition(), (EntryBean) data.get(holder.getAdapterPosition()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_head, parent, false);
            return new MineHeadViewHolder(view, context, this);
        } else if (viewType == 11) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_item, parent, false);
            return new MineItemViewHolder(view, context, this);
        } else if (viewType == 13) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_foot, parent, false);
            return new FootViewHolder(view, context, this);
        }
        // Never reached for the three codes getItemViewType produces.
        return null;

    }

    /**
     * Header row holder: avatar, nickname, organization, user type, role and switched-organization
     * name, plus a fixed page title.
     */
    public class MineHeadViewHolder extends BaseViewHolder<UserBean> {

        //头像
        public CircleImageView headImage;
        public TextView nickNameView;
        public TextView orgNameView;
        public TextView userTypeView;
        public TextView titleView;
        public TextView roleNameView;
        public TextView orgNameTextView;

        public MineHeadViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, UserBean bean) {

            titleView.setText("个人中心");

            nickNameView.setText(UserSession.getUserNickName());
            orgNameView.setText(OrgSession.getOrgName());
            userTypeView.setText(UserSession.getUserEmpTypeName());

            // The avatar is loaded without disk caching and without animation, center-cropped,
            // with the same image shown as placeholder while loading and on error.
            DrawableTypeRequest requestBuilder = Glide.with(context).load(UserSession.getUserLogo());
            requestBuilder.placeholder(R.mipmap.wd_tx);
            requestBuilder.dontAnimate();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.error(R.mipmap.wd_tx);
            requestBuilder.centerCrop();
            requestBuilder.into(headImage);
            orgNameTextView.setText(OrgSession.getSwitchOrgName());
            // The role name comes from preferences under the key currentRoleName, not from
            // UserSession.
            roleNameView.setText(String.valueOf(PrefsHelper.getInstance().getString("currentRoleName")));
            // The identity-switch and back view ids are passed to the base holder's addClick on
            // every bind.
            addClick(R.id.my_user_user_type_switch_tv);
            addClick(R.id.left_break_tv);
        }

        @Override
        public void initViews(View itemView) {
            TextView backView = (TextView) itemView.findViewById(R.id.left_break_tv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            headImage = (CircleImageView) itemView.findViewById(R.id.head_img);//头像
            nickNameView = (TextView) itemView.findViewById(R.id.user_nick_name);
            RelativeLayout ll = (RelativeLayout) itemView.findViewById(R.id.rl);
            ImageView ivQy = (ImageView) itemView.findViewById(R.id.qy_icon);
            orgNameView = (TextView) itemView.findViewById(R.id.user_org_name_tv);
            LinearLayout oll = (LinearLayout) itemView.findViewById(R.id.org_ll);
            roleNameView = (TextView) itemView.findViewById(R.id.role_name_tv);
            orgNameTextView = (TextView) itemView.findViewById(R.id.org_name_tv);
            userTypeView = (TextView) itemView.findViewById(R.id.user_type_name);
            //切换身份
            TextView userTypeSwitchView = (TextView) itemView.findViewById(R.id.my_user_user_type_switch_tv);


        }
    }

    /**
     * Menu row holder. Its itemView field holds the child view with id item and hides the base
     * holder's row view of the same name inside this class.
     */
    public class MineItemViewHolder extends BaseViewHolder<EntryBean> {

        public ImageView iconView;
        public TextView labelView;
        public TextView descView;
        public ImageView qrCodeView;
        public View itemView;
        public View dividerView;
        public ImageView redDotView;

        public MineItemViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, EntryBean bean) {
            labelView.setText(bean.getLabel());
            descView.setText(bean.getContent());
            iconView.setImageResource(bean.getDrawableStart());
            qrCodeView.setVisibility(View.GONE);


            // Visibility by code: 2 shows the item view and hides the divider, 4 hides both (the
            // later check overrides this branch), and any other code hides the item view and shows
            // the divider.
            if (bean.getCode() == 2) {
                itemView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
            }

            if (bean.getCode() == 4) {
                itemView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }

            // The red dot appears only on the code-4 row, and only when UpdateChecker reports an
            // update for this context.
            if (bean.getCode() == 4 && UpdateChecker.isUpdateAvailable(this.context)) {
                redDotView.setVisibility(View.VISIBLE);
            } else {
                redDotView.setVisibility(View.GONE);
            }


        }

        @Override
        public void initViews(View itemView) {
            iconView = itemView.findViewById(R.id.setting_left_icon_iv);
            labelView = itemView.findViewById(R.id.name_tv);
            descView = itemView.findViewById(R.id.goto_tv);
            qrCodeView = itemView.findViewById(R.id.qr_code_iv);
            CircleImageView headImage = (CircleImageView) itemView.findViewById(R.id.head_img);//头像
            ImageView more = (ImageView) itemView.findViewById(R.id.more);
            dividerView = itemView.findViewById(R.id.line);
            this.itemView = itemView.findViewById(R.id.item);
            redDotView = itemView.findViewById(R.id.iv_red_dot);
        }
    }


    /**
     * Footer row holder; its title is the entry's content text.
     */
    public class FootViewHolder extends BaseViewHolder<EntryBean> {


        public LinearLayout footLayout;
        public TextView titleView;

        public FootViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(final int position, EntryBean bean) {
            titleView.setText(bean.getContent());
            // Uses the position captured at bind time instead of getAdapterPosition, so a click
            // reports the index from the last bind.
            footLayout.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, data.get(position));
                }
            });
        }

        @Override
        public void initViews(View itemView) {
            // The title view is looked up with an id from the banner library's R class, so
            // item_my_foot must contain a view with that id.
            titleView = (TextView) itemView.findViewById(com.youth.banner.R.id.center);
            footLayout = (LinearLayout) itemView.findViewById(R.id.root_view);
        }
    }
}
