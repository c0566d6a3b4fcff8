/*
 * Shows Mapbox search suggestions in a RecyclerView, one row per suggestion with a comma-joined
 * place title, and passes a tapped suggestion to a callback supplied by the caller. The adapter
 * holds both the list and the callback, and addData replaces both. Each bind copies the current
 * callback into that row's click listener, so a row keeps the callback it was bound with until it
 * is bound again.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.searchAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.sbs.databinding.ItemMapboxSearchBinding
import com.mapbox.search.result.SearchSuggestion

class SearchAdapter(private var locationSearchList: ArrayList<SearchSuggestion>, private var onItemClickListener: (SearchSuggestion) -> Unit) : RecyclerView.Adapter<SearchAdapter.DataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
                ItemMapboxSearchBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun getItemCount(): Int = locationSearchList.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if(position in 0..itemCount){
            holder.bind(locationSearchList[position], onItemClickListener)
        }else {
            throw IndexOutOfBoundsException(
                "Inconsistency detected. Invalid view holder adapter $position $holder"
            )
        }
    }

    /**
     * Starts from a fresh empty list, so the new suggestions replace the old ones instead of being
     * appended. The list object passed to the constructor is left as it was.
     */
    fun addData(list: List<SearchSuggestion>, onItemClickListener: (SearchSuggestion) -> Unit) {
        dumpList()
        locationSearchList.addAll(list)
        this.onItemClickListener = onItemClickListener
    }

    fun dumpList(){
        this.locationSearchList = ArrayList()
    }

    class DataViewHolder(private val binding: ItemMapboxSearchBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchSuggestion, onItemClickListener:(SearchSuggestion) -> Unit) {
            binding.tvSearchTitle.text = getSearchTitle(item)
            binding.root.setOnClickListener {  onItemClickListener(item) }
        }

        /**
         * Appends region, locality and country in that order and skips null parts. For example,
         * name "Cafe" with region "Madrid", no locality and country "Spain" gives "Cafe, Madrid,
         * Spain". With no address, only the name is shown.
         */
        private  fun getSearchTitle(item: SearchSuggestion): CharSequence {
            var searchTitle = item.name
            item.address?.let {
                if(it.region != null) searchTitle += ", ".plus(it.region)
                if(it.locality != null) searchTitle += ", ".plus(it.locality)
                if (it.country != null) searchTitle += ", ".plus(it.country)
            }
            return searchTitle
        }
    }
}
