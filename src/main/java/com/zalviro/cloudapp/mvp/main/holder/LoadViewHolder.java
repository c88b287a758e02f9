/*
 * Holds the progress bar and text of a loading row, filled by ButterKnife through
 * LoadViewHolder_ViewBinding when the holder is built.
 */
package com.zalviro.cloudapp.mvp.main.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;

public class LoadViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pb)
    public ProgressBar mPb;
    @BindView(R.id.text)
    public TextView mText;

    public LoadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
