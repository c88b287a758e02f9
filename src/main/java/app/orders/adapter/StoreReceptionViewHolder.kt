/*
 * Caches the views of one store-reception row, found once at construction.
 */
package app.orders.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * 类名：StoreReceptionViewHolder
 */
class StoreReceptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Unlike the other holders, these fields are var, so a view reference can be swapped after
     * construction.
     */
    var tvVehicleNo: TextView = itemView.findViewById(ResourceIds.vehicleNo)
    var tvTranOrderCode: TextView = itemView.findViewById(ResourceIds.tranOrderCode)
    /**
     * Text and name views come in pairs, for the driver here and the escort below.
     */
    var tvDriverText: TextView = itemView.findViewById(ResourceIds.driverText)
    var tvDriverName: TextView = itemView.findViewById(ResourceIds.driverName)
    var tvEscortText: TextView = itemView.findViewById(ResourceIds.escortText)
    var tvEscortName: TextView = itemView.findViewById(ResourceIds.escortName)
    var ivArrow: ImageView = itemView.findViewById(ResourceIds.arrow)
    var tvBottleCount: TextView = itemView.findViewById(ResourceIds.bottle_count)
    var tvEscortState: TextView = itemView.findViewById(ResourceIds.escortState)
    var tvDeliveryTime: TextView = itemView.findViewById(ResourceIds.deliveryTime)
    /**
     * This field is typed as a plain View, so only View methods such as visibility apply without a
     * cast.
     */
    var line: View = itemView.findViewById(ResourceIds.line)
}
