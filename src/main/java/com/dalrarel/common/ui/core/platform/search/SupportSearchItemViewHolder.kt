/*
 * Base view holder for search lists; the adapter's onBindViewHolder calls bind with the element at
 * each position.
 */
package com.dalrarel.common.ui.core.platform.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SupportSearchItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView){

    abstract fun bind(element : T)

}
