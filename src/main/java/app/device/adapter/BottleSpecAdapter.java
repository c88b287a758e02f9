/*
 * Lists bottle products, each with a quantity stepper and, when the item has a deposit product id,
 * a second stepper for deposit and rent units. Every holder writes its counts back into its item
 * bean and adjusts running totals kept on the adapter, which all holders share. After each change
 * to the total price, the new value is posted on RxBus under "update_product_price". The totals
 * start at zero and change only through these clicks or the setters; nothing here recomputes them
 * from data.
 */
package app.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerServiceBean;

import app.base.RxBus;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

/**
 * 瓶装产线列表
 */
public class BottleSpecAdapter extends BaseRecyclerAdapter<CustomerServiceBean.DataBean.ProdductPriceVOsBean> {

    /**
     * Running totals shared by all rows. For example, pressing add twice on an item priced 10
     * leaves totalQuantity at 2 and totalPrice at 20.
     */
    public double totalPrice = 0.00;
    public int totalQuantity = 0;
    public double totalDeposit = 0.00;

    public BottleSpecAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottleSpecHolder) {
            ((BottleSpecHolder)holder).bindData(position, data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bottle_spec_number, parent, false);
        return new BottleSpecHolder(itemView, context, BottleSpecAdapter.this);
    }

    /**
     * An inner class, so each holder reaches the shared totals by casting its adapter to
     * BottleSpecAdapter.
     */
    public class BottleSpecHolder extends BaseViewHolder<CustomerServiceBean.DataBean.ProdductPriceVOsBean> {

        public TextView specText;
        public ImageView reduceButton;
        public TextView numberText;
        public ImageView addButton;
        public ImageView reduceNotButton;
        public TextView numberNotText;
        public ImageView addNotButton;

        /**
         * The counts of the item bound last, read from it at bind and copied back to it through
         * its setters.
         */
        public int quantity = 0;
        // deposit/rent quantity, never above quantity
        public int quantityNot = 0;

        public BottleSpecHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            specText = itemView.findViewById(R.id.bottle_spec);
            reduceButton = itemView.findViewById(R.id.reduce);
            numberText = itemView.findViewById(R.id.number);
            addButton = itemView.findViewById(R.id.add);
            reduceNotButton = itemView.findViewById(R.id.reduce_not);
            numberNotText = itemView.findViewById(R.id.number_not);
            addNotButton = itemView.findViewById(R.id.add_not);
        }

        @Override
        public void bindData(int position, CustomerServiceBean.DataBean.ProdductPriceVOsBean bottleSpec) {
            // The label is the item's attribute names, a slash, then its original price followed
            // by 元.
            specText.setText(String.valueOf(bottleSpec.getAttrvaluenames() + "/" + bottleSpec.getOrigialPrice() + "元"));
            // Counts are reloaded from the item on every bind, so a recycled holder starts from
            // this item's numbers and not the previous item's.
            quantity = bottleSpec.getNumber();
            quantityNot = bottleSpec.getNumberNot();
            numberText.setText(String.valueOf(quantity));
            numberNotText.setText(String.valueOf(quantityNot));
            // Listeners are set again on each bind, replacing the old ones, so each click acts on
            // the item bound last.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain unit adds one to totalQuantity and its original price to totalPrice;
                    // totalDeposit is left unchanged.
                    quantity += 1;
                    numberText.setText(String.valueOf(quantity));
                    bottleSpec.setNumber(quantity);
                    int totalQuantity = ((BottleSpecAdapter)adapter).getTotalQuantity();
                    ((BottleSpecAdapter)adapter).setTotalQuantity(totalQuantity + 1);
                    double totalPrice = ((BottleSpecAdapter)adapter).getTotalPrice();
                    ((BottleSpecAdapter)adapter).setTotalPrice(totalPrice + bottleSpec.getOrigialPrice());
                    RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter)adapter).getTotalPrice());
                    bottleSpec.setQuantity(String.valueOf(quantity));
                }
            });
            reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At zero nothing is subtracted and the count just stays at 0, so the totals
                    // cannot go below what was added.
                    if (quantity > 0) {
                        quantity -= 1;
                        int totalQuantity = ((BottleSpecAdapter)adapter).getTotalQuantity();
                        ((BottleSpecAdapter)adapter).setTotalQuantity(totalQuantity - 1);
                        double totalPrice = ((BottleSpecAdapter)adapter).getTotalPrice();
                        ((BottleSpecAdapter)adapter).setTotalPrice(totalPrice - bottleSpec.getOrigialPrice());
                        RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter)adapter).getTotalPrice());
                        // Deposit units may not exceed plain units. For example, with quantity 2
                        // and quantityNot 2, one reduce gives quantity 1, which is below 2, so
                        // applyProduct drops quantityNot to 1.
                        if (quantity < quantityNot) {
                            applyProduct(bottleSpec);
                        }
                    } else {
                        quantity = 0;
                    }
                    numberText.setText(String.valueOf(quantity));
                    bottleSpec.setNumber(quantity);
                    bottleSpec.setQuantity(String.valueOf(quantity));
                }
            });
            // An item without a deposit product id has no deposit stepper, so its three controls
            // are hidden.
            if (bottleSpec.getDepositProductId() == null) {
                addNotButton.setVisibility(View.GONE);
                reduceNotButton.setVisibility(View.GONE);
                numberNotText.setVisibility(View.GONE);
            } else {
                addNotButton.setVisibility(View.VISIBLE);
                reduceNotButton.setVisibility(View.VISIBLE);
                numberNotText.setVisibility(View.VISIBLE);
                addNotButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A deposit unit needs a plain unit to cover it. Each one adds deposit
                        // price plus rent to both totalPrice and totalDeposit; for example,
                        // deposit 50 and rent 5 add 55 to each.
                        if (quantity > 0 && quantityNot < quantity) {
                            quantityNot += 1;
                            numberNotText.setText(String.valueOf(quantityNot));
                            bottleSpec.setNumberNot(quantityNot);
                            double totalPrice = ((BottleSpecAdapter)adapter).getTotalPrice();
                            ((BottleSpecAdapter)adapter).setTotalPrice(totalPrice + (bottleSpec.getDepositOrigialPrice() + bottleSpec.getRentUnitPrice()));
                            RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter)adapter).getTotalPrice());
                            double totalDeposit = ((BottleSpecAdapter) adapter).getTotalDeposit();
                            ((BottleSpecAdapter)adapter).setTotalDeposit(totalDeposit + (bottleSpec.getDepositOrigialPrice() + bottleSpec.getRentUnitPrice()));
                            bottleSpec.setDepositQuantity(quantityNot + "");
                            bottleSpec.setRentQuantity(quantityNot + "");
                            // Flag "2" marks an item that has deposit units. applyProduct sets it
                            // back to "0" once the count reaches zero.
                            bottleSpec.setProductFlag("2");
                        }
                    }
                });
                reduceNotButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bottleSpec.getDepositProductId() == null && "".equals(bottleSpec.getDepositProductId())) {
                            return;
                        }
                        // applyProduct also handles the zero case, so no count check is needed
                        // here.
                        applyProduct(bottleSpec);
                    }
                });
            }
        }

        /**
         * Removes one deposit unit and takes its deposit plus rent off both totals. At zero it
         * only keeps the count at 0. The flag is "2" while deposit units remain and "0" once none
         * do. Either way, the item's deposit and rent quantities and its display are rewritten.
         */
        public final void applyProduct(CustomerServiceBean.DataBean.ProdductPriceVOsBean bottleSpec) {
            // Worked case: with quantityNot 1, deposit 50 and rent 5, this leaves quantityNot 0,
            // takes 55 off both totals, posts the new price and sets the flag to "0".
            if (quantityNot > 0) {
                quantityNot -= 1;
                double totalPrice = ((BottleSpecAdapter)adapter).getTotalPrice();
                ((BottleSpecAdapter)adapter).setTotalPrice(totalPrice - (bottleSpec.getDepositOrigialPrice() + bottleSpec.getRentUnitPrice()));
                RxBus.getInstance().post("update_product_price", ((BottleSpecAdapter)adapter).getTotalPrice());
                double totalDeposit = ((BottleSpecAdapter) adapter).getTotalDeposit();
                ((BottleSpecAdapter)adapter).setTotalDeposit(totalDeposit - (bottleSpec.getDepositOrigialPrice() + bottleSpec.getRentUnitPrice()));
                bottleSpec.setProductFlag(quantityNot > 0 ? "2" : "0");
            } else {
                quantityNot = 0;
                bottleSpec.setProductFlag("0");
            }
            bottleSpec.setDepositQuantity(quantityNot + "");
            bottleSpec.setRentQuantity(quantityNot + "");
            numberNotText.setText(String.valueOf(quantityNot));
            bottleSpec.setNumberNot(quantityNot);
        }
    }
}
