/*
 * Builds a three-row RecyclerView in a Robolectric activity with a small String adapter, taps one
 * whole row and one button inside another row, and checks that each tap reaches only its own
 * listener with the right position. RowAdapter gives every row a TextView carrying the BUTTON id,
 * and RowHolder registers that id through addClick. That registration is what sends a tap on the
 * button to the child listener rather than the item listener.
 */
package com.zalviro.cloudapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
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
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zalviro.cloudapp.testing.Screen;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

/** A row click reaches OnItemClickListener with the row's element; an addClick view reaches OnItemChildClickListener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterClickTest {

    /**
     * A framework id reused as the id of the tappable child. The test finds the view by it, the
     * child listener reports it, and the expected string is built from the same constant.
     */
    static final int BUTTON = android.R.id.button1;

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
            // The holder receives the adapter itself, and the child-click listener is later
            // checked to receive that same adapter as its first argument.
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
            // Registering the id here, while the row's views are set up, is what sends the
            // button's taps to OnItemChildClickListener.
            addClick(BUTTON);
        }
    }

    @Test
    public void itemAndChildClicksReachTheListeners() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(context);
        context.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(context));
        RowAdapter adapter = new RowAdapter(context);
        list.setAdapter(adapter);
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Lays out the list so that the rows exist as views before Screen.row looks them up.
        Screen.draw(context);

        List<Object> items = new ArrayList<>();
        adapter.setOnItemClickListener((position, item) -> items.add(position + ":" + item));
        List<Object> children = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> {
            assertSame(adapter, a);
            children.add(view.getId() + "@" + position);
        });

        // Row 1 holds "b", so the item listener records "1:b". The tap on row 2's button must
        // leave items unchanged and add BUTTON@2 to children.
        Screen.tap(Screen.row(list, 1));
        Screen.tap(Screen.row(list, 2).findViewById(BUTTON));

        assertEquals(Arrays.asList("1:b"), items);
        assertEquals(Arrays.asList(BUTTON + "@2"), children);
    }
}
