/*
 * Caches the time, number, count and arrow views of the row the factory creates for view type 1.
 */
package app.orders.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * 类名：TimeCountViewHolder
 */
class TimeCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These are the same ids and layout as DateViewHolder, which serves type 3.
     */
    val tvTime: TextView = itemView.findViewById(ResourceIds.time_tv)
    val tvNumber: TextView = itemView.findViewById(ResourceIds.number_tv)
    val tvCount: TextView = itemView.findViewById(ResourceIds.count_tv)
    val ivArrow: ImageView = itemView.findViewById(ResourceIds.goto_iv)
}
