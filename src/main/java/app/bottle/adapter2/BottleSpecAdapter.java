/*
 * Lists product price specs, each row with two counters: a bottle count and a second count that is
 * kept no larger than the first. The adapter holds running totals shared by every row. Each holder
 * copies its record's counts into fields on bind, and its button listeners change those fields,
 * write them back to the record, and adjust totalCount, totalDeposit and totalPrice through the
 * adapter's getters and setters. After each change to totalDeposit the new value is posted on
 * RxBus under update_product_price.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.ProductPriceBean;

import app.base.RxBus;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class BottleSpecAdapter extends BaseRecyclerAdapter<ProductPriceBean.DataBean.ProdductPriceVOsBean> {
    /**
     * Shared by all rows: click handlers read a total, adjust it by the clicked record's price or
     * deposit and write it back, so the sums include records scrolled out of view.
     */
    public double totalDeposit = 0;
    public int totalCount = 0;
    public double totalPrice = 0;


    public BottleSpecAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // There is no placeholder row here; a null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottleSpecViewHolder) {
            BottleSpecViewHolder specViewHolder = (BottleSpecViewHolder) holder;
            specViewHolder.bindData(position, data.get(position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottle_spec_number, parent, false);
        return new BottleSpecViewHolder(view, context, this);
    }

    public void setTotalDeposit(double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    /**
     * number and numberNot mirror the bound record's counts; each click updates both the field and
     * the record, so a later rebind shows the same values.
     */
    public class BottleSpecViewHolder extends BaseViewHolder<ProductPriceBean.DataBean.ProdductPriceVOsBean> {
        public TextView specText;
        public ImageView reduceButton;
        public TextView numberText;
        public ImageView addButton;
        public ImageView reduceNotButton;
        public TextView numberNotText;
        public ImageView addNotButton;

        public int number = 0;
        public int numberNot = 0;


        public BottleSpecViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, ProductPriceBean.DataBean.ProdductPriceVOsBean value) {
            // For example, attribute names X and price 50 give X/50 followed by the fixed unit
            // suffix.
            specText.setText(value.getAttrvaluenames() + "/" + value.getPrice() + "元");
            // A reused holder takes this item's counts, which the totals already hold.
            number = value.getNumber();
            numberNot = value.getNumberNot();
            numberText.setText(String.valueOf(number));
            numberNotText.setText(String.valueOf(numberNot));

            // Each bind replaces all four listeners, so clicks act on the record bound last,
            // captured as value.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding a bottle raises totalCount by one and totalDeposit by the record's
                    // price; for example, price 50 clicked twice from zero gives totalCount 2 and
                    // totalDeposit 100.
                    number++;
                    numberText.setText(String.valueOf(number));
                    value.setNumber(number);

                    //更新总瓶数
                    int totalCount = ((BottleSpecAdapter) adapter).getTotalCount();
                    ((BottleSpecAdapter) adapter).setTotalCount(++totalCount);

                    //更新总押金
                    double totalDeposit = ((BottleSpecAdapter) adapter).getTotalDeposit();
                    ((BottleSpecAdapter) adapter).setTotalDeposit(totalDeposit + value.getPrice());

                    // Subscribers to the update_product_price tag receive the new deposit total.
                    RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter) adapter).getTotalDeposit());
                }
            });


            reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Totals are lowered only when the count is above zero, so a row already at
                    // zero changes nothing; the else branch just pins the count at zero.
                    if (number > 0) {
                        number--;

                        //更新总瓶数
                        int totalCount = ((BottleSpecAdapter) adapter).getTotalCount();
                        ((BottleSpecAdapter) adapter).setTotalCount(--totalCount);

                        //更新总押金
                        double totalDeposit = ((BottleSpecAdapter) adapter).getTotalDeposit();
                        ((BottleSpecAdapter) adapter).setTotalDeposit(totalDeposit - value.getPrice());
                        RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter) adapter).getTotalDeposit());

                        // Keeps numberNot no larger than number: with both at 2, one reduce leaves
                        // number at 1, so updateNumberNot lowers numberNot to 1 and takes one
                        // deposit back off the totals.
                        if (number < numberNot) {
                            updateNumberNot(value);
                        }
                    } else {
                        number = 0;
                    }

                    // Written after both branches so the view and the record always match the
                    // field.
                    numberText.setText(String.valueOf(number));
                    value.setNumber(number);
                }
            });

            addNotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second count can grow only while it is below the bottle count; with
                    // number 3 it stops at 3, and further clicks do nothing.
                    if (number > 0) {
                        if (numberNot < number) {
                            numberNot++;
                            numberNotText.setText(String.valueOf(numberNot));

                            value.setNumberNot(numberNot);

                            //更新总押金
                            double totalDeposit = ((BottleSpecAdapter) adapter).getTotalDeposit();
                            ((BottleSpecAdapter) adapter).setTotalDeposit(totalDeposit + value.getDeposit());
                            RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter) adapter).getTotalDeposit());

                            //更新总租赁费
                            double totalPrice = ((BottleSpecAdapter) adapter).getTotalPrice();
                            // totalPrice moves by the same deposit as totalDeposit; for example,
                            // deposit 100 from totals 100 and 0 gives totalDeposit 200 and
                            // totalPrice 100.
                            totalPrice += value.getDeposit();
                            ((BottleSpecAdapter) adapter).setTotalPrice(totalPrice);
                        }
                    }
                }
            });

            reduceNotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same decrement path as reduceButton, so both keep the totals in
                    // step.
                    updateNumberNot(value);
                }
            });

        }

        /**
         * 更新租赁瓶数
         */
        public final void updateNumberNot(ProductPriceBean.DataBean.ProdductPriceVOsBean value) {
            // Reverses one addNot click by removing the record's deposit from totalDeposit and
            // totalPrice; at zero nothing is subtracted and the count stays at zero.
            if (numberNot > 0) {
                numberNot--;

                //更新总押金
                double totalDeposit = ((BottleSpecAdapter) adapter).getTotalDeposit();
                ((BottleSpecAdapter) adapter).setTotalDeposit(totalDeposit - value.getDeposit());
                RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter) adapter).getTotalDeposit());

                //更新总租赁费
                double totalPrice = ((BottleSpecAdapter) adapter).getTotalPrice();
                totalPrice -= value.getDeposit();
                ((BottleSpecAdapter) adapter).setTotalPrice(totalPrice);

            } else {
                numberNot = 0;
            }

            // Refreshed in both branches so the view and the record match the field.
            numberNotText.setText(String.valueOf(numberNot));

            value.setNumberNot(numberNot);
        }

        @Override
        public void initViews(View view) {
            specText = (TextView) view.findViewById(R.id.bottle_spec);
            reduceButton = (ImageView) view.findViewById(R.id.reduce);
            numberText = (TextView) view.findViewById(R.id.number);
            addButton = (ImageView) view.findViewById(R.id.add);
            reduceNotButton = (ImageView) view.findViewById(R.id.reduce_not);
            numberNotText = (TextView) view.findViewById(R.id.number_not);
            addNotButton = (ImageView) view.findViewById(R.id.add_not);
        }
    }
}
