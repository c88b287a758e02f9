/*
 * Caches the views of one repair-order row: time and state, problem and site title/value pairs,
 * customer avatar, name and address, and three action buttons.
 */
package app.orders.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class RepairOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTime: TextView = itemView.findViewById(ResourceIds.tv_Time)
    val tvState: TextView = itemView.findViewById(ResourceIds.tv_state)
    /**
     * Title and value fields come in pairs, here for the problem and below for the site.
     */
    val tvProblemTitle: TextView = itemView.findViewById(ResourceIds.tv_problem_title)
    val tvProblemValue: TextView = itemView.findViewById(ResourceIds.tv_problem_value)
    val tvSiteTitle: TextView = itemView.findViewById(ResourceIds.tv_site_title)
    val tvSiteValue: TextView = itemView.findViewById(ResourceIds.tv_site_value)
    val ivAvatar: ImageView = itemView.findViewById(ResourceIds.iv_avatar)
    val tvCustomerName: TextView = itemView.findViewById(ResourceIds.tv_customer_name)
    val tvCustomerAddress: TextView = itemView.findViewById(ResourceIds.tv_customer_address)
    /**
     * The holder only finds these buttons and sets no listeners on them.
     */
    val btnCancel: Button = itemView.findViewById(ResourceIds.btn_cancel)
    val btnView: Button = itemView.findViewById(ResourceIds.btn_view)
    val btnDispatch: Button = itemView.findViewById(ResourceIds.btn_dispatch)
}
