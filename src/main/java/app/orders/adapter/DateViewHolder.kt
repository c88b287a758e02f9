/*
 * Caches the time, number, count and arrow views of a row built from the item_date layout.
 */
package app.orders.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * 类名：DateViewHolder
 */
class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These are the same ids as in TimeCountViewHolder, and the factory inflates item_date for
     * both holders.
     */
    val tvTime: TextView = itemView.findViewById(ResourceIds.time_tv)
    val tvNumber: TextView = itemView.findViewById(ResourceIds.number_tv)
    val tvCount: TextView = itemView.findViewById(ResourceIds.count_tv)
    val ivArrow: ImageView = itemView.findViewById(ResourceIds.goto_iv)
}
