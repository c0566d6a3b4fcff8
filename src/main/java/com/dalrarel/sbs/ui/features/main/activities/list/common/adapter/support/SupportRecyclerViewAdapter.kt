package com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base adapter for lists of bound rows. The items keep the order of the set they come in, and a
 * tap on a row reaches the listener with its item.
 */
abstract class SupportRecyclerViewAdapter<T, VB : ViewBinding>(context: Context, data: Set<T>) :
    RecyclerView.Adapter<SupportRecyclerViewAdapter.SupportItemViewHolder<T, VB>>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    var data: List<T> = data.toList()
        private set

    private var listener: OnSupportRecyclerViewListener<T>? = null

    abstract fun onCreateItemViewHolder(parent: ViewGroup): SupportItemViewHolder<T, VB>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportItemViewHolder<T, VB> =
        onCreateItemViewHolder(parent)

    override fun onBindViewHolder(holder: SupportItemViewHolder<T, VB>, position: Int) {
        val item = data[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun getItemCount(): Int = data.size

    fun setOnSupportRecyclerViewListener(listener: OnSupportRecyclerViewListener<T>) {
        this.listener = listener
    }

    fun setData(items: Set<T>) {
        data = items.toList()
        notifyDataSetChanged()
    }

    /**
     * For a list that goes on from the rows shown (a next page): only the rows past them are
     * inserted.
     */
    fun replaceData(items: Set<T>) {
        val shown = data.size
        data = items.toList()
        if (shown in 1 until data.size) notifyItemRangeInserted(shown, data.size - shown)
        else notifyDataSetChanged()
    }

    fun removeAll() {
        data = emptyList()
        notifyDataSetChanged()
    }

    interface OnSupportRecyclerViewListener<T> {
        fun onItemClick(item: T)
    }

    abstract class SupportItemViewHolder<T, VB : ViewBinding>(binding: VB) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bind(item: T) {}
    }
}
