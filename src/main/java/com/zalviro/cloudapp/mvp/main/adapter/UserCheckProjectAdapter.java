/*
 * Lists the items of a check table, one row per item, each showing a numbered title, a
 * rectification status label and whether an image was recorded. The adapter binds each row from
 * data at its position. It forwards row taps, with that position and item, to the shared item
 * click listener when one is set. All display choices are made in the holder's bindData.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class UserCheckProjectAdapter extends BaseRecyclerAdapter<CheckTableBean.DataBean.TableItemsBean> {

    public UserCheckProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UserCheckProjectHolder) {
            ((UserCheckProjectHolder) holder).bindData(position, data.get(position));
            // The handler captures the position given at bind time and reads data at that index
            // when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_check_project, parent, false);
        return new UserCheckProjectHolder(view, context, this);
    }

    public static class UserCheckProjectHolder extends BaseViewHolder<CheckTableBean.DataBean.TableItemsBean> {


        @BindView(R.id.check_item_title)
        public TextView mCheckItemTitle;
        @BindView(R.id.itemCheckState)
        public TextView mItemCheckState;
        @BindView(R.id.is_exist_iv)
        public ImageView mIsExistIv;
        @BindView(R.id.toMore)
        public ImageView mToMore;


        public UserCheckProjectHolder(View rootView, Context context, BaseRecyclerAdapter adapter) {
            super(rootView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);

        }

        @Override
        public void bindData(int position, CheckTableBean.DataBean.TableItemsBean bean) {
            // Numbers rows from 1, so the row at position 4 shows "(5) " followed by the check
            // sort.
            mCheckItemTitle.setText(String.valueOf("(" + (position + 1) + ") " + bean.getCheckSort()));
            try {


                String type = bean.getRectifyStatus();   //0正常 无需整改 1 待整改 2  已整改 3 用户拒检
                // A null status skips the switch and a value outside "0" to "3" matches no case,
                // so in either case no label is set here.
                if (type != null) {
                    switch (type) {
                        // Statuses "0" and "2" use the blue text and background pair, while "1"
                        // and "3" use the orange pair.
                        case "0":

                            mItemCheckState.setText("无需整改");
                            mItemCheckState.setTextColor(ContextCompat.getColor(context, R.color.BLUE_2E9FFF));
                            mItemCheckState.setBackgroundColor(ContextCompat.getColor(context, R.color.BLUE_212E9FFF));

                            break;
                        case "1":

                            mItemCheckState.setText("待整改");
                            mItemCheckState.setTextColor(ContextCompat.getColor(context, R.color.orange_FF4000));
                            mItemCheckState.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_21FF4000));


                            break;
                        case "2":

                            mItemCheckState.setText("已整改");
                            mItemCheckState.setTextColor(ContextCompat.getColor(context, R.color.BLUE_2E9FFF));
                            mItemCheckState.setBackgroundColor(ContextCompat.getColor(context, R.color.BLUE_212E9FFF));

                            break;
                        case "3":

                            mItemCheckState.setText("用户拒检");
                            mItemCheckState.setTextColor(ContextCompat.getColor(context, R.color.orange_FF4000));
                            mItemCheckState.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_21FF4000));


                            break;
                    }
                }


                // Runs after the switch, so a missing or empty image path replaces any status
                // label with the not-checked text in orange. For example, status "2" with an empty
                // path shows the not-checked label, not the rectified one.
                if (bean.getImgPath() == null || bean.getImgPath().isEmpty()) {
                    mIsExistIv.setImageResource(R.mipmap.ic_gray_img);


                    mItemCheckState.setText("未检查");
                    mItemCheckState.setTextColor(ContextCompat.getColor(context, R.color.orange_FF4000));
                    mItemCheckState.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_21FF4000));

                } else {
                    // A recorded image gets the blue icon and keeps the label set by the switch.
                    mIsExistIv.setImageResource(R.mipmap.ic_blue_img);

                }


            } catch (Exception e) {
            }

        }
    }


}
