/*
 * Maps a view-type code to an inflated layout and its holder: codes 1 to 5 each pick a row kind,
 * and any other code falls back to the empty row.
 */
package app.orders.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.orders.adapter.util.inflate
import com.zalviro.cloudapp.R.layout as LayoutIds

object OrderViewHolderFactory {
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Codes 1 and 3 inflate the same item_date layout but return different holder classes.
            1 -> {
                val view = inflate(LayoutIds.item_date, parent)
                TimeCountViewHolder(view)
            }
            2 -> {
                val view = inflate(LayoutIds.item_after_sales_service, parent)
                AfterSalesViewHolder(view)
            }
            3 -> {
                val view = inflate(LayoutIds.item_date, parent)
                DateViewHolder(view)
            }
            4 -> {
                val view = inflate(LayoutIds.item_store_reception, parent)
                StoreReceptionViewHolder(view)
            }
            5 -> {
                val view = inflate(LayoutIds.item_repair_order, parent)
                RepairOrderViewHolder(view)
            }
            else -> {
                // For example, viewType 0 or 6 lands here.
                val view = inflate(LayoutIds.item_empty, parent)
                EmptyViewHolder(view)
            }
        }
    }
}
