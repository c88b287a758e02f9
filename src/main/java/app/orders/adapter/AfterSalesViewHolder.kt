/*
 * Caches the views of one after-sales row, found once at construction so binding reads fields
 * without searching again.
 */
package app.orders.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * 售后服务项的ViewHolder
 */
class AfterSalesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each id must exist in the inflated layout, because a missing view fails the non-null field
     * at construction.
     */
    val btnDetails: Button = itemView.findViewById(ResourceIds.btn_details)
    val tvComplaint: TextView = itemView.findViewById(ResourceIds.tv_complaint)
    val tvFunctionName: TextView = itemView.findViewById(ResourceIds.tv_function_name)
    val ivFunctionIcon: ImageView = itemView.findViewById(ResourceIds.iv_function_icon)
    val tvUntreated: TextView = itemView.findViewById(ResourceIds.tv_untreated)
    val tvTreated: TextView = itemView.findViewById(ResourceIds.tv_treated)
}
