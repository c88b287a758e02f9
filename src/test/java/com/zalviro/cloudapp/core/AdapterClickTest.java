package com.zalviro.cloudapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

/** A row click reaches OnItemClickListener with the row's element; an addClick view reaches OnItemChildClickListener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterClickTest {

    static final int BUTTON = 0x7f0f0001;

    static class RowAdapter extends BaseRecyclerAdapter<String> {
        RowAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(context);
            TextView button = new TextView(context);
            button.setId(BUTTON);
            button.setText("x");
            row.addView(button);
            return new RowHolder(row, context, this);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((RowHolder) holder).bindData(position, data.get(position));
        }
    }

    static class RowHolder extends BaseViewHolder<String> {
        RowHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void initViews(View view) {
            addClick(BUTTON);
        }
    }

    @Test
    public void itemAndChildClicksReachTheListeners() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        RowAdapter adapter = new RowAdapter(context);
        list.setAdapter(adapter);
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        List<Object> items = new ArrayList<>();
        adapter.setOnItemClickListener((position, item) -> items.add(position + ":" + item));
        List<Object> children = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> {
            assertSame(adapter, a);
            children.add(view.getId() + "@" + position);
        });

        list.getChildAt(1).performClick();
        list.getChildAt(2).findViewById(BUTTON).performClick();

        assertEquals(Arrays.asList("1:b"), items);
        assertEquals(Arrays.asList(BUTTON + "@2"), children);
    }
}
