/*
 * Holds the message and icon views of the fallback row that the factory creates for unknown view
 * types.
 */
package app.orders.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseRecyclerAdapter

/**
 * 类名：EmptyViewHolder
 */
class EmptyViewHolder : RecyclerView.ViewHolder {
    /**
     * Both fields are assigned in the primary constructor, which every construction path reaches.
     */
    var tvMessage: TextView
    var ivIcon: ImageView

    constructor(itemView: View) : super(itemView) {
        tvMessage = itemView.findViewById(ResourceIds.no_msg_text)
        ivIcon = itemView.findViewById(ResourceIds.no_msg_icon)
    }

    /**
     * The empty row of the BaseRecyclerAdapter lists.
     */
    constructor(itemView: View, context: Context?, adapter: BaseRecyclerAdapter<*>?) : this(itemView)

    /**
     * Sets only the message text, so the icon keeps whatever the layout gives it.
     */
    fun bindData(position: Int, message: String?) {
        tvMessage.text = message
    }
}
