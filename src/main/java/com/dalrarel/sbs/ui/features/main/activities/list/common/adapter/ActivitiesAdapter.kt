/*
 * Shows activity entries in a RecyclerView list. Each row inflates a UserActivityListItemBinding,
 * and its activityCard is given the adapter's locale and the row's item. When the last row is
 * bound, the optional pagination callback is asked to load more, using the current item count as
 * the offset.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.common.adapter

import android.content.Context
import android.util.ArraySet
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.UserActivityListItemBinding
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.SupportRecyclerViewAdapter
import java.util.Locale

class ActivitiesAdapter(
    context: Context,
    private val paginationCallBack: IPaginationCallBack? = null,
    private var userSessionLocale: Locale
) : SupportRecyclerViewAdapter<ActivityDataItem, UserActivityListItemBinding>(context, ArraySet()) {

    override fun onCreateItemViewHolder(parent: ViewGroup): SupportItemViewHolder<ActivityDataItem, UserActivityListItemBinding> {
        return ActivityViewHolder(UserActivityListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: SupportItemViewHolder<ActivityDataItem, UserActivityListItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Ask for the next page once the last item is bound
        paginationCallBack?.also {
            // For example, with 20 items, binding position 19 calls onLoadNextPage(20). Nothing is
            // requested when the callback is null or pagination is disabled. Each time the last
            // row is bound again, the request is sent again.
            if (it.isPaginationEnabled() && (position + 1) == data.size) {
                it.onLoadNextPage(data.size)
            }
        }
    }

    inner class ActivityViewHolder(private val binding: UserActivityListItemBinding) :
        SupportItemViewHolder<ActivityDataItem, UserActivityListItemBinding>(binding) {

        override fun bind(item: ActivityDataItem) {
            super.bind(item)
            binding.activityCard.apply {
                // The locale must be assigned before activityData, because the card's activityData
                // setter redraws at once with whatever locale it holds at that moment.
                this.userSessionLocale = this@ActivitiesAdapter.userSessionLocale
                this.activityData = item
            }
        }
    }
}
