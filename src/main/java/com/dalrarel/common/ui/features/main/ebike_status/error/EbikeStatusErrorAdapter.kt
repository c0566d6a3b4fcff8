/*
 * Backs a RecyclerView list of e-bike errors, where each row shows alias, code and title, and a
 * tap hands that error to a click callback. The adapter holds a mutable list and the current
 * callback. addData appends unseen entries and swaps the callback, and dumpList empties the list.
 * Rows use whichever callback was current when they were bound.
 */
package com.dalrarel.common.ui.features.main.ebike_status.error

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.ui.databinding.ItemEbikeErrorBinding

/**
 * The list passed here is the same object that addData later appends to, until dumpList swaps it
 * for a fresh one.
 */
class EbikeStatusErrorAdapter(private var eBikeErrorList: ArrayList<ObjectError>, private var onItemClickListener: (ObjectError) -> Unit):
    RecyclerView.Adapter<EbikeStatusErrorAdapter.DataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ItemEbikeErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return eBikeErrorList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // Positions below zero or above the item count are rejected with a message naming the
        // position and the holder.
        if (position < 0 || position > itemCount) {
            val msg = "Inconsistency detected. Invalid view holder adapter $position $holder"
            throw IndexOutOfBoundsException(msg)
        } else {
            val eBikeError = eBikeErrorList[position]
            holder.bind(eBikeError, onItemClickListener)
        }
    }

    /**
     * Duplicates are judged by ObjectError equality through contains, so adding [a, b] to [a]
     * leaves [a, b]; each check scans the whole list.
     */
    fun addData(list: List<ObjectError>, onItemClickListener: (ObjectError) -> Unit) {
        for (eBikeError in list) {
            if (!eBikeErrorList.contains(eBikeError)) {
                eBikeErrorList.add(eBikeError)
            }
        }
        // The new listener reaches only rows bound after this call, because already bound rows
        // keep the callback captured in their click lambda.
        this.onItemClickListener = onItemClickListener
    }

    fun dumpList() {
        // Replaces the reference instead of clearing it, so the caller's original list keeps its
        // entries while getItemCount drops to zero.
        eBikeErrorList = ArrayList()
    }

    class DataViewHolder(private val binding: ItemEbikeErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(eBikeError: ObjectError, onItemClickListener: (ObjectError) -> Unit) {
            // For alias "Rear" and code 7, the name reads "Rear #7".
            binding.tvEbikeErrorDetailsName.text = String.format("%s #%s", eBikeError.alias, eBikeError.code)
            binding.tvEbikeErrorDescriptionTitle.text  = eBikeError.title
            binding.root.setOnClickListener { onItemClickListener(eBikeError) }
        }
    }
}
