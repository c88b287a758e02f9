/*
 * Lists check items as text rows and tracks which row positions are checked in a set of integers,
 * drawing a pressed icon beside checked rows and a normal one beside the rest. A separate
 * selectedPosition, set from outside, can be tested against or removed from that set.
 * toggleChecked, clearChecked and removeSelectedPosition each redraw the whole list; the two
 * setters do not.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * The raw base type holds untyped items; onBindViewHolder casts each to String, so only strings
 * may be stored.
 */
public class CheckItemDetailsAdapter extends BaseRecyclerAdapter {

    public Set<Integer> checkedPositions = new HashSet<>();
    /**
     * -1 means no selection; unless -1 was put in the set, isSelectedPositionChecked then returns
     * false.
     */
    public int selectedPosition = -1;

    public CheckItemDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * Example: with {1, 3}, toggling 3 leaves {1} and toggling 2 then gives {1, 2}.
     */
    public void toggleChecked(int position) {
        if (getCheckedPositions().contains(position)) {
            // On a Set this removes the boxed value position, not an index.
            getCheckedPositions().remove(position);
        }
        else
            getCheckedPositions().add(position);
        notifyDataSetChanged();
    }

    public void clearChecked() {
        getCheckedPositions().clear();
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Set<Integer> getCheckedPositions() {
        // Recreated lazily because setCheckedPositions may store null.
        if (checkedPositions == null) {
            checkedPositions = new HashSet<>();
        }
        return checkedPositions;
    }

    public boolean isSelectedPositionChecked() {
        if (getCheckedPositions().contains(selectedPosition)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindData(position, (String) data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context for inflating and for the holder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_item_details, parent, false);
        return new ViewHolder(itemView, parent.getContext(), this);
    }

    public void removeSelectedPosition() {
        // Removes the value selectedPosition from the set; the selection itself is kept, and the
        // set is unchanged if that position was not checked.
        getCheckedPositions().remove(selectedPosition);
        notifyDataSetChanged();
    }

    /**
     * Does not redraw the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setCheckedPositions(Set<Integer> checkedPositions) {
        // Keeps the caller's set itself, so later toggles change it too, and no redraw follows.
        this.checkedPositions = checkedPositions;
    }


    public class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.check_item)
        public TextView mCheckItem;

        public ViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, String data) {
            mCheckItem.setText(data);

            Drawable noQualifiedDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.qualified_normal);
            Drawable qualifiedDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.qualified_press);

            // Checked rows get qualified_press as left icon, others qualified_normal, each sized
            // to its intrinsic bounds.
            if (getCheckedPositions().contains(position)) {
                mCheckItem.setCompoundDrawablesWithIntrinsicBounds(qualifiedDrawable, null, null, null);
            } else {
                mCheckItem.setCompoundDrawablesWithIntrinsicBounds(noQualifiedDrawable, null, null, null);
            }

            addClick(R.id.check_item);

        }
    }
}
