/*
 * Adapter that shows RouteDataItems in RouteItem views and asks for more data when the last row is
 * bound. Each holder hands the adapter's session locale to its view before the item, because
 * setting the item is what redraws the view.
 */
package com.dalrarel.sbs.ui.features.main.routes.adapter

import android.content.Context
import android.util.ArraySet
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.UserRouteListItemBinding
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.IPaginationCallBack
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.SupportRecyclerViewAdapter
import java.util.Locale

class RoutesAdapter(
    context: Context,
    private val paginationCallBack: IPaginationCallBack? = null,
    private var userSessionLocale: Locale
) :
    SupportRecyclerViewAdapter<RouteDataItem, UserRouteListItemBinding>(context, ArraySet()) {

    var userLocale: Locale = Locale.getDefault()

    override fun onCreateItemViewHolder(viewGroup: ViewGroup): SupportItemViewHolder<RouteDataItem, UserRouteListItemBinding> {
        return RouteViewHolder(
            UserRouteListItemBinding.inflate(
                inflater,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: SupportItemViewHolder<RouteDataItem, UserRouteListItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        paginationCallBack?.let { paginationCallBack ->
            if (paginationCallBack.isPaginationEnabled()) {
                // we have reached the end of the list
                if (position + 1 == data.size) {
                    // Passes the current item count: with 20 items, binding position 19 calls
                    // onLoadNextPage(20). This runs only when a callback exists and reports that
                    // pagination is enabled.
                    paginationCallBack.onLoadNextPage(data.size)
                }
            }
        }
    }

    inner class RouteViewHolder(
        private val binding: UserRouteListItemBinding
    ) : SupportItemViewHolder<RouteDataItem, UserRouteListItemBinding>(binding) {
        override fun bind(item: RouteDataItem) {
            super.bind(item)
            binding.routeItem.apply {
                // This must come before routeData, or the view formats the date with the locale it
                // held before.
                userSessionLocale = this@RoutesAdapter.userSessionLocale
                routeData = item
            }
        }

    }
}
