/*
 * Base RecyclerView adapter over a mutable list supplied by the caller, handing each position's
 * element to its holder's bind. The list is held by reference, so removeAll and replaceAll also
 * change the caller's list. Both then redraw every row through notifyDataSetChanged.
 */
package com.dalrarel.common.ui.core.platform.search

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class SupportSearchListAdapter<T, E : SupportSearchItemViewHolder<T>>(context: Context,
                                                                               private val data: MutableList<T>) : RecyclerView.Adapter<E>(){

    /**
     * Subclasses can use this inflater to build item views.
     */
    protected var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var listener: OnSearchItemClickListener<T>? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: E, position: Int) {
        holder.bind(data[position])
    }

    fun removeAll(){
        data.clear()
        notifyDataSetChanged()
    }

    fun replaceAll(itemList: List<T>){
        // Copying before the clear keeps the items when itemList is the same list object as data.
        val items = itemList.toList()
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

}
