/*
 * Inflates a layout resource with the parent's context.
 */
package app.orders.adapter.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 用父布局的LayoutInflater从布局资源创建View
 */
fun inflate(layoutId: Int, parent: ViewGroup, attachToRoot: Boolean = false): View {
    // The parent supplies layout params, and false leaves attaching to RecyclerView.
    return LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)
}
